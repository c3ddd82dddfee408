/*
 * Tears down an ad session: it first shuts down the holder's lifecycle, then destroys whichever of
 * the three native ads are present. It then drops the pending load, both listener lists and every
 * request and response field, so the store keeps no reference to released ads or to the context.
 */
package unnamed;

public final class AdCleanupRunnable implements Runnable {
    public final AdSessionHolder holder;

    public AdCleanupRunnable(AdSessionHolder holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        holder.lifecycle.shutdown();
        AdStore adHolder = holder.adStore;
        // The whole teardown runs under the store's monitor, so any other block synchronized on
        // this store sees it either before or after clearing, never partway through.
        synchronized (adHolder) {
            NativeAd primary = adHolder.primaryNativeAd;
            // Each slot is destroyed and then nulled, and empty slots are skipped, so a second run
            // makes no further destroy calls.
            if (primary != null) {
                primary.destroy();
                adHolder.primaryNativeAd = null;
            }
            NativeAd secondary = adHolder.secondaryNativeAd;
            if (secondary != null) {
                secondary.destroy();
                adHolder.secondaryNativeAd = null;
            }
            NativeAd tertiary = adHolder.tertiaryNativeAd;
            if (tertiary != null) {
                tertiary.destroy();
                adHolder.tertiaryNativeAd = null;
            }
            adHolder.pendingLoad = null;
            adHolder.listenersA.clear();
            adHolder.listenersB.clear();
            adHolder.adUnitId = null;
            adHolder.placement = null;
            adHolder.adSize = null;
            adHolder.adType = null;
            adHolder.context = null;
            adHolder.loadTime = null;
            adHolder.requestId = null;
            adHolder.mediationInfo = null;
            adHolder.responseInfo = null;
            adHolder.errorInfo = null;
            adHolder.extras = null;
        }
    }
}
