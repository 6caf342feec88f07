package cn.zensaro.biz.jobs.group;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.entity.GroupMemberEntity;
import cn.zensaro.biz.entity.group.GroupInfo2;
import cn.zensaro.biz.request.RequestQueue;
import cn.zensaro.biz.user.GroupInfoManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import server.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static cn.zensaro.biz.ImTestSupport.await;
import static cn.zensaro.biz.ImTestSupport.login;
import static cn.zensaro.biz.ImTestSupport.send;
import static cn.zensaro.biz.ImTestSupport.startIm;
import static cn.zensaro.biz.ImTestSupport.stopIm;
import static cn.zensaro.biz.ImTestSupport.userId;

/** The group and message jobs of the IM client, sent as commands on its request queue to the IM server. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    private static final AtomicLong requestIds = new AtomicLong(100);

    @Before
    public void setUp() {
        startIm("alice", "bob", "carol");
    }

    @After
    public void tearDown() {
        stopIm();
    }

    @Test
    public void groupIsCreatedAndMembersAddedAndRemoved() {
        login("alice");
        long groupId = createGroup("三号楼");
        assertNotEquals(0L, groupId);
        assertEquals("三号楼", GroupInfoManager.getInstance().getGroupInfo(groupId).getGroupName());
        Map<Long, GroupMemberEntity> members = GroupInfoManager.getInstance().getGroupMembers(groupId);
        assertEquals(GroupMemberInfo.Type.group_owner.getValue(), members.get(ClockHelper.getUserId()).getMemberType());

        List<Long> bobAndCarol = Arrays.asList(userId("bob"), userId("carol"));
        assertEquals(0, run(new AddMembers(groupId, bobAndCarol, ClockHelper.getUserId(), requestIds.incrementAndGet())));
        assertEquals(3, ImServer.get().findGroup(groupId).members.size());
        assertEquals(0, run(new RemoveMembers(groupId, Collections.singletonList(userId("bob")), ClockHelper.getUserId(), requestIds.incrementAndGet())));
        assertEquals(Arrays.asList(userId("alice"), userId("carol")), Arrays.asList(ImServer.get().findGroup(groupId).members.keySet().toArray()));
    }

    @Test
    public void groupWithoutNameIsNotCreated() {
        login("alice");
        assertEquals(0L, createGroup(" "));
        assertEquals(ImServer.INVALID_ARGUMENT, lastCode.get().intValue());
    }

    @Test
    public void sentMessageIsDeletedOnce() {
        login("alice");
        Message message = JMessageClient.createSingleTextMessage("bob", "明早九点开会");
        assertEquals(0, send(message));
        List<Long> ids = Collections.singletonList((long) message.getServerMessageId());

        assertEquals(0, run(new DeleteMessages(ids, requestIds.incrementAndGet(), ClockHelper.getUserId())));
        assertEquals(ImServer.MESSAGE_NOT_FOUND, run(new DeleteMessages(ids, requestIds.incrementAndGet(), ClockHelper.getUserId())));
        login("carol");
        assertEquals(ImServer.MESSAGE_NOT_FOUND, run(new DeleteMessages(ids, requestIds.incrementAndGet(), ClockHelper.getUserId())));
    }

    @Test
    public void onlyTheOwnerDissolvesTheGroup() {
        login("alice");
        long groupId = createGroup("保洁组");
        assertEquals(0, run(new AddMembers(groupId, Collections.singletonList(userId("bob")), ClockHelper.getUserId(), requestIds.incrementAndGet())));
        login("bob");
        assertEquals(ImServer.NO_PERMISSION, run(new DissolveGroup(groupId, requestIds.incrementAndGet(), ClockHelper.getUserId())));
        assertNotNull(ImServer.get().findGroup(groupId));

        login("alice");
        Message message = JMessageClient.createGroupTextMessage(groupId, "还在吗");
        assertEquals(0, run(new DissolveGroup(groupId, requestIds.incrementAndGet(), ClockHelper.getUserId())));
        assertNull(ImServer.get().findGroup(groupId));
        assertEquals(ImServer.GROUP_NOT_FOUND, send(message));
    }

    @Test
    public void memberListOfAnUnknownUsersConversationGetsTheServersError() {
        login("alice");
        GroupInfo2 members = new GroupInfo2(99999L, 3, new LinkedHashSet<>(Arrays.asList(userId("alice"), userId("bob"))));
        assertEquals(ImServer.USER_NOT_FOUND, run(new GroupMemberSyncCommand(ClockHelper.getUserId(), members, requestIds.incrementAndGet())));
    }

    private final AtomicReference<Integer> lastCode = new AtomicReference<>();

    /** Sends CreateGroup on the request queue; the new group's id (0 when none). */
    private long createGroup(String name) {
        AtomicLong groupId = new AtomicLong(-1);
        CreateGroup command = new CreateGroup(name, "", null, 0, 0, null, requestIds.incrementAndGet(), ClockHelper.getUserId());
        lastCode.set(await(cb -> {
            command.setCallback(new CreateGroupCallback() {
                @Override
                public void gotResult(int code, String desc, long id) {
                    groupId.set(id);
                    cb.gotResult(code, desc);
                }
            });
            RequestQueue.enqueue(command, null);
        }));
        return groupId.get();
    }

    private static int run(BaseCommand command) {
        return await(cb -> {
            command.setCallback(cb);
            RequestQueue.enqueue(command, null);
        });
    }
}
