/*
 * An immutable id and name, parcelled as two strings in that order.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group the user belongs to, as it is synchronised with the engine.
 */
public class Group implements Parcelable {
    private final String id;
    private final String name;

    /**
     * There are no getters, so the fields are only read back through the parcel.
     */
    public Group(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            // The two reads run left to right, so the first string becomes the id, as it was
            // written.
            return new Group(source.readString(), source.readString());
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
