/*
 * Settings fragment that shows the app version. It gives the base fragment its layout, view model
 * and toolbar title, and initView writes the installed version name, prefixed with "v", into the
 * version row's center text.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingAboutUsBinding;
import top.torrovio.setting.viewmodel.AboutUsViewModel;

public class AboutUsFragment extends BaseSupportFragment {
    @Override
    public int getLayoutId() {
        return R.layout.setting_about_us;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(AboutUsViewModel.class);
    }

    /**
     * Attaches an empty arguments Bundle, because this fragment reads no arguments.
     */
    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getVariableId() {
        return 1;
    }

    @Override
    public void loadData() {
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.setting_about_us);
    }

    @Override
    public void initView() {
        // For a version name of 2.3.1 the row shows v2.3.1.
        String text = "v" + AppUtils.getVersionName(context);
        ((SettingAboutUsBinding) binding).versionView.e.setCenterTextString(text);
    }

}
