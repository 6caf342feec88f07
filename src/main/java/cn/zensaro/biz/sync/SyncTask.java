package cn.zensaro.biz.sync;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.httptask.task.GetChatMsgTaskMng;
import cn.zensaro.biz.httptask.task.GetTokenTask;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.request.RequestQueue;
import cn.zensaro.biz.request.proto.GroupProto;
import cn.zensaro.log.Logger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A sync of the logged-in user's data in pages: the task asks the server for page after page
 * (each from the sync point the one before reached) until one comes back empty, then starts a unit
 * for each part the pages named. When every unit has told its result, the sync point reached is
 * taken as synced (syncGroup) and the callback hears 0, or the first unit's error.
 */
public abstract class SyncTask {
    public static final int COMMAND = 911;
    /** A unit's result when it had nothing to do. */
    public static final int NOTHING_TO_DO = -100;
    /** A unit that threw: the task fails with this. */
    public static final int UNIT_FAILED = 871311;
    private static final String TAG = "SyncTask";
    /**
     * Static, so request ids don't repeat across task instances.
     */
    private static final AtomicLong nextRequestId = new AtomicLong(1);

    public long currentUserId;
    public final GetChatMsgTaskMng messageFetcher;
    /**
     * Counts the units' results; the one that reaches total ends the task.
     */
    public final AtomicInteger counter = new AtomicInteger();
    /** The pages the server gave, by the sync point each was asked from. */
    public final Map<Long, Object> packets = new LinkedHashMap<>();
    public final Settings settings = new Settings();
    public final TokenProvider tokenProvider = new TokenProvider();
    /** The sync point the pages reached. */
    public long groupId;

    /**
     * volatile because units report on other threads.
     */
    private volatile BasicCallback callback;
    private volatile int total;
    private volatile int error;

    protected SyncTask(GetChatMsgTaskMng messageFetcher) {
        this.messageFetcher = messageFetcher;
    }

    /** The code of a page's answer; 0 is success. */
    public abstract int parseCode(Packet packet);

    /** How many parts a page names; 0 ends the paging. */
    public abstract int parseCount(Packet packet);

    /** The sync point a page reached. */
    public abstract long parseGroupId(Packet packet);

    /** Takes the sync point as synced. */
    public abstract void syncGroup(long syncPoint);

    /** How many units the task runs. */
    public abstract int count();

    /** Hands out the units' callbacks: each result counts, the last one ends the task. */
    public final class Settings {
        SyncUnit.ResultCallback callbackFor(final String id) {
            return new SyncUnit.ResultCallback() {
                @Override
                public void onResult(int code) {
                    unitDone(id, code);
                }
            };
        }
    }

    /** The token the message fetches carry. */
    public static final class TokenProvider {
        public String get() {
            return GetTokenTask.getToken();
        }
    }

    /** Fetches the pages (on the caller's thread), then starts the units; the callback hears the end. */
    public final void sync(BasicCallback basicCallback) {
        // Cleared first so a rerun never mixes in the pages or counts of the last one.
        reset();
        currentUserId = ClockHelper.getUserId();
        RequestQueue.Transport transport = RequestQueue.getTransport();
        if (transport == null || currentUserId == 0L) {
            report(basicCallback, 871300, "not logged in");
            return;
        }
        // Paging always starts from sync point 0.
        long point = 0L;
        while (true) {
            Packet answer;
            try {
                answer = transport.send(new Packet(COMMAND, 1, nextRequestId.getAndIncrement(), transport.sessionId(),
                        GroupProto.GroupRequest.of(point)));
            } catch (Exception e) {
                Logger.warn(TAG, "sync page failed: " + e);
                report(basicCallback, 871310, String.valueOf(e.getMessage()));
                return;
            }
            // A failed transport status wins over the page's own code.
            int code = answer.status.getCode() != 0 ? answer.status.getCode() : parseCode(answer);
            if (code != 0) {
                report(basicCallback, code, answer.status.getMessage().toStringUtf8());
                return;
            }
            // Stored under the point it was asked from, before point moves on; the last, empty
            // page is stored too. For example, points 0, then 57, then 90 give three pages.
            packets.put(point, answer.getPayload());
            // The next page is asked from where this one stopped.
            point = parseGroupId(answer);
            if (parseCount(answer) == 0) {
                break;
            }
        }
        try {
            start(basicCallback);
        } catch (RuntimeException e) {
            Logger.warn(TAG, "sync unit threw: " + e);
            unitFailed(UNIT_FAILED);
        }
    }

    /** Starts the units of the pages fetched; subclasses make and run them after this. */
    public void start(BasicCallback basicCallback) {
        // Subclasses must call this before starting units, or a unit's result would find no
        // callback.
        callback = basicCallback;
        error = 0;
    }

    /** The number of units started; with none the task ends at once. */
    public final void setTotal(int count) {
        total = count;
        // With no units, no result would ever reach total, so the task ends here.
        if (count == 0) {
            finish();
        }
    }

    private void unitDone(String id, int code) {
        // NOTHING_TO_DO counts as success.
        if (code != 0 && code != NOTHING_TO_DO) {
            Logger.warn(TAG, "sync of " + id + " failed: " + code);
            // Only the first error is kept.
            if (error == 0) {
                error = code;
            }
        }
        // Each unit must report exactly once: with a total of 3, the third result ends the task,
        // and a unit reporting twice ends it early.
        if (counter.incrementAndGet() == total) {
            finish();
        }
    }

    /** A unit threw while the units were started: the task ends at once with the error, the rest unheard. */
    private void unitFailed(int code) {
        if (error == 0) {
            error = code;
        }
        finish();
    }

    private void finish() {
        // Taken and cleared first, so a second finish tells no one.
        BasicCallback target = callback;
        callback = null;
        if (error == 0) {
            // The sync point is taken as synced only when no unit failed.
            syncGroup(groupId);
        }
        Logger.d(TAG, "sync of " + count() + " parts done: " + error);
        report(target, error, "");
    }

    private static void report(BasicCallback target, int code, String desc) {
        if (target != null) {
            target.gotResult(code, desc);
        }
    }

    /** Drops the pages and counts. */
    public void reset() {
        packets.clear();
        counter.set(0);
        total = 0;
        groupId = 0L;
    }

    /** Ends the sync: the callback hears nothing more. */
    public void stop() {
        // Cleared before reset, so units still running report to no one.
        callback = null;
        reset();
    }
}
