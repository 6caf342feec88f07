package top.torrovio.groupinspection;

import android.app.Application;

import top.torrovio.base.BaseApp;

/**
 * Overrides both BaseApp setup hooks with empty bodies, so this module does no work in either one.
 */
public class GroupInspectionApp extends BaseApp {
    @Override
    public void initPrimaryModule(Application application) {

    }

    @Override
    public void initSecondaryModule(Application application) {

    }
}
