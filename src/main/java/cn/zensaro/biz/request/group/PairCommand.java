package cn.zensaro.biz.request.group;

/** Asks the server about a user or group and the logged-in user. Command 210; the answer goes to the callback. */
public final class PairCommand extends DispatchCommand {
    public final long id;

    /**
     * The order is requestId before userId.
     */
    public PairCommand(long id, long requestId, long userId) {
        super(210, userId, requestId);
        this.id = id;
    }

    @Override
    protected Object body() {
        // Only the id is sent.
        return CommandRequest.newBuilder()
                .setId(id)
                .build();
    }
}
