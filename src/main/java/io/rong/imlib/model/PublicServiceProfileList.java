/*
 * Wraps a list of public service ids so that it can cross processes as a single Parcelable.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The public services a search found, by id.
 */
public class PublicServiceProfileList implements Parcelable {
    private final ArrayList<String> ids;

    public PublicServiceProfileList(ArrayList<String> ids) {
        // The list is kept by reference, not copied.
        this.ids = ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as such and read back as null by createStringArrayList; otherwise
        // the reader gets a new ArrayList holding the same ids in order.
        dest.writeStringList(ids);
    }

    public static final Creator<PublicServiceProfileList> CREATOR = new Creator<PublicServiceProfileList>() {
        @Override
        public PublicServiceProfileList createFromParcel(Parcel source) {
            return new PublicServiceProfileList(source.createStringArrayList());
        }

        @Override
        public PublicServiceProfileList[] newArray(int size) {
            return new PublicServiceProfileList[size];
        }
    };
}
