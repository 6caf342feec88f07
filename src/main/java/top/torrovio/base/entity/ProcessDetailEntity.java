/*
 * Holds one detail record for a reported matter as a plain data object, with public fields,
 * matching accessors and four nested record types. The top level carries the record's own text,
 * flags, comment data and status, and links to a per-step log list, a complaint record and a
 * device repair record. Each log step can hold replies and remarks. A complaint holds evaluation
 * items, and a device repair record holds attachments that it exposes through
 * NineGridView.ImageInfo. Only two parts contain logic: the status accessors, which check the
 * runtime type of status, and the attachment url mapping; everything else stores and returns
 * values, so accessors can be called in any order.
 */
package top.torrovio.base.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.repairservice.entity.ServiceItemEntity.ImageUI;

/**
 * Every field is public, so a direct field write and the matching setter have the same effect; no
 * setter checks for null or range, and each stores exactly the value it is given.
 */
public class ProcessDetailEntity
{
    /**
     * Stays null until it is set; callers must check it before reading nested complaint fields.
     * Its own status is a String and is separate from the outer status field.
     */
    public ComplaintBean complaint;
    public String code;
    /**
     * 报事的ID
     */
    public int id;
    /**
     * The String fields from here to repairTypeName start as empty strings, so a fresh object
     * returns "" rather than null from their getters; a setter can still store null.
     */
    public String audio = "";
    public String communityName = "";
    public String ctDateStr = "";
    public String houseName = "";
    public String cancelStr = "";
    public String linkman = "";
    public String phone = "";
    public boolean important;
    public String procId = "";
    public boolean showAuditBtn;
    public String repairDesc = "";
    public String repairKindName = "";
    public String repairTypeName = "";
    /**
     * Has no initializer, so it is null, not empty, until a list is assigned.
     */
    public List<ProcessLogListBean> processLogList;
    public String statusName = "";
    /**
     * Unlike the empty-string fields above, these four Strings start as null, so a reader that
     * concatenates or compares them must check for null.
     */
    public String applyTimeStr;
    public String regionName;
    public String houseArea = "";
    public String contactName;
    public String content;
    public String contactPhone;
    /**
     * A list of plain strings, kept apart from imageUIList, which holds ImageUI items; neither
     * list is derived from the other.
     */
    public List<String> imageList;
    /**
     * 收费信息
     */
    public float payAmount;
    /**
     * 评论相关信息
     */
    public boolean showCommentBtn;
    /**
     * The comment fields below start as false, 0 and empty strings, so a record that has not been
     * commented reads as score 0 with blank text.
     */
    public boolean commented;
    public int commentScore;
    public String commentDate = "";
    public String commentContent = "";
    public String commentScoreName = "";
    /**
     * 挂牌信息
     */
    public int isHardbound;
    /**
     * The field name carries the is prefix, but its accessors are isShowKeep and setShowKeep, so
     * bean-style code sees a property called showKeep.
     */
    public boolean isShowKeep;
    public String keepMsg;
    public boolean showKeepBtn;
    public boolean showReplyBtn;
    /**
     * Null until set, and nothing here fills it from imageList.
     */
    public List<ImageUI> imageUIList;

    /**
     * Both names start as null, with no empty-string default.
     */
    public String serviceTypeName;
    public String commentTypeName;

    /**
     * 可能是 Integer 或 String
     */
    public Object status;

    /**
     * Null unless a device repair record has been assigned; getDeviceRepairRecordVO returns it
     * unchanged.
     */
    public DeviceRepairRecordVOBean deviceRepairRecordVO;

    public String getServiceTypeName()
    {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName)
    {
        this.serviceTypeName = serviceTypeName;
    }

    public String getCommentTypeName()
    {
        return commentTypeName;
    }

    public void setCommentTypeName(String commentTypeName)
    {
        this.commentTypeName = commentTypeName;
    }

