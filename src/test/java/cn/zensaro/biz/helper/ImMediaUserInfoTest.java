package cn.zensaro.biz.helper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.ImTestSupport.Result;
import cn.zensaro.biz.db.UserDao;
import cn.zensaro.biz.user.UserInfoCache;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static cn.zensaro.biz.ImTestSupport.awaitResult;
import static cn.zensaro.biz.ImTestSupport.login;
import static cn.zensaro.biz.ImTestSupport.startIm;

/** Users' info fetched from the IM server and kept in the client's user cache (memory and table). */
@RunWith(RobolectricTestRunner.class)
public class ImMediaUserInfoTest {

    @Before
    public void setUp() {
        startIm("alice", "bob");
        login("bob");
    }

    @After
    public void tearDown() {
        JMessageClient.logout();
        UserInfoCache.getInstance().flush();
        UserInfoFetcher.reset();
    }

    @Test
    public void aUsersInfoIsFetchedOnceAndKept() {
        ImServer.User alice = ImServer.get().findUser("alice");
        alice.nickname = "王阿姨";
        Result first = awaitResult(cb -> JMessageClient.getUserInfo("alice", info(cb)));
        assertEquals(0, (int) first.code);
        assertEquals("王阿姨", first.user.getNickname());

        alice.nickname = "改过的名字";
        assertEquals("王阿姨", awaitResult(cb -> JMessageClient.getUserInfo("alice", info(cb))).user.getNickname());

        UserInfoCache.getInstance().flush();
        assertEquals("王阿姨", UserInfoCache.getInstance().getUser(alice.id).getNickname());
        assertEquals("王阿姨", UserInfoFetcher.getDisplayName(alice.id));
    }

    @Test
    public void changingOneProfileFieldKeepsTheOthersCached() {
        ImServer.User alice = ImServer.get().findUser("alice");
        alice.nickname = "王阿姨";
        assertEquals(0, (int) awaitResult(cb -> JMessageClient.getUserInfo("alice", info(cb))).code);

        UserInfoCache.getInstance().updateUserInfo(alice.id, Collections.singletonMap(UserDao.SIGNATURE, "早上好"));
        assertEquals("王阿姨", UserInfoCache.getInstance().getUser(alice.id).getNickname());
    }

    @Test
    public void usersAskedForByIdAreNamedInTheOrderAsked() {
        long aliceId = ImServer.get().findUser("alice").id;
        long bobId = ImServer.get().findUser("bob").id;
        Result result = awaitResult(cb -> UserInfoFetcher.fetch(Arrays.asList(bobId, aliceId), names(cb)));
        assertEquals(0, (int) result.code);
        assertEquals(Arrays.asList("bob", "alice"), result.list);
    }

    @Test
    public void anUnknownUserIsReportedAndNothingKept() {
        Result result = awaitResult(cb -> UserInfoFetcher.fetch(Arrays.asList(999L), names(cb)));
        assertEquals(ImServer.USER_NOT_FOUND, (int) result.code);
        assertNull(result.list);
        assertNull(UserInfoCache.getInstance().getUser(999L));
    }

    @Test
    public void afterLogoutTheFetchFails() {
        JMessageClient.logout();
        long aliceId = ImServer.get().findUser("alice").id;
        assertEquals(871300, (int) awaitResult(cb -> UserInfoFetcher.fetchUserInfo(aliceId, list(cb))).code);
    }

    private static GetUserInfoListCallback list(BasicCallback cb) {
        return new GetUserInfoListCallback() {
            @Override
            public void gotResult(int code, String desc, List<UserInfo> users) {
                cb.gotResult(code, desc, users);
            }
        };
    }

    private static UserInfoFetcher.UserInfoCallback2 names(BasicCallback cb) {
        return new UserInfoFetcher.UserInfoCallback2() {
            @Override
            public void gotResult(int code, String desc, List<String> names) {
                cb.gotResult(code, desc, names);
            }
        };
    }

    private static GetUserInfoCallback info(BasicCallback cb) {
        return new GetUserInfoCallback() {
            @Override
            public void gotResult(int code, String desc, UserInfo user) {
                cb.gotResult(code, desc, user);
            }
        };
    }
}
