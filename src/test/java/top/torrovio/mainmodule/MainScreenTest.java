package top.torrovio.mainmodule;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.network.factory.ApiProxyFactory;
import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import server.Store;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;
import server.StubServer;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentMineBinding;
import top.torrovio.mainmodule.entity.HomeCateEntity.HomeModuleListBean;
import top.torrovio.mainmodule.subfragment.AllCateFragment;
import top.torrovio.mainmodule.subfragment.HomeFragment;
import top.torrovio.mainmodule.subfragment.MineFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen after login, against the backend stand-in: the home grid from HomeCateApi, the
 * full module list, the neighbours and mine tabs, and results handed back to the tab that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static StubServer server;
    private ActivityController<MainActivity> controller;
    private MainModuleFragment main;

    /** The app reads the backend's address when it starts, so the server comes first. */
    @BeforeClass
    public static void startServer() {
        server = StubServer.startServer(0);
        System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // the double-tap guard is static: a tap in an earlier test must not swallow this one's
        NoDoubleClickListener.lastClickTime = 0;
        // ARouter keeps the application of the first test that started it; routes opened without
        // a page must reach this test's application
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // the API services are kept across applications; this test's answer comes from its server
        ApiProxyFactory.getInstance().services.clear();
        Store.User admin = server.store.userByLogin("admin");
        DataProviders.Holder.INSTANCE.getUserStore().setToken(server.store.openSession(admin).token);
        UserInfoEntity info = new UserInfoEntity();
        info.setName(admin.name);
        info.setRoleList(admin.roleNames());
        DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(info);
    }

    /**
     * Stopping the screen stops its image loads, so none lands after the test has ended.
     */
    @After
    public void leave() {
        // controller stays null if open() was never reached; JUnit builds a new instance for each
        // test.
        if (controller != null) {
            controller.pause().stop();
        }
    }

    private Store.User admin() {
        return server.store.userByLogin("admin");
    }

    private MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get().findFragment(MainModuleFragment.class);
        assertNotNull(main);
        return controller.get();
    }

    private static void waitFor(BooleanSupplier condition) {
        // The main looper is idled and the thread sleeps 20 ms per turn, so server replies and
        // background work can post back.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // On interrupt the flag is restored and the wait returns without its final
                // assertion.
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private HomeFragment homeLoaded() {
        HomeFragment home = (HomeFragment) main.tabs[0];
        waitFor(() -> home.cateAdapter != null && !home.cateAdapter.getData().isEmpty());
        return home;
    }

    private static List<String> names(List<HomeModuleListBean> modules) {
        List<String> names = new ArrayList<>();
        for (HomeModuleListBean module : modules) {
            names.add(module.getName());
        }
        return names;
    }

    private static void tapCell(RecyclerView grid, int position) {
        // The grid gets no layout pass in the test; measuring 1080 wide and laying out creates the
        // view holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // A position not laid out, or -1 from indexOf, has no holder, and this line throws
        // NullPointerException.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent nextStarted() {
        ShadowLooper.idleMainLooper();
        // A start without a page is recorded on the application, one from the activity on the
        // activity, so both are checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertNotNull("no page opened", intent);
        return intent;
    }

    @Test
    public void mainScreenOpensOnHomeWithTheServersModules() {
        open();
        HomeFragment home = homeLoaded();

        assertEquals("首页", main.binding.homeTab.titleView.getText().toString());
        assertEquals("友邻", main.binding.neighborTab.titleView.getText().toString());
        assertEquals("我的", main.binding.mineTab.titleView.getText().toString());
        assertTrue(home.isSupportVisible());
        // the admin's home modules, in the server's order, then the cell for all modules
        List<String> expected = new ArrayList<>();
        // The expected grid is the admin's permitted home modules in store order, then the cell
        // for all modules.
        for (Store.AppModule module : server.store.modules) {
            if (module.onHome && admin().mayOpen(module.code)) {
                expected.add(module.name);
            }
        }
        expected.add("全部");
        assertEquals(expected, names(home.cateAdapter.getData()));
        assertEquals("小区概况", home.homeListAdapter.getData().get(0).getTitle());
    }

    @Test
    public void allCellListsEveryModuleAndATapOpensOne() {
        MainActivity activity = open();
        HomeFragment home = homeLoaded();
        // Child 1 of the header is the module grid; child 0 is the offline banner.
        RecyclerView grid = (RecyclerView) home.homeListAdapter.getHeaderLayout().getChildAt(1);

        tapCell(grid, home.cateAdapter.getData().size() - 1);

        AllCateFragment all = (AllCateFragment) activity.getTopFragment();
        List<String> expected = new ArrayList<>();
        // The full list keeps every permitted module, including those not on home.
        for (Store.AppModule module : server.store.modules) {
            if (admin().mayOpen(module.code)) {
                expected.add(module.name);
            }
        }
        assertEquals(expected, names(all.moduleList));

        tapCell(all.binding.recycleView, expected.indexOf("疑难杂症"));
        Intent next = nextStarted();
        assertEquals("top.torrovio.feature.community.CommunityMainActivity", next.getComponent().getClassName());
        assertEquals("TroubleshootFragment", next.getStringExtra("fragment"));
    }

    @Test
    public void gridOpensTheWebPageTheMiniProgramAndTheDataModule() {
        open();
        HomeFragment home = homeLoaded();
        RecyclerView grid = (RecyclerView) home.homeListAdapter.getHeaderLayout().getChildAt(1);
        List<String> cells = names(home.cateAdapter.getData());
        String webContainer = "top.torrovio.feature.webcontainer.WebContainerActivity";

        tapCell(grid, cells.indexOf("服务指南"));
        Intent web = nextStarted();
        assertEquals(webContainer, web.getComponent().getClassName());
        assertEquals(server.baseUrl + "static/page/guide.html", web.getStringExtra("url"));

        // without WeChat installed the SDK drops the request: it is taken where the app hands it on
        List<BaseReq> sent = new ArrayList<>();
        // A fresh share manager is swapped in so its api can be replaced before the tap.
        home.shareManager = new WXShareManager();
        // Every call on the api is taken as a request, recorded, and answered with the result of
        // add.
        home.shareManager.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> sent.add((BaseReq) args[0]));
        tapCell(grid, cells.indexOf("生活缴费"));
        WXLaunchMiniProgram.Req launch = (WXLaunchMiniProgram.Req) sent.get(0);
        assertEquals("gh_3f6a2c9d8e10", launch.userName);
        assertEquals("pages/bill/index?communityId=1", launch.path);

        // no page has the data route: navigateToRoute opens the data web page in the web container
        tapCell(grid, cells.indexOf("数据分析"));
        Intent data = nextStarted();
        assertEquals(webContainer, data.getComponent().getClassName());
        assertEquals("https://h5.portal.example/data/analysis", data.getStringExtra("url"));
    }

    @Test
    public void homeTellsOfOfflineRecordsWaitingForUpload() throws Exception {
        OfflineTable record = new OfflineTable();
        record.imgList = new ArrayList<>();
        record.infoItemList = new ArrayList<>();
        // The insert runs on another thread, and join waits until it is stored before home counts
        // the records.
        Thread insert = new Thread(() -> DataRepository.getInstance().mDatabase.mOfflineDao().insert(record));
        insert.start();
        insert.join();

        open();
        HomeFragment home = homeLoaded();
        View banner = home.homeListAdapter.getHeaderLayout().getChildAt(0);

        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("有1条离线记录待上传", ((TextView) banner.findViewById(R.id.tips)).getText().toString());
    }

    @Test
    public void homeReportsACommunityItMayNotShow() {
        open();
        HomeFragment home = homeLoaded();

        // loadData is called by hand so the reload uses the changed community id.
        home.viewModel.communityId.setValue(99);
        home.loadData();

        waitFor(() -> "无权查看该小区".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void neighbourTabTakesOverFromHome() {
        open();
        homeLoaded();

        main.binding.neighborTab.performClick();
        ShadowLooper.idleMainLooper();

        // Index 1 is the neighbour tab; selecting it hides the home tab.
        assertEquals(Integer.valueOf(1), main.viewModel.currentIndex.getValue());
        assertFalse(main.tabs[0].isSupportVisible());
        assertTrue(main.binding.neighborTab.selected);
        assertFalse(main.binding.homeTab.selected);
    }

    @Test
    public void mineTabShowsTheUserAndSwitchesCommunity() {
        MainActivity activity = open();
        homeLoaded();

        main.binding.mineTab.performClick();
        ShadowLooper.idleMainLooper();
        MineFragment mine = (MineFragment) main.tabs[2];
        assertTrue(mine.isSupportVisible());
        assertEquals(admin().name, ((MainmoduleFragmentMineBinding) mine.binding).name.getText().toString());
        assertEquals(String.join(", ", admin().roleNames()), ((MainmoduleFragmentMineBinding) mine.binding).mainmoduleTag.getText().toString());

        ((MainmoduleFragmentMineBinding) mine.binding).mineEstate.performClick();
        // The community page is started for a result, so the choice comes back through the
        // activity.
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("top.torrovio.feature.community.CommunityMainActivity", next.getComponent().getClassName());
        // The extra defaults to true here, so a missing extra fails the check.
        assertFalse(next.getBooleanExtra("all_community", true));
    }

    @Test
    public void chosenCommunityComesBackToHomeThroughTheActivity() {
        MainActivity activity = open();
        HomeFragment home = homeLoaded();
        // get(1) needs at least two communities for the admin; the second differs from the one
        // home shows.
        Store.Community other = server.store.communitiesOf(admin()).get(1);
        CommunityEntity.ListBean community = new CommunityEntity.ListBean();
        community.setId(other.id);
        community.setName(other.name);

        // The result goes to the activity, which must hand it on to home for the checks below to
        // pass.
        activity.onActivityResult(HomeFragment.communityRequestCode, 1111, new Intent().putExtra("my_community", community));

        assertEquals(other.name, home.binding.leftText.getText().toString());
        assertEquals(Integer.valueOf(other.id), home.viewModel.communityId.getValue());
    }
}
