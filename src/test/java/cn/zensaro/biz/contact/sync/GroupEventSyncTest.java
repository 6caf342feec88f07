package cn.zensaro.biz.contact.sync;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.event.GroupMemNicknameChangedEvent;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.zensaro.biz.dao.GroupMemberDao;
import cn.zensaro.biz.entity.GroupMemberEntry;
import cn.zensaro.biz.httptask.task.GetGroupMembersTask;
import cn.zensaro.biz.request.protocol.SyncProtocol.SyncItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
        JMessageClient.logout();
        ImServer server = ImServer.get();
        long bob = server.findUser("bob").id;
        assertEquals(0, ImEvents.setNickname(server, server.findUser("alice"), groupId, bob, "保安小王").getCode());

        login("bob");
        idleUntil(() -> !receiver.nicknames.isEmpty());
        assertEquals(1, receiver.nicknames.size());
        GroupMemNicknameChangedEvent.ChangeEntity change = receiver.nicknames.get(0).getChangeEntities().get(0);
        assertEquals(groupId, receiver.nicknames.get(0).getGroupID());
        assertEquals(Collections.singletonList(bob), change.getToUids());
        assertEquals("保安小王", change.getNickname());
        assertTrue(JMessageClient.getGroupConversation(groupId) != null);
    }

    @Test
    public void nicknamesSetAtTheSameMomentAreBothKept() {
        login("alice");
        long groupId = createGroup("二号楼", "");
        assertEquals(0, await(cb -> JMessageClient.addGroupMembers(groupId, Arrays.asList("bob"), cb)));
        ImServer server = ImServer.get();
        long alice = server.findUser("alice").id;
        long bob = server.findUser("bob").id;
        assertEquals(0, await(cb -> new GetGroupMembersTask(groupId, new RequestCallback<List<GroupMemberInfo>>() {
            @Override
            public void gotResult(int responseCode, String responseMessage, List<GroupMemberInfo> members) {
                cb.gotResult(responseCode, responseMessage);
            }
        }, false).execute()));
        long now = System.currentTimeMillis();
        List<SyncItem> events = Arrays.asList(nicknameEvent(groupId, alice, 1L, now, alice, "物业小李"),
                nicknameEvent(groupId, alice, 2L, now, bob, "保安小王"));

        assertEquals(0, await(cb -> new GroupEventSyncer().process("group_" + groupId, events, 0, cb)));
        Map<Long, GroupMemberEntry> members = GroupMemberDao.getGroupMembers(groupId);
        assertEquals("物业小李", members.get(alice).getNickname());
        assertEquals("保安小王", members.get(bob).getNickname());
    }

    private static SyncItem nicknameEvent(long groupId, long fromUid, long eventId, long time, long memberId, String nickname) {
        return SyncItem.newBuilder().setEventId(eventId).setEventType(ImEvents.NICKNAME_CHANGED).setFromUid(fromUid)
                .setGid(groupId).addAllMemberUids(Collections.singletonList(memberId)).setCTime(time)
                .setPayload("{\"nickname\":\"" + nickname + "\"}").build();
    }
}
