package top.torrovio.feature.community.entity;

import java.io.Serializable;

/**
 * A house (or, from the owner list, a house user); handed back to the caller under "entity".
 */
public class HouseEntity implements Serializable
{
    /**
     * There are no setters, so a HouseEntity carries only what the server sent.
     */
    public int id;

    public String name;

    public String phone;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getPhone()
    {
        return phone;
    }
}
