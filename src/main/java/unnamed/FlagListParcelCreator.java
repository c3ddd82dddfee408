/*
 * Rebuilds a FlagList from a Parcel by reading tagged fields up to the object's end position.
 * Field 2 is read as a boolean and field 3 as a string list, while any other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FlagListParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new FlagList[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readObjectHeader(parcel);
        boolean flag = false;
        ArrayList<String> values = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits as the field id, so a header whose low 16
            // bits equal 3 selects the string list.
            switch ((char) header) {
                case 2:
                    flag = ParcelUtil.readBoolean(parcel, header);
                    break;
                case 3:
                    values = ParcelUtil.readStringList(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtil.finishObjectHeader(parcel, end);
        // A field that never appears keeps its initial value: false for the flag and null for the
        // list.
        return new FlagList(flag, values);
    }
}
