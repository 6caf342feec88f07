package cn.zensaro.biz.sync.client.handler.executor;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.request.protocol.SyncProtocol.SyncItem;
import cn.zensaro.biz.sync.MessageSyncTask;
import cn.zensaro.biz.sync.SyncScheduler;

import java.util.List;

/** The stream message sync (new messages named while connected): the fetch runs later, off the caller's thread. */
public class StreamSyncExecutor extends SyncExecutor {
    public StreamSyncExecutor(List<SyncItem> keys) {
        super(keys);
    }

    /**
     * The callback is final because the anonymous Runnable captures it.
     */
    @Override
    public void execute(final BasicCallback callback) {
        // A zero delay still queues the sync on the scheduler, so execute returns before the fetch
        // starts.
        SyncScheduler.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                MessageSyncTask.getInstance().sync(callback);
            }
        }, 0L);
    }
}
