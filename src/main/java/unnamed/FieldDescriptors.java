/*
 * Exposes a single, empty array of field objects.
 */
package unnamed;

/** The field objects of the messages' schemas. */
public final class FieldDescriptors {
    public static final Object[] FIELDS = {};
}
