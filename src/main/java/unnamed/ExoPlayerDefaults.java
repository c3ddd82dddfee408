/*
 * Default hooks for an entry type: applyDefault leaves the builder unchanged, and both getters
 * return null.
 */
package unnamed;

import com.applovin.exoplayer2.g.a_2;

public final class ExoPlayerDefaults {

    public static void applyDefault(a_2.a entry, com.applovin.exoplayer2.ac.a builder) {

    }

    public static com.applovin.exoplayer2.v getDefaultMetadata(a_2.a entry) {
        return null;
    }

    public static byte[] getDefaultData(a_2.a entry) {
        return null;
    }
}
