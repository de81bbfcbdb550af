/* Stand-in for the image cropper library (not served here): cuts the largest centred region of the
   ratio into a file in the cache. */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    public static ActivityBuilder activity(Uri uri) { return new ActivityBuilder(uri); }
    public static ActivityResult getActivityResult(Intent data) { return data == null ? null : new ActivityResult(data); }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        ActivityBuilder(Uri uri) { intent.setData(uri); }

        public ActivityBuilder setAspectRatio(int x, int y) {
            intent.putExtra("x", x).putExtra("y", y);
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent.setClass(activity, CropImageActivity.class), 203);
        }
    }

    public static final class ActivityResult {
        private final Intent data;

        ActivityResult(Intent data) { this.data = data; }
        public Uri getUri() { return data.getData(); }
        public Exception getError() { return (Exception) data.getSerializableExtra("error"); }
    }

    /**
     * Crops at once without showing any screen, keeping the largest centred region of the
     * requested ratio and saving it as JPEG; the library's CropImageActivity instead lets the user
     * choose the region on its cropping screen.
     */
    public static class CropImageActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent in = getIntent();
            try {
                Bitmap image = BitmapFactory.decodeFile(in.getData().getPath());
                if (image == null) throw new IOException("Not an image: " + in.getData());
                int x = in.getIntExtra("x", 1), y = in.getIntExtra("y", 1);
                int width = Math.min(image.getWidth(), image.getHeight() * x / y), height = width * y / x;
                File file = File.createTempFile("crop", ".jpg", getCacheDir());
                try (OutputStream out = new FileOutputStream(file)) {
                    Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2,
                            width, height).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            } catch (IOException e) {
                setResult(CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra("error", e));
            }
            finish();
        }
    }
}
