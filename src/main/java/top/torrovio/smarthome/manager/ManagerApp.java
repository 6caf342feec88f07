package top.torrovio.smarthome.manager;

import android.app.Application;

import top.torrovio.base.BaseApp;

/**
 * The application the manifest names; BaseApp does the setup and runs each module's hooks.
 */
public class ManagerApp extends BaseApp {

    /**
     * Both hooks are empty. This module adds no setup of its own to BaseApp's.
     */
    @Override
    public void initPrimaryModule(Application application) {
    }

    @Override
    public void initSecondaryModule(Application application) {
    }
}
