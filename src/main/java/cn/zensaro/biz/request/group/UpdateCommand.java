package cn.zensaro.biz.request.group;

/** Sets a mode (0 off, else on) on a user or group of the logged-in user's. Command 204; the answer goes to the callback. */
public final class UpdateCommand extends DispatchCommand {
    public final long id;
    public final int mode;

    public UpdateCommand(long id, int mode, long requestId, long userId) {
        // The base class takes userId before requestId, the reverse of this constructor's
        // parameter order.
        super(204, userId, requestId);
        this.id = id;
        this.mode = mode;
    }

    @Override
    protected Object body() {
        return CommandRequest.newBuilder()
                .setId(id)
                .setMode(mode)
                .build();
    }
}
