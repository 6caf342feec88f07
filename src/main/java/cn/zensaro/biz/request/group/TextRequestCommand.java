package cn.zensaro.biz.request.group;

/** Asks another user something, with a reason text. Command 208; the answer goes to the callback. */
public final class TextRequestCommand extends DispatchCommand {
    public final long id;
    public final int mode;
    public final String text;

    public TextRequestCommand(long id, int mode, String text, long requestId, long userId) {
        // The base class takes userId before requestId, the reverse of this constructor's
        // parameter order.
        super(208, userId, requestId);
        this.id = id;
        this.mode = mode;
        this.text = text;
    }

    @Override
    protected Object body() {
        return CommandRequest.newBuilder()
                .setId(id)
                .setMode(mode)
                .setText(text)
                .build();
    }
}
