package top.torrovio.neighbor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.dialog.MessageDialog;
import app.network.factory.ApiProxyFactory;
import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import server.Store;
import server.StubServer;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.mainmodule.MainModuleFragment;
import top.torrovio.mainmodule.subfragment.MineFragment;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.neighbor.adapter.CommentMomentAdapter;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import top.torrovio.neighbor.databinding.NeighborPersonBinding;
import top.torrovio.neighbor.entity.CommentEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.subfragment.AttentionFragment;
import top.torrovio.neighbor.subfragment.HomeMomentFragment;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;
import top.torrovio.neighbor.subfragment.MomentReplyFragment;
import top.torrovio.neighbor.subfragment.MyMomentFragment;
import top.torrovio.neighbor.subfragment.PersonFragment;
import top.torrovio.neighbor.subfragment.PublishMomentFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The neighbours' module against the backend stand-in, opened the way the main screen opens it:
 * publishing a moment, commenting, replying and deleting a comment, the followed people, and one's
 * own moments.
 */
@RunWith(RobolectricTestRunner.class)
public class NeighborJobsTest {

    private static StubServer server;
    private ActivityController<MainActivity> main;
    private ActivityController<NeighborMainActivity> page;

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
        if (page != null) {
            page.pause().stop();
        }
        if (main != null) {
            main.pause().stop();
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

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private MainModuleFragment mainScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get().findFragment(MainModuleFragment.class);
    }

