package top.torrovio.dravelor;

import android.app.Application;

import top.torrovio.base.BaseApp;

/**
 * Module hook that does nothing at application start.
 */
public class DraveLorApp extends BaseApp {
    @Override
    public void initModuleApp(Application app) {
    }

    @Override
    public void initModuleData(Application app) {

    }

}
