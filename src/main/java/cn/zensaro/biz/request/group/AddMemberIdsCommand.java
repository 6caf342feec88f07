package cn.zensaro.biz.request.group;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Answers a user's request about a group's members. Command 220; the answer goes to the callback. */
public final class AddMemberIdsCommand extends DispatchCommand {
    public final long id;
    public final long otherId;
    public final List<Long> ids;

    public AddMemberIdsCommand(long id, long otherId, Collection<Long> ids, long userId, long requestId) {
        // The user id goes before the request id, as DispatchCommand takes them.
        super(220, userId, requestId);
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
