package top.torrovio.foundation.datasource.network.base_entity;

import java.io.Serializable;

/**
 * A community the signed-in user belongs to.
 */
public class CommunityEntity implements Serializable
{
    public int id;
    public String name;

    /**
     * Serializable, so renaming or retyping these fields changes the serialized form that readers
     * of it expect.
     */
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
}
