/*
 * Binds one tree row. The node's name is shown as text. The arrow is rotated 90 degrees when the
 * node is expanded, and it is drawn dark when the node has children and light grey when it has
 * none. The check image follows the selection state and is hidden when the node cannot be
 * selected. Expanding or collapsing animates the arrow, and a change in selection recolors the row
 * background and the name.
 */
package top.torrovio.repairservice.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.AppUtils;

import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.treeview.base.CheckableNodeViewBinder;
import top.torrovio.repairservice.R;

public class DefaultLevelNodeViewBinder extends CheckableNodeViewBinder {

  public TextView nameText;
  public ImageView arrowImage;
  public ImageView checkBoxImage;

  /**
   * Each view is looked up once here, so later bind calls do not search the row's view hierarchy
   * again.
   */
  public DefaultLevelNodeViewBinder(View itemView, int level) {
    super(itemView);
    nameText = itemView.findViewById(R.id.node_name_view);
    arrowImage = itemView.findViewById(R.id.arrow_img);
    checkBoxImage = itemView.findViewById(R.id.checkBox);
  }

  @Override
  public void bindNode(TreeNode node) {
    nameText.setText(node.getNodeEntity().getName());
    // The rotation is set at once, with no animation, so a recycled row shows the right state as
    // soon as it is bound.
    arrowImage.setRotation(node.isExpanded() ? 90F : 0F);
    arrowImage
        .setImageResource(node.hasChild() ? R.drawable.foundation_black_triangle : R.drawable.foundation_light_grey_triangle);
    checkBoxImage
        .setImageResource(node.isSelected() ? R.drawable.foundation_selected : R.drawable.foundation_unselected);
    checkBoxImage.setVisibility(node.isCanSelected() ? View.VISIBLE : View.GONE);
  }

  @Override
  public int getCheckableId() {
    return R.id.checkBox;
  }

  @Override
  public void onExpandChanged(TreeNode node, boolean expand) {
    // Leaf nodes keep their arrow where it is, because only nodes with children animate. Each turn
    // takes 200 ms.
    if (node.hasChild()) {
      if (expand) {
        arrowImage.animate().rotation(90F).setDuration(200).start();
      } else {
        arrowImage.animate().rotation(0F).setDuration(200).start();
      }
    }
  }

  @Override
  public void onCheckChanged(TreeNode node, boolean nodeSelected) {
    if (nodeSelected) {
      itemView.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_F8F8F8));
      nameText.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
    } else {
      itemView.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_ffffff));
      nameText.setTextColor(AppUtils.getColorCompat(R.color.foundation_color_282828));
    }
  }
}
