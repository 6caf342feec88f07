package cn.zensaro.biz.request.group;

import cn.zensaro.biz.jobs.proto.GroupMemberProto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Removes members from a group (its owner or a keeper may). Command 133; the answer goes to the callback. */
public final class RemoveGroupMembersCommand extends DispatchCommand {
    public final long id;
    public final List<Long> ids;

    /**
     * The order is userId before requestId. The ids are copied here, so later changes by the
     * caller are not sent.
     */
    public RemoveGroupMembersCommand(long id, Collection<Long> ids, long userId, long requestId) {
        super(133, userId, requestId);
        this.id = id;
        this.ids = new ArrayList<>(ids);
    }

    @Override
    protected Object body() {
        // This uses the group-member request rather than CommandRequest, with the group id and the
        // user ids.
        return GroupMemberProto.RemoveMembersRequest.newBuilder().setGroupId(id).addAllUserIds(ids).build();
    }
}
