package cn.zensaro.biz.contact.sync;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.user.UserInfoCache;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import server.im.ImServer;
import server.im.ImSync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact lists a user's client keeps: synced on log-in with what changed on the server while away. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncTest {
    private long alice;
    private long bob;
    private long carol;

    @Before
    public void setUp() {
        ImServer.reset();
        JMessageClient.init(RuntimeEnvironment.getApplication());
        for (String name : Arrays.asList("alice", "bob", "carol")) {
            assertEquals(0, await(cb -> JMessageClient.register(name, "pw", cb)));
        }
        alice = ImServer.get().findUser("alice").id;
        bob = ImServer.get().findUser("bob").id;
        carol = ImServer.get().findUser("carol").id;
    }

    @After
    public void tearDown() {
        JMessageClient.logout();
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

    private static void login(String name) {
        assertEquals(0, await(cb -> JMessageClient.login(name, "pw", cb)));
    }

    private interface Call {
        void start(BasicCallback callback);
    }

    private static int await(Call call) {
        AtomicReference<Integer> code = new AtomicReference<>();
        call.start(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                code.set(responseCode);
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (code.get() == null && System.currentTimeMillis() < end) {
            idle();
        }
        assertNotNull("no result", code.get());
        return code.get();
    }

    /** Runs the main looper until the condition holds (the lists are fetched on the HTTP task threads). */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
