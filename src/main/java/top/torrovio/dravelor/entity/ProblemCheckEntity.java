package top.torrovio.dravelor.entity;

import java.util.List;

import top.torrovio.base.treeview.TreeNode;

/**
 * One check standard of the tree a problem is filed under; only leaves can be chosen.
 */
public class ProblemCheckEntity implements TreeNode.NodeEntity {

    public int id;
    public String name;
    public List<ProblemCheckEntity> children;

    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so edits to it change this node. It is null when never set.
     */
    public List<ProblemCheckEntity> getChildren() {
        return children;
    }
}
