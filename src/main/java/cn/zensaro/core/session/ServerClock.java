package cn.zensaro.core.session;

import cn.zensaro.biz.ClockHelper;

/** The IM server's clock as this client last saw it. */
public final class ServerClock {
    private ServerClock() {
    }

    /** Now by the server's clock (ms). */
    public static long now() {
        // Nothing is cached here; each call reads ClockHelper again.
        return ClockHelper.getServerTime();
    }
}
