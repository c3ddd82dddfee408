package unnamed;

public final class AdCleanupRunnable implements Runnable {
    public final AdSessionHolder holder;

    public AdCleanupRunnable(AdSessionHolder probeSessionHolder) {
        this.holder = probeSessionHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdSessionHolder probeSessionHolder = this.holder;
        probeSessionHolder.lifecycle.shutdown();
        AdStore adHolder = probeSessionHolder.adStore;
        synchronized (adHolder) {
            NativeAd2 primary = adHolder.primaryNativeAd;
            if (primary != null) {
                primary.destroy();
                adHolder.primaryNativeAd = null;
            }
            NativeAd2 secondary = adHolder.secondaryNativeAd;
            if (secondary != null) {
                secondary.destroy();
                adHolder.secondaryNativeAd = null;
            }
            NativeAd2 tertiary = adHolder.tertiaryNativeAd;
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
