package cn.zensaro.biz.request.group;

/** Sends two texts about a user or group. Command 207; the answer goes to the callback. */
public final class TwoStringsCommand extends DispatchCommand {
    public final long id;
    public final String first;
    public final String second;

    public TwoStringsCommand(long id, String first, String second, long requestId, long userId) {
        super(207, userId, requestId);
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    protected Object body() {
        // The two texts are added to a repeated field in this order, so first always precedes
        // second.
        return CommandRequest.newBuilder()
                .setId(id)
                .addText(first)
                .addText(second)
                .build();
    }
}
