package cn.zensaro.biz.request.group;

/** Tells the server how many messages of a conversation were read (kind 3 single, 4 group). Command 223; the answer goes to the callback. */
public final class MarkConversationCommand extends DispatchCommand {
    public final long targetId;
    public final int targetKind;
    public final int count;

    /**
     * targetKind is 3 for a single conversation and 4 for a group. The order is requestId before
     * userId.
     */
    public MarkConversationCommand(long targetId, int targetKind, int count, long requestId, long userId) {
        super(223, userId, requestId);
        this.targetId = targetId;
        this.targetKind = targetKind;
        this.count = count;
    }

    @Override
    protected Object body() {
        // The kind goes in the mode field and the read count in count.
        return CommandRequest.newBuilder()
                .setId(targetId)
                .setMode(targetKind)
                .setCount(count)
                .build();
    }
}
