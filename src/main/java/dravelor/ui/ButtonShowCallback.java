/*
 * Reads the add-button response for the home screen and passes the resulting boolean to
 * DraveLorHome.initTitleActions.
 */
package dravelor.ui;

import app.network.request.RequestHelper;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.DraveLorHome;
import top.torrovio.dravelor.entity.ButtonShowEntity;

public class ButtonShowCallback implements RequestHelper.FailureCallback<ButtonShowEntity> {

  public final DraveLorHome home;

  public ButtonShowCallback(DraveLorHome home) {
    this.home = home;
  }

  @Override
  public void onFailure(Throwable t, ResponseBean<ButtonShowEntity> response) {
    // Any failure builds the title actions with false.
    DraveLorHome.initTitleActions(home, false);
  }

  @Override
  public void onSuccess(ResponseBean<ButtonShowEntity> response) {
    ButtonShowEntity buttonShow = response.getData();
    // A successful reply with no data skips initTitleActions entirely.
    if (null != buttonShow) {
      DraveLorHome.initTitleActions(home, buttonShow.isShowAdd());
    }
  }
}
