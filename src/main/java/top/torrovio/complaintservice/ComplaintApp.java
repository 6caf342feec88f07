package top.torrovio.complaintservice;

import android.app.Application;

import top.torrovio.base.BaseApp;

/**
 * Module entry point for the complaint service; it has no module-level setup or data to prepare.
 */
public class ComplaintApp extends BaseApp {

    @Override
    public void initModuleApp(Application baseApp) {
        /* Nothing by default */
    }

    @Override
    public void initModuleData(Application baseApp) {
        /* Nothing by default */
    }

}
