// Stand-in for Google Mobile Ads' rewarded video: no ad network is reached here, so no video
// ever loads, isLoaded() stays false, show() shows nothing and no reward is ever paid.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * A class here; in the library this is an interface.
 */
public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
