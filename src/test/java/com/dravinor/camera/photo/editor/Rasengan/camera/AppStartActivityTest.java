/*
 * Robolectric tests of the home screen: its full-screen layout and banner, the rate, policy, share
 * and more-apps links, and the start-now flow that runs the picker and cropper stubs in turn
 * before the editor opens. The stubs' InterstitialAd loads 1000 ms after a request and closes a
 * shown ad on the next looper turn, so the tests move the main looper clock to control ads.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a freshly created home screen.
     */
    private final AppStartActivity activity = Robolectric.buildActivity(AppStartActivity.class).setup().get();

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeScreenStartsFullscreenWithSixControlsAndABanner() {
        assertFalse(activity.getSupportActionBar().isShowing());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        for (int id : new int[]{R.id.iv_rate, R.id.iv_policy, R.id.iv_share, R.id.iv_more, R.id.iv_start_now, R.id.iv_myalbum})
            assertTrue(((TextView) activity.findViewById(id)).getText().length() > 0);
        boolean[] loaded = {false};
        ((AdView) activity.findViewById(R.id.adView)).setAdListener(new AdListener() {
            @Override public void onAdLoaded() { loaded[0] = true; }
        });
        // The banner loads 1000 ms after its request, so advancing one second fires onAdLoaded.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(loaded[0]);
    }

    @Test
    public void rateAndPolicyAndShareOpenTheirLinks() {
        assertEquals("market://details?id=" + activity.getPackageName(), click(R.id.iv_rate).getDataString());
        assertEquals(activity.getString(R.string.privacy_policy_url), click(R.id.iv_policy).getDataString());
        // Share is wrapped in a chooser, whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent send = click(R.id.iv_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void moreAppsOpensTheMakersStorePageOnceWithOrWithoutAnAd() {
        String store = "market://search?q=pub:" + activity.getString(R.string.developer_name);
        // No interstitial has loaded yet, so the first tap opens the store at once and queues
        // nothing else.
        assertEquals(store, click(R.id.iv_more).getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second the interstitial is loaded, so the tap shows it instead of opening the
        // store; idle() then runs the close callback, which opens the store exactly once.
        assertNull(click(R.id.iv_more));
        shadowOf(getMainLooper()).idle();
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The home screen is expected to request a new interstitial after the close, loaded a
        // second later.
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    /**
     * Plays the system's part in a launch: builds the class named by the intent, with that intent,
     * through setup().
     */
    private Activity run(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Delivers what from set as its result to the home screen as the answer to request.
     */
    private void handBack(Intent request, Activity from) {
        shadowOf(activity).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Start now, picking picked (null: cancel); what the home screen opens then. */
    private Intent startNowWith(Uri picked) throws Exception {
        Intent pick = click(R.id.iv_start_now);
        Activity picker = run(pick);
        // The picker's own next intent is its ACTION_GET_CONTENT request; answering it with picked
        // makes the picker copy the image into its cache and finish, while a cancel makes it
        // finish with no result.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(),
                picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().setData(picked));
        handBack(pick, picker);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        // After a cancel the home screen starts no crop, so the chain stops here.
        if (crop == null) return null;
        handBack(crop, run(crop));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startNowCropsThePickedPhotoAt6To8AndOpensTheEditor() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        // A 600x400 image at 6:8 crops to width min(600, 400*6/8) = 300 and height 300*8/6 = 400,
        // taken from x = 150, y = 0.
        Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        Intent editor = startNowWith(Uri.fromFile(photo));
        assertEquals(FaceAgingActivity.class.getName(), editor.getComponent().getClassName());
        Bitmap cropped = BitmapFactory.decodeFile(editor.getStringExtra(FaceAgingActivity.EXTRA_BLEND_IMAGE_PATH));
        assertEquals(300, cropped.getWidth());
        assertEquals(400, cropped.getHeight());
    }

    @Test
    public void aCancelledPickOrAnUnreadableImageOpensNothing() throws Exception {
        assertNull(startNowWith(null));
        // An empty .txt file gets past the picker, but the cropper cannot decode it and returns
        // its error code with a Not an image exception, which the home screen is expected to show
        // in a toast.
        assertNull(startNowWith(Uri.fromFile(File.createTempFile("note", ".txt"))));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not an image"));
    }
}
