/*
 * Message content for an image: the local uri it was built from and a remote uri set later. Both
 * uris are parcelled with Uri.writeToParcel and read back with Uri.CREATOR in the same order.
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

/**
 * An image message: the local file it is sent from and, once uploaded, its remote uri.
 */
public class ImageMessage extends MessageContent {
    private final Uri localUri;
    /**
     * Null until setRemoteUri is called; it is the only field that changes after construction.
     */
    private Uri remoteUri;

    public ImageMessage(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uri.writeToParcel writes a null marker for a null uri and Uri.CREATOR reads it back as
        // null, so a remoteUri that is not set yet survives the round trip.
        Uri.writeToParcel(dest, localUri);
        Uri.writeToParcel(dest, remoteUri);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            ImageMessage message = new ImageMessage(Uri.CREATOR.createFromParcel(source));
            message.remoteUri = Uri.CREATOR.createFromParcel(source);
            return message;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
