/*
 * Supplies both BaseApp module-initialisation callbacks with empty bodies, so neither does any
 * work.
 */
package top.torrovio.brirorex;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class BriroRexApp extends BaseApp {
    @Override
    public void initPrimaryModule(Application application) {

    }

    @Override
    public void initSecondaryModule(Application application) {

    }
}
