/*
 * Path helpers shared by the screens: listing an asset folder, locating the album folder, and one
 * loader that reads a bitmap from either a file or an asset.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    public static List<String> getAssetItems(Context context, String folder) {
        List<String> items = new ArrayList<>();
        try {
            // Asset names come back without their folder, so it is prefixed to give paths that
            // loadBitmap can open; an IOException leaves the list empty or partly filled.
            for (String name : context.getAssets().list(folder)) items.add(folder + "/" + name);
        } catch (IOException ignored) {
        }
        return items;
    }

    /** Where the editor saves photos and the album reads them. */
    public static File getAlbumDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /** The image at a file path (starting with /) or an asset path. */
    public static Bitmap loadBitmap(Context context, String path) {
        if (path.startsWith("/")) return BitmapFactory.decodeFile(path);
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
