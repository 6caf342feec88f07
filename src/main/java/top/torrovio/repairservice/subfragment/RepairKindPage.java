/*
 * Lists the main repair categories passed in under "entity" and returns the one tapped. initView
 * stores the list in the view model and attaches an empty adapter. initData then copies a
 * non-empty list from the view model into the adapter. A tap puts that category into a bundle
 * under "entity", sets it as the fragment result with code 6, and calls the host activity's a().
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceKindPageBinding;
import top.torrovio.repairservice.entity.InitEntity;
import top.torrovio.repairservice.viewmodel.RepairKindPageViewModel;

/**
 * 报修大类
 *
 */
public class RepairKindPage extends BaseSupportFragment {
    /**
     * Inner adapter bound to the recycler view. initView creates it empty and initData fills it.
     */
    public KindAdapter kindAdapter;

    public RepairKindPage() {
    }

    /**
     * Copies the caller's mappings into a new Bundle that becomes this fragment's arguments.
     */
    public static RepairKindPage newInstance(Bundle bundle) {
        Bundle b = new Bundle();
        b.putAll(bundle);
        RepairKindPage kindPage = new RepairKindPage();
        kindPage.setArguments(b);
        return kindPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_kind_page;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(RepairKindPageViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 73;
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.repairservice_repair_type);
    }

    @Override
    public void initData() {
        // A null or empty list leaves the adapter showing its initial empty list.
        if (((RepairKindPageViewModel) viewModel).repairKinds.getValue() != null && ((RepairKindPageViewModel) viewModel).repairKinds.getValue().size() > 0) {
            kindAdapter.setNewData(((RepairKindPageViewModel) viewModel).repairKinds.getValue());
        }
    }

    @Override
    public void initView() {
        // Missing arguments yield an empty list. Otherwise the unchecked cast expects a List of
        // RepairKindListBean under "entity".
        List<InitEntity.RepairKindListBean> repairKindList = getArguments() == null ? new ArrayList<>() : (List<InitEntity.RepairKindListBean>) getArguments().getSerializable("entity");
        ((RepairKindPageViewModel) viewModel).repairKinds.setValue(repairKindList);
        // Starts from an immutable empty list, which setNewData in initData replaces with the real
        // data.
        kindAdapter = new KindAdapter(Collections.emptyList());
        ((RepairserviceKindPageBinding) binding).recyclerView.setAdapter(kindAdapter);

        kindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list set in
                // initData.
                InitEntity.RepairKindListBean bean = (InitEntity.RepairKindListBean) kindAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", bean);
                setFragmentResult(6, bundle);
                _mActivity.a();
            }
        });
    }

    /**
     * Raw BaseQuickAdapter, so convert receives Object and casts each item. Each row uses the
     * one-text layout with the category name in item_title.
     */
    public class KindAdapter extends BaseQuickAdapter {
        public KindAdapter(@Nullable List<InitEntity.RepairKindListBean> data) {
            super(R.layout.foundation_one_text_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            InitEntity.RepairKindListBean bean = (InitEntity.RepairKindListBean) item;
            helper.setText(R.id.item_title, bean.getName());
        }
    }
}
