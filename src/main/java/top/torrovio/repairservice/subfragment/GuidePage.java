/*
 * Lists guide entries from the view model in a recycler view decorated with a 6 dp item
 * decoration. initView creates the adapter with an empty list and attaches it, and initData then
 * loads the view model's guideItems value into it. Item taps are registered but have no effect.
 */
package top.torrovio.repairservice.subfragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import app.common.util.AppUtils;

import top.torrovio.base.adapter.MyItemDecoration;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.adapter.GuideAdapter;
import top.torrovio.repairservice.databinding.RepairserviceGuidePageBinding;
import top.torrovio.repairservice.viewmodel.GuidePageViewModel;

public class GuidePage extends BaseSupportFragment {
    /**
     * Stays null until initView creates it, so initData depends on initView having run first.
     */
    public GuideAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_guide_page;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(GuidePageViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 28;
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.repairservice_app_name);
    }

    @Override
    public void initData() {
        // Takes whatever guideItems holds at this moment. Later changes to that live data are not
        // observed here.
        adapter.setNewData(((GuidePageViewModel) viewModel).guideItems.getValue());
    }

    @Override
    public void initView() {
        adapter = new GuideAdapter(new ArrayList<>());
        ((RepairserviceGuidePageBinding) binding).recyclerView.setHasFixedSize(true);
        ((RepairserviceGuidePageBinding) binding).recyclerView.setAdapter(adapter);
        ((RepairserviceGuidePageBinding) binding).recyclerView.addItemDecoration(new MyItemDecoration(AppUtils.dpToPx(6)));
        // The listener body is empty, so tapping an item does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }
}
