package cn.zensaro.biz.sync.client.handler.executor;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.request.protocol.SyncProtocol.SyncItem;
import cn.zensaro.biz.sync.MessageSyncTask;

import java.util.List;

/** The batch message sync (on log-in): fetches all the messages waiting for the user at once, on the caller's thread. */
public class BatchSyncExecutor extends SyncExecutor {
    public BatchSyncExecutor(List<SyncItem> keys) {
        super(keys);
    }

    /**
     * Starts the sync on the caller's thread, unlike the stream executor, which hands it to the
     * scheduler.
     */
    @Override
    public void execute(BasicCallback callback) {
        MessageSyncTask.getInstance().sync(callback);
    }
}
