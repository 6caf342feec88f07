package cn.zensaro.biz.httptask.task;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.request.RequestQueue;
import cn.zensaro.biz.user.UserInfoCache;
import cn.zensaro.common.task.TaskExecutor;
import cn.zensaro.log.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A request of the IM client to the server's HTTP side (lists, user and group info, message
 * contents): it goes out on the client's connection with the user's session and comes back as
 * JSON (or the items asked for), which the task keeps and hands to its callback. A task runs on
 * the HTTP task threads, or at once on the caller's thread when it waits for completion.
 */
public abstract class AbstractTask {
    public static final int NOT_LOGGED_IN = 871300;
    public static final int NETWORK_ERROR = 871310;

    /**
     * Two threads at most and an unbounded queue: further tasks wait in order, and execute() does
     * not block or reject while the pool runs. Core and maximum being equal, the 30 s keep-alive
     * does not apply.
     */
    public static final ExecutorService httpTaskExecutor = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    private static final String TAG = "AbstractTask";
    protected static final Gson gson = new Gson();
    /**
     * Shared by all tasks and starting at 1, so no two of their requests get the same id.
     */
    private static final AtomicLong nextRequestId = new AtomicLong(1);

    protected final boolean waitForCompletion;

    protected AbstractTask(boolean waitForCompletion) {
        this.waitForCompletion = waitForCompletion;
    }

    public void execute() {
        // Runs on the caller's thread and returns only after onResponse has run.
        if (waitForCompletion) {
            run();
        } else {
            httpTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    AbstractTask.this.run();
                }
            });
        }
    }

    private void run() {
        RequestQueue.Transport transport = RequestQueue.getTransport();
        // No transport means no session: the task ends with NOT_LOGGED_IN without sending.
        if (transport == null) {
            onResponse(NOT_LOGGED_IN, "not logged in", null);
            return;
        }
        Packet answer;
        try {
            answer = transport.send(new Packet(command(), 1, nextRequestId.getAndIncrement(), transport.sessionId(), body()));
        } catch (Exception e) {
            Logger.warn(TAG, "request " + command() + " failed: " + e);
            // A null exception message becomes the text "null".
            onResponse(NETWORK_ERROR, String.valueOf(e.getMessage()), null);
            return;
        }
        if (answer == null) {
            onResponse(NETWORK_ERROR, "no answer", null);
            return;
        }
        // Any code from the server, 0 or not, is passed on together with the body.
        onResponse(answer.status.getCode(), answer.status.getMessage().toStringUtf8(), answer.getBody());
    }

    /** The command number of the request. */
    protected abstract int command();

    /** The request's body: what is asked for. */
    protected abstract Object body();

    /** The server's answer: code 0 and its body (JSON or items), else the error code and message. */
    protected abstract void onResponse(int code, String desc, Object body);

    /** Tells the callback (if any) the result, on the thread it asked for. */
    protected static void deliver(final BasicCallback callback, final int code, final String desc, final Object... result) {
        if (callback == null) {
            return;
        }
        (callback.isRunOnMainThread() ? TaskExecutor.MAIN_THREAD : TaskExecutor.IMMEDIATE).execute(new Runnable() {
            @Override
            public void run() {
                // No result given: the callback's two-argument gotResult is called.
                if (result.length == 0) {
                    callback.gotResult(code, desc);
                } else {
                    callback.gotResult(code, desc, result);
                }
            }
        });
    }

    /** The users of a JSON list the server sent (userID, userName, nickname, appKey each). */
    protected static List<UserEntry> parseUsers(Object json) {
        List<UserEntry> users = new ArrayList<>();
        if (json != null) {
            // The JSON must be a String holding an array; null gives an empty list.
            for (JsonElement element : JsonParser.parseString((String) json).getAsJsonArray()) {
                users.add(toUser(element.getAsJsonObject()));
            }
        }
        return users;
    }

    /** Keeps the user the server gave in the user cache; the user as the cache now holds it. */
    protected static UserEntry keep(UserEntry user) {
        UserInfoCache.getInstance().updateUser(user);
        UserEntry kept = UserInfoCache.getInstance().getUser(user.getUserID());
        // When the cache does not hold the user afterwards, the given one is returned.
        return kept == null ? user : kept;
    }

    /** A user of the server's JSON. */
    protected static UserEntry toUser(JsonObject user) {
        // A missing or JSON-null nickname gives null; userID, userName and appKey must be present.
        JsonElement nickname = user.get("nickname");
        return new UserEntry(user.get("userID").getAsLong(), user.get("userName").getAsString(),
                nickname == null || nickname.isJsonNull() ? null : nickname.getAsString(), user.get("appKey").getAsString());
    }
}
