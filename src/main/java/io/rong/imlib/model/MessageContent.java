package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * The body of a message (text, image, ...); it crosses the IPC boundary inside its Message.
 */
public abstract class MessageContent implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
