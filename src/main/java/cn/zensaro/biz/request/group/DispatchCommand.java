package cn.zensaro.biz.request.group;

import cn.zensaro.biz.jobs.group.BaseCommand;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.request.RequestDispatcher;
import cn.zensaro.biz.request.tracking.RequestRegistry;
import cn.zensaro.biz.request.tracking.RequestTracker;

/**
 * A command of the request dispatcher that sends one body and tells its callback the server's
 * code and message (and, for the commands that get something back, what came back). While its
 * request is out it stands in RequestRegistry; RequestTracker counts how it went. Once it is
 * done it leaves the dispatcher's pending requests.
 */
public abstract class DispatchCommand extends BaseCommand {
    /**
     * These codes are made on this side for the callback: CANCELLED when the request is cancelled,
     * and NOT_SENT when it could not be sent.
     */
    public static final int CANCELLED = 871201;
    public static final int NOT_SENT = 871300;

    protected DispatchCommand(int command, long userId, long requestId) {
        super(command, userId, requestId);
    }

    /** The request body. */
    protected abstract Object body();

    /** What the callback gets besides code and message on success; null for nothing. */
    protected Object onAnswer(Object answerBody) {
        return null;
    }

    @Override
    public Packet buildRequest(long reqId, String SID) {
        // This is keyed by the wire id reqId, while the dispatcher's pending requests are keyed by
        // requestId; both maps are cleared in execute.
        RequestRegistry.requests.put(reqId, this);
        RequestTracker.getInstance().sent(command);
        return new Packet(command, 1, reqId, SID, body());
    }

    @Override
    public void execute(Packet packet) {
        RequestRegistry.requests.remove(packet.requestId);
        int code = packet.status.getCode();
        String message = packet.status.getMessage().toStringUtf8();
        RequestTracker.getInstance().answered(command, code);
        // onAnswer runs only for code 0 and before the callback, so anything it stores is already
        // in place when the callback runs.
        Object result = code == 0 ? onAnswer(packet.getBody()) : null;
        RequestDispatcher.pendingRequests.remove(requestId);
        // A null result passes on only code and message; otherwise the result goes along with
        // them.
        if (result == null) {
            reportResult(code, message);
        } else {
            failWith(code, message, result);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling and failing also leave the pending requests, so nothing waits on them.
        RequestDispatcher.pendingRequests.remove(requestId);
        reportResult(CANCELLED, "request cancelled");
    }

    @Override
    public void onFail(String desc) {
        RequestDispatcher.pendingRequests.remove(requestId);
        reportResult(NOT_SENT, desc);
    }
}
