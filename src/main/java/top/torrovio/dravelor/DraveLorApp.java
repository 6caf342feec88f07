/*
 * Module application whose primary and secondary initialization hooks from BaseApp are both empty.
 */
package top.torrovio.dravelor;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class DraveLorApp extends BaseApp {
    @Override
    public void initPrimaryModule(Application app) {
    }

    @Override
    public void initSecondaryModule(Application app) {

    }

}
