/*
 * Connects the setting module to the shared app startup, with both initialization callbacks left
 * empty.
 */
package top.torrovio.setting;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class SettingApp extends BaseApp {

  @Override
  public void initPrimaryModule(Application pApplication) {

  }

  @Override
  public void initSecondaryModule(Application pApplication) {

  }

}
