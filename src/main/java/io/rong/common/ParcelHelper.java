/*
 * Writes nullable values to a Parcel behind an int presence flag, either 1 followed by the value
 * or 0 alone, and reads them back the same way. Readers return null for any flag other than 1.
 * Every read must match the write at the same position and of the same kind, or later values are
 * misread. Example: writeInteger(out, 5) writes 1 then 5, while writeInteger(out, null) writes
 * only 0, which readInteger turns back into null.
 */
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelHelper {

    /**
     * The class loader of clazz resolves the Parcelable class that writeParcelable stored.
     */
    public static <T extends Parcelable> T readParcelable(Parcel in, Class<T> clazz) {
        int read = in.readInt();
        if (read == 1) {
            return in.readParcelable(clazz.getClassLoader());
        }
        return null;
    }

    public static Double readDouble(Parcel in) {
        int read = in.readInt();
        if (read == 1) {
            return in.readDouble();
        }
        return null;
    }

    /**
     * Flags 0 passed to Parcel.writeParcelable means no special write options.
     */
    public static <T extends Parcelable> void writeParcelable(Parcel out, T p) {
        if (p != null) {
            out.writeInt(1);
            out.writeParcelable(p, 0);
        } else {
            out.writeInt(0);
        }
    }

    public static void writeDouble(Parcel out, Double d) {
        if (d != null) {
            out.writeInt(1);
            out.writeDouble(d);
        } else {
            out.writeInt(0);
        }
    }

    public static void writeInteger(Parcel out, Integer v) {
        if (v != null) {
            out.writeInt(1);
            out.writeInt(v);
        } else {
            out.writeInt(0);
        }
    }

    public static void writeLong(Parcel out, Long v) {
        if (v != null) {
            out.writeInt(1);
            out.writeLong(v);
        } else {
            out.writeInt(0);
        }
    }

    public static void writeString(Parcel out, String s) {
        if (s != null) {
            out.writeInt(1);
            out.writeString(s);
        } else {
            out.writeInt(0);
        }
    }

    public static <T extends List<?>> void writeList(Parcel out, T l) {
        if (l != null) {
            out.writeInt(1);
            out.writeList(l);
        } else {
            out.writeInt(0);
        }
    }

    public static Integer readInteger(Parcel in) {
        int read = in.readInt();
        if (read == 1) {
            return in.readInt();
        }
        return null;
    }

    /**
     * Reads lists from writeList or writeAnyList, which write the same format; clazz only supplies
     * the class loader for the elements.
     */
    public static <T> ArrayList<T> readArrayList(Parcel in, Class<T> clazz) {
        int read = in.readInt();
        if (read == 1) {
            return in.readArrayList(clazz.getClassLoader());
        }
        return null;
    }

    public static void writeAnyList(Parcel out, List<?> l) {
        if (l != null) {
            out.writeInt(1);
            out.writeList(l);
        } else {
            out.writeInt(0);
        }
    }

    public static Long readLong(Parcel in) {
        int read = in.readInt();
        if (read == 1) {
            return in.readLong();
        }
        return null;
    }

    public static String readString(Parcel in) {
        int read = in.readInt();
        if (read == 1) {
            return in.readString();
        }
        return null;
    }
}
