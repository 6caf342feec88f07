package top.torrovio.base.treeview.base;

import android.view.View;

import top.torrovio.base.treeview.TreeNode;

/**
 * Base binder for nodes with a CheckBox; exposes the CheckBox id.
 */
public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    /**
     * Only passes the row view up. Subclasses supply the checkbox id, and the check-change hook
     * does nothing unless overridden.
     */
    public CheckableNodeViewBinder(View view) {
        super(view);
    }

    /**
     * return the checkbox view id
     *
     * @return checkbox view id
     */
    public abstract int getCheckableId();

    /**
     * Called on checked state changed
     *
     * @param treeNode node
     * @param checked  checked
     */
    public void onCheckChanged(TreeNode treeNode, boolean checked) {
    }
}
