/*
 * Pairs one ad session's executor with its AdStore; both references are fixed at construction and
 * shared by every holder user.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/** An ad session: the executor its work runs on and the store of its ads. */
public final class AdSessionHolder {
    public final ExecutorService lifecycle;
    public final AdStore adStore;

    public AdSessionHolder(ExecutorService lifecycle, AdStore adStore) {
        this.lifecycle = lifecycle;
        this.adStore = adStore;
    }
}
