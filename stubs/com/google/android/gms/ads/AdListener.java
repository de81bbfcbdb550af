/* Stand-in for the ad SDK's AdListener (not served here): the two callbacks the app overrides. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdClosed() {}
}
