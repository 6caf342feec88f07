/*
 * Builds the settings home screen: a push on/off switch, a cache row that shows the total size of
 * the app's internal and mounted external cache directories and clears them after a confirm
 * dialog, links to the agreement, privacy and about pages, and a row that signs in or out.
 * initView wires the rows and initData fills in the cache size. Both cache tasks are wrapped in
 * Observable.create and run through requestHelper, whose callbacks write the resulting text into
 * the cache row. The logout row's label follows the user store's login LiveData through
 * updateLogoutText.
 */
package top.torrovio.setting.subfragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.BaseTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

import me.yokeyword.fragmentation.ISupportFragment;

import app.common.util.AppUtils;
import login.api.LoginApi;
import app.network.request.RequestHelper;
import app.session.DataProviders;
import app.dialog.MessageDialog;
import app.ui.click.NoDoubleClickListener;
import app.util.Logger;
import app.util.ToastUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingHomeBinding;
import top.torrovio.setting.viewmodel.HomeViewModel;

/**
 * 主页面fragment.
 *
 */
public class HomeFragment extends BaseSupportFragment<SettingHomeBinding, HomeViewModel> {

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this screen reads arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomeViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_home;
    }

    @Override
    public String getTitle() {
        return AppUtils.getStringById(R.string.setting_name);
    }

    @Override
    public int getVariableId() {
        return 30;
    }

    @Override
    public void initView() {
        // The switch starts checked unless the push SDK reports push as stopped. It is set before
        // the listener is attached, so this first setChecked does not call resumePush or stopPush.
        boolean isPushStop = JPushInterface.isPushStopped(_mActivity.getApplicationContext());
        binding.pushSwitch.setChecked(!isPushStop);
        binding.pushSwitch.setOnCheckedChangeListener(this::onPushSwitchChanged);

        // Sets the label from the current login flag right away; the observer registered next
        // keeps it in step with later login state changes.
        updateLogoutText(DataProviders.Holder.INSTANCE.getUserStore().isLogin());

        DataProviders.Holder.INSTANCE.getUserStore().getLoginState().observe(this, this::updateLogoutText);

        binding.personCacheView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The dialog asks for confirmation first: only onConfirm starts the deletion, and
                // cancelling does nothing.
                MessageDialog dialog = new MessageDialog(HomeFragment.this.context);
                dialog.contentView.setText(AppUtils.getStringById(R.string.setting_cache));
                dialog.setLeftText(AppUtils.getStringById(R.string.foundation_cancel));
                dialog.setRightText(AppUtils.getStringById(R.string.foundation_confirm));
                dialog.listener = new MessageDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        // Wraps clearCache so that requestHelper drives it; the emitted
                        // confirmation text replaces the size shown in the cache row.
                        Observable<String> request = Observable.create(this::clearCache);
                        requestHelper.subscribeWithObserver(request, new RequestHelper.ObserverCallback<String>() {
                            @Override
                            public void onSubscribe2(Disposable d) {

                            }

                            @Override
                            public void onError2(Throwable e) {
                                if (e == null) {
                                    ToastUtils.showToast(AppUtils.getStringById(R.string.setting_cache_fail));
                                }
                            }

                            @Override
                            public void onSuccess(String data) {
                                BaseTextView centerView = binding.personCacheView.d;
                                if (centerView != null) {
                                    centerView.setCenterTextString(data);
                                }
                            }
                        }, true);
                    }

                    // Deletes the internal cache directory and, only when external storage is
                    // mounted, the external one, then emits the text shown after clearing. With
                    // Observable.create, an exception thrown here goes to the error path instead
                    // of emitting.
                    private void clearCache(ObservableEmitter<String> emitter) throws Exception {
                        Context context = HomeFragment.this.context;
                        AppUtils.deleteDirectory(context.getCacheDir());
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            AppUtils.deleteDirectory(context.getExternalCacheDir());
                        }
                        emitter.onNext(AppUtils.getStringById(R.string.setting_cache_clear));
                    }

                    @Override
                    public void onCancel() {

                    }
                };
                dialog.show();

            }
        });

        binding.userAgreementView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Bundle arguments = new Bundle();
                // The web page gets its title and address in a Bundle under the keys webViewTitle
                // and url; the privacy row below uses the same keys with its own title and
                // address.
                arguments.putString("webViewTitle", HomeFragment.this.getString(R.string.foundation_protocol));
                arguments.putString("url", "https://h5.portal.example/agreement/MANAGE_AGREEMENT");
                AppUtils.openWebPageWithArgs(arguments);
            }
        });

        binding.privacyPolicyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Bundle arguments = new Bundle();
                arguments.putString("webViewTitle", HomeFragment.this.getString(R.string.foundation_protocol_personal));
                arguments.putString("url", "https://h5.portal.example/agreement/MANAGE_PRIVACY_AGREEMENT");
                AppUtils.openWebPageWithArgs(arguments);
            }
        });

        binding.aboutView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The about page opens for anyone, whereas the personal info row below goes
                // through the login check.
                start(AboutUsFragment.newInstance());
            }
        });

        binding.personInfoView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                startFragmentIfLoggedIn(PersonInfoFragment.newInstance());
            }
        });

        binding.accountView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Navigates to the login activity's route with the extra
                // fragment=ChangePwdFragment, without any login check in this fragment.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/LoginActivity").withString("fragment", "ChangePwdFragment").navigation();
            }
        });

        // The server switch row is always hidden on this screen.
        binding.changeServerView.setVisibility(View.GONE);

        binding.logoutView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The logout call sends this device's push registration id with the request.
                Observable<ResponseBean<Void>> request = requestHelper.createApi(LoginApi.class).logout(JPushInterface.getRegistrationID(HomeFragment.this.context));
                requestHelper.requestWithCallback(request, new RequestHelper.FailureCallback<Void>() {
                    @Override
                    public void onSuccess(ResponseBean<Void> response) {
                        // On success the login screen is opened, then the stored user data is
                        // cleared and push is logged out.
                        AppUtils.openLoginActivity();
                        DataProviders.Holder.INSTANCE.getUserStore().clear();
                        PushManager.getInstance().logout();
                    }

                    @Override
                    public void onFailure(Throwable t, ResponseBean<Void> response) {
                        // A failed logout shows the server message and then signs out locally in
                        // the same way as success, so a server failure still leaves the user
                        // signed out.
                        ToastUtils.showToast(response.getMsg());
                        AppUtils.openLoginActivity();
                        DataProviders.Holder.INSTANCE.getUserStore().clear();
                        PushManager.getInstance().logout();
                    }
                }, true);

            }
        });

    }

    @Override
    public void initData() {
        // Computes the cache size when data loads; the row text is blanked on subscribe and
        // replaced by the formatted size on success.
        Observable<String> call = Observable.create(this::calculateCacheSize);
        requestHelper.subscribeWithObserver(call, new RequestHelper.ObserverCallback<String>() {
            @Override
            public void onSubscribe2(Disposable d) {
                BaseTextView centerView = binding.personCacheView.d;
                if (centerView != null) {
                    centerView.setCenterTextString("");
                }
            }

            @Override
            public void onError2(Throwable e) {
                if (e == null) {
                    binding.personCacheView.r(AppUtils.getStringById(R.string.setting_cache_clear));
                }
            }

            @Override
            public void onSuccess(String data) {
                BaseTextView centerView = binding.personCacheView.d;
                if (centerView != null) {
                    centerView.setCenterTextString(data);
                }
            }
        }, false);
    }

    /**
     * Opens the login activity instead of the target page when the user store reports no login;
     * otherwise it pushes the given fragment with start.
     */
    private void startFragmentIfLoggedIn(ISupportFragment fragment) {
        if (!DataProviders.Holder.INSTANCE.getUserStore().isLogin()) {
            AppUtils.openLoginActivity();
        } else {
            start(fragment);
        }
    }

    /**
     * Adds up the internal cache folder and, only when external storage is mounted, the external
     * cache folder. It then formats the byte total with two decimals and a unit letter and emits
     * it as one string.
     */
    public void calculateCacheSize(ObservableEmitter<String> emitter) throws Exception {
        Context context = this.context;

        long cacheSize = AppUtils.getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += AppUtils.getFolderSize(context.getExternalCacheDir());
        }

        String result;
        // val is the size in KiB, and each branch divides once more by 1024. For example, 3145728
        // bytes gives val 3072.0: the K test sees 3.0 and fails, the M test passes, so the text is
        // 3.00M.
        double val = (cacheSize) / 1024.0;
        if (val / 1024 < 1.0) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(val));
            // Rounding is HALF_UP to two places. For example, 128 bytes is val 0.125 and prints
            // 0.13K, and 512 bytes prints 0.50K.
            result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        } else if (val / 1024 / 1024 < 1.0) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(val / 1024));
            result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        } else if ((val / 1024 / 1024 / 1024) < 1.0) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(val / 1024 / 1024));
            result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        } else {
            // Sizes of 1024 GiB and above fall through to this branch and print in T.
            BigDecimal bigDecimal = new BigDecimal(val / 1024 / 1024 / 1024 / 1024);
            result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
        }
        emitter.onNext(result);
    }

    /**
     * Runs on each toggle of the switch. Checked resumes push on the application context and
     * unchecked stops it; the new state is logged first.
     */
    public void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        Logger.logMessage("push switch isChecked = " + isChecked);
        if (isChecked) {
            JPushInterface.resumePush(_mActivity.getApplicationContext());
        } else {
            JPushInterface.stopPush(_mActivity.getApplicationContext());
        }
    }

    /**
     * Picks the logout string when ensureLogin is true and the login string otherwise, and writes
     * it only when binding.logoutView.c is non-null. It is fed by initView's first call and by the
     * login state observer.
     */
    public final void updateLogoutText(boolean ensureLogin) {
        if (ensureLogin) {
            BaseTextView leftView = binding.logoutView.c;
            if (leftView != null) {
                leftView.setCenterTextString(AppUtils.getStringById(R.string.setting_logout));
            }
        } else {
            BaseTextView leftView = binding.logoutView.c;
            if (leftView != null) {
                leftView.setCenterTextString(AppUtils.getStringById(R.string.foundation_login));
            }
        }
    }
}
