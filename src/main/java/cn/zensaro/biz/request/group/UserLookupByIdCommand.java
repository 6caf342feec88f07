package cn.zensaro.biz.request.group;

/** Asks the server for the ids of the groups the logged-in user is in; the list goes to the callback. Command 239. */
public final class UserLookupByIdCommand extends DispatchCommand {
    public UserLookupByIdCommand(long requestId, long userId) {
        super(239, userId, requestId);
    }

    @Override
    protected Object body() {
        // The id sent is the logged-in user's own userId from the base class, so callers pass
        // none.
        return CommandRequest.newBuilder().setId(userId).build();
    }

    @Override
    protected Object onAnswer(Object answerBody) {
        return answerBody;
    }
}
