/*
 * Each reader first consumes a field's size from its header, then either reads the value or moves
 * the parcel position past it. Callers can therefore loop over headers without knowing every
 * field.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

import java.util.ArrayList;

/**
 * Reads the length-prefixed field format: each field starts with an int header whose low 16 bits
 * are the field id and whose high 16 bits its size, or 0xFFFF with the size in the next int.
 */
public final class ParcelUtil {

    private static int readSize(Parcel parcel, int header) {
        // Example: header 0x00080003 is field 3 with 8 bytes. A header whose high half is all ones
        // takes its size from the following int instead.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    /** Reads an object's header and returns the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        int size = readSize(parcel, parcel.readInt());
        // The end is measured after any extra size int, so it marks where this object's fields
        // stop.
        return parcel.dataPosition() + size;
    }

    public static void finishObjectHeader(Parcel parcel, int end) {
        // Stopping past or short of the recorded end both throw, so every field must be read or
        // skipped first.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        ArrayList<String> list = parcel.createStringArrayList();
        // Jumping to start plus size passes over any bytes the list read left unused.
        parcel.setDataPosition(start + size);
        return list;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }
}
