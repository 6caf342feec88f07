package top.torrovio.smarthome.manager;



import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.concurrent.PreferenceCache;
import app.dialog.PrivacyPolicyDialog;
import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.jpush.im.android.api.JMessageClient;
import server.im.ImServer;
import top.torrovio.base.RouterContext;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.login.LoginMainActivity;
import top.torrovio.feature.login.fragment.CompanyChooseFragment;
import top.torrovio.feature.login.fragment.LoginFragment;
import top.torrovio.setting.SettingMainActivity;
import top.torrovio.setting.subfragment.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.zensaro.biz.ImTestSupport.send;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.tapFirstRow;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void setUp() throws Exception {
        // the cache is static; each test's application starts with a fresh preference file
        PreferenceCache.cache.clear();
        RouterContext.useCurrentApplication();
    }

    @After
    public void forgetConsent() {
        // the next test's application is made before setUp runs: it must start without consent
        PreferenceCache.cache.remove("has_show_privacy");
    }

    @Test
    public void firstStartAsksForConsentAndKeepsIt() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyPolicyDialog dialog = activity.privacyDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        dialog.agreeIcon.performClick();
        dialog.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceCache.getBoolean("has_show_privacy"));
        assertTrue(activity.isFinishing());
        // without a session the login module opens (started from the application's context)
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("top.torrovio.feature.login.LoginMainActivity", next.getComponent().getClassName());

        // the next start goes straight on, with no dialog
        ShadowDialog.reset();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(second.privacyDialog);
        assertTrue(second.isFinishing());
    }

    @Test
    public void withASessionTheMainScreenOpens() {
        PreferenceCache.putValue("has_show_privacy", true);
        DataProviders.Holder.INSTANCE.getUserStore().setUserType(7);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(activity.privacyDialog);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("top.torrovio.mainmodule.MainActivity", next.getComponent().getClassName());
        DataProviders.Holder.INSTANCE.getUserStore().clear();
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.privacyDialog.notAgreeButton.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceCache.getBoolean("has_show_privacy"));
    }

    @Test
    public void confirmWithoutTickingTheAgreeBoxKeepsNoConsent() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.privacyDialog.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.privacyDialog.isShowing());
        assertFalse(PreferenceCache.getBoolean("has_show_privacy"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void consentStartsImAndPushForTheFirstSession() {
        ImServer.reset().register("bob", "pw");
        PrivacyPolicyDialog dialog = Robolectric.buildActivity(SplashActivity.class).setup().get().privacyDialog;
        dialog.agreeIcon.performClick();
        dialog.confirmButton.performClick();
        assertSame(RuntimeEnvironment.getApplication(), JMessageClient.getContext());

        // signs in from the login screen the consent leads to: company, account, password
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class, next).setup().get();
        CompanyChooseFragment companies = page(login, CompanyChooseFragment.class);
        waitFor(() -> companies.adapter.getData().size() > 0);
        tapFirstRow(companies.binding.companyList);
        LoginFragment page = page(login, LoginFragment.class);
        page.binding.usernameInput.setText("zhangwei");
        page.binding.passwordInput.setText("123456");
        page.binding.timeLineIcon.performClick();
        NoDoubleClickListener.lastClickTime = 0;
        page.binding.loginButton.performClick();
        waitFor(() -> JMessageClient.getMyInfo() != null);

        assertEquals(0, send(JMessageClient.createSingleTextMessage("bob", "今晚停水")));

        String token = DataProviders.Holder.INSTANCE.getUserStore().getToken();
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        NoDoubleClickListener.lastClickTime = 0;
        page(settings, HomeFragment.class).binding.logoutView.performClick();
        waitFor(() -> server.store.session(token) == null);
    }

    @Test
    public void notificationThatStartsTheAppOpensTheMainScreenThenItsTarget() {
        PreferenceCache.putValue("has_show_privacy", true);
        DataProviders.Holder.INSTANCE.getUserStore().setUserType(7);
        BaseSupportActivity.activityStack.clear();
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"sysMsgType\":\"2\",\"businessType\":\"22\",\"businessId\":\"5\"}";
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
        ShadowLooper.idleMainLooper();

        Intent start = shadowOf(app).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        // the latest start comes first: the detail, opened over the main screen
        Intent detail = shadowOf(splash).getNextStartedActivity();
        assertEquals("top.torrovio.feature.community.CommunityMainActivity", detail.getComponent().getClassName());
        assertEquals("TroubleShootDetailsFragment", detail.getStringExtra("fragment"));
        assertEquals(5, detail.getIntExtra("id", 0));
        assertEquals("top.torrovio.mainmodule.MainActivity", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        DataProviders.Holder.INSTANCE.getUserStore().clear();
    }
}
