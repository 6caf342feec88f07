package cn.zensaro.biz.httptask.task;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.user.UserInfoCache;

import java.util.ArrayList;
import java.util.List;

/** Fetches the users the user has put on the black list and marks them (and only them) blocked. */
public class GetBlackListTask extends AbstractTask {
    public static final int COMMAND = 902;

    private final GetUserInfoListCallback callback;

    public GetBlackListTask(GetUserInfoListCallback callback, boolean waitForCompletion) {
        super(waitForCompletion);
        this.callback = callback;
    }

    @Override
    protected int command() {
        return COMMAND;
    }

    @Override
    protected Object body() {
        return null;
    }

    @Override
    protected void onResponse(int code, String desc, Object body) {
        // A failed request changes no block flags; the callback hears only the code and
        // description.
        if (code != 0) {
            deliver(callback, code, desc);
            return;
        }
        List<UserInfo> users = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        for (UserEntry user : parseUsers(body)) {
            users.add(keep(user));
            ids.add(user.getUserID());
        }
        // Every flag is cleared first so the fetched list is the whole truth: a user off the list
        // stops being blocked here, and an empty list leaves nobody blocked.
        UserInfoCache.getInstance().resetAllBlocked();
        UserInfoCache.getInstance().setBlockedForUsers(ids, true);
        deliver(callback, code, desc, users);
    }
}
