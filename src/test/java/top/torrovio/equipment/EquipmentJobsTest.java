package top.torrovio.equipment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.network.factory.ApiProxyFactory;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import app.workflow.view.WorkflowView;
import equipment.api.EquipmentApi;
import framework.extension.helper.BundleHelper.BundleUtils;
import okhttp3.MediaType;
import server.Store;
import server.StubServer;
import top.torrovio.equipment.databinding.EquipmentCheckDetailPageBinding;
import top.torrovio.equipment.databinding.EquipmentDeviceCmPageBinding;
import top.torrovio.equipment.databinding.EquipmentDeviceInfoPageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentDeviceRepairDetailsBinding;
import top.torrovio.equipment.databinding.EquipmentInspectionDetailPageBinding;
import top.torrovio.equipment.databinding.EquipmentRepairPageBinding;
import top.torrovio.equipment.databinding.EquipmentRepairPeoplePageBinding;
import top.torrovio.equipment.databinding.EquipmentUploadHomePageBinding;
import top.torrovio.equipment.databinding.EquipmentWorkflowBinding;
import top.torrovio.equipment.entity.CMPlanEntity;
import top.torrovio.equipment.entity.CMPlanHistoryEntity;
import top.torrovio.equipment.entity.CheckHistoryDetailEntity;
import top.torrovio.equipment.entity.OfflineUploadEntity;
import top.torrovio.equipment.entity.UpcomingEntity;
import top.torrovio.equipment.subfragment.CMPlanHistorySubFragment;
import top.torrovio.equipment.subfragment.CMPlanSubFragment;
import top.torrovio.equipment.subfragment.CheckDetailPage;
import top.torrovio.equipment.subfragment.DeviceCMPage;
import top.torrovio.equipment.subfragment.DeviceInfoPage;
import top.torrovio.equipment.subfragment.DeviceListPage;
import top.torrovio.equipment.subfragment.DeviceOffline;
import top.torrovio.equipment.subfragment.DeviceRepairDetailsFragment;
import top.torrovio.equipment.subfragment.DeviceRepairPage;
import top.torrovio.equipment.subfragment.InspectionDetailPage;
import top.torrovio.equipment.subfragment.LedgerFirstPage;
import top.torrovio.equipment.subfragment.LedgerSecondPage;
import top.torrovio.equipment.subfragment.OfflineUpload;
import top.torrovio.equipment.subfragment.OfflineUploaded;
import top.torrovio.equipment.subfragment.RepairPage;
import top.torrovio.equipment.subfragment.RepairPeoplePage;
import top.torrovio.equipment.subfragment.UpcomingList;
import top.torrovio.equipment.subfragment.UploadHomePage;
import top.torrovio.equipment.subfragment.WorkflowFragment;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.mainmodule.entity.HomeCateEntity.HomeModuleListBean;
import top.torrovio.mainmodule.subfragment.HomeFragment;
import top.torrovio.mainmodule.MainModuleFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.signIn;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The equipment screen's jobs against the backend stand-in, each from the screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentJobsTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signInAsAdmin() {
        forgetClosedPages();
        // The app keeps one Toast; a new one for each test makes its text readable here.
        ToastUtils.toast = null;
        signIn("admin");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void clearDatabase() {
        db(() -> {
            DataRepository.getInstance().mDatabase.clearAllTables();
            return null;
        });
    }

    /** Runs a query of the app's database off the main thread, as Room asks, and returns its answer. */
    private static <T> T db(Callable<T> query) {
        Object[] answer = new Object[1];
        Thread thread = new Thread(() -> {
            try {
                answer[0] = query.call();
            } catch (Exception e) {
                answer[0] = null;
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        @SuppressWarnings("unchecked")
        T result = (T) answer[0];
        return result;
    }

    private static EquipmentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentActivity.class);
        return Robolectric.buildActivity(EquipmentActivity.class, intent).setup().get();
    }

    /** The text of the app's toast, the one it shows each message in. */
    private static String toast() {
        return ToastUtils.toast == null ? null : ((TextView) ToastUtils.toast.getView()).getText().toString();
    }

    private static void tap(View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    /** Lays the list out on a phone-sized screen and taps the row at position. */
    private static void tapRow(RecyclerView list, int position) {
        NoDoubleClickListener.lastClickTime = 0;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
    }

    /** The row of the repair list with that description, once the list has loaded it. */
    private static int rowOf(DeviceRepairPage list, String description) {
        int[] row = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.adapter.getData().size(); i++) {
                if (description.equals(list.adapter.getData().get(i).getExceptionDescription())) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    private static EquipmentHome home(EquipmentActivity activity) {
        EquipmentHome home = page(activity, EquipmentHome.class);
        waitFor(() -> home.adapter.getData().size() == 9);
        return home;
    }

    /** The scanner's answer for a device code, as the home page receives it. */
    private static InspectionDetailPage scan(EquipmentActivity activity, String code, int type) {
        EquipmentHome home = home(activity);
        home.viewModel.badgeCount.setValue(type);
        Bundle result = new Bundle();
        result.putString("qrcode", "device|" + code);
        home.onFragmentResult(10002, Activity.RESULT_OK, result);
        return page(activity, InspectionDetailPage.class);
    }

    private static ArrayList<String> photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return paths;
    }

    private static boolean shown(EquipmentActivity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return true;
            }
        }
        return false;
    }

    /** A device's records of a type, read through the app's API. */
    private static List<CheckHistoryDetailEntity> records(int deviceId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("type", type);
        params.put("page", 1);
        ResponseBean<BaseRefreshBean<CheckHistoryDetailEntity>> answer = ApiProxyFactory.getInstance()
                .createApi(EquipmentApi.class)
                .getPlanRecords(BundleUtils.createRequestBody(params, MediaType.parse("application/json; charset=utf-8")))
                .blockingFirst();
        return answer.getData().getList();
    }

    private static void inspectWithPhoto(InspectionDetailPage detail, String photoName) throws IOException {
        EquipmentInspectionDetailPageBinding binding = (EquipmentInspectionDetailPageBinding) detail.binding;
        waitFor(() -> detail.inspectionAdapter.getData().size() == 2);
        binding.photoPicker.addMoreData(photo(photoName));
        tap(binding.commitButton);
    }

    @Test
    public void browsesTheLedgerToADeviceAndItsInfo() {
        DeviceInfo stored = new DeviceInfo();
        stored.deviceId = 1;
        stored.qrCode = "SB-0001";
        List<DeviceInfo> local = new ArrayList<>();
        local.add(stored);
        DataRepository.getInstance().insertList("device", local);

        EquipmentActivity activity = open();
        tapRow(home(activity).binding.recycleView, 4);
        LedgerFirstPage first = page(activity, LedgerFirstPage.class);
        waitFor(() -> first.adapter.getData().size() == 3);
        tapRow(first.recyclerView, 0);
        LedgerSecondPage second = page(activity, LedgerSecondPage.class);
        waitFor(() -> second.adapter.getData().size() == 2);
        tapRow(second.recyclerView, 0);
        DeviceListPage devices = page(activity, DeviceListPage.class);
        waitFor(() -> devices.adapter.getData().size() == 2);
        tapRow(devices.recyclerView, 0);

        waitFor(() -> shown(activity, DeviceInfoPage.class));
        DeviceInfoPage info = page(activity, DeviceInfoPage.class);
        EquipmentDeviceInfoPageBindingImpl binding = (EquipmentDeviceInfoPageBindingImpl) info.binding;
        waitFor(() -> "1号生活水泵".equals(binding.nameText.getText().toString()));
        assertEquals("地下室水泵房", binding.locationText.getText().toString());
    }

    @Test
    public void doesAnInspectionItem() throws IOException {
        EquipmentActivity activity = open();
        InspectionDetailPage detail = scan(activity, "SB-0003", 1);
        inspectWithPhoto(detail, "check.jpg");

        waitFor(() -> "提交成功".equals(toast()));
        List<CheckHistoryDetailEntity> list = records(3, 1);
        assertEquals(1, list.size());
        assertEquals("正常", list.get(0).getStatusName());
    }

    @Test
    public void doesAMaintenanceItem() throws IOException {
        EquipmentActivity activity = open();
        InspectionDetailPage detail = scan(activity, "SB-0004", 2);
        assertEquals("设备保养", detail.getToolbarTitle());
        inspectWithPhoto(detail, "maintain.jpg");

        waitFor(() -> "提交成功".equals(toast()));
        assertEquals(1, records(4, 2).size());
        assertTrue(records(4, 1).isEmpty());
    }

    @Test
    public void aSecondScanShowsWhoDidTheLastRunAndItsResult() throws IOException {
        EquipmentActivity activity = open();
        inspectWithPhoto(scan(activity, "SB-0003", 2), "last.jpg");
        waitFor(() -> "提交成功".equals(toast()));

        InspectionDetailPage again = scan(activity, "SB-0003", 2);
        EquipmentInspectionDetailPageBinding binding = (EquipmentInspectionDetailPageBinding) again.binding;
        waitFor(() -> binding.lastGroup.getVisibility() == View.VISIBLE && binding.lastUserNameText.length() > 0);
        assertEquals(server.store.userByLogin("admin").name, binding.lastUserNameText.getText().toString());
        assertEquals("正常", binding.lastStatusText.getText().toString());
    }

    @Test
    public void anInspectionWithAnAbnormalItemNeedsAnotherTab() throws IOException {
        EquipmentActivity activity = open();
        InspectionDetailPage detail = scan(activity, "SB-0005", 1);
        waitFor(() -> detail.inspectionAdapter.getData().size() == 2);
        detail.inspectionAdapter.getData().get(0).setItemStatus(false);
        ((EquipmentInspectionDetailPageBinding) detail.binding).photoPicker.addMoreData(photo("abnormal.jpg"));
        tap(((EquipmentInspectionDetailPageBinding) detail.binding).commitButton);

        assertEquals(activity.getString(R.string.equipment_device_excrption), toast());
        assertTrue(records(5, 1).isEmpty());
    }

    @Test
    public void reportsADeviceRepairAndSeesItsDetails() {
        EquipmentActivity activity = open();
        home(activity).startFragment(DeviceInfoPage.newInstance(2));
        DeviceInfoPage info = page(activity, DeviceInfoPage.class);
        tap(info.statusBarToolbar.rightContainer);
        RepairPage repair = page(activity, RepairPage.class);
        EquipmentRepairPageBinding form = (EquipmentRepairPageBinding) repair.binding;
        form.desEdit.setValue("水泵漏水");
        form.desSelfEdit.setValue("已更换密封圈");
        ArrayList<String> urls = new ArrayList<>();
        urls.add(server.baseUrl + "static/file/1/leak.jpg");
        form.photoLayout.addMoreData(urls);
        tap(form.commitButton);
        waitFor(() -> "提交成功".equals(toast()));

        // 我的报修
        activity.getSupportFragmentManager().executePendingTransactions();
        EquipmentHome home = home(activity);
        home.repairType = 2;
        home.openRepairList();
        DeviceRepairPage list = page(activity, DeviceRepairPage.class);
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            return list.recyclerView.getHeight() > 0;
        });
        tapRow(list.recyclerView, rowOf(list, "水泵漏水"));
        DeviceRepairDetailsFragment details = page(activity, DeviceRepairDetailsFragment.class);
        EquipmentDeviceRepairDetailsBinding binding = details.binding;
        waitFor(() -> "水泵漏水".equals(binding.description.getText().toString()));
        assertEquals("2号生活水泵 SB-0002", binding.code.getText().toString());
        assertEquals("已完成", binding.taskName.getText().toString());
    }

    @Test
    public void aPhotoTakenWhileThePageWasRecreatedIsAdded() throws IOException {
        ActivityController<EquipmentActivity> controller = Robolectric.buildActivity(EquipmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquipmentActivity.class)).setup();
        home(controller.get()).startFragment(RepairPage.newInstance(2));
        RepairPage repair = page(controller.get(), RepairPage.class);
        repair.onClickAddNinePhotoItem(((EquipmentRepairPageBinding) repair.binding).photoLayout, null, 0, new ArrayList<>());
        waitFor(() -> repair.photoHelper != null && repair.photoHelper.getCameraFilePath() != null);
        String taken = repair.photoHelper.getCameraFilePath();

        // The camera writes the photo while the page is gone, then the page comes back.
        controller.recreate();
        RepairPage again = page(controller.get(), RepairPage.class);
        try (FileOutputStream out = new FileOutputStream(taken)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        again.onActivityResult(2, Activity.RESULT_OK, null);

        BGASortableNinePhotoLayout photos = ((EquipmentRepairPageBinding) again.binding).photoLayout;
        waitFor(() -> photos.getData().size() == 1);
    }

    @Test
    public void aRepairWithoutDescriptionIsNotSent() {
        EquipmentActivity activity = open();
        home(activity).startFragment(RepairPage.newInstance(2));
        RepairPage repair = page(activity, RepairPage.class);
        tap(((EquipmentRepairPageBinding) repair.binding).commitButton);

        assertEquals(activity.getString(R.string.equipment_excrption_des), toast());
    }

    @Test
    public void downloadsRecordsOfflineUploadsAndSeesItUploaded() throws IOException {
        EquipmentActivity activity = open();
        DeviceOffline offline = openOfflinePackages(activity);
        RecyclerView packages = offline.binding.recycleView;
        tap(packages.getChildAt(0).findViewById(R.id.offline_item));
        waitFor(() -> db(() -> DataRepository.getInstance().mDatabase.mDeviceDao().queryOne("SB-0001")) != null
                && !db(() -> DataRepository.getInstance().mDatabase.mInspectionDao().queryInspectionList(11)).isEmpty());

        // Without the network the scan falls back to the downloaded device and items.
        int port = Integer.parseInt(server.baseUrl.replaceAll(".*:(\\d+)/.*", "$1"));
        server.stop();
        InspectionDetailPage detail = scan(activity, "SB-0001", 1);
        inspectWithPhoto(detail, "offline.jpg");
        waitFor(() -> activity.getString(R.string.equipment_offline_commit).equals(toast()));
        assertEquals(1, db(() -> DataRepository.getInstance().mDatabase.mOfflineDao().queryAllSync()).size());

        server = StubServer.startServer(port);
        signIn("admin");
        home(activity).startFragment(UploadHomePage.newInstance());
        UploadHomePage uploads = page(activity, UploadHomePage.class);
        OfflineUpload pending = (OfflineUpload) uploads.pagerAdapter.getFragment(0);
        waitFor(() -> pending.adapter.getData().size() == 1);
        tap(uploads.statusBarToolbar.rightContainer);
        waitFor(() -> String.format(activity.getString(R.string.equipment_upload_done), 1, 0)
                .equals(toast()));
        waitFor(() -> db(() -> DataRepository.getInstance().mDatabase.mOfflineDao().queryAllSync()).isEmpty());

        ((EquipmentUploadHomePageBinding) uploads.binding).viewPager.setCurrentItem(1);
        OfflineUploaded uploaded = (OfflineUploaded) uploads.pagerAdapter.getFragment(1);
        waitFor(() -> uploaded.adapter.getData().size() == 1);
        OfflineUploadEntity row = (OfflineUploadEntity) uploaded.adapter.getData().get(0);
        assertEquals("巡检", row.getTypeName());
        assertFalse(row.isIsNeedDeal());
    }

    @Test
    public void aPackageThatArrivesDamagedCanBeDownloadedAgain() {
        EquipmentActivity activity = open();
        DeviceOffline offline = openOfflinePackages(activity);
        RecyclerView packages = offline.binding.recycleView;
        SuperTextView button = packages.getChildAt(0).findViewById(R.id.offline_item);
        String download = activity.getString(R.string.equipment_offline_download_text);

        // the first download comes through damaged, the second whole
        byte[] served = server.store.file(offline.adapter.getData().get(0).getUrl()).bytes;
        byte[] whole = served.clone();
        Arrays.fill(served, (byte) 0);
        try {
            tap(button);
            waitFor(() -> !offline.zipFiles.isEmpty() && download.equals(button.d.getCenterTextView().getText().toString()));
        } finally {
            System.arraycopy(whole, 0, served, 0, whole.length);
        }

        tap(button);
        waitFor(() -> db(() -> DataRepository.getInstance().mDatabase.mDeviceDao().queryOne("SB-0001")) != null);
    }

    @Test
    public void checksTheInspectionHistory() throws IOException {
        EquipmentActivity activity = open();
        inspectWithPhoto(scan(activity, "SB-0002", 1), "history.jpg");
        waitFor(() -> "提交成功".equals(toast()));

        tapRow(home(activity).binding.recycleView, 2);
        DeviceCMPage plans = page(activity, DeviceCMPage.class);
        ((EquipmentDeviceCmPageBinding) plans.binding).viewPager.setCurrentItem(1);
        CMPlanHistorySubFragment history = (CMPlanHistorySubFragment) plans.pagerAdapter.getFragment(1);
        int[] row = {-1};
        waitFor(() -> {
            for (int i = 0; i < history.adapter.getData().size(); i++) {
                if (((CMPlanHistoryEntity) history.adapter.getData().get(i)).getDeviceName().startsWith("2号生活水泵")) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        tapRow(history.recyclerView, row[0]);
        CheckDetailPage detail = page(activity, CheckDetailPage.class);
        EquipmentCheckDetailPageBinding binding = (EquipmentCheckDetailPageBinding) detail.binding;
        waitFor(() -> detail.adapter.getData().size() == 2);
        assertEquals(activity.getString(R.string.equipment_check_item), binding.titleView.getText().toString());
        assertEquals(1, binding.imageListView.getChildCount());
    }

    @Test
    public void aScanWithoutADeviceCodeOpensNothing() {
        EquipmentActivity activity = open();
        EquipmentHome home = home(activity);
        Bundle result = new Bundle();
        result.putString("qrcode", "device|");
        home.onFragmentResult(10002, Activity.RESULT_OK, result);

        assertEquals("设备码不正确，请检查设备码！", toast());
        assertFalse(shown(activity, InspectionDetailPage.class));
    }

    @Test
    public void theRouteOpensTheNamedPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/equipment/EquipmentActivity").withString("fragment", "UploadHomePage").navigation(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        EquipmentActivity activity = Robolectric.buildActivity(EquipmentActivity.class, started).setup().get();

        assertTrue(shown(activity, UploadHomePage.class));
        assertFalse(shown(activity, EquipmentHome.class));
    }

    @Test
    public void theRepairPersonFinishesAReportedRepair() {
        EquipmentActivity activity = open();
        home(activity).startFragment(RepairPage.newInstance(3));
        RepairPage repair = page(activity, RepairPage.class);
        EquipmentRepairPageBinding form = (EquipmentRepairPageBinding) repair.binding;
        tap(form.rightText);
        tap(form.selectHandlerEdit);
        RepairPeoplePage people = page(activity, RepairPeoplePage.class);
        waitFor(() -> people.adapter.getData().size() > 0);
        tapRow(((EquipmentRepairPeoplePageBinding) people.binding).recycleView, 0);
        waitFor(() -> "李明".equals(form.selectHandlerEdit.getText().toString()));
        form.desEdit.setValue("水箱浮球阀失灵");
        ArrayList<String> urls = new ArrayList<>();
        urls.add(server.baseUrl + "static/file/1/valve.jpg");
        form.photoLayout.addMoreData(urls);
        tap(form.commitButton);
        waitFor(() -> "提交成功".equals(toast()));

        EquipmentHome home = home(activity);
        home.repairType = 1;
        home.openRepairList();
        DeviceRepairPage list = page(activity, DeviceRepairPage.class);
        tapRow(list.recyclerView, rowOf(list, "水箱浮球阀失灵"));
        DeviceRepairDetailsFragment details = page(activity, DeviceRepairDetailsFragment.class);
        waitFor(() -> "待维修".equals(details.binding.taskName.getText().toString()));
        tap(details.binding.auditButton);
        WorkflowFragment workflow = page(activity, WorkflowFragment.class);
        waitFor(() -> workflow.taskDefId != null);
        LinearLayout fields = ((EquipmentWorkflowBinding) workflow.binding).workflow.contentLayout;
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof WorkflowView
                    && ((WorkflowView) fields.getChildAt(i)).getFlowType() == FlowType.REMARK) {
                ((WorkflowView) fields.getChildAt(i)).setData("已更换浮球阀");
            }
        }
        tap(((EquipmentWorkflowBinding) workflow.binding).determineBtn);

        waitFor(() -> "已完成".equals(details.binding.taskName.getText().toString()));
        assertEquals(View.GONE, details.binding.auditButton.getVisibility());
    }

    @Test
    public void seesTheInspectionPlansAndTheirRuns() {
        EquipmentActivity activity = open();
        tapRow(home(activity).binding.recycleView, 2);
        DeviceCMPage plans = page(activity, DeviceCMPage.class);
        CMPlanSubFragment planList = (CMPlanSubFragment) plans.pagerAdapter.getFragment(0);
        waitFor(() -> planList.adapter.getData().size() == 5);
        CMPlanEntity first = (CMPlanEntity) planList.adapter.getData().get(0);
        assertEquals(1, first.getTotalNum());

        planList.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        planList.recyclerView.layout(0, 0, 1080, 1920);
        tap(planList.recyclerView.getChildAt(0).findViewById(R.id.expand));
        assertTrue(first.isExpand());
    }

    @Test
    public void theUpcomingListShowsTheDevicesDueToday() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentActivity.class)
                .putExtra("fragment", "UpcomingList").putExtra("type", "2").putExtra("title", "待保养");
        EquipmentActivity activity = Robolectric.buildActivity(EquipmentActivity.class, intent).setup().get();
        UpcomingList upcoming = page(activity, UpcomingList.class);
        waitFor(() -> upcoming.adapter.getData().size() > 0);
        assertEquals("待保养", ((UpcomingEntity) upcoming.adapter.getData().get(0)).getStatusName());
    }

    @Test
    public void theMainScreenOpensEquipment() {
        Store.User admin = server.store.userByLogin("admin");
        UserInfoEntity info = new UserInfoEntity();
        info.setName(admin.name);
        info.setRoleList(admin.roleNames());
        DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(info);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.findFragment(MainModuleFragment.class).tabs[0];
        waitFor(() -> home.cateAdapter != null && !home.cateAdapter.getData().isEmpty());
        HomeModuleListBean equipment = null;
        for (HomeModuleListBean cell : home.cateAdapter.getData()) {
            if ("设备管理".equals(cell.getName())) {
                equipment = cell;
            }
        }
        home.onModuleClick(equipment);
        Intent started = shadowOf(main).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        EquipmentActivity activity = Robolectric.buildActivity(EquipmentActivity.class, started).setup().get();

        assertEquals(9, home(activity).adapter.getData().size());
    }

    /** Opens the offline packages page from the home grid, its list loaded and laid out. */
    private DeviceOffline openOfflinePackages(EquipmentActivity activity) {
        tapRow(home(activity).binding.recycleView, 6);
        DeviceOffline offline = page(activity, DeviceOffline.class);
        waitFor(() -> offline.adapter.getData().size() > 0);
        RecyclerView packages = offline.binding.recycleView;
        packages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        packages.layout(0, 0, 1080, 1920);
        return offline;
    }
}
