/*
 * Edits the user's remark. initView fills the text field from the cached user info in the shared
 * store. Save rejects an empty value and sends only the remark key to the profile update call. On
 * success with data, it stores the returned user info and hands the remark back under result code
 * 1002, which PersonInfoFragment shows. Any success closes the screen; a failure keeps it open and
 * shows a toast.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.request.FailureCallback;
import app.session.DataProviders;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import setting.offduty.api.OffdutyApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingRemarkBinding;
import top.torrovio.setting.viewmodel.RemarkViewModel;

public class RemarkFragment extends BaseSupportFragment {

    public static RemarkFragment newInstance() {
        Bundle args = new Bundle();
        RemarkFragment fragment = new RemarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_remark;
    }

    @Override
    public int getVariableId() {
        return 74;
    }

    @Override
    public void initData() {
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(RemarkViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.setting_remark);
    }

    @Override
    public void initView() {
        ((SettingRemarkBinding) binding).content.setHint(R.string.setting_input_remark);
        // Reads the cached user info, which PersonInfoFragment keeps current through fillUserInfo.
        String remark = DataProviders.Holder.INSTANCE.getUserStore().getUserInfo().getRemark();
        ((SettingRemarkBinding) binding).content.setValue(remark);
        ((SettingRemarkBinding) binding).saveButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String remarkText = ((SettingRemarkBinding) binding).content.getValue();
                // An empty remark is not sent. The hint string is also used as the toast message.
                if (TextUtils.isEmpty(remarkText)) {
                    ToastUtils.showToast(getString(R.string.setting_input_remark));
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // Only the remark key is sent, so the other profile fields are left out of the
                // body rather than sent empty.
                map.put("remark", remarkText);
                requestHelper.requestWithCallback(requestHelper.createApi(OffdutyApi.class).updateUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map))), new FailureCallback<UserInfoEntity>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<UserInfoEntity> response) {
                        ToastUtils.showToast(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<UserInfoEntity> response) {
                        // Returned data replaces the cached user info before the result is set.
                        // Without data no result is set but the screen still pops, so the opener
                        // keeps its old text.
                        if (response.getData() != null) {
                            DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(response.getData());
                            Bundle bundle = new Bundle();
                            // The text typed here, not the server copy, is returned under
                            // "remark", which is the key onFragmentResult reads for code 1002.
                            bundle.putString("remark", remarkText);
                            setFragmentResult(1002, bundle);
                        }
                        pop();
                    }
                }, true);

            }
        });
    }
}
