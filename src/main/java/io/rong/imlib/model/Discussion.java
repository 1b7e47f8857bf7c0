/*
 * An immutable id, name and member list that crosses processes as a Parcelable, written and read
 * in that field order.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A discussion: a named conversation among the listed members.
 */
public class Discussion implements Parcelable {
    private final String id;
    private final String name;
    private final List<String> memberIdList;

    public Discussion(String id, String name, List<String> memberIdList) {
        this.id = id;
        this.name = name;
        // The list is held as given, not copied, so later changes the caller makes to it show
        // through getMemberIdList.
        this.memberIdList = memberIdList;
    }

    public String getId() {
        return id;
    }

    public List<String> getMemberIdList() {
        return memberIdList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // A null list is written as such and createStringArrayList reads it back as null;
        // otherwise the reader gets a new ArrayList with the same ids in order.
        dest.writeStringList(memberIdList);
    }

    public static final Creator<Discussion> CREATOR = new Creator<Discussion>() {
        @Override
        public Discussion createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so id, name and members are read in the order
            // writeToParcel wrote them.
            return new Discussion(source.readString(), source.readString(), source.createStringArrayList());
        }

        @Override
        public Discussion[] newArray(int size) {
            return new Discussion[size];
        }
    };
}
