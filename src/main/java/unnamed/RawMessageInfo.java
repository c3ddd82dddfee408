/*
 * Holds a message's default instance, encoded field string and field objects as three final
 * references set once at construction.
 */
package unnamed;

/** A message's schema: its default instance, the encoded field info and the field objects. */
public final class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
