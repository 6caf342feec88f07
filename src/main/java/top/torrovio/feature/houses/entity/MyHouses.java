/*
 * Holds one house record: its id, the owner's name and phone, a property text, a numeric type with
 * its display name, and a user id, each with a plain getter and setter. Being Serializable lets it
 * travel as an intent extra, which is how the house list returns a pick.
 */
package top.torrovio.feature.houses.entity;

import java.io.Serializable;

public class MyHouses implements Serializable
{
    public int houseId;

    public String phone;

    /**
     * Shown as the row title in the house list.
     */
    public String propertyMsg;

    public String realName;

    public int type;

    /**
     * Shown as the row subtitle in the house list.
     */
    public String typeName;

    public int userId;

    public int getHouseId()
    {
        return houseId;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getPropertyMsg()
    {
        return propertyMsg;
    }

    public String getRealName()
    {
        return realName;
    }

    public int getType()
    {
        return type;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setHouseId(int houseId)
    {
        this.houseId = houseId;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setPropertyMsg(String propertyMsg)
    {
        this.propertyMsg = propertyMsg;
    }

    public void setRealName(String realName)
    {
        this.realName = realName;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }
}
