package cn.zensaro.biz.helper;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.jobs.group.BaseCommand;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.request.RequestQueue;
import cn.zensaro.biz.user.UserInfoCache;
import cn.zensaro.common.task.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Gets users' info: from the user cache (memory, then the user table), else from the IM server
 * (one request for all the users it lacks), and keeps what the server sent in the cache. The callbacks hear the users (as
 * UserInfo, their user names or their user ids, by the callback's kind) in the order asked.
 */
public final class UserInfoFetcher {
    /** The request for users' info (by ids, or by user name and app key). */
    public static final int COMMAND = 301;

    /** The ids of the users got by name in this login. */
    private static final Map<String, Long> idsByName = new HashMap<>();

    private UserInfoFetcher() {
    }

    /** Hears the user ids of the users asked for. */
    public abstract static class UserInfoCallback extends BasicCallback {
        public UserInfoCallback() {
        }

        public UserInfoCallback(boolean runOnMainThread) {
            super(runOnMainThread);
        }

        public abstract void gotResult(int responseCode, String responseMessage, List<Long> userIds);

        @Override
        public void gotResult(int responseCode, String responseMessage) {
            // With no result the callback hears a null list, which is how every failure reaches
            // it.
            gotResult(responseCode, responseMessage, (List<Long>) null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void gotResult(int responseCode, String responseMessage, Object... result) {
            // The first result, if any, must be a List<Long>; further results are ignored.
            gotResult(responseCode, responseMessage, result.length > 0 ? (List<Long>) result[0] : null);
        }
    }

    /** Hears the user names of the users asked for. */
    public abstract static class UserInfoCallback2 extends BasicCallback {
        public UserInfoCallback2() {
        }

        public UserInfoCallback2(boolean runOnMainThread) {
            super(runOnMainThread);
        }

        public abstract void gotResult(int responseCode, String responseMessage, List<String> userNames);

        @Override
        public void gotResult(int responseCode, String responseMessage) {
            gotResult(responseCode, responseMessage, (List<String>) null);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void gotResult(int responseCode, String responseMessage, Object... result) {
            // As above, with the first result as the user names.
            gotResult(responseCode, responseMessage, result.length > 0 ? (List<String>) result[0] : null);
        }
    }

    /** The request body: the users wanted, by ids or by name and app key. */
    public static final class Query {
        public final List<Long> userIds;
        public final String userName;
        public final String appKey;

        public Query(List<Long> userIds, String userName, String appKey) {
            this.userIds = userIds;
            this.userName = userName;
            this.appKey = appKey;
        }
    }

    /**
     * fetch, fetchUser and fetchUserInfo do the same: one id, answered as UserInfo.
     */
    public static void fetch(long userId, GetUserInfoListCallback callback) {
        fetchUsers(Collections.singletonList(userId), callback);
    }

    public static void fetchUser(long userId, GetUserInfoListCallback callback) {
        fetchUsers(Collections.singletonList(userId), callback);
    }

    public static void fetchUserInfo(long userId, GetUserInfoListCallback callback) {
        fetchUsers(Collections.singletonList(userId), callback);
    }

    public static void fetchUsers(Collection<Long> userIds, GetUserInfoListCallback callback) {
        request(userIds, null, null, callback);
    }

    public static void fetch(Collection<Long> userIds, UserInfoCallback2 callback) {
        request(userIds, null, null, callback);
    }

    public static void fetchUserInfos(Collection<Long> userIds, UserInfoCallback2 callback) {
        request(userIds, null, null, callback);
    }

    public static void fetch(String userName, String appKey, UserInfoCallback callback) {
        request(null, userName, appKey, callback);
    }

    /** The user id of a user got before, 0 when none is known. */
    public static long getUserId(String userName, String appKey) {
        Long id;
        synchronized (idsByName) {
            // A name got in this login is found here first; else UserInfoCache is asked by name,
            // with a null app key taken as empty.
            id = idsByName.get(key(userName, appKey));
        }
        return id != null ? id : UserInfoCache.queryUserIdByName(userName, appKey == null ? "" : appKey);
    }

    /** The name a known user is shown by (note name, nickname or user name), or null. */
    public static String getDisplayName(long userId) {
        UserEntry user = known(userId);
        return user == null ? null : user.resolveDisplayName(true);
    }

    /** Forgets the names looked up (on log-out). */
    public static void reset() {
        synchronized (idsByName) {
            idsByName.clear();
        }
    }

    /**
     * Name and app key joined by "@", a null app key counting as empty: ("alice", null) gives
     * "alice@".
     */
    private static String key(String userName, String appKey) {
        return userName + "@" + (appKey == null ? "" : appKey);
    }

    private static UserEntry known(long userId) {
        return UserInfoCache.getInstance().getUser(userId);
    }

    /**
     * Besides updating the cache, records each user's id by name and app key, so a later request
     * by name needs no server call.
     */
    private static void keep(List<UserEntry> got) {
        UserInfoCache.getInstance().updateUsers(got, true, false, false, false);
        synchronized (idsByName) {
            for (UserEntry user : got) {
                idsByName.put(key(user.getUserName(), user.getAppKey()), user.getUserID());
            }
        }
    }

    private static void request(Collection<Long> userIds, String userName, String appKey, BasicCallback callback) {
        List<Long> wanted = new ArrayList<>();
        if (userIds != null) {
            // Repeated ids are dropped, each keeping its first position: [5, 3, 5] becomes [5, 3].
            wanted.addAll(new LinkedHashSet<>(userIds));
            List<Long> missing = new ArrayList<>();
            for (Long id : wanted) {
                if (known(id) == null) {
                    missing.add(id);
                }
            }
            // Every id is in the cache: the answer comes from there, with no request.
            if (missing.isEmpty()) {
                deliver(callback, 0, "", wanted);
                return;
            }
        } else {
            long id = getUserId(userName, appKey);
            // 0 means not known; the name then goes to the server.
            if (id != 0L) {
                deliver(callback, 0, "", Collections.singletonList(id));
                return;
            }
        }
        // The query carries every id asked for, not only the missing ones; a request by name
        // carries an empty id list.
        GetUserInfoCommand command = new GetUserInfoCommand(new Query(wanted, userName, appKey));
        command.setCallback(callback);
        RequestQueue.enqueue(command, null);
    }

    /** Tells the callback the users (in its kind of list), on its thread. */
    private static void deliver(final BasicCallback callback, final int code, final String desc, List<Long> ids) {
        if (callback == null) {
            return;
        }
        final Object result;
        if (code != 0) {
            result = null;
        } else if (callback instanceof UserInfoCallback) {
            // The ids as asked, even those the cache lacks.
            result = new ArrayList<>(ids);
        } else {
            List<UserInfo> found = new ArrayList<>();
            List<String> names = new ArrayList<>();
            // Ids the cache lacks are skipped, so these lists can be shorter than the ids asked
            // for.
            for (Long id : ids) {
                UserEntry user = known(id);
                if (user != null) {
                    found.add(user);
                    names.add(user.getUserName());
                }
            }
            // Any other kind of callback gets the UserInfo objects.
            result = callback instanceof UserInfoCallback2 ? names : found;
        }
        // Runs at once on the current thread unless the callback asked for the main thread.
        Executor executor = callback.isRunOnMainThread() ? TaskExecutor.MAIN_THREAD : TaskExecutor.IMMEDIATE;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    callback.gotResult(code, desc);
                } else {
                    callback.gotResult(code, desc, result);
                }
            }
        });
    }

    /** Asks the server for the users the client lacks. */
    static final class GetUserInfoCommand extends BaseCommand {
        private final Query query;

        GetUserInfoCommand(Query query) {
            super(COMMAND, 0L, ClockHelper.getUserId());
            this.query = query;
        }

        @Override
        public Packet buildRequest(long reqId, String SID) {
            return new Packet(COMMAND, 1, reqId, SID, query);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void execute(Packet packet) {
            int code = packet.response.getCode();
            String desc = packet.response.getMessage().toStringUtf8();
            if (code != 0) {
                deliver(callback, code, desc, null);
                return;
            }
            List<UserEntry> got = (List<UserEntry>) packet.getBody();
            keep(got);
            // Order of the answer: the ids asked for, then, for a request by name, the ids of the
            // users the server sent. keep() ran first, so deliver finds them all in the cache.
            List<Long> ids = new ArrayList<>(query.userIds);
            if (query.userName != null) {
                for (UserEntry user : got) {
                    ids.add(user.getUserID());
                }
            }
            deliver(callback, 0, desc, ids);
        }

        @Override
        public void onCancel() {
            // A cancelled or failed request reaches the callback as a bare code and message, with
            // no list.
            deliver(callback, 871201, "request cancelled", null);
        }

        @Override
        public void onFail(String desc) {
            deliver(callback, 871300, desc, null);
        }
    }
}
