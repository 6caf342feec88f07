package cn.zensaro.biz.request.group;

import cn.zensaro.biz.user.RelationCache;

/**
 * Asks what another user is to the logged-in user; the answer (a relation code) is kept in
 * RelationCache and goes to the callback. Command 231.
 */
public final class RelationCommand extends DispatchCommand {
    public final long id;

    /**
     * The order is requestId before userId.
     */
    public RelationCommand(long id, long requestId, long userId) {
        super(231, userId, requestId);
        this.id = id;
    }

    @Override
    protected Object body() {
        return CommandRequest.newBuilder().setId(id).build();
    }

    @Override
    protected Object onAnswer(Object answerBody) {
        // Only an Integer answer is cached. Any answer is still returned, so a null answer gives
        // the callback only code and message.
        if (answerBody instanceof Integer) {
            RelationCache.getInstance().put(id, (Integer) answerBody);
        }
        return answerBody;
    }
}
