package cn.zensaro.biz.httptask.task;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.user.UserInfoCache;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Fetches the user's friends (with the note name and text given each) and keeps them as the friend list. */
public class GetFriendListTask extends AbstractTask {
    public static final int COMMAND = 901;

    private final GetUserInfoListCallback callback;

    public GetFriendListTask(GetUserInfoListCallback callback, boolean waitForCompletion) {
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
        // The body is a JSON array of users. Each element also carries memo_name and memo_others,
        // which are read a second time into the note entity.
        JsonArray array = JsonParser.parseString((String) body).getAsJsonArray();
        List<UserInfo> friends = new ArrayList<>();
        // A set, so a user listed twice counts once as a friend; the map keeps the last note given
        // for such a user.
        Set<Long> friendIds = new LinkedHashSet<>();
        Map<Long, JsonModels.ContactInfoEntity> contactInfos = new LinkedHashMap<>();
        for (JsonElement element : array) {
            UserEntry user = toUser(element.getAsJsonObject());
            friends.add(keep(user));
            friendIds.add(user.getUserID());
            contactInfos.put(user.getUserID(), gson.fromJson(element, JsonModels.ContactInfoEntity.class));
        }
        // The notes are stored before the friend list is replaced.
        UserInfoCache.getInstance().updateContactInfos(contactInfos);
        UserInfoCache.getInstance().updateFriendList(friendIds);
        deliver(callback, code, desc, friends);
    }
}
