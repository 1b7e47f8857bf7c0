package io.rong.imlib;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PublicServiceProfileList;
import io.rong.imlib.model.RemoteModelWrap;
import io.rong.imlib.model.UserData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN for the chat SDK's engine (a native library and the chat server behind it), which is
 * not rebuilt. This service serves IHandler from memory so that RongIMClient's tasks and
 * callbacks run: it stores sent messages and their sent status, conversations, discussions,
 * top and notification settings and public-service subscriptions of this process; nothing goes
 * over a network, an "upload" answers with the file's own uri, a search finds no public service.
 * Calls the client never makes answer with empty values.
 */
public class EngineService extends Service {
    private final Engine engine = new Engine();

    @Override
    public IBinder onBind(Intent intent) {
        return engine;
    }

    static final class Engine extends IHandlerStub {
        private final Map<Integer, Message> messages = new HashMap<>();
        private final Map<String, Conversation> conversations = new HashMap<>();
        private final Map<String, Discussion> discussions = new HashMap<>();
        private final Map<String, Integer> notificationStatus = new HashMap<>();
        private final Set<String> topTargets = new HashSet<>();
        private final Set<String> subscriptions = new HashSet<>();

        private static String key(int type, String targetId) {
            return type + ":" + targetId;
        }

        /** Stores the message under a new id (unless it has one) as SENT. */
        @Override
        public synchronized Message sendMessage(Message message) {
            if (message == null) {
                return null;
            }
            if (message.getMessageId() == 0) {
                message.setMessageId(messages.size() + 1);
            }
            message.setSentStatus(Message.SentStatus.SENT);
            messages.put(message.getMessageId(), message);
            conversations.putIfAbsent(key(message.getConversationType().getValue(), message.getTargetId()),
                    Conversation.obtain(message.getConversationType(), message.getTargetId()));
            return message;
        }

        @Override
        public Message sendMessageToTarget(Message message, String pushContent, String senderName,
                                           ILongSendMessageCallback callback) throws RemoteException {
            Message sent = sendMessage(message);
            if (callback != null && sent != null) {
                callback.onSent(sent.getMessageId());
            }
            return sent;
        }

        /** Sets a stored message's sent status; false when no message has that id. */
        @Override
        public synchronized boolean isStateSet(int messageId, int sentStatus) {
            Message message = messages.get(messageId);
            if (message != null) {
                message.setSentStatus(Message.SentStatus.fromValue(sentStatus));
            }
            return message != null;
        }

        @Override
        public synchronized Conversation getConversation(int type, String targetId) {
            return conversations.get(key(type, targetId));
        }

        /** The conversations held, the top ones first. */
        @Override
        public synchronized List<Conversation> getConversationList() {
            List<Conversation> list = new ArrayList<>(conversations.values());
            list.sort(Comparator.comparing((Conversation c) -> !topTargets.contains(c.getTargetId())));
            return list;
        }

        @Override
        public synchronized boolean isTargetEnabled(int type, String targetId) {
            return topTargets.contains(targetId);
        }

        /** Sets (flag 1) or clears a conversation's top mark. */
        @Override
        public void removeByCount(String targetId, int flag, IOperationCallback callback) throws RemoteException {
            synchronized (this) {
                if (flag != 0) {
                    topTargets.add(targetId);
                } else {
                    topTargets.remove(targetId);
                }
            }
            if (callback != null) {
                callback.onComplete();
            }
        }

        /** Clears the unread state; the stand-in receives no messages, so there is none to count. */
        @Override
        public void updateByKey(String targetId, IOperationCallback callback) throws RemoteException {
            if (callback != null) {
                callback.onComplete();
            }
        }

        /** Answers a conversation's notification status (NOTIFY until set). */
        @Override
        public void setOption(int type, String targetId, ILongCallback callback) throws RemoteException {
            Integer status;
            synchronized (this) {
                status = notificationStatus.getOrDefault(key(type, targetId), 1);
            }
            if (callback != null) {
                callback.onLongValue(status);
            }
        }

        @Override
        public void setOptionInt(int type, String targetId, int status, ILongCallback callback) throws RemoteException {
            synchronized (this) {
                notificationStatus.put(key(type, targetId), status);
            }
            if (callback != null) {
                callback.onLongValue(status);
            }
        }

        /** Creates a discussion of the named members. */
        @Override
        public void requestForList(String name, List<String> memberIds, ResultCallback callback) throws RemoteException {
            Discussion discussion;
            synchronized (this) {
                discussion = new Discussion("discussion-" + (discussions.size() + 1), name,
                        new ArrayList<>(memberIds == null ? Collections.emptyList() : memberIds));
                discussions.put(discussion.getId(), discussion);
            }
            if (callback != null) {
                callback.onResult(new RemoteModelWrap(discussion));
            }
        }

        /** Adds a member to a discussion; an unknown discussion is an error. */
        @Override
        public void removeByPair(String discussionId, String memberId, IOperationCallback callback) throws RemoteException {
            Discussion discussion;
            synchronized (this) {
                discussion = discussions.get(discussionId);
                if (discussion != null && !discussion.getMemberIdList().contains(memberId)) {
                    discussion.getMemberIdList().add(memberId);
                }
            }
            if (callback == null) {
                return;
            }
            if (discussion != null) {
                callback.onComplete();
            } else {
                callback.onError(RongIMClient.ErrorCode.UNKNOWN.getValue());
            }
        }

        /** Public-service search: the stand-in knows no public services. */
        @Override
        public void loadPage(String keyword, int type, int searchType, ResultCallback callback) throws RemoteException {
            if (callback != null) {
                callback.onResult(new RemoteModelWrap(new PublicServiceProfileList(new ArrayList<>())));
            }
        }

