/*
 * Lets the user change their password. The commit button checks the old, new and confirm values
 * held in the view model and sends both passwords as a JSON body to the change-password call. On
 * success it ends the stored session and sends the user to login. loadData does nothing, so all
 * work starts from the button.
 */
package top.torrovio.feature.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.session.DataProviders;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;
import login.api.LoginApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureChangePwdBinding;
import top.torrovio.feature.login.viewmodel.ChangePwdViewModel;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 修改密码页面
 */
public class ChangePwdFragment extends BaseSupportFragment<FeatureChangePwdBinding, ChangePwdViewModel>
{


    @Override
    public int getVariableId()
    {
        return 12;
    }

    @Override
    public void loadData()
    {

    }

    @Override
    public String getToolbarTitle()
    {
        return "修改密码";
    }

    public static ChangePwdFragment newInstance()
    {
        // The bundle stays empty because the page needs no arguments.
        Bundle args = new Bundle();
        ChangePwdFragment fragment = new ChangePwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.feature_change_pwd;
    }

    @Override
    public ChangePwdViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(ChangePwdViewModel.class);
    }

    @Override
    public void initView()
    {
        // Hides the back control on this page.
        setShowBack(false);
        // NoDoubleClickListener filters rapid repeat taps, so a quick double press does not send
        // two requests.
        binding.commitButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // Checks run in the order old, new, confirm, and the first failure shows a toast
                // and stops. For old "a", new "b" and confirm "c", the first two pass and the
                // mismatch toast shows.
                String oldPwd = viewModel.oldPwd.getValue();
                if (TextUtils.isEmpty(oldPwd))
                {
                    ToastUtils.showToast(getString(R.string.feature_old_tip));
                    return;
                }
                String newPwd = viewModel.newPwd.getValue();
                if (TextUtils.isEmpty(newPwd))
                {
                    ToastUtils.showToast(getString(R.string.feature_new_tip));
                    return;
                }
                String againPwd = viewModel.confirmPwd.getValue();
                // againPwd may be null if the confirm field was never set, so newPwd (already
                // known to be non-empty) is the receiver of the equals call.
                if (!newPwd.equals(againPwd))
                {
                    ToastUtils.showToast(getString(R.string.feature_pwd_again));
                    return;
                }

                Map<String, String> map = new HashMap<>();
                // By this point againPwd equals newPwd, so either value could be sent.
                map.put("newPassword", againPwd);
                map.put("oldPassword", oldPwd);
                // Gson turns the map into a JSON object with the two keys, sent with a UTF-8 JSON
                // content type.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                Observable<ResponseBean<UserInfoEntity>> requestBeanApiCall = requestHelper.createApi(LoginApi.class).changePassword(requestBody);
                requestHelper.requestWithCallback(requestBeanApiCall, new FailureCallback<UserInfoEntity>()
                {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<UserInfoEntity> errorResponseBean)
                    {
                        // On a network failure RequestHelper passes an answer carrying the error's
                        // message, so errorResponseBean is never null here.
                        ToastUtils.showToast(errorResponseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<UserInfoEntity> userInfoEntityResponseBean)
                    {
                        // Shows the response message, then opens login before this activity
                        // finishes. The stored user data and the push login are cleared, so the
                        // user must sign in again with the new password.
                        ToastUtils.showToast(userInfoEntityResponseBean.getMsg());
                        AppUtils.openLoginActivity();
                        DataProviders.Holder.INSTANCE.getUserStore().clear();
                        PushManager.getInstance().logout();
                        _mActivity.finish();
                    }
                }, true);
            }
        });
    }

}
