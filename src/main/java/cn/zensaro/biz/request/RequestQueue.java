package cn.zensaro.biz.request;

import cn.zensaro.biz.jobs.group.BaseCommand;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.common.task.TaskExecutor;
import cn.zensaro.image.storage.CancelChecker;
import cn.zensaro.log.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Sends the client's commands to the IM server one after another, on the client's background
 * thread: a command cancelled before it goes out hears onCancel, one that cannot be sent onFail,
 * else it gets the server's answer in execute.
 */
public final class RequestQueue {
    private static final String TAG = "RequestQueue";

    /** The connection to the IM server: takes a request packet, returns the answer packet. */
    public interface Transport {
        Packet send(Packet request) throws Exception;

        /** The session id of the logged-in user's connection. */
        String sessionId();
    }

    /**
     * Request ids rise from 1 for the process and are shared by all commands.
     */
    private static final AtomicLong nextRequestId = new AtomicLong(1);
    /**
     * Volatile, so a transport set on one thread is seen on the background thread.
     */
    private static volatile Transport transport;

    private RequestQueue() {
    }

    public static void setTransport(Transport connection) {
        transport = connection;
    }

    /** The connection the client's requests go out on; null when not connected. */
    public static Transport getTransport() {
        return transport;
    }

    public static TaskExecutor<Void> enqueue(final BaseCommand command, final CancelChecker cancelChecker) {
        return TaskExecutor.submit(new Callable<Void>() {
            @Override
            public Void call() {
                // Cancelling is checked only before sending; after that the command runs to its
                // answer or failure.
                if (cancelChecker != null && cancelChecker.isCancelled()) {
                    command.onCancel();
                    return null;
                }
                // Read once, so the null check and the send use the same connection even if
                // setTransport runs meanwhile.
                Transport connection = transport;
                if (connection == null) {
                    command.onFail("not connected to the IM server");
                    return null;
                }
                Packet answer;
                try {
                    // A request id is taken only once connected. An exception from buildRequest
                    // also ends in onFail.
                    answer = connection.send(command.buildRequest(nextRequestId.getAndIncrement(), connection.sessionId()));
                } catch (Exception e) {
                    Logger.warn(TAG, "request " + command.command + " failed: " + e);
                    // An exception with no message gives "null", never a null string.
                    command.onFail(String.valueOf(e.getMessage()));
                    return null;
                }
                // Outside the try, so an exception thrown by execute does not reach onFail.
                command.execute(answer);
                return null;
            }
        });
    }
}
