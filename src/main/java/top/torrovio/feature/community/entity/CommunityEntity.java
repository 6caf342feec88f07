package top.torrovio.feature.community.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One letter group of the community list: the index letter and the communities under it.
 */
public class CommunityEntity implements Serializable
{
    public String letter;

    /**
     * The communities under letter. Serializing the group needs the runtime list to be
     * Serializable.
     */
    public List<ListBean> list;

    public String getLetter()
    {
        return letter;
    }

    public void setLetter(String letter)
    {
        this.letter = letter;
    }

    public List<ListBean> getList()
    {
        return list;
    }

    public void setList(List<ListBean> list)
    {
        this.list = list;
    }

    /**
     * A community; handed back to the caller under "my_community".
     */
    public static class ListBean implements Serializable
    {
        public int id;

        public String name;

        public String address;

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

        /**
         * address has no setter; only the server fills it.
         */
        public String getAddress()
        {
            return address;
        }
    }
}
