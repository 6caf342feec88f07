package cn.zensaro.biz.request.group;

/** Checks another user with the server. Command 233; the answer goes to the callback. */
public final class CheckCommand extends DispatchCommand {
    public final long id;

    /**
     * Takes the request id before the user id; the call below passes the user id first.
     */
    public CheckCommand(long id, long requestId, long userId) {
        super(233, userId, requestId);
        this.id = id;
    }

    @Override
    protected Object body() {
        return CommandRequest.newBuilder()
                .setId(id)
                .build();
    }
}
