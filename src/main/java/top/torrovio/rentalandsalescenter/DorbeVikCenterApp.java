/*
 * Overrides both module-setup hooks of BaseApp with empty bodies, so this application adds no
 * setup of its own.
 */
package top.torrovio.rentalandsalescenter;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class DorbeVikCenterApp extends BaseApp {
    @Override
    public void initPrimaryModule(Application application) {

    }

    @Override
    public void initSecondaryModule(Application application) {

    }
}
