package cn.zensaro.biz.request.group;

import java.util.List;

/** Takes keepers (ids) of a group (id) back to plain members. Command 241; the answer goes to the callback. */
public final class ListAltCommand extends DispatchCommand {
    public final long id;
    public final List<Long> ids;

    /**
     * The order is requestId before userId. ids is kept by reference.
     */
    public ListAltCommand(long id, List<Long> ids, long requestId, long userId) {
        super(241, userId, requestId);
        this.id = id;
        this.ids = ids;
    }

    @Override
    protected Object body() {
        // ids is read when the body is built, so edits to the list before sending are sent.
        return CommandRequest.newBuilder()
                .setId(id)
                .addAllIds(ids)
                .build();
    }
}
