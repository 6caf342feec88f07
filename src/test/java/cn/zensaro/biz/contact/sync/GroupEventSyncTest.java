package cn.zensaro.biz.contact.sync;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.GroupMemNicknameChangedEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.im.ImEvents;
import server.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.zensaro.biz.ImTestSupport.await;
import static cn.zensaro.biz.ImTestSupport.createGroup;
import static cn.zensaro.biz.ImTestSupport.idleUntil;
import static cn.zensaro.biz.ImTestSupport.login;
import static cn.zensaro.biz.ImTestSupport.startImWith;
import static cn.zensaro.biz.ImTestSupport.stopIm;

/** A group's events that came while a member was away reach the member's client on log-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupEventSyncTest {

    /**
     * A synchronized list, since the test thread reads it while event delivery adds to it.
     */
    public static class Receiver {
        final List<GroupMemNicknameChangedEvent> nicknames = Collections.synchronizedList(new ArrayList<GroupMemNicknameChangedEvent>());

        public void onEventMainThread(GroupMemNicknameChangedEvent event) {
            nicknames.add(event);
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
    public void nicknameSetWhileAwayIsHeardOnLogIn() {
        login("alice");
        long groupId = createGroup("二号楼", "");
        assertEquals(0, await(cb -> JMessageClient.addGroupMembers(groupId, Arrays.asList("bob"), cb)));
        // alice logs out so the next log-in is bob's. The nickname is then set on the server
        // directly, while no client of bob's is on.
        JMessageClient.logout();
        ImServer server = ImServer.get();
        long bob = server.findUser("bob").id;
        assertEquals(0, ImEvents.setNickname(server, server.findUser("alice"), groupId, bob, "保安小王").getCode());

        login("bob");
        // Waits for the first event only. The size check after it then catches a second delivery
        // of the same change.
        idleUntil(() -> !receiver.nicknames.isEmpty());
        assertEquals(1, receiver.nicknames.size());
        GroupMemNicknameChangedEvent.ChangeEntity change = receiver.nicknames.get(0).getChangeEntities().get(0);
        assertEquals(groupId, receiver.nicknames.get(0).getGroupID());
        assertEquals(Collections.singletonList(bob), change.getToUids());
        assertEquals("保安小王", change.getNickname());
        // The sync on log-in also gives bob's client the group conversation.
        assertTrue(JMessageClient.getGroupConversation(groupId) != null);
    }
}
