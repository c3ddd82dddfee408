/*
 * A loaded ad whose resources are released through destroy.
 */
package unnamed;

/** A loaded native ad. */
public interface NativeAd {
    void destroy();
}
