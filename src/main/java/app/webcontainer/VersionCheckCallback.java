/*
 * Handles the response to a version check for a WebContainerActivity. On success, the
 * VersionEntity data is passed with the activity to AppUtils.checkVersionUpdate; on failure, only
 * the response message is logged.
 */
package app.webcontainer;

import app.common.util.AppUtils;
import app.network.request.RequestHelper;
import app.util.Logger;

import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.feature.webcontainer.WebContainerActivity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class VersionCheckCallback implements RequestHelper.FailureCallback<VersionEntity> {

    public final WebContainerActivity activity;

    public VersionCheckCallback(WebContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<VersionEntity> responseBean) {
        // The throwable is not logged, and responseBean is dereferenced without a check, so a
        // failure delivered with a null bean throws here.
        Logger.logMessage(responseBean.getMsg());

    }

    @Override
    public void onSuccess(ResponseBean<VersionEntity> responseBean) {
        AppUtils.checkVersionUpdate(responseBean.getData(), activity);
    }
}
