/*
 * Binds one row of a checkable tree view to its TreeNode. bindNode sets the name, the arrow's
 * angle and icon, and the checkbox's icon and visibility. onExpandChanged animates the arrow
 * between those same two angles. onCheckChanged recolours the row's background and name text, and
 * getCheckableId names the checkbox view.
 */
package top.torrovio.feature.community.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.AppUtils;

import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.treeview.base.CheckableNodeViewBinder;
import top.torrovio.feature.R;

public class DefaultLevelNodeViewBinder extends CheckableNodeViewBinder {

  public TextView nameView;
  public ImageView arrowView;
  public ImageView checkBoxView;

  /**
   * The three views are looked up by fixed ids inside the row view.
   */
  public DefaultLevelNodeViewBinder(final View view, final int textViewId) {
    super(view);
    nameView = view.findViewById(R.id.node_name_view);
    arrowView = view.findViewById(R.id.arrow_img);
    checkBoxView = view.findViewById(R.id.checkBox);
  }

  @Override
  public void bindNode(final TreeNode node) {
    // 名称
    nameView.setText(node.getNodeEntity().getName());
    // 90 degrees when expanded and 0 when collapsed, the same end angles onExpandChanged animates
    // to.
    arrowView.setRotation(node.isExpanded() ? 90 : 0);
    // The dark triangle marks nodes with children; leaves get the light grey one.
    arrowView.setImageResource(node.hasChild() ? R.drawable.foundation_black_triangle : R.drawable.foundation_light_grey_triangle);
    checkBoxView.setImageResource(node.isSelected() ? R.drawable.foundation_selected : R.drawable.foundation_unselected);
    // GONE also takes the checkbox out of the row layout for nodes that cannot be selected.
    checkBoxView.setVisibility(node.isCanSelected() ? View.VISIBLE : View.GONE);
  }

  /**
   * Default arrow toggled animation
   *
   * @param node     The TreeNode are toggled.
   * @param expanded The flag of expanded.
   */
  @Override
  public void onExpandChanged(final TreeNode node, final boolean expanded) {
    // Leaf nodes never animate their arrow.
    if (node.hasChild()) {
      if (expanded) {
        // Each 200 ms animation ends at the angle bindNode would set for the new state.
        arrowView.animate().rotation(90).setDuration(200).start();
      } else {
        arrowView.animate().rotation(0).setDuration(200).start();
      }
    }
  }

  @Override
  public int getCheckableId() {
    // Same id as the checkbox image found in the constructor.
    return R.id.checkBox;
  }

  @Override
  public void onCheckChanged(TreeNode node, boolean selected) {
    // A selected row gets a light grey background and main-colour text; deselecting restores a
    // white background and dark text.
    if (selected) {
      itemView.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_F8F8F8));
      nameView.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
    } else {
      itemView.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_ffffff));
      nameView.setTextColor(AppUtils.getColorCompat(R.color.foundation_color_282828));
    }
  }
}
