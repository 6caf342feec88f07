/*
 * Account settings fragment with a password row and a phone row. Both rows open the same ARouter
 * route, /login/LoginActivity, and differ only in the login_type extra, reset or change_phone. The
 * phone row's center text is filled with the stored user's mobile number in the i() override,
 * after the base version runs.
 */
package top.torrovio.setting.subfragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingAccountBinding;
import top.torrovio.setting.viewmodel.AccountViewModel;

public class AccountFragment extends BaseSupportFragment {
    @Override
    public int getVariableId() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_account;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(AccountViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.setting_account);
    }

    @Override
    public void initView() {
        ((SettingAccountBinding) binding).passwordView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "reset").navigation();
            }
        });
        ((SettingAccountBinding) binding).changePhoneView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "change_phone").navigation();
            }
        });
    }

    @Override
    public void i() {
        // The base i() is called first, so the phone row is filled only after the base behavior
        // has run.
        super.i();
        // Reads from the shared user store rather than from the view model, so the row shows
        // whatever mobile number was stored there last.
        String mobile = DataProviders.Holder.INSTANCE.getUserStore().getUserInfo().getMobile();
        ((SettingAccountBinding) binding).changePhoneView.e.setCenterTextString(mobile);
    }

    @Override
    public void loadData() {
    }
}
