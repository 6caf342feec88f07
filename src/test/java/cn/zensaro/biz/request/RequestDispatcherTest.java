package cn.zensaro.biz.request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import server.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static cn.zensaro.biz.ImTestSupport.createGroup;
import static cn.zensaro.biz.ImTestSupport.idleUntil;
import static cn.zensaro.biz.ImTestSupport.login;
import static cn.zensaro.biz.ImTestSupport.send;
import static cn.zensaro.biz.ImTestSupport.startImWith;
import static cn.zensaro.biz.ImTestSupport.stopIm;

/** Messages sent through the request dispatcher: JMessageClient → RequestDispatcher → its commands → the IM server. */
@RunWith(RobolectricTestRunner.class)
public class RequestDispatcherTest {

    /** Collects the messages the receiver hears. */
    public static class Receiver {
        /**
         * Both event handlers feed the same list, so a message is counted whether it arrives live
         * or in an offline batch.
         */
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
        // The receiver is handed over before any user logs in, so nothing delivered on a login is
        // missed.
        startImWith(receiver, "alice", "bob");
    }

    @After
    public void tearDown() {
        stopIm(receiver);
    }

    @Test
    public void textMessageSentThroughTheDispatcherReachesTheReceiver() {
        login("bob");
        Message message = JMessageClient.createSingleTextMessage("alice", "三号楼明早停电");
        // 0 is success. By the time send returns, the status and a non-zero server id must both be
        // set.
        assertEquals(0, send(message));
        assertEquals(MessageStatus.send_success, message.getStatus());
        assertNotEquals(0L, (long) message.getServerMessageId());
        // The pending set must drain once the server has answered. An entry left behind means a
        // request never completed.
        idleUntil(() -> RequestDispatcher.pendingRequests.isEmpty());
        assertTrue(RequestDispatcher.pendingRequests.isEmpty());

        login("alice");
        // The recipient was offline when the message was sent, so it arrives on the recipient's
        // login.
        idleUntil(() -> !receiver.messages.isEmpty());
        assertEquals(1, receiver.messages.size());
        Message received = receiver.messages.get(0);
        assertEquals("三号楼明早停电", ((TextContent) received.getContent()).getText());
        assertEquals("bob", received.getFromUser().getUserName());
        // Sender and recipient must see the same server id for the one message.
        assertEquals((long) message.getServerMessageId(), (long) received.getServerMessageId());
    }

    @Test
    public void messageSentAfterLogoutFailsAsNotLoggedIn() {
        login("bob");
        Message message = JMessageClient.createSingleTextMessage("alice", "收到请回复");
        JMessageClient.logout();
        // Sending after logout returns this error code instead of 0, and the recipient then gets
        // nothing.
        assertEquals(871300, send(message));

        login("alice");
        idleUntil(() -> !receiver.messages.isEmpty());
        assertTrue(receiver.messages.isEmpty());
    }

    @Test
    public void groupMessageFromNonMemberIsRefused() {
        login("alice");
        long groupId = createGroup("保洁组", "");
        login("bob");
        Message message = JMessageClient.createGroupTextMessage(groupId, "我也要加入");
        // The second user was never added to the group, so the server refuses the send and the
        // local status turns to send_fail.
        assertEquals(ImServer.NOT_GROUP_MEMBER, send(message));
        assertEquals(MessageStatus.send_fail, message.getStatus());
    }
}
