/*
 * Keeps the editor's interstitial slot filled. When a shown ad is hidden it asks the activity's
 * interstitialAd to load again, so another is ready later. A failed load is only logged under the
 * activity's TAG and is not retried here. A successful load needs no action.
 */
package unnamed;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe.dev_starunity_Edit_Activity;

/** The editor's interstitial events: once an ad has been shown and closed, the next one loads. */
public class InterstitialAdListener implements MaxAdListener {
    public final dev_starunity_Edit_Activity activity;

    public InterstitialAdListener(dev_starunity_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d(dev_starunity_Edit_Activity.TAG, "interstitial not loaded: " + error.getMessage());
    }
}
