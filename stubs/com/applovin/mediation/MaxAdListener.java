// Stand-in for AppLovin MAX's ad listener (the ad service is not rebuilt).
package com.applovin.mediation;

/**
 * Lacks MAX's onAdDisplayed, onAdClicked and onAdDisplayFailed.
 */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);
}
