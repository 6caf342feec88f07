package cn.zensaro.biz.request.group;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Lets users into a group that one of them asked to join. Command 212; the answer goes to the callback. */
public final class AddGroupMembersCommand extends DispatchCommand {
    public final long id;
    public final long otherId;
    public final List<Long> ids;

    public AddGroupMembersCommand(long id, long otherId, Collection<Long> ids, long userId, long requestId) {
        // The user id goes before the request id, as DispatchCommand takes them.
        super(212, userId, requestId);
        this.id = id;
        this.otherId = otherId;
        // The ids are copied, so later changes to the caller's collection do not reach the
        // request.
        this.ids = new ArrayList<>(ids);
    }

    @Override
    protected Object body() {
        return CommandRequest.newBuilder()
                .setId(id)
                .setOtherId(otherId)
                .addAllIds(ids)
                .build();
    }
}
