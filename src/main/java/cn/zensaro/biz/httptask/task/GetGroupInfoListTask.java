package cn.zensaro.biz.httptask.task;

import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.InternalGroupInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Map;

/**
 * Fetches the info of several groups at once: each entry of the map gets its group's info (a
 * group the server does not know keeps none), and each group's conversation shows it.
 */
public class GetGroupInfoListTask extends AbstractTask {
    public static final int COMMAND = 907;

    /** Hears the result and the entries, filled. */
    public interface GetGroupInfoInBatchCallback {
        void gotResult(int status, String desc, Map<Long, GetGroupInfoListTaskMng.GroupEntity> responseMap);
    }

    private final long userId;
    private final Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups;
    private final GetGroupInfoInBatchCallback callback;

    public GetGroupInfoListTask(long userId, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups,
                                GetGroupInfoInBatchCallback callback, boolean waitForCompletion) {
        super(waitForCompletion);
        this.userId = userId;
        this.groups = groups;
        this.callback = callback;
    }

    @Override
    protected int command() {
        return COMMAND;
    }

    @Override
    protected Object body() {
        // The request sends the map's keys, the group ids, as a copy that does not follow later
        // changes to the map.
        return new ArrayList<>(groups.keySet());
    }

    @Override
    protected void onResponse(int code, String desc, Object body) {
        if (code == 0) {
            for (JsonElement element : JsonParser.parseString((String) body).getAsJsonArray()) {
                InternalGroupInfo info = GetGroupInfoTask.parseGroup(element.getAsJsonObject(), false);
                // A group the server returns but the map lacks still updates its conversation. A
                // group in the map that the server leaves out keeps the info it was made with,
                // possibly null.
                GetGroupInfoListTaskMng.GroupEntity entity = groups.get(info.getGroupID());
                if (entity != null) {
                    entity.info = info;
                }
                Conversation2 conversation = ConversationManager.getInstance().getGroupConversation(info.getGroupID());
                if (conversation != null) {
                    conversation.setTargetInfo(info, info.getGroupName());
                }
            }
        }
        // The callback hears failures too, with the map untouched; a null callback is allowed.
        if (callback != null) {
            callback.gotResult(code, desc, groups);
        }
    }
}
