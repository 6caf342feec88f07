/*
 * Applies a fetched user profile to the person-info fragment, then resets the shared count
 * LiveData to 0. Failures are ignored.
 */
package setting.callback;

import app.network.request.RequestHelper;
import app.session.DataProviders;
import app.session.api.LiveDataHub;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.subfragment.PersonInfoFragment;

public class PersonInfoCallback implements RequestHelper.FailureCallback<UserInfoEntity> {
    public final PersonInfoFragment fragment;

    public PersonInfoCallback(PersonInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseBean<UserInfoEntity> response) {
        // 显示个人信息
        fragment.fillUserInfo(response.getData());
        DataProviders.Holder.INSTANCE.getLiveDataHub();
        // As with any LiveData, setValue must be called on the main thread; setting 0 notifies
        // every active observer of the count.
        LiveDataHub.countLiveData.setValue(0);
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<UserInfoEntity> response) {

    }
}
