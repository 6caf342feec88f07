package cn.zensaro.biz.request.group;

/** Hands a group (first) to a new owner (second). Command 248; the answer goes to the callback. */
public final class TripleCommand extends DispatchCommand {
    public final long first;
    public final long second;

    public TripleCommand(long first, long second, long requestId, long userId) {
        super(248, userId, requestId);
        this.first = first;
        this.second = second;
    }

    @Override
    protected Object body() {
        // The group goes in as the id and the new owner as the other id; swapping them names the
        // wrong group.
        return CommandRequest.newBuilder()
                .setId(first)
                .setOtherId(second)
                .build();
    }
}
