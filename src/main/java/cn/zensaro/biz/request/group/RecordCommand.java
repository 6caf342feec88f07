package cn.zensaro.biz.request.group;

/**
 * The heartbeat: tells the server the client's three sync points (messages, events, receipts)
 * and when it logged in. Command 214.
 */
public final class RecordCommand extends DispatchCommand {
    public final long first;
    public final long second;
    public final long third;
    public final long mode;

    /**
     * first, second and third are the message, event and receipt sync points; mode is the login
     * time. requestId comes before userId.
     */
    public RecordCommand(long first, long second, long third, long mode, long requestId, long userId) {
        super(214, userId, requestId);
        this.first = first;
        this.second = second;
        this.third = third;
        this.mode = mode;
    }

    @Override
    protected Object body() {
        // mode is a long and goes in fourthId.
        return CommandRequest.newBuilder()
                .setId(first)
                .setOtherId(second)
                .setThirdId(third)
                .setFourthId(mode)
                .build();
    }
}
