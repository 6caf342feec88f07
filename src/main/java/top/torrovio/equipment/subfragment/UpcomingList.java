/*
 * Shows one page of pending inspection plans for the list id passed in, hiding any plan that
 * already has a stored offline record with the same device id and type whose handling time lies
 * inside the plan's start-to-end range. initData calls onRetry to load, createRequest filters
 * successful responses inside the request chain, and handleResponse filters the rows already shown
 * against the "offlineInspection" records when the code is not 200. Tapping a row stores its type
 * in the view model and opens a QR scanner once camera permission is granted. onFragmentResult
 * then turns the scanned code into an inspection detail page for that device and type.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lib.support.ui.permission.dialog.PermissionDialogHelper;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Action;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.common.util.AppUtils;
import equipment.api.EquipmentApi;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.OnStateViewClickListener;
import app.ui.status.EvaluationView;

import framework.extension.helper.BundleHelper.BundleUtils;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.UpcomingAdapter;
import top.torrovio.equipment.databinding.EquipmentUpcomingListBinding;
import top.torrovio.equipment.entity.UpcomingEntity;
import top.torrovio.equipment.viewmodel.UpcomingListViewModel;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 巡检装备 首页-待办任务-数据显示 UpcomingList
 */
public class UpcomingList extends SmartRefreshCommonFragment {
  public String listId;

  /**
   * The id ends up in listId in initView and is sent with every request; the title is returned by
   * getToolbarTitle.
   */
  public static UpcomingList newInstance(String id, String title) {
    Bundle bundle = new Bundle();
    bundle.putString("id", id);
    bundle.putString("title", title);
    UpcomingList instance = new UpcomingList();
    instance.setArguments(bundle);
    return instance;
  }

  @Override
  public int getLayoutId() {
    return R.layout.equipment_upcoming_list;
  }

