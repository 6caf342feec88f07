package top.torrovio.brirorex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;
import app.inspection.ui.InspectionContentItem;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import top.torrovio.base.RouterContext;
import top.torrovio.brirorex.entity.BuildingEntity;
import top.torrovio.brirorex.entity.UpcomingEntity;
import top.torrovio.brirorex.subfragment.ChooseBuildingFragment;
import top.torrovio.brirorex.subfragment.HomeFragment;
import top.torrovio.brirorex.subfragment.InspectionAddPage;
import top.torrovio.brirorex.subfragment.InspectionFragment;
import top.torrovio.brirorex.subfragment.ServicePeopleList;
import top.torrovio.brirorex.subfragment.UpcomingFragment;
import top.torrovio.brirorex.subfragment.WorkflowFragment;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.PartEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.signIn;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The owner inspection module's jobs, from its activity (the route the home grid opens) against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrirorexJobsTest {

    /**
     * The server is started once for the whole class. Each test then signs in again before it
     * runs.
     */
    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signInAsAdmin() {
        forgetClosedPages();
        signIn("admin");
    }

    /** Opens the module the way the home grid does, by its route. */
    private static BriroRexActivity open() {
        // Routing is pointed at this test's application before navigating. The checked reflection
        // failure becomes a test failure.
        try {
            RouterContext.useCurrentApplication();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppUtils.navigateToRoute("/brirorex/BriroRexActivity");
        // Under Robolectric the route only records the intent. The activity is then built from
        // that intent, so the route's extras reach it.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BriroRexActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BriroRexActivity.class, intent).setup().get();
    }

    /**
     * The click guard is static, so taps in quick succession would be dropped. The clock is reset
     * before every tap.
     */
    private static void tap(View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    /**
     * The tile's click listener is called directly with no view. The position is the tile's index
     * in the home grid.
     */
    private static void tapTile(HomeFragment home, int position) {
        NoDoubleClickListener.lastClickTime = 0;
        home.homeCenterAdapter.getOnItemClickListener().onItemClick(home.homeCenterAdapter, null, position);
    }

    private static void tapBuilding(ChooseBuildingFragment choose, int position) {
        NoDoubleClickListener.lastClickTime = 0;
        choose.buildingAdapter.getOnItemClickListener().onItemClick(choose.buildingAdapter, null, position);
    }

    /** From the home's first tile through the community picker and the buildings to a house. */
    private static InspectionAddPage chooseHouse(BriroRexActivity activity) {
        HomeFragment home = page(activity, HomeFragment.class);
        tapTile(home, 0);
        // Tile 0 asks for a community. The answer goes back with request 2 and result 1111, the
        // codes the activity reads.
        Intent asked = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("top.torrovio.feature.community.CommunityMainActivity", asked.getComponent().getClassName());
        CommunityEntity.ListBean community = new CommunityEntity.ListBean();
        community.setId(1);
        community.setName(server.store.community(1).name);
        activity.onActivityResult(2, 1111, new Intent().putExtra("my_community", community));

        ChooseBuildingFragment choose = page(activity, ChooseBuildingFragment.class);
        // Buildings load in the background, so the test waits for them before tapping.
        waitFor(() -> choose.buildingAdapter.getData().size() > 0);
        assertEquals("一期1栋", choose.buildingAdapter.getData().get(0).getAreaName());
        tapBuilding(choose, 0);
        // Tapping a building switches the level to "house" and reloads with its rooms. The test
        // waits for room "101", so the next tap hits a house and not the building again.
        waitFor(() -> "house".equals(choose.level) && choose.buildingAdapter.getData().size() > 0
                && "101".equals(choose.buildingAdapter.getData().get(0).getAreaName()));
        BuildingEntity house = choose.buildingAdapter.getData().get(0);
        // Tapping a house opens the add page with that house's id.
        tapBuilding(choose, 0);
        InspectionAddPage add = page(activity, InspectionAddPage.class);
        assertEquals(house.getId(), add.houseId);
        return add;
    }

    /** Fills the add page's first row and contact, then submits. */
    private static void submitInspection(BriroRexActivity activity, InspectionAddPage add, String content) {
        // The add page starts with exactly one content row.
        waitFor(() -> add.viewModel.items.getValue().size() == 1);
        InspectionContentItem row = add.viewModel.items.getValue().get(0);
        tap(row.partSelectView);
        PartEntity part = new PartEntity();
        part.value = 11;
        part.fullName = "客厅墙面";
        part.idPath = "1,11";
        // The part picker's answer uses request 1 and result 50. The row keeps the part's value
        // (11) as its position and shows its fullName.
        activity.onActivityResult(1, 50, new Intent().putExtra("entity", part));
        assertEquals(11, row.position);
        assertEquals("客厅墙面", row.partSelectView.getRightString());
        row.contentEdit.getEditText().setText(content);
        add.binding.concatPeopleValue.setText("赵先生");
        add.binding.concatPhoneValue.setText("13900001111");
        tap(add.binding.determineBtn);
    }

    /**
     * The list rows read "part：content", for example "客厅墙面：客厅墙面有两处裂缝".
     */
    private static List<String> contents(UpcomingFragment list) {
        List<String> contents = new ArrayList<>();
        for (Object item : list.adapter.getData()) {
            contents.add(((UpcomingEntity) item).getContent());
        }
        return contents;
    }

    @Test
    public void choosesABuilding() {
        BriroRexActivity activity = open();
        InspectionAddPage add = chooseHouse(activity);
        assertTrue(add.binding.nameView.getText().toString().contains("101"));
    }

    @Test
    public void addsAnInspectionAndSeesItInTheLists() {
        BriroRexActivity activity = open();
        submitInspection(activity, chooseHouse(activity), "客厅墙面有两处裂缝");
        HomeFragment home = page(activity, HomeFragment.class);
        // A submit closes the add page. Tiles are tapped only once the home page is visible again.
        waitFor(() -> home.isSupportVisible());

        tapTile(home, 1);
        UpcomingFragment upcoming = page(activity, UpcomingFragment.class);
        waitFor(() -> contents(upcoming).contains("客厅墙面：客厅墙面有两处裂缝"));
        // Tile 1 lists with query type 2.
        assertEquals(2, upcoming.queryTypeId);
        activity.onBackPressed();

        tapTile(home, 2);
        // Tile 2 opens a list with query type 1. The fragments are searched because the type 2
        // list may still be held by the manager.
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof UpcomingFragment && ((UpcomingFragment) f).queryTypeId == 1
                        && contents((UpcomingFragment) f).contains("客厅墙面：客厅墙面有两处裂缝")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void refusesAnInspectionWithoutAPart() {
        BriroRexActivity activity = open();
        InspectionAddPage add = chooseHouse(activity);
        waitFor(() -> add.viewModel.items.getValue().size() == 1);
        add.viewModel.items.getValue().get(0).contentEdit.getEditText().setText("地面空鼓");
        add.binding.concatPeopleValue.setText("赵先生");
        add.binding.concatPhoneValue.setText("13900001111");
        tap(add.binding.determineBtn);
        // Without a part, submitting is refused by a toast that names the row number, counted from
        // 1.
        assertEquals("请选择第1条验房信息的部位!", ((TextView) ToastUtils.toast.getView()).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void handsAnInspectionOnThroughTheWorkflow() {
        BriroRexActivity activity = open();
        submitInspection(activity, chooseHouse(activity), "卧室门框变形");
        HomeFragment home = page(activity, HomeFragment.class);
        waitFor(() -> home.isSupportVisible());
        tapTile(home, 1);
        UpcomingFragment upcoming = page(activity, UpcomingFragment.class);
        waitFor(() -> contents(upcoming).contains("客厅墙面：卧室门框变形"));
        // The row's index is looked up by its text, since other tests may have added rows above
        // it.
        int id = ((UpcomingEntity) upcoming.adapter.getData().get(contents(upcoming).indexOf("客厅墙面：卧室门框变形"))).getId();
        NoDoubleClickListener.lastClickTime = 0;
        upcoming.adapter.getOnItemClickListener().onItemClick(upcoming.adapter, null, contents(upcoming).indexOf("客厅墙面：卧室门框变形"));

        InspectionFragment detail = page(activity, InspectionFragment.class);
        assertEquals(id, detail.inspectionId);
        // A new inspection starts as "待派单". The audit button opens the workflow form.
        waitFor(() -> "待派单".equals(detail.binding.statusView.getText().toString()));
        tap(detail.binding.auditButton);

        WorkflowFragment workflow = page(activity, WorkflowFragment.class);
        // The form's layout exists only after the workflow loads, so the test waits for both the
        // layout and its rows.
        waitFor(() -> workflow.binding.workflowView.contentLayout != null
                && workflow.binding.workflowView.contentLayout.getChildCount() > 0);
        android.widget.LinearLayout form = workflow.binding.workflowView.contentLayout;
        // Form child 0 is the handler field. Child 2 is the organisation field and child 4 is the
        // part field.
        tap(form.getChildAt(0));
        ServicePeopleList people = page(activity, ServicePeopleList.class);
        waitFor(() -> people.itemAdapter.getData().size() > 0);
        people.itemAdapter.getOnItemClickListener().onItemClick(people.itemAdapter, null, 0);
        // Choosing from the list returns to the workflow page.
        waitFor(() -> workflow.isSupportVisible());
        // an organisation instead (choosing it clears the handler), and another part
        tap(form.getChildAt(2));
        ServicePeopleList orgs = page(activity, ServicePeopleList.class);
        waitFor(() -> orgs.itemAdapter.getData().size() > 0);
        // Index 1 in the organisation list is the second company in the store, which is what the
        // assertion below compares against.
        orgs.itemAdapter.getOnItemClickListener().onItemClick(orgs.itemAdapter, null, 1);
        waitFor(() -> workflow.isSupportVisible());
        String org = server.store.companies.get(1).name;
        assertEquals(org, ((TextView) form.getChildAt(2)).getText().toString());
        // Choosing an organisation clears the handler chosen before it.
        assertEquals("", ((TextView) form.getChildAt(0)).getText().toString());
        // The part field starts with the inspection's own part.
        assertEquals("客厅墙面", ((TextView) form.getChildAt(4)).getText().toString());
        tap(form.getChildAt(4));
        Intent asked = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("SelectPartFragment", asked.getStringExtra("fragment"));
        PartEntity part = new PartEntity();
        part.value = 12;
        part.fullName = "客厅地面";
        // Same request and result codes as for the part picker on the add page.
        activity.onActivityResult(1, 50, new Intent().putExtra("entity", part));
        assertEquals("客厅地面", ((TextView) form.getChildAt(4)).getText().toString());
        tap(workflow.binding.submitButton);

        // After the hand-on the status becomes "待整改" and the new part shows as the region.
        waitFor(() -> "待整改".equals(detail.binding.statusView.getText().toString()));
        assertEquals("客厅地面", detail.binding.regionView.getText().toString());
        // The stored record gets a second log entry. It carries the organisation's name as the
        // handler.
        for (java.util.Map<String, Object> record : server.store.records("hiOwner")) {
            if (Integer.valueOf(id).equals(record.get("id"))) {
                assertEquals(2, ((List<?>) record.get("logs")).size());
                assertEquals(org, ((List<java.util.Map<?, ?>>) record.get("logs")).get(1).get("auditUserName"));
            }
        }
    }
}
