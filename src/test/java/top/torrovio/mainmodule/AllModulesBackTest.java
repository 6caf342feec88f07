package top.torrovio.mainmodule;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.session.DataProviders;
import server.Store;
import server.StubServer;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.mainmodule.entity.HomeCateEntity.HomeModuleListBean;
import top.torrovio.mainmodule.subfragment.AllCateFragment;
import top.torrovio.mainmodule.subfragment.HomeFragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AllModulesBackTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // The address is read from the running server and set before any activity is built.
        server = StubServer.startServer(0);
        System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        Store.User admin = server.store.userByLogin("admin");
        // Only the token, name and roles are set; the rest of the user info stays at its defaults.
        DataProviders.Holder.INSTANCE.getUserStore().setToken(server.store.openSession(admin).token);
        UserInfoEntity info = new UserInfoEntity();
        info.setName(admin.name);
        info.setRoleList(admin.roleNames());
        DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(info);
    }

    /** The full module list opens over the main screen; back takes it away and home shows again. */
    @Test
    public void backFromAllModulesReturnsToHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainModuleFragment main = activity.findFragment(MainModuleFragment.class);
        HomeFragment home = (HomeFragment) main.tabs[0];
        // The grid is polled for up to 10 seconds; if it never fills, the test fails below on the
        // empty list.
        long end = System.currentTimeMillis() + 10000;
        while ((home.cateAdapter == null || home.cateAdapter.getData().isEmpty()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        List<HomeModuleListBean> cells = home.cateAdapter.getData();

        // The last cell is the one for all modules, appended after the home modules.
        home.onModuleClick(cells.get(cells.size() - 1));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getTopFragment() instanceof AllCateFragment);
        // The module list opens over the main fragment, which is hidden, so home is no longer
        // visible.
        assertTrue(main.isHidden());
        assertFalse(home.isSupportVisible());

        // Back pops the module list instead of finishing the activity.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertSame(main, activity.getTopFragment());
        assertTrue(home.isSupportVisible());
        assertFalse(activity.isFinishing());
    }
}
