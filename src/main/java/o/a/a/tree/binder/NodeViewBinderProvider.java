package o.a.a.tree.binder;

import android.view.View;

import top.torrovio.base.treeview.base.BaseNodeViewBinder;

/**
 * Supplies the layout and the binder for each node view type of the tree.
 */
public abstract class NodeViewBinderProvider
{
  /**
   * Returns the Node layout for the given view type.
   * @param viewType Constant value set
   * @return layoutId
   */
  public abstract int getLayoutRes(int viewType);

  /**
   * view for bind. {@link BaseNodeViewBinder}
   * @param pView view
   * @param viewType type
   * @return BaseNodeViewBinder
   */
  public abstract BaseNodeViewBinder createBinder(View pView, int viewType);
}
