package top.torrovio.repairservice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.picker.PickerDialog;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.Store;
import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.widget.process.ProcessContainer;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.repairservice.databinding.RepairserviceDetailPageBinding;
import top.torrovio.repairservice.databinding.RepairserviceEvaluationPageBinding;
import top.torrovio.repairservice.databinding.RepairservicePeopleListBinding;
import top.torrovio.repairservice.entity.RepairAreaEntity;
import top.torrovio.repairservice.entity.RepairHouseEntity;
import top.torrovio.repairservice.entity.ServiceItemEntity;
import top.torrovio.repairservice.subfragment.EvaluationPage;
import top.torrovio.repairservice.subfragment.RepairAddPage;
import top.torrovio.repairservice.subfragment.RepairSearchPage;
import top.torrovio.repairservice.subfragment.RoleSearchList;
import top.torrovio.repairservice.subfragment.SelectHousePage;
import top.torrovio.repairservice.subfragment.ServiceDetailPage;
import top.torrovio.repairservice.subfragment.ServicePeopleList;
import top.torrovio.repairservice.subfragment.ServiceRemindPage;
import top.torrovio.repairservice.subfragment.ServiceRoleList;
import top.torrovio.repairservice.subfragment.ServiceRoleUserPage;
import top.torrovio.repairservice.subfragment.StaffHandlePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.signIn;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.tapFirstRow;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The repair jobs against the backend stand-in: report a repair, find it in the list and by
 * search, open it, hand it to staff and finish it, evaluate it and send a reminder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepairServiceTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signInAsRepairman() {
        forgetClosedPages();
        // the app keeps one toast for good; a fresh one lets the test read this test's message
        ToastUtils.toast = null;
        // zhangwei serves one community, which the add page then picks by itself
        signIn("zhangwei");
    }

    @Test
    public void reportRepairWithHouseAndKind() {
        RepairServiceActivity activity = open();
        RepairServiceHome home = page(activity, RepairServiceHome.class);
        tap(home.binding.titleBar.actionContainer.getChildAt(0));
        RepairAddPage add = page(activity, RepairAddPage.class);
        waitFor(() -> add.binding.community.getText().length() > 0 && add.viewModel.partList.getValue() != null);

        Store.House house = server.store.houses.get(0);
        add.onFragmentResult(3, 0, bundle(new TreeNode(area(house), 1)));
        tap(add.binding.estate);
        SelectHousePage houses = page(activity, SelectHousePage.class);
        waitFor(() -> houses.adapter.getData().size() > 0);
        tapFirstRow(houses.binding.recycleView);
        waitFor(() -> add.binding.estate.getText().length() > 0);
        PartEntity kind = add.viewModel.partList.getValue().get(0).getChildren().get(0);
        add.onFragmentResult(6, 50, bundle(kind));
        add.binding.peopleValue.setText("陈静");
        add.binding.peoplePhoneValue.setText("13900000001");
        add.binding.description.setText("厨房水管漏水");
        String chosenHouse = add.binding.estate.getText().toString();
        tap(add.binding.commitBtn);

        waitFor(() -> contains(home, "厨房水管漏水"));
        ServiceItemEntity row = (ServiceItemEntity) home.adapter.getData().get(0);
        assertEquals("厨房水管漏水", row.getRepairDesc());
        assertEquals(kind.getTitle(), row.getRepairTypeName());
        assertTrue(row.getHouseName(), row.getHouseName().endsWith(chosenHouse));
        android.widget.TextView shown = home.binding.recyclerView.getChildAt(0).findViewById(R.id.content);
        assertTrue(shown.isShown() && "厨房水管漏水".contentEquals(shown.getText()));
    }

    @Test
    public void reportedRepairKeepsTheKindTappedInTheGrid() {
        RepairServiceActivity activity = open();
        RepairServiceHome home = page(activity, RepairServiceHome.class);
        tap(home.binding.titleBar.actionContainer.getChildAt(0));
        RepairAddPage add = page(activity, RepairAddPage.class);
        waitFor(() -> add.binding.community.getText().length() > 0 && add.adapter.getData().size() == 3);
        Store.House house = server.store.houses.get(0);
        add.onFragmentResult(3, 0, bundle(new TreeNode(area(house), 1)));
        add.onFragmentResult(4, 0, bundle(new Gson().fromJson("{\"id\":" + house.id + ",\"name\":\"101\"}", RepairHouseEntity.class)));
        // the kind is tapped in the grid first, then a type is picked, as the form reads top down
        add.adapter.getOnItemClickListener().onItemClick(add.adapter, null, 2);
        add.onFragmentResult(6, 50, bundle(add.viewModel.partList.getValue().get(0).getChildren().get(0)));
        add.binding.peopleValue.setText("陈静");
        add.binding.peoplePhoneValue.setText("13900000001");
        add.binding.description.setText("楼道积水");
        tap(add.binding.commitBtn);

        waitFor(() -> contains(home, "楼道积水"));
        assertEquals("紧急报修", ((ServiceItemEntity) home.adapter.getData().get(0)).getRepairKindName());
    }

    @Test
    public void reportWithoutContactIsRefused() {
        RepairServiceActivity activity = open();
        RepairServiceHome home = page(activity, RepairServiceHome.class);
        tap(home.binding.titleBar.actionContainer.getChildAt(0));
        RepairAddPage add = page(activity, RepairAddPage.class);
        waitFor(() -> add.binding.community.getText().length() > 0);
        Store.House house = server.store.houses.get(0);
        add.onFragmentResult(3, 0, bundle(new TreeNode(area(house), 1)));
        add.onFragmentResult(4, 0, bundle(new Gson().fromJson("{\"id\":" + house.id + ",\"name\":\"101\"}", RepairHouseEntity.class)));
        tap(add.binding.commitBtn);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.foundation_people_first), ShadowToast.getTextOfLatestToast());
        assertEquals(RepairAddPage.class, activity.getTopFragment().getClass());
    }

    @Test
    public void repairIsFoundInListAndBySearch() {
        Store.House first = server.store.houses.get(0);
        Store.House second = server.store.houses.get(1);
        report(first, "门锁损坏");
        int other = report(second, "窗户破损");
        RepairServiceActivity activity = open();
        RepairServiceHome home = page(activity, RepairServiceHome.class);
        waitFor(() -> contains(home, "窗户破损") && contains(home, "门锁损坏"));
        waitFor(() -> home.binding.recyclerView.getChildCount() > 0);

        tap(home.binding.titleBar.actionContainer.getChildAt(1));
        RepairSearchPage search = page(activity, RepairSearchPage.class);
        search.onFragmentResult(4, 4, bundle(new Gson().fromJson("{\"id\":" + second.id + ",\"name\":\"x\"}", RepairHouseEntity.class)));
        tap(search.binding.commitButton);

        waitFor(() -> !contains(home, "门锁损坏"));
        assertEquals(other, ((ServiceItemEntity) home.adapter.getData().get(0)).getId());
    }

    @Test
    public void repairIsAssignedFinishedAndEvaluated() {
        int id = report(server.store.houses.get(0), "电路故障");
        RepairServiceActivity activity = openDetail(id);
        ServiceDetailPage detail = page(activity, ServiceDetailPage.class);
        RepairserviceDetailPageBinding binding = (RepairserviceDetailPageBinding) detail.binding;
        waitFor(() -> "电路故障".contentEquals(binding.itemBinding.titleText.getText()));
        assertEquals("张伟", binding.itemBinding.statusText.getText().toString());

        // dispatch: a handler picked on the staff list is put back; the repair goes to an
        // organisation found by the list's search box, marked important, with a planned date
        tap(binding.remarkText);
        StaffHandlePage staff = page(activity, StaffHandlePage.class);
        waitFor(() -> staff.viewModel.process.getValue() != null);
        ProcessContainer fields = staff.binding.processContainer;
        tap(fields.findEditText("auditUserId"));
        tapFirstRow(((RepairservicePeopleListBinding) page(activity, ServicePeopleList.class).binding).peopleList);
        waitFor(() -> "李明".contentEquals(fields.findEditText("auditUserId").getText()));
        tap(fields.itemViews.get("auditUserId").findViewById(R.id.delete));
        tap(fields.findEditText("auditOrgId"));
        RepairservicePeopleListBinding orgs = (RepairservicePeopleListBinding) page(activity, ServicePeopleList.class).binding;
        orgs.inputSearchText.setText("安居");
        tapFirstRow(orgs.peopleList);
        waitFor(() -> "安居物业服务有限公司".contentEquals(fields.findEditText("auditOrgId").getText()));
        tap(((SuperTextView) fields.itemViews.get("important").findViewById(R.id.need_remind_radio)).r1);
        tap(fields.findEditText("problemPlanDate"));
        ((PickerDialog) fields.datePicker.iPickerDialog).confirmButton.performClick();
        String planned = fields.findEditText("problemPlanDate").getText().toString();
        assertTrue(planned, planned.matches("\\d{4}-\\d{2}-\\d{2}"));
        // the form offers the repair's kind and type; the dispatcher changes both
        assertEquals("水管漏水", fields.findEditText("repairTypeId").getText().toString());
        fields.repairTypeAdapter.getOnItemClickListener().onItemClick(fields.repairTypeAdapter, null, 2);
        tap(fields.findEditText("repairTypeId"));
        Intent tree = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("ProcessAreaPage", tree.getStringExtra("fragment"));
        ProcessEntity.RepairTypeTreeBean lock = staff.viewModel.process.getValue().getRepairTypeTree().get(1).getChildren().get(0);
        shadowOf(activity).receiveResult(tree, 1214, new Intent().putExtra("entity", new TreeNode(lock, 1)).putExtra("type", "repairTypeId"));
        tap(staff.binding.determineButton);
        waitFor(() -> activity.getTopFragment() == detail && binding.timeLineRecycle.getChildCount() == 2);
        JsonObject row = call("repair/page/1", "{}").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(id, row.get("id").getAsInt());
        assertEquals("紧急报修 门锁损坏", row.get("repairKindName").getAsString() + " " + row.get("repairTypeName").getAsString());
        assertTrue(row.get("important").getAsBoolean());
        assertTrue(step(binding, 0), step(binding, 0).endsWith("\n处理组织：安居物业服务有限公司\n重要\n计划完成日期：" + planned));
        assertTrue(step(binding, 1), step(binding, 1).startsWith("处理\n安居物业服务有限公司"));

        // finish: the organisation's staff writes what was done, what it cost and who answers for
        // it (a role from the step's roles, a person found on the search page)
        tap(binding.remarkText);
        StaffHandlePage finish = page(activity, StaffHandlePage.class);
        waitFor(() -> finish.binding.processContainer.findEditText("remark") != null);
        ProcessContainer done = finish.binding.processContainer;
        tap(done.paySelector.tagSelector.rightTag);
        done.findEditText("payAmount").setText("50");
        tap(done.findEditText("problemDutyRole"));
        ServiceRoleList roles = page(activity, ServiceRoleList.class);
        tapFirstRow(roles.binding.roleList);
        tap(roles.binding.actionButton);
        waitFor(() -> "管理员".contentEquals(done.findEditText("problemDutyRole").getText()));
        tap(done.findEditText("problemDutyUser"));
        ServiceRoleUserPage users = page(activity, ServiceRoleUserPage.class);
        tap(users.binding.addText);
        RoleSearchList search = page(activity, RoleSearchList.class);
        search.binding.inputEditText.setText("张");
        waitFor(() -> search.adapter.getData().size() == 1);
        tapFirstRow(search.binding.recycleView);
        waitFor(() -> users.userAdapter.getData().size() == 1);
        tap(users.binding.determineButton);
        waitFor(() -> "张伟".contentEquals(done.findEditText("problemDutyUser").getText()));
        done.findEditText("remark").setText("已更换电闸");
        tap(finish.binding.determineButton);
        waitFor(() -> activity.getTopFragment() == detail && binding.timeLineRecycle.getChildCount() == 3);
        assertTrue(step(binding, 1), step(binding, 1).endsWith("\n已更换电闸\n支付方式：有偿 50元\n责任角色：管理员\n责任人：张伟"));
        assertEquals("回访", binding.remarkText.getText().toString());

        tap(binding.remarkText);
        EvaluationPage evaluation = page(activity, EvaluationPage.class);
        RepairserviceEvaluationPageBinding form = (RepairserviceEvaluationPageBinding) evaluation.binding;
        form.starView.rating = 5;
        form.suggestions.setValue("修得很快");
        tap(form.determineBtn);
        waitFor(() -> activity.getTopFragment() == detail && binding.itemBinding.contentText.getText().length() > 0);
        assertEquals("修得很快", binding.itemBinding.contentText.getText().toString());
    }

    @Test
    public void reminderIsAddedToTheRepair() {
        int id = report(server.store.houses.get(0), "水管漏水");
        RepairServiceActivity activity = openDetail(id);
        ServiceDetailPage detail = page(activity, ServiceDetailPage.class);
        RepairserviceDetailPageBinding binding = (RepairserviceDetailPageBinding) detail.binding;
        // the reply button shows before the detail loads, so the wait is for the loaded log
        waitFor(() -> binding.timeLineRecycle.getChildCount() > 0 && binding.operate1.getVisibility() == android.view.View.VISIBLE);

        tap(binding.operate1);
        ServiceRemindPage remind = page(activity, ServiceRemindPage.class);
        remind.binding.contentEditText.setValue("师傅下午两点上门");
        tap(remind.binding.determineButton);

        waitFor(() -> activity.getTopFragment() == detail && lastLine(binding).contains("师傅下午两点上门"));
        assertTrue(lastLine(binding), lastLine(binding).startsWith("回复"));
    }

    @Test
    public void recreatedDetailScreenKeepsOneDetailPage() {
        int id = report(server.store.houses.get(0), "灯不亮");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairServiceActivity.class)
                .putExtra("fragment", "ServiceDetailPage").putExtra("id", id);
        RepairServiceActivity activity = Robolectric.buildActivity(RepairServiceActivity.class, intent).setup().recreate().get();
        page(activity, ServiceDetailPage.class);

        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(ServiceDetailPage.class::isInstance).count());
    }

    /** The lines of one step of the process log. */
    private static String step(RepairserviceDetailPageBinding binding, int index) {
        android.view.ViewGroup step = (android.view.ViewGroup) binding.timeLineRecycle.getChildAt(index);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < step.getChildCount(); i++) {
            if (step.getChildAt(i) instanceof android.widget.TextView) {
                text.append(i == 0 ? "" : "\n").append(((android.widget.TextView) step.getChildAt(i)).getText());
            }
        }
        return text.toString();
    }

    /** The last line of the last step of the process log. */
    private static String lastLine(RepairserviceDetailPageBinding binding) {
        if (binding.timeLineRecycle.getChildCount() == 0) {
            return "";
        }
        android.view.ViewGroup step = (android.view.ViewGroup) binding.timeLineRecycle.getChildAt(binding.timeLineRecycle.getChildCount() - 1);
        return ((android.widget.TextView) step.getChildAt(step.getChildCount() - 1)).getText().toString();
    }

    private static RepairServiceActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairServiceActivity.class);
        return Robolectric.buildActivity(RepairServiceActivity.class, intent).setup().get();
    }

    private static RepairServiceActivity openDetail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairServiceActivity.class)
                .putExtra("fragment", "ServiceDetailPage").putExtra("id", id);
        return Robolectric.buildActivity(RepairServiceActivity.class, intent).setup().get();
    }

    private static void tap(android.view.View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    private static Bundle bundle(java.io.Serializable entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        return bundle;
    }

    private static RepairAreaEntity area(Store.House house) {
        Store.Area area = server.store.area(house.areaId);
        JsonObject json = new JsonObject();
        json.addProperty("id", area.id);
        json.addProperty("name", area.name);
        json.addProperty("fullName", server.store.fullName(area));
        json.addProperty("idPath", server.store.idPath(area));
        return new Gson().fromJson(json, RepairAreaEntity.class);
    }

    private static boolean contains(RepairServiceHome home, String desc) {
        for (Object row : home.adapter.getData()) {
            if (desc.equals(((ServiceItemEntity) row).getRepairDesc())) {
                return true;
            }
        }
        return false;
    }

    /** Reports a repair on the house straight to the backend stand-in; gives its id. */
    private static int report(Store.House house, String desc) {
        JsonObject body = new JsonObject();
        body.addProperty("communityId", house.communityId);
        body.addProperty("houseId", house.id);
        body.addProperty("linkman", "张伟");
        body.addProperty("phone", "13800000002");
        body.addProperty("repairDesc", desc);
        body.addProperty("repairKindId", 1);
        body.addProperty("repairTypeId", 2);
        return call("repair", body.toString()).get("data").getAsInt();
    }

    private static JsonObject call(String path, String json) {
        String token = server.store.openSession(server.store.userByLogin("zhangwei")).token;
        Request request = new Request.Builder().url(server.baseUrl + path)
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
