package top.torrovio.mainmodule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.plattysoft.leonids.CustomLikeView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.dialog.MessageDialog;
import app.network.factory.ApiProxyFactory;
import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import server.Store;
import server.StubServer;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's neighbours tab against the backend stand-in: the moments of the user's
 * communities, a like that the server keeps, and deleting one's own moment.
 */
@RunWith(RobolectricTestRunner.class)
public class NeighbourTabTest {

    private static StubServer server;
    private ActivityController<MainActivity> controller;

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
    public void routerOnThisApplication() throws Exception {
        NoDoubleClickListener.lastClickTime = 0;
        ToastUtils.toast = null;
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        ApiProxyFactory.getInstance().services.clear();
    }

    @After
    public void leave() {
        if (controller != null) {
            controller.pause().stop();
        }
    }

    private Store.User signIn(String login) {
        Store.User user = server.store.userByLogin(login);
        DataProviders.Holder.INSTANCE.getUserStore().setToken(server.store.openSession(user).token);
        UserInfoEntity info = new UserInfoEntity();
        info.setUserId(user.id);
        info.setName(user.name);
        info.setRoleList(user.roleNames());
        DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(info);
        return user;
    }

    /** A tap as a user makes it: the app's double-tap guard is static, so an earlier tap must not swallow it. */
    private static void tap(View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the main screen and its neighbours tab, and waits for the feed. */
    private NeighborFragment neighbours() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainModuleFragment main = controller.get().findFragment(MainModuleFragment.class);
        tap(main.binding.neighborTab);
        ShadowLooper.idleMainLooper();
        NeighborFragment tab = (NeighborFragment) main.tabs[1];
        assertTrue(tab.isSupportVisible());
        waitFor(() -> tab.adapter != null && !tab.adapter.getData().isEmpty());
        return tab;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedShowsTheCommunitysMomentsAndALikeIsKept() {
        signIn("admin");
        NeighborFragment tab = neighbours();
        int position = indexOf(tab, "小区里的桂花开了，晚饭后来散步吧");
        WeChatMomentEntity moment = ((WeChatMomentAdapter) tab.adapter).getData().get(position);
        assertEquals("王芳", moment.getNickname());
        assertEquals(0, moment.getPraiseNum());

        CustomLikeView like = row(tab.recyclerView, position + tab.adapter.getHeaderLayoutCount()).findViewById(top.torrovio.neighbor.R.id.neighbor_like);
        tap(like);
        waitFor(() -> like.liked);
        assertEquals(1, like.likeCount);

        // a fresh load shows the server's count
        tab.onRetry();
        waitFor(() -> indexOf(tab, "小区里的桂花开了，晚饭后来散步吧") >= 0
                && ((WeChatMomentAdapter) tab.adapter).getData().get(indexOf(tab, "小区里的桂花开了，晚饭后来散步吧")).getPraiseNum() == 1);
        assertTrue(((WeChatMomentAdapter) tab.adapter).getData().get(indexOf(tab, "小区里的桂花开了，晚饭后来散步吧")).hasMyPraise());
    }

    @Test
    public void ownMomentIsDeletedAfterConfirming() {
        signIn("zhangwei");
        NeighborFragment tab = neighbours();
        String own = "谁家的快递放错了，在3号楼门口";
        int position = indexOf(tab, own);

        tap(row(tab.recyclerView, position + tab.adapter.getHeaderLayoutCount()).findViewById(top.torrovio.neighbor.R.id.neighbor_del));
        ShadowLooper.idleMainLooper();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        tap(dialog.rightButton);

        waitFor(() -> indexOf(tab, own) < 0);
        // the server no longer has it either
        tab.onRetry();
        waitFor(() -> indexOf(tab, "小区里的桂花开了，晚饭后来散步吧") >= 0);
        assertEquals(-1, indexOf(tab, own));
    }

    @Test
    public void theMomentConfirmedIsDeletedAfterTheFeedChanged() {
        Store.User user = signIn("zhangwei");
        String own = "周六上午小区义诊";
        String later = "电梯明天上午检修";
        publish(own, user.communityIds.get(0));
        NeighborFragment tab = neighbours();
        waitFor(() -> indexOf(tab, own) >= 0);
        int position = indexOf(tab, own);

        tap(row(tab.recyclerView, position + tab.adapter.getHeaderLayoutCount()).findViewById(top.torrovio.neighbor.R.id.neighbor_del));
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        // while the dialog is open a newer moment tops the feed
        publish(later, user.communityIds.get(0));
        tab.onRetry();
        waitFor(() -> indexOf(tab, later) >= 0 && indexOf(tab, own) >= 0);
        tap(dialog.rightButton);

        waitFor(() -> indexOf(tab, own) < 0);
        assertTrue(indexOf(tab, later) >= 0);
    }

    /** Publishes a moment as the signed-in user, straight to the backend. */
    private static void publish(String content, int communityId) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl + "bbs/post/publish").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer " + DataProviders.Holder.INSTANCE.getUserStore().getToken());
            c.getOutputStream().write(("{\"content\":\"" + content + "\",\"communityId\":" + communityId + "}").getBytes("UTF-8"));
            assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains(content));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int indexOf(NeighborFragment tab, String content) {
        for (int i = 0; i < tab.adapter.getData().size(); i++) {
            if (content.equals(((WeChatMomentAdapter) tab.adapter).getData().get(i).getContent())) {
                return i;
            }
        }
        return -1;
    }
}
