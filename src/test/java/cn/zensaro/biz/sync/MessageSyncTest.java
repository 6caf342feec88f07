package cn.zensaro.biz.sync;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.sync.client.SyncClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.im.ImServer;
import server.im.ImSync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sync on log-in: what was sent to a user while away reaches the client when the user logs in. */
@RunWith(RobolectricTestRunner.class)
public class MessageSyncTest {

    public static class Receiver {
        final List<OfflineMessageEvent> offline = Collections.synchronizedList(new ArrayList<OfflineMessageEvent>());

        public void onEventMainThread(OfflineMessageEvent event) {
            offline.add(event);
        }
    }

    private final Receiver receiver = new Receiver();

    @Before
    public void setUp() {
        ImServer.reset();
        JMessageClient.init(RuntimeEnvironment.getApplication());
        JMessageClient.registerEventReceiver(receiver);
        for (String name : Arrays.asList("alice", "bob")) {
            assertEquals(0, await(cb -> JMessageClient.register(name, "pw", cb)));
        }
    }

    @After
    public void tearDown() {
        JMessageClient.unRegisterEventReceiver(receiver);
        JMessageClient.logout();
    }

    @Test
    public void messagesSentWhileAwayReachTheClientOnLogIn() {
        login("bob");
        AtomicReference<Long> groupId = new AtomicReference<>();
        assertEquals(0, await(cb -> JMessageClient.createGroup("物业群", "", new CreateGroupCallback() {
            @Override
            public void gotResult(int code, String desc, long id) {
                groupId.set(id);
                cb.gotResult(code, desc);
            }
        })));
        assertEquals(0, await(cb -> JMessageClient.addGroupMembers(groupId.get(), Arrays.asList("alice"), cb)));
        // single and group messages reach the client on connect: the chat sync can't read their
        // conversations' keys (its separator is one of the blank encoded strings)
        int count = ImSync.PAGE_SIZE + 5;
        for (int i = 0; i < count; i++) {
            send(JMessageClient.createSingleTextMessage("alice", "报修" + i));
        }
        send(JMessageClient.createGroupTextMessage(groupId.get(), "明天检查消防"));

        login("alice");
        idle();
        Conversation withBob = JMessageClient.getSingleConversation("bob");
        assertNotNull(withBob);
        List<Message> messages = withBob.getAllMessage();
        assertEquals(count, messages.size());
        for (int i = 0; i < count; i++) {
            assertEquals("报修" + i, ((TextContent) messages.get(i).getContent()).getText());
            assertEquals(MessageDirect.receive, messages.get(i).getDirect());
        }
        assertEquals(count, withBob.getUnReadMsgCnt());
        Conversation group = JMessageClient.getGroupConversation(groupId.get());
        assertNotNull(group);
        List<String> texts = new ArrayList<>();
        boolean added = false;
        for (Message message : group.getAllMessage()) {
            if (message.getContent() instanceof TextContent) {
                texts.add(((TextContent) message.getContent()).getText());
            } else if (message.getContent() instanceof EventNotificationContent) {
                added |= ((EventNotificationContent) message.getContent()).getEventNotificationType()
                        == EventNotificationContent.EventNotificationType.group_member_added;
            }
        }
        assertEquals(Arrays.asList("明天检查消防"), texts);
        assertTrue(added);
        boolean singleEvent = false;
        for (OfflineMessageEvent event : receiver.offline) {
            singleEvent |= event.getConversation() == withBob && event.getOfflineMessageList().size() == count;
        }
        assertTrue(singleEvent);
        // the next sync has nothing left to bring
        int events = receiver.offline.size();
        assertEquals(0, await(cb -> SyncClient.sync(cb)));
        idle();
        assertEquals(events, receiver.offline.size());
        assertEquals(count, withBob.getAllMessage().size());
    }

    @Test
    public void syncWithoutConnectionFails() {
        assertEquals(SyncClient.NOT_LOGGED_IN, SyncClient.sync());
    }

    private static void send(Message message) {
        assertEquals(0, await(cb -> {
            message.setOnSendCompleteCallback(cb);
            JMessageClient.sendMessage(message);
        }));
    }

    private static void login(String name) {
        assertEquals(0, await(cb -> JMessageClient.login(name, "pw", cb)));
    }

    private interface Call {
        void start(BasicCallback callback);
    }

    private static int await(Call call) {
        AtomicReference<Integer> code = new AtomicReference<>();
        call.start(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                code.set(responseCode);
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (code.get() == null && System.currentTimeMillis() < end) {
            idle();
        }
        assertNotNull("no result", code.get());
        return code.get();
    }

    private static void idle() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