        /** Subscribes to (enabled) or unsubscribes from a public service. */
        @Override
        public void requestByCountFlag(String publicServiceId, int type, boolean subscribe, IOperationCallback callback)
                throws RemoteException {
            synchronized (this) {
                if (subscribe) {
                    subscriptions.add(type + ":" + publicServiceId);
                } else {
                    subscriptions.remove(type + ":" + publicServiceId);
                }
            }
            if (callback != null) {
                callback.onComplete();
            }
        }

        /** "Uploads" the file at path: done at once, its remote uri is its file uri. */
        @Override
        public void setConversationListener(Conversation conversation, String path, UploadCallback callback)
                throws RemoteException {
            if (callback == null) {
                return;
            }
            File file = path == null ? null : new File(path);
            if (file != null && file.isFile()) {
                callback.onProgress(100);
                callback.onPath(Uri.fromFile(file).toString());
            } else {
                callback.onStatus(RongIMClient.ErrorCode.UNKNOWN.getValue());
            }
        }

        // Calls the client does not make: empty answers.

        @Override public void requestWithObserver(String key, StringCallback callback) { }
        @Override public void setEnabled(boolean enabled, IOperationCallback callback) { }
        @Override public void clearCache(String key) { }
        @Override public int getTotalCount() { return 0; }
        @Override public int getCountByIds(int[] ids) { return 0; }
        @Override public int getCountByTarget(int type, String targetId) { return 0; }
        @Override public void registerStateListener(OnReceiveMessageListener listener) { }
        @Override public void registerCallback(ICallback callback) { }
        @Override public Message sendMessageWithOptions(Message message, ILongCallback callback) { return null; }
        @Override public List<Message> getMessages(Conversation conversation, int limit) { return new ArrayList<>(); }
        @Override public List<Message> getMessagesBefore(Conversation conversation, long time, int limit) { return new ArrayList<>(); }
        @Override public void loadConversationMessages(Conversation conversation, long time, int limit, ResultCallback callback) { }
        @Override public List<Message> searchMessages(Conversation conversation, String keyword, long time, int limit) { return new ArrayList<>(); }
        @Override public boolean isAnyIdSet(int[] ids) { return false; }
        @Override public boolean isConversationValid(Conversation conversation) { return false; }
        @Override public boolean isConversationTop(Conversation conversation) { return false; }
        @Override public boolean isTargetSet(int type, String targetId) { return false; }
        @Override public boolean isSameState(int state, int otherState) { return false; }
        @Override public List<Conversation> getConversationsByIds(int[] ids) { return new ArrayList<>(); }
        @Override public boolean isConversationMatch(Conversation conversation, String otherTargetId) { return false; }
        @Override public String getConversationName(Conversation conversation) { return null; }
        @Override public boolean isConversationHidden(Conversation conversation) { return false; }
        @Override public boolean setFlag(int type, String targetId, boolean enabled) { return false; }
        @Override public int getConversationState(Conversation conversation) { return 0; }
        @Override public boolean isAnyIdEnabled(int[] ids) { return false; }
        @Override public void requestByCount(String targetId, int type, IOperationCallback callback) { }
        @Override public void registerResultCallback(IOperationCallback callback) { }
        @Override public void registerHandler(IStatusCallback callback) { }
        @Override public void requestWithListener(String targetId, ResultCallback callback) { }
        @Override public void requestByPair(String targetId, String otherTargetId, IOperationCallback callback) { }
        @Override public void requestForListResult(String targetId, List<String> targetList, IOperationCallback callback) { }
        @Override public void requestWithResult(String targetId, IOperationCallback callback) { }
        @Override public void syncGroups(List<Group> groups, IOperationCallback callback) { }
        @Override public void updateByPair(String targetId, String otherTargetId, IOperationCallback callback) { }
        @Override public void removeByKey(String targetId, IOperationCallback callback) { }
        @Override public void loadPageWithCallback(String targetId, int type, ResultCallback callback) { }
        @Override public void registerListener(ResultCallback callback) { }
        @Override public boolean isKeyPresent(String targetId) { return false; }
        @Override public void setConversationOption(Conversation conversation, int type, String keyword, DownloadMediaCallback callback) { }
        @Override public long getLastTime() { return 0; }
        @Override public void updateByCount(String targetId, int type, IOperationCallback callback) { }
        @Override public void deleteByKey(String targetId, IOperationCallback callback) { }
        @Override public void deleteWithResult(String targetId, IOperationCallback callback) { }
        @Override public String getConversationTitle(Conversation conversation) { return null; }
        @Override public boolean isConversationTagged(Conversation conversation, String tag) { return false; }
        @Override public boolean isConversationMuted(Conversation conversation) { return false; }
        @Override public void registerObserver(StringCallback observer) { }
        @Override public void requestWithIntCallback(String targetId, IIntCallback callback) { }
        @Override public void updateUserData(UserData userData, IOperationCallback callback) { }
        @Override public int getTargetValue(int type, String targetId) { return 0; }
        @Override public int getTargetFlag(int type, String targetId) { return 0; }
        @Override public int getTargetCount(int type, String targetId) { return 0; }
        @Override public void resetTarget(int type, String targetId) { }
        @Override public List<String> getTargetList(int type, String targetId) { return new ArrayList<>(); }
        @Override public void setListener(int type, String targetId, ILocationCallback callback) { }
        @Override public int getTargetSize(int type, String targetId) { return 0; }
        @Override public void setLocation(int type, String targetId, double value, double extra) { }
    }
}
