package top.torrovio.dravelor;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.util.AppUtils;
import app.dialog.MessageDialog;
import app.picker.DatePickerUtils;
import app.picker.PickerDialog;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import dravelor.api.QualityApi;
import okhttp3.MediaType;
import server.Store;
import shared.util.common.helper.CommonHelper;
import top.torrovio.base.RouterContext;
import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.dravelor.databinding.DravelorFragmentProblemDetailBinding;
import top.torrovio.dravelor.entity.AssignmentItemEntity;
import top.torrovio.dravelor.entity.ProblemItemEntity;
import top.torrovio.dravelor.subfragment.AssignmentAddFragment;
import top.torrovio.dravelor.subfragment.AssignmentSearchFragment;
import top.torrovio.dravelor.subfragment.ProblemAddFragment;
import top.torrovio.dravelor.subfragment.ProblemDetailFragment;
import top.torrovio.dravelor.subfragment.ProblemListFragment;
import top.torrovio.dravelor.subfragment.ProblemSearchFragment;
import top.torrovio.dravelor.subfragment.SelectCheckFragment;
import top.torrovio.dravelor.subfragment.ServicePeopleListFragment;
import top.torrovio.dravelor.subfragment.SinglePickFragment;
import top.torrovio.dravelor.subfragment.StaffHandleFragment;
import top.torrovio.dravelor.viewmodel.ProblemDetailViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.widget.BottomChooseView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.signIn;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The quality module's jobs, from its activity (the route the home grid opens) against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DravelorJobsTest {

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
    private static DraveLorActivity open() {
        try {
            RouterContext.useCurrentApplication();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppUtils.navigateToRoute("/dravelor/DraveLorActivity");
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DraveLorActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DraveLorActivity.class, intent).setup().get();
    }

    private static void tap(View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    private static String toast() {
        return ((TextView) ToastUtils.toast.getView()).getText().toString();
    }

    /** The home's title actions, once the server said whether adding is allowed: add, search. */
    private static DraveLorHome home(DraveLorActivity activity) {
        DraveLorHome home = page(activity, DraveLorHome.class);
        waitFor(() -> home.binding.titleBar.actionContainer.getChildCount() == 2);
        return home;
    }

    private static List<String> taskNames(DraveLorHome home) {
        List<String> names = new ArrayList<>();
        for (Object item : home.adapter.getData()) {
            names.add(((AssignmentItemEntity) item).getTaskName());
        }
        return names;
    }

    /** Picks the row with this text in the single-choice page on top. */
    private static void pick(DraveLorActivity activity, String name) {
        SinglePickFragment picker = page(activity, SinglePickFragment.class);
        int position = -1;
        for (int i = 0; i < picker.items.size(); i++) {
            if (name.equals(picker.items.get(i).getName())) {
                position = i;
            }
        }
        assertTrue(name + " offered", position >= 0);
        picker.adapter.getOnItemClickListener().onItemClick(picker.adapter, null, position);
    }

    /** Files a community assignment through the app's own service, as the add page does. */
    private static void communityTask(DraveLorHome home, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", 0);
        params.put("taskName", name);
        params.put("type", 3);
        params.put("communityId", 1);
        home.requestHelper.createApi(QualityApi.class)
                .createTask(CommonHelper.createBody(params, MediaType.parse("application/json; charset=utf-8"))).blockingFirst();
    }

    @Test
    public void addsAnAssignmentAndFindsIt() {
        DraveLorActivity activity = open();
        DraveLorHome home = home(activity);
        tap(home.binding.titleBar.actionContainer.getChildAt(0));
        AssignmentAddFragment form = page(activity, AssignmentAddFragment.class);
        waitFor(() -> form.mTaskTypeList != null);
        form.binding.nameEdit.setText("十二月月度检查");
        tap(form.binding.typeView);
        pick(activity, "月度检查");
        waitFor(() -> form.mTaskType == 1);
        tap(form.binding.monthView);
        ((PickerDialog) DatePickerUtils.currentPicker.iPickerDialog).confirmButton.performClick();
        assertTrue(form.binding.monthView.getContent().matches("\\d{4}-\\d{2}"));
        tap(form.binding.commitBtn);

        waitFor(() -> taskNames(home).contains("十二月月度检查"));

        tap(home.binding.titleBar.actionContainer.getChildAt(1));
        AssignmentSearchFragment search = page(activity, AssignmentSearchFragment.class);
        search.binding.nameEdit.setText("月度");
        tap(search.binding.commitBtn);
        waitFor(() -> "月度".equals(home.extraParams.get("taskName")) && home.adapter.getData().size() == 1);
        assertEquals("十二月月度检查", taskNames(home).get(0));
    }

    @Test
    public void picksASubjectATypeADateAndACommunity() {
        DraveLorActivity activity = open();
        DraveLorHome home = home(activity);
        tap(home.binding.titleBar.actionContainer.getChildAt(0));
        AssignmentAddFragment form = page(activity, AssignmentAddFragment.class);
        waitFor(() -> form.mTaskTypeList != null);

        tap(form.binding.typeView);
        pick(activity, "专项检查");
        waitFor(() -> form.mTaskType == 2);
        assertEquals(View.VISIBLE, form.binding.subjectView.getVisibility());
        tap(form.binding.subjectView);
        pick(activity, "环境卫生");
        waitFor(() -> form.mTopicId == 2);
        assertEquals("环境卫生", form.binding.subjectView.getContent());

        tap(form.binding.typeView);
        pick(activity, "小区检查");
        waitFor(() -> form.mTaskType == 3);
        assertEquals(0, form.mTopicId);
        tap(form.binding.communityView);
        Intent asked = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("top.torrovio.feature.community.CommunityMainActivity", asked.getComponent().getClassName());
        CommunityEntity.ListBean community = new CommunityEntity.ListBean();
        community.setId(1);
        community.setName(server.store.community(1).name);
        activity.onActivityResult(3, 1111, new Intent().putExtra("my_community", community));
        assertEquals(1, form.mCommunityId);
        assertEquals(server.store.community(1).name, form.binding.communityView.getContent());

        tap(form.binding.typeView);
        pick(activity, "月度检查");
        waitFor(() -> form.mTaskType == 1);
        assertEquals(0, form.mCommunityId);
        tap(form.binding.monthView);
        ((PickerDialog) DatePickerUtils.currentPicker.iPickerDialog).confirmButton.performClick();
        assertTrue(form.binding.monthView.getContent().matches("\\d{4}-\\d{2}"));
    }

    @Test
    public void refusesAnAssignmentWithoutAName() {
        DraveLorActivity activity = open();
        DraveLorHome home = home(activity);
        tap(home.binding.titleBar.actionContainer.getChildAt(0));
        AssignmentAddFragment form = page(activity, AssignmentAddFragment.class);
        waitFor(() -> form.mTaskTypeList != null);
        tap(form.binding.commitBtn);
        assertEquals("请输入工作安排名称", toast());
    }

    /** Opens the problem list of a fresh community assignment from the home list. */
    private static ProblemListFragment problemList(DraveLorActivity activity, String taskName) {
        DraveLorHome home = home(activity);
        communityTask(home, taskName);
        // The home's own first load may still be on its way and answer after a reload, so the
        // list is reloaded (at most twice a second) until the new assignment shows.
        long[] reloaded = {0};
        waitFor(() -> {
            if (taskNames(home).contains(taskName)) {
                return true;
            }
            if (System.currentTimeMillis() - reloaded[0] > 500) {
                reloaded[0] = System.currentTimeMillis();
                home.onRetry();
            }
            return false;
        });
        View row = new View(activity);
        row.setId(R.id.item_root);
        NoDoubleClickListener.lastClickTime = 0;
        home.onItemChildClick(home.adapter, row, taskNames(home).indexOf(taskName));
        ProblemListFragment list = page(activity, ProblemListFragment.class);
        waitFor(() -> list.binding.titleBar.actionContainer.getChildCount() == 2);
        return list;
    }

    private static ProblemAddFragment addProblemPage(DraveLorActivity activity, ProblemListFragment list) {
        tap(list.binding.titleBar.actionContainer.getChildAt(0));
        ProblemAddFragment form = page(activity, ProblemAddFragment.class);
        waitFor(() -> form.taskType == 3);
        return form;
    }

    private static void addProblem(DraveLorActivity activity, ProblemAddFragment form, String content) {
        assertTrue(form.viewModel.getCid() > 0);
        tap(form.binding.firstEdit);
        SelectCheckFragment check = page(activity, SelectCheckFragment.class);
        waitFor(() -> !check.rootNode.getChildren().isEmpty());
        TreeNode security = check.rootNode.getChildren().get(1);
        TreeNode leaf = security.getChildren().get(0);
        leaf.setSelected(true);
        tap(check.binding.commitButton);
        waitFor(() -> form.selectedCheckId == 21);
        assertEquals("消防通道堵塞", form.binding.firstEdit.getText().toString());
        form.binding.thirdEdit.setText(content);
        tap(form.binding.submitBtn);
    }

    private static List<String> contents(ProblemListFragment list) {
        List<String> contents = new ArrayList<>();
        for (Object item : list.adapter.getData()) {
            contents.add(((ProblemItemEntity) item).getContent());
        }
        return contents;
    }

    @Test
    public void addsAProblemAndFindsItInTheListAndBySearch() {
        DraveLorActivity activity = open();
        ProblemListFragment list = problemList(activity, "一号楼消防检查");
        addProblem(activity, addProblemPage(activity, list), "三单元消防通道堆放杂物");
        waitFor(() -> contents(list).contains("三单元消防通道堆放杂物"));

        tap(list.binding.titleBar.actionContainer.getChildAt(1));
        ProblemSearchFragment search = page(activity, ProblemSearchFragment.class);
        waitFor(() -> search.lineList != null);
        tap(search.binding.lineEdit);
        pick(activity, "保洁条线");
        waitFor(() -> search.lineId == 1);
        tap(search.binding.commitButton);
        waitFor(() -> Integer.valueOf(1).equals(list.queryParams.get("lineId")) && list.adapter.getData().isEmpty());

        tap(list.binding.titleBar.actionContainer.getChildAt(1));
        ProblemSearchFragment again = page(activity, ProblemSearchFragment.class);
        waitFor(() -> again.lineList != null);
        tap(again.binding.lineEdit);
        pick(activity, "安保条线");
        waitFor(() -> again.lineId == 2);
        tap(again.binding.commitButton);
        waitFor(() -> Integer.valueOf(2).equals(list.queryParams.get("lineId")) && list.adapter.getData().size() == 1);
        assertEquals("三单元消防通道堆放杂物", contents(list).get(0));
    }

    @Test
    public void refusesAProblemWithoutACheckStandard() {
        DraveLorActivity activity = open();
        ProblemListFragment list = problemList(activity, "二号楼巡查");
        ProblemAddFragment form = addProblemPage(activity, list);
        form.binding.thirdEdit.setText("电梯按钮失灵");
        tap(form.binding.submitBtn);
        assertEquals("请选择检查标准", toast());
    }

    @Test
    public void opensAProblemAndHandlesIt() throws IOException {
        DraveLorActivity activity = open();
        ProblemListFragment list = problemList(activity, "三号楼日常检查");
        addProblem(activity, addProblemPage(activity, list), "楼道消防栓被遮挡");
        waitFor(() -> contents(list).contains("楼道消防栓被遮挡"));

        View row = new View(activity);
        row.setId(R.id.item_root);
        NoDoubleClickListener.lastClickTime = 0;
        list.onItemChildClick(list.adapter, row, contents(list).indexOf("楼道消防栓被遮挡"));
        ProblemDetailFragment detailPage = page(activity, ProblemDetailFragment.class);
        ProblemDetailViewModel detail = (ProblemDetailViewModel) detailPage.viewModel;
        DravelorFragmentProblemDetailBinding shown = (DravelorFragmentProblemDetailBinding) detailPage.binding;
        waitFor(() -> detail.detail.getValue() != null && "待整改".equals(shown.title.getText().toString()));
        assertEquals(View.VISIBLE, shown.handleButton.getVisibility());

        tap(shown.handleButton);
        StaffHandleFragment handle = page(activity, StaffHandleFragment.class);
        waitFor(() -> handle.processEntity != null);
        TextView remark = handle.binding.processContainer.findInputText("remark");
        remark.setText("已清理消防栓前杂物");
        String photo = server.store.storeFile("hydrant.png", "image/png", new byte[0]).url;
        handle.binding.processContainer.photoLayout.addMoreData(new ArrayList<>(List.of(photo)));
        // a video from the album: the video row's chooser, the system picker, the upload
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "hydrant.mp4");
        Uri picked = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream video = activity.getContentResolver().openOutputStream(picked)) {
            video.write(1);
        }
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(handle.binding.processContainer.videoPickLayout.mAddGroup);
        tap(((BottomChooseView) ShadowDialog.getLatestDialog()).container.getChildAt(2));
        waitFor(() -> {
            Intent asked = Shadows.shadowOf(activity.getApplication()).peekNextStartedActivity();
            return asked != null && Intent.ACTION_PICK.equals(asked.getAction());
        });
        handle.onActivityResult(8, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> handle.binding.processContainer.videoPickLayout.getVideoUrl() != null);
        String videoUrl = handle.binding.processContainer.videoPickLayout.getVideoUrl();
        tap(handle.binding.determineBtn);

        waitFor(() -> "待验收".equals(shown.title.getText().toString()));
        Store.User admin = server.store.userByLogin("admin");
        assertEquals(admin.name, detail.detail.getValue().getProcessLogList().get(0).auditUserName);
        assertEquals(videoUrl, detail.detail.getValue().getProcessLogList().get(0).videoUrl);
        // the rectify step's photo shows in the detail's log
        ViewGroup step = (ViewGroup) shown.processLogView.getChildAt(0);
        assertTrue(((ViewGroup) step.getChildAt(step.getChildCount() - 1)).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void voidsAnUnhandledProblem() {
        DraveLorActivity activity = open();
        ProblemListFragment list = problemList(activity, "四号楼复查");
        addProblem(activity, addProblemPage(activity, list), "消防门闭门器损坏");
        waitFor(() -> contents(list).contains("消防门闭门器损坏"));

        View row = new View(activity);
        row.setId(R.id.item_root);
        NoDoubleClickListener.lastClickTime = 0;
        list.onItemChildClick(list.adapter, row, contents(list).indexOf("消防门闭门器损坏"));
        ProblemDetailFragment detailPage = page(activity, ProblemDetailFragment.class);
        DravelorFragmentProblemDetailBinding shown = (DravelorFragmentProblemDetailBinding) detailPage.binding;
        waitFor(() -> shown.handleLayoutCancel.getVisibility() == View.VISIBLE);
        tap(shown.handleLayoutCancel);
        ((MessageDialog) ShadowDialog.getLatestDialog()).listener.onConfirm();

        waitFor(() -> "作废成功".equals(toast()) && !contents(list).contains("消防门闭门器损坏"));
    }

    /** Opens the handle page, picks the named row in the field's picker on that tab and submits. */
    private static void handleThrough(DraveLorActivity activity, DravelorFragmentProblemDetailBinding shown, int tab,
                                      String field, String name) {
        tap(shown.handleButton);
        StaffHandleFragment handle = page(activity, StaffHandleFragment.class);
        waitFor(() -> handle.processEntity != null);
        tap(handle.binding.processContainer.tabLayout.getChildAt(tab));
        TextView chosen = handle.binding.processContainer.viewMap.get(field).findViewById(top.torrovio.foundation.R.id.select_handler);
        choose(activity, chosen, name);
        tap(handle.binding.determineBtn);
    }

    /** Picks the named row in the picker that this field opens. */
    private static void choose(DraveLorActivity activity, TextView chosen, String name) {
        tap(chosen);
        ServicePeopleListFragment people = page(activity, ServicePeopleListFragment.class);
        waitFor(() -> people.adapter.getData().size() > 0);
        int position = -1;
        for (int i = 0; i < people.auditList.size(); i++) {
            if (name.equals(people.auditList.get(i).getName())) {
                position = i;
            }
        }
        people.adapter.getOnItemClickListener().onItemClick(people.adapter, null, position);
        waitFor(() -> name.equals(chosen.getText().toString()));
    }

    /** Whether the detail's log has this many steps, the last one with this handler. */
    private static boolean logged(ProblemDetailViewModel detail, int steps, String handler) {
        List<ProcessDetailEntity.ProcessLogListBean> logs = detail.detail.getValue().getProcessLogList();
        return logs.size() == steps && handler.equals(logs.get(steps - 1).auditUserName);
    }

    @Test
    public void handsAProblemToAnotherHandler() {
        DraveLorActivity activity = open();
        ProblemListFragment list = problemList(activity, "五号楼安全检查");
        addProblem(activity, addProblemPage(activity, list), "地下车库消防栓漏水");
        waitFor(() -> contents(list).contains("地下车库消防栓漏水"));
        View row = new View(activity);
        row.setId(R.id.item_root);
        NoDoubleClickListener.lastClickTime = 0;
        list.onItemChildClick(list.adapter, row, contents(list).indexOf("地下车库消防栓漏水"));
        ProblemDetailFragment detailPage = page(activity, ProblemDetailFragment.class);
        ProblemDetailViewModel detail = (ProblemDetailViewModel) detailPage.viewModel;
        DravelorFragmentProblemDetailBinding shown = (DravelorFragmentProblemDetailBinding) detailPage.binding;
        waitFor(() -> shown.handleButton.getVisibility() == View.VISIBLE);
        Store.User zhangwei = server.store.userByLogin("zhangwei");
        handleThrough(activity, shown, 1, "auditUserId", zhangwei.name);
        waitFor(() -> logged(detail, 2, zhangwei.name));
        assertEquals("待整改", shown.title.getText().toString());

        // then to a role, and over to another organisation, each through its picker
        handleThrough(activity, shown, 1, "auditRoleId", "巡检员");
        waitFor(() -> logged(detail, 3, "巡检员"));
        String org = server.store.company(2).name;
        handleThrough(activity, shown, 2, "auditOrgId", org);
        waitFor(() -> logged(detail, 4, org));
    }

    @Test
    public void aRoleChosenBeforeLeavingTheTabIsChosenAgainOnReturn() {
        DraveLorActivity activity = open();
        ProblemListFragment list = problemList(activity, "六号楼日常检查");
        addProblem(activity, addProblemPage(activity, list), "电梯厅应急灯不亮");
        waitFor(() -> contents(list).contains("电梯厅应急灯不亮"));
        View row = new View(activity);
        row.setId(R.id.item_root);
        NoDoubleClickListener.lastClickTime = 0;
        list.onItemChildClick(list.adapter, row, contents(list).indexOf("电梯厅应急灯不亮"));
        ProblemDetailFragment detailPage = page(activity, ProblemDetailFragment.class);
        ProblemDetailViewModel detail = (ProblemDetailViewModel) detailPage.viewModel;
        DravelorFragmentProblemDetailBinding shown = (DravelorFragmentProblemDetailBinding) detailPage.binding;
        waitFor(() -> shown.handleButton.getVisibility() == View.VISIBLE);
        tap(shown.handleButton);
        StaffHandleFragment handle = page(activity, StaffHandleFragment.class);
        waitFor(() -> handle.processEntity != null);
        tap(handle.binding.processContainer.tabLayout.getChildAt(1));
        TextView role = handle.binding.processContainer.viewMap.get("auditRoleId").findViewById(top.torrovio.foundation.R.id.select_handler);
        choose(activity, role, "巡检员");

        // leaving the tab drops the choice, so the row must not still show it
        tap(handle.binding.processContainer.tabLayout.getChildAt(0));
        tap(handle.binding.processContainer.tabLayout.getChildAt(1));
        assertEquals("", role.getText().toString());
        choose(activity, role, "巡检员");
        tap(handle.binding.determineBtn);
        waitFor(() -> logged(detail, 2, "巡检员"));
    }

    @Test
    public void aPickedVideoTheAlbumDoesNotHoldIsRefusedWithAMessage() {
        DraveLorActivity activity = open();
        ProblemListFragment list = problemList(activity, "七号楼日常检查");
        addProblem(activity, addProblemPage(activity, list), "地下室排水沟堵塞");
        waitFor(() -> contents(list).contains("地下室排水沟堵塞"));
        View row = new View(activity);
        row.setId(R.id.item_root);
        NoDoubleClickListener.lastClickTime = 0;
        list.onItemChildClick(list.adapter, row, contents(list).indexOf("地下室排水沟堵塞"));
        ProblemDetailFragment detailPage = page(activity, ProblemDetailFragment.class);
        DravelorFragmentProblemDetailBinding shown = (DravelorFragmentProblemDetailBinding) detailPage.binding;
        waitFor(() -> shown.handleButton.getVisibility() == View.VISIBLE);
        tap(shown.handleButton);
        StaffHandleFragment handle = page(activity, StaffHandleFragment.class);
        waitFor(() -> handle.processEntity != null);

        // the picker answers with an item the album has no row for
        Uri missing = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 987654);
        handle.onActivityResult(8, Activity.RESULT_OK, new Intent().setData(missing));
        assertEquals("文件不存在", toast());
        assertNull(handle.binding.processContainer.videoPickLayout.getVideoUrl());
    }
}
