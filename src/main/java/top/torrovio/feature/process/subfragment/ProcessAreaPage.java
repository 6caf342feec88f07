package top.torrovio.feature.process.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import o.a.a.tree.TreeNodeView;
import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import community.tree.LevelTreeProvider;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureProcessAreaPageBinding;
import top.torrovio.feature.process.viewmodel.ProcessAreaPageViewModel;

/**
 * Shows the type tree the caller passes under "entity" and hands the selected node back with
 * result code 1214, together with the caller's "type".
 */
public class ProcessAreaPage extends BaseSupportFragment {

    public TreeNodeView treeView;

    public TreeNode root;

    public static ProcessAreaPage newInstance(Bundle bundle) {
        Bundle args = new Bundle();
        args.putAll(bundle);
        ProcessAreaPage fragment = new ProcessAreaPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feature_process_area_page;
    }

    @Override
    public int getVariableId() {
        return 69;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessAreaPageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.feature_select_type);
    }

    @Override
    public void initView() {
        // The cast is unchecked; only a non-empty list builds nodes, so otherwise the tree shows
        // just the root.
        List<ProcessEntity.RepairTypeTreeBean> types = (List<ProcessEntity.RepairTypeTreeBean>) AppUtils.getSerializableArg(getArguments(), "entity");
        String type = AppUtils.getStringArg(getArguments(), "type");
        root = TreeNode.root();
        if (!AppUtils.isListEmpty(types)) {
            addTreeNodes(types, root, 0);
        }
        treeView = new TreeNodeView(root, context, new LevelTreeProvider());
        View treeNodeView = treeView.createView();
        treeNodeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((FeatureProcessAreaPageBinding) binding).container.addView(treeNodeView);

        ((FeatureProcessAreaPageBinding) binding).commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TreeNode node = treeView.treeAdapter.selectedNode;
                // Refuses both when no node has been tapped and when the held node reports it is
                // not selected.
                if (node == null || !node.isSelected()) {
                    ToastUtils.showToast(getString(R.string.feature_select_type));
                    return;
                }
                Bundle bundle = new Bundle();
                // The TreeNode itself goes back, not its bean, so the caller must read it as a
                // TreeNode.
                bundle.putSerializable("entity", node);
                bundle.putString("type", type);
                // Callers tell this answer from the audit list's 1213 by its code.
                _mActivity.setResult(1214, new Intent().putExtras(bundle));
                _mActivity.finish();
            }
        });
    }

    /**
     * Builds the tree depth first, with level 0 for top types and one more per step down. For
     * example, a top type with one child gives the top node level 0 and the child level 1.
     * Children attach to a node before that node joins its parent, and sibling order follows the
     * list. Recursion depth equals tree depth.
     */
    public final void addTreeNodes(List<ProcessEntity.RepairTypeTreeBean> list, TreeNode parent, int level) {
        for (ProcessEntity.RepairTypeTreeBean bean : list) {
            TreeNode node = new TreeNode(bean, level);
            if (!AppUtils.isListEmpty(bean.getChildren())) {
                addTreeNodes(bean.getChildren(), node, level + 1);
            }
            parent.addChild(node);
        }
    }
}
