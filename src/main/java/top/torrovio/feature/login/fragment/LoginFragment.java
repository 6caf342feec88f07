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

import app.common.util.AppUtils;
import app.concurrent.PreferenceCache;
import app.ui.click.NoDoubleClickListener;
import app.network.request.FailureCallback;
import app.session.DataProviders;
import app.session.api.UserStore;
import app.util.ToastUtils;
import login.api.LoginApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureLoginBinding;
import top.torrovio.feature.login.viewmodel.LoginViewModule;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 账号密码登录页面: logs in to the chosen company and stores the session.
 */
public class LoginFragment extends BaseSupportFragment<FeatureLoginBinding, LoginViewModule>
{
    public int companyId;

    public String companyName;

    public static LoginFragment newInstance()
    {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LoginFragment newInstanceWithCompany(int companyId, String companyName)
    {
        Bundle args = new Bundle();
        args.putInt("companyId", companyId);
        args.putString("companyName", companyName);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.feature_login;
    }

    @Override
    public int getVariableId()
    {
        return 119;
    }

    @Override
    public LoginViewModule createViewModel()
    {
        return new ViewModelProvider(this).get(LoginViewModule.class);
    }

    @Override
    public void initView()
    {
        // Without a company in the arguments, the one of the last login is used.
        UserStore userStore = DataProviders.Holder.INSTANCE.getUserStore();
        Bundle args = getArguments();
        if (args != null && args.containsKey("companyId"))
        {
            companyId = args.getInt("companyId");
            companyName = args.getString("companyName");
        }
        else
        {
            companyId = userStore.getUserType();
            companyName = userStore.getCompanyName();
        }
        binding.changeCompanyText.setText(companyName);

        viewModel.account.setValue(PreferenceCache.getString("account"));
        boolean remember = PreferenceCache.getBoolean("remember_password");
        viewModel.passwordHidden.setValue(remember);
        if (remember)
        {
            viewModel.password.setValue(PreferenceCache.getString("password"));
        }

        binding.changeCompanyText.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                startWithPopTo(CompanyChooseFragment.newInstance(), LoginFragment.class, true);
            }
        });
        binding.clearUsernameIcon.setOnClickListener(v -> viewModel.account.setValue(""));
        binding.rememberLayout.setOnClickListener(v -> viewModel.passwordHidden.setValue(!Boolean.TRUE.equals(viewModel.passwordHidden.getValue())));
        binding.timeLineIcon.setOnClickListener(v -> viewModel.agreementChecked.setValue(!Boolean.TRUE.equals(viewModel.agreementChecked.getValue())));
        binding.loginButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                login();
            }
        });
    }

    public void login()
    {
        String account = viewModel.account.getValue();
        if (TextUtils.isEmpty(account))
        {
            ToastUtils.showToast(getString(R.string.feature_phone));
            return;
        }
        String password = viewModel.password.getValue();
        if (TextUtils.isEmpty(password))
        {
            ToastUtils.showToast(getString(R.string.feature_password));
            return;
        }
        if (!Boolean.TRUE.equals(viewModel.agreementChecked.getValue()))
        {
            ToastUtils.showToast(getString(R.string.feature_login_tips));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        map.put("companyId", companyId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        Observable<ResponseBean<UserInfoEntity>> loginCall = requestHelper.createApi(LoginApi.class).login(requestBody);
        requestHelper.requestWithCallback(loginCall, new FailureCallback<UserInfoEntity>()
        {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<UserInfoEntity> errorResponseBean)
            {
                ToastUtils.showToast(errorResponseBean != null ? errorResponseBean.getMsg() : getString(R.string.feature_try));
            }

            @Override
            public void onSuccess(ResponseBean<UserInfoEntity> userInfoEntityResponseBean)
            {
                UserInfoEntity userInfo = userInfoEntityResponseBean.getData();
                UserStore userStore = DataProviders.Holder.INSTANCE.getUserStore();
                userStore.setToken(userInfo.getToken());
                userStore.setUserInfo(userInfo);
                userStore.setUserLevel(companyId);
                userStore.setCompanyName(companyName);

                boolean remember = Boolean.TRUE.equals(viewModel.passwordHidden.getValue());
                PreferenceCache.putValue("account", account);
                PreferenceCache.putValue("remember_password", remember);
                PreferenceCache.putValue("password", remember ? password : "");

                PushManager.getInstance().register();
                AppUtils.openMainActivity();
                _mActivity.finish();
            }
        }, true);
    }
}
