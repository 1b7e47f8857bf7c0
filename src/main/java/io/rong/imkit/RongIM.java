package io.rong.imkit;

import android.content.Context;

import io.rong.common.AppInfo;
import io.rong.draft.DraftDatabase;
import io.rong.imkit.model.ConversationEntry;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.push.PushContext;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat kit's entry point. init starts the chat parts once per process: the app info, the
 * draft store, the IM client (bound to the engine) and the push context, which then starts the
 * push service. It also keeps the conversation list and the user info shown in it.
 */
public class RongIM {
    private static RongIM instance;

    private volatile List<ConversationEntry> conversationList = new CopyOnWriteArrayList<>();
    private final Map<String, UserInfo> userInfoCache = new ConcurrentHashMap<>();
    /** Puts changed user info into the conversation entries held with that user. */
    private final ConversationListener conversationListener = info -> {
        for (ConversationEntry entry : conversationList) {
            if (info.getUserId().equals(entry.getTargetId())) {
                entry.setUserInfo(info);
            }
        }
    };

    public static void init(Context context) {
        AppInfo.init(context);
        DraftDatabase.init(context);
        RongIMClient.init(context);
        PushContext.init(context);
        instance = new RongIM();
    }

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * Holds and answers the engine's conversations, asked through the client, in its order; each
     * entry has the user info cached for its target.
     */
    public List<ConversationEntry> getConversationList() {
        List<ConversationEntry> entries = new CopyOnWriteArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            ConversationEntry entry = new ConversationEntry(conversation.getTargetId(), conversation.getConversationType());
            entry.setUserInfo(userInfoCache.get(entry.getTargetId()));
            entries.add(entry);
        }
        conversationList = entries;
        return entries;
    }

    public Map<String, UserInfo> getUserInfoCache() {
        return userInfoCache;
    }

    public ConversationListener getConversationListener() {
        return conversationListener;
    }

    /**
     * Told when the cached info of a user changes (ChatUtils.syncUserInfo).
     */
    public interface ConversationListener {
        void notifyUserInfoChanged(UserInfo info);
    }
}
