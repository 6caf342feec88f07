/*
 * Carries the full record of one fault report: its description, the property it concerns, and the
 * created, planned and finished times as ready-made strings. Completion state is kept both as a
 * flag and as text, together with a list of follow-up entries. Each follow-up is a
 * TrackRecordListBean with its own id, content and creation time string. The fields are public and
 * also have getters and setters, so field access and bean-style accessors reach the same values.
 */
package top.torrovio.feature.community.entity;

import java.util.List;

public class TroubleshootDetailsEntity
{
    /**
     * 创建时间.
     */
    public String      ctDateStr;
    /**
     * 故障内容.
     */
    public String      description;
    /**
     * 是否完成.
     */
    public boolean     finish;
    /**
     * 完成时间.
     */
    public String      finishDateStr;
    /**
     * 完成情况.
     */
    public String      finishStr;
    /**
     * 故障id.
     */
    public int         id;
    /**
     * 计划时间.
     */
    public String      planDateStr;
    /**
     * 房产.
     */
    public String      propertyMsg;
    /**
     * 跟踪记录.
     */
    public List<TrackRecordListBean> trackRecordList;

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

    public String getFinishStr()
    {
        return finishStr;
    }

    public int getId()
    {
        return id;
    }

    public String getPlanDateStr()
    {
        return planDateStr;
    }

    public String getPropertyMsg()
    {
        return propertyMsg;
    }

    /**
     * Null when no track records were set.
     */
    public List<TrackRecordListBean> getTrackRecordList()
    {
        return trackRecordList;
    }

    /**
     * This boolean getter uses the is prefix, so the bean property is named finish. finishStr
     * holds the completion text separately, and nothing here keeps the two in step.
     */
    public boolean isFinish()
    {
        return finish;
    }

    public void setCtDateStr(String ctDateStr)
    {
        this.ctDateStr = ctDateStr;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setFinish(boolean finish)
    {
        this.finish = finish;
    }

    public void setFinishDateStr(String finishDateStr)
    {
        this.finishDateStr = finishDateStr;
    }

    public void setFinishStr(String finishStr)
    {
        this.finishStr = finishStr;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setPlanDateStr(String planDateStr)
    {
        this.planDateStr = planDateStr;
    }

    public void setPropertyMsg(String propertyMsg)
    {
        this.propertyMsg = propertyMsg;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getTrackRecordList.
     */
    public void setTrackRecordList(List<TrackRecordListBean> trackRecordList)
    {
        this.trackRecordList = trackRecordList;
    }

    /**
     * It is a static nested class, so a record can be created without an enclosing
     * TroubleshootDetailsEntity instance.
     */
    public static class TrackRecordListBean
    {
        /**
         * 内容.
         */
        public String content;
        /**
         * 跟踪创建时间.
         */
        public String trackRecordCtDateStr;
        /**
         * 跟踪id.
         */
        public int    trackRecordId;

        public String getContent()
        {
            return content;
        }

        public String getTrackRecordCtDateStr()
        {
            return trackRecordCtDateStr;
        }

        public int getTrackRecordId()
        {
            return trackRecordId;
        }

        public void setContent(String content)
        {
            this.content = content;
        }

        public void setTrackRecordCtDateStr(String trackRecordCtDateStr)
        {
            this.trackRecordCtDateStr = trackRecordCtDateStr;
        }

        public void setTrackRecordId(int trackRecordId)
        {
            this.trackRecordId = trackRecordId;
        }
    }
}
