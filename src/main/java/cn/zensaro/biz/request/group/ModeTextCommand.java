package cn.zensaro.biz.request.group;

/** Sets a mode and a text on a user or group. Command 235; the answer goes to the callback. */
public final class ModeTextCommand extends DispatchCommand {
    public final long id;
    public final int mode;
    public final String text;

    /**
     * The order is requestId before userId.
     */
    public ModeTextCommand(long id, int mode, String text, long requestId, long userId) {
        super(235, userId, requestId);
        this.id = id;
        this.mode = mode;
        this.text = text;
    }

    @Override
    protected Object body() {
        // The mode and the text are sent together for the one id.
        return CommandRequest.newBuilder()
                .setId(id)
                .setMode(mode)
                .setText(text)
                .build();
    }
}
