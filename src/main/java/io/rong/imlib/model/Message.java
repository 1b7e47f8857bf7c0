/*
 * Holds one message and carries it across processes. obtain sets the target, type and content; the
 * id, sender and sent status are set later through setters. Parcelling writes the fields in
 * declaration order, turning each enum into its int value with 0 for null and sending strings and
 * content through ParcelHelper. The Creator reads them back in that same order.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelHelper;
import io.rong.imlib.model.Conversation.ConversationType;

/**
 * One message of a conversation: its store id, target, sender, sent status and content.
 */
public class Message implements Parcelable {
    /**
     * Stays 0 until setMessageId is called, because obtain does not set it.
     */
    private int messageId;
    private String targetId;
    private ConversationType conversationType;
    private String senderUserId;
    private SentStatus sentStatus;
    private MessageContent content;

    public static Message obtain(String targetId, ConversationType conversationType, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = conversationType;
        message.content = content;
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public MessageContent getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        ParcelHelper.writeString(dest, targetId);
        // Null is written as 0, which no ConversationType uses, so fromValue turns it back into
        // null on the reading side.
        dest.writeInt(conversationType == null ? 0 : conversationType.getValue());
        ParcelHelper.writeString(dest, senderUserId);
        // Uses the same rule of 0 for null as the type; SentStatus values start at 1, so 0 reads
        // back as null.
        dest.writeInt(sentStatus == null ? 0 : sentStatus.getValue());
        // Written last, after the five plain fields, and read back last as a MessageContent.
        ParcelHelper.writeParcelable(dest, content);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            Message message = new Message();
            message.messageId = source.readInt();
            message.targetId = ParcelHelper.readString(source);
            message.conversationType = ConversationType.fromValue(source.readInt());
            message.senderUserId = ParcelHelper.readString(source);
            message.sentStatus = SentStatus.fromValue(source.readInt());
            message.content = ParcelHelper.readParcelable(source, MessageContent.class);
            return message;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public enum SentStatus {
        SENDING(1), FAILED(2), SENT(3);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for 0 and for any other unknown value, for example 4.
         */
        public static SentStatus fromValue(int value) {
            for (SentStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return null;
        }
    }
}