    /**
     * Returns the stored list reference itself, so a change made through the returned list is seen
     * by this object and by every other holder of that list.
     */
    public List<ImageUI> getImageUIList()
    {
        return imageUIList;
    }

    public void setImageUIList(List<ImageUI> imageUIList)
    {
        this.imageUIList = imageUIList;
    }

    public ComplaintBean getComplaint()
    {
        return complaint;
    }

    public void setComplaint(ComplaintBean complaint)
    {
        this.complaint = complaint;
    }

    public String getApplyTimeStr()
    {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr)
    {
        this.applyTimeStr = applyTimeStr;
    }

    public String getRegionName()
    {
        return regionName;
    }

    public void setRegionName(String regionName)
    {
        this.regionName = regionName;
    }

    public String getHouseArea()
    {
        return houseArea;
    }

    public void setHouseArea(String houseArea)
    {
        this.houseArea = houseArea;
    }

    public String getContactName()
    {
        return contactName;
    }

    public void setContactName(String contactName)
    {
        this.contactName = contactName;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContactPhone()
    {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone)
    {
        this.contactPhone = contactPhone;
    }

    /**
     * May return null, because imageList has no initializer.
     */
    public List<String> getImageList()
    {
        return imageList;
    }

    public void setImageList(List<String> imageList)
    {
        this.imageList = imageList;
    }

    public DeviceRepairRecordVOBean getDeviceRepairRecordVO()
    {
        return deviceRepairRecordVO;
    }

    public void setDeviceRepairRecordVO(DeviceRepairRecordVOBean deviceRepairRecordVO)
    {
        this.deviceRepairRecordVO = deviceRepairRecordVO;
    }

    /**
     * Returns the value only when status holds an Integer and returns 0 for anything else,
     * including null. For example, status 3 gives 3, while status "3" gives 0. A result of 0
     * therefore cannot tell a real status of 0 apart from a missing or non-Integer one.
     */
    public int getIntStatus()
    {
        return this.status instanceof Integer ? (int) this.status : 0;
    }

    /**
     * Returns status only when it is a String and null otherwise. For example, status "done" gives
     * "done", while status 3 gives null. Together with getIntStatus, exactly one of the two can
     * report a non-default value for a given status.
     */
    public String getStatus()
    {
        return this.status instanceof String ? (String) this.status : null;
    }

    /**
     * Accepts any object, but only Integer and String are recognised by the two getters. A Long or
     * Double stored here makes getIntStatus return 0 and getStatus return null.
     */
    public void setStatus(Object status)
    {
        this.status = status;
    }

    public boolean isShowReplyBtn()
    {
        return showReplyBtn;
    }

    public void setShowReplyBtn(boolean showReplyBtn)
    {
        this.showReplyBtn = showReplyBtn;
    }

    /**
     * Reads the isShowKeep field; the getter name and the field name happen to be identical.
     */
    public boolean isShowKeep()
    {
        return isShowKeep;
    }

    /**
     * Writes the isShowKeep field, whose name differs from the parameter, so no this prefix is
     * needed.
     */
    public void setShowKeep(boolean showKeep)
    {
        isShowKeep = showKeep;
    }

    public String getKeepMsg()
    {
        return keepMsg;
    }

    public void setKeepMsg(String keepMsg)
    {
        this.keepMsg = keepMsg;
    }

    public boolean isShowKeepBtn()
    {
        return showKeepBtn;
    }

    public void setShowKeepBtn(boolean showKeepBtn)
    {
        this.showKeepBtn = showKeepBtn;
    }

    /**
     * Returns an int, not a boolean, and its values are passed through exactly as stored.
     */
    public int getIsHardbound()
    {
        return isHardbound;
    }

    public void setIsHardbound(int isHardbound)
    {
        this.isHardbound = isHardbound;
    }

    /**
     * Stored as a float, so an amount such as 0.1 is kept only to float precision; callers that
     * format it should round it for display.
     */
    public float getPayAmount()
    {
        return payAmount;
    }

    public void setPayAmount(float payAmount)
    {
        this.payAmount = payAmount;
    }

    public boolean isCommented()
    {
        return commented;
    }

    public void setCommented(boolean commented)
    {
        this.commented = commented;
    }

    /**
     * Defaults to 0 when no score has been set.
     */
    public int getCommentScore()
    {
        return commentScore;
    }

    public void setCommentScore(int commentScore)
    {
        this.commentScore = commentScore;
    }

    public String getCommentDate()
    {
        return commentDate;
    }

    public void setCommentDate(String commentDate)
    {
        this.commentDate = commentDate;
    }

    public String getCommentContent()
    {
        return commentContent;
    }

    public void setCommentContent(String commentContent)
    {
        this.commentContent = commentContent;
    }

    public String getCommentScoreName()
    {
        return commentScoreName;
    }

    public void setCommentScoreName(String commentScoreName)
    {
        this.commentScoreName = commentScoreName;
    }

    public boolean isShowCommentBtn()
    {
        return showCommentBtn;
    }

    public void setShowCommentBtn(boolean showCommentBtn)
    {
        this.showCommentBtn = showCommentBtn;
    }

    public String getStatusName()
    {
        return statusName;
    }

    public void setStatusName(String statusName)
    {
        this.statusName = statusName;
    }

    public String getRepairDesc()
    {
        return repairDesc;
    }

    public void setRepairDesc(String repairDesc)
    {
        this.repairDesc = repairDesc;
    }

    public String getRepairKindName()
    {
        return repairKindName;
    }

    public void setRepairKindName(String repairKindName)
    {
        this.repairKindName = repairKindName;
    }

    public String getRepairTypeName()
    {
        return repairTypeName;
    }

    public void setRepairTypeName(String repairTypeName)
    {
        this.repairTypeName = repairTypeName;
    }

    public boolean isShowAuditBtn()
    {
        return showAuditBtn;
    }

    public void setShowAuditBtn(boolean showAuditBtn)
    {
        this.showAuditBtn = showAuditBtn;
    }

    public String getProcId()
    {
        return procId;
    }

    public void setProcId(String procId)
    {
        this.procId = procId;
    }

    public String getHouseName()
    {
        return houseName;
    }

    public void setHouseName(String houseName)
    {
        this.houseName = houseName;
    }

    public boolean isImportant()
    {
        return important;
    }

    public void setImportant(boolean important)
    {
        this.important = important;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getLinkman()
    {
        return linkman;
    }

    public void setLinkman(String linkman)
    {
        this.linkman = linkman;
    }

    public String getCancelStr()
    {
        return cancelStr;
    }

    public void setCancelStr(String cancelStr)
    {
        this.cancelStr = cancelStr;
    }

    public String getCtDateStr()
    {
        return ctDateStr;
    }

    public void setCtDateStr(String ctDateStr)
    {
        this.ctDateStr = ctDateStr;
    }

    public String getCommunityName()
    {
        return communityName;
    }

    public void setCommunityName(String communityName)
    {
        this.communityName = communityName;
    }

    public String getAudio()
    {
        return audio;
    }

    public void setAudio(String audio)
    {
        this.audio = audio;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    /**
     * The id is a primitive int and defaults to 0 when it was never set.
     */
    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * May return null, because processLogList has no initializer.
     */
    public List<ProcessLogListBean> getProcessLogList()
    {
        return processLogList;
    }

    public void setProcessLogList(List<ProcessLogListBean> processLogList)
    {
        this.processLogList = processLogList;
    }

    /**
     * One step in the record's process log. Its String fields start as empty strings, while its
     * lists and videoUrl start as null.
     */
    public static class ProcessLogListBean
    {
        public int id;
        public String taskName = "";
        public String auditDateStr = "";
        public String auditUserName = "";
        public String comment = "";
        /**
         * Kept as a String next to the int overdueMinute; neither value is computed from the
         * other, so they can disagree if only one is set.
         */
        public String overdueHours = "";
        public String auditUserPhone = "";
        public String alert = "";
        public String auditObjectBlackLog = "";
        /**
         * The accessors for this field are named isIsCurrent and setIsCurrent, which keeps the
         * field name inside the accessor name.
         */
        public boolean isCurrent;
        public boolean isOverdue;
        public int overdueMinute;
        public int auditUserId;
        public List<String> imageList;
        /**
         * Replies and remarks share the ReplyListBean type but are two separate lists, and each
         * may be null independently.
         */
        public List<ReplyListBean> replyList;
        public List<ReplyListBean> remarkList;
        public String videoUrl;
        /**
         * Holds reminder dates as strings exactly as supplied, with no parsing or ordering here.
         */
        public List<String> reminderDateList;

        public int getId()
        {
            return id;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public String getTaskName()
        {
            return taskName;
        }

        public void setTaskName(String taskName)
        {
            this.taskName = taskName;
        }

        public String getAuditDateStr()
        {
            return auditDateStr;
        }

        public void setAuditDateStr(String auditDateStr)
        {
            this.auditDateStr = auditDateStr;
        }

        public String getAuditUserName()
        {
            return auditUserName;
        }

        public void setAuditUserName(String auditUserName)
        {
            this.auditUserName = auditUserName;
        }

        public String getComment()
        {
            return comment;
        }

        public void setComment(String comment)
        {
            this.comment = comment;
        }

        public String getOverdueHours()
        {
            return overdueHours;
        }

        public void setOverdueHours(String overdueHours)
        {
            this.overdueHours = overdueHours;
        }

        public String getAuditUserPhone()
        {
            return auditUserPhone;
        }

        public void setAuditUserPhone(String auditUserPhone)
        {
            this.auditUserPhone = auditUserPhone;
        }

        public String getAlert()
        {
            return alert;
        }

        public void setAlert(String alert)
        {
            this.alert = alert;
        }

        public String getAuditObjectBlackLog()
        {
            return auditObjectBlackLog;
        }

        public void setAuditObjectBlackLog(String auditObjectBlackLog)
        {
            this.auditObjectBlackLog = auditObjectBlackLog;
        }

        /**
         * Bean-style code derives the property name isCurrent from this getter and setIsCurrent,
         * which matches the field name.
         */
        public boolean isIsCurrent()
        {
            return isCurrent;
        }

        public void setIsCurrent(boolean isCurrent)
        {
            this.isCurrent = isCurrent;
        }

        /**
         * Follows the same naming pattern as isIsCurrent, so the bean property is isOverdue.
         */
        public boolean isIsOverdue()
        {
            return isOverdue;
        }

        public void setIsOverdue(boolean isOverdue)
        {
            this.isOverdue = isOverdue;
        }

        public int getOverdueMinute()
        {
            return overdueMinute;
        }

        public void setOverdueMinute(int overdueMinute)
        {
            this.overdueMinute = overdueMinute;
        }

        public int getAuditUserId()
        {
            return auditUserId;
        }

        public void setAuditUserId(int auditUserId)
        {
            this.auditUserId = auditUserId;
        }

        public List<String> getImageList()
        {
            return imageList;
        }

        public void setImageList(List<String> imageList)
        {
            this.imageList = imageList;
        }

        /**
         * Returns the stored list reference, which may be null.
         */
        public List<ReplyListBean> getReplyList()
        {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList)
        {
            this.replyList = replyList;
        }

        public List<ReplyListBean> getRemarkList()
        {
            return remarkList;
        }

        public void setRemarkList(List<ReplyListBean> remarkList)
        {
            this.remarkList = remarkList;
        }

        public String getVideoUrl()
        {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl)
        {
            this.videoUrl = videoUrl;
        }

        public List<String> getReminderDateList()
        {
            return reminderDateList;
        }

        public void setReminderDateList(List<String> reminderDateList)
        {
            this.reminderDateList = reminderDateList;
        }

        /**
         * One reply or remark entry. content starts as null, while date, msg and name start as
         * empty strings, so a null check is needed only for content and imageList.
         */
        public static class ReplyListBean
        {
            public String content;
            public String date = "";
            public String msg = "";
            public String name = "";
            public List<String> imageList;

            public String getContent()
            {
                return content;
            }

            public void setContent(String content)
            {
                this.content = content;
            }

            public String getDate()
            {
                return date;
            }

            public void setDate(String date)
            {
                this.date = date;
            }

            public String getMsg()
            {
                return msg;
            }

            public void setMsg(String msg)
            {
                this.msg = msg;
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
             * May return null, because imageList has no initializer.
             */
            public List<String> getImageList()
            {
                return imageList;
            }

            public void setImageList(List<String> imageList)
            {
                this.imageList = imageList;
            }
        }
    }

    /**
     * A complaint record nested in the detail. None of its fields has an initializer, so Strings
     * and the list start as null, booleans as false and id as 0.
     */
    public static class ComplaintBean
    {
        public boolean commented;
        public String communityName;
        /**
         * Held as a String only, unlike the outer status, which may hold an Integer or a String.
         */
        public String status;
        public boolean important;
        public String ctDateStr;
        public String houseName;
        public String complaintType;
        public String linkman;
        public String complaintDesc;
        public String phone;
        public int id;
        /**
         * Null until set; each item carries its own score, title and date.
         */
        public List<EvaluationItem> evaluateList;

        public boolean isCommented()
        {
            return commented;
        }

        public void setCommented(boolean commented)
        {
            this.commented = commented;
        }

        public String getCommunityName()
        {
            return communityName;
        }

        public void setCommunityName(String communityName)
        {
            this.communityName = communityName;
        }

        public String getStatus()
        {
            return status;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public boolean isImportant()
        {
            return important;
        }

        public void setImportant(boolean important)
        {
            this.important = important;
        }

        public String getCtDateStr()
        {
            return ctDateStr;
        }

        public void setCtDateStr(String ctDateStr)
        {
            this.ctDateStr = ctDateStr;
        }

        public String getHouseName()
        {
            return houseName;
        }

        public void setHouseName(String houseName)
        {
            this.houseName = houseName;
        }

        public String getComplaintType()
        {
            return complaintType;
        }

        public void setComplaintType(String complaintType)
        {
            this.complaintType = complaintType;
        }

        public String getLinkman()
        {
            return linkman;
        }

        public void setLinkman(String linkman)
        {
            this.linkman = linkman;
        }

        public String getComplaintDesc()
        {
            return complaintDesc;
        }

        public void setComplaintDesc(String complaintDesc)
        {
            this.complaintDesc = complaintDesc;
        }

        public String getPhone()
        {
            return phone;
        }

        public void setPhone(String phone)
        {
            this.phone = phone;
        }

        public int getId()
        {
            return id;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        /**
         * Returns the stored list reference unchanged, or null.
         */
        public List<EvaluationItem> getEvaluateList()
        {
            return evaluateList;
        }

        public void setEvaluateList(List<EvaluationItem> evaluateList)
        {
            this.evaluateList = evaluateList;
        }

        /**
         * One evaluation of a complaint; all of its String fields start as null and commentScore
         * starts as 0.
         */
        public static class EvaluationItem
        {
            public int commentScore;
            public String commentTitle;
            public String commentScoreName;
            public String commentContent;
            public String commentDate;

            public int getCommentScore()
            {
                return commentScore;
            }

            public void setCommentScore(int commentScore)
            {
                this.commentScore = commentScore;
            }

            public String getCommentTitle()
            {
                return commentTitle;
            }

            public void setCommentTitle(String commentTitle)
            {
                this.commentTitle = commentTitle;
            }

            public String getCommentScoreName()
            {
                return commentScoreName;
            }

            public void setCommentScoreName(String commentScoreName)
            {
                this.commentScoreName = commentScoreName;
            }

            public String getCommentContent()
            {
                return commentContent;
            }

            public void setCommentContent(String commentContent)
            {
                this.commentContent = commentContent;
            }

            public String getCommentDate()
            {
                return commentDate;
            }

            public void setCommentDate(String commentDate)
            {
                this.commentDate = commentDate;
            }
        }

    }

    /**
     * A device repair record attached to the detail. Three of its fields use X-suffixed Java names
     * mapped to the plain JSON keys shown in their annotations.
     */
    public static class DeviceRepairRecordVOBean
    {

        public String procTaskName;
        /**
         * The accessors are isOverDays and setOverDays, so bean-style code sees a property called
         * overDays.
         */
        public boolean isOverDays;
        /**
         * Gson reads and writes this field under the key "code". Renaming the Java field keeps
         * that key, but removing the annotation would make the key "codeX".
         */
        @SerializedName("code")
        public String codeX;
        public String exceptionDescription;
        /**
         * Mapped to the JSON key "id" by Gson; the accessors keep the idX name.
         */
        @SerializedName("id")
        public int idX;
        public String location;
        /**
         * Mapped to the JSON key "ctDateStr" by Gson; the accessors keep the ctDateStrX name.
         */
        @SerializedName("ctDateStr")
        public String ctDateStrX;
        public String name;
        /**
         * Null until set; each element is also a NineGridView.ImageInfo, so the list's items can
         * be handed to code that expects that interface.
         */
        public List<AttachListBean> attachList;

        public String getProcTaskName()
        {
            return procTaskName;
        }

        public void setProcTaskName(String procTaskName)
        {
            this.procTaskName = procTaskName;
        }

        public boolean isOverDays()
        {
            return isOverDays;
        }

        public void setOverDays(boolean isOverDays)
        {
            this.isOverDays = isOverDays;
        }

        public String getCodeX()
        {
            return codeX;
        }

        public void setCodeX(String codeX)
        {
            this.codeX = codeX;
        }

        public String getExceptionDescription()
        {
            return exceptionDescription;
        }

        public void setExceptionDescription(String exceptionDescription)
        {
            this.exceptionDescription = exceptionDescription;
        }

        public int getIdX()
        {
            return idX;
        }

        public void setIdX(int idX)
        {
            this.idX = idX;
        }

        public String getLocation()
        {
            return location;
        }

        public void setLocation(String location)
        {
            this.location = location;
        }

        public String getCtDateStrX()
        {
            return ctDateStrX;
        }

        public void setCtDateStrX(String ctDateStrX)
        {
            this.ctDateStrX = ctDateStrX;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public List<AttachListBean> getAttachList()
        {
            return attachList;
        }

        public void setAttachList(List<AttachListBean> attachList)
        {
            this.attachList = attachList;
        }

        /**
         * One attachment. It implements NineGridView.ImageInfo by returning its single url field
         * from both interface methods.
         */
        public static class AttachListBean implements NineGridView.ImageInfo
        {
            public int attachId;
            public String url;

            /**
             * Returns the same url as getUrl, so a caller asking for either value gets one
             * address.
             */
            @Override
            public String getOriginal()
            {
                return url;
            }

            /**
             * Returns url, which may be null if it was never set.
             */
            @Override
            public String getUrl()
            {
                return url;
            }

            /**
             * Defaults to 0 when it was never set.
             */
            public int getAttachId()
            {
                return attachId;
            }

            public void setAttachId(int attachId)
            {
                this.attachId = attachId;
            }

            /**
             * Changes the value returned by both getUrl and getOriginal, because both read this
             * one field.
             */
            public void setUrl(String url)
            {
                this.url = url;
            }
        }
    }
}
