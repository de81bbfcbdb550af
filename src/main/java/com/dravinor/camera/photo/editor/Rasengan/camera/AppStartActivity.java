/*
 * The app's home screen. The top icons open rating, privacy policy, sharing and more apps. "Start
 * now" runs a chain: pick one image with ImagePicker, crop it to 6:8 with CropImage, then open
 * FaceAgingActivity with the cropped file's path. "My album" opens GalleryActivity. Actions on the
 * "more", "start now" and "my album" icons go through the inherited showInterstitialAd. When it
 * returns true, the action runs from the ad's onAdClosed; otherwise it runs at once.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dravinor.camera.photo.editor.Rasengan.camera.utils.ImageFilePath;
import com.dravinor.camera.photo.editor.Rasengan.camera.utils.SocialUtils;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;

/**
 * Extends InterstitialAdActivity, so super.onCreate has already created and begun loading the
 * interstitial before this screen wires its buttons.
 */
public class AppStartActivity extends InterstitialAdActivity {

    /**
     * Shared handler for the four top icons, chosen by view id; rating opens this app's own
     * package.
     */
    View.OnClickListener topMenuClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_rate:
                    SocialUtils.openApp(AppStartActivity.this,getPackageName());
                    break;
                case R.id.iv_policy:
                    SocialUtils.privacyPolicy(AppStartActivity.this);
                    break;
                case R.id.iv_share:
                    SocialUtils.share(AppStartActivity.this);
                    break;
                case R.id.iv_more:
                    // showInterstitialAd returns true only when a loaded ad was shown, so the
                    // store page opens after the ad closes, or immediately when no ad was ready.
                    if(!showInterstitialAd(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            SocialUtils.moreAppsPlayStore(AppStartActivity.this);
                        }
                    }))
                    SocialUtils.moreAppsPlayStore(AppStartActivity.this);
                    break;
            }
        }
    };

    /**
     * Shared handler for the two bottom icons; both actions wait behind an interstitial in the
     * same way as the "more" icon.
     */
    View.OnClickListener bottomMenuClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_start_now:
                    if(!showInterstitialAd(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            galleryClick();
                        }
                    }))
                        galleryClick();
                    break;
                case R.id.iv_myalbum:
                    if(!showInterstitialAd(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(AppStartActivity.this, GalleryActivity.class));
                        }
                    }))
                    startActivity(new Intent(AppStartActivity.this, GalleryActivity.class));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_app_start);

        // Hides the AppCompat action bar; this assumes the theme provides one, since a null bar
        // would throw here.
        getSupportActionBar().hide();

        // These ids must match the case labels in the two handlers above, or a click falls through
        // the switch and does nothing.
        findViewById(R.id.iv_rate).setOnClickListener(topMenuClick);
        findViewById(R.id.iv_policy).setOnClickListener(topMenuClick);
        findViewById(R.id.iv_share).setOnClickListener(topMenuClick);
        findViewById(R.id.iv_more).setOnClickListener(topMenuClick);
        findViewById(R.id.iv_start_now).setOnClickListener(bottomMenuClick);
        findViewById(R.id.iv_myalbum).setOnClickListener(bottomMenuClick);

        showBannerAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 203 is treated as the crop screen's result. This check and the picker check
        // below run one after the other, so each result is tested against both.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Converts the cropped image's Uri into a file path, because FaceAgingActivity
                // receives a path string rather than a Uri.
                String outPath = ImageFilePath.getPath(this, result.getUri());
                Intent intent = new Intent(this, FaceAgingActivity.class);
                intent.putExtra(FaceAgingActivity.EXTRA_BLEND_IMAGE_PATH, outPath );
                startActivity(intent);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
        // The picker's result feeds straight into cropping, whose own result returns here under
        // code 203.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Get the first picked image
            Image image = ImagePicker.getFirstImageOrNull(data);
            startCropActivity(image.getPath());

        }
    }

    /**
     * Opens the picker for a single image with folder browsing; the picked image comes back
     * through onActivityResult.
     */
    private void galleryClick(){
        ImagePicker.create(this)
                .returnMode(ReturnMode.ALL)
                .folderMode(true)
                .single()
                .start();
    }

    /**
     * Wraps the picked file path in a file Uri for the cropper. The 6:8 ratio fixes the crop box
     * at width 6 to height 8; for example, a 600-pixel-wide crop is 800 pixels tall.
     */
    public void startCropActivity(String path){
        Uri imageUri = Uri.fromFile(new File(path));
        CropImage.activity(imageUri)
                .setAspectRatio(6,8)
                .start(this);
    }

    /**
     * Loads the banner in the layout's adView; no listener is set here, so its visibility is
     * whatever the layout declares.
     */
    private void showBannerAd(){
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")

                .build();
        adView.loadAd(adRequest);

    }
}
