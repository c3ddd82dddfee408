/*
 * A plain mutable record: every field is public and unsynchronized, so the code that fills it
 * decides what each field holds and when.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** What an ad session holds: its three native ads, its listeners and the state of its last load. */
public final class AdStore {
    public NativeAd primaryNativeAd, secondaryNativeAd, tertiaryNativeAd;
    /**
     * Both listener lists start empty and are final, so they are only changed in place.
     */
    public final List<Object> listenersA = new ArrayList<>(), listenersB = new ArrayList<>();
    public Context context;
    public Object pendingLoad, adSize, loadTime, mediationInfo, responseInfo, errorInfo, extras;
    public String adUnitId, placement, adType, requestId;
}
