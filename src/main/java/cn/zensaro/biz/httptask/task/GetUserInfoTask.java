package cn.zensaro.biz.httptask.task;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.user.UserInfoCache;

import com.google.gson.JsonParser;

/**
 * Fetches one user's info by id; save keeps it in the user cache, fromCache answers from the
 * cache without asking the server when the user is known there.
 */
public class GetUserInfoTask extends AbstractTask {
    public static final int COMMAND = 905;

    private final long userId;
    private final GetUserInfoCallback callback;
    private final boolean save;
    private final boolean fromCache;

    public GetUserInfoTask(long userId, GetUserInfoCallback callback, boolean save, boolean fromCache, boolean waitForCompletion) {
        super(waitForCompletion);
        this.userId = userId;
        this.callback = callback;
        this.save = save;
        this.fromCache = fromCache;
    }

    @Override
    public void execute() {
        // Without fromCache the cache is never read; with it, a user unknown to the cache falls
        // through to the server.
        UserEntry cached = fromCache ? UserInfoCache.getInstance().getUser(userId) : null;
        if (cached != null) {
            // A cached answer has code 0 and an empty description, and nothing is saved.
            deliver(callback, 0, "", cached);
            return;
        }
        super.execute();
    }

    @Override
    protected int command() {
        return COMMAND;
    }

    @Override
    protected Object body() {
        return userId;
    }

    @Override
    protected void onResponse(int code, String desc, Object body) {
        if (code != 0) {
            deliver(callback, code, desc);
            return;
        }
        UserEntry user = toUser(JsonParser.parseString((String) body).getAsJsonObject());
        // Without save, the fetched user goes only to the callback, and the cache keeps its older
        // copy.
        if (save) {
            UserInfoCache.getInstance().updateUser(user);
        }
        deliver(callback, code, desc, user);
    }
}
