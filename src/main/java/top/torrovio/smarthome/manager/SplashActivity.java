package top.torrovio.smarthome.manager;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import top.torrovio.smarthome.manager.R;

import app.common.util.AppUtils;
import app.concurrent.PreferenceCache;
import app.dialog.PrivacyPolicyDialog;
import app.session.DataProviders;
import top.torrovio.base.BaseApp;
import top.torrovio.feature.push.PushManager;

/**
 * The launcher: asks for privacy consent on first start, then opens login without a session, else
 * the main screen, and then the target of the notification that started the app, if any.
 */
@Route(path = "/app/SplashActivity")
public class SplashActivity extends AppCompatActivity {

    public PrivacyPolicyDialog privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_splash);
        // Consent is stored once given, so later starts skip the dialog.
        if (PreferenceCache.getBoolean("has_show_privacy")) {
            openNext();
        } else {
            privacyDialog = new PrivacyPolicyDialog(this);
            privacyDialog.listener = new SplashCallback(this);
            privacyDialog.show();
        }
    }

    /**
     * Runs either at start or after consent. It always ends with finish, so back does not return
     * to the splash.
     */
    public void openNext() {
        if (DataProviders.Holder.INSTANCE.getUserStore().isLogin()) {
            // Main is started before the notification target, so the target opens on top of main.
            ARouter.getInstance().build("/mainmodule/MainActivity").navigation(this);
            // SHPMessageReceiver starts this screen with them when no page of the app is open.
            String notificationExtras = getIntent().getStringExtra("notificationExtras");
            // Absent or empty extras mean a normal start, and then only main opens.
            if (!TextUtils.isEmpty(notificationExtras)) {
                PushManager.getInstance().jump(this, notificationExtras);
            }
        } else {
            AppUtils.openLoginActivity();
        }
        finish();
    }

    /**
     * Consent is kept under has_show_privacy, so the dialog shows only until it is given; the SDKs
     * that wait for it start then.
     */
    public static class SplashCallback implements PrivacyPolicyDialog.Callback {

        public final SplashActivity activity;

        public SplashCallback(SplashActivity activity) {
            this.activity = activity;
        }

        public void onAgree() {
            // Stored first, so the dialog stays away on later starts even if a later step fails.
            PreferenceCache.putValue("has_show_privacy", true);
            ((BaseApp) activity.getApplication()).startConsentedSdks();
            activity.openNext();
        }
    }
}
