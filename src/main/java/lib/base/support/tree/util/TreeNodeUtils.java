package lib.base.support.tree.util;

import java.util.List;

import support.kit.core.common.tree.TreeHelper;
import top.torrovio.base.treeview.TreeNode;

/**
 * Searching a TreeNode tree by name: flag the nodes that match a keyword (with the branches
 * leading to them), copy the flagged part into a new tree and open it up, and collect the chosen
 * nodes.
 */
public final class TreeNodeUtils {

    private TreeNodeUtils() {
    }

    /** The selected nodes below the node, depth first. */
    public static List<TreeNode> getSelectedNodes(TreeNode node) {
        return TreeHelper.getSelectedNodes(node);
    }

    /** Sets the search flag of the node and of every node below it. */
    public static void setSearchShowFlags(TreeNode node, boolean flag) {
        // This sets and clears alike. Call it with false on the root before a new keyword, because
        // filterNodes only ever sets flags to true.
        node.setSearchShowFlag(flag);
        for (TreeNode child : node.getChildren()) {
            setSearchShowFlags(child, flag);
        }
    }

    /**
     * Flags every node whose name holds the keyword, together with all nodes below it and all
     * nodes above it (the root included). Answers whether anything in this branch matched.
     */
    public static boolean filterNodes(TreeNode node, String keyword) {
        TreeNode.NodeEntity entity = node.getNodeEntity();
        // The match is a case-sensitive substring. An empty keyword matches every named node, and
        // a null keyword throws.
        if (entity != null && entity.getName() != null && entity.getName().contains(keyword)) {
            // A match flags its whole subtree and returns, so the nodes below it are not searched
            // further.
            setSearchShowFlags(node, true);
            return true;
        }
        boolean matched = false;
        // The loop does not stop at the first hit, so every matching branch gets flagged.
        for (TreeNode child : node.getChildren()) {
            if (filterNodes(child, keyword)) {
                matched = true;
            }
        }
        // Flags set on the way back up make the path from the root to each match visible.
        if (matched) {
            node.setSearchShowFlag(true);
        }
        return matched;
    }

    /** Opens every branch of a search result, so each match shows at once. */
    public static void prepareNodes(TreeNode node) {
        TreeHelper.expandNode(node);
    }

    /** Copies the flagged nodes of the list (and their flagged children) under the new parent. */
    public static void copyChildren(List<TreeNode> children, TreeNode parent) {
        for (TreeNode child : children) {
            // An unflagged node is skipped with its whole subtree, even when a child below it
            // carries a flag.
            if (!child.isSearchShowFlag()) {
                continue;
            }
            TreeNode copy = new TreeNode(child.getNodeEntity(), child.getLevel());
            copy.setValue(child.getValue());
            copy.setSearchShowFlag(true);
            copy.setExpanded(child.isExpanded());
            copy.setSelected(child.isSelected());
            copy.setItemClickEnable(child.isItemClickEnable());
            copy.setCanSelected(child.isCanSelected());
            parent.addChild(copy);
            // The recursion walks the original's children and hangs the copies under the new copy,
            // keeping the same shape.
            copyChildren(child.getChildren(), copy);
        }
    }
}
