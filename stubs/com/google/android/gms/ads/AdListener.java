// Stand-in for Google Mobile Ads' ad listener: the callback the interstitial would make.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
