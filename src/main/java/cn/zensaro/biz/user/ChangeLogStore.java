package cn.zensaro.biz.user;

import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.request.protocol.SyncProtocol;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The sync events the client has already handled, by owner (0 for the user's own events, else
 * the group id): each by its time and id, so an event the server sends again is not handled twice.
 */
public final class ChangeLogStore {
    private static final ChangeLogStore instance = new ChangeLogStore();

    /** user -> owner -> event time -> event id: each logged-in user's client keeps its own log */
    private final Map<Long, Map<Long, Map<Long, Long>>> changes = new HashMap<>();

    private ChangeLogStore() {
    }

    public static ChangeLogStore getInstance() {
        return instance;
    }

    /**
     * Creates the user's log on first use, so even a lookup leaves an empty map behind; only
     * called under the instance lock.
     */
    private Map<Long, Map<Long, Long>> ofUser() {
        Map<Long, Map<Long, Long>> logs = changes.get(ClockHelper.getUserId());
        if (logs == null) {
            logs = new HashMap<>();
            changes.put(ClockHelper.getUserId(), logs);
        }
        return logs;
    }

    private Map<Long, Long> of(long owner) {
        Map<Long, Long> log = ofUser().get(owner);
        if (log == null) {
            log = new HashMap<>();
            ofUser().put(owner, log);
        }
        return log;
    }

    /** Whether an event of that time was handled for the owner. */
    public synchronized boolean contains(long owner, long createTime) {
        Map<Long, Long> log = ofUser().get(owner);
        return log != null && log.containsKey(createTime);
    }

    /** Whether the event of that id was handled for the owner. */
    public synchronized boolean hasChange(long owner, long eventId) {
        Map<Long, Long> log = ofUser().get(owner);
        // containsValue scans every entry of the owner's log, so the cost grows with the log's
        // size.
        return log != null && log.containsValue(eventId);
    }

    /**
     * One id per time: a second event with the same time replaces the first one's id, and
     * hasChange then no longer finds the first.
     */
    public synchronized void record(long owner, long createTime, long eventId) {
        of(owner).put(createTime, eventId);
    }

    /** Records each of the items as handled for the owner. */
    public synchronized void recordChanges(long owner, Collection<SyncProtocol.SyncItem> items) {
        for (SyncProtocol.SyncItem item : items) {
            record(owner, item.getCreateTime(), item.getEventId());
        }
    }

    /**
     * Not synchronized itself; recordChanges takes the lock, so the whole batch is recorded under
     * it.
     */
    public void markChanged(long owner, Collection<SyncProtocol.SyncItem> items) {
        recordChanges(owner, items);
    }

    public void postChanges(long owner, Collection<SyncProtocol.SyncItem> items) {
        recordChanges(owner, items);
    }

    public synchronized void clear() {
        // Drops the logs of every user, not only the logged-in one.
        changes.clear();
    }
}
