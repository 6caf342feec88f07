package cn.zensaro.biz.request.group;

/** Sends three texts about a user or group. Command 245; the answer goes to the callback. */
public final class StringsCommand extends DispatchCommand {
    public final long id;
    public final String first;
    public final String second;
    public final String third;

    public StringsCommand(long id, String first, String second, String third, long requestId, long userId) {
        super(245, userId, requestId);
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    protected Object body() {
        // The texts are added one after another to a repeated field, so the server gets them in
        // the order first, second, third.
        return CommandRequest.newBuilder()
                .setId(id)
                .addText(first)
                .addText(second)
                .addText(third)
                .build();
    }
}
