/*
 * Robolectric tests of the editor opened on a plain blue 300x400 photo: stickers are added by
 * running IconActivity and handing its result back, saves are checked by decoding the PNG written
 * to the album folder, and the album screen must show one cell per saved photo.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dravinor.camera.photo.editor.Rasengan.camera.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceAgingActivityTest {
    private FaceAgingActivity editor;

    @Before
    public void openTheEditorOnABluePhoto() throws Exception {
        File file = File.createTempFile("photo", ".png");
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        editor = Robolectric.buildActivity(FaceAgingActivity.class, new Intent()
                .putExtra(FaceAgingActivity.EXTRA_BLEND_IMAGE_PATH, file.getPath())).setup().get();
    }

    /**
     * Clicks the sticker button, runs the picker with that request, taps the cell at position and
     * passes the picker's result to the editor; returns the chosen asset path.
     */
    private String addSticker(int position) {
        editor.findViewById(R.id.btn_sticker).performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        IconActivity picker = Robolectric.buildActivity(IconActivity.class, request).setup().get();
        // idle() lets the grid lay out but does not move the clock, so no interstitial has loaded
        // and the tap returns the icon at once.
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) picker.findViewById(R.id.rvIconCollection)).getChildAt(position).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(editor).receiveResult(request, shadowOf(picker).getResultCode(), result);
        return result.getStringExtra(IconActivity.EXTRA_IMAGE_PATH);
    }

    private File[] save() {
        editor.findViewById(R.id.btn_save).performClick();
        return FileUtils.getAlbumDir(editor).listFiles();
    }

    @Test
    public void savesThePhotoWithTheStickersDrawnOnIt() {
        addSticker(0);
        String top = addSticker(1);
        assertTrue(editor.stickers.get(1).isColor());
        // After a single save the album holds one file, so saved[0] is the new PNG.
        File[] saved = save();
        assertEquals("Saved " + saved[0].getName(), ShadowToast.getTextOfLatestToast());
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(300, out.getWidth());
        assertEquals(400, out.getHeight());
        // (5, 5) lies left of the sticker box, which starts at x = 100 on a 300-wide photo, so it
        // stays blue.
        assertEquals(Color.BLUE, out.getPixel(5, 5));
        // The photo centre (150, 200) is covered by the second sticker, drawn last and so on top.
        assertEquals(FileUtils.loadBitmap(editor, top).getPixel(24, 24), out.getPixel(150, 200));
    }

    @Test
    public void myAlbumShowsEachSavedPhoto() {
        save();
        save();
        AppStartActivity home = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        home.findViewById(R.id.iv_myalbum).performClick();
        GalleryActivity album = Robolectric.buildActivity(GalleryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        // The album's content view is its RecyclerView, so two saves must give two cells.
        assertEquals(2, ((ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).getChildCount());
    }
}
