package cn.zensaro.biz.request.group;

/** Sets a mode on a user or group. Command 246; the answer goes to the callback. */
public final class ModeCommand extends DispatchCommand {
    public final long id;
    public final int mode;

    /**
     * The order is requestId before userId.
     */
    public ModeCommand(long id, int mode, long requestId, long userId) {
        super(246, userId, requestId);
        this.id = id;
        this.mode = mode;
    }

    @Override
    protected Object body() {
        // Only the id and the mode are sent.
        return CommandRequest.newBuilder()
                .setId(id)
                .setMode(mode)
                .build();
    }
}
