/*
 * Lets the user edit the mobile number in the stored user info and save it to the server. initView
 * fills the phone LiveData from the user store, and an observer ties the delete icon and the save
 * button to whether the number is empty. A successful save stores the returned user info, hands
 * the number back to the opening fragment with a result, and closes this page.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.network.request.RequestHelper;
import app.session.DataProviders;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import setting.offduty.api.OffdutyApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingInputPhoneBinding;
import top.torrovio.setting.viewmodel.InputPhoneViewModel;

public class InputPhoneFragment extends BaseSupportFragment<SettingInputPhoneBinding, InputPhoneViewModel> {

    /**
     * The arguments Bundle is empty; the number comes from the user store instead.
     */
    public static InputPhoneFragment newInstance() {

        Bundle args = new Bundle();

        InputPhoneFragment fragment = new InputPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_input_phone;
    }

    @Override
    public InputPhoneViewModel createViewModel() {
        return new ViewModelProvider(this).get(InputPhoneViewModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.setting_input_phone);
    }

    @Override
    public int getVariableId() {
        return 34;
    }

    @Override
    public void initView() {
        // getUserInfo() is dereferenced directly, so a user info object must already be stored
        // when this page opens.
        viewModel.phone.setValue(DataProviders.Holder.INSTANCE.getUserStore().getUserInfo().getMobile());
        // Empty or null text hides the delete icon and disables saving, and any text shows the
        // icon and enables the button. For example, tapping the delete icon sets "" and disables
        // Save at once.
        viewModel.phone.observe(this, phone -> {
            if (!TextUtils.isEmpty(phone)) {
                binding.delView.setVisibility(View.VISIBLE);
                binding.saveButton.setEnabled(true);
            } else {
                binding.delView.setVisibility(View.GONE);
                binding.saveButton.setEnabled(false);
            }
        });

        binding.delView.setOnClickListener(v -> viewModel.phone.setValue(""));

        binding.saveButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                // Repeats the empty check at click time and shows the input hint instead of
                // sending a request.
                if (TextUtils.isEmpty(viewModel.phone.getValue())) {
                    ToastUtils.showToast(getString(R.string.setting_input_phone));
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                // The request parameters hold a single mobile entry with the current value, sent
                // as JSON.
                params.put("mobile", viewModel.phone.getValue());
                RequestBody body = f.e.a.a.a.C(params, MediaType.parse("application/json; charset=utf-8"));
                Observable<ResponseBean<UserInfoEntity>> api = requestHelper.createApi(OffdutyApi.class).updateUserInfo(body);
                requestHelper.requestWithCallback(api, new RequestHelper.FailureCallback<UserInfoEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfoEntity> response) {
                        // Only a non-null data field updates the stored user and sends the phone
                        // Bundle with result code 1003. pop runs either way, so every success
                        // callback closes the page.
                        if (response.getData() != null) {
                            DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(response.getData());
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", viewModel.phone.getValue());
                            setFragmentResult(1003, bundle);
                        }
                        pop();
                    }

                    @Override
                    public void onFailure(Throwable t, ResponseBean<UserInfoEntity> response) {
                        // A failure keeps the page open and shows the server message so the user
                        // can retry.
                        ToastUtils.showToast(response.getMsg());
                    }
                }, true);
            }
        });
    }
}