    private NeighborMainActivity open(Intent intent) {
        assertEquals(NeighborMainActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(NeighborMainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return page.get();
    }

    private NeighborMainActivity openPage(String fragment, String key, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeighborMainActivity.class)
                .putExtra("fragment", fragment).putExtra(key, value);
        return open(intent);
    }

    /** The publish button the page puts in its app bar. */
    private static void tapPublish(PublishMomentFragment publish) {
        android.view.ViewGroup bar = publish.appBar.customContainer;
        tap(bar.getChildAt(bar.getChildCount() - 1));
    }

    @Test
    public void momentPublishedToTheChosenCommunityTopsTheFeed() {
        Store.User admin = signIn("admin");
        MainModuleFragment screen = mainScreen();
        tap(screen.binding.neighborTab);
        ShadowLooper.idleMainLooper();
        NeighborFragment feed = (NeighborFragment) screen.tabs[1];
        waitFor(() -> !feed.adapter.getData().isEmpty());

        // the community chosen on the picker comes back to the tab
        Store.Community community = server.store.community(admin.communityIds.get(0));
        CommunityEntity.ListBean chosen = new CommunityEntity.ListBean();
        chosen.setId(community.id);
        chosen.setName(community.name);
        main.get().onActivityResult(2, 1111, new Intent().putExtra("my_community", chosen));
        ShadowLooper.idleMainLooper();

        feed.onPublishLongClick(null);
        ShadowActivity.IntentForResult asked = shadowOf(main.get()).getNextStartedActivityForResult();
        NeighborMainActivity activity = open(asked.intent);
        PublishMomentFragment publish = (PublishMomentFragment) activity.getTopFragment();
        publish.binding.contentEdit.setText("周末一起打羽毛球吗");
        tapPublish(publish);

        waitFor(() -> shadowOf(activity).getResultCode() == 12138);
        Intent result = shadowOf(activity).getResultIntent();
        WeChatMomentEntity moment = (WeChatMomentEntity) result.getSerializableExtra("entity");
        assertEquals(community.name, moment.getCommunityName());

        main.get().onActivityResult(asked.requestCode, 12138, result);
        ShadowLooper.idleMainLooper();
        assertEquals("周末一起打羽毛球吗", ((WeChatMomentAdapter) feed.adapter).getData().get(0).getContent());
        // and the server has it: a fresh load of the chosen community shows it first
        feed.onRetry();
        waitFor(() -> !feed.adapter.getData().isEmpty()
                && "周末一起打羽毛球吗".equals(((WeChatMomentAdapter) feed.adapter).getData().get(0).getContent()));
    }

    @Test
    public void publishWithoutCommunityIsRefused() {
        signIn("admin");
        NeighborMainActivity activity = openPage("PublishMomentFragment", "communityId", 0);
        PublishMomentFragment publish = (PublishMomentFragment) activity.getTopFragment();
        publish.binding.contentEdit.setText("没有小区");

        tapPublish(publish);

        assertEquals("请选择社区", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentThenReplyThenDeleteTheReply() {
        signIn("admin");
        MainModuleFragment screen = mainScreen();
        tap(screen.binding.neighborTab);
        ShadowLooper.idleMainLooper();
        NeighborFragment feed = (NeighborFragment) screen.tabs[1];
        waitFor(() -> !feed.adapter.getData().isEmpty());
        int flowers = -1;
        for (int i = 0; i < feed.adapter.getData().size(); i++) {
            if (((WeChatMomentAdapter) feed.adapter).getData().get(i).getContent().contains("桂花")) {
                flowers = i;
            }
        }
        tap(row(feed.recyclerView, flowers + feed.adapter.getHeaderLayoutCount()));
        ShadowActivity.IntentForResult asked = shadowOf(main.get()).getNextStartedActivityForResult();
        NeighborMainActivity activity = open(asked.intent);

        MomentDetailsFragment details = (MomentDetailsFragment) activity.getTopFragment();
        waitFor(() -> !details.adapter.getData().isEmpty());
        // the header as the feed row lays it out: the tag beside the name, the text below it
        View window = activity.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        top.torrovio.neighbor.databinding.NeighborMomentDetailsBinding header = (top.torrovio.neighbor.databinding.NeighborMomentDetailsBinding) details.binding;
        assertTrue(header.managerView.getLeft() >= header.neighborDetailsTitle.getRight());
        assertTrue(header.neighborDetailsText.getTop() >= header.neighborDetailsTitle.getBottom());
        int before = details.adapter.getData().size();
        details.commentView.contentEdit.setText("我也想去");
        tap(details.commentView.sendButton);
        waitFor(() -> details.adapter.getData().size() == before + 1);
        CommentMomentAdapter comments = (CommentMomentAdapter) details.adapter;
        assertEquals("我也想去", comments.getData().get(0).getCommentContent());

        assertEquals(View.GONE, row(details.recyclerView, details.adapter.getHeaderLayoutCount()).findViewById(R.id.neighbor_top_label).getVisibility());
        tap(row(details.recyclerView, details.adapter.getHeaderLayoutCount()));
        ShadowLooper.idleMainLooper();
        MomentReplyFragment reply = (MomentReplyFragment) activity.getTopFragment();
        waitFor(() -> ((top.torrovio.neighbor.viewmodel.MomentReplyViewModel) reply.viewModel).input.getValue() != null);
        tap(((top.torrovio.neighbor.databinding.NeighborMomentReplyBinding) reply.binding).replyLayout);
        reply.commentView.contentEdit.setText("几点集合？");
        tap(reply.commentView.sendButton);
        waitFor(() -> !reply.replyAdapter.getData().isEmpty());
        CommentEntity sent = (CommentEntity) reply.replyAdapter.getData().get(0);
        assertEquals("几点集合？", sent.getCommentContent());

        NoDoubleClickListener.lastClickTime = 0;
        View replyRow = row(((top.torrovio.neighbor.databinding.NeighborMomentReplyBinding) reply.binding).recycleView, reply.replyAdapter.getHeaderLayoutCount());
        tap(replyRow.findViewById(R.id.neighbor_del));
        ShadowLooper.idleMainLooper();
        tap(((MessageDialog) ShadowDialog.getLatestDialog()).rightButton);
        waitFor(() -> reply.replyAdapter.getData().isEmpty());
    }

    @Test
    public void replyToACommentShowsItsLikeButton() {
        signIn("admin");
        MainModuleFragment screen = mainScreen();
        tap(screen.binding.neighborTab);
        ShadowLooper.idleMainLooper();
        NeighborFragment feed = (NeighborFragment) screen.tabs[1];
        waitFor(() -> !feed.adapter.getData().isEmpty());
        int flowers = -1;
        for (int i = 0; i < feed.adapter.getData().size(); i++) {
            if (((WeChatMomentAdapter) feed.adapter).getData().get(i).getContent().contains("桂花")) {
                flowers = i;
            }
        }
        tap(row(feed.recyclerView, flowers + feed.adapter.getHeaderLayoutCount()));
        ShadowActivity.IntentForResult asked = shadowOf(main.get()).getNextStartedActivityForResult();
        NeighborMainActivity activity = open(asked.intent);
        MomentDetailsFragment details = (MomentDetailsFragment) activity.getTopFragment();
        waitFor(() -> !details.adapter.getData().isEmpty());
        CommentMomentAdapter comments = (CommentMomentAdapter) details.adapter;
        int comment = -1;
        for (int i = 0; i < comments.getData().size(); i++) {
            if ("确实很香".equals(comments.getData().get(i).getCommentContent())) {
                comment = i;
            }
        }
        tap(row(details.recyclerView, comment + details.adapter.getHeaderLayoutCount()));
        ShadowLooper.idleMainLooper();
        MomentReplyFragment reply = (MomentReplyFragment) activity.getTopFragment();
        waitFor(() -> !reply.replyAdapter.getData().isEmpty());
        assertEquals("一起呀", ((CommentEntity) reply.replyAdapter.getData().get(0)).getCommentContent());

        View like = row(((top.torrovio.neighbor.databinding.NeighborMomentReplyBinding) reply.binding).recycleView,
                reply.replyAdapter.getHeaderLayoutCount()).findViewById(R.id.neighbor_like);
        assertEquals(View.VISIBLE, like.getVisibility());
    }

    @Test
    public void followedPeopleOpenAPersonsPage() {
        signIn("admin");
        NeighborMainActivity activity = openPage("AttentionFragment", "page_from", 0);
        AttentionFragment attention = (AttentionFragment) activity.getTopFragment();
        RecyclerView people = attention.binding.recycleView;
        assertEquals(4, people.getAdapter().getItemCount());

        tap(row(people, 0));
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getTopFragment() instanceof PersonFragment);
    }

    @Test
    public void aPersonsPageShowsTheImagesOfEachMoment() {
        signIn("admin");
        NeighborMainActivity activity = openPage("AttentionFragment", "page_from", 0);
        AttentionFragment attention = (AttentionFragment) activity.getTopFragment();
        tap(row(attention.binding.recycleView, 0));
        ShadowLooper.idleMainLooper();

        PersonFragment person = (PersonFragment) activity.getTopFragment();
        RecyclerView moments = ((NeighborPersonBinding) person.binding).recycleView;
        waitFor(() -> moments.getAdapter() != null);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) moments.getAdapter();
        WeChatMomentEntity moment = (WeChatMomentEntity) adapter.getData().get(0);
        View grid = row(moments, adapter.getHeaderLayoutCount()).findViewById(R.id.base_ninegridlayout);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(moment.getImageList().size(), ((ViewGroup) grid).getChildCount());
    }

    @Test
    public void myMomentsFromTheMineTabAndDeleteOne() {
        signIn("zhangwei");
        MainModuleFragment screen = mainScreen();
        tap(screen.binding.mineTab);
        ShadowLooper.idleMainLooper();
        MineFragment mine = (MineFragment) screen.tabs[2];
        tap(((top.torrovio.mainmodule.databinding.MainmoduleFragmentMineBinding) mine.binding).minePost);
        ShadowActivity.IntentForResult asked = shadowOf(main.get()).getNextStartedActivityForResult();
        NeighborMainActivity activity = open(asked.intent);

        HomeMomentFragment home = (HomeMomentFragment) activity.getTopFragment();
        MyMomentFragment mineList = home.mMyMomentFragment;
        waitFor(() -> mineList.adapter != null && !mineList.adapter.getData().isEmpty());
        WeChatMomentAdapter moments = (WeChatMomentAdapter) mineList.adapter;
        assertEquals("谁家的快递放错了，在3号楼门口", moments.getData().get(0).getContent());
        int count = moments.getData().size();

        tap(row(mineList.recyclerView, moments.getHeaderLayoutCount()).findViewById(R.id.neighbor_del));
        ShadowLooper.idleMainLooper();
        tap(((MessageDialog) ShadowDialog.getLatestDialog()).rightButton);

        waitFor(() -> moments.getData().size() == count - 1);
        mineList.onRetry();
        waitFor(() -> moments.getData().size() == count - 1 && mineList.stateView != null);
    }
}
