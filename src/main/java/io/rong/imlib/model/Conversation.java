/*
 * Names a conversation by its type and target id and carries that pair across processes. The type
 * travels as its int value and comes back through ConversationType.fromValue, which maps unknown
 * numbers to null. Each enum pairs its constants with the numbers used for them.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A conversation: its type and the id of the user, group or discussion it is held with.
 */
public class Conversation implements Parcelable {
    private ConversationType conversationType;
    private String targetId;

    /**
     * The only way to build one, as the class has no setters; the two fields are fixed from here
     * on.
     */
    public static Conversation obtain(ConversationType conversationType, String targetId) {
        Conversation conversation = new Conversation();
        conversation.conversationType = conversationType;
        conversation.targetId = targetId;
        return conversation;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type must be set before parcelling: a null type throws NullPointerException on
        // getValue.
        dest.writeInt(conversationType.getValue());
        dest.writeString(targetId);
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the int is read before the string,
            // matching the write order.
            return obtain(ConversationType.fromValue(source.readInt()), source.readString());
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };

    public enum ConversationType {
        PRIVATE(1), DISCUSSION(2), GROUP(3);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the three constants; 2 gives DISCUSSION, while 0 or 4 gives null.
         */
        public static ConversationType fromValue(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** Unknown values read as NOTIFY. */
        public static ConversationNotificationStatus fromValue(int value) {
            return value == 0 ? DO_NOT_DISTURB : NOTIFY;
        }
    }

    /**
     * Has no fromValue; only its int value is read out.
     */
    public enum PublicServiceType {
        APP_PUBLIC_SERVICE(1), PUBLIC_SERVICE(2);

        private final int value;

        PublicServiceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
