/*
 * Application hook for the complaint service module; both module initialisation callbacks
 * inherited from BaseApp are left empty.
 */
package top.torrovio.complaintservice;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class ComplaintApp extends BaseApp {

    @Override
    public void initPrimaryModule(Application baseApp) {
        /* Nothing by default */
    }

    @Override
    public void initSecondaryModule(Application baseApp) {
        /* Nothing by default */
    }

}
