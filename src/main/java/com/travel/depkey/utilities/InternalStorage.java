/*
 * Saves and loads Java-serialized objects in app-private files named by the key, and deletes those
 * files. A write replaces any earlier file under the same key. A read throws
 * FileNotFoundException, which is an IOException, when nothing was stored under the key.
 */
package com.travel.depkey.utilities;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class InternalStorage {

    private InternalStorage() {

    }

    /**
     * The object must be Serializable, or ObjectOutputStream throws NotSerializableException.
     * Closing oos flushes the serialized data before the file stream is closed.
     */
    public static void writeObject(Context context, String key, Object object) throws IOException {
        FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        oos.writeObject(object);
        oos.close();
        fos.close();
    }

    /**
     * The result of delete is not checked, so deleting a missing key raises no error.
     */
    public static void DeleteFile(Context context, String key) throws IOException {

        File dir = context.getFilesDir();
        File file = new File(dir, key);
        Boolean deleted = file.delete();

    }

    /**
     * The finally block closes the file stream, which ends the object stream that reads from it.
     */
    public static Object readObject(Context context, String key) throws IOException, ClassNotFoundException {
        FileInputStream fis = context.openFileInput(key);
        try {
            ObjectInputStream ois = new ObjectInputStream(fis);
            return ois.readObject();
        } finally {
            fis.close();
        }
    }


    public static void writeList(Context context, String key, List<String> list) throws IOException {
        FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        oos.writeObject(list);
        oos.close();
        fos.close();
    }

    @SuppressWarnings("unchecked")
    public static List<String> readList(Context context, String key) throws IOException, ClassNotFoundException {
        FileInputStream fis = context.openFileInput(key);
        try {
            ObjectInputStream ois = new ObjectInputStream(fis);
            // The stored list must be an ArrayList, as it is when writeList was given one; any
            // other List type fails this cast with ClassCastException.
            return (ArrayList<String>) ois.readObject();
        } finally {
            fis.close();
        }
    }


}
