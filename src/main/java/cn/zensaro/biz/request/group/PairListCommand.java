package cn.zensaro.biz.request.group;

import java.util.List;

/** Sends a group and some of its members. Command 242; the answer goes to the callback. */
public final class PairListCommand extends DispatchCommand {
    public final long id;
    public final List<Long> ids;

    /**
     * The order is userId before requestId. ids is kept by reference.
     */
    public PairListCommand(long id, List<Long> ids, long userId, long requestId) {
        super(242, userId, requestId);
        this.id = id;
        this.ids = ids;
    }

    @Override
    protected Object body() {
        // ids is read when the body is built, not when the command is made.
        return CommandRequest.newBuilder()
                .setId(id)
                .addAllIds(ids)
                .build();
    }
}
