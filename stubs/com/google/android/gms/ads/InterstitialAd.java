/* Stand-in for the ad SDK's interstitial (not served here): no network, a load fills a blank ad
   on the main thread a second later; show() opens it and it closes itself right after. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}
    public void setAdUnitId(String adUnitId) {}
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest request) {
        handler.postDelayed(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        }, 1000);
    }

    public void show() {
        loaded = false;
        handler.post(() -> {
            if (listener != null) listener.onAdClosed();
        });
    }
}
