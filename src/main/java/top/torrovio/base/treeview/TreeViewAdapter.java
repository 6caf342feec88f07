/*
 * Shows a TreeNode tree as a flat RecyclerView list. The root itself is never a row: visibleNodes
 * holds its children plus, recursively, the children of each expanded node, in depth-first order.
 * Every position lookup and notification goes through that list. Each row's view type is its
 * node's level, so binderFactory supplies a layout and a binder, which is also the ViewHolder, per
 * level. A row click flips expansion and inserts or removes the node's subtree rows in place. A
 * Checkable view drives multi-selection with descendants, and an ImageView drives single selection
 * tracked in selectedNode.
 */
package top.torrovio.base.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import support.common.core.data.util.GlideRequests;

import java.util.ArrayList;
import java.util.List;

import o.a.a.tree.TreeNodeView;
import o.a.a.tree.binder.NodeViewBinderProvider;
import app.common.util.AppUtils;

import top.torrovio.base.R;
import top.torrovio.base.treeview.base.BaseNodeViewBinder;
import top.torrovio.base.treeview.base.CheckableNodeViewBinder;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public TreeNode rootNode;
    public NodeViewBinderProvider binderFactory;

    public TreeNode selectedNode;
    public TreeNodeView nodeHelper;

    /**
     * Every notify call uses positions in this list, so edits to it must be paired with matching
     * notifications.
     */
    public List<TreeNode> visibleNodes;


    public TreeViewAdapter(Context context, TreeNode node, @NonNull NodeViewBinderProvider binderFactory){
        this.context = context;
        this.rootNode = node;
        this.binderFactory = binderFactory;
        this.visibleNodes = new ArrayList<>();
        rebuildVisibleNodes();
    }

    public final void rebuildVisibleNodes() {
        visibleNodes.clear();
        // 从根开始递归收集
        for (TreeNode child : rootNode.getChildren()) {
            collectVisible(visibleNodes, child);
        }
    }

    /**
     * 递归收集可见节点：节点可见，若展开则其后代也递归收集
     */
    public final void collectVisible(List<TreeNode> out, TreeNode node) {
        // The node is always added, and only its own expanded flag decides whether its children
        // follow. For example, A (expanded, children A1 and A2) and B (collapsed, child B1) give
        // A, A1, A2, B.
        out.add(node);
        if (!node.hasChild()) return;
        if (node.isExpanded()) {
            for (TreeNode child : node.getChildren()) {
                collectVisible(out, child);
            }
        }
    }

    public void insertSubtree(TreeNode parent) {
        // The rows expandSubtree returns are placed directly after parent's row; nothing happens
        // if parent isn't currently listed.
        List<TreeNode> insertedRange = GlideRequests.expandSubtree(parent, false);
        int startIndex = visibleNodes.indexOf(parent);
        if (startIndex < 0 || startIndex > visibleNodes.size() - 1) return;
        visibleNodes.addAll(startIndex + 1, insertedRange);
        notifyItemRangeInserted(startIndex + 1, insertedRange.size());
    }

    /**
     * 选择本身和展开下所有可见children
     * @param isSelected 是否选择
     * @param node 目标节点
     */
    public void selectWithChildren(boolean isSelected, TreeNode node) {
        // 1. 选中自己
        node.setSelected(isSelected);

        // 2. 选中所有已展开的子孙节点（可见的）
        List<TreeNode> selectedWithChildren = GlideRequests.getChildSelectionTargets(node, isSelected);
        int startIndex = visibleNodes.indexOf(node);
        // The notified range starts at node's row and covers node plus the returned targets, so
        // those targets are expected to sit right after it.
        if (startIndex != -1 && selectedWithChildren.size() > 0) {
            notifyItemRangeChanged(startIndex, selectedWithChildren.size() + 1);
        }

        // 3. 刷新其余受影响的节点
        List<TreeNode> nodesToUpdate = GlideRequests.getAffectedNodes(node, isSelected);
        if (nodesToUpdate.size()>0) {
            for (TreeNode n : nodesToUpdate) {
                int i = visibleNodes.indexOf(n);
                if (i != -1) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public final void notifyNodeChanged(TreeNode node) {
        int index = visibleNodes.indexOf(node); // 找到该节点在列表中的索引（即刷新位置）
        if (index != -1) {
            notifyItemChanged(index); // 刷新指定位置
        }
    }

    /**
     * 展开折叠
     * @param node 目标节点
     */
    public final void toggleExpanded(TreeNode node){
        // The flag is flipped first, so the branch below runs on the new state: expanded means
        // insert, collapsed means remove.
        node.setExpanded(!node.isExpanded());
        if(node.isExpanded()){
            insertSubtree(node);
        }else{
            List<TreeNode> removeRange = GlideRequests.collapseSubtree(node,false);
            node.setExpanded(false);
            int startRemoveIndex = visibleNodes.indexOf(node);
            // If node isn't listed, its flag stays flipped but the list is left unchanged.
            if(startRemoveIndex < 0 || startRemoveIndex > visibleNodes.size() - 1) { return;}
            visibleNodes.removeAll(removeRange);
            // removeAll drops these nodes wherever they are, while the notification reports them
            // as one block right after node's row.
            notifyItemRangeRemoved(startRemoveIndex + 1, removeRange.size());
        }
    }

    /**
     * 设置单选情况下的选中节点
     */
    public final void setNodeSelected(boolean isSelected, TreeNode node){
        node.setSelected(isSelected);
        // Set even when isSelected is false, so after a deselect this still points at the node.
        this.selectedNode = node;
        int index = visibleNodes.indexOf(node);
        if(index != -1){
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return visibleNodes == null ? 0 : visibleNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        TreeNode node = visibleNodes.get(position);
        // Level is used as the view type, so rows of the same depth share one layout and binder
        // kind.
        return node.getLevel();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        BaseNodeViewBinder nodeViewBinder;
        itemView = LayoutInflater.from(context).inflate(binderFactory.getLayoutRes(viewType), parent,false);
        nodeViewBinder = binderFactory.createBinder(itemView, viewType);
        return nodeViewBinder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        TreeNode node = visibleNodes.get(position);
        BaseNodeViewBinder nodeViewBinder = (BaseNodeViewBinder) holder;

        // Listeners are reset on every bind because holders are recycled; each lambda captures the
        // node bound at this moment.
        if(node.isItemClickEnable()) {
            // When clicking is disabled, any listener left from a recycled view is cleared.
            itemView.setOnClickListener(v -> {
                //设置展开项
                toggleExpanded(node);
                // Called after toggleExpanded, so the binder receives the new expanded state.
                nodeViewBinder.onExpandChanged(node, node.isExpanded());
            });
        } else {
            itemView.setOnClickListener(null);
        }

        //重新绘制情况下
        if(selectedNode != node){
            itemView.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_ffffff));
            TextView tv = itemView.findViewById(R.id.node_name_view);
            tv.setTextColor(AppUtils.getColorCompat(R.color.foundation_color_282828));
        }

        //设置选中背景项
        if(nodeViewBinder instanceof CheckableNodeViewBinder){
            CheckableNodeViewBinder checkableNodeViewBinder = (CheckableNodeViewBinder) nodeViewBinder;
            View checkableView = itemView.findViewById(checkableNodeViewBinder.getCheckableId());
            if (checkableView instanceof Checkable ) {
                //多选情况下
                Checkable castView = (Checkable) checkableView;
                castView.setChecked(node.isSelected());
                checkableView.setOnClickListener(v -> {
                    // A checkbox toggles itself before its click listener runs, so isChecked
                    // already gives the new state.
                    boolean isSelected = castView.isChecked();
                    selectWithChildren(isSelected, node);
                    checkableNodeViewBinder.onCheckChanged(node, isSelected);
                });

            } else if(checkableView instanceof ImageView  ){
                //单选情况下
                ImageView castView = (ImageView) checkableView;
                int imgRes = node.isSelected() ?
                        R.drawable.foundation_selected: R.drawable.foundation_unselected;
                castView.setImageResource(imgRes);
                checkableView.setOnClickListener(v -> {
                    // The target state is read before the old selection is cleared. Tapping the
                    // selected row yields false, so it ends unselected; tapping another row clears
                    // the old one and selects this one.
                    boolean isSelected = !node.isSelected();
                    if(selectedNode != null){
                        selectedNode.setSelected(false);
                        notifyNodeChanged(selectedNode);
                    }

                    setNodeSelected(isSelected, node);
                    checkableNodeViewBinder.onCheckChanged(node, isSelected);
                });

            }else {
                // The checkable id must point at a Checkable or an ImageView; any other view fails
                // here during bind.
                throw new ClassCastException("The getCheckableViewId() must return a CheckBox's id");
            }
        }
        // Runs last, so anything the binder sets on the row overrides the defaults applied above.
        nodeViewBinder.bindNode(node);
    }
}
