package cn.zensaro.biz.httptask.task;

import android.content.ContentValues;

import cn.zensaro.biz.dao.ContactDao;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.user.GroupInfoManager;
import cn.zensaro.biz.user.UserInfoCache;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Fetches the users and groups the user muted (no disturb) and marks them so. */
public class GetNoDisturbListTask extends AbstractTask {
    public static final int COMMAND = 903;
    /** The group flag the no-disturb list sets. */
    public static final String NO_DISTURB = "no_disturb";

    /** Hears the result: the code, and how many users and groups are muted. */
    public interface NoDisturbCallback {
        void onResult(int responseCode, int userCount, int groupCount);
    }

    private final NoDisturbCallback callback;

    public GetNoDisturbListTask(NoDisturbCallback callback, boolean waitForCompletion) {
        super(waitForCompletion);
        this.callback = callback;
    }

    public GetNoDisturbListTask(boolean waitForCompletion) {
        this(null, waitForCompletion);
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
            if (callback != null) {
                callback.onResult(code, 0, 0);
            }
            return;
        }
        JsonObject lists = JsonParser.parseString((String) body).getAsJsonObject();
        List<Long> userIds = new ArrayList<>();
        for (UserEntry user : parseUsers(lists.get("users").toString())) {
            keep(user);
            userIds.add(user.getUserID());
        }
        List<Long> groupIds = new ArrayList<>();
        for (JsonElement groupId : lists.getAsJsonArray("groups")) {
            groupIds.add(groupId.getAsLong());
        }
        UserInfoCache.getInstance().resetAllStarred();
        UserInfoCache.getInstance().setStarredForUsers(userIds, true);
        ContentValues values = new ContentValues();
        values.put(NO_DISTURB, 0);
        GroupInfoManager.getInstance().updateAllGroups(values);
        values.put(NO_DISTURB, 1);
        ContactDao.updateByIds(groupIds, values);
        if (callback != null) {
            callback.onResult(code, userIds.size(), groupIds.size());
        }
    }
}
