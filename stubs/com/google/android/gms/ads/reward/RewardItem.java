// Stand-in for Google Mobile Ads' reward item, handed to onRewarded; the app reads nothing of it.
package com.google.android.gms.ads.reward;

/**
 * Unlike the real interface, no getType or getAmount.
 */
public interface RewardItem {
}
