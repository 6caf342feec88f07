package top.torrovio.base.treeview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.treeview.TreeNode;

/**
 * Base holder for one tree row. Subclasses must bind node data and may override the empty
 * expand-change hook.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View view) {
        super(view);
    }

    /**
     * bind node data to the view
     *
     * @param treeNode the node bound to the view
     */
    public abstract void bindNode(TreeNode treeNode);

    /**
     * Called when this tree node is expanded or collapsed
     *
     * @param treeNode the node bound to the view
     * @param isExpand isExpand
     */
    public void onExpandChanged(TreeNode treeNode, boolean isExpand) {
    }

}
