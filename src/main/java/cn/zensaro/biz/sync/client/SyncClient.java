package cn.zensaro.biz.sync.client;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.contact.sync.BaseGroupSyncer;
import cn.zensaro.biz.contact.sync.ContactSyncHandler;
import cn.zensaro.biz.contact.sync.GroupEventSyncer;
import cn.zensaro.biz.contact.sync.MessageSyncHandler;
import cn.zensaro.biz.contact.sync.OfflineMessageDispatcher;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.request.RequestQueue;
import cn.zensaro.biz.request.protocol.SyncProtocol.SyncItem;
import cn.zensaro.log.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The client's sync on log-in: asks the server for the sync items it has for the user (what
 * changed while the user was away) and has the handler of each kind take its items: contact lists
 * (100-103), messages (200, 201), a group's events, the rest (prompts) as offline messages.
 * Waits until every handler is done.
 */
public final class SyncClient {
    public static final int COMMAND = 912;
    public static final int NOT_LOGGED_IN = 871300;
    public static final int TIMEOUT = 871104;
    /** A handler that threw: its part counts as failed. */
    public static final int HANDLER_FAILED = 871311;
    /** An item with this sub type only says its list changed: the list is fetched whole. */
    public static final int WHOLE_LIST = 0;
    /** The separator of a handler's key: its kind, then its code or group. */
    public static final String SEPARATOR = "_";

    private static final String TAG = "SyncClient";
    private static final long WAIT_SECONDS = 20L;
    private static final AtomicLong nextRequestId = new AtomicLong(1);
    /**
     * A single thread, so syncs started through sync(callback) run one after another.
     */
    private static final ExecutorService syncThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "im-sync");
            thread.setDaemon(true);
            return thread;
        }
    });

    private SyncClient() {
    }

    /**
     * Syncs now, on the caller's thread (not the client's request thread: the handlers' requests
     * go out there); 0 when every handler did its part, else the first error.
     */
    @SuppressWarnings("unchecked")
    public static int sync() {
        RequestQueue.Transport transport = RequestQueue.getTransport();
        if (transport == null) {
            return NOT_LOGGED_IN;
        }
        Packet answer;
        try {
            // The sync check carries no body.
            answer = transport.send(new Packet(COMMAND, 1, nextRequestId.getAndIncrement(), transport.sessionId(), null));
        } catch (Exception e) {
            Logger.warn(TAG, "sync check failed: " + e);
            return 871310;
        }
        if (answer.status.getCode() != 0) {
            return answer.status.getCode();
        }
        // Items are grouped by key; a LinkedHashMap starts the batches in the order of each one's
        // first item, and the server's order is kept within a batch.
        Map<String, List<SyncItem>> batches = new LinkedHashMap<>();
        // The answer body must be a list of sync items, else the cast throws ClassCastException.
        for (SyncItem item : (List<SyncItem>) answer.getBody()) {
            String key = keyOf(item);
            List<SyncItem> batch = batches.get(key);
            if (batch == null) {
                batch = new ArrayList<>();
                batches.put(key, batch);
            }
            batch.add(item);
        }
        // One count per batch. With no items it starts at 0, the wait returns at once and the
        // result is 0.
        final CountDownLatch done = new CountDownLatch(batches.size());
        final AtomicInteger error = new AtomicInteger();
        for (Map.Entry<String, List<SyncItem>> batch : batches.entrySet()) {
            List<SyncItem> items = batch.getValue();
            int maxVersion = 0;
            for (SyncItem item : items) {
                // The batch's highest version; for example, versions 5, 9 and 7 give 9.
                maxVersion = (int) Math.max(maxVersion, item.getVersion());
            }
            BasicCallback result = new BasicCallback(false) {
                // Only a batch's first result counts, so a handler that reports twice, or reports
                // and then throws, can't count down twice.
                private boolean told;

                @Override
                public synchronized void gotResult(int code, String desc) {
                    if (told) {
                        return;
                    }
                    told = true;
                    if (code != 0) {
                        Logger.warn(TAG, "sync handler failed: " + code + " " + desc);
                        // The first error wins; later ones are only logged.
                        error.compareAndSet(0, code);
                    }
                    done.countDown();
                }
            };
            try {
                handlerOf(items).process(keyFor(batch.getKey(), items), items, maxVersion, result);
            } catch (RuntimeException e) {
                Logger.warn(TAG, "sync handler of " + batch.getKey() + " threw: " + e);
                // Counting the throw as the result keeps the wait from lasting the full timeout.
                result.gotResult(HANDLER_FAILED, String.valueOf(e));
            }
        }
        try {
            // At most 20 s; results that come after the timeout change nothing returned.
            if (!done.await(WAIT_SECONDS, TimeUnit.SECONDS)) {
                return TIMEOUT;
            }
        } catch (InterruptedException e) {
            // The interrupt flag is set again, so the caller still sees it.
            Thread.currentThread().interrupt();
            return TIMEOUT;
        }
        return error.get();
    }

    /**
     * Syncs on the sync thread and tells the callback the result there. For the log-in: the
     * handlers' own requests go out on the client's request thread, which must not wait for them.
     */
    public static void sync(final BasicCallback callback) {
        syncThread.execute(new Runnable() {
            @Override
            public void run() {
                int code = sync();
                // A null callback is allowed: the sync then runs without telling anyone.
                if (callback != null) {
                    callback.gotResult(code, code == 0 ? "" : "sync failed");
                }
            }
        });
    }

    private static boolean isGroupEvent(SyncItem item) {
        // Only items with a group that are neither contact nor message items count as group
        // events.
        return item.getGroupId() != 0L && !ContactSyncHandler.isContactAction(item.getType())
                && !MessageSyncHandler.isMessageAction(item.getType());
    }

    private static String keyOf(SyncItem item) {
        // Contact and message items are checked first, so they never become group events even when
        // they carry a group. Keys look like "contact_100" or "group_42".
        if (ContactSyncHandler.isContactAction(item.getType())) {
            return "contact" + SEPARATOR + item.getType();
        }
        if (MessageSyncHandler.isMessageAction(item.getType())) {
            return "message" + SEPARATOR + item.getType();
        }
        if (isGroupEvent(item)) {
            return "group" + SEPARATOR + item.getGroupId();
        }
        return "offline" + SEPARATOR + item.getType();
    }

    /**
     * The key a handler is given: none for the message handler, which then reads the kind from the
     * items (it reads it from a key only through its separator, one of the blank encoded strings).
     */
    private static String keyFor(String key, List<SyncItem> items) {
        return MessageSyncHandler.isMessageAction(items.get(0).getType()) ? null : key;
    }

    private static BaseGroupSyncer handlerOf(List<SyncItem> items) {
        // All items of a batch share a key, so the first decides the handler for all.
        SyncItem first = items.get(0);
        if (ContactSyncHandler.isContactAction(first.getType())) {
            ContactSyncHandler handler = new ContactSyncHandler();
            for (SyncItem item : items) {
                // The handler is set to fetch only if any item in the batch has sub type
                // WHOLE_LIST.
                handler.fetchOnly |= item.getSubType() == WHOLE_LIST;
            }
            return handler;
        }
        if (MessageSyncHandler.isMessageAction(first.getType())) {
            return new MessageSyncHandler();
        }
        if (isGroupEvent(first)) {
            return new GroupEventSyncer();
        }
        return new OfflineMessageDispatcher(true);
    }
}
