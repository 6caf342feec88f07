package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.request.protocol.SyncProtocol;

/** The handler of an event the client has no handling for: it is only marked as processed. */
public class FallbackEventHandler extends EventHandler {

    public FallbackEventHandler(SyncProtocol.SyncItem event) {
        super(event);
    }

    /**
     * Nothing to do: the event counts as processed without any change.
     */
    @Override
    public void handle() {
    }
}
