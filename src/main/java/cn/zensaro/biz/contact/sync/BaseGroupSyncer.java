package cn.zensaro.biz.contact.sync;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.request.protocol.SyncProtocol.SyncItem;

import java.util.List;

/**
 * A handler of one kind of sync items the server sends the client: it first reads a batch of
 * items (onResponse, by the name each handler gives that step), then acts on them and tells the
 * callback when done (sync). fetchOnly: the items only say a list changed, the handler fetches
 * it whole; needGetInfo: the handler must fetch its group's info before acting.
 */
public abstract class BaseGroupSyncer {
    public boolean fetchOnly;
    public boolean needGetInfo;

    /** Reads the items; key names their kind and sync key, maxVersion is the highest version among them. */
    public void onResponse(String key, List<SyncItem> items, int maxVersion) {
        // Each default step only forwards to the next, so a subclass overrides whichever step its
        // kind needs.
        applyGroupEvents(key, items, maxVersion);
    }

    public void applyGroupEvents(String key, List<SyncItem> items, int size) {
        collectUserIds(key, items, size);
    }

    /**
     * The last reading step; it does nothing unless overridden.
     */
    public void collectUserIds(String key, List<SyncItem> items, int type) {
    }

    /** Acts on the items read; the callback hears the result. */
    public void sync(List<SyncItem> items, BasicCallback callback) {
        syncGroupEvents(items, callback);
    }

    public void syncGroupEvents(List<SyncItem> items, BasicCallback callback) {
        fetchUserInfo(items, callback);
    }

    public void fetchUserInfo(List<SyncItem> items, BasicCallback callback) {
        // Unless a step is overridden, sync reports success (0 and an empty message) right away. A
        // null callback is allowed.
        if (callback != null) {
            callback.gotResult(0, "");
        }
    }

    /** Both steps, one after the other. */
    public final void process(String key, List<SyncItem> items, int maxVersion, BasicCallback callback) {
        // Reading comes before acting, and both steps get the same items list.
        onResponse(key, items, maxVersion);
        sync(items, callback);
    }
}
