package cn.zensaro.biz.httptask.task;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.zensaro.biz.entity.GroupMemberEntry;
import cn.zensaro.biz.model.InternalGroupInfo;
import cn.zensaro.biz.user.GroupDataStore;

import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fetches a group's members and keeps them in the group store; the groups fetched since login are
 * remembered.
 */
public class GetGroupMembersTask extends AbstractTask {
    public static final int COMMAND = 908;

    /**
     * Ids of groups whose members were stored since the last clearGidCache. It is shared by every
     * task, so each access locks it.
     */
    private static final Set<Long> gidCache = new HashSet<>();

    private final long groupId;
    private final RequestCallback<List<GroupMemberInfo>> callback;

    public GetGroupMembersTask(long groupId, RequestCallback<List<GroupMemberInfo>> callback, boolean waitForCompletion) {
        super(waitForCompletion);
        this.groupId = groupId;
        this.callback = callback;
    }

    /** Forgets which groups' members were fetched. */
    public static void clearGidCache() {
        synchronized (gidCache) {
            gidCache.clear();
        }
    }

    @Override
    protected int command() {
        return COMMAND;
    }

    @Override
    protected Object body() {
        return groupId;
    }

    @Override
    protected void onResponse(int code, String desc, Object body) {
        if (code != 0) {
            deliver(callback, code, desc);
            return;
        }
        // Always parsed with members, since they are the answer.
        InternalGroupInfo info = GetGroupInfoTask.parseGroup(JsonParser.parseString((String) body).getAsJsonObject(), true);
        Map<Long, GroupMemberEntry> members = new LinkedHashMap<>();
        for (GroupMemberInfo member : info.getGroupMemberInfos()) {
            // The store keeps the join time divided by 1000, e.g. 1500000000123 gives 1500000000.
            GroupMemberEntry entry = new GroupMemberEntry(member.getUserInfo().getUserID(), member.getJoinGroupTime() / 1000);
            entry.setType(member.getType().getValue());
            members.put(entry.getUid(), entry);
        }
        // The members are saved before the id goes into gidCache, so any group in the cache
        // already has its members stored.
        GroupDataStore.getInstance().saveGroupMembers(groupId, members);
        synchronized (gidCache) {
            gidCache.add(groupId);
        }
        deliver(callback, code, desc, info.getGroupMemberInfos());
    }
}
