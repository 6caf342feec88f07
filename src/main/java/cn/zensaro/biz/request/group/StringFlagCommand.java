package cn.zensaro.biz.request.group;

/** Sets a text and a flag on a user or group. Command 237; the answer goes to the callback. */
public final class StringFlagCommand extends DispatchCommand {
    public final long id;
    public final String text;
    public final boolean flag;

    public StringFlagCommand(long id, String text, boolean flag, long requestId, long userId) {
        // The base class takes userId before requestId, the reverse of this constructor's
        // parameter order; keep them apart.
        super(237, userId, requestId);
        this.id = id;
        this.text = text;
        this.flag = flag;
    }

    @Override
    protected Object body() {
        return CommandRequest.newBuilder()
                .setId(id)
                .setText(text)
                .setFlag(flag)
                .build();
    }
}