  @Override
  public int getVariableId() {
    return 108;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(UpcomingListViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringArg(getArguments(), "title");
  }

  @Override
  public void initData() {
    onRetry();
  }

  @Override
  public void initView() {
    super.initView();
    // createRequest puts listId in the request path, so it has to be read from the arguments
    // before the first load.
    listId = AppUtils.getStringArg(getArguments(), "id");
    ((UpcomingAdapter) adapter).setOnItemClickListener(this::onUpcomingItemClick);
  }

  @Override
  public Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> createRequest() {
    HashMap<String, Object> params = new HashMap<>();
    // pageIndex is kept by the base refresh fragment; the page size is fixed at 200 rows.
    params.put("page", pageIndex);
    params.put("size", 200);
    RequestBody requestBody =
        BundleUtils.createRequestBody(params, MediaType.parse("application/json; charset=utf-8"));
    Observable upcomingPlans =
        requestHelper.createApi(EquipmentApi.class).getUpcomingPlans(listId, requestBody);
    // The offline-record source is created once per request and read synchronously inside the
    // flatMap below.
    Observable observable = DataRepository.getInstance().getObservable();
    // Each response list is copied and matching plans are removed from the copy. For example, a
    // plan for device 5, type 1, is dropped by an offline record for device 5, type 1 whose
    // dealTime falls between the plan's start and end dates, and kept if the record's type is 2 or
    // its dealTime is outside that range.
    return upcomingPlans.flatMap((Function<ResponseBean, ObservableSource>) baseRefreshBeanResponseBean -> {
      try {
        List<UpcomingEntity> list = ((BaseRefreshBean) baseRefreshBeanResponseBean.getData()).getList();
        ArrayList<UpcomingEntity> needRemoving = new ArrayList<>(list);
        // blockingFirst holds up the thread running this flatMap until the first list of offline
        // records arrives.
        List<OfflineTable> tables = (List<OfflineTable>) observable.blockingFirst();
        // With no offline records, setList is skipped and the response goes on unchanged.
        if (tables.size() > 0) {
          for (UpcomingEntity datum : list) {
            for (OfflineTable table : tables) {
              if (datum.getDeviceId() == table.getDeviceId()) {
                if (datum.getType() == table.getType()) {
                  //需要过滤
                  if (DateUtils.isInRange(datum.getStartDate(), datum.getEndDate(), table.getDealTime())) {
                    // Removing from the copy rather than from list keeps the outer for-each loop
                    // valid. A plan matched by several records is removed at the first match, and
                    // the later remove calls find nothing.
                    needRemoving.remove(datum);
                  }
                }
              }
            }
          }
          ((BaseRefreshBean) baseRefreshBeanResponseBean.getData()).setList(needRemoving);
        }
      } catch (Exception ignored) {
      }
      // If anything above throws, setList has not run yet, so the original unfiltered response is
      // emitted.
      return Observable.just(baseRefreshBeanResponseBean);
    });
  }

  @Override
  public RecyclerView createRecyclerView() {
    return ((EquipmentUpcomingListBinding) binding).recycleView;
  }

  @Override
  public SmartRefreshLayout createRefreshLayout() {
    return ((EquipmentUpcomingListBinding) binding).smartLayout;
  }

  @Override
  public EvaluationView.ListConfigBuilder createStateViewBuilder() {
    EvaluationView.ListConfigBuilder builder =
        new EvaluationView.ListConfigBuilder(((EquipmentUpcomingListBinding) binding).smartLayout);
    // The loading state is not shown. The error view reloads through onRetry, and the empty view
    // does nothing.
    builder.showLoadingState = false;
    builder.listener = new OnStateViewClickListener() {
      @Override
      public void onErrorClick(View view) {
        onRetry();
      }

      @Override
      public void onEmptyClick(View view) {

      }
    };
    return builder;
  }

  @Override
  public BaseQuickAdapter createAdapter() {
    return new UpcomingAdapter(Collections.emptyList());
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    loaded = false;
  }

  @Override
  public void handleResponse(boolean isRefresh, boolean isLoadMore, int pagerSize,
                             boolean isContentLoading, ResponseBean response, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    // The base class handles the response first. A 200 code stops here because createRequest has
    // already filtered that data.
    super.handleResponse(isRefresh, isLoadMore, pagerSize, isContentLoading, response, refreshLayout);
    if (response.getCode() == 200) {
      return;
    }
    //当code不等于200时，去本地获取缓存，加载本地过滤
    List<UpcomingEntity> data = ((UpcomingAdapter) adapter).getData();
    // Only rows already in the adapter are filtered again, this time against the
    // "offlineInspection" records delivered through the callback.
    if (data.size() > 0) {
      DataRepository.getInstance().getObservable("offlineInspection", null, new DataRepository.Callback() {
        @Override
        public void onNext(Object result) {
          List<OfflineTable> tempInspections = (List<OfflineTable>) result;
          ArrayList<UpcomingEntity> needRemoving = new ArrayList<>(data);
          // With no stored records, neither the adapter nor the state view is touched.
          if (tempInspections.size() > 0) {
            for (UpcomingEntity datum : data) {
              for (OfflineTable table : tempInspections) {
                if (datum.getDeviceId() == table.getDeviceId()) {
                  if (datum.getType() == table.getType()) {
                    //需要过滤
                    if (DateUtils.isInRange(datum.getStartDate(), datum.getEndDate(), table.getDealTime())) {
                      needRemoving.remove(datum);
                      // The break stops checking records for this plan once it has been removed.
                      break;
                    }
                  }
                }
              }
            }
            // If every row was filtered out, the empty view is shown; otherwise the remaining rows
            // replace the adapter data.
            if (needRemoving.size() == 0) {
              stateView.showEmpty();
            } else {
              stateView.showContent();
              ((UpcomingAdapter) adapter).setNewData(needRemoving);
            }
          }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
          // The subscription joins compositeDisposable, which this fragment shares with its base
          // class.
          compositeDisposable.add(disposable);
        }

        @Override
        public void onError(Throwable e) {

        }
      });
    }
  }


  /**
   * 待办任务列表的每个item点击事件
   * <p>
   * 先选种办任务的tab，然后处理任务，所以当前页需要记录选中的tab
   * <p>
   * 派发扫码事件，跳转到巡检详情页
   *
   * @param adapter  BaseQuickAdapter<UpcomingEntity, BaseViewHolder>
   * @param view     View
   * @param position int
   */
  public void onUpcomingItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Repeated taps within the fast-click window are dropped.
    if (NoDoubleClickListener.isFastClick()) {
      return;
    }
    UpcomingEntity entity = (UpcomingEntity) ((UpcomingAdapter) this.adapter).getItem(position);
    //逾期的不能进行任何操作，查看不弹详情
    if (entity.isOverdue()) {
      return;
    }
    ((UpcomingListViewModel) viewModel).upcomingTab.setValue(((UpcomingEntity) entity).getType());

    //打开扫码界面，扫描需要
    String[] cameraPermission = {"android.permission.CAMERA"};
    // The plan type stored in upcomingTab just above is read back in onFragmentResult, so it must
    // be set before the scanner is opened.
    PermissionRequest permissionRequest = AndPermission.with(activity).runtime().permission(cameraPermission);
    // On grant, the scanner route opens with code_type 2 and request code 10002, the same code
    // that onFragmentResult checks.
    Action grantedAction = (Action<List>) permissions -> com.alibaba.android.arouter.launcher.ARouter.getInstance()
        .build("/qr/CustomActivity")
        .withInt("code_type", 2)
        .greenChannel()
        .navigation(activity, 10002);
    permissionRequest.onGranted(grantedAction);
    // On denial, only the denied-permission dialog appears and no scan starts.
    permissionRequest.onDenied(permissions -> PermissionDialogHelper.showDeniedDialog(permissions, activity));
    permissionRequest.start();
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Only results for request 10002 are handled, and a null bundle is ignored.
    if (requestCode == 10002) {
      if (data != null) {
        String code = data.getString("qrcode");
        // The code needs a '|' followed by a non-empty second segment. "ABC|D17" gives D17. "ABC|"
        // splits to just ["ABC"] because trailing empty strings are dropped, so the length is 1
        // and the error toast shows.
        if (!TextUtils.isEmpty(code) && code.contains("|")) {
          String[] temp = code.split("\\|");
          if (temp.length < 2 || TextUtils.isEmpty(temp[1])) {
            ToastUtils.showToast("设备码不正确，请检查设备码！");
            return;
          }
          // Only the second segment is used, so "A|B|C" yields B.
          String deviceCode = code.split("\\|")[1];
          // The detail page receives the scanned device code together with the plan type stored
          // when the row was tapped.
          InspectionDetailPage detailPage = InspectionDetailPage.newInstance(deviceCode,
              ((UpcomingListViewModel) viewModel).upcomingTab.getValue());
          s(detailPage);
        } else {
          ToastUtils.showToast("设备码不正确，请检查设备码！");
        }
      }
    }
  }
}
