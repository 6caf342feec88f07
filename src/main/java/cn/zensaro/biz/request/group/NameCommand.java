package cn.zensaro.biz.request.group;

/** Gives a group of the logged-in user's a new name. Command 206; the answer goes to the callback. */
public final class NameCommand extends DispatchCommand {
    public final long id;
    public final String name;

    /**
     * The order is requestId before userId.
     */
    public NameCommand(long id, String name, long requestId, long userId) {
        super(206, userId, requestId);
        this.id = id;
        this.name = name;
    }

    @Override
    protected Object body() {
        // The new name travels in the text field.
        return CommandRequest.newBuilder()
                .setId(id)
                .setText(name)
                .build();
    }
}
