package cn.zensaro.biz.contact.sync;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.ContentValues;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.dao.ContactDao;
import cn.zensaro.biz.db.UserDbHelper;
import cn.zensaro.biz.httptask.task.GetBlockedGroupsTask;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.GetNoDisturbListTask;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.request.RequestQueue;
import cn.zensaro.biz.request.protocol.SyncProtocol.SyncItem;
import cn.zensaro.biz.user.UserInfoCache;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import server.im.ImServer;
import server.im.ImSync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.zensaro.biz.ImTestSupport.await;
import static cn.zensaro.biz.ImTestSupport.createGroup;
import static cn.zensaro.biz.ImTestSupport.idleFor;
import static cn.zensaro.biz.ImTestSupport.idleUntil;
import static cn.zensaro.biz.ImTestSupport.login;
import static cn.zensaro.biz.ImTestSupport.startIm;
import static cn.zensaro.biz.ImTestSupport.stopIm;
import static cn.zensaro.biz.ImTestSupport.userId;
import static cn.zensaro.biz.ImTestSupport.waitFor;

/** The contact lists a user's client keeps: synced on log-in with what changed on the server while away. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncTest {
    private long alice;
    private long bob;
    private long carol;

    @Before
    public void setUp() {
        startIm("alice", "bob", "carol");
        alice = userId("alice");
        bob = userId("bob");
        carol = userId("carol");
    }

    @After
    public void tearDown() {
        stopIm();
    }

    @Test
    public void contactListsChangedWhileAwayAreSyncedOnLogIn() {
        // carol adds alice as a friend, alice blocks bob on another device, while alice is away
        ImSync.addFriend(ImServer.get(), carol, alice);
        ImSync.addToBlacklist(ImServer.get(), alice, bob);

        login("alice");
        waitFor(() -> {
            UserEntry blocked = UserInfoCache.getInstance().getUser(bob);
            return blocked != null && blocked.getBlocked() == 1;
        });
        UserEntry friend = UserInfoCache.getInstance().getUser(carol);
        assertNotNull(friend);
        assertTrue(friend.isContact());
        assertFalse(UserInfoCache.getInstance().getUser(bob).isContact());
    }

    @Test
    public void unknownUserIsReportedAndNotCached() {
        login("alice");
        AtomicReference<UserInfo> found = new AtomicReference<>();
        int code = await(cb -> new GetUserInfoTask(99999L, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String desc, UserInfo info) {
                found.set(info);
                cb.gotResult(responseCode, desc);
            }
        }, true, false, false).execute());
        assertEquals(ImServer.USER_NOT_FOUND, code);
        assertNull(found.get());
        assertNull(UserInfoCache.getInstance().getUser(99999L));
    }

    @Test
    public void unknownGroupIsReported() {
        login("alice");
        int code = await(cb -> new GetGroupInfoTask(424242L, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int responseCode, String desc, GroupInfo info) {
                cb.gotResult(responseCode, desc);
            }
        }, false).execute());
        assertEquals(ImServer.GROUP_NOT_FOUND, code);
    }

    @Test
    public void noDisturbChangesOfUsersAndGroupsAreReportedOnceWhenAllAreApplied() {
        login("alice");
        long groupId = createGroup("一号楼", "");
        // on another device alice turns no-disturb on for bob and for the group
        List<SyncItem> items = Arrays.asList(noDisturbItem(1, 1L, bob), noDisturbItem(33, 2L, groupId));
        AtomicInteger results = new AtomicInteger();
        AtomicReference<Integer> code = new AtomicReference<>();
        new ContactSyncHandler().process("contact_102", items, 2, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                results.incrementAndGet();
                code.set(responseCode);
            }
        });
        waitFor(() -> results.get() > 0);
        idleFor(1000);
        assertEquals(1, results.get());
        assertEquals(0, code.get().intValue());
        assertEquals(1, UserInfoCache.getInstance().getUser(bob).getStarred());
    }

    @Test
    public void groupUnblockedOnAnotherDeviceIsNoLongerBlocked() {
        // blocked when the list was fetched before; since then unblocked elsewhere, the server's list is empty
        long groupId = blockedGroup();

        assertEquals(0, await(cb -> new GetBlockedGroupsTask(new RequestCallback<List<Long>>() {
            @Override
            public void gotResult(int responseCode, String responseMessage, List<Long> groupIds) {
                cb.gotResult(responseCode, responseMessage);
            }
        }, false).execute()));
        assertEquals(0, ContactDao.queryInt(groupId, GetBlockedGroupsTask.BLOCKED));
    }

    @Test
    public void groupIsNoLongerBlockedWhenTheServerAnswersWithoutAList() {
        long groupId = blockedGroup();
        // nothing is blocked any more: the server answers success with no body
        RequestQueue.Transport server = RequestQueue.getTransport();
        RequestQueue.setTransport(new RequestQueue.Transport() {
            @Override
            public Packet send(Packet request) {
                return request.answer(0, "", null);
            }

            @Override
            public String sessionId() {
                return server.sessionId();
            }
        });
        AtomicReference<List<Long>> found = new AtomicReference<>();
        try {
            assertEquals(0, await(cb -> new GetBlockedGroupsTask(new RequestCallback<List<Long>>() {
                @Override
                public void gotResult(int responseCode, String responseMessage, List<Long> groupIds) {
                    found.set(groupIds);
                    cb.gotResult(responseCode, responseMessage);
                }
            }, true).execute()));
        } finally {
            RequestQueue.setTransport(server);
        }
        assertEquals(Collections.emptyList(), found.get());
        assertEquals(0, ContactDao.queryInt(groupId, GetBlockedGroupsTask.BLOCKED));
    }

    @Test
    public void userAndGroupTakenOffNoDisturbOnAnotherDeviceAreNoLongerMuted() {
        login("alice");
        long groupId = createGroup("一号楼", "");
        assertEquals(0, await(cb -> new GetUserInfoTask(bob, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String desc, UserInfo info) {
                cb.gotResult(responseCode, desc);
            }
        }, true, false, false).execute()));
        // muted when the list was fetched before; since then unmuted elsewhere, the server's lists are empty
        UserInfoCache.getInstance().setStarredForUsers(Collections.singletonList(bob), true);
        ContentValues muted = new ContentValues();
        muted.put(GetNoDisturbListTask.NO_DISTURB, 1);
        ContactDao.updateByIds(Collections.singletonList(groupId), muted);

        assertEquals(0, await(cb -> new GetNoDisturbListTask(new GetNoDisturbListTask.NoDisturbCallback() {
            @Override
            public void onResult(int responseCode, int userCount, int groupCount) {
                cb.gotResult(responseCode, "");
            }
        }, false).execute()));
        assertEquals(0, UserInfoCache.getInstance().getUser(bob).getStarred());
        assertEquals(0, ContactDao.queryInt(groupId, GetNoDisturbListTask.NO_DISTURB));
    }

    @Test
    public void contactUpdateStillQueuedAtLogoutEndsCancelledInsteadOfNeverAnswering() {
        login("alice");
        AtomicBoolean released = new AtomicBoolean();
        UserDbHelper.runInTransaction(context -> {
            idleUntil(released::get);
            return null;
        });
        Future<Object> queued = UserDbHelper.runInTransaction(context -> null);
        JMessageClient.logout();
        released.set(true);
        assertTrue(queued.isCancelled());
    }

    /** A group of alice's, marked blocked as an earlier fetch of the blocked list left it. */
    private long blockedGroup() {
        login("alice");
        long groupId = createGroup("一号楼", "");
        ContentValues blocked = new ContentValues();
        blocked.put(GetBlockedGroupsTask.BLOCKED, 1);
        ContactDao.updateByIds(Collections.singletonList(groupId), blocked);
        return groupId;
    }

    private SyncItem noDisturbItem(int subType, long version, long id) {
        return SyncItem.newBuilder().setEventId(version).setEventType(102).setSubType(subType).setFromUid(0L)
                .addAllMemberUids(Collections.singletonList(id)).setCTime(System.currentTimeMillis())
                .setVersion(version).setOwner(alice).build();
    }
}
