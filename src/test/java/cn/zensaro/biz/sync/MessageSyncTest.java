package cn.zensaro.biz.sync;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.zensaro.biz.sync.client.SyncClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.im.ImSync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.zensaro.biz.ImTestSupport.await;
import static cn.zensaro.biz.ImTestSupport.createGroup;
import static cn.zensaro.biz.ImTestSupport.idle;
import static cn.zensaro.biz.ImTestSupport.login;
import static cn.zensaro.biz.ImTestSupport.send;
import static cn.zensaro.biz.ImTestSupport.startImWith;
import static cn.zensaro.biz.ImTestSupport.stopIm;

/** The sync on log-in: what was sent to a user while away reaches the client when the user logs in. */
@RunWith(RobolectricTestRunner.class)
public class MessageSyncTest {

    public static class Receiver {
        /**
         * Each event covers one conversation. Every event is kept so the test can count them again
         * after a second sync.
         */
        final List<OfflineMessageEvent> offline = Collections.synchronizedList(new ArrayList<OfflineMessageEvent>());

        public void onEventMainThread(OfflineMessageEvent event) {
            offline.add(event);
        }
    }

    private final Receiver receiver = new Receiver();

    @Before
    public void setUp() {
        startImWith(receiver, "alice", "bob");
    }

    @After
    public void tearDown() {
        stopIm(receiver);
    }

    @Test
    public void messagesSentWhileAwayReachTheClientOnLogIn() {
        login("bob");
        long groupId = createGroup("物业群", "");
        // Adding the other user also puts a member-added notice into the group conversation.
        assertEquals(0, await(cb -> JMessageClient.addGroupMembers(groupId, Arrays.asList("alice"), cb)));
        // single and group messages reach the client on connect: the chat sync can't read their
        // conversations' keys (its separator is one of the blank encoded strings)
        int count = ImSync.PAGE_SIZE + 5;
        // PAGE_SIZE + 5 messages push the sync past its first page, so paging must carry on and
        // keep the send order.
        for (int i = 0; i < count; i++) {
            assertEquals(0, send(JMessageClient.createSingleTextMessage("alice", "报修" + i)));
        }
        assertEquals(0, send(JMessageClient.createGroupTextMessage(groupId, "明天检查消防")));

        login("alice");
        idle();
        Conversation withBob = JMessageClient.getSingleConversation("bob");
        assertNotNull(withBob);
        List<Message> messages = withBob.getAllMessage();
        // All messages arrive in send order as received ones. Each text ends in its own index, so
        // the last one ends in PAGE_SIZE + 4.
        assertEquals(count, messages.size());
        for (int i = 0; i < count; i++) {
            assertEquals("报修" + i, ((TextContent) messages.get(i).getContent()).getText());
            assertEquals(MessageDirect.receive, messages.get(i).getDirect());
        }
        // Every synced message counts as unread, since the conversation has not been opened.
        assertEquals(count, withBob.getUnReadMsgCnt());
        Conversation group = JMessageClient.getGroupConversation(groupId);
        assertNotNull(group);
        List<String> texts = new ArrayList<>();
        boolean added = false;
        // The group holds the one text plus the member-added notice. Any other content type is
        // ignored.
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
            // The event must refer to the same conversation object fetched above. One event must
            // hold all count messages, not one event per page.
            singleEvent |= event.getConversation() == withBob && event.getOfflineMessageList().size() == count;
        }
        assertTrue(singleEvent);
        // the next sync has nothing left to bring
        int events = receiver.offline.size();
        // A second sync must neither raise a new event nor store any message twice.
        assertEquals(0, await(cb -> SyncClient.sync(cb)));
        idle();
        assertEquals(events, receiver.offline.size());
        assertEquals(count, withBob.getAllMessage().size());
    }

    @Test
    public void syncWithoutConnectionFails() {
        // Without a login the sync returns NOT_LOGGED_IN.
        assertEquals(SyncClient.NOT_LOGGED_IN, SyncClient.sync());
    }
}
