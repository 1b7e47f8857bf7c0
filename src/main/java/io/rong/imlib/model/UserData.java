package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The current user's profile data as handed to the engine (IHandler.updateUserData); the code
 * reads none of its fields.
 */
public class UserData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData();
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
}
