/*
 * Shows a list of AuditListBean choices passed in the "entity" argument and returns the choice to
 * the opener under code 12110, echoing the "type" argument. The type sets both the title and the
 * mode. With "statusType", rows toggle and a confirm button returns every selected row; with any
 * other type, tapping a row returns it at once. initView builds the state view and the adapter,
 * and loadData fills them.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.common.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.databinding.HousekeepingPeopleListPageBinding;
import top.torrovio.housekeeping.viewmodel.KeepingPeopleListPageViewModel;

public class KeepingPeopleListPage extends BaseSupportFragment {

    public PeopleAdapter peopleAdapter;
    /**
     * Read from the arguments in initView; loadData shows either this list or the empty state.
     */
    public List<ProcessEntity.TaskOutListBean.AuditListBean> people;
    /**
     * Assigned only in getToolbarTitle, so isSelectMode returns false until that method has run.
     */
    public String type;
    public EvaluationView stateView;

    /**
     * Copies the caller's bundle, so later changes to that bundle do not reach this page's
     * arguments.
     */
    public static KeepingPeopleListPage newInstance(Bundle bundle) {
        final Bundle bundle2 = new Bundle();
        bundle2.putAll(bundle);
        final KeepingPeopleListPage keepingPeopleListPage = new KeepingPeopleListPage();
        keepingPeopleListPage.setArguments(bundle2);
        return keepingPeopleListPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.housekeeping_people_list_page;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(KeepingPeopleListPageViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 46;
    }

    @Override
    public String getToolbarTitle() {

        type = AppUtils.getStringArg(getArguments(), "type");
        if ("auditUserId".equals(type)) {
            return AppUtils.getStringById(R.string.foundation_select_handler);
        }
        if ("cancelReason".equals(type)) {
            return AppUtils.getStringById(R.string.foundation_select_cancel_reason);
        }
        if ("serviceType".equals(type)) {
            return AppUtils.getStringById(R.string.housekeeping_service_type);
        }
        if ("statusType".equals(type)) {
            return AppUtils.getStringById(R.string.housekeeping_order_status);
        }
        // Any type not matched above gets the generic please-select title.
        return AppUtils.getStringById(R.string.foundation_please_select);
    }

    @Override
    public void loadData() {

        // A null or empty list shows the empty state with the no-handler text. Otherwise the list
        // is shown and every selected flag is cleared, so select mode starts with nothing picked
        // each time loadData runs.
        if (AppUtils.isCollectionEmpty(people)) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
            peopleAdapter.setNewData(people);
            for (ProcessEntity.TaskOutListBean.AuditListBean audit : people) {
                audit.setSelected(false);
            }
        }
    }

    @Override
    public void initView() {
        final EvaluationView.ListConfigBuilder listConfigBuilder = new EvaluationView.ListConfigBuilder(((HousekeepingPeopleListPageBinding) binding).peopleList);
        listConfigBuilder.emptyText = AppUtils.getStringById(R.string.foundation_no_handler);
        listConfigBuilder.errorButtonVisible = false;
        stateView = listConfigBuilder.build();
        stateView.showLoading();
        people = (List<ProcessEntity.TaskOutListBean.AuditListBean>) getArguments().getSerializable("entity");
        peopleAdapter = new PeopleAdapter(new ArrayList<>());
        ((HousekeepingPeopleListPageBinding) binding).peopleList.setAdapter(peopleAdapter);
        ((HousekeepingPeopleListPageBinding) binding).peopleList.setHasFixedSize(true);
        peopleAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (isSelectMode()) {
                final ProcessEntity.TaskOutListBean.AuditListBean listBean = (ProcessEntity.TaskOutListBean.AuditListBean) peopleAdapter.getData().get(position);
                // Flips the flag on the shared bean, then notifyItemChanged redraws that row's
                // selector icon.
                listBean.setSelected(!listBean.isSelected());
                peopleAdapter.notifyItemChanged(position);
            } else {
                Bundle bundle = new Bundle();
                // In single mode the tapped bean and the type are returned right away, then
                // activity.a() is called.
                bundle.putSerializable("entity", (Serializable) peopleAdapter.getData().get(position));
                bundle.putString("type", type);
                setFragmentResult(12110, bundle);
                activity.a();
            }
        });
        ((HousekeepingPeopleListPageBinding) binding).determineBtn.setVisibility(isSelectMode() ? View.VISIBLE : View.GONE);
        ((HousekeepingPeopleListPageBinding) binding).determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Collects the selected rows in list order; if none are selected, a toast is shown
                // and nothing is returned.
                ArrayList<ProcessEntity.TaskOutListBean.AuditListBean> selectedList = new ArrayList<>();
                for (Object item : peopleAdapter.getData()) {
                    ProcessEntity.TaskOutListBean.AuditListBean bean = (ProcessEntity.TaskOutListBean.AuditListBean) item;
                    if (bean.isSelected()) {
                        selectedList.add(bean);
                    }
                }
                if (AppUtils.isCollectionEmpty(selectedList)) {
                    ToastUtils.showToast(getString(R.string.housekeeping_no_selected));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", selectedList);
                bundle.putString("type", type);
                setFragmentResult(12110, bundle);
                activity.a();
            }
        });
    }

    private boolean isSelectMode() {
        return "statusType".equals(type);
    }

    /**
     * A raw BaseQuickAdapter, so convert casts each item to AuditListBean. The selector icon is
     * shown only in select mode, where it reflects isSelected.
     */
    public class PeopleAdapter extends BaseQuickAdapter {

        public PeopleAdapter(@Nullable List<ProcessEntity.TaskOutListBean.AuditListBean> data) {
            super(R.layout.foundation_item_title_divider, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            ProcessEntity.TaskOutListBean.AuditListBean bean = (ProcessEntity.TaskOutListBean.AuditListBean) item;
            helper.setText(R.id.title, bean.getName());
            helper.setVisible(R.id.selector, isSelectMode());
            if (isSelectMode()) {
                helper.setImageResource(R.id.selector, bean.isSelected() ? R.drawable.foundation_selected : R.drawable.foundation_unselected);
            }
        }
    }
}
