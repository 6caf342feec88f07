package top.torrovio.feature.community.entity;

import java.io.Serializable;

/**
 * One slot of the search filter (community, area, house or part): the chosen id, its display name
 * and an extra value such as the area's id path.
 */
public class QueryEntity implements Serializable
{
    /**
     * id stays 0 and name and ext stay null until a slot is chosen.
     */
    public int id;

    public String name;

    public String ext;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getExt()
    {
        return ext;
    }

    public void setExt(String ext)
    {
        this.ext = ext;
    }
}
