/*
 * Shows a hotel's photos one at a time in a flipper, with a row of tappable thumbnails beneath it.
 * onCreate reads either a serialized image list or a single image path from the launching intent.
 * For each picture it loads the image with Glide into a new view, adding one page to the
 * ViewFlipper and one thumbnail to the scroll strip. The arrow buttons, wired by the generated
 * binding class, set slide animations and step the flipper. After each move the shared visibility
 * logic hides the left arrow on the first page and the right arrow on the last, and onDestroy
 * releases the bindings.
 */
package com.travel.depkey.hotel.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.travel.depkey.R;
import com.travel.depkey.model.hotel.Image;
import com.travel.depkey.utilities.CustomImageView;
import com.travel.depkey.utilities.CustomTextView;

import java.util.ArrayList;

public class HotelGalleryActivity extends AppCompatActivity {

    /**
     * Holds the thumbnail built in the single-image branch of onCreate; the full-size view in that
     * branch is a local variable of the same name.
     */
    CustomImageView image1;
    ImageView ic_draw_menu;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    /**
     * Returned by ButterKnife.bind and kept so onDestroy can clear the bound views and click
     * listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.vFlipper)
    ViewFlipper vFlipper;
    @BindView(R.id.llScroll)
    LinearLayout llScroll;
    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    /**
     * Images from the "list" extra. Its size decides when checkcurrent and the step methods hide
     * the right arrow, and it is null when that extra was not passed.
     */
    ArrayList<Image> images;
    @BindView(R.id.ivLeft)
    AppCompatImageView ivLeft;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_gallery);
        // Must run after setContentView: the binding looks up required views in the inflated
        // layout and throws if one is missing.
        unbinder = ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.photos));
        ivLeft.setVisibility(View.GONE);

        float scale = getResources().getDisplayMetrics().density;

        tvTitle.setText(getString(R.string.photos));
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lparams.setMargins(10, 10, 10, 10);
        // Thumbnail width is 100 dp converted to pixels and rounded; at density 2.0 that is (int)
        // 200.5 = 200 px. The 10 px margins are raw pixels, not scaled by density.
        LinearLayout.LayoutParams lparamsH = new LinearLayout.LayoutParams((int) (100 * scale + 0.5f), LinearLayout.LayoutParams.MATCH_PARENT);
        lparamsH.setMargins(10, 10, 10, 10);

        images = (ArrayList<Image>) getIntent().getSerializableExtra("list");
        Bundle extras = getIntent().getExtras();
        String imgFull = extras.getString("img_url", "");
        // Runs before any page is added, when the flipper reports child 0, so the left arrow is
        // hidden. The right arrow stays visible unless the list has exactly one image.
        checkcurrent();
        // Image paths that are not full URLs are resolved against the image CDN
        if (imgFull.isEmpty()) {
            for (int i = 0, imagesLength = images.size(); i < imagesLength; i++) {
                CustomImageView image = new CustomImageView(getApplicationContext());
                image.setLayoutParams(lparams);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setImageResource(R.mipmap.ic_hotel_placeholder);
                // Glide shows the placeholder while loading and the no-image drawable if the load
                // fails; setImageResource above covers the moment before Glide takes over.
                Glide.with(this).load(URLUtil.isValidUrl(images.get(i).getUrl()) ? images.get(i).getUrl() : "http://cdn.hotelmedia.example/GiataImages/" + images.get(i).getUrl())
                        .placeholder(R.mipmap.ic_hotel_placeholder)
                        .error(R.mipmap.ic_no_image)
                        .into(image);
                // The id equals the page index, so it matches the id of the thumbnail built for
                // the same image in the next loop.
                image.setId(i);
                vFlipper.addView(image);
            }
            // Thumbnail strip; each thumbnail's id is the index of its page in the flipper
            for (int i = 0, imagesLength = images.size(); i < imagesLength; i++) {
                CustomImageView imageh = new CustomImageView(getApplicationContext());
                imageh.setLayoutParams(lparamsH);
                imageh.setScaleType(ImageView.ScaleType.FIT_XY);
                imageh.setImageResource(R.mipmap.ic_hotel_placeholder);
                Glide.with(this).load(URLUtil.isValidUrl(images.get(i).getUrl()) ? images.get(i).getUrl() : "http://cdn.hotelmedia.example/GiataImages/" + images.get(i).getUrl())
                        .placeholder(R.mipmap.ic_hotel_placeholder)
                        .error(R.mipmap.ic_no_image)
                        .into(imageh);
                imageh.setId(i);
                imageh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps straight to the tapped image's page. It reuses whatever in/out
                        // animations the last arrow click set, or none if no arrow has been used
                        // yet.
                        vFlipper.setDisplayedChild(v.getId());
                        checkcurrent();
                    }
                });
                llScroll.addView(imageh);
            }
        } else {
            // Single-image case: one page and one thumbnail, both given id 0. This local shadows
            // the image1 field, which receives the thumbnail.
            CustomImageView image1 = new CustomImageView(getApplicationContext());
            image1.setLayoutParams(lparams);
            image1.setScaleType(ImageView.ScaleType.FIT_XY);
            image1.setImageResource(R.mipmap.ic_hotel_placeholder);
            Glide.with(this).load(URLUtil.isValidUrl(imgFull) ? imgFull : "http://cdn.hotelmedia.example/GiataImages/" + imgFull)
                    .placeholder(R.mipmap.ic_hotel_placeholder)
                    .error(R.mipmap.ic_no_image)
                    .into(image1);
            vFlipper.addView(image1);
            this.image1 = new CustomImageView(getApplicationContext());
            this.image1.setLayoutParams(lparamsH);
            this.image1.setScaleType(ImageView.ScaleType.FIT_XY);
            this.image1.setImageResource(R.mipmap.ic_hotel_placeholder);
            Glide.with(this).load(URLUtil.isValidUrl(imgFull) ? imgFull : "http://cdn.hotelmedia.example/GiataImages/" + imgFull)
                    .placeholder(R.mipmap.ic_hotel_placeholder)
                    .error(R.mipmap.ic_no_image)
                    .into(this.image1);
            image1.setId(0);
            this.image1.setId(0);
            this.image1.setOnClickListener(v -> vFlipper.setDisplayedChild(v.getId() - 1));
            llScroll.addView(this.image1);
        }
    }

    @OnClick(R.id.ivRight)
    public void onRightSlideClick() {
        // The animations are set before stepping forward so the page change slides; showNext then
        // updates arrow visibility.
        vFlipper.setInAnimation(this, R.anim.left_in);
        vFlipper.setOutAnimation(this, R.anim.left_out);
        showNext();
    }

    @OnClick(R.id.ivLeft)
    public void onLeftSlideClick() {
        vFlipper.setInAnimation(this, R.anim.right_in);
        vFlipper.setOutAnimation(this, R.anim.right_out);
        showPrevious();
    }

    /**
     * Chooses arrow visibility from the displayed index: with 4 images, index 0 hides only the
     * left arrow, index 3 hides only the right, and index 1 or 2 shows both. Any exception, such
     * as a null images list, is caught and printed, leaving the arrows as they were.
     */
    public void checkcurrent() {
        try {
            int current_disp = vFlipper.getDisplayedChild();
            if (current_disp == (images.size() - 1))
                ivRight.setVisibility(View.GONE);
            else
                ivRight.setVisibility(View.VISIBLE);

            if (current_disp == 0)
                ivLeft.setVisibility(View.GONE);
            else
                ivLeft.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNext() {
        try {
            // ViewFlipper wraps from the last child to the first, but the right arrow is hidden on
            // the last page, so a forward tap normally starts from an earlier one.
            vFlipper.showNext();
            int current_disp = vFlipper.getDisplayedChild();
            if (current_disp == (images.size() - 1))
                ivRight.setVisibility(View.GONE);
            else
                ivRight.setVisibility(View.VISIBLE);

            if (current_disp == 0)
                ivLeft.setVisibility(View.GONE);
            else
                ivLeft.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showPrevious() {
        try {
            // Mirrors showNext: ViewFlipper wraps from the first child to the last, and the hidden
            // left arrow on page 0 normally keeps that from happening.
            vFlipper.showPrevious();
            int current_disp = vFlipper.getDisplayedChild();
            int total_Image = images.size();


            if (current_disp == 0)
                ivLeft.setVisibility(View.GONE);
            else
                ivLeft.setVisibility(View.VISIBLE);


            if (current_disp == (total_Image - 1))
                ivRight.setVisibility(View.GONE);
            else
                ivRight.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A second unbind would throw, because the binding clears its target on the first call.
        unbinder.unbind();
    }
}
