package top.torrovio.message;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.util.AppUtils;
import app.dialog.MessageDialog;
import app.network.factory.ApiProxyFactory;
import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import server.Store;
import server.StubServer;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.message.adapter.NoticeAdapter;
import top.torrovio.message.adapter.NoticeMessageAdapter;
import top.torrovio.message.adapter.SystemMessageAdapter;
import top.torrovio.message.databinding.MessagePublishBinding;
import top.torrovio.message.entity.NoticeEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.subfragment.ChooseCommunity;
import top.torrovio.message.subfragment.NoticeFragment;
import top.torrovio.message.subfragment.NoticeMessageListFragment;
import top.torrovio.message.subfragment.PublishFragment;
import top.torrovio.message.subfragment.ReplyDetailsFragment;
import top.torrovio.message.subfragment.SystemMessageDetailsFragment;
import top.torrovio.message.subfragment.SystemMessageListFragment;
import top.torrovio.message.viewmodel.ReplyDetailsViewModel;
import top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message module's notice screens, opened the way the home screen opens them, against the
 * backend stand-in: the notice list and one notice's details, publishing a notice to a chosen
 * community, the system messages, and a reply from the reply details page.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeScreensTest {

    private static StubServer server;
    private ActivityController<MainActivity> controller;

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
        // the toast is kept across applications; this test's toasts must reach its own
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

    private static Store.User signIn(String login) {
        Store.User user = server.store.userByLogin(login);
        DataProviders.Holder.INSTANCE.getUserStore().setToken(server.store.openSession(user).token);
        UserInfoEntity info = new UserInfoEntity();
        info.setUserId(user.id);
        info.setName(user.name);
        info.setRoleList(user.roleNames());
        DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(info);
        return user;
    }

    /** Opens a route as the home screen does and starts the page it asked for. */
    private MainActivity openRoute(String route) {
        AppUtils.navigateToRoute(route);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no page opened", intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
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

    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        ShadowLooper.idleMainLooper();
        NoDoubleClickListener.lastClickTime = 0;
    }

    private NoticeFragment noticesLoaded(MainActivity activity) {
        NoticeFragment notices = (NoticeFragment) activity.getTopFragment();
        waitFor(() -> notices.adapter != null && !notices.adapter.getData().isEmpty());
        return notices;
    }

    private static List<String> titles(NoticeFragment notices) {
        List<String> titles = new ArrayList<>();
        for (NoticeEntity notice : ((NoticeAdapter) notices.adapter).getData()) {
            titles.add(notice.getTitle());
        }
        return titles;
    }

    @Test
    public void noticeListOpensANoticeWithItsComments() {
        signIn("admin");
        MainActivity activity = openRoute("/message/NoticeFragment");
        NoticeFragment notices = noticesLoaded(activity);
        List<String> titles = titles(notices);
        assertTrue(titles.contains("停水通知"));
        assertTrue(titles.contains("电梯年检"));

        tapRow(notices.recyclerView, titles.indexOf("停水通知") + notices.adapter.getHeaderLayoutCount());

        SystemMessageDetailsFragment details = (SystemMessageDetailsFragment) activity.getTopFragment();
        SystemMessageDetailsModuleViewModel model = (SystemMessageDetailsModuleViewModel) details.viewModel;
        waitFor(() -> "停水通知".equals(model.title.getValue()) && !details.adapter.getData().isEmpty());
        assertEquals("3号楼周六停水", model.subtitle.getValue());
        assertEquals("收到，谢谢提醒", ((SystemMessageDetailsEntity) details.adapter.getData().get(0)).getCommentContent());
    }

    @Test
    public void noticeIsPublishedToTheChosenCommunity() {
        Store.User admin = signIn("admin");
        MainActivity activity = openRoute("/message/NoticeFragment");
        NoticeFragment notices = noticesLoaded(activity);

        PublishFragment publish = openPublishForm(activity, notices);
        MessagePublishBinding form = (MessagePublishBinding) publish.binding;
        form.titleEdit.setText("消防演练");
        form.contentEdit.setText("周五消防演练");
        form.remarkEdit.setText("<p>周五下午三点在中心广场消防演练。</p>");

        tap(form.communityEdit);
        ShadowLooper.idleMainLooper();
        ChooseCommunity choose = (ChooseCommunity) activity.getTopFragment();
        waitFor(() -> !choose.adapter.getData().isEmpty());
        String chosen = server.store.community(admin.communityIds.get(0)).name;
        int row = -1;
        for (int i = 0; i < choose.adapter.getData().size(); i++) {
            if (choose.adapter.getData().get(i).getName().equals(chosen)) {
                row = i;
            }
        }
        tapRow(choose.binding.communityRecycler, row);
        tap(choose.binding.confirm);
        ShadowLooper.idleMainLooper();
        assertEquals(publish, activity.getTopFragment());

        PublishFragment.submitPublish(publish);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认发布?", dialog.contentView.getText().toString());
        tap(dialog.rightButton);

        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> titles(notices).contains("消防演练"));
        NoticeEntity published = ((NoticeAdapter) notices.adapter).getData().get(titles(notices).indexOf("消防演练"));
        assertEquals(1, published.getStatus());
        assertEquals(chosen, published.getCommunityNames());
    }

    @Test
    public void publishWithoutSummaryIsRefusedBeforeSending() {
        signIn("admin");
        MainActivity activity = openRoute("/message/NoticeFragment");
        NoticeFragment notices = noticesLoaded(activity);
        PublishFragment publish = openPublishForm(activity, notices);
        ((MessagePublishBinding) publish.binding).titleEdit.setText("消防演练");

        PublishFragment.submitPublish(publish);

        assertEquals("摘要不可为空", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !(dialog instanceof MessageDialog));
    }

    @Test
    public void oneCharacterTitleIsPublished() {
        Store.User admin = signIn("admin");
        MainActivity activity = openRoute("/message/NoticeFragment");
        NoticeFragment notices = noticesLoaded(activity);
        PublishFragment publish = openPublishForm(activity, notices);
        MessagePublishBinding form = (MessagePublishBinding) publish.binding;
        form.titleEdit.setText("停");
        form.contentEdit.setText("周六停水");
        form.remarkEdit.setText("<p>周六上午停水。</p>");
        top.torrovio.message.entity.NoticeEdit.CommunityList community = new top.torrovio.message.entity.NoticeEdit.CommunityList();
        community.id = admin.communityIds.get(0);
        community.name = server.store.community(community.id).name;
        community.select = true;
        List<top.torrovio.message.entity.NoticeEdit.CommunityList> communities = new ArrayList<>();
        communities.add(community);
        ((top.torrovio.message.viewmodel.PublishModel) publish.viewModel).communityList.setValue(communities);

        PublishFragment.submitPublish(publish);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        tap(dialog.rightButton);

        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> titles(notices).contains("停"));
    }

    @Test
    public void systemMessagesListAndATapMarksOneRead() {
        signIn("admin");
        MainActivity activity = openRoute("/message/MessageMainActivity");
        MessageMainModuleFragment main = (MessageMainModuleFragment) activity.getTopFragment();
        SystemMessageListFragment system = (SystemMessageListFragment) main.pagerAdapter.fragments.get(0);
        waitFor(() -> system.adapter != null && !system.adapter.getData().isEmpty());
        SystemMessageAdapter adapter = (SystemMessageAdapter) system.adapter;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            titles.add(adapter.getData().get(i).getTitle());
        }
        assertTrue(titles.contains("欢迎使用物业管家"));
        assertFalse(adapter.getData().get(0).isRead());

        adapter.getOnItemChildClickListener().onItemChildClick(adapter, system.recyclerView, 0);
        assertTrue(adapter.getData().get(0).isRead());

        // the server keeps it: a fresh load shows the message read
        system.onRetry();
        waitFor(() -> !system.adapter.getData().isEmpty() && ((SystemMessageAdapter) system.adapter).getData().get(0).isRead());
    }

    @Test
    public void replyFromTheReplyDetailsReachesTheThread() {
        signIn("zhangwei");
        MainActivity activity = openRoute("/message/MessageMainActivity");
        MessageMainModuleFragment main = (MessageMainModuleFragment) activity.getTopFragment();
        NoticeMessageListFragment replies = (NoticeMessageListFragment) main.pagerAdapter.fragments.get(1);
        main.binding.pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        waitFor(() -> replies.adapter != null && !replies.adapter.getData().isEmpty());
        assertEquals("不客气", ((NoticeMessageAdapter) replies.adapter).getData().get(0).getSendContent());

        tapRow(replies.recyclerView, replies.adapter.getHeaderLayoutCount());
        ReplyDetailsFragment details = (ReplyDetailsFragment) activity.getTopFragment();
        waitFor(() -> !details.adapter.getData().isEmpty());
        assertEquals("收到，谢谢提醒", ((ReplyDetailsViewModel) details.viewModel).name.getValue());

        details.commentView.contentEdit.setText("周六几点来水？");
        tap(details.commentView.sendButton);

        waitFor(() -> "周六几点来水？".equals(((SystemMessageDetailsEntity) details.adapter.getData().get(0)).getCommentContent()));
    }

    @Test
    public void noticeDetailsOpenedByIdTakeAComment() {
        signIn("wangfang");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragment", "SystemMessageDetailsFragment").putExtra("id", noticeId("停水通知"));
        controller = Robolectric.buildActivity(MainActivity.class, push).setup();
        SystemMessageDetailsFragment details = (SystemMessageDetailsFragment) controller.get().getTopFragment();
        SystemMessageDetailsModuleViewModel model = (SystemMessageDetailsModuleViewModel) details.viewModel;
        waitFor(() -> "停水通知".equals(model.title.getValue()) && !details.adapter.getData().isEmpty());
        int before = details.adapter.getData().size();

        details.commentView.contentEdit.setText("几点来水？");
        tap(details.commentView.sendButton);

        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) || details.adapter.getData().size() > before);
        details.onRetry();
        waitFor(() -> details.adapter.getData().size() == before + 1);
    }

    /** A notice's id as the admin's notice list shows it. */
    private int noticeId(String title) {
        signIn("admin");
        MainActivity activity = openRoute("/message/NoticeFragment");
        NoticeFragment notices = noticesLoaded(activity);
        int id = ((NoticeAdapter) notices.adapter).getData().get(titles(notices).indexOf(title)).getId();
        controller.pause().stop();
        controller = null;
        signIn("wangfang");
        return id;
    }

    /** Opens the publish form from the notice list and waits for its first load. */
    private static PublishFragment openPublishForm(MainActivity activity, NoticeFragment notices) {
        tap(notices.statusBarToolbar.getRightTextView());
        ShadowLooper.idleMainLooper();
        PublishFragment publish = (PublishFragment) activity.getTopFragment();
        // the empty form the server sends for a new notice fills the fields when it lands
        waitFor(() -> ((MessagePublishBinding) publish.binding).messageRecyclerView.getAdapter() != null);
        return publish;
    }
}
