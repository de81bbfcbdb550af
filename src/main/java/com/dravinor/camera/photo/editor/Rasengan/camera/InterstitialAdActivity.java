/*
 * Base activity that owns one interstitial ad, loads it in onCreate and reloads it after every
 * close. Subclasses call showInterstitialAd with a listener. It shows the ad only if loaded and
 * returns whether it did, so callers must run their action themselves when it returns false.
 */
package com.dravinor.camera.photo.editor.Rasengan.camera;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdActivity extends AppCompatActivity {

    AdListener adListener;
    InterstitialAd mInterstitialAd;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));

        // The single close handler first requests the next ad, then forwards the close to
        // whichever listener was stored last.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                if(adListener!=null)
                    adListener.onAdClosed();
            }
        });
        requestNewInterstitial();
    }

    protected boolean showInterstitialAd(AdListener adListener){
        // The listener is stored even when no ad is shown, and each call replaces the previous
        // one.
        this.adListener=adListener;
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            return true;
        }
        return false;
    }

    protected boolean showInterstitialAdWithListener(AdListener adListener){
        this.adListener=adListener;
        return showInterstitialAd(adListener);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    public interface AdClosedListener{
        void onAdClosed();
    }
}
