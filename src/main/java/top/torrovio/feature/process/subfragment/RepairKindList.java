/*
 * Shows a list of repair kinds passed in by the caller and returns the tapped one to the host
 * activity. initView reads the "entity" list and the "type" string from the arguments and creates
 * an empty adapter. loadData then fills that adapter with the list. On a tap, the chosen kind and
 * the type go back with result code 1215 and the host finishes.
 */
package top.torrovio.feature.process.subfragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureRepairKindListBinding;
import top.torrovio.feature.process.adapter.RepairKindAdapter;
import top.torrovio.feature.process.viewmodel.RepairKindListViewModel;

public class RepairKindList extends BaseSupportFragment {
    public String type;

    public List<ProcessEntity.RepairKindListBean> kindList;
    public RepairKindAdapter adapter;

    /**
     * Copies the caller's bundle, so every key it contains becomes an argument; "entity" and
     * "type" must be among them.
     */
    public static RepairKindList newInstance(Bundle bundle) {
        Bundle args = new Bundle();
        args.putAll(bundle);
        RepairKindList fragment = new RepairKindList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feature_repair_kind_list;
    }

    @Override
    public int getVariableId() {
        return 78;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(RepairKindListViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.foundation_select_repair_type);
    }

    @Override
    public void loadData() {
        // adapter is created only in initView, so this must run after initView.
        adapter.setNewData(kindList);
    }

    @Override
    public void initView() {
        // "entity" must hold a serialized list of repair kinds; the raw cast is not checked until
        // items are used.
        this.kindList = (List) AppUtils.getSerializableArg(getArguments(), "entity");
        this.type = getArguments().getString("type");
        this.adapter = new RepairKindAdapter(new ArrayList<>());
        ((FeatureRepairKindListBinding) this.binding).recyclerView.setAdapter(adapter);
        ((FeatureRepairKindListBinding) this.binding).recyclerView.setHasFixedSize(true);
        this.adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // The fast-click guard stops a double tap from setting the result twice and finishing
            // twice.
            if (!NoDoubleClickListener.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", (Serializable) this.adapter.getItem(position));
                bundle.putSerializable("type", this.type);
                // The tapped item goes back under "entity" and the received type is echoed back
                // under "type", so the caller can tell which selection this is.
                _mActivity.setResult(1215, new Intent().putExtras(bundle));
                _mActivity.finish();
            }
        });
    }
}
