/*
 * Joins strings end to end with no separator, e.g. join("a", "b") gives "ab".
 */
package unnamed;

public final class StringUtils {

    /** Concatenates the parts in order. */
    public static String join(String... parts) {
        return String.join("", parts);
    }
}
