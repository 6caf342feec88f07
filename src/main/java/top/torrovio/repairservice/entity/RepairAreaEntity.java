/*
 * Describes one node of an area tree and plugs into TreeNode through the NodeEntity interface.
 * Each node keeps its own id, its parentId and a children list of the same type, so a whole
 * subtree can hang from one object. fullName and idPath are stored strings and are not computed
 * here from the chain of parents.
 */
package top.torrovio.repairservice.entity;

import java.util.List;

import top.torrovio.base.treeview.TreeNode;

public class RepairAreaEntity implements TreeNode.NodeEntity {

    /**
     * Links are kept only as given: nothing here fills children from parentId or keeps each
     * child's parentId equal to this id.
     */
    public List<RepairAreaEntity> children;
    public String fullName;
    public int id;
    public String idPath;
    public String name;
    public int parentId;

    public List<RepairAreaEntity> getChildren() {
        return children;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getIdPath() {
        return idPath;
    }

    /**
     * This getName satisfies TreeNode.NodeEntity, so whatever TreeNode reads through that
     * interface is this name field.
     */
    @Override
    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setChildren(List<RepairAreaEntity> children) {
        this.children = children;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
