package support.common.core.data.util;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.treeview.TreeNode;

/**
 * Walks a TreeNode tree for the tree view: whole subtrees, the nodes that show or hide when a node
 * opens or closes, and the nodes whose selection follows a node's.
 */
public class GlideRequests {

    /**
     * Adds node and all its descendants, parents before children.
     */
    public static void collectSubtree(List<TreeNode> out, TreeNode node) {
        // The node goes in before its children, so out always starts with it and every parent
        // precedes its children.
        out.add(node);
        // A null child list marks a leaf.
        if (node.getChildren() != null) {
            for (TreeNode child : node.getChildren()) {
                collectSubtree(out, child);
            }
        }
    }

    /**
     * The descendants that show under parent once it is open: each child, and the children of the
     * open ones; with expandAll every descendant is opened and returned.
     */
    public static List<TreeNode> expandSubtree(TreeNode parent, boolean expandAll) {
        List<TreeNode> out = new ArrayList<>();
        addVisibleChildren(out, parent, expandAll);
        return out;
    }

    /**
     * The descendants shown under node, which go away when it closes; with collapseAll every
     * descendant is closed too.
     */
    public static List<TreeNode> collapseSubtree(TreeNode node, boolean collapseAll) {
        List<TreeNode> out = new ArrayList<>();
        // False keeps the walk to what is shown: a closed child adds its own row but not its
        // children.
        addVisibleChildren(out, node, false);
        if (collapseAll) {
            // Nodes are closed only after the walk, so the list still holds the descendants of
            // nodes that were open.
            for (TreeNode child : out) {
                child.setExpanded(false);
            }
        }
        return out;
    }

    private static void addVisibleChildren(List<TreeNode> out, TreeNode node, boolean expandAll) {
        if (node.getChildren() == null) {
            return;
        }
        for (TreeNode child : node.getChildren()) {
            out.add(child);
            // Opening happens before the isExpanded check, so with expandAll every level is
            // walked.
            if (expandAll) {
                child.setExpanded(true);
            }
            if (child.isExpanded()) {
                addVisibleChildren(out, child, expandAll);
            }
        }
    }

    /**
     * Gives the shown descendants of node its selection and returns them.
     */
    public static List<TreeNode> getChildSelectionTargets(TreeNode node, boolean isSelected) {
        List<TreeNode> targets = new ArrayList<>();
        // A closed node gives an empty list, and no descendant's selection changes.
        if (node.isExpanded()) {
            addVisibleChildren(targets, node, false);
        }
        for (TreeNode target : targets) {
            // Nodes that can't be selected are still returned, with their selection left as it
            // was.
            if (target.isCanSelected()) {
                target.setSelected(isSelected);
            }
        }
        return targets;
    }

    /**
     * The ancestors whose selection changes with node's: one is selected when all its children
     * are; returns those that changed.
     */
    public static List<TreeNode> getAffectedNodes(TreeNode node, boolean isSelected) {
        List<TreeNode> changed = new ArrayList<>();
        TreeNode parent = node.getParent();
        // The walk stops below the root, so the root's selection never changes.
        while (parent != null && !parent.isRoot()) {
            boolean allSelected = true;
            // Siblings are read as they are now, so node must already hold its new selection.
            for (TreeNode child : parent.getChildren()) {
                if (!child.isSelected()) {
                    allSelected = false;
                    break;
                }
            }
            // Once an ancestor already agrees, it and the ones above it are left alone. Example:
            // selecting A's last unselected child selects A, then checks A's parent.
            if (parent.isSelected() == allSelected) {
                break;
            }
            parent.setSelected(allSelected);
            changed.add(parent);
            parent = parent.getParent();
        }
        return changed;
    }
}
