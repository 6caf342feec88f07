/*
 * Base for group sync event handlers. execute2 runs handle only if the change log does not yet
 * record the event, and then records it, so a repeated item is handled at most once through
 * execute2. Subclasses supply handle and may override the dedupe key, which here is scope 0 plus
 * the event's create time.
 */
package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.biz.user.ChangeLogStore;
import cn.zensaro.log.Logger;
import shared.outline.text.support.Outlines;

public abstract class EventHandler {
    public static final String TAG = EventHandler.class.getSimpleName();
    public SyncProtocol.SyncItem event;

    public EventHandler(SyncProtocol.SyncItem event) {
        this.event = event;
    }

    /**
     * The check is keyed only by create time under scope 0, so two distinct events with the same
     * create time count as one.
     */
    public boolean isProcessed() {
        return ChangeLogStore.getInstance().contains(0, event.getCreateTime());
    }

    public void markProcessed() {
        ChangeLogStore.getInstance().record(0, event.getCreateTime(), event.getEventId());
    }

    public abstract void handle();


    public static final String logPrefix;

    // decodes the log prefix
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length > pos) {
            do {
                int index = pos;
                while (true) {
                    char c = chars[pos];
                    int keyIndex = index % 5;
                    chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 58 : 66 : 25 : 5 : 85));
                    index++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = index;
            } while (length > pos);
        }
        logPrefix = Outlines.fromChars(chars);
    }


    /**
     * Marking happens only after handle returns, so an exception from handle leaves the event
     * unrecorded and open to another run. If a subclass's handle reports its result later through
     * a callback, the event is already marked by the time that callback runs.
     */
    public final void execute2() {
        if (!isProcessed()) {
            this.handle();
            markProcessed();
        } else {
            // A duplicate is only logged at debug level with its create time.
            Logger.d(TAG, logPrefix + event.getCreateTime());
        }
    }


}
