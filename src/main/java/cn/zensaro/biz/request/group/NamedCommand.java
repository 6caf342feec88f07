package cn.zensaro.biz.request.group;

/** Gives a member of a group a name in it. Command 211; the answer goes to the callback. */
public final class NamedCommand extends DispatchCommand {
    public final long id;
    public final long otherId;
    public final String name;

    /**
     * id is the group and otherId is the member. The order is requestId before userId.
     */
    public NamedCommand(long id, long otherId, String name, long requestId, long userId) {
        super(211, userId, requestId);
        this.id = id;
        this.otherId = otherId;
        this.name = name;
    }

    @Override
    protected Object body() {
        // The member's name travels in the text field.
        return CommandRequest.newBuilder()
                .setId(id)
                .setOtherId(otherId)
                .setText(name)
                .build();
    }
}
