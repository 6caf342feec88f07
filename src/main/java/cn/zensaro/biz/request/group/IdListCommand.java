package cn.zensaro.biz.request.group;

import java.util.List;

/** Sends a group and some of its members. Command 234; the answer goes to the callback. */
public final class IdListCommand extends DispatchCommand {
    public final long id;
    public final List<Long> ids;

    /**
     * The order is requestId before userId. ids is kept by reference.
     */
    public IdListCommand(long id, List<Long> ids, long requestId, long userId) {
        super(234, userId, requestId);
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
