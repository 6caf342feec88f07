/*
 * Extends BaseApp, leaving both module-initialisation hooks empty so they add no setup.
 */
package top.torrovio.equipment;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class EquipmentApp extends BaseApp {
    @Override
    public void initPrimaryModule(Application application) {

    }

    @Override
    public void initSecondaryModule(Application application) {

    }
}
