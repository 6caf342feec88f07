/*
 * Screen for editing the user's display name. initView seeds the view model's nickname from the
 * stored user info, then observes it to toggle the clear icon and the save button; the clear icon
 * empties the nickname. Saving posts the nickname as JSON under key realName to the user-info
 * update API. On success, any returned user info replaces the stored copy and its name is handed
 * to q with code 1001; the fragment pops whether or not data came back.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONObject;

import app.network.request.RequestHelper;
import app.session.DataProviders;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import setting.offduty.api.OffdutyApi;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingChangeNicknameBinding;
import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

public class ChangeNicknameFragment extends BaseSupportFragment {

    @Override
    public int getLayoutId() {
        return R.layout.setting_change_nickname;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(ChangeNicknameViewModel.class);
    }

    /**
     * Uses an empty arguments Bundle; the current name comes from the user store in initView, not
     * from arguments.
     */
    public static ChangeNicknameFragment newInstance() {
        Bundle args = new Bundle();
        ChangeNicknameFragment fragment = new ChangeNicknameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

    @Override
    public void loadData() {
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.setting_change_nickname);
    }

    @Override
    public void initView() {
        ((ChangeNicknameViewModel) viewModel).nickname.setValue(DataProviders.Holder.INSTANCE.getUserStore().getUserInfo().getName());
        ((ChangeNicknameViewModel) viewModel).nickname.observe(this, s -> {
            // An empty or null nickname hides the clear icon and disables save, so save is only
            // enabled while some text is present.
            if (!TextUtils.isEmpty(s)) {
                ((SettingChangeNicknameBinding) binding).delView.setVisibility(View.VISIBLE);
                ((SettingChangeNicknameBinding) binding).saveButton.setEnabled(true);
            } else {
                ((SettingChangeNicknameBinding) binding).delView.setVisibility(View.GONE);
                ((SettingChangeNicknameBinding) binding).saveButton.setEnabled(false);
            }
        });
        ((SettingChangeNicknameBinding) binding).delView.setOnClickListener(v -> ((ChangeNicknameViewModel) viewModel).nickname.setValue(""));
        ((SettingChangeNicknameBinding) binding).saveButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the name is sent. For a nickname of abc the body is {"realName":"abc"}.
                Map<String, String> map = new HashMap<>();
                map.put("realName", ((ChangeNicknameViewModel) viewModel).nickname.getValue());
                // JSONObject escapes quotes and control characters in the name, so the body stays
                // valid JSON whatever is typed.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());

                Observable<ResponseBean<UserInfoEntity>> call = requestHelper.createApi(OffdutyApi.class).updateUserInfo(body);
                RequestHelper.FailureCallback<UserInfoEntity> callback = new RequestHelper.FailureCallback<UserInfoEntity>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<UserInfoEntity> responseBean) {
                        // The toast shows the message carried by the server's response bean.
                        ToastUtils.showToast(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<UserInfoEntity> responseBean) {
                        // Stored user info is replaced only when the server returns data, and q is
                        // called only in that case.
                        if (responseBean.getData() != null) {
                            DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(responseBean.getData());
                            Bundle bundle = new Bundle();
                            // The bundle carries the name as returned by the server, under key
                            // name, rather than the typed text.
                            bundle.putString("name", responseBean.getData().getName());

                            q(1001, bundle);
                        }

                        // Runs even when data is null, so the screen closes without updating the
                        // stored user.
                        pop();
                    }
                };
                requestHelper.requestWithCallback(call, callback, true);
            }
        });
    }
}
