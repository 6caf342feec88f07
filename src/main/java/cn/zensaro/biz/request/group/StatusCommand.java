package cn.zensaro.biz.request.group;

/** Asks the server the state of a user or group. Command 227; the answer goes to the callback. */
public final class StatusCommand extends DispatchCommand {
    public final long id;

    public StatusCommand(long id, long requestId, long userId) {
        // The base class takes userId before requestId, the reverse of this constructor's own
        // order.
        super(227, userId, requestId);
        this.id = id;
    }

    @Override
    protected Object body() {
        return CommandRequest.newBuilder()
                .setId(id)
                .build();
    }
}
