package top.torrovio.groupinspection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.util.AppUtils;
import app.dialog.MessageDialog;
import app.inspection.ui.InspectionContentItem;
import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import app.workflow.view.WorkflowView;
import server.Store;
import top.torrovio.base.RouterContext;
import server.login.LoginModule;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.widget.BGAFlowSortableNinePhotoLayout;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.groupinspection.databinding.GroupinspectionServicePeopleListBinding;
import top.torrovio.groupinspection.databinding.GroupinspectionWorkflowBinding;
import top.torrovio.groupinspection.entity.InspectionEntity;
import top.torrovio.groupinspection.entity.SearchEntity;
import top.torrovio.dalrodor.entity.UpcomingEntity;
import top.torrovio.groupinspection.subfragment.ChooseBuildingFragment;
import top.torrovio.groupinspection.subfragment.GroupSearchFragment;
import top.torrovio.groupinspection.subfragment.HomeFragment;
import top.torrovio.groupinspection.subfragment.InspectionAddPage;
import top.torrovio.groupinspection.subfragment.InspectionFragment;
import top.torrovio.groupinspection.subfragment.NewInspectionFragment;
import top.torrovio.groupinspection.subfragment.ProblemFragment;
import top.torrovio.groupinspection.subfragment.ServicePeopleList;
import top.torrovio.groupinspection.subfragment.UpcomingFragment;
import top.torrovio.groupinspection.subfragment.WorkflowFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The group house inspection module's jobs against the backend stand-in, from the module's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupInspectionJobsTest {

    /**
     * One server for the whole class. Records only accumulate, so counts are taken relative to
     * what was there before.
     */
    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signIn() {
        // Drops pages and the shared toast left by earlier tests.
        forgetClosedPages();
        ToastUtils.toast = null;
        Store.User user = server.store.userByLogin("admin");
        String token = server.store.openSession(user).token;
        // Round-trips the login answer through Gson to turn the server's user info into the app's
        // entity, as a real login would.
        UserInfoEntity info = new Gson().fromJson(new Gson().toJson(LoginModule.userInfo(user, token)), UserInfoEntity.class);
        DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(info);
        // The app's requests and get() below both use this token.
        DataProviders.Holder.INSTANCE.getUserStore().setToken(token);
    }

    private static GroupInspectionActivity open(Intent intent) {
        return Robolectric.buildActivity(GroupInspectionActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T top(GroupInspectionActivity activity, Class<T> type) {
        // Fragment changes run on the main looper, so it is idled before reading the top page.
        ShadowLooper.idleMainLooper();
        Object page = activity.getTopFragment();
        // On failure, the message names the page that was shown instead.
        assertTrue("shown: " + page, type.isInstance(page));
        return (T) page;
    }

    private static void tap(View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    private static void tapRow(RecyclerView list, int position) {
        NoDoubleClickListener.lastClickTime = 0;
        // A RecyclerView has no child views until it is measured and laid out. Positions are child
        // indexes, so the row must fit in 1080×1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
    }

    private static void chooseInDialog(String label) {
        // An earlier dialog may still be the latest, so this waits for a showing AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (label.equals(dialog.getListView().getItemAtPosition(i).toString())) {
                // Clicks by position with no view, the way the dialog's list reports an item
                // click.
                dialog.getListView().performItemClick(null, i, i);
                return;
            }
        }
        // A label that is not offered fails the test instead of choosing nothing.
        throw new AssertionError(label + " not offered");
    }

    private static List<Map<String, Object>> records() {
        // Every test adds to this same list in the server store.
        return server.store.records("hiGroup");
    }

    /** From the home menu: picks 阳光花园 and opens its first building (一期1栋). */
    private static ChooseBuildingFragment chooseBuilding(GroupInspectionActivity activity) {
        top(activity, HomeFragment.class);
        CommunityEntity.ListBean community = new CommunityEntity.ListBean();
        community.id = 1;
        community.name = "阳光花园";
        Bundle picked = new Bundle();
        picked.putSerializable("my_community", community);
        // Passes community 1 back as the picker's result, which moves the home page on to the
        // building list.
        activity.onActivityResult(1, 1111, new Intent().putExtras(picked));

        NewInspectionFragment buildings = top(activity, NewInspectionFragment.class);
        // The server holds 3 buildings for this community and 4 houses in the first; waiting for
        // those counts means each list has loaded.
        waitFor(() -> buildings.roomAdapter.getData().size() == 3);
        tapRow(buildings.binding.recyclerView, 0);
        ChooseBuildingFragment houses = top(activity, ChooseBuildingFragment.class);
        waitFor(() -> houses.adapter.getData().size() == 4);
        return houses;
    }

    /** Opens 新增 on the first house of the building and fills one problem of the living room. */
    private static InspectionAddPage openAddPage(GroupInspectionActivity activity, ChooseBuildingFragment houses) {
        tapRow(houses.binding.recyclerView, 0);
        chooseInDialog("新增");
        return top(activity, InspectionAddPage.class);
    }

    private static void pickPart(GroupInspectionActivity activity, InspectionContentItem item) {
        tap(item.partSelectView);
        // The part the picker would return. Value 11 must come back as the saved detail's
        // regionId, and fullName 客厅墙面 shows in the later messages.
        PartEntity wall = new PartEntity();
        wall.value = 11;
        wall.parentId = 1;
        wall.title = "墙面";
        wall.fullName = "客厅墙面";
        wall.idPath = "1,11";
        Bundle result = new Bundle();
        result.putSerializable("entity", wall);
        // Delivered as an activity result, like the community above.
        activity.onActivityResult(1, 50, new Intent().putExtras(result));
    }

    private static GroupInspectionActivity addInspection(String content) {
        GroupInspectionActivity activity = open(new Intent());
        InspectionAddPage add = openAddPage(activity, chooseBuilding(activity));
        // The first problem row of the add page.
        InspectionContentItem item = add.viewModel.pageItems.getValue().get(0);
        pickPart(activity, item);
        item.contentEdit.getEditText().setText(content);
        tap(add.binding.determineBtn);
        // Saving goes back to the home page; once it is shown, the record is in the store.
        waitFor(() -> activity.getTopFragment() instanceof HomeFragment);
        return activity;
    }

    private static Map<String, Object> lastRecord() {
        // The most recently added record is the last one.
        return records().get(records().size() - 1);
    }

    @Test
    public void opensFromTheModuleRoute() throws ReflectiveOperationException {
        // Needed before route navigation. It can throw a reflective exception, which is why the
        // method declares one.
        RouterContext.useCurrentApplication();
        AppUtils.navigateToRoute("/groupinspection/GroupInspectionActivity");
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("top.torrovio.groupinspection.GroupInspectionActivity", intent.getComponent().getClassName());
    }

    @Test
    public void choosesABuildingAndSeesItsHouses() {
        GroupInspectionActivity activity = open(new Intent());
        ChooseBuildingFragment houses = chooseBuilding(activity);

        assertEquals("101", ((InspectionEntity) houses.adapter.getData().get(0)).getAreaName());
        assertEquals("阳光花园一期1栋", houses.title);
    }

    @Test
    public void startsAnInspectionAndAddsItsResult() {
        int before = records().size();
        // Other tests add records too, so only the growth by one is checked.
        addInspection("客厅墙面空鼓");

        assertEquals(before + 1, records().size());
        // The first detail holds the text entered, the picked part's value as regionId, and house
        // 1, the first house.
        Map<String, Object> detail = ((List<Map<String, Object>>) lastRecord().get("hiDetailList")).get(0);
        assertEquals("客厅墙面空鼓", detail.get("content"));
        assertEquals(11, detail.get("regionId"));
        assertEquals(1, lastRecord().get("houseId"));
    }

    @Test
    public void aProblemWithoutItsPartIsNotSent() {
        GroupInspectionActivity activity = open(new Intent());
        InspectionAddPage add = openAddPage(activity, chooseBuilding(activity));
        int before = records().size();
        // Text is filled in, but no part is picked.
        add.viewModel.pageItems.getValue().get(0).contentEdit.getEditText().setText("地面不平");

        tap(add.binding.determineBtn);
        // Lets the toast be posted before it is read.
        ShadowLooper.idleMainLooper();

        // Rows are numbered from 1, so the first row is reported as 第1条.
        assertEquals("请选择第1条验房信息的部位!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, records().size());

        InspectionContentItem item = add.viewModel.pageItems.getValue().get(0);
        pickPart(activity, item);
        item.contentEdit.getEditText().setText("");
        // Cleared before the second attempt, just as at the start of each test.
        ToastUtils.toast = null;
        tap(add.binding.determineBtn);
        ShadowLooper.idleMainLooper();
        assertEquals("请描述一下客厅墙面的问题!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seesItInTheToDoAndHouseLists() {
        GroupInspectionActivity activity = addInspection("客厅门窗关不严");
        HomeFragment home = top(activity, HomeFragment.class);
        // Row 1 of the home menu opens the to-do list.
        tapRow(home.binding.recyclerView, 1);
        UpcomingFragment upcoming = top(activity, UpcomingFragment.class);
        waitFor(() -> upcoming.adapter.getData().size() > 0);
        // To-do content joins the part's full name and the text with a full-width colon.
        assertEquals("客厅墙面：客厅门窗关不严", ((UpcomingEntity) upcoming.adapter.getData().get(0)).getContent());

        // Opens the list of house 1 directly instead of through the UI.
        upcoming.start(ProblemFragment.newInstance(1, "阳光花园一期1栋101", false));
        ProblemFragment houseList = top(activity, ProblemFragment.class);
        waitFor(() -> houseList.adapter.getData().size() > 0);
        // A newly added problem waits for dispatch.
        assertEquals("待派单", ((UpcomingEntity) houseList.adapter.getData().get(0)).getStatus());
    }

    @Test
    public void acceptsAHouseOnceItsProblemsAreDone() {
        addInspection("客厅地面起砂");
        // Moves every record of house 1, including those from other tests, to step 2 in the store,
        // so the house's problems count as done.
        for (Map<String, Object> record : records()) {
            if (record.get("houseId").equals(1)) {
                record.put("step", 2);
            }
        }
        GroupInspectionActivity activity = open(new Intent());
        ChooseBuildingFragment houses = chooseBuilding(activity);
        tapRow(houses.binding.recyclerView, 0);
        chooseInDialog("验房通过");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        // Confirms with the dialog's right button.
        tap(((MessageDialog) ShadowDialog.getLatestDialog()).rightButton);

        waitFor(() -> activity.getTopFragment() instanceof NewInspectionFragment);
        // The comma after the id keeps id 1 from matching 10 or 11.
        assertTrue(get("hi/group/area/2/type/4").contains("\"id\":1,"));
    }

    private static String get(String path) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl + path).openConnection();
            // Sends the app's current token, so the request acts as the signed-in admin.
            c.setRequestProperty("Authorization", "Bearer " + DataProviders.Holder.INSTANCE.getUserStore().getToken());
            return new String(c.getInputStream().readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recordsTheHandlingOfAProblem() {
        addInspection("卫生间地漏反味");
        int id = (Integer) lastRecord().get("id");
        // Opens the detail page straight from extras instead of navigating to it.
        GroupInspectionActivity activity = open(new Intent().putExtra("fragment", "InspectionFragment").putExtra("id", id));
        InspectionFragment detail = top(activity, InspectionFragment.class);
        // The audit button only becomes visible once the detail has loaded.
        waitFor(() -> detail.binding.auditBtn.getVisibility() == View.VISIBLE);

        tap(detail.binding.auditBtn);
        WorkflowFragment workflow = top(activity, WorkflowFragment.class);
        GroupinspectionWorkflowBinding form = (GroupinspectionWorkflowBinding) workflow.binding;
        // contentLayout stays null until the form's fields are built.
        waitFor(() -> form.workflow.contentLayout != null);
        // A handler is chosen first, then an organisation, whose choice must clear the handler as
        // checked below.
        tap((View) workflowView(form, FlowType.AUDIT_USER_ID));
        ServicePeopleList people = top(activity, ServicePeopleList.class);
        waitFor(() -> people.adapter.getData().size() > 0);
        // Row 1 is picked in both lists, so the expected organisation is company 1 of the store.
        tapRow(((GroupinspectionServicePeopleListBinding) people.binding).peopleList, 1);
        top(activity, WorkflowFragment.class);
        // an organisation instead: choosing it clears the handler
        tap((View) workflowView(form, FlowType.AUDIT_ORG_ID));
        ServicePeopleList orgs = top(activity, ServicePeopleList.class);
        waitFor(() -> orgs.adapter.getData().size() > 0);
        tapRow(((GroupinspectionServicePeopleListBinding) orgs.binding).peopleList, 1);
        top(activity, WorkflowFragment.class);
        String org = server.store.companies.get(1).name;
        assertEquals(org, ((TextView) workflowView(form, FlowType.AUDIT_ORG_ID)).getText().toString());
        assertEquals("", ((TextView) workflowView(form, FlowType.AUDIT_USER_ID)).getText().toString());
        tap(form.determineBtn);

        waitFor(() -> activity.getTopFragment() instanceof InspectionFragment);
        Map<String, Object> record = records().stream().filter(r -> r.get("id").equals(id)).findFirst().get();
        // Handling moves the record to step 1, and log entry 1 names the organisation as handler.
        assertEquals(1, record.get("step"));
        assertEquals(org, ((List<Map<String, Object>>) record.get("logs")).get(1).get("auditUserName"));
        waitFor(() -> "待整改".contentEquals(detail.binding.status.getText()));

        // the receipt's photo stays on its step and shows in the detail's log
        tap(detail.binding.auditBtn);
        GroupinspectionWorkflowBinding receipt = (GroupinspectionWorkflowBinding) top(activity, WorkflowFragment.class).binding;
        waitFor(() -> receipt.workflow.contentLayout != null);
        ((WordLimitEditText) workflowView(receipt, FlowType.REMARK)).getEditText().setText("已疏通地漏");
        // An empty file is enough, because only its url is used.
        String photo = server.store.storeFile("drain.png", "image/png", new byte[0]).url;
        ((BGAFlowSortableNinePhotoLayout) workflowView(receipt, FlowType.IMAGE_LIST)).photoLayout.addMoreData(new ArrayList<>(List.of(photo)));
        // The photo was put straight into the photo layout, bypassing the picker, as a mutable
        // ArrayList instead of the immutable List.of.
        tap(receipt.determineBtn);
        waitFor(() -> "已完成".contentEquals(detail.binding.status.getText()));
        // Child 1 of the process view is the receipt's step; its last child holds the photos, the
        // first of them an ImageView.
        ViewGroup step = (ViewGroup) detail.binding.processView.getChildAt(1);
        assertTrue(((ViewGroup) step.getChildAt(step.getChildCount() - 1)).getChildAt(0) instanceof ImageView);
    }

    /**
     * Finds a form field by flow type and fails if the form lacks one.
     */
    private static WorkflowView workflowView(GroupinspectionWorkflowBinding form, FlowType type) {
        for (int i = 0; i < form.workflow.contentLayout.getChildCount(); i++) {
            View child = form.workflow.contentLayout.getChildAt(i);
            if (child instanceof WorkflowView && ((WorkflowView) child).getFlowType() == type) {
                return (WorkflowView) child;
            }
        }
        throw new AssertionError(type + " not on the form");
    }

    @Test
    public void searchesTheToDosByHouse() {
        addInspection("厨房橱柜门变形");
        GroupInspectionActivity activity = open(new Intent().putExtra("fragment", "UpcomingFragment").putExtra("type", "2")
                .putExtra("title", "验房待办"));
        UpcomingFragment upcoming = top(activity, UpcomingFragment.class);
        // The toolbar's right button opens the search.
        tap(upcoming.statusBarToolbar.findViewById(top.torrovio.foundation.R.id.fix_toolbar_right));
        GroupSearchFragment search = top(activity, GroupSearchFragment.class);
        waitFor(() -> search.searchAdapter.getData().size() > 0);

        SearchEntity building = search.searchAdapter.getData().get(0);
        assertEquals("阳光花园一期1栋", building.getAreaName());
        // Calls the adapter's listener directly with the first house instead of tapping a nested
        // row.
        search.searchAdapter.listener.onItemClick(building.getHouseList().get(0));

        // Picking a house returns to the same to-do page, now filtered to house 1.
        waitFor(() -> activity.getTopFragment() == upcoming && upcoming.houseId == 1);
        waitFor(() -> upcoming.adapter.getData().size() > 0);
        // Every row must belong to that house, not just the first one.
        for (Object row : upcoming.adapter.getData()) {
            assertEquals("阳光花园", ((UpcomingEntity) row).getCommunityName());
            assertEquals("一期1栋101", ((UpcomingEntity) row).getHouseName());
        }
    }
}
