package cn.zensaro.biz.request.group;

/** Asks about another user. Command 228; the answer goes to the callback. */
public final class SafeCommand extends DispatchCommand {
    public final long id;

    /**
     * The order is requestId before userId.
     */
    public SafeCommand(long id, long requestId, long userId) {
        super(228, userId, requestId);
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
