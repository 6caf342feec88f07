package cn.zensaro.biz.request.group;

/** Reports two ids to the server. Command 224; the answer goes to the callback. */
public final class RemoveCommand extends DispatchCommand {
    public final long id;
    public final long otherId;

    /**
     * There is no requestId parameter; 0 is passed, so finishing removes the pending entry under
     * 0.
     */
    public RemoveCommand(long id, long otherId, long userId) {
        super(224, userId, 0L);
        this.id = id;
        this.otherId = otherId;
    }

    @Override
    protected Object body() {
        // Only the two ids are sent.
        return CommandRequest.newBuilder()
                .setId(id)
                .setOtherId(otherId)
                .build();
    }
}
