package unnamed;

/** A loaded native ad. */
public interface NativeAd2 {
    void destroy();
}
