// Stand-in for the ad service's AdListener: the callback that an InterstitialAd calls when it closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
