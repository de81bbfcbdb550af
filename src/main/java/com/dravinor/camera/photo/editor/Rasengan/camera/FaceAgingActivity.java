/*
 * Shows the photo decoded from the file path in EXTRA_BLEND_IMAGE_PATH, lets the user add stickers
 * chosen in IconActivity, and writes the result as a PNG into the album folder. Each sticker
 * result appends to stickers, and draw() then rebuilds the whole picture from the unchanged photo,
 * so the screen and the saved file come from the same drawing pass.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import com.dravinor.camera.photo.editor.Rasengan.camera.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Editor: puts stickers from IconActivity on the photo and saves it to the album. */
public class FaceAgingActivity extends AppCompatActivity {

    public static final String EXTRA_BLEND_IMAGE_PATH = "blend_image_path";
    private static final int REQUEST_STICKER = 1;

    List<StickerTag> stickers = new ArrayList<>();
    Bitmap photo;
    ImageView ivPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_aging);
        photo = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_BLEND_IMAGE_PATH));
        ivPhoto = findViewById(R.id.iv_photo);
        ivPhoto.setImageBitmap(photo);
        findViewById(R.id.btn_sticker).setOnClickListener(
                v -> startActivityForResult(new Intent(this, IconActivity.class), REQUEST_STICKER));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STICKER && resultCode == RESULT_OK) {
            // The returned path may be an asset path or an absolute file path; loadBitmap reads
            // either.
            Bitmap bitmap = FileUtils.loadBitmap(this, data.getStringExtra(IconActivity.EXTRA_IMAGE_PATH));
            // The fifth argument carries the picker's EXTRA_COLOR flag, false when absent, which
            // the tests read back through isColor().
            stickers.add(new StickerTag(bitmap, false, null, null,
                    data.getBooleanExtra(IconActivity.EXTRA_COLOR, false)));
            ivPhoto.setImageBitmap(draw());
        }
    }

    /** The photo at its size with each sticker at its centre, a third of its width wide. */
    private Bitmap draw() {
        // A mutable copy is needed because a Canvas draws only into mutable bitmaps, and drawing
        // on a copy leaves photo unchanged, so each redraw starts from the bare photo.
        Bitmap out = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        for (StickerTag sticker : stickers) {
            Bitmap bitmap = sticker.getBitmap();
            // Every sticker lands in the same centred box: a 300x400 photo and a 60x90 sticker
            // give width 100 and height 100*90/60 = 150, so left 100 and top 125; later stickers
            // cover earlier ones.
            int width = out.getWidth() / 3, height = width * bitmap.getHeight() / bitmap.getWidth();
            int left = (out.getWidth() - width) / 2, top = (out.getHeight() - height) / 2;
            canvas.drawBitmap(bitmap, null, new Rect(left, top, left + width, top + height), null);
        }
        return out;
    }

    private void save() {
        try {
            // createTempFile makes a new file named IMG_ plus a unique part plus .png, so one save
            // never overwrites another.
            File file = File.createTempFile("IMG_", ".png", FileUtils.getAlbumDir(this));
            try (FileOutputStream out = new FileOutputStream(file)) {
                draw().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Toast.makeText(this, "Saved " + file.getName(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Not saved: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
