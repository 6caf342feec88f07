/*
 * Maps a tree row's view type to one of six level layouts, and binds every row with a
 * DefaultLevelNodeViewBinder.
 */
package community.tree;

import android.view.View;

import o.a.a.tree.binder.NodeViewBinderProvider;

import top.torrovio.base.treeview.base.BaseNodeViewBinder;
import top.torrovio.feature.R;
import top.torrovio.feature.community.tree.DefaultLevelNodeViewBinder;

public class LevelTreeProvider extends NodeViewBinderProvider {

    @Override
    public int getLayoutRes(int viewType) {
        // View types 0 to 4 select the first through fifth level layouts. Any other value, whether
        // 5 and above or negative, falls back to the sixth level layout.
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
    public BaseNodeViewBinder createBinder(View view, int viewType) {
        // The binder gets the same viewType that chose the layout, so the binder and the layout
        // stay in step.
        return new DefaultLevelNodeViewBinder(view, viewType);
    }
}
