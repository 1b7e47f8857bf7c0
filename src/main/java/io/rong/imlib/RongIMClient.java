/*
 * Holds one client per init: a bound engine service, a single worker thread on which each public
 * call is queued as a task, and the helpers that move answers to the main thread. Asynchronous
 * calls take a callback. The blocking variants pass a latch-backed callback or task and wait on
 * the latch until it is counted down. sendImageMessage chains its steps through callbacks that
 * share one ResultHolder.
 */
package io.rong.imlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Conversation.PublicServiceType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.Message.SentStatus;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.PublicServiceProfileList;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The IM client. init binds the engine service; each call runs as a task on the client's worker
 * thread against the engine's IHandler and answers through its callback. Without an engine
 * (handler null) every call fails with IPC_DISCONNECT.
 */
public class RongIMClient {
    /**
     * Set by init and replaced on each later init; getInstance returns null before the first one.
     */
    static RongIMClient instance;

    /**
     * Written by the service connection on the main thread and read by tasks on the worker thread,
     * hence volatile; null until the service connects and again after it disconnects.
     */
    volatile IHandler handler;
    String currentUserId;
    private final Handler worker;

    private RongIMClient(Context context) {
        HandlerThread thread = new HandlerThread("RongIMClient");
        thread.start();
        // Tasks posted to this Handler run one at a time, in posting order, on the started thread.
        worker = new Handler(thread.getLooper());
        // BIND_AUTO_CREATE starts the service if needed; binding is asynchronous, so handler is
        // still null when the constructor returns.
        context.bindService(new Intent(context, EngineService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                handler = IHandlerStub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                handler = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    public static void init(Context context) {
        // Binding through the application context ties the service connection to the application
        // rather than to the caller's component.
        instance = new RongIMClient(context.getApplicationContext());
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    static void runOnMain(Runnable runnable) {
        // Each post joins the main looper's queue, so callbacks run in posting order after the
        // current main-thread work.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void run(Runnable task) {
        worker.post(task);
    }

    /**
     * Blocks until the latch opens; if interrupted it restores the interrupt flag and returns
     * whatever the holder has at that moment, which may still be its initial value.
     */
    private static Object await(CountDownLatch latch, ResultHolder holder) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return holder.value;
    }

    public void createDiscussion(String name, List<String> userIds, DiscussionCallback callback) {
        run(new CreateDiscussionTask(this, callback, name, userIds));
    }

    public void addMemberToDiscussion(String discussionId, String userId, VoidResultCallback callback) {
        run(new AddDiscussionMemberTask(this, callback, discussionId, userId));
    }

    public void clearMessagesUnreadStatus(String targetId, VoidResultCallback callback) {
        run(new ClearUnreadTask(this, callback, targetId));
    }

    public void getConversation(ConversationType type, String targetId, ObjectResultCallback<Conversation> callback) {
        run(new GetConversationTask(this, callback, type, targetId));
    }

    /**
     * Waits for the engine's answer; null when it knows no such conversation or cannot be reached.
     */
    public Conversation getConversation(ConversationType type, String targetId) {
        ResultHolder holder = new ResultHolder();
        CountDownLatch latch = new CountDownLatch(1);
        // Must not be called on the worker thread: the task would queue behind this call and the
        // latch would never open.
        getConversation(type, targetId, new ConversationLatchCallback(this, holder, latch));
        return (Conversation) await(latch, holder);
    }

    /**
     * Waits for the engine's conversations; empty when it cannot be reached.
     */
    @SuppressWarnings("unchecked")
    public List<Conversation> getConversationList() {
        ResultHolder holder = new ResultHolder();
        // Preset to an empty list so that a missing engine or a RemoteException still returns an
        // empty list rather than null.
        holder.value = new ArrayList<Conversation>();
        CountDownLatch latch = new CountDownLatch(1);
        run(() -> {
            try {
                if (handler != null) {
                    holder.value = handler.getConversationList();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Counted down after the catch, so the waiting caller wakes on RemoteException too.
            latch.countDown();
        });
        return (List<Conversation>) await(latch, holder);
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId,
                                                  ObjectResultCallback<ConversationNotificationStatus> callback) {
        run(new GetNotificationStatusTask(this, callback, type, targetId));
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  ObjectResultCallback<ConversationNotificationStatus> callback) {
        run(new SetNotificationStatusTask(this, callback, type, targetId, status));
    }

    public void isTopConversation(ConversationType type, String targetId, ObjectResultCallback<Boolean> callback) {
        run(new IsConversationTopTask(this, callback, type, targetId));
    }

    public void setConversationToTop(String targetId, boolean isTop, VoidResultCallback callback) {
        // The engine takes the top flag as an int: true becomes 1, false 0.
        run(new SetConversationTopTask(this, callback, targetId, isTop ? 1 : 0));
    }

    public void searchPublicService(SearchType searchType, String keyword, ObjectResultCallback<PublicServiceProfileList> callback) {
        run(new SearchPublicServiceTask(this, callback, keyword, searchType));
    }

    public void subscribePublicService(PublicServiceType type, String publicServiceId, VoidResultCallback callback) {
        run(new SubscribePublicServiceTask(this, callback, publicServiceId, type));
    }

    public void unsubscribePublicService(PublicServiceType type, String publicServiceId, VoidResultCallback callback) {
        run(new UnsubscribePublicServiceTask(this, callback, publicServiceId, type));
    }

    /**
     * Sends a message from the current user; the callback gets the message as the engine stored it.
     */
    public void sendMessage(ConversationType type, String targetId, MessageContent content, ObjectResultCallback<Message> callback) {
        run(new SendMessageTask(this, targetId, type, content, null, callback));
    }

    /**
     * Waits for the engine's answer; null when the message could not be sent.
     */
    public Message sendMessage(ConversationType type, String targetId, MessageContent content) {
        ResultHolder holder = new ResultHolder();
        CountDownLatch latch = new CountDownLatch(1);
        sendMessage(type, targetId, content, new MessageLatchCallback(this, holder, latch));
        return (Message) await(latch, holder);
    }

    /**
     * Stores the message, uploads the image, then sends the message with its remote uri; the
     * callback follows each step.
     */
    public void sendImageMessage(ConversationType type, String targetId, ImageMessage content, String pushContent,
                                 String pushData, MessageSendCallback callback) {
        // One holder shared by the three callbacks, so a result one step leaves in it is visible
        // to the later steps.
        ResultHolder holder = new ResultHolder();
        MessageUploadCallback upload = new PrepareMessageCallback(this, callback, pushContent, pushData,
                new SendStatusCallback(this, holder, callback), holder);
        // Control starts with this task; its answer goes to PrepareSendCallback, which is handed
        // the upload callback built above.
        run(new SendMessageTask(this, targetId, type, content, null, new PrepareSendCallback(this, holder, callback, upload)));
    }

    void sendMessage(Message message, String pushContent, String pushData, IntegerResultCallback callback,
                     ObjectResultCallback<Message> resultCallback) {
        run(new SendMessageAsyncTask(this, callback, message, pushContent, pushData, resultCallback));
    }

    void uploadMedia(Message message, MessageUploadCallback callback) {
        // Precondition: the message content must be an ImageMessage, or this cast throws on the
        // calling thread before any task is queued.
        ImageMessage image = (ImageMessage) message.getContent();
        Conversation conversation = Conversation.obtain(message.getConversationType(), message.getTargetId());
        run(new UploadImageTask(this, callback, message, conversation, image.getLocalUri(), image));
    }

    /**
     * Stores a message's sent status; the callback (may be null) gets whether the engine holds the
     * message.
     */
    public void setMessageSentStatus(int messageId, SentStatus status, ObjectResultCallback<Boolean> callback) {
        run(() -> {
            boolean stored;
            try {
                // False both without an engine and when the engine reports the status was not set;
                // the && skips the remote call when handler is null.
                stored = handler != null && handler.isStateSet(messageId, status.getValue());
            } catch (RemoteException e) {
                // A failed transaction reads as not stored rather than as an error.
                stored = false;
            }
            // The callback is optional; onSuccess still carries false, so failures never arrive
            // through handleError.
            if (callback != null) {
                callback.onSuccess(stored);
            }
        });
    }

    public enum ErrorCode {
        UNKNOWN(-1), IPC_DISCONNECT(-2);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        /** Codes without a name read as UNKNOWN. */
        public static ErrorCode fromCode(int code) {
            // Linear scan over the constants: fromCode(-2) gives IPC_DISCONNECT, fromCode(-1)
            // gives UNKNOWN by match, and fromCode(5) falls through to UNKNOWN.
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }

    public enum SearchType {
        EXACT(0), FUZZY(1);

        private final int value;

        SearchType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
