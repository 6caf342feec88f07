/*
 * Plugs the repair-service module into the shared app base class; both of its module init hooks do
 * nothing.
 */
package top.torrovio.repairservice;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class RepairServiceApp extends BaseApp {
    @Override
    public void initPrimaryModule(Application context) {

    }

    @Override
    public void initSecondaryModule(Application context) {

    }
}
