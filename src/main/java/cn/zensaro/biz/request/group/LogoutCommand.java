package cn.zensaro.biz.request.group;

/** Ends the session on the server (the text says why). Command 226. */
public final class LogoutCommand extends DispatchCommand {
    public final String text;

    /**
     * The order is requestId before userId.
     */
    public LogoutCommand(String text, long requestId, long userId) {
        super(226, userId, requestId);
        this.text = text;
    }

    @Override
    protected Object body() {
        // The reason text is the whole body.
        return CommandRequest.newBuilder().setText(text).build();
    }
}
