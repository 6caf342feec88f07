package cn.zensaro.biz.request;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import server.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages sent through the request dispatcher: JMessageClient → RequestDispatcher → its commands → the IM server. */
@RunWith(RobolectricTestRunner.class)
public class RequestDispatcherTest {

    /** Collects the messages the receiver hears. */
    public static class Receiver {
        final List<Message> messages = new ArrayList<>();

        public void onEventMainThread(MessageEvent event) {
            messages.add(event.getMessage());
        }

        public void onEventMainThread(OfflineMessageEvent event) {
            messages.addAll(event.getOfflineMessageList());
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
    public void textMessageSentThroughTheDispatcherReachesTheReceiver() {
        login("bob");
        Message message = JMessageClient.createSingleTextMessage("alice", "三号楼明早停电");
        assertEquals(0, send(message));
        assertEquals(MessageStatus.send_success, message.getStatus());
        assertNotEquals(0L, (long) message.getServerMessageId());
        idleUntil(() -> RequestDispatcher.pendingRequests.isEmpty());
        assertTrue(RequestDispatcher.pendingRequests.isEmpty());

        login("alice");
        idleUntil(() -> !receiver.messages.isEmpty());
        assertEquals(1, receiver.messages.size());
        Message received = receiver.messages.get(0);
        assertEquals("三号楼明早停电", ((TextContent) received.getContent()).getText());
        assertEquals("bob", received.getFromUser().getUserName());
        assertEquals((long) message.getServerMessageId(), (long) received.getServerMessageId());
    }

    @Test
    public void messageSentAfterLogoutFailsAsNotLoggedIn() {
        login("bob");
        Message message = JMessageClient.createSingleTextMessage("alice", "收到请回复");
        JMessageClient.logout();
        assertEquals(871300, send(message));

        login("alice");
        idleUntil(() -> !receiver.messages.isEmpty());
        assertTrue(receiver.messages.isEmpty());
    }

    @Test
    public void groupMessageFromNonMemberIsRefused() {
        login("alice");
        AtomicReference<Long> groupId = new AtomicReference<>();
        assertEquals(0, await(cb -> JMessageClient.createGroup("保洁组", "", new CreateGroupCallback() {
            @Override
            public void gotResult(int code, String desc, long id) {
                groupId.set(id);
                cb.gotResult(code, desc);
            }
        })));
        login("bob");
        Message message = JMessageClient.createGroupTextMessage(groupId.get(), "我也要加入");
        assertEquals(ImServer.NOT_GROUP_MEMBER, send(message));
        assertEquals(MessageStatus.send_fail, message.getStatus());
    }

    private int send(Message message) {
        return await(cb -> {
            message.setOnSendCompleteCallback(cb);
            JMessageClient.sendMessage(message);
        });
    }

    private void login(String name) {
        assertEquals(0, await(cb -> JMessageClient.login(name, "pw", cb)));
    }

    private interface Call {
        void start(BasicCallback callback);
    }

    private interface Condition {
        boolean holds();
    }

    /** Starts the call and runs the main looper until its callback has the result code. */
    private static int await(Call call) {
        AtomicReference<Integer> code = new AtomicReference<>();
        call.start(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                code.set(responseCode);
            }
        });
        idleUntil(() -> code.get() != null);
        assertNotNull("no result", code.get());
        return code.get();
    }

    private static void idleUntil(Condition condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
