/*
 * Shows the equipment module's home screen as a three-column grid of feature tiles and routes each
 * tap by tile id to a page, or to a camera-permission check and QR scan. The scan result returns
 * through onFragmentResult under request code 10002, and the device code is taken from the text
 * after the first "|". initView builds the adapter, and loadData then fills it from the view
 * model's homeItems, so initView must run first. Static helpers expose the fragment's disposables
 * and post a list of table ids to the offline-upload endpoint. The result of that post goes to
 * EquipmentOfflineCallback.
 */
package top.torrovio.equipment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Action;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import equipment.home.EquipmentDbCallback;
import equipment.home.EquipmentOfflineCallback;
import equipment.api.EquipmentApi;
import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import lib.support.ui.permission.dialog.PermissionDialogHelper;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.equipment.adapter.EquipmentDecoration;
import top.torrovio.equipment.adapter.EquipmentHomeAdapter;
import top.torrovio.equipment.databinding.EquipmentHomeBinding;
import top.torrovio.equipment.entity.HomeEntity;
import top.torrovio.equipment.subfragment.DeviceCMPage;
import top.torrovio.equipment.subfragment.DeviceOffline;
import top.torrovio.equipment.subfragment.DeviceRepairPage;
import top.torrovio.equipment.subfragment.InspectionDetailPage;
import top.torrovio.equipment.subfragment.LedgerFirstPage;
import top.torrovio.equipment.subfragment.UploadHomePage;
import top.torrovio.equipment.viewmodel.EquipmentHomeViewModel;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class EquipmentHome extends BaseSupportFragment<EquipmentHomeBinding, EquipmentHomeViewModel> {

    /**
     * Created only in initView, so it stays null until that method has run.
     */
    public EquipmentHomeAdapter adapter;
    /**
     * Passed to DeviceRepairPage by openRepairList; tiles 5 and 8 set it to 1 and 2 just before
     * the call.
     */
    public int repairType;
    /**
     * Both load flags are cleared in initView each time the view is built, before the
     * "updateTables" query is issued.
     */
    public boolean hasLoadedTables;
    public boolean hasLoadedHomes;

    public EquipmentHome() {
        repairType = 1;
    }

    /**
     * Static accessor for the base fragment's compositeDisposable, so code outside this class can
     * add subscriptions that share this fragment's disposables.
     */
    public static CompositeDisposable getDisposables(EquipmentHome home) {
        return home.compositeDisposable;
    }

    // Posts the given table ids as JSON and hands the result to the offline callback.
    public static void requestUpdateTables(EquipmentHome home, String ids, List list) {
        // The body is a single-key JSON object, for example ids "3,7" becomes {"ids":"3,7"}.
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", ids);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Observable<ResponseBean<List<UpdateTable>>> observable = home.requestHelper.createApi(EquipmentApi.class)
                .uploadOffline(requestBody);
        // The callback receives this fragment, the same id string and the caller's list along with
        // the response.
        EquipmentOfflineCallback callback = new EquipmentOfflineCallback(home, ids, list);
        home.requestHelper.requestWithCallback(observable, callback, false);
    }

    public static EquipmentHome newInstance() {
        // The arguments bundle is empty; it is set so that getArguments is non-null.
        Bundle args = new Bundle();
        EquipmentHome fragment = new EquipmentHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.equipment_home;
    }

    @Override
    public EquipmentHomeViewModel createViewModel() {
        return new ViewModelProvider(this).get(EquipmentHomeViewModel.class);
    }


    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.equipment_app_name);
    }

    @Override
    public void loadData() {
        // Replaces the grid's data with whatever homeItems holds at this moment.
        adapter.setNewData(this.viewModel.homeItems.getValue());
    }

    @Override
    public void initView() {
        adapter = new EquipmentHomeAdapter(new ArrayList<>());
        // The span count of 3 here must match the 3 given to EquipmentDecoration, which uses it to
        // find the last column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        binding.recycleView.setLayoutManager(gridLayoutManager);
        binding.recycleView.addItemDecoration(new EquipmentDecoration(AppUtils.dpToPx(10), 3));
        binding.recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onHomeItemClick);
        this.hasLoadedTables = false;
        this.hasLoadedHomes = false;
        // Reads the "updateTables" data through the repository and hands the result to
        // EquipmentDbCallback, which is given this fragment.
        DataRepository.getInstance().getObservable("updateTables", null, new EquipmentDbCallback(this));
    }

    public final void openRepairList() {
        // The page is opened with the current repairType, so callers set repairType first.
        this.s(DeviceRepairPage.newInstance(repairType, 0, "全部小区", -1, false, "", ""));
    }

    public void onHomeItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that isFastClick reports as too quick are ignored.
        if (!NoDoubleClickListener.isFastClick()) {
            HomeEntity homeEntity = (HomeEntity) adapter.getItem(position);
            if (homeEntity.getId() == 0 || homeEntity.getId() == 1) {
                // Tile 0 stores 1 and tile 1 stores 2 in badgeCount; onFragmentResult later passes
                // this value to InspectionDetailPage.
                int actionNumber = homeEntity.getId() == 0 ? 1 : 2;
                this.viewModel.badgeCount.setValue(actionNumber);
                String[] permissions = {Manifest.permission.CAMERA};
                PermissionRequest request = AndPermission.with(_mActivity).runtime().permission(permissions);
                // On grant, opens the QR scanner route with code_type 2 and request code 10002,
                // which onFragmentResult matches.
                Action grantedAction = (Action<List>) granted -> ARouter.getInstance().build("/qr/CustomActivity")
                        .withInt("code_type", 2)
                        .greenChannel()
                        .navigation(_mActivity, 10002);
                request.onGranted(grantedAction);
                request.onDenied(denied -> PermissionDialogHelper.showDeniedDialog(denied, _mActivity));
                request.start();
            } else if (homeEntity.getId() == 2 || homeEntity.getId() == 3) {
                // Tile 2 opens DeviceCMPage with 1 and tile 3 with 2.
                this.s(DeviceCMPage.newInstance(homeEntity.getId() != 2 ? 2 : 1));
            } else if (homeEntity.getId() == 4) {
                this.s(LedgerFirstPage.newInstance());
            } else if (homeEntity.getId() == 5) {
                this.repairType = 1;
                this.openRepairList();
            } else if (homeEntity.getId() == 6) {
                this.s(DeviceOffline.newInstance());
            } else if (homeEntity.getId() == 7) {
                this.s(UploadHomePage.newInstance());
            } else if (homeEntity.getId() == 8) {
                this.repairType = 2;
                this.openRepairList();
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        // Only the scanner's request code with a non-null bundle is handled; other results end at
        // the super call.
        if (requestCode == 10002 && bundle != null) {
            String qrCode = bundle.getString("qrcode");
            // A code that is empty or has no "|" gets the same error toast as a malformed one.
            if (!TextUtils.isEmpty(qrCode) && qrCode.contains("|")) {
                String[] codeStrings = qrCode.split("\\|");
                // split drops trailing empty parts, so "A|" yields one element and fails here,
                // while "A|B|C" passes and uses "B".
                if (codeStrings.length < 2 || TextUtils.isEmpty(codeStrings[1])) {
                    ToastUtils.showToast("设备码不正确，请检查设备码！");
                } else {
                    this.s(InspectionDetailPage.newInstance(qrCode.split("\\|")[1], viewModel.badgeCount.getValue()));
                }
            } else {
                ToastUtils.showToast("设备码不正确，请检查设备码！");
            }
        }
    }

    // binding variable id
    @Override
    public int getVariableId() {
        return 25;
    }

}
