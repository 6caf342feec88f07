package cn.zensaro.biz.contact.sync;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.user.UserInfoCache;

import java.util.concurrent.atomic.AtomicReference;

import server.im.ImServer;
import server.im.ImSync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.zensaro.biz.ImTestSupport.await;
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
        // Only bob's blocked flag is waited for; carol's friend entry is checked right after, so
        // both lists are expected to have landed by then.
        waitFor(() -> {
            UserEntry blocked = UserInfoCache.getInstance().getUser(bob);
            return blocked != null && blocked.getBlocked() == 1;
        });
        UserEntry friend = UserInfoCache.getInstance().getUser(carol);
        assertNotNull(friend);
        assertTrue(friend.isContact());
        // bob is in the cache because of the block, yet blocking must not make him a contact.
        assertFalse(UserInfoCache.getInstance().getUser(bob).isContact());
    }

    @Test
    public void unknownUserIsReportedAndNotCached() {
        login("alice");
        AtomicReference<UserInfo> found = new AtomicReference<>();
        // The callback keeps the info before passing the code on, so after await `found` holds
        // what the task delivered.
        int code = await(cb -> new GetUserInfoTask(99999L, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String desc, UserInfo info) {
                found.set(info);
                cb.gotResult(responseCode, desc);
            }
        }, true, false, false).execute());
        assertEquals(ImServer.USER_NOT_FOUND, code);
        assertNull(found.get());
        // A failed lookup must leave no entry behind in the user cache.
        assertNull(UserInfoCache.getInstance().getUser(99999L));
    }

    @Test
    public void unknownGroupIsReported() {
        login("alice");
        // No group with this id is made in setUp, so the lookup has to fail.
        int code = await(cb -> new GetGroupInfoTask(424242L, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int responseCode, String desc, GroupInfo info) {
                cb.gotResult(responseCode, desc);
            }
        }, false).execute());
        assertEquals(ImServer.GROUP_NOT_FOUND, code);
    }
}
