/*
 * Models one node of an in-memory tree behind a list-style tree view. A node holds a plain value
 * or a NodeEntity, a depth level, its parent and an ordered child list. It also carries UI flags
 * for selection, expansion, clickability and search visibility. Children are attached through
 * addChild, which links the parent and numbers siblings. updateChildren swaps in a new child list
 * and carries the old expanded flags across when the subtree keeps its size. The tree adapter
 * reads the expanded flag and the children to decide which nodes become rows.
 */
package top.torrovio.base.treeview;

import support.common.core.data.util.GlideRequests;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TreeNode implements Serializable {
    public TreeNode(Object value) {
        this.value = value;
        this.children = new ArrayList<>();
    }

    public TreeNode(Object value, int level) {
        this(value);
        setLevel(level);
    }

    /**
     * Entity-backed constructor; value stays null here, while the other constructors leave
     * mNodeEntity null.
     */
    public TreeNode(NodeEntity nodeEntity, int level) {
        this.mNodeEntity = nodeEntity;
        this.children = new ArrayList<>();
        setLevel(level);
    }

    /**
     * Defaults to true; the tree adapter installs its expand/collapse click listener only when
     * this is set.
     */
    public boolean itemClickEnable = true;

    public boolean selected;
    public boolean expanded;
    public boolean canSelected = true;

    public boolean searchShowFlag = false;

    /**
     * Set by a constructor or setLevel, never derived from the parent; getNodeRoot stops at level
     * 0.
     */
    public int level;
    public TreeNode parent;
    public List<TreeNode> children;
    public Object value;
    public NodeEntity mNodeEntity;

    /**
     * 节点的索引（是其父节点孩子列表中的第几个）
     */
    public int index;

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public List<TreeNode> getChildren() {
        // A null list yields a fresh empty list on each call, so additions to that returned list
        // are lost.
        return children == null ? new ArrayList<>() : children;
    }

    /**
     * 重新设置子节点，逐个通过addChild添加
     */
    public void setChildren(List<TreeNode> children) {
        if (children == null) {
            return;
        }
        // A new list is built, so later edits to the caller's list don't reach this node; addChild
        // skips null entries.
        this.children = new ArrayList<>();
        for (TreeNode child : children) {
            addChild(child);
        }
    }

    public void addChild(TreeNode child) {
        if (child == null) {
            return;
        }
        this.children.add(child);
        // The index is read after the add, so it is 1-based: the first child gets 1 and the third
        // gets 3.
        child.setIndex(getChildren().size());
        child.setParent(this);
    }

    public void removeChild(TreeNode child) {
        if (child == null) {
            return;
        }
        if (getChildren().size() < 1) {
            return;
        }
        if (getChildren().indexOf(child) == -1) {
            return;
        }
        // Only the list entry is removed; the child keeps its parent reference, and later siblings
        // keep their old index values.
        getChildren().remove(child);
    }

    public void updateChildren(List<TreeNode> children) {
        List<Boolean> expendFlag = new ArrayList<>();

        //遍历出子节点包含的展开折叠结构
        List<TreeNode> oldAllChildNodes = new ArrayList<>();
        // Records the expanded flag of every old descendant, in the order collectSubtree lists
        // them, with this node taken out.
        GlideRequests.collectSubtree(oldAllChildNodes, this);
        oldAllChildNodes.remove(this);
        for (TreeNode treeNode : oldAllChildNodes) expendFlag.add(treeNode.isExpanded());

        // The new children are attached through setChildren, so parent and index are set on
        // these nodes.
        this.children = children;
        setChildren(children);

        //将原来的数据展开结构拷贝到回来
        List<TreeNode> newAllChilderNodes = new ArrayList<>();
        GlideRequests.collectSubtree(newAllChilderNodes, this);
        newAllChilderNodes.remove(this);

        // Flags are copied back by position only when both subtrees have the same size. For
        // example, 4 old and 4 new descendants copy all four flags, while 4 old and 5 new copy
        // none.
        if (newAllChilderNodes.size() == expendFlag.size()) {
            for (int i = 0; i < newAllChilderNodes.size(); i++) {
                TreeNode node = newAllChilderNodes.get(i);
                node.setExpanded(expendFlag.get(i));
            }
        }
    }

    public boolean hasChild() {
        return children.size() > 0;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isLastChild() {
        if (parent == null) {
            return false;
        }
        List<TreeNode> siblings = parent.getChildren();
        // indexOf uses equals, which this class doesn't override, so the match is by identity.
        return siblings.size() > 0 && siblings.indexOf(this) == siblings.size() - 1;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * 获取该节点已选中的直接子节点
     */
    public List<TreeNode> getSelectedChildren() {
        List<TreeNode> children = new ArrayList<>();
        for (TreeNode child : getChildren()) {
            if (child.isSelected()) {
                children.add(child);
            }
        }
        return children;
    }

    /**
     * Walks up the parent chain to the first level-0 node, so a level-2 node returns its
     * grandparent; if the chain ends before level 0, the result is null.
     */
    public static TreeNode getNodeRoot(TreeNode treeNode) {
        if (null == treeNode) return null;
        if (treeNode.getLevel() == 0){
            return treeNode;
        } else {
            return getNodeRoot(treeNode.getParent());
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSearchShowFlag() {
        return searchShowFlag;
    }

    public void setSearchShowFlag(boolean searchShowFlag) {
        this.searchShowFlag = searchShowFlag;
    }

    //返回当前树节点的id
    public String getId() {
        // A level-2 node that is its parent's third child gives "2,3".
        return this.getLevel() + "," + this.getIndex();
    }

    /**
     * 得到一个虚拟的根节点
     *
     * @return 新的树
     */
    public static TreeNode root() {
        // Value and entity are null, level is 0 and there is no parent, so isRoot is true.
        return new TreeNode(null);
    }


    public boolean isCanSelected() {
        return canSelected;
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }

    public NodeEntity getNodeEntity() {
        return mNodeEntity;
    }

    public boolean isItemClickEnable() {
        return itemClickEnable;
    }

    public void setItemClickEnable(boolean itemClickEnable) {
        this.itemClickEnable = itemClickEnable;
    }

    public interface NodeEntity extends Serializable {
        String getName();
    }
}
