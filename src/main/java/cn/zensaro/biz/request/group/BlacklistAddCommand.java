package cn.zensaro.biz.request.group;

import java.util.List;

/** Puts users on the logged-in user's blacklist. Command 221; the answer goes to the callback. */
public final class BlacklistAddCommand extends DispatchCommand {
    public final List<Long> ids;

    /**
     * Takes the request id before the user id, the reverse of DispatchCommand; the call below
     * swaps them.
     */
    public BlacklistAddCommand(List<Long> ids, long requestId, long userId) {
        super(221, userId, requestId);
        this.ids = ids;
    }

    @Override
    protected Object body() {
        return CommandRequest.newBuilder()
                .addAllIds(ids)
                .build();
    }
}
