/*
 * Shows the area hierarchy of one community as a tree and returns the chosen node. initView reads
 * the community id and creates an empty root. loadData fetches the areas, hangs nodes under that
 * root, then wraps the root in a TreeNodeView added to the container. Areas with children are
 * marked not selectable. The commit button sends the first entry of the list f_2.A0 returns for
 * the root back with result code 3, which RepairSearchPage handles as the area pick.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import d.a.a.a.g.f_2;

import java.util.List;

import o.a.a.tree.TreeNodeView;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import repair.api.RepairApi;
import repair.tree.RepairTreeNodeProvider;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceSelectAreaPageBinding;
import top.torrovio.repairservice.entity.RepairAreaEntity;
import top.torrovio.repairservice.viewmodel.SelectAreaPageViewModel;

public class SelectAreaPage extends BaseSupportFragment<RepairserviceSelectAreaPageBinding, SelectAreaPageViewModel> {

    public static SelectAreaPage newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        SelectAreaPage fragment = new SelectAreaPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_select_area_page;
    }

    @Override
    public SelectAreaPageViewModel createViewModel() {
        return new ViewModelProvider(this).get(SelectAreaPageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.foundation_select_area_title);
    }

    @Override
    public int getVariableId() {
        return 88;
    }


    /**
     * Set in initView and read by loadData, so loadData relies on initView having run first.
     */
    public int communityId;

    @Override
    public void loadData() {
        request(requestHelper.getApi(RepairApi.class).getAreas(communityId), new FailureCallback<List<RepairAreaEntity>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<RepairAreaEntity>> response) {
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<RepairAreaEntity>> response) {
                if (response.getData() != null) {
                    buildTree(response.getData());
                }
                // The tree view is built even when data is null, showing only the empty root.
                treeAdapter = new TreeNodeView(treeRoot, context, new RepairTreeNodeProvider());
                View view = treeAdapter.createView();
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                binding.container.addView(view);
            }
        });

    }

    /**
     * Created in initView; buildTree attaches nodes to it, and both the TreeNodeView and the
     * commit button read it.
     */
    public TreeNode treeRoot;
    public TreeNodeView treeAdapter;

    @Override
    public void initView() {
        // Without arguments the id comes from the view model instead; newInstance always puts the
        // id argument in place.
        communityId = getArguments() == null ? viewModel.communityId.getValue() : getArguments().getInt("id");

        treeRoot = TreeNode.root();

        binding.commitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // When the returned list is empty nothing happens and the page stays open.
                List<TreeNode> result = f_2.A0(treeRoot);
                if (!(AppUtils.isListEmpty(result))) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", result.get(0));
                    setFragmentResult(3, bundle);
                    _mActivity.a();
                }
            }
        });

    }

    /**
     * Top-level areas sit on layer 0 and each level of children one deeper. For example, area A
     * with child B and grandchild C gives A on 0, B on 1 and C on 2, with only C selectable.
     */
    private void buildTree(List<RepairAreaEntity> data) {
        int layer = 0;
        for (RepairAreaEntity entity : data) {
            TreeNode treeNode = new TreeNode(entity, layer);
            if (!(AppUtils.isCollectionEmpty(entity.getChildren()))) {
                treeNode.setCanSelected(false);
                addChildNodes(entity.getChildren(), treeNode, layer + 1);
            }
            treeRoot.addChild(treeNode);
        }
    }

    /**
     * Recurses once per nesting level, so depth follows the data with no limit of its own.
     */
    private void addChildNodes(List<RepairAreaEntity> children, TreeNode parent, int layer) {
        for (RepairAreaEntity two : children) {
            TreeNode child = new TreeNode(two, layer);
            if (!(AppUtils.isCollectionEmpty(two.getChildren()))) {
                // a node that still has children can't be picked, only its leaves
                child.setCanSelected(false);
                addChildNodes(two.getChildren(), child, layer + 1);
            }
            parent.addChild(child);
        }
    }
}
