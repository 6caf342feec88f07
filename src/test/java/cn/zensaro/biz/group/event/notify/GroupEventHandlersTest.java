package cn.zensaro.biz.group.event.notify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.EventNotificationContent.EventNotificationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.jobs.proto.GroupMemberProto;
import cn.zensaro.biz.request.protocol.SyncProtocol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.im.ImEvents;
import server.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.zensaro.biz.ImTestSupport.idle;
import static cn.zensaro.biz.ImTestSupport.idleFor;
import static cn.zensaro.biz.ImTestSupport.login;
import static cn.zensaro.biz.ImTestSupport.startIm;
import static cn.zensaro.biz.ImTestSupport.stopIm;

/**
 * Group events reach the members' clients: the server pushes them, the client's handlers turn
 * them into the group conversation's notice and a message event.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupEventHandlersTest {

    /** Collects the message events the client posts to its receivers. */
    public static class Receiver {
        final List<Message> messages = Collections.synchronizedList(new ArrayList<Message>());

        public void onEvent(MessageEvent event) {
            messages.add(event.getMessage());
        }
    }

    private final Receiver receiver = new Receiver();
    private ImServer server;
    private String aliceSession;
    private long groupId;

    @Before
    public void setUp() {
        // startIm returns the server, kept for direct packets and lookups.
        server = startIm("alice", "bob", "carol");
        // alice, on her own device, makes the group and adds bob and carol
        aliceSession = server.login("alice", "pw", new int[1]);
        groupId = server.createGroup(aliceSession, "三号楼", "保洁组");
        // The members are added through the server's handler with alice's server session, so
        // carol's client only learns of it by push.
        assertEquals(0, server.handle(new Packet(131, 1, 1L, aliceSession, GroupMemberProto.AddMembersRequest.newBuilder()
                .setGroupId(groupId).addAllUserIds(Arrays.asList(id("bob"), id("carol"))).build())).status.getCode());
        // Registered before carol logs in, so the events from her log-in sync are caught too.
        JMessageClient.registerEventReceiver(receiver);
        login("carol");
        // Up to 5 s for carol's client to hold the group conversation and its member-added notice.
        // Each test then waits for a later notice.
        long end = System.currentTimeMillis() + 5000;
        while (JMessageClient.getGroupConversation(groupId) == null || notices(EventNotificationType.group_member_added) == 0) {
            assertTrue("no group_member_added notice", System.currentTimeMillis() < end);
            idle();
        }
    }

    @After
    public void tearDown() {
        stopIm(receiver);
    }

    @Test
    public void memberRemovedReachesTheOtherMembers() {
        assertEquals(0, server.handle(new Packet(133, 1, 2L, aliceSession, GroupMemberProto.RemoveMembersRequest.newBuilder()
                .setGroupId(groupId).addAllUserIds(Collections.singletonList(id("bob"))).build())).status.getCode());

        // The operator is alice, and the names must match the removed ids.
        EventNotificationContent notice = awaitNotice(EventNotificationType.group_member_removed);
        assertEquals(Collections.singletonList(id("bob")), notice.getUserIds());
        assertEquals(id("alice"), notice.getOperatorId());
        assertEquals(Collections.singletonList("bob"), notice.getUserNames());
    }

    @Test
    public void memberWhoLeavesReachesTheOtherMembers() {
        // bob leaves on his own, so he is both the user and the operator.
        assertEquals(0, ImEvents.exitGroup(server, server.findUser("bob"), groupId).getCode());

        EventNotificationContent notice = awaitNotice(EventNotificationType.group_member_exit);
        assertEquals(Collections.singletonList(id("bob")), notice.getUserIds());
        assertEquals(id("bob"), notice.getOperatorId());
    }

    @Test
    public void ownerChangeReachesTheMembers() {
        assertEquals(0, ImEvents.changeOwner(server, server.findUser("alice"), groupId, id("carol")).getCode());

        EventNotificationContent notice = awaitNotice(EventNotificationType.group_owner_changed);
        assertEquals(Collections.singletonList(id("carol")), notice.getUserIds());
        assertEquals(id("alice"), notice.getOperatorId());
    }

    @Test
    public void keeperSetReachesTheMembers() {
        // Setting carol's role gives a keeper-added notice naming her.
        assertEquals(0, server.handle(new Packet(136, 1, 3L, aliceSession, GroupMemberProto.UpdateMemberRolesRequest.newBuilder()
                .setGroupId(groupId).addAllUserIds(Collections.singletonList(id("carol"))).build())).status.getCode());

        EventNotificationContent notice = awaitNotice(EventNotificationType.group_keeper_added);
        assertEquals(Collections.singletonList(id("carol")), notice.getUserIds());
    }

    @Test
    public void eventHandledOnceWhenPushedTwice() {
        // The same SyncItem, event id included, is handled twice straight through the handler
        // factory.
        SyncProtocol.SyncItem event = removal(id("bob"));
        EventHandlerFactory.create(event).execute2();
        awaitNotice(EventNotificationType.group_member_removed);
        EventHandlerFactory.create(event).execute2();
        // Gives a second notice time to show before counting; exactly one must be there.
        idleFor(300);

        assertEquals(1, notices(EventNotificationType.group_member_removed));
    }

    @Test
    public void eventOfUnknownUserLeavesNoNotice() {
        // 424242 is made in no setup, so a removal of that id must leave no notice.
        EventHandlerFactory.create(removal(424242L)).execute2();
        idleFor(300);

        assertEquals(0, notices(EventNotificationType.group_member_removed));
    }

    /**
     * A member-removed sync item from alice on this group. The event id is fixed at 99, and the
     * create time is 60000 ms (one minute) ahead of now.
     */
    private SyncProtocol.SyncItem removal(long userId) {
        return SyncProtocol.SyncItem.newBuilder().setEventId(99L).setEventType(ImEvents.MEMBERS_REMOVED)
                .setFromUid(id("alice")).setGid(groupId).addAllMemberUids(Collections.singletonList(userId))
                .setCTime(System.currentTimeMillis() + 60000).build();
    }

    private long id(String name) {
        return server.findUser(name).id;
    }

    /**
     * Counts the stored notices of one type in the group conversation. setUp has made sure that
     * conversation exists.
     */
    private int notices(EventNotificationType type) {
        int count = 0;
        Conversation conversation = JMessageClient.getGroupConversation(groupId);
        for (Message message : conversation.getAllMessage()) {
            if (message.getContent() instanceof EventNotificationContent
                    && ((EventNotificationContent) message.getContent()).getEventNotificationType() == type) {
                count++;
            }
        }
        return count;
    }

    /** Waits for the message event of a notice of the type in the group's conversation; its content. */
    private EventNotificationContent awaitNotice(EventNotificationType type) {
        // 5 s deadline, then AssertionError naming the type.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Iterating a synchronized list needs its lock held, or an add during the loop can
            // break it.
            synchronized (receiver.messages) {
                // The first match wins. Notices from setUp are in the list too, so only types not
                // seen there are waited for.
                for (Message message : receiver.messages) {
                    if (message.getContent() instanceof EventNotificationContent
                            && ((EventNotificationContent) message.getContent()).getEventNotificationType() == type) {
                        // The notice must target this group and also be stored in its
                        // conversation.
                        assertEquals(String.valueOf(groupId), message.getTargetID());
                        assertTrue(JMessageClient.getGroupConversation(groupId).getAllMessage().contains(message));
                        return (EventNotificationContent) message.getContent();
                    }
                }
            }
            idle();
        }
        throw new AssertionError("no " + type + " notice");
    }
}
