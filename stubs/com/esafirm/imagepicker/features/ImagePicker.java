/* Stand-in for the image picker library (not served here): the system's picker chooses an image,
   copied to a file in the cache. */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {
    private static final int REQUEST_CODE = 553;
    private final Activity activity;

    private ImagePicker(Activity activity) { this.activity = activity; }
    public static ImagePicker create(Activity activity) { return new ImagePicker(activity); }
    /**
     * returnMode, folderMode and single ignore their arguments in this stub, while the library's
     * versions set how its own picker screen behaves.
     */
    public ImagePicker returnMode(ReturnMode returnMode) { return this; }
    public ImagePicker folderMode(boolean folderMode) { return this; }
    public ImagePicker single() { return this; }
    /**
     * start runs PickActivity, which hands picking to the system's content picker instead of the
     * library's own gallery screen.
     */
    public void start() { activity.startActivityForResult(new Intent(activity, PickActivity.class), REQUEST_CODE); }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null;
    }

    public static Image getFirstImageOrNull(Intent data) {
        String path = data.getStringExtra("path");
        return path == null ? null : new Image(path);
    }

    public static class PickActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    File file = File.createTempFile("pick", null, getCacheDir());
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                    setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
                } catch (IOException ignored) {
                }
            }
            finish();
        }
    }
}
