package top.torrovio.feature.process.subfragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureAuditUserListPageBinding;
import top.torrovio.feature.process.viewmodel.AuditUserListPageViewModel;

/**
 * Lists the auditors (or roles) the caller passes under "entity" and hands the tapped one back with
 * result code 1213, together with the caller's "type".
 */
public class AuditUserListPage extends BaseSupportFragment {

    public AuditUserAdapter adapter;

    /**
     * All caller extras are copied, so "entity" and "type" in initView come straight from the
     * caller's intent.
     */
    public static AuditUserListPage newInstance(Bundle bundle) {
        Bundle args = new Bundle();
        args.putAll(bundle);
        AuditUserListPage fragment = new AuditUserListPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feature_audit_user_list_page;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(AuditUserListPageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.feature_audit_user);
    }

    @Override
    public void initView() {
        List audits = (List) AppUtils.getSerializableArg(getArguments(), "entity");
        String type = AppUtils.getStringArg(getArguments(), "type");
        // A missing "entity" yields an empty list, so the page shows no rows.
        adapter = new AuditUserAdapter(audits == null ? new ArrayList<>() : audits);
        ((FeatureAuditUserListPageBinding) binding).recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Quick repeat taps are ignored, so the result is set and the activity finished only
            // once.
            if (!NoDoubleClickListener.isFastClick()) {
                Bundle bundle = new Bundle();
                // Each item must be Serializable, or this cast throws ClassCastException.
                bundle.putSerializable("entity", (Serializable) adapter.getItem(position));
                bundle.putString("type", type);
                // Callers tell this answer from the area page's 1214 by its code, and "type" is
                // echoed back unchanged.
                _mActivity.setResult(1213, new Intent().putExtras(bundle));
                _mActivity.finish();
            }
        });
    }

    /**
     * One text row per auditor or role, showing its name.
     */
    public static class AuditUserAdapter extends BaseQuickAdapter {

        public AuditUserAdapter(@Nullable List data) {
            super(R.layout.foundation_one_text_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // Rows assume AuditListBean items; any other type throws ClassCastException here.
            helper.setText(R.id.item_title, ((ProcessEntity.TaskOutListBean.AuditListBean) item).getName());
        }
    }
}
