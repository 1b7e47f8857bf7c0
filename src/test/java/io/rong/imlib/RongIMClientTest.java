/*
 * Tests RongIMClient with and without its engine service bound. clientWithEngine registers
 * EngineService's binder before init when asked, and each send's callback calls are recorded in
 * events in arrival order. An image send must report sending, full progress and sent. RongIM's
 * conversation list must reflect top flags and synced user info, and without the engine a send
 * fails with IPC_DISCONNECT.
 */
package io.rong.imlib;

import com.zenvono.cailaia.BackendTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imkit.util.ChatUtils;
import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RongIMClientTest {
    /**
     * The callback below fills this list, and the tests poll its size because callbacks may arrive
     * after the send call returns.
     */
    private final List<String> events = new ArrayList<>();

    private final MessageSendCallback callback = new MessageSendCallback() {
        public void onSending(Message message) { events.add("sending " + message.getSentStatus()); }
        public void onProgress(Message message, int progress) { events.add("progress " + progress); }
        public void onSuccess(Message message) { events.add("sent " + message.getSentStatus()); }
        public void onError(Message message, ErrorCode errorCode) { events.add("failed " + errorCode); }
        // The no-engine test expects this overload, which carries no message, rather than the one
        // above.
        public void onError(ErrorCode errorCode) { events.add("error " + errorCode); }
    };

    private RongIMClient clientWithEngine(boolean engine) {
        Application app = RuntimeEnvironment.getApplication();
        if (engine) {
            EngineService service = Robolectric.setupService(EngineService.class);
            // Registering the binder lets the bindService done by init connect to this service;
            // without it, calls fail with IPC_DISCONNECT, as the last test checks.
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, EngineService.class), service.onBind(null));
        }
        RongIMClient.init(app);
        // Running queued main-thread work lets the bind's connection callback arrive before the
        // client is used.
        shadowOf(app.getMainLooper()).idle();
        return RongIMClient.getInstance();
    }

    @Test
    public void sendsAnImageMessageThroughStoreUploadAndSendSteps() throws Exception {
        RongIMClient client = clientWithEngine(true);
        File image = File.createTempFile("photo", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ImageMessage content = new ImageMessage(Uri.fromFile(image));

        client.sendImageMessage(ConversationType.PRIVATE, "u2", content, "a photo", null, callback);
        // Waits for all three callbacks, which come back asynchronously.
        BackendTestBase.until(() -> events.size() == 3);

        assertEquals(List.of("sending SENDING", "progress 100", "sent SENT"), events);
        // The upload result is expected to hand back the local file's URI as the remote one.
        assertEquals(Uri.fromFile(image), content.getRemoteUri());
        assertEquals("u2", client.getConversation(ConversationType.PRIVATE, "u2").getTargetId());
    }

    /** RongIM's list, which ChatUtils reads, holds the engine's conversations, the top one first. */
    @Test
    public void chatUtilsReadTheEngineConversationsThroughRongIM() {
        RongIMClient client = clientWithEngine(true);
        for (String target : List.of("u1", "u2", "u3")) {
            client.sendMessage(ConversationType.PRIVATE, target, new ImageMessage(Uri.parse("file:///photo.jpg")));
        }
        // u2 is made top after all three conversations exist, so only its flag changes.
        client.setConversationToTop("u2", true, null);
        assertEquals(3, RongIM.getInstance().getConversationList().size());
        assertTrue(ChatUtils.isTopConversation("u2", ConversationType.PRIVATE));
        assertFalse(ChatUtils.isTopConversation("u3", ConversationType.PRIVATE));

        UserInfo ann = new UserInfo("u3", "Ann", null);
        // Syncing Ann must attach her UserInfo to u3's entry in the same list that the client's
        // conversations fill.
        ChatUtils.syncUserInfo(RongIM.getInstance(), ann);
        assertEquals(ann, RongIM.getInstance().getConversationList().stream()
                .filter(entry -> entry.getTargetId().equals("u3")).findFirst().get().getUserInfo());
    }

    @Test
    public void withoutTheEngineACallFailsWithIpcDisconnect() throws Exception {
        RongIMClient client = clientWithEngine(false);
        client.sendImageMessage(ConversationType.PRIVATE, "u2", new ImageMessage(Uri.parse("file:///none")), null, null, callback);
        BackendTestBase.until(() -> !events.isEmpty());
        assertEquals(List.of("error IPC_DISCONNECT"), events);
        // The failed send created no conversation.
        assertNull(client.getConversation(ConversationType.PRIVATE, "u2"));
    }
}
