/*
 * Robolectric tests of the sticker picker: category buttons refill the grid from asset folders, a
 * tapped icon is returned either at once or after the interstitial closes, and the storage
 * permission result shows either a toast or a new list.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IconActivityTest {
    private final IconActivity activity = Robolectric.buildActivity(IconActivity.class).setup().get();
    private final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvIconCollection);

    @Test
    public void eachCategoryRefillsTheGridWithItsFolderByName() {
        int[] ids = {R.id.rl_neon, R.id.rl_cat, R.id.rl_dog, R.id.rl_flowers, R.id.rl_glasses, R.id.rl_hair, R.id.rl_hat};
        String[] names = {"stickers_neon/neon", "sticker_cat/cat", "sticker_dog/dog", "sticker_flower/flower",
                "sticker_glasses/glasses", "sticker_hair/hair", "sticker_hat/hat"};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // Idling lets the grid lay out its new cells before they are counted.
            shadowOf(getMainLooper()).idle();
            // Each category is expected to list exactly two assets, _1 before _2.
            assertEquals(Arrays.asList(names[i] + "_1.png", names[i] + "_2.png"), activity.rowListItem);
            assertEquals(2, grid.getChildCount());
        }
    }

    private void assertReturned(IconActivity picker, String path) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(path, shadowOf(picker).getResultIntent().getStringExtra(IconActivity.EXTRA_IMAGE_PATH));
        assertTrue(shadowOf(picker).getResultIntent().getBooleanExtra(IconActivity.EXTRA_COLOR, false));
    }

    @Test
    public void aTappedIconIsReturnedAtOnceOrWhenTheAdCloses() {
        // No time has passed, so no interstitial is loaded and the tap returns the second icon
        // immediately.
        grid.getChildAt(1).performClick();
        assertReturned(activity, "stickers_neon/neon_2.png");

        IconActivity second = Robolectric.buildActivity(IconActivity.class).setup().get();
        // A second later this picker's interstitial is loaded, so the tap shows it and the picker
        // stays open until idle() runs the close callback.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RecyclerView) second.findViewById(R.id.rvIconCollection)).getChildAt(0).performClick();
        assertFalse(second.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertReturned(second, "stickers_neon/neon_1.png");
    }

    @Test
    public void aStoragePermissionResultShowsTheToastOrTheListAgain() {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
        // Request code 1 with a denial is expected to toast; a grant rebuilds the list, seen as a
        // different adapter object.
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
        Object before = grid.getAdapter();
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotSame(before, grid.getAdapter());
    }
}
