/*
 * Handles message sync actions 200 and 201 by picking an executor in onResponse and running it in
 * sync. The code comes from userName or, when that is null, from the first item's sync type. 200
 * selects a BatchSyncExecutor over the items and 201 a StreamSyncExecutor, and the chosen executor
 * is prepared at once. The executor is kept in currentHandler between the two calls, so onResponse
 * must run first.
 */
package cn.zensaro.biz.contact.sync;

import cn.zensaro.biz.sync.client.handler.executor.BatchSyncExecutor;
import cn.zensaro.biz.sync.client.handler.executor.StreamSyncExecutor;
import cn.zensaro.biz.sync.client.handler.executor.SyncExecutor;
import cn.zensaro.biz.request.protocol.SyncProtocol.SyncItem;
import cn.zensaro.log.Logger;
import cn.jpush.im.api.BasicCallback;

import shared.outline.text.support.Outlines;

import java.util.List;

/**
 * The class to handle request actions about batch and stream.
 */
public class MessageSyncHandler extends BaseGroupSyncer {

    public static final String[] STRINGS;
    public static final String TAG;

    // 解码字符串表
    static {
        String[] decoded = new String[2];
        String encoded = "";
        int state = -1;
        int index = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = 0;
            int counter = 0;
            int decoding;
            if (length == 1) {
                end = length;
                decoding = 1;
            } else {
                pos = length;
                counter = 0;
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    counter = pos;
                    do {
                        char ch = chars[pos];
                        int keyIndex = counter % 5;
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 110 : 8 : 106 : 4 : 120));
                        counter++;
                        pos = end;
                    } while (end == 0);
                    decoding = 0;
                    continue;
                }
                if (pos <= counter) {
                    String value = Outlines.charsToString(chars);
                    if (state != 0) {
                        decoded[index] = value;
                        state = 0;
                        index = 1;
                        encoded = "";
                        break;
                    }
                    decoded[index] = value;
                    STRINGS = decoded;
                    TAG = MessageSyncHandler.class.getSimpleName();
                    break outer;
                }
                end = pos;
                pos = counter;
                decoding = 1;
            }
        }
    }

    /**
     * 如果是这些类型的同步事件，MessageSyncHandler 才处理之
     */
    public static boolean isMessageAction(int action) {
        // Both ends are included, so 200 and 201 are the only accepted codes.
        return (action >= 200
                && action <= 201);
    }

    /**
     * Set by onResponse and used by sync. It is not reset to null in onResponse, so an
     * unrecognised code leaves any earlier executor in place.
     */
    public SyncExecutor currentHandler = null;

    /**
     * Parse the sync-items of this batch and save them,
     * so as to execute them when {@code #sync} is called
     */
    @Override
    public final void onResponse(String userName, List<SyncItem> keys, int maxVersion) {
        // Stays 0 if userName is null and keys are null or empty, or if parsing fails. Both fall
        // through to the default branch.
        int code = 0;

        try {
            if (userName != null) {
                code = Integer.parseInt(userName.split("")[1]);
            } else if (keys != null && !keys.isEmpty()) {
                code = (int) keys.get(0).getSyncType();
            }
        } catch (NumberFormatException e) {
            Logger.error(TAG, STRINGS[1]);
        }

        switch (code) {
        case 200:
            currentHandler = new BatchSyncExecutor(keys);
            break;

        case 201:
            currentHandler = new StreamSyncExecutor(keys);
            break;

        default:
            Logger.warn(TAG, STRINGS[0] + code);
            break;
        }

        // prepare is called on whichever executor currentHandler holds at this point, including
        // one kept from an earlier call.
        if (null != currentHandler) {
            currentHandler.prepare();
        }
    }

    /**
     * Runs the executor chosen in {@code #onResponse}, if any
     *
     * @param callback Callback and feedback request results
     */
    @Override
    public final void sync(final List<SyncItem> syncItems, BasicCallback callback) {
        // With no executor, nothing runs and the callback is never invoked.
        if (null != currentHandler) {
            currentHandler.execute(callback);
        }
    }
}
