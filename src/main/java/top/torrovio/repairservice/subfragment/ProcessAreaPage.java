/*
 * Shows a tree of repair types passed in the arguments and returns the node the user picks.
 * initView reads the type list, the "type" string and the "srid" id, and creates an empty root.
 * initData builds one unselectable level-0 node per type and attaches descendants through the
 * recursive addTreeNodes, which marks nodes whose value equals srid as selected. The tree view is
 * then built from that root, and either the branch holding the preselected node or the root is
 * expanded. The commit button returns the first selected node together with the type as a fragment
 * result.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import support.kit.core.common.tree.TreeHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o.a.a.tree.TreeNodeView;
import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import repair.tree.RepairTreeNodeProvider;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.treeview.TreeViewAdapter;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceProcessAreaPageBinding;
import top.torrovio.repairservice.viewmodel.ProcessAreaPageViewModel;

/**
 * 报修区域选择
 *
 */
public class ProcessAreaPage extends BaseSupportFragment {
    /**
     * Top-level repair types from the "entity" argument. When this is null or empty, initData adds
     * no tree to the container.
     */
    public List<ProcessEntity.RepairTypeTreeBean> repairTypes;
    /**
     * Tree controller created in initData. Its adapter holds the visible rows and the selected
     * node.
     */
    public TreeNodeView treeController;
    /**
     * Root created in initView. initData hangs every level-0 node under it, and the commit button
     * searches it for selected nodes.
     */
    public TreeNode rootNode;
    /**
     * The last node at level 1 or deeper whose value equals srId. It stays null when nothing
     * matches, and then initData expands the root instead of a branch.
     */
    public TreeNode selectedNode;
    /**
     * Id from the "srid" argument, compared with each child bean's value to find the preselection.
     */
    public String srId;
    /**
     * Copied unchanged from the "type" argument into the result bundle.
     */
    public String type;

    /**
     * Copies the caller's mappings into a new Bundle, so later puts on the caller's bundle do not
     * change this fragment's arguments.
     */
    public static ProcessAreaPage newInstance(Bundle bundle) {
        Bundle b = new Bundle();
        b.putAll(bundle);
        ProcessAreaPage areaPage = new ProcessAreaPage();
        areaPage.setArguments(b);
        return areaPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_process_area_page;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessAreaPageViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 69;
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.repairservice_repair_type_title);
    }

    @Override
    public void initData() {
        // Relies on initView having already set rootNode and srId.
        if (repairTypes != null && repairTypes.size() > 0) {
            for (ProcessEntity.RepairTypeTreeBean bean : repairTypes) {
                boolean hasContact = false;
                TreeNode node = new TreeNode(bean, 0);
                // Only level-0 nodes are made unselectable. addTreeNodes leaves deeper nodes
                // selectable, and it alone checks them against srId.
                node.setCanSelected(false);
                if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                    hasContact = true;
                }
                if (hasContact) {
                    addTreeNodes(bean.getChildren(), node, 1);
                }
                rootNode.addChild(node);
            }

            treeController = new TreeNodeView(rootNode, context, new RepairTreeNodeProvider());
            View treeView = treeController.createView();
            // With a preselection, the node is given to the adapter. The top of its branch is then
            // expanded and the visible rows rebuilt so the node can appear.
            if (selectedNode != null) {
                treeController.treeAdapter.selectedNode = selectedNode;
                TreeNode rootParentNode = TreeNode.getNodeRoot(selectedNode);
                if (rootParentNode != null) {
                    TreeHelper.expandNode(rootParentNode);
                    treeController.treeAdapter.rebuildVisibleNodes();
                }
            } else {
                // Without a preselection, the controller's root is expanded and the adapter's rows
                // are rebuilt and fully redrawn.
                TreeNode root = treeController.rootNode;
                if (root != null) {
                    TreeHelper.expandNode(root);
                    RecyclerView recyclerView = treeController.recyclerView;
                    if (recyclerView != null) {
                        TreeViewAdapter adapter = (TreeViewAdapter) recyclerView.getAdapter();
                        adapter.rebuildVisibleNodes();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            // The tree view is added in code, so it gets match-parent size here to fill the
            // container.
            treeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((RepairserviceProcessAreaPageBinding) binding).container.addView(treeView);
        }
    }

    @Override
    public void initView() {
        // Unchecked cast: the "entity" value must be a serializable List of RepairTypeTreeBean.
        repairTypes = getArguments() == null ? new ArrayList<>() : (List<ProcessEntity.RepairTypeTreeBean>) getArguments().getSerializable("entity");
        type = AppUtils.getStringArg(getArguments(), "type");
        srId = AppUtils.getStringArg(getArguments(), "srid");
        rootNode = TreeNode.root();

        ((RepairserviceProcessAreaPageBinding) binding).commitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // An empty selection shows the title text as a prompt and keeps the page open.
                // Otherwise only the first selected node is returned.
                List<TreeNode> treeNodes = TreeHelper.getSelectedNodes(rootNode);
                if (AppUtils.isListEmpty(treeNodes)) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.repairservice_repair_type_title));
                    return;
                }
                Bundle bundle = new Bundle();
                // The TreeNode itself is put in the bundle, not its bean, so it must be
                // Serializable at runtime for this cast to succeed.
                bundle.putSerializable("entity", (Serializable) treeNodes.get(0));
                bundle.putString("type", type);
                // Result code 12110 carries the chosen node under "entity" and the type under
                // "type".
                setFragmentResult(12110, bundle);
                _mActivity.a();
            }
        });
    }

    /**
     * Builds the tree depth first: each node's children are attached before the node joins its
     * parent, and level counts depth starting at 1 below the top-level nodes. Each srId match
     * overwrites selectedNode, so with duplicate values the last one visited wins, while every
     * match stays marked selected.
     */
    public final void addTreeNodes(List<ProcessEntity.RepairTypeTreeBean> list, TreeNode parentNode, int level) {
        for (ProcessEntity.RepairTypeTreeBean bean : list) {
            boolean hasContact = false;
            TreeNode node = new TreeNode(bean, level);
            if (srId.equals(bean.getValue())) {
                node.setSelected(true);
                selectedNode = node;
            }
            if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                hasContact = true;
            }
            if (hasContact) {
                addTreeNodes(bean.getChildren(), node, level + 1);
            }
            parentNode.addChild(node);
        }
    }
}
