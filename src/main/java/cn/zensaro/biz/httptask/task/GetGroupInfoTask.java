package cn.zensaro.biz.httptask.task;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.zensaro.biz.entity.GroupMemberEntry;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.InternalGroupInfo;
import cn.zensaro.biz.model.InternalGroupMemberInfo;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.user.GroupDataStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fetches a group's info (and its members, when asked) and puts it in the group's conversation;
 * the members go to the group store when saveMembers. fromCache answers from the conversation
 * when it already holds the group's info.
 */
public class GetGroupInfoTask extends AbstractTask {
    public static final int COMMAND = 906;

    private final long groupId;
    private final GetGroupInfoCallback callback;
    private final boolean fromCache;
    private final boolean withMembers;
    private final boolean saveMembers;

    public GetGroupInfoTask(long groupId, GetGroupInfoCallback callback, boolean fromCache, boolean withMembers,
                            boolean saveMembers, boolean waitForCompletion) {
        super(waitForCompletion);
        this.groupId = groupId;
        this.callback = callback;
        this.fromCache = fromCache;
        this.withMembers = withMembers;
        this.saveMembers = saveMembers;
    }

    public GetGroupInfoTask(long groupId, GetGroupInfoCallback callback, boolean waitForCompletion) {
        this(groupId, callback, false, false, false, waitForCompletion);
    }

    @Override
    public void execute() {
        Conversation2 conversation = ConversationManager.getInstance().getGroupConversation(groupId);
        // The cache answers only when the conversation's target info is already a group info. It
        // replies with code 0 and an empty description, and no request is made.
        if (fromCache && conversation != null && conversation.getTargetInfo() instanceof InternalGroupInfo) {
            deliver(callback, 0, "", conversation.getTargetInfo());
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
        return groupId;
    }

    @Override
    protected void onResponse(int code, String desc, Object body) {
        if (code != 0) {
            deliver(callback, code, desc);
            return;
        }
        InternalGroupInfo info = parseGroup(JsonParser.parseString((String) body).getAsJsonObject(), withMembers);
        // Members are saved only when they were both asked for and parsed; without withMembers the
        // info has none.
        if (withMembers && saveMembers) {
            Map<Long, GroupMemberEntry> members = new LinkedHashMap<>();
            for (GroupMemberInfo member : info.getGroupMemberInfos()) {
                // The store keeps the join time divided by 1000, e.g. 1500000000123 gives
                // 1500000000.
                GroupMemberEntry entry = new GroupMemberEntry(member.getUserInfo().getUserID(), member.getJoinGroupTime() / 1000);
                entry.setType(member.getType().getValue());
                members.put(entry.getUid(), entry);
            }
            GroupDataStore.getInstance().saveGroupMembers(groupId, members);
        }
        // No conversation is created for the group; the info shows only in one that exists.
        Conversation2 conversation = ConversationManager.getInstance().getGroupConversation(groupId);
        if (conversation != null) {
            conversation.setTargetInfo(info, info.getGroupName());
        }
        deliver(callback, code, desc, info);
    }

    /** A group of the server's JSON: gid, name, desc, owner, max_member_count, members (users with role and join_time). */
    static InternalGroupInfo parseGroup(JsonObject group, boolean withMembers) {
        InternalGroupInfo info = new InternalGroupInfo(group.get("gid").getAsLong(), group.get("name").getAsString(),
                group.get("desc").getAsString(), group.get("owner").getAsString(), group.get("max_member_count").getAsInt());
        if (withMembers && group.has("members")) {
            for (JsonElement element : group.getAsJsonArray("members")) {
                JsonObject member = element.getAsJsonObject();
                info.addMember(new InternalGroupMemberInfo(toUser(member),
                        GroupMemberInfo.Type.fromValue(member.get("role").getAsInt()), member.get("join_time").getAsLong()));
            }
        }
        return info;
    }
}
