package cn.zensaro.biz.request.group;

/** Turns a mode of a user or group on or off. Command 205; the answer goes to the callback. */
public final class FlagCommand extends DispatchCommand {
    public final long id;
    public final int mode;
    public final boolean flag;

    /**
     * The order is requestId before userId.
     */
    public FlagCommand(long id, int mode, boolean flag, long requestId, long userId) {
        super(205, userId, requestId);
        this.id = id;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    protected Object body() {
        // The flag is sent as given, whether true or false, together with the mode it turns on or
        // off.
        return CommandRequest.newBuilder()
                .setId(id)
                .setMode(mode)
                .setFlag(flag)
                .build();
    }
}
