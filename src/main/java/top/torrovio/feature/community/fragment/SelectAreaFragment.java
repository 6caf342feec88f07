/*
 * Loads a community's area hierarchy, shows it as an expandable tree and returns the chosen area's
 * id, full name and id path. initView must run before loadData because it reads the arguments and
 * creates the status view and the empty root node. loadData then fills that root through buildTree
 * inside the request chain, so the tree is complete before the success callback builds the tree
 * view. That callback gives the adapter the node that matches the preselected id. The commit
 * button reads the adapter's selected node and delivers the result in one of two ways, chosen by
 * the finish flag.
 */
package top.torrovio.feature.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import o.a.a.tree.TreeNodeView;
import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.ui.click.NoDoubleClickListener;
import app.network.request.RequestHelper.ObserverCallback;
import community.api.CommunityApi;
import community.tree.LevelTreeProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.AreaEntity;
import top.torrovio.feature.community.viewmodel.SelectAreaViewModel;
import top.torrovio.feature.databinding.FeatureSelectAreaBinding;

public class SelectAreaFragment extends BaseSupportFragment<FeatureSelectAreaBinding, BaseViewModel> {

    /**
     * Result code used for both delivery paths, the activity result and the fragment result, so
     * the caller must check for this value.
     */
    public static int resultCode = 1;
    public EvaluationView statusHelper;
    public int id;
    /**
     * Id of the area to preselect; buildTree only matches when it is above 0, so 0 means nothing
     * is preselected.
     */
    public int currentId = 0;
    /**
     * True finishes the host activity with an Intent result; false posts a fragment result
     * instead.
     */
    public boolean finish = true;
    public TreeNodeView treeView;
    public TreeNode root;
    /**
     * Set by buildTree when an entity's id equals currentId. If several entities match, the last
     * one visited wins. onSuccess then hands it to the tree adapter.
     */
    public TreeNode selectedNode;

    /**
     * The argument keys written here must match the ones initView reads back.
     */
    public static SelectAreaFragment newInstance(int id, int selectedId, boolean finish) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("currentId", selectedId);
        args.putBoolean("finish", finish);
        SelectAreaFragment fragment = new SelectAreaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feature_select_area;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(SelectAreaViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.feature_area);
    }

    @Override
    public void loadData() {
        // 先构建区域树，再告诉订阅者是否有数据
        Observable<Boolean> areaEntitiesApiCall = requestHelper.createApi(CommunityApi.class).getAreasByCommunity(id).flatMap(listResponseBean -> {
            boolean hasData = false;
            if (!AppUtils.isListEmpty(listResponseBean.getData())) {
                // A null parent makes the top-level areas attach to the field root at level 0.
                buildTree(listResponseBean.getData(), null, 0);
                hasData = true;
            }
            return Observable.just(hasData);
        });

        requestHelper.subscribeWithObserver(
                areaEntitiesApiCall,
                new ObserverCallback() {

                    @Override
                    public void onSubscribe2(Disposable disposable) {
                        statusHelper.showLoading();
                    }

                    @Override
                    public void onError2(Throwable throwable) {
                        // A null throwable leaves the status view unchanged.
                        if (throwable != null) {
                            statusHelper.showError();
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if ((Boolean) result) {
                            treeView = new TreeNodeView(root, context, new LevelTreeProvider());
                            View treeNodeView = treeView.createView();
                            treeNodeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            binding.container.addView(treeNodeView);
                            // Handing the preselected node to the adapter lets the commit button
                            // return it even if the user taps nothing.
                            treeView.treeAdapter.selectedNode = selectedNode;

                            statusHelper.showContent();
                        } else {
                            statusHelper.showEmpty();
                        }
                    }
                },
                false
        );
    }

    /**
     * 把区域数据加入树中，并记录当前选中的节点
     *
     * @param list  区域数据
     * @param root  父节点，为 null 时加入根节点
     * @param level 当前层级
     * @return 总是 null
     */
    public final TreeNode buildTree(List<AreaEntity> list, TreeNode root, int level) {

        // Each entity becomes a node at the given level, and its children recurse one level
        // deeper. For example, an area with one child gives a level-0 node under the root and a
        // level-1 node under that node.
        for (AreaEntity e : list) {
            TreeNode node = new TreeNode(e, level);

            if (currentId > 0 && e.getId() == currentId) {
                // 设置选中节点
                node.setSelected(true);
                selectedNode = node;
                // Ancestors are expanded only for a nested match; a top-level match has a null
                // parent argument and expands nothing. For a match at level 2, the level-1 parent
                // is expanded here and the loop then walks further up.
                if (root != null) {
                    root.setExpanded(true);

                    //父节点都展开
                    TreeNode parent = root.getParent();
                    while (parent != null) {
                        parent.setExpanded(true);

                        parent = parent.getParent();
                    }
                }
            }

            // The parameter shadows the field, so this.root is named explicitly for the top-level
            // case.
            if (root != null) root.addChild(node);
            else this.root.addChild(node);

            if (!AppUtils.isListEmpty(e.getChildren())) {
                TreeNode child = buildTree(e.getChildren(), node, level + 1);
                node.addChild(child);
            }
        }

        return null;
    }

    @Override
    public int getVariableId() {
        return 87;
    }

    @Override
    public void initView() {
        // The status view wraps the root container, and tapping either the error state or the
        // empty state repeats the request.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.rootContainer);
        builder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                loadData();
            }

            @Override
            public void onEmptyClick(View view) {
                loadData();
            }
        };
        this.statusHelper = builder.build();

        // Without arguments the community id falls back to 0, and so does the preselected id.
        id = getArguments() == null ? 0 : getArguments().getInt("id");
        currentId = getArguments() != null ? getArguments().getInt("currentId") : 0;
        finish = getArguments().getBoolean("finish");
        // The root must exist before loadData runs, because buildTree adds the top-level nodes to
        // it.
        this.root = TreeNode.root();

        binding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 树还没加载出来时按没有选中处理
                TreeNode node = treeView != null ? treeView.treeAdapter.selectedNode : null;
                if (node != null) {
                    String name = "";
                    String idPath = "";
                    int id = 0;
                    // If the adapter's node is not marked selected, the result still goes out, but
                    // with id 0 and empty name and id path.
                    if (node.isSelected()) {
                        AreaEntity entity = (AreaEntity) node.getNodeEntity();
                        name = entity.getFullName();
                        idPath = entity.getIdPath();
                        id = entity.getId();
                    }

                    if (finish) {
                        Intent intent = new Intent();
                        intent.putExtra("id", id);
                        intent.putExtra("name", name);
                        intent.putExtra("idPath", idPath);
                        _mActivity.setResult(resultCode, intent);
                        _mActivity.finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", id);
                        bundle.putString("name", name);
                        bundle.putString("idPath", idPath);
                        // Same three keys as the Intent extras, so the receiver reads either path
                        // the same way.
                        setFragmentResult(resultCode, bundle);
                        _mActivity.a();
                    }
                } else {
                    // Shown when the tree has not loaded or no node is held by the adapter.
                    ToastUtils.showToast(getString(R.string.feature_choose_area));
                }
            }
        });
    }
}
