/*
 * Static helpers for the IM kit. They check whether a conversation heads the conversation list of
 * the RongIM singleton, and read the quiet-hours start time and span from the "RONG_SDK" shared
 * preferences. They also update the singleton's user info cache, notifying the conversation
 * listener when a user is new or their name or portrait changed.
 */
package io.rong.imkit.util;

import android.content.Context;
import android.content.SharedPreferences;

import io.rong.imkit.model.ConversationEntry;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Iterator;

public class ChatUtils {

    /**
     * Only the first entry of the conversation list is compared.
     */
    public static boolean isTopConversation(String targetId, Conversation.ConversationType conversationType ){
        boolean isTop=false;
        Iterator<ConversationEntry> iterator = RongIM.getInstance().getConversationList().iterator();
        // An empty conversation list skips this block, so the result stays false.
        if (iterator.hasNext()) {
            ConversationEntry conversation = iterator.next();
            // Both the target id and the conversation type must match the first entry; a matching
            // id with a different type returns false.
            isTop = targetId.equals(conversation.getTargetId()) && conversationType == conversation.getConversationType();
        }
        return isTop;
    }
    /**
     * 静默时段开始时间
     */
    private static final String QUIET_HOURS_START_TIME = "QUIET_HOURS_START_TIME";
    /**
     * 静默时段持续时间
     */
    private static final String QUIET_HOURS_SPAN_MINUTES = "QUIET_HOURS_SPAN_MINUTES";


    /**
     * 获取静默时段开始时间
     */
    public static String getQuietHoursStartTime(Context context) {
        SharedPreferences sp = null;
        // sp is always null at this point, so the preferences are opened whenever a context is
        // given; a null context yields the empty string below.
        if (sp == null && context != null) {
            sp = context.getSharedPreferences("RONG_SDK", Context.MODE_PRIVATE);
        }
        // Returns the empty string when the key was never stored.
        return sp != null ? sp.getString(QUIET_HOURS_START_TIME, "") : "";
    }

    /**
     * 获取静默时段持续时间
     */
    public static int getQuietHoursSpanMinutes(Context context) {
        SharedPreferences sp = null;
        if (sp == null && context != null) {
            sp = context.getSharedPreferences("RONG_SDK", Context.MODE_PRIVATE);
        }
        // Returns 0 when no span was stored or no context was given.
        return sp != null ? sp.getInt(QUIET_HOURS_SPAN_MINUTES, 0) : 0;
    }

    /**
     * The cache is read through RongIM.getInstance(), while the listener is taken from the rongIM
     * argument.
     */
    public static void syncUserInfo(final RongIM rongIM, UserInfo info) {
        if (info != null) {
            UserInfo oldUserInfo = RongIM.getInstance().getUserInfoCache().get(info.getUserId());

            // A user not yet cached is stored and announced without comparing any fields.
            if (oldUserInfo == null) {
                RongIM.getInstance().getUserInfoCache().put(info.getUserId(), info);
                rongIM.getConversationListener().notifyUserInfoChanged(info);
            } else {
                // A field counts as changed only when it is non-null on both sides and differs.
                // For example, an old name of null and a new name of "Ann" is not a change, so the
                // cached entry is kept.
                boolean changed = (info.getName() != null && oldUserInfo.getName() != null &&
                        !info.getName().equals(oldUserInfo.getName())) ||
                        (info.getPortraitUri() != null && oldUserInfo.getPortraitUri() != null &&
                                !info.getPortraitUri().toString().equals(oldUserInfo
                                        .getPortraitUri().toString()));

                if (changed) {
                    RongIM.getInstance().getUserInfoCache().put(info.getUserId(), info);
                    rongIM.getConversationListener().notifyUserInfoChanged(info);
                }
            }
        }
    }
}
