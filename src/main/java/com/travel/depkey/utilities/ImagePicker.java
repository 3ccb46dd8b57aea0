package com.travel.depkey.utilities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Helper class that wraps standard methods of requesting image with {@link Intent} with action {@link MediaStore#ACTION_IMAGE_CAPTURE}
 * and {@link Intent#ACTION_PICK} intents.
 */
public class ImagePicker {

    /**
     * Shared by every openImageIntent overload, so onActivityResult must match on this value.
     */
    public static final int IMAGE_PICKER_REQUEST_CODE = 10001;
    /**
     * Generates path for Uri using calendar as a file name
     * @param context context
     * @return generated URI path
     */
    public static Uri generateImageUri(Context context) {
        Uri imageUri = null;
        File cacheDir = context.getCacheDir();
        // The mkdirs result is ignored; if it fails, a later saveBitmap to this path returns
        // false.
        if (!cacheDir.exists() || !cacheDir.isDirectory()) {
           // noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        // Only a path is made, nothing is written; the name is the current millisecond time plus
        // ".jpg", so two calls in the same millisecond get the same file.
        String fileName = Calendar.getInstance().getTimeInMillis() + ".jpg";
        imageUri = Uri.fromFile(new File(cacheDir, fileName));
        return imageUri;
    }

    /**
     * Create default image choosing intent.
     *
     * @param context context
     * @return Intent for opening image picker app.
     */
    public static Intent createImageIntent(Context context) {
        List<Intent> intents = new ArrayList<>();
        Intent picImageIntent, galleryIntent;

        // Camera
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = context.getPackageManager();
        // One explicit intent per camera activity found, each pinned to its own component so it
        // shows as a separate chooser entry.
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            final Intent intentCam = new Intent(captureIntent);
            intentCam.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intentCam.setPackage(packageName);
            intents.add(intentCam);
        }

        // filesystem
        galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        picImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        picImageIntent.setType("image/*");

        // The gallery pick is the chooser's main target and the camera intents are initial
        // intents, so with no camera app the gallery is still offered.
        Intent chooser = Intent.createChooser(picImageIntent, "Profile photo");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
        return chooser;
    }

    /**
     * Open camera and Gallery app with request code {@link #IMAGE_PICKER_REQUEST_CODE}
     * @param activity calling activity
     */
    public static void openImageIntent(Activity activity) {
        activity.startActivityForResult(createImageIntent(activity), IMAGE_PICKER_REQUEST_CODE);
    }

    /**
     * Open camera and Gallery app with request code {@link #IMAGE_PICKER_REQUEST_CODE}
     * @param context context
     * @param fragment calling fragment
     */
    public static void openImageIntent(Context context, Fragment fragment) {
        // The result goes back to whichever Activity or Fragment started it; the context is only
        // used to query camera apps.
        fragment.startActivityForResult(createImageIntent(context), IMAGE_PICKER_REQUEST_CODE);
    }

    /**
     * Open camera and Gallery app with request code {@link #IMAGE_PICKER_REQUEST_CODE}
     * @param context context
     * @param fragment calling fragment
     */
    public static void openImageIntent(Context context, android.app.Fragment fragment) {
        fragment.startActivityForResult(createImageIntent(context), IMAGE_PICKER_REQUEST_CODE);
    }

    /**
     * Save bitmap to file as JPEG
     * @param bitmap bitmap to save
     * @param saveUri URI path to save bitmap
     * @return state of saving
     */
    public static boolean saveBitmap(Bitmap bitmap, Uri saveUri) {
        boolean successful = false;
        // An existing file at the path is deleted first so no old image stays behind if writing
        // fails.
        File file = new File(saveUri.getPath());
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(saveUri.getPath());
            // JPEG at quality 100; true means no exception was thrown while opening and
            // compressing.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            successful = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null) {
                    // A failure to close is only logged and does not change the returned value.
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return successful;
    }

    /**
     * get URI to image received from capture by camera
     *
     * @param context     used to access Camera
     * @param data returned by an activity started with camera intent
     * @return Uri to image
     */
    public static Uri getImageUri(Activity context, Intent data) {
        // Null data yields null. A returned Uri is preferred; otherwise, when the action is
        // "inline-data", the bitmap in the "data" extra is saved to a new cache file.
        Uri photoUri = null;
        if (data != null) {
            String action = data.getAction();
            Uri imgUri =  data.getData();
            if (imgUri != null) {
                photoUri = imgUri;
            }else if ("inline-data".equals(action)) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    photoUri = generateImageUri(context);
                    if (!saveBitmap(bitmap, photoUri)) {
                        // A failed save removes any partial file and returns null instead of a Uri
                        // to a broken image.
                        File file = new File(photoUri.getPath());
                        if (file.exists()) {
                            //noinspection ResultOfMethodCallIgnored
                            file.delete();
                        }
                        photoUri = null;
                    }
                }
            }
        }
        return photoUri;
    }
}
