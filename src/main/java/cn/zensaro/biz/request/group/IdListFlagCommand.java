package cn.zensaro.biz.request.group;

import java.util.List;

/** Puts users (ids) on (flag) or off a group's (id) blacklist. Command 219; the answer goes to the callback. */
public final class IdListFlagCommand extends DispatchCommand {
    public final long id;
    public final boolean flag;
    public final List<Long> ids;

    /**
     * flag true puts the users on the blacklist; false takes them off. requestId comes before
     * userId.
     */
    public IdListFlagCommand(long id, boolean flag, List<Long> ids, long requestId, long userId) {
        super(219, userId, requestId);
        this.id = id;
        this.flag = flag;
        this.ids = ids;
    }

    @Override
    protected Object body() {
        // The same flag applies to every id in the list.
        return CommandRequest.newBuilder()
                .setId(id)
                .setFlag(flag)
                .addAllIds(ids)
                .build();
    }
}
