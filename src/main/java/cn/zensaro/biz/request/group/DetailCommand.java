package cn.zensaro.biz.request.group;

/** Asks the server the details of a user or group. Command 229; the answer goes to the callback. */
public final class DetailCommand extends DispatchCommand {
    public final long id;

    /**
     * The order is requestId before userId.
     */
    public DetailCommand(long id, long requestId, long userId) {
        super(229, userId, requestId);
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
