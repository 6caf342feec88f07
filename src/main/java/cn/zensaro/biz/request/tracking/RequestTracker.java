package cn.zensaro.biz.request.tracking;

import java.util.HashMap;
import java.util.Map;

/**
 * How the dispatcher's commands went this session, by command number: how many were sent and the
 * code of the last answer (0 success). Cleared on logout.
 */
public final class RequestTracker {
    private static final RequestTracker instance = new RequestTracker();

    /**
     * Plain HashMaps, so every access below is synchronized on the instance.
     */
    private final Map<Integer, Integer> sent = new HashMap<>();
    private final Map<Integer, Integer> lastCodes = new HashMap<>();

    private RequestTracker() {
    }

    public static RequestTracker getInstance() {
        return instance;
    }

    public synchronized void sent(int command) {
        Integer count = sent.get(command);
        // The first send of a command starts its count at 1.
        sent.put(command, count == null ? 1 : count + 1);
    }

    public synchronized void answered(int command, int code) {
        // Only the last code is kept; an earlier answer's code is overwritten.
        lastCodes.put(command, code);
    }

    public synchronized int sentCount(int command) {
        Integer count = sent.get(command);
        // 0 for a command never sent.
        return count == null ? 0 : count;
    }

    /** The code of the last answer to this command, or null when none came. */
    public synchronized Integer lastCode(int command) {
        return lastCodes.get(command);
    }

    public synchronized void clear() {
        // Both maps are cleared together, so counts and codes always describe the same session.
        sent.clear();
        lastCodes.clear();
    }
}
