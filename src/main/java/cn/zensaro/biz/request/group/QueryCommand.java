package cn.zensaro.biz.request.group;

/** Asks the server about a user or group. Command 209; the answer goes to the callback. */
public final class QueryCommand extends DispatchCommand {
    public final long id;

    /**
     * The order is requestId before userId.
     */
    public QueryCommand(long id, long requestId, long userId) {
        super(209, userId, requestId);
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
