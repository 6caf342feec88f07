package top.torrovio.groupinspection;

import android.app.Application;

import top.torrovio.base.BaseApp;

/**
 * Both hooks are empty, so this module adds no startup work.
 */
public class GroupInspectionApp extends BaseApp {
    @Override
    public void initBeforeApp(Application application) {

    }

    @Override
    public void initAfterApp(Application application) {

    }
}
