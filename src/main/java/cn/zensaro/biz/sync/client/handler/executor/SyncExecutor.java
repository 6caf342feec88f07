package cn.zensaro.biz.sync.client.handler.executor;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.request.protocol.SyncProtocol.SyncItem;
import cn.zensaro.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Runs the message sync the server's message sync items (type 200 batch, 201 stream) ask for:
 * prepare puts the items in version order, execute fetches the messages and tells the callback.
 */
public abstract class SyncExecutor {
    private static final String TAG = "SyncExecutor";

    public final List<SyncItem> keys;
    public long maxVersion;

    protected SyncExecutor(List<SyncItem> keys) {
        // Copied, so prepare's sort never reorders the caller's list; null gives an empty key
        // list.
        this.keys = keys == null ? new ArrayList<SyncItem>() : new ArrayList<>(keys);
    }

    /**
     * Sorts by ascending version so the last key holds the highest; e.g. versions 7, 3, 5 become
     * 3, 5, 7 and maxVersion 7. maxVersion stays 0 before this runs, and when there are no keys.
     */
    public void prepare() {
        Collections.sort(keys, new Comparator<SyncItem>() {
            @Override
            public int compare(SyncItem a, SyncItem b) {
                return Long.compare(a.getVersion(), b.getVersion());
            }
        });
        maxVersion = keys.isEmpty() ? 0L : keys.get(keys.size() - 1).getVersion();
        Logger.d(TAG, keys.size() + " message sync keys up to version " + maxVersion);
    }

    public abstract void execute(BasicCallback callback);
}
