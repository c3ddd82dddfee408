/*
 * Reacts to banner callbacks for one activity. A load error goes to the error log, tagged with the
 * activity's simple class name, and a successful load changes nothing.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/** The album's banner events: a failed load is logged. */
public class BannerAdListener implements AdListener {
    public final Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(activity.getClass().getSimpleName(), "banner not loaded: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
