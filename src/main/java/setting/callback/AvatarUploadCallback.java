/*
 * Handles the result of an avatar upload. A response carrying at least one URL makes the
 * person-info fragment update the user with the first URL. Any other response shows the server
 * message as a toast, and so does a failure.
 */
package setting.callback;

import app.common.util.AppUtils;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.subfragment.PersonInfoFragment;

public class AvatarUploadCallback implements RequestHelper.FailureCallback<FileUrlEntity> {
    public final PersonInfoFragment fragment;

    public AvatarUploadCallback(PersonInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> response) {
        ToastUtils.showToast(response.getMsg());
    }

    @Override
    public void onSuccess(ResponseBean<FileUrlEntity> response) {
        // A null data object and an empty URL list both go to the toast branch; when several URLs
        // come back, only index 0 is used.
        if (response.getData() != null && !AppUtils.isListEmpty(response.getData().getUrl())) {
            // 更新个人头像
            fragment.updateUserInfo(response.getData().getUrl().get(0), "", -1);
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }
}
