// Stand-in for AppLovin MAX's interstitial ad (the ad service is not rebuilt): a load never fills.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Fails at once on the calling thread; MAX loads asynchronously.
            listener.onAdLoadFailed(adUnitId, () -> "No fill");
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
