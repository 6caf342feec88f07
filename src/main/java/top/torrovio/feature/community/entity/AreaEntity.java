/*
 * Holds one node of an area tree. Each AreaEntity carries its own id, its parent's id and an
 * idPath string, and nests its sub-areas in children, so a whole hierarchy is one object graph.
 * Implementing TreeNode.NodeEntity lets the base tree view code reach the node's name through
 * getName.
 */
package top.torrovio.feature.community.entity;

import java.util.List;

import top.torrovio.base.treeview.TreeNode;

public class AreaEntity implements TreeNode.NodeEntity
{
    /**
     * 子项列表.
     */
    public List<AreaEntity> children;
    /**
     * 全区域.
     */
    public String fullName;
    /**
     * id.
     */
    public int    id;
    /**
     * id路径.
     */
    public String idPath;
    /**
     * 区域名称.
     */
    public String name;
    /**
     * 父级id.
     */
    public int    parentId;

    public List<AreaEntity> getChildren()
    {
        return children;
    }

    public String getFullName()
    {
        return fullName;
    }

    public int getId()
    {
        return id;
    }

    public String getIdPath()
    {
        return idPath;
    }

    /**
     * This is the only accessor marked as an override of TreeNode.NodeEntity, and it returns the
     * short name, not fullName.
     */
    @Override
    public String getName()
    {
        return name;
    }

    public int getParentId()
    {
        return parentId;
    }

    public void setChildren(List<AreaEntity> children)
    {
        this.children = children;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setIdPath(String idPath)
    {
        this.idPath = idPath;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setParentId(int parentId)
    {
        this.parentId = parentId;
    }
}
