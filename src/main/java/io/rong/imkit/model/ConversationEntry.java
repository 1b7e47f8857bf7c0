/*
 * Pairs a conversation's target id and type, both fixed when it is built, with user info that can
 * be replaced later. RongIM fills the info from its cache and sets it again when its listener
 * hears that user's info changed. userInfo is null until it is set or when nothing is cached for
 * that target.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.UserInfo;

/**
 * One entry of the kit's conversation list: the conversation and the user info it shows.
 */
public class ConversationEntry {
    private final String targetId;
    private final ConversationType conversationType;
    /**
     * This is the only field that changes; it may be null.
     */
    private UserInfo userInfo;

    public ConversationEntry(String targetId, ConversationType conversationType) {
        this.targetId = targetId;
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
