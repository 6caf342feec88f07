package cn.zensaro.biz.request.group;

/** Tells the server the client's sync point and the time it got there. Command 215; the answer goes to the callback. */
public final class PairSubmitCommand extends DispatchCommand {
    public final long id;
    public final long otherId;

    /**
     * There is no requestId parameter; 0 is passed, so finishing removes the pending entry under
     * 0.
     */
    public PairSubmitCommand(long id, long otherId, long userId) {
        super(215, userId, 0L);
        this.id = id;
        this.otherId = otherId;
    }

    @Override
    protected Object body() {
        // id is the sync point and otherId is the time it was reached.
        return CommandRequest.newBuilder()
                .setId(id)
                .setOtherId(otherId)
                .build();
    }
}
