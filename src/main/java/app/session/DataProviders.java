/*
 * Process-wide access point for the user store, config store and live-data hub. Each getter
 * creates its default implementation on the first call that finds the field null, so assigning a
 * field beforehand replaces the default.
 */
package app.session;

import app.session.api.ConfigStore;
import app.session.api.LiveDataHub;
import app.session.api.UserStore;
import app.session.impl.LiveDataRegistry;
import app.session.impl.NullConfigStore;
import app.session.impl.NullUserStore;

public class DataProviders {

    public static class Holder {
        /**
         * Built when Holder is first touched, through the JVM's lazy class initialization.
         */
        public static DataProviders INSTANCE = new DataProviders(null);
    }


    public UserStore userStore;
    public ConfigStore configStore;
    public LiveDataHub liveDataHub;

    public DataProviders(DataProviderConfig config) {

    }

    public UserStore getUserStore() {
        if (userStore == null) {
            userStore = new NullUserStore();
        }

        return userStore;
    }

    public ConfigStore getConfigStore() {
        if (configStore == null) {
            configStore = new NullConfigStore();
        }

        return configStore;
    }

    public LiveDataHub getLiveDataHub() {
        if (liveDataHub == null) {
            liveDataHub = new LiveDataRegistry();
        }

        return liveDataHub;
    }

}
