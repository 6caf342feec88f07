package cn.zensaro.biz.request.group;

/** Reports four ids, a mode and a text. Command 213; the answer goes to the callback. */
public final class FieldsCommand extends DispatchCommand {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final int mode;
    public final String text;

    /**
     * The ids map in order to id, otherId, thirdId and fourthId. mode and text go in their own
     * fields. requestId comes before userId.
     */
    public FieldsCommand(long first, long second, long third, long fourth, int mode, String text, long requestId, long userId) {
        super(213, userId, requestId);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.mode = mode;
        this.text = text;
    }

    @Override
    protected Object body() {
        // Every field is set, so all six values are always sent.
        return CommandRequest.newBuilder()
                .setId(first)
                .setOtherId(second)
                .setThirdId(third)
                .setFourthId(fourth)
                .setMode(mode)
                .setText(text)
                .build();
    }
}
