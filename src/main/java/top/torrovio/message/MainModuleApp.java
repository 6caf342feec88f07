/*
 * Module application whose two BaseApp init hooks are overridden to do nothing.
 */
package top.torrovio.message;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class MainModuleApp extends BaseApp {

  @Override
  public void initPrimaryModule(Application application) {

  }

  @Override
  public void initSecondaryModule(Application application) {

  }
}
