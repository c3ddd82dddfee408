/*
 * Static fields keep the last image across activities until they are replaced or cleared.
 */
package unnamed;

import android.graphics.Bitmap;

/** The album image handed from the grid to the full view. */
public class SharedImage {
    public static Bitmap bitmap;
    public static String path;
}
