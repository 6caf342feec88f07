package cn.zensaro.biz.request.group;

/** Sends a text to the server. Command 222; the answer goes to the callback. */
public final class EnqueueStringCommand extends DispatchCommand {
    public final String text;

    /**
     * The order is requestId before userId.
     */
    public EnqueueStringCommand(String text, long requestId, long userId) {
        super(222, userId, requestId);
        this.text = text;
    }

    @Override
    protected Object body() {
        // The text is the whole body.
        return CommandRequest.newBuilder()
                .setText(text)
                .build();
    }
}
