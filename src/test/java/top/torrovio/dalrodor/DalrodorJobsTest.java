package top.torrovio.dalrodor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import app.common.util.AppUtils;
import app.inspection.ui.InspectionContentItem;
import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import app.workflow.view.WorkflowView;
import server.Store;
import top.torrovio.base.RouterContext;
import server.login.LoginModule;
import top.torrovio.dalrodor.databinding.DalrodorHomeBinding;
import top.torrovio.dalrodor.databinding.DalrodorServicePeopleListBinding;
import top.torrovio.dalrodor.databinding.DalrodorWorkflowBinding;
import top.torrovio.dalrodor.entity.SearchEntity;
import top.torrovio.dalrodor.entity.UpcomingEntity;
import top.torrovio.dalrodor.subfragment.AllSearchFragment;
import top.torrovio.dalrodor.subfragment.GroupSearchFragment;
import top.torrovio.dalrodor.subfragment.HomeFragment;
import top.torrovio.dalrodor.subfragment.InspectionAddPage;
import top.torrovio.dalrodor.subfragment.InspectionFragment;
import top.torrovio.dalrodor.subfragment.NewInspectionFragment;
import top.torrovio.dalrodor.subfragment.SelectPartFragment;
import top.torrovio.dalrodor.subfragment.ServicePeopleList;
import top.torrovio.dalrodor.subfragment.UpcomingFragment;
import top.torrovio.dalrodor.subfragment.WorkflowFragment;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.workflow.FlowType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The takeover inspection module's jobs against the backend stand-in, from the module's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DalrodorJobsTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signIn() {
        forgetClosedPages();
        ToastUtils.toast = null;
        Store.User user = server.store.userByLogin("admin");
        String token = server.store.openSession(user).token;
        UserInfoEntity info = new Gson().fromJson(new Gson().toJson(LoginModule.userInfo(user, token)), UserInfoEntity.class);
        DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(info);
        DataProviders.Holder.INSTANCE.getUserStore().setToken(token);
    }

    private static GroupInspectionActivity open(Intent intent) {
        return Robolectric.buildActivity(GroupInspectionActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T top(GroupInspectionActivity activity, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Object page = activity.getTopFragment();
        assertTrue("shown: " + page, type.isInstance(page));
        return (T) page;
    }

    private static void tap(View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    private static void tapRow(RecyclerView list, int position) {
        NoDoubleClickListener.lastClickTime = 0;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
    }

    private static void chooseInDialog(int position) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
    }

    private static List<Map<String, Object>> records() {
        return server.store.records("hiDevice");
    }

    /**
     * From the home menu: picks 阳光花园, goes down 公共区域 to 大堂, chooses 新增 and submits one
     * problem.
     */
    private static GroupInspectionActivity addInspection(String content) {
        GroupInspectionActivity activity = open(new Intent());
        top(activity, HomeFragment.class);
        CommunityEntity.ListBean community = new CommunityEntity.ListBean();
        community.id = 1;
        community.name = "阳光花园";
        Bundle picked = new Bundle();
        picked.putSerializable("my_community", community);
        activity.onActivityResult(1, 1111, new Intent().putExtras(picked));

        NewInspectionFragment regions = top(activity, NewInspectionFragment.class);
        waitFor(() -> regions.roomAdapter.getData().size() == 3);
        tapRow(regions.binding.recyclerView, 0);
        NewInspectionFragment publicArea = top(activity, NewInspectionFragment.class);
        waitFor(() -> publicArea.roomAdapter.getData().size() == 3);
        tapRow(publicArea.binding.recyclerView, 0);
        chooseInDialog(1);

        InspectionAddPage add = top(activity, InspectionAddPage.class);
        InspectionContentItem item = add.viewModel.selectedItems.getValue().get(0);
        item.contentEdit.getEditText().setText(content);
        tap(add.binding.determineButton);
        waitFor(() -> activity.getTopFragment() instanceof HomeFragment);
        return activity;
    }

    @Test
    public void opensFromTheModuleRoute() throws ReflectiveOperationException {
        RouterContext.useCurrentApplication();
        AppUtils.navigateToRoute("/dalrodor/DalroDorActivity");
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("top.torrovio.dalrodor.GroupInspectionActivity", intent.getComponent().getClassName());
    }

    @Test
    public void startsAnInspectionAndAddsItsResult() {
        int before = records().size();
        addInspection("大堂地砖开裂");

        assertEquals(before + 1, records().size());
        Map<String, Object> record = records().get(records().size() - 1);
        assertEquals("大堂地砖开裂", record.get("content"));
        assertEquals(11, record.get("regionId"));
        assertEquals(1, record.get("communityId"));
    }

    @Test
    public void anEmptyDescriptionIsNotSentUntilOneIsTyped() {
        GroupInspectionActivity activity = open(new Intent());
        int before = records().size();
        HomeFragment home = top(activity, HomeFragment.class);
        home.start(InspectionAddPage.newInstance("阳光花园", "公共区域-大堂", 11, true, 1, 0));
        InspectionAddPage add = top(activity, InspectionAddPage.class);

        tap(add.binding.determineButton);
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请描述一下"));
        assertEquals(before, records().size());

        add.viewModel.selectedItems.getValue().get(0).contentEdit.getEditText().setText("大堂墙面渗水");
        assertTrue(add.binding.determineButton.isEnabled());
        tap(add.binding.determineButton);
        waitFor(() -> activity.getTopFragment() instanceof HomeFragment);
        assertEquals(before + 1, records().size());
        assertEquals("大堂墙面渗水", records().get(before).get("content"));
    }

    @Test
    public void searchesAllInspectionsByPart() {
        addInspection("大堂玻璃门破损");
        GroupInspectionActivity activity = open(new Intent().putExtra("fragment", "UpcomingFragment").putExtra("type", "1")
                .putExtra("title", "全部承接查验"));
        UpcomingFragment all = top(activity, UpcomingFragment.class);
        tap(all.statusBarToolbar.findViewById(top.torrovio.foundation.R.id.fix_toolbar_right));
        AllSearchFragment search = top(activity, AllSearchFragment.class);
        tap(search.binding.partInput);
        SelectPartFragment parts = top(activity, SelectPartFragment.class);
        waitFor(() -> parts.partAdapter.getData().size() == 3);
        RecyclerView list = parts.binding.recyclerView;
        tapRow(list, 0);
        waitFor(() -> parts.partAdapter.getData().size() == 6);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        tap(list.getChildAt(1).findViewById(top.torrovio.feature.R.id.part_sub));

        waitFor(() -> activity.getTopFragment() == search && "公共区域-大堂".contentEquals(search.binding.partInput.getText()));
        tap(search.binding.determineButton);
        UpcomingFragment found = top(activity, UpcomingFragment.class);
        waitFor(() -> found != all && found.adapter.getData().size() > 0);
        for (Object row : found.adapter.getData()) {
            assertEquals("公共区域-大堂", ((UpcomingEntity) row).getRegionName());
        }
    }

    @Test
    public void theSearchNeedsACommunityOrAPart() {
        GroupInspectionActivity activity = open(new Intent().putExtra("fragment", "UpcomingFragment").putExtra("type", "1")
                .putExtra("title", "全部承接查验"));
        UpcomingFragment all = top(activity, UpcomingFragment.class);
        tap(all.statusBarToolbar.findViewById(top.torrovio.foundation.R.id.fix_toolbar_right));
        AllSearchFragment search = top(activity, AllSearchFragment.class);

        tap(search.binding.determineButton);
        ShadowLooper.idleMainLooper();

        assertEquals("请选择筛选条件!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getTopFragment() == search);
    }

    @Test
    public void seesItInTheUpcomingListAndItsDetail() {
        GroupInspectionActivity activity = addInspection("电梯厅灯不亮");

        tapRow(((DalrodorHomeBinding) top(activity, HomeFragment.class).binding).recyclerView, 1);
        UpcomingFragment upcoming = top(activity, UpcomingFragment.class);
        waitFor(() -> upcoming.adapter.getData().size() > 0);
        UpcomingEntity first = (UpcomingEntity) upcoming.adapter.getData().get(0);
        assertEquals("电梯厅灯不亮", first.getContent());
        assertEquals("待派单", first.getStatus());

        tapRow(upcoming.recyclerView, 0);
        InspectionFragment detail = top(activity, InspectionFragment.class);
        waitFor(() -> "电梯厅灯不亮".contentEquals(detail.binding.contentText.getText()));
        assertEquals("公共区域-大堂", detail.binding.regionText.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recordsTheHandlingOfAProblem() {
        addInspection("车库排水沟堵塞");
        int id = (Integer) records().get(records().size() - 1).get("id");
        GroupInspectionActivity activity = open(new Intent().putExtra("fragment", "InspectionFragment").putExtra("id", id));
        InspectionFragment detail = top(activity, InspectionFragment.class);
        waitFor(() -> detail.binding.auditButton.getVisibility() == View.VISIBLE);

        tap(detail.binding.auditButton);
        WorkflowFragment workflow = top(activity, WorkflowFragment.class);
        waitFor(() -> workflow.taskDefId != null);
        WorkflowView handler = workflowView(workflow, FlowType.AUDIT_USER_ID);
        tap((View) handler);
        ServicePeopleList people = top(activity, ServicePeopleList.class);
        waitFor(() -> people.adapter.getData().size() > 0);
        tapRow(((DalrodorServicePeopleListBinding) people.binding).peopleList, 1);
        top(activity, WorkflowFragment.class);
        // an organisation instead: choosing it clears the handler
        tap((View) workflowView(workflow, FlowType.AUDIT_ORG_ID));
        ServicePeopleList orgs = top(activity, ServicePeopleList.class);
        waitFor(() -> orgs.adapter.getData().size() > 0);
        tapRow(((DalrodorServicePeopleListBinding) orgs.binding).peopleList, 1);
        top(activity, WorkflowFragment.class);
        String org = server.store.companies.get(1).name;
        assertEquals(org, ((TextView) workflowView(workflow, FlowType.AUDIT_ORG_ID)).getText().toString());
        assertEquals("", ((TextView) handler).getText().toString());
        tap(((DalrodorWorkflowBinding) workflow.binding).determineBtn);

        waitFor(() -> activity.getTopFragment() instanceof InspectionFragment);
        Map<String, Object> record = records().stream().filter(r -> r.get("id").equals(id)).findFirst().get();
        assertEquals(1, record.get("step"));
        assertEquals(org, ((List<Map<String, Object>>) record.get("logs")).get(1).get("auditUserName"));
        waitFor(() -> "待整改".contentEquals(detail.binding.statusText.getText()));
    }

    private static WorkflowView workflowView(WorkflowFragment workflow, FlowType type) {
        android.widget.LinearLayout content = ((DalrodorWorkflowBinding) workflow.binding).workflow.contentLayout;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof WorkflowView && ((WorkflowView) child).getFlowType() == type) {
                return (WorkflowView) child;
            }
        }
        throw new AssertionError(type + " not on the form");
    }

    @Test
    public void searchesTheOpenProblemsByRegion() {
        addInspection("大堂吊顶渗水");
        GroupInspectionActivity activity = open(new Intent().putExtra("fragment", "UpcomingFragment").putExtra("type", "2")
                .putExtra("title", "承接查验待办"));
        UpcomingFragment upcoming = top(activity, UpcomingFragment.class);
        tap(upcoming.statusBarToolbar.findViewById(top.torrovio.foundation.R.id.fix_toolbar_right));
        GroupSearchFragment search = top(activity, GroupSearchFragment.class);
        waitFor(() -> search.adapter.getData().size() > 0);

        SearchEntity community = (SearchEntity) search.adapter.getData().get(0);
        SearchEntity lobby = null;
        for (SearchEntity group : community.getRegionList()) {
            for (SearchEntity leaf : group.getRegionList()) {
                if (leaf.getRegionId() == 11) {
                    lobby = leaf;
                }
            }
        }
        search.adapter.listener.onRegionSelected(lobby);

        UpcomingFragment found = top(activity, UpcomingFragment.class);
        waitFor(() -> found != upcoming && found.adapter.getData().size() > 0);
        assertTrue(found.adapter.getData().stream().anyMatch(row -> "大堂吊顶渗水".equals(((UpcomingEntity) row).getContent())));
        for (Object row : found.adapter.getData()) {
            assertEquals("公共区域-大堂", ((UpcomingEntity) row).getRegionName());
        }
    }

    @Test
    public void listsAToDoRecordThatHasNoImages() {
        addInspection("水表井盖松动");
        // a record the server keeps without an image list
        records().get(records().size() - 1).remove("imageList");
        GroupInspectionActivity activity = open(new Intent().putExtra("fragment", "UpcomingFragment").putExtra("type", "1")
                .putExtra("title", "全部承接查验"));
        UpcomingFragment all = top(activity, UpcomingFragment.class);
        waitFor(() -> all.adapter.getData().size() > 0);
        RecyclerView list = all.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertTrue(list.getChildCount() > 0);
        assertEquals("水表井盖松动", ((UpcomingEntity) all.adapter.getData().get(0)).getContent());
    }

    @Test
    public void keepsARecordingOnTheBlockThatMadeIt() throws Exception {
        GroupInspectionActivity activity = open(new Intent());
        int before = records().size();
        HomeFragment home = top(activity, HomeFragment.class);
        home.start(InspectionAddPage.newInstance("阳光花园", "公共区域-大堂", 11, true, 1, 0));
        InspectionAddPage add = top(activity, InspectionAddPage.class);
        tap(add.binding.propertyAddText);
        List<InspectionContentItem> blocks = add.viewModel.selectedItems.getValue();
        assertEquals(2, blocks.size());

        File voice = File.createTempFile("voice", ".amr");
        voice.deleteOnExit();
        Files.write(voice.toPath(), new byte[]{1, 2, 3, 4});
        blocks.get(0).audioListener.onRecordFinished(voice, 2.0);
        waitFor(() -> blocks.get(0).title != null || blocks.get(1).title != null);
        String url = blocks.get(0).title;
        assertTrue("url on block 1: " + blocks.get(1).title, url != null && blocks.get(1).title == null);

        blocks.get(0).contentEdit.getEditText().setText("大堂墙面开裂");
        blocks.get(1).contentEdit.getEditText().setText("大堂灯不亮");
        tap(add.binding.determineButton);
        waitFor(() -> records().size() == before + 2);
        assertEquals(url, records().get(before).get("audio"));
        assertEquals("", records().get(before + 1).get("audio"));
    }
}
