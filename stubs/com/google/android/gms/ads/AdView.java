/* Stand-in for the ad SDK's banner (not served here): loads like the stand-in InterstitialAd. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final InterstitialAd ad;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ad = new InterstitialAd(context);
    }

    public void setAdListener(AdListener listener) { ad.setAdListener(listener); }
    public void loadAd(AdRequest request) { ad.loadAd(request); }
}
