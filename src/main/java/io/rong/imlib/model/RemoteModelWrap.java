/*
 * Wraps any Parcelable so it can pass where one fixed parcelable type is expected. writeParcelable
 * records the content's class name ahead of its fields, and the reader uses that name to find the
 * class's CREATOR.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a result of any Parcelable type (Discussion, PublicServiceProfileList, ...) through a
 * ResultCallback; its class travels with it.
 */
public class RemoteModelWrap implements Parcelable {
    private final Parcelable content;

    public RemoteModelWrap(Parcelable content) {
        this.content = content;
    }

    public Parcelable getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null content is written as a null marker and read back as null.
        dest.writeParcelable(content, flags);
    }

    public static final Creator<RemoteModelWrap> CREATOR = new Creator<RemoteModelWrap>() {
        @Override
        public RemoteModelWrap createFromParcel(Parcel source) {
            // The class loader that loaded this class must also see the content's class, or
            // reading fails with a BadParcelableException.
            return new RemoteModelWrap(source.readParcelable(RemoteModelWrap.class.getClassLoader()));
        }

        @Override
        public RemoteModelWrap[] newArray(int size) {
            return new RemoteModelWrap[size];
        }
    };
}
