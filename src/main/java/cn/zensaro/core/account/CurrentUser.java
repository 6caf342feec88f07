package cn.zensaro.core.account;

import cn.zensaro.biz.ClockHelper;

/** The IM user logged in on this device. */
public final class CurrentUser {
    private CurrentUser() {
    }

    /** The logged-in user's id, 0 when nobody is logged in. */
    public static long getUid() {
        // Nothing is cached here; each call asks ClockHelper again.
        return ClockHelper.getUserId();
    }
}
