/*
 * Describes one entry of a part tree that can be shown in a two-level expandable list and passed
 * between screens as a Serializable bundle value. The level, and with it the list item type, comes
 * only from parentId. getSubItems exposes children to the expandable adapter. SearchFragment uses
 * value as the query id, fullName as its label and idPath as its extra.
 */
package top.torrovio.feature.community.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class PartEntity extends AbstractExpandableItem<PartEntity> implements MultiItemEntity, Serializable
{
    /**
     * 子项.
     */
    public LinkedList<PartEntity> children;
    /**
     * 全路径.
     */
    public String                 fullName;
    /**
     * ID路径.
     */
    public String                 idPath;
    public int                    kindId;
    /**
     * 父级ID.
     */
    public int                    parentId;
    /**
     * 标题.
     */
    public String                 title;
    /**
     * SearchFragment copies this field, rather than any id, into the part query's id.
     */
    public int                    value;
    /**
     * 父级类型标记.
     */
    public static final int        TYPE_LEVEL_PARENT = 0;
    /**
     * 子级类型标记.
     */
    public static final int        TYPE_LEVEL_CHILD  = 1;

    public LinkedList<PartEntity> getChildren()
    {
        return children;
    }

    public String getFullName()
    {
        return fullName;
    }

    public String getIdPath()
    {
        return idPath;
    }

    /**
     * Returns the level, so the adapter's view type is always TYPE_LEVEL_PARENT or
     * TYPE_LEVEL_CHILD.
     */
    @Override
    public int getItemType()
    {
        return this.getLevel();
    }

    public int getKindId()
    {
        return kindId;
    }

    @Override
    public int getLevel()
    {
        // Example: parentId 0 or any negative value gives TYPE_LEVEL_PARENT (0), and parentId 7
        // gives TYPE_LEVEL_CHILD (1). No deeper level is produced, however deep the tree is.
        return parentId <= 0 ? TYPE_LEVEL_PARENT: TYPE_LEVEL_CHILD;
    }

    public int getParentId()
    {
        return parentId;
    }

    /**
     * Returns the same list as getChildren, which is null when children was never set.
     */
    @Override
    public List<PartEntity> getSubItems()
    {
        return children;
    }

    public String getTitle()
    {
        return title;
    }

    public int getValue()
    {
        return value;
    }

    public void setChildren(LinkedList<PartEntity> children)
    {
        this.children = children;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public void setIdPath(String idPath)
    {
        this.idPath = idPath;
    }

    public void setKindId(int kindId)
    {
        this.kindId = kindId;
    }

    public void setParentId(int parentId)
    {
        this.parentId = parentId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setValue(int value)
    {
        this.value = value;
    }
}
