/*
 * Carries the short form of a fault report: id, description, property text, and created and
 * finished time strings. The field names match those in TroubleshootDetailsEntity, which adds the
 * plan date, the completion flag and text, and the follow-up list. No conversion between the two
 * is done here.
 */
package top.torrovio.feature.community.entity;

public class TroubleshootEntity
{
    /**
     * 创建时间.
     */
    public String ctDateStr;
    /**
     * 故障内容.
     */
    public String description;
    /**
     * 完成时间.
     */
    public String finishDateStr;
    /**
     * 故障id.
     */
    public int    id;
    /**
     * 房产.
     */
    public String propertyMsg;

    public String getCtDateStr()
    {
        return ctDateStr;
    }

    public String getDescription()
    {
        return description;
    }

    public String getFinishDateStr()
    {
        return finishDateStr;
    }

    /**
     * id is 0 until it is set, because it is a primitive int.
     */
    public int getId()
    {
        return id;
    }

    public String getPropertyMsg()
    {
        return propertyMsg;
    }

    public void setCtDateStr(String ctDateStr)
    {
        this.ctDateStr = ctDateStr;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setFinishDateStr(String finishDateStr)
    {
        this.finishDateStr = finishDateStr;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setPropertyMsg(String propertyMsg)
    {
        this.propertyMsg = propertyMsg;
    }
}
