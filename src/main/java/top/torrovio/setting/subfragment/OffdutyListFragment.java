/*
 * Shows one user's off-duty records as a paged, refreshable list, using the user id and name
 * passed in the arguments. The toolbar title names the user, and its right button opens
 * OffdutySettingFragment for a result; a result of 1 for request 1 reloads the list. Tapping a
 * record that offers cancelling opens a confirm dialog handled by OffdutyCancelAction. The list
 * also reloads each time the page becomes visible while loaded is true.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f.e.a.a.a;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.RequestBody;

import app.ui.status.EvaluationView;
import app.dialog.MessageDialog;
import setting.callback.OffdutyCancelAction;
import setting.offduty.api.OffdutyApi;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.setting.R;
import top.torrovio.setting.adapter.OffdutyListAdapter;
import top.torrovio.setting.databinding.SettingOffdutyListBinding;
import top.torrovio.setting.entity.OffdutyHistoryEntity;
import top.torrovio.setting.viewmodel.OffdutyListViewModel;

public class OffdutyListFragment extends SmartRefreshCommonFragment<SettingOffdutyListBinding, OffdutyListViewModel, OffdutyHistoryEntity, BaseQuickAdapter> {

    /**
     * Static pass-through to the given fragment's getService, returning the service of the
     * requested class.
     */
    public static <T> T getRequestService(OffdutyListFragment fragment, Class<T> service) {
        return fragment.getService(service);
    }

    /**
     * Filled from the arguments in initView; until then userId is 0 and userName is null.
     * createRequest sends whatever userId holds at that moment.
     */
    public int userId;
    public String userName;

    /**
     * Stores the name under the key name and the id under the key id, the same keys initView reads
     * back.
     */
    public static OffdutyListFragment newInstance(int userId, String userName) {

        Bundle args = new Bundle();

        args.putString("name", userName);
        args.putInt("id", userId);
        OffdutyListFragment fragment = new OffdutyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getVariableId() {
        return 59;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_offduty_list;
    }

    @Override
    public OffdutyListViewModel createViewModel() {
        return new ViewModelProvider(this).get(OffdutyListViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.setting_name);
    }

    @Override
    public void initData() {
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();
        // When there are no arguments the fields keep their defaults; a missing key gives 0 for
        // the id and an empty name.
        if (getArguments() != null) {
            userId = getArguments().getInt("id", 0);
            userName = getArguments().getString("name", "");
        }

        // The toolbar title is the setting_offduty_tip format string filled in with userName.
        statusBarToolbar.setTitle(String.format(getString(R.string.setting_offduty_tip), userName));
        statusBarToolbar.showRightImage(R.drawable.foundation_add_bigger_white, new FixStatusBarToolbar.ToolbarClickListener() {
            @Override
            public void onBackClick() {
                _mActivity.a();
            }

            @Override
            public void onRightClick() {
                // Opens the setting page for this userId with request code 1, which
                // onFragmentResult checks.
                startForResult(OffdutySettingFragment.newInstance(userId), 1);
            }
        });

        ((OffdutyListAdapter) adapter).setOnItemClickListener(this::onOffdutyItemClick);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new OffdutyListAdapter(new LinkedList<>());
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<OffdutyHistoryEntity>>> createRequest() {

        HashMap<String, Object> params = new HashMap<>();
        // The body carries the current pageIndex under the key page, while the user id goes as a
        // separate argument of getOffdutyRecords.
        RequestBody body = a.C(params, a.B(pageIndex, params, "page", "application/json; charset=utf-8"));
        return requestHelper.createApi(OffdutyApi.class).getOffdutyRecords(userId, body);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        return new EvaluationView.ListConfigBuilder(binding.refreshLayout);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (loaded) {
            onRetry();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 reloads the list; other results are left to the
        // superclass.
        if (requestCode == 1 && resultCode == 1) {
            onRetry();
        }
    }

    /**
     * Reads the record from this fragment's adapter data at position. Records whose
     * isShowCancelBtn is false ignore the tap.
     */
    public void onOffdutyItemClick(BaseQuickAdapter adapter, View view, int position) {
        OffdutyHistoryEntity entity = (OffdutyHistoryEntity) ((OffdutyListAdapter) this.adapter).getData().get(position);
        if (entity.isShowCancelBtn()) {
            MessageDialog messageDialog = new MessageDialog(context);
            messageDialog.contentView.setText("提示");
            messageDialog.setLeftText("取消");
            messageDialog.setRightText(getString(R.string.setting_cancel_offduty));
            // The confirm action receives this fragment and the tapped record, which ties the
            // dialog's confirm to that record.
            messageDialog.listener = new OffdutyCancelAction(OffdutyListFragment.this, entity);
            messageDialog.show();
        }
    }
}
