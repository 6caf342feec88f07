package cn.zensaro.biz.request.group;

/** Leaves a group (id). Command 217; the answer goes to the callback. */
public final class SimpleCommand extends DispatchCommand {
    public final long id;

    /**
     * The order is requestId before userId.
     */
    public SimpleCommand(long id, long requestId, long userId) {
        super(217, userId, requestId);
        this.id = id;
    }

    @Override
    protected Object body() {
        // Only the group id is sent.
        return CommandRequest.newBuilder()
                .setId(id)
                .build();
    }
}
