/*
 * Registers the module with the base app class but leaves both initialization hooks empty.
 */
package top.torrovio.housekeeping;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class HouseKeepingApp extends BaseApp {
    @Override
    public void initPrimaryModule(Application app) {

    }

    @Override
    public void initSecondaryModule(Application app) {

    }
}
