package cn.zensaro.biz.request.group;

/** Asks the server for the ids of the users who share a group with the logged-in user; the list goes to the callback. Command 240. */
public final class UserLookupCommand extends DispatchCommand {
    public UserLookupCommand(long requestId, long userId) {
        super(240, userId, requestId);
    }

    @Override
    protected Object body() {
        // Sends the logged-in user's own userId; the answer body is passed on unchanged.
        return CommandRequest.newBuilder().setId(userId).build();
    }

    @Override
    protected Object onAnswer(Object answerBody) {
        return answerBody;
    }
}
