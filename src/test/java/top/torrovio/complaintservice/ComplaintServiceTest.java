package top.torrovio.complaintservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.Store;
import com.allen.library.SuperTextView;

import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.widget.process.ProcessComplaintContainer;
import top.torrovio.complaintservice.databinding.ComplaintserviceDetailPageBinding;
import top.torrovio.complaintservice.databinding.ComplaintserviceHandlePageBinding;
import top.torrovio.complaintservice.databinding.ComplaintserviceHomeBinding;
import top.torrovio.complaintservice.entity.ServiceHomeEntity;
import top.torrovio.complaintservice.subfragment.ComplaintAddPage;
import top.torrovio.complaintservice.subfragment.ComplaintDetailPage;
import top.torrovio.complaintservice.subfragment.ComplaintHandlePage;
import top.torrovio.complaintservice.subfragment.ComplaintSearchPage;
import top.torrovio.complaintservice.viewmodel.ComplaintHandlePageViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.databinding.FeatureAuditUserListPageBinding;
import top.torrovio.feature.databinding.FeatureProcessAreaPageBinding;
import top.torrovio.feature.databinding.FeatureRemindPageBinding;
import top.torrovio.feature.databinding.FeatureRepairKindListBinding;
import top.torrovio.feature.process.ProcessActivity;
import top.torrovio.feature.process.subfragment.AuditUserListPage;
import top.torrovio.feature.process.subfragment.ProcessAreaPage;
import top.torrovio.feature.process.subfragment.RepairKindList;
import top.torrovio.feature.process.subfragment.RemindPage;
import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.foundation.widget.WordLimitEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * The complaint jobs against the backend stand-in: file a complaint, find it in the list and by
 * search (house or type), open it, dispatch, handle and visit it and send a reminder from its
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplaintServiceTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signInAsServiceDesk() {
        forgetClosedPages();
        ToastUtils.toast = null;
        signIn("wangfang");
    }

    @Test
    public void complaintIsFiled() {
        ComplaintServiceActivity activity = open(new Intent());
        ServiceHome home = page(activity, ServiceHome.class);
        tap(((ComplaintserviceHomeBinding) home.binding).titleBar.actionContainer.getChildAt(0));
        ComplaintAddPage add = page(activity, ComplaintAddPage.class);

        Store.House house = server.store.houses.get(0);
        Store.Area area = server.store.area(house.areaId);
        // the answers of the community pickers
        Bundle community = new Bundle();
        community.putSerializable("my_community", new Gson().fromJson("{\"id\":" + house.communityId + ",\"name\":\"" + server.store.community(house.communityId).name + "\"}", CommunityEntity.ListBean.class));
        add.onFragmentResult(2, 1111, community);
        Bundle chosenArea = new Bundle();
        chosenArea.putString("name", server.store.fullName(area));
        chosenArea.putInt("id", area.id);
        chosenArea.putString("idPath", server.store.idPath(area));
        add.onFragmentResult(3, 0, chosenArea);
        add.onFragmentResult(4, 45, entity(new Gson().fromJson("{\"id\":" + house.id + ",\"name\":\"" + house.room + "\"}", HouseEntity.class)));
        add.onFragmentResult(5, 111, entity(new Gson().fromJson("{\"id\":1,\"name\":\"陈静\",\"phone\":\"13900000001\"}", HouseEntity.class)));
        add.binding.description.setText("楼上深夜装修噪音大");
        tap(add.binding.commitBtn);

        waitFor(() -> contains(home, "楼上深夜装修噪音大"));
        ServiceHomeEntity row = (ServiceHomeEntity) home.adapter.getData().get(0);
        assertEquals("楼上深夜装修噪音大", row.getComplaintDesc());
        assertEquals("陈静", row.getLinkman());
        TextView shown = ((ComplaintserviceHomeBinding) home.binding).recycleView.getChildAt(0).findViewById(R.id.content);
        assertTrue(shown.isShown() && "楼上深夜装修噪音大".contentEquals(shown.getText()));
    }

    @Test
    public void complaintWithoutDescriptionIsRefused() {
        ComplaintServiceActivity activity = open(new Intent());
        ServiceHome home = page(activity, ServiceHome.class);
        tap(((ComplaintserviceHomeBinding) home.binding).titleBar.actionContainer.getChildAt(0));
        ComplaintAddPage add = page(activity, ComplaintAddPage.class);
        Store.House house = server.store.houses.get(0);
        Bundle community = new Bundle();
        community.putSerializable("my_community", new Gson().fromJson("{\"id\":" + house.communityId + ",\"name\":\"小区\"}", CommunityEntity.ListBean.class));
        add.onFragmentResult(2, 1111, community);
        Bundle chosenArea = new Bundle();
        chosenArea.putString("name", "一期");
        add.onFragmentResult(3, 0, chosenArea);
        add.onFragmentResult(4, 45, entity(new Gson().fromJson("{\"id\":" + house.id + ",\"name\":\"101\"}", HouseEntity.class)));
        add.onFragmentResult(5, 111, entity(new Gson().fromJson("{\"id\":1,\"name\":\"陈静\",\"phone\":\"13900000001\"}", HouseEntity.class)));
        tap(add.binding.commitBtn);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.foundation_des_first), ShadowToast.getTextOfLatestToast());
        assertEquals(ComplaintAddPage.class, activity.getTopFragment().getClass());
    }

    @Test
    public void complaintIsFoundInListAndBySearch() {
        file(server.store.houses.get(0), "垃圾清运不及时");
        int other = file(server.store.houses.get(1), "公共照明损坏");
        ComplaintServiceActivity activity = open(new Intent());
        ServiceHome home = page(activity, ServiceHome.class);
        waitFor(() -> contains(home, "垃圾清运不及时") && contains(home, "公共照明损坏"));
        waitFor(() -> ((ComplaintserviceHomeBinding) home.binding).recycleView.getChildCount() > 0);

        tap(((ComplaintserviceHomeBinding) home.binding).titleBar.actionContainer.getChildAt(1));
        ComplaintSearchPage search = page(activity, ComplaintSearchPage.class);
        search.onFragmentResult(4, 45, entity(new Gson().fromJson("{\"id\":" + server.store.houses.get(1).id + ",\"name\":\"x\"}", HouseEntity.class)));
        tap(search.binding.commitBtn);

        waitFor(() -> !contains(home, "垃圾清运不及时"));
        assertEquals(other, ((ServiceHomeEntity) home.adapter.getData().get(0)).getId());
    }

    @Test
    public void listOpenedFromTheMainScreenKeepsItsCommunityAfterAPull() {
        Store.House here = server.store.houses.get(0);
        Store.House elsewhere = server.store.houses.stream().filter(h -> h.communityId != here.communityId).findFirst().get();
        file(here, "单元门禁失灵");
        file(elsewhere, "邻区路灯不亮");
        DataProviders.Holder.INSTANCE.getConfigStore().setIntValue(server.store.community(here.communityId).name, here.communityId);
        ComplaintServiceActivity activity = open(new Intent().putExtra("isFromMain", true));
        ServiceHome home = page(activity, ServiceHome.class);
        waitFor(() -> contains(home, "单元门禁失灵"));
        assertFalse(contains(home, "邻区路灯不亮"));

        file(here, "楼道灯常亮");
        home.refreshListener.onRefresh(((ComplaintserviceHomeBinding) home.binding).smartLayout);
        waitFor(() -> contains(home, "楼道灯常亮"));
        assertFalse(contains(home, "邻区路灯不亮"));
    }

    @Test
    public void complaintIsFoundByType() {
        file(server.store.houses.get(0), "深夜装修噪音", 3);
        int other = file(server.store.houses.get(0), "绿化带垃圾堆积", 2);
        ComplaintServiceActivity activity = open(new Intent());
        ServiceHome home = page(activity, ServiceHome.class);
        waitFor(() -> contains(home, "深夜装修噪音") && contains(home, "绿化带垃圾堆积"));

        tap(((ComplaintserviceHomeBinding) home.binding).titleBar.actionContainer.getChildAt(1));
        ComplaintSearchPage search = page(activity, ComplaintSearchPage.class);
        waitFor(() -> search.viewModel.repairTypes.getValue() != null);
        search.onFragmentResult(6, 1214, entity(new TreeNode(search.viewModel.repairTypes.getValue().get(1), 0)));
        assertEquals("环境卫生", search.binding.repairKind.getText().toString());
        tap(search.binding.commitBtn);

        waitFor(() -> !contains(home, "深夜装修噪音"));
        assertEquals(other, ((ServiceHomeEntity) home.adapter.getData().get(0)).getId());
    }

    @Test
    public void complaintIsHandledThroughTheProcessScreen() {
        int id = file(server.store.houses.get(0), "电梯困人");
        ComplaintServiceActivity activity = open(new Intent().putExtra("fragment", "ComplaintDetailPage").putExtra("id", id));
        ComplaintDetailPage detail = page(activity, ComplaintDetailPage.class);
        ComplaintserviceDetailPageBinding binding = (ComplaintserviceDetailPageBinding) detail.binding;
        waitFor(() -> "电梯困人".contentEquals(binding.complaintItem.content1.getText()));

        // dispatch: the handler, the role, the type and the reminder flag, each through its picker
        tap(binding.statusView);
        ComplaintHandlePage handle = page(activity, ComplaintHandlePage.class);
        ProcessComplaintContainer form = ((ComplaintserviceHandlePageBinding) handle.binding).processContainer;
        waitFor(() -> ((ComplaintHandlePageViewModel) handle.viewModel).processEntity.getValue() != null
                && form.viewMap.get("auditUserId").getVisibility() == View.VISIBLE);
        choose(activity, form.findEditText("auditUserId"), p -> tapFirstRow(((FeatureAuditUserListPageBinding) page(p, AuditUserListPage.class).binding).recyclerView));
        choose(activity, form.findEditText("auditRoleId"), p -> tapFirstRow(((FeatureAuditUserListPageBinding) page(p, AuditUserListPage.class).binding).recyclerView));
        choose(activity, form.findEditText("complaintTypeId"), p -> {
            ProcessAreaPage types = page(p, ProcessAreaPage.class);
            types.treeView.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            types.treeView.recyclerView.layout(0, 0, 1080, 1920);
            tap(types.treeView.recyclerView.getChildAt(2).findViewById(R.id.checkBox));
            tap(((FeatureProcessAreaPageBinding) types.binding).commitBtn);
        });
        assertEquals("李明 管理员 噪音扰民", form.findEditText("auditUserId").getText() + " "
                + form.findEditText("auditRoleId").getText() + " " + form.findEditText("complaintTypeId").getText());
        ((SuperTextView) form.viewMap.get("important").findViewById(R.id.need_remind_radio)).r1.performClick();
        tap(((ComplaintserviceHandlePageBinding) handle.binding).determineBtn);
        waitFor(() -> activity.getTopFragment() == detail && binding.processLogView.getChildCount() == 2);
        assertTrue(logText(binding, 0), logText(binding, 0).contains("处理人：李明（管理员）\n投诉类型：噪音扰民\n需要提醒"));

        // handling: the remark, and a repair of the kind picked on the kind list
        tap(binding.statusView);
        ComplaintHandlePage handling = page(activity, ComplaintHandlePage.class);
        ProcessComplaintContainer handleForm = ((ComplaintserviceHandlePageBinding) handling.binding).processContainer;
        waitFor(() -> ((ComplaintHandlePageViewModel) handling.viewModel).processEntity.getValue() != null
                && handleForm.viewMap.get("isRepair").getVisibility() == View.VISIBLE);
        handleForm.findEditText("remark").setText("已联系物业电梯维保");
        ((SuperTextView) handleForm.viewMap.get("isRepair").findViewById(R.id.need_repair_radio)).r1.performClick();
        choose(activity, handleForm.findEditText("isRepair"), p -> {
            RepairKindList kinds = page(p, RepairKindList.class);
            waitFor(() -> !kinds.adapter.getData().isEmpty());
            tapFirstRow(((FeatureRepairKindListBinding) kinds.binding).recyclerView);
        });
        assertEquals("公共报修", handleForm.findEditText("isRepair").getText().toString());
        ((WordLimitEditText) handleForm.viewMap.get("isRepair").findViewById(R.id.word_edit)).setValue("更换电梯门机");
        tap(((ComplaintserviceHandlePageBinding) handling.binding).determineBtn);
        waitFor(() -> activity.getTopFragment() == detail && binding.processLogView.getChildCount() == 3);
        assertTrue(logText(binding, 1), logText(binding, 1).contains("已联系物业电梯维保\n需要维修：公共报修，更换电梯门机"));

        // the return visit scores the handling in stars
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.foundation_return_visit), binding.statusView.getText().toString());
        tap(binding.statusView);
        ComplaintserviceHandlePageBinding visit = (ComplaintserviceHandlePageBinding) page(activity, ComplaintHandlePage.class).binding;
        waitFor(() -> visit.processContainer.viewMap.containsKey("reEvaluateScore")
                && visit.processContainer.viewMap.get("reEvaluateScore").getVisibility() == View.VISIBLE);
        ((ViewStar) visit.processContainer.viewMap.get("reEvaluateScore").findViewById(R.id.view_star)).rating = 4;
        visit.processContainer.findEditText("reEvaluateContent").setText("住户对处理满意");
        tap(visit.determineBtn);

        waitFor(() -> activity.getTopFragment() == detail && binding.complaintItem.recycleView.getChildCount() == 1);
        assertEquals("满意", ((TextView) binding.complaintItem.recycleView.getChildAt(0).findViewById(R.id.status)).getText().toString());
        assertEquals(View.GONE, binding.bottomBar.getVisibility());
    }

    @Test
    public void reminderIsSentFromTheDetail() {
        int id = file(server.store.houses.get(0), "小区门禁失灵");
        ComplaintServiceActivity activity = open(new Intent().putExtra("fragment", "ComplaintDetailPage").putExtra("id", id));
        ComplaintDetailPage detail = page(activity, ComplaintDetailPage.class);
        ComplaintserviceDetailPageBinding binding = (ComplaintserviceDetailPageBinding) detail.binding;
        waitFor(() -> binding.firstRemindBtn.getVisibility() == View.VISIBLE);

        tap(binding.firstRemindBtn);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        ProcessActivity process = Robolectric.buildActivity(ProcessActivity.class, asked.intent).setup().get();
        RemindPage remind = page(process, RemindPage.class);
        ((FeatureRemindPageBinding) remind.binding).content.setValue("已通知门岗人工放行");
        tap(((FeatureRemindPageBinding) remind.binding).determineBtn);
        waitFor(process::isFinishing);
        shadowOf(activity).receiveResult(asked.intent, shadowOf(process).getResultCode(), shadowOf(process).getResultIntent());

        waitFor(() -> lastLine(binding).contains("已通知门岗人工放行"));
        assertTrue(lastLine(binding), lastLine(binding).startsWith("回复"));
    }

    /** Taps a form field, lets choice run on the picker page it opens and hands the answer back. */
    private static void choose(ComplaintServiceActivity activity, View field, java.util.function.Consumer<ProcessActivity> choice) {
        tap(field);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        ProcessActivity process = Robolectric.buildActivity(ProcessActivity.class, asked.intent).setup().get();
        choice.accept(process);
        waitFor(process::isFinishing);
        shadowOf(activity).receiveResult(asked.intent, shadowOf(process).getResultCode(), shadowOf(process).getResultIntent());
    }

    /** The texts of one step of the detail's process log. */
    private static String logText(ComplaintserviceDetailPageBinding binding, int index) {
        ViewGroup step = (ViewGroup) binding.processLogView.getChildAt(index);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < step.getChildCount(); i++) {
            if (step.getChildAt(i) instanceof TextView) {
                text.append(((TextView) step.getChildAt(i)).getText()).append('|');
            }
        }
        return text.toString();
    }

    private static String lastLine(ComplaintserviceDetailPageBinding binding) {
        if (binding.processLogView.getChildCount() == 0) {
            return "";
        }
        ViewGroup step = (ViewGroup) binding.processLogView.getChildAt(0);
        return ((TextView) step.getChildAt(step.getChildCount() - 1)).getText().toString();
    }

    private static ComplaintServiceActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintServiceActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ComplaintServiceActivity.class, intent).setup().get();
    }

    private static void tap(View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    private static Bundle entity(java.io.Serializable entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        return bundle;
    }

    private static boolean contains(ServiceHome home, String desc) {
        for (Object row : home.adapter.getData()) {
            if (desc.equals(((ServiceHomeEntity) row).getComplaintDesc())) {
                return true;
            }
        }
        return false;
    }

    private static int file(Store.House house, String desc) {
        return file(house, desc, 0);
    }

    /** Files a complaint of the type on the house straight to the backend stand-in; gives its id. */
    private static int file(Store.House house, String desc, int typeId) {
        JsonObject body = new JsonObject();
        body.addProperty("complaintTypeId", typeId);
        body.addProperty("communityId", house.communityId);
        body.addProperty("houseId", house.id);
        body.addProperty("linkman", "陈静");
        body.addProperty("phone", "13900000001");
        body.addProperty("complaintDesc", desc);
        String token = server.store.openSession(server.store.userByLogin("wangfang")).token;
        Request request = new Request.Builder().url(server.baseUrl + "complaint/add")
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).get("data").getAsInt();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
