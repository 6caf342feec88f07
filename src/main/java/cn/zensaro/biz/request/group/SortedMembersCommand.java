package cn.zensaro.biz.request.group;

import java.util.List;

/** Sends a group, some of its members (sorted) and a text. Command 236; the answer goes to the callback. */
public final class SortedMembersCommand extends DispatchCommand {
    public final long id;
    public final List<Long> ids;
    public final String text;

    /**
     * The order is requestId before userId. ids is kept by reference, in the order given.
     */
    public SortedMembersCommand(long id, List<Long> ids, String text, long requestId, long userId) {
        super(236, userId, requestId);
        this.id = id;
        this.ids = ids;
        this.text = text;
    }

    @Override
    protected Object body() {
        // ids is read when the body is built, together with the text.
        return CommandRequest.newBuilder()
                .setId(id)
                .addAllIds(ids)
                .setText(text)
                .build();
    }
}
