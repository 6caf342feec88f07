package support.kit.core.common.tree;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.treeview.TreeNode;

/** Walks a tree of TreeNode: expanding a branch and collecting the chosen nodes. */
public final class TreeHelper {

    private TreeHelper() {
    }

    /** Expands the node and every node below it. */
    public static void expandNode(TreeNode node) {
        // The node is opened before its children, so the whole branch ends open.
        node.setExpanded(true);
        for (TreeNode child : node.getChildren()) {
            expandNode(child);
        }
    }

    /** The selected nodes below the node, depth first, in tree order. */
    public static List<TreeNode> getSelectedNodes(TreeNode node) {
        List<TreeNode> selected = new ArrayList<>();
        // The node itself is never included, only what lies below it.
        for (TreeNode child : node.getChildren()) {
            if (child.isSelected()) {
                selected.add(child);
            }
            // Unselected children are searched too, so a selected grandchild is still found.
            selected.addAll(getSelectedNodes(child));
        }
        return selected;
    }
}
