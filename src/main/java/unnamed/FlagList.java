/*
 * An immutable pair of a flag and a string list; the list reference is stored as given.
 */
package unnamed;

import java.util.List;

/** A flag and a list of strings, as read from a parcel. */
public final class FlagList {
    public final boolean flag;
    public final List<String> values;

    public FlagList(boolean flag, List<String> values) {
        this.flag = flag;
        this.values = values;
    }
}
