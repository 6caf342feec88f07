package cn.zensaro.biz.httptask.task;

import android.content.ContentValues;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.zensaro.biz.dao.ContactDao;
import cn.zensaro.biz.user.GroupInfoManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** Fetches the groups the user blocked (their messages are not shown) and marks them so. */
public class GetBlockedGroupsTask extends AbstractTask {
    public static final int COMMAND = 904;
    /** The group flag the blocked list sets. */
    public static final String BLOCKED = "blocked";

    private final RequestCallback<List<Long>> callback;

    public GetBlockedGroupsTask(RequestCallback<List<Long>> callback, boolean waitForCompletion) {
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
        if (code != 0) {
            deliver(callback, code, desc);
            return;
        }
        List<Long> groupIds = gson.fromJson(body == null ? "[]" : (String) body, new TypeToken<List<Long>>() { }.getType());
        ContentValues values = new ContentValues();
        values.put(BLOCKED, 0);
        GroupInfoManager.getInstance().updateAllGroups(values);
        values.put(BLOCKED, 1);
        ContactDao.updateByIds(groupIds, values);
        deliver(callback, code, desc, new ArrayList<>(groupIds));
    }
}
