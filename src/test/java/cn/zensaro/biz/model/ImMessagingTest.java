package cn.zensaro.biz.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.zensaro.biz.ImTestSupport.await;
import static cn.zensaro.biz.ImTestSupport.createGroup;
import static cn.zensaro.biz.ImTestSupport.idle;
import static cn.zensaro.biz.ImTestSupport.idleUntil;
import static cn.zensaro.biz.ImTestSupport.login;
import static cn.zensaro.biz.ImTestSupport.send;
import static cn.zensaro.biz.ImTestSupport.startImWith;
import static cn.zensaro.biz.ImTestSupport.stopIm;

/** The IM client's jobs: a text message sent and received, a group and its members, a message retracted and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ImMessagingTest {

    /** Collects the offline-message events the client posts to its receivers. */
    public static class Receiver {
        final List<OfflineMessageEvent> offline = new ArrayList<>();
        final List<LoginStateChangeEvent> loginStates = new ArrayList<>();

        public void onEventMainThread(OfflineMessageEvent event) {
            offline.add(event);
        }

        /**
         * Login-state events go into this receiver as well, read by the session test.
         */
        public void onEventMainThread(LoginStateChangeEvent event) {
            loginStates.add(event);
        }
    }

    private final Receiver receiver = new Receiver();

    @Before
    public void setUp() {
        startImWith(receiver, "alice", "bob", "carol");
    }

    @After
    public void tearDown() {
        stopIm(receiver);
    }

    @Test
    public void textMessageSentByOneUserReachesTheOther() {
        login("bob");
        Message message = JMessageClient.createSingleTextMessage("alice", "今晚停水");
        assertEquals(0, send(message));
        assertEquals(MessageStatus.send_success, message.getStatus());
        // A successful send must also have a server message id.
        assertNotEquals(0L, (long) message.getServerMessageId());

        login("alice");
        idle();
        // One message sent while alice was away gives one offline-message event and one unread
        // message.
        assertEquals(1, receiver.offline.size());
        Conversation withBob = JMessageClient.getSingleConversation("bob");
        assertEquals(1, withBob.getUnReadMsgCnt());
        Message received = withBob.getLatestMessage();
        assertEquals("今晚停水", ((TextContent) received.getContent()).getText());
        assertEquals("bob", received.getFromUser().getUserName());
    }

    @Test
    public void groupIsCreatedAndMembersAddedAndRemoved() {
        login("alice");
        long groupId = createGroup("三号楼", "保洁组");
        assertEquals(0, await(cb -> JMessageClient.addGroupMembers(groupId, Arrays.asList("bob", "carol"), cb)));
        // 3: the owner plus the two added.
        assertEquals(3, groupInfo(groupId).getGroupMemberInfos().size());

        assertEquals(0, await(cb -> JMessageClient.removeGroupMembers(groupId, Arrays.asList("bob"), cb)));
        GroupInfo info = groupInfo(groupId);
        assertEquals(2, info.getGroupMemberInfos().size());
        // After the removal bob is no member and alice is still the owner.
        assertEquals(null, info.getGroupMember("bob", null));
        assertEquals("alice", info.getGroupOwner());

        // carol logs in after both changes, and her group conversation must get both notices in
        // order.
        login("carol");
        List<Message> events = groupMessages(groupId, 2);
        assertEquals(2, events.size());
        EventNotificationContent added = (EventNotificationContent) events.get(0).getContent();
        assertEquals(EventNotificationContent.EventNotificationType.group_member_added, added.getEventNotificationType());
        // Names in the order they were added.
        assertEquals(Arrays.asList("bob", "carol"), added.getUserNames());
        assertEquals(EventNotificationContent.EventNotificationType.group_member_removed,
                ((EventNotificationContent) events.get(1).getContent()).getEventNotificationType());
    }

    @Test
    public void memberWhoIsNotOwnerCannotRemoveOthers() {
        login("alice");
        long groupId = createGroup("三号楼", "");
        await(cb -> JMessageClient.addGroupMembers(groupId, Arrays.asList("bob", "carol"), cb));
        login("bob");
        // bob is not the owner, so the removal is refused and the group keeps all 3.
        assertEquals(ImServer.NO_PERMISSION, await(cb -> JMessageClient.removeGroupMembers(groupId, Arrays.asList("carol"), cb)));
        assertEquals(3, groupInfo(groupId).getGroupMemberInfos().size());
    }

    @Test
    public void sentMessageIsRetractedThenDeleted() {
        login("bob");
        Message message = JMessageClient.createSingleTextMessage("alice", "发错了");
        // The send result is not checked here; the test is about retract and delete.
        send(message);
        Conversation conversation = JMessageClient.getSingleConversation("alice");

        // Retracting turns the same Message object's content into a message_retract prompt.
        assertEquals(0, await(cb -> conversation.retractMessage(message, cb)));
        assertTrue(message.getContent() instanceof PromptContent);
        assertEquals(PromptContent.PromptType.message_retract, ((PromptContent) message.getContent()).getPromptType());

        assertTrue(conversation.deleteMessage(message.getId()));
        // Deleting the only message leaves the conversation empty.
        assertEquals(0, conversation.getAllMessage().size());
    }

    @Test
    public void loginOfTheSameUserElsewhereEndsThisSession() {
        login("alice");
        // A server-side log-in of alice, as from another device. Her client must get one state
        // event carrying her info, and have no own info after it.
        ImServer.get().login("alice", "pw", new int[1]);
        idleUntil(() -> !receiver.loginStates.isEmpty());
        assertEquals(1, receiver.loginStates.size());
        assertEquals(0, receiver.loginStates.get(0).getReason().ordinal());
        assertEquals("alice", receiver.loginStates.get(0).getMyInfo().getUserName());
        assertEquals(null, JMessageClient.getMyInfo());
    }

    private GroupInfo groupInfo(long groupId) {
        AtomicReference<GroupInfo> info = new AtomicReference<>();
        assertEquals(0, await(cb -> JMessageClient.getGroupInfo(groupId, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int code, String desc, GroupInfo groupInfo) {
                info.set(groupInfo);
                cb.gotResult(code, desc);
            }
        })));
        // Code 0 alone is not enough: the info must also have been delivered.
        assertNotNull(info.get());
        return info.get();
    }

    /** The group conversation's messages once it holds that many (group events reach the client on their own), at most after 5 s. */
    private static List<Message> groupMessages(long groupId, int count) {
        long end = System.currentTimeMillis() + 5000;
        // Looked up again each pass, since the conversation may only appear once the first event
        // lands. On timeout it may hold fewer than count, which callers assert.
        Conversation conversation = JMessageClient.getGroupConversation(groupId);
        while ((conversation == null || conversation.getAllMessage().size() < count) && System.currentTimeMillis() < end) {
            idle();
            conversation = JMessageClient.getGroupConversation(groupId);
        }
        assertNotNull("no group conversation", conversation);
        return conversation.getAllMessage();
    }
}
