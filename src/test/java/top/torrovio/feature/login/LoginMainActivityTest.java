package top.torrovio.feature.login;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.concurrent.PreferenceCache;
import app.session.DataProviders;
import app.session.api.UserStore;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import top.torrovio.feature.databinding.FeatureChangePwdBindingImpl;
import top.torrovio.feature.login.fragment.ChangePwdFragment;
import top.torrovio.feature.login.fragment.CompanyChooseFragment;
import top.torrovio.feature.login.fragment.LoginFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.signIn;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.tapFirstRow;
import static top.torrovio.feature.FeatureTestSupport.waitFor;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;

/**
 * Logging in on the login page against the backend stand-in: a wrong password is refused and
 * stores nothing, the right one stores the session.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMainActivityTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signOut() {
        forgetClosedPages();
        DataProviders.Holder.INSTANCE.getUserStore().clear();
        ToastUtils.toast = null;
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginFragment page = openLoginPage();
        submit(page, "admin", "wrong-password");
        waitFor(() -> ToastUtils.toast != null);

        assertEquals("账号或密码错误", ((TextView) ToastUtils.toast.getView()).getText().toString());
        assertFalse(DataProviders.Holder.INSTANCE.getUserStore().isLogin());
    }

    @Test
    public void rightPasswordStoresTheSession() {
        LoginFragment page = openLoginPage();
        submit(page, "admin", "admin123");
        UserStore store = DataProviders.Holder.INSTANCE.getUserStore();
        waitFor(store::isLogin);

        assertEquals("李明", store.getUserInfo().getName());
        assertFalse(store.getToken().isEmpty());
        assertEquals(store.getToken(), PreferenceCache.getString("token"));
        assertTrue(page.getActivity().isFinishing());
    }

    @Test
    public void chosenCompanyOpensItsLoginPage() {
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        CompanyChooseFragment companies = page(activity, CompanyChooseFragment.class);
        waitFor(() -> companies.adapter.getData().size() > 0);

        tapFirstRow(companies.binding.companyList);

        LoginFragment login = page(activity, LoginFragment.class);
        assertEquals("安居物业服务有限公司", login.binding.changeCompanyText.getText().toString());
        assertEquals(1, login.companyId);
    }

    @Test
    public void changedPasswordEndsTheSession() {
        signIn("zhangwei");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtra("fragment", "ChangePwdFragment");
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
        ChangePwdFragment page = page(activity, ChangePwdFragment.class);
        page.binding.pwdEdit1.setText("123456");
        ((FeatureChangePwdBindingImpl) page.binding).pwdEdit2.setText("654321");
        ((FeatureChangePwdBindingImpl) page.binding).pwdEdit3.setText("654321");
        NoDoubleClickListener.lastClickTime = 0;
        page.binding.commitButton.performClick();
        waitFor(activity::isFinishing);

        assertEquals("654321", server.store.userByLogin("zhangwei").password);
        assertEquals("", PreferenceCache.getString("token"));
    }

    @Test
    public void emptyOldPasswordIsAskedFor() {
        signIn("wangfang");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtra("fragment", "ChangePwdFragment");
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
        ChangePwdFragment page = page(activity, ChangePwdFragment.class);
        NoDoubleClickListener.lastClickTime = 0;
        page.binding.commitButton.performClick();

        assertEquals("原密码不能为空", ((TextView) ToastUtils.toast.getView()).getText().toString());
        assertEquals("123456", server.store.userByLogin("wangfang").password);
    }

    @Test
    public void emptyConfirmPasswordIsAskedFor() {
        signIn("wangfang");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtra("fragment", "ChangePwdFragment");
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
        ChangePwdFragment page = page(activity, ChangePwdFragment.class);
        page.binding.pwdEdit1.setText("123456");
        ((FeatureChangePwdBindingImpl) page.binding).pwdEdit2.setText("654321");
        NoDoubleClickListener.lastClickTime = 0;
        page.binding.commitButton.performClick();

        assertEquals("两次输入的新密码不一致", ((TextView) ToastUtils.toast.getView()).getText().toString());
        assertEquals("123456", server.store.userByLogin("wangfang").password);
    }

    private static LoginFragment openLoginPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtra("fragment", "LoginFragment");
        return page(Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get(), LoginFragment.class);
    }

    /** Types the account and password, ticks the agreement and taps the login button. */
    private static void submit(LoginFragment page, String account, String password) {
        page.binding.usernameInput.setText(account);
        page.binding.passwordInput.setText(password);
        page.binding.timeLineIcon.performClick();
        NoDoubleClickListener.lastClickTime = 0;
        page.binding.loginButton.performClick();
    }
}
