package cn.zensaro.biz.request.group;

/** Fetches a user or group from the server. Command 230; the answer goes to the callback. */
public final class FetchCommand extends DispatchCommand {
    public final long id;

    /**
     * The order is requestId before userId.
     */
    public FetchCommand(long id, long requestId, long userId) {
        super(230, userId, requestId);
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
