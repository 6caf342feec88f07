package cn.zensaro.biz.request.group;

/** Reports two ids to the server. Command 216; the answer goes to the callback. */
public final class LinkCommand extends DispatchCommand {
    public final long id;
    public final long otherId;

    /**
     * There is no requestId parameter; 0 is passed, so finishing removes the pending entry under
     * 0.
     */
    public LinkCommand(long id, long otherId, long userId) {
        super(216, userId, 0L);
        this.id = id;
        this.otherId = otherId;
    }

    @Override
    protected Object body() {
        return CommandRequest.newBuilder()
                .setId(id)
                .setOtherId(otherId)
                .build();
    }
}
