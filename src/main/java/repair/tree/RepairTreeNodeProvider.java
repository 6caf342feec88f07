/*
 * Supplies row layouts and binders for a tree view. View types 0 to 4 pick the first through fifth
 * level layouts, and one DefaultLevelNodeViewBinder class binds every type, given the type it was
 * created for.
 */
package repair.tree;

import android.view.View;

import top.torrovio.base.treeview.base.BaseNodeViewBinder;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.tree.DefaultLevelNodeViewBinder;

import o.a.a.tree.binder.NodeViewBinderProvider;

public class RepairTreeNodeProvider extends NodeViewBinderProvider {

    @Override
    public int getLayoutRes(int viewType) {
        if (viewType == 0) {
            return R.layout.base_first_level_item;
        } else if (viewType == 1) {
            return R.layout.base_second_level_item;
        } else if (viewType == 2) {
            return R.layout.base_third_level_item;
        } else if (viewType == 3) {
            return R.layout.base_fourth_level_item;
        } else if (viewType == 4) {
            return R.layout.base_fifth_level_item;
        } else {
            return R.layout.base_sixth_level_item;
        }
    }

    @Override
    public BaseNodeViewBinder createBinder(View root, int viewType) {
        return new DefaultLevelNodeViewBinder(root, viewType);
    }
}
