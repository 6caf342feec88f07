/*
 * Lets the user pick one check standard from a tree that is loaded for a subject and can be
 * searched by keyword. initView creates the empty root and reads subjectId; initData then fetches
 * the standards for that subjectId, so it relies on initView having run first. addStandardNodes
 * builds the tree, and renderTree draws it into the container. Search flags the matching nodes,
 * copies them into filteredNode and draws that copy. The commit button returns the first selected
 * node of filteredNode under code 4002.
 */
package top.torrovio.dravelor.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

import lib.base.support.tree.util.TreeNodeUtils;

import o.a.a.tree.TreeNodeView;
import app.common.util.AppUtils;
import community.tree.LevelTreeProvider;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import dravelor.api.QualityApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.databinding.DravelorFragmentSelectCheckBinding;
import top.torrovio.dravelor.entity.ProblemBaseDataEntity;
import top.torrovio.dravelor.entity.ProblemCheckEntity;
import top.torrovio.dravelor.viewmodel.SelectCheckViewModel;

public class SelectCheckFragment extends BaseSupportFragment<DravelorFragmentSelectCheckBinding, SelectCheckViewModel> {
    /**
     * The full tree built from the server data. Searching flags its nodes but never replaces it.
     */
    public TreeNode rootNode;
    /**
     * The tree currently on screen: either rootNode itself or a filtered copy. It is null when no
     * node matches the search, and commit then does nothing.
     */
    public TreeNode filteredNode;
    public int subjectId;

    public static SelectCheckFragment newInstance(int subjectId) {
        Bundle args = new Bundle();
        SelectCheckFragment fragment = new SelectCheckFragment();
        args.putInt("id", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dravelor_fragment_select_check;
    }

    @Override
    public int getVariableId() {
        return 89;
    }

    @Override
    public SelectCheckViewModel createViewModel() {
        return new ViewModelProvider(this).get(SelectCheckViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.dravelor_select_check_subject);
    }

    @Override
    public void initData() {
        Observable<ResponseBean<ProblemBaseDataEntity>> entity = requestHelper.createApi(QualityApi.class).getProblemBaseData(subjectId);
        request(entity, new FailureCallback<ProblemBaseDataEntity>() {
            @Override
            public void onSuccess(ResponseBean<ProblemBaseDataEntity> data) {
                ProblemBaseDataEntity entity = data.getData();
                // getData() may return null, in which case there is nothing to add.
                if (entity == null) {
                    return;
                }
                addStandardNodes(entity.getTopicStandards());
                // The tree is drawn only after every standard has been added under rootNode.
                renderTree(rootNode);
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<ProblemBaseDataEntity> data) {
                // On a network failure RequestHelper passes a response carrying the error message.
                ToastUtils.showToast(data.getMsg());
            }
        });
    }

    @Override
    public void initView() {
        // Both fields start as the same empty root, so a commit made before any search reads
        // rootNode.
        rootNode = filteredNode = TreeNode.root();
        subjectId = getArguments() == null ? 0 : getArguments().getInt("id");
        binding.commitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Null when the last search matched nothing.
                if (filteredNode == null) {
                    return;
                }
                List<TreeNode> selectedNodes = TreeNodeUtils.getSelectedNodes(filteredNode);
                // With nothing selected, no result is sent and the screen stays open. Only the
                // first selected node is returned.
                if (!AppUtils.isListEmpty(selectedNodes)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", (Serializable) selectedNodes.get(0));
                    q(4002, bundle);
                    _mActivity.a();
                }

            }
        });

        binding.inputSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = binding.inputSearchText.getText().toString();
                // All search flags are cleared first, so matches from an earlier keyword do not
                // carry over.
                TreeNodeUtils.setSearchShowFlags(rootNode, false);
                if (TextUtils.isEmpty(keyword)) {
                    renderTree(rootNode);
                    // An empty keyword restores the full tree as both the drawn tree and the
                    // commit source.
                    filteredNode = rootNode;
                    return;
                }
                TreeNodeUtils.filterNodes(rootNode, keyword);
                filteredNode = getSearchRoots(rootNode);
                if (filteredNode == null) {
                    // No match leaves an empty container rather than the previous tree.
                    binding.container.removeAllViews();
                } else {
                    TreeNodeUtils.prepareNodes(filteredNode);
                    renderTree(filteredNode);
                }
            }
        });

    }

    // Copies the part of the tree that matches the current search into new nodes.
    private TreeNode getSearchRoots(TreeNode origNode) {
        TreeNode node = null;
        // Returns null if the root is null or not flagged by the search. A flagged root is copied
        // along with its value, level, expanded, selected, clickable and selectable states.
        if (origNode != null && origNode.isSearchShowFlag()) {
            node = new TreeNode(origNode.getNodeEntity(), origNode.getLevel());
            node.setValue(origNode.getValue());
            node.setSearchShowFlag(origNode.isSearchShowFlag());
            node.setExpanded(origNode.isExpanded());
            node.setSelected(origNode.isSelected());
            node.setItemClickEnable(origNode.isItemClickEnable());
            node.setCanSelected(origNode.isCanSelected());
            List<TreeNode> children = origNode.getChildren();
            if (children != null && children.size() > 0) {
                // Children are copied by TreeNodeUtils.copyChildren only when the list is
                // non-empty.
                TreeNodeUtils.copyChildren(children, node);
            }
        }
        return node;
    }


    private void addStandardNodes(List<ProblemCheckEntity> standardEntities) {
        if (AppUtils.isCollectionEmpty(standardEntities)) {
            return;
        }
        for (ProblemCheckEntity entity : standardEntities) {
            // Top-level standards sit at level 0. A standard that has children is marked
            // non-selectable, so only leaves can be chosen.
            TreeNode child = new TreeNode(entity, 0);
            if (!AppUtils.isCollectionEmpty(entity.getChildren())) {
                child.setCanSelected(false);
                addChildNodes(entity.getChildren(), child, 1);
            }
            rootNode.addChild(child);
        }
    }

    /**
     * Recursively adds each entity at the given level and its children at level + 1. For example,
     * a root standard with a child that has a grandchild produces levels 0, 1 and 2, and only the
     * grandchild stays selectable.
     */
    public final void addChildNodes(List<ProblemCheckEntity> entityList, TreeNode parentNode, int level) {
        for (ProblemCheckEntity entity : entityList) {
            TreeNode child = new TreeNode(entity, level);
            if (!AppUtils.isCollectionEmpty(entity.getChildren())) {
                child.setCanSelected(false);
                addChildNodes(entity.getChildren(), child, level + 1);
            }
            parentNode.addChild(child);
        }
    }

    private void renderTree(TreeNode root) {
        // A null root leaves the current view untouched.
        if (root == null) {
            return;
        }
        // Old views are removed before the new tree view is added, so that only one tree is shown.
        binding.container.removeAllViews();
        // Each render builds a new TreeNodeView with a LevelTreeProvider and sizes it to fill the
        // container.
        TreeNodeView treeNodeView = new TreeNodeView(root, context, new LevelTreeProvider());
        View view = treeNodeView.createView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.container.addView(view);
    }
}
