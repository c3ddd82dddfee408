// Stand-in for Facebook's ad listener (the ad service is not rebuilt).
package com.facebook.ads;

/**
 * Lacks Facebook's onAdClicked and onLoggingImpression.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
