/*
 * Saves bitmaps as PNG files named by the current time. save always writes into the stories folder
 * under the app's external files directory, which is the folder FolderActivity lists. write is
 * package-private and takes any folder, so AppUtils can reuse it for templates. Both return the
 * file's absolute path, or null when writing fails.
 */
package com.alnorio.BabyArt.utility;

import android.content.Context;
import android.graphics.Bitmap;

import com.alnorio.BabyArt.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the saved stories into the app's stories folder, which My Creation lists.
 */
public class BitmapStorage {

    public static File getFolder(Context context) {
        // The folder sits under the app-specific external files directory, so it is removed with
        // the app. mkdirs leaves an existing folder unchanged.
        File folder = new File(context.getExternalFilesDir(null), "stories");
        folder.mkdirs();
        return folder;
    }

    /**
     * Returns the path of the PNG file written, or null when it could not be written.
     */
    public static String save(Bitmap bitmap) {
        return write(bitmap, getFolder(MyApplication.getContext()));
    }

    static String write(Bitmap bitmap, File folder) {
        // The file name is the time in milliseconds. Two saves within the same millisecond use the
        // same name, so the second overwrites the first.
        File file = new File(folder, System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream on both the success path and the failure path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
