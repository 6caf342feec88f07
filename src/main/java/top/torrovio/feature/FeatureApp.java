/*
 * Sets up shared session state when the module starts. The primary init step does nothing. The
 * secondary step rebuilds the saved user and company login data from preferences and stores it,
 * with a new LiveDataRegistry and CompanySession, in the shared DataProviders holder.
 */
package top.torrovio.feature;

import android.app.Application;

import login.session.CompanySession;
import login.session.UserSession;
import app.concurrent.PreferenceCache;
import app.session.DataProviders;
import app.session.impl.LiveDataRegistry;

import top.torrovio.base.BaseApp;

public class FeatureApp extends BaseApp {
    @Override
    public void initPrimaryModule(Application application) {

    }

    @Override
    public void initSecondaryModule(Application application) {
        // Restore the saved login state from preferences
        UserSession userStore = new UserSession();
        // Missing keys fall back to -1 for ids and to an empty string for text values.
        userStore.userId = PreferenceCache.getInt("user_id", -1);
        userStore.token = PreferenceCache.getStringOrDefault("token", "");
        userStore.companyId = PreferenceCache.getInt("company_id", -1);
        userStore.companyName = PreferenceCache.getStringOrDefault("company_name", "");
        DataProviders.Holder.INSTANCE.userStore = userStore;

        DataProviders.Holder.INSTANCE.liveDataHub = new LiveDataRegistry();

        DataProviders.Holder.INSTANCE.configStore = new CompanySession();
    }

}
