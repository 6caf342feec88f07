/*
 * Holds the full detail of one repair record: its text fields, a pay amount, a score, boolean
 * show...Btn flags, and a list of process log steps, each with its own replies and remarks. The
 * three levels nest as this class, ProcessLogListBean and ReplyListBean, so one object carries the
 * whole step history. Every field is public and each accessor only reads or assigns it, with no
 * checks or copies, so lists passed in are shared by reference. imageUIList reuses
 * ServiceItemEntity.ImageUI, which ties this class to the list item class.
 */
package top.torrovio.repairservice.entity;

import java.util.List;

public class ServiceDetailEntity {

    /**
     * String fields start as "" rather than null, so code that reads them before any value is set
     * gets empty text instead of a null reference.
     */
    public String audio = "";
    public String commentContent = "";
    public String commentDate = "";
    /**
     * Primitive numbers default to 0 and booleans to false, so an unset score cannot be told apart
     * from a real score of 0.
     */
    public int commentScore;
    public boolean commented;
    public String communityName = "";
    public String ctDateStr = "";
    public String houseName = "";
    public int id;
    public String linkman = "";
    /**
     * Kept as a float, so amounts with cents are held in binary floating point, and 0.1 is stored
     * only approximately.
     */
    public float payAmount;
    public String phone = "";
    public String procId = "";
    public String repairDesc = "";
    public String repairKindName = "";
    public String repairTypeName = "";
    public String status = "";
    /**
     * Unlike the strings, the lists have no default: imageList, processLogList and imageUIList are
     * null until set, so callers must check for null before iterating.
     */
    public List<String> imageList;
    public List<ProcessLogListBean> processLogList;
    /**
     * The three show flags are independent fields; nothing here derives one from commented or
     * status.
     */
    public boolean showAuditBtn;
    public boolean showReplyBtn;
    public boolean showCommentBtn;
    public boolean important;

    /**
     * Holds ImageUI wrappers beside the plain url strings in imageList; this class never converts
     * one list into the other, so the two can disagree.
     */
    public List<ServiceItemEntity.ImageUI> imageUIList;

    public String getAudio() {
        return audio;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public int getCommentScore() {
        return commentScore;
    }

    public boolean isCommented() {
        return commented;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getId() {
        return id;
    }

    public String getLinkman() {
        return linkman;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public String getPhone() {
        return phone;
    }

    public String getProcId() {
        return procId;
    }

    public String getRepairDesc() {
        return repairDesc;
    }

    public String getRepairKindName() {
        return repairKindName;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<ProcessLogListBean> getProcessLogList() {
        return processLogList;
    }

    public boolean isShowAuditBtn() {
        return showAuditBtn;
    }

    public boolean isShowReplyBtn() {
        return showReplyBtn;
    }

    public boolean isShowCommentBtn() {
        return showCommentBtn;
    }

    public boolean isImportant() {
        return important;
    }

    public List<ServiceItemEntity.ImageUI> getImageUIList() {
        return imageUIList;
    }

    /**
     * Setters assign without any check, so passing null replaces the "" default and brings back
     * the null case that the defaults avoid.
     */
    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public void setCommentScore(int commentScore) {
        this.commentScore = commentScore;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCtDateStr(String ctDateStr) {
        this.ctDateStr = ctDateStr;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProcId(String procId) {
        this.procId = procId;
    }

    public void setRepairDesc(String repairDesc) {
        this.repairDesc = repairDesc;
    }

    public void setRepairKindName(String repairKindName) {
        this.repairKindName = repairKindName;
    }

    public void setRepairTypeName(String repairTypeName) {
        this.repairTypeName = repairTypeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setProcessLogList(List<ProcessLogListBean> processLogList) {
        this.processLogList = processLogList;
    }

    public void setShowAuditBtn(boolean showAuditBtn) {
        this.showAuditBtn = showAuditBtn;
    }

    public void setShowReplyBtn(boolean showReplyBtn) {
        this.showReplyBtn = showReplyBtn;
    }

    public void setShowCommentBtn(boolean showCommentBtn) {
        this.showCommentBtn = showCommentBtn;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public void setImageUIList(List<ServiceItemEntity.ImageUI> imageUIList) {
        this.imageUIList = imageUIList;
    }

    /**
     * One step of the process log. Its string fields also default to "", while its four lists
     * start as null.
     */
    public static class ProcessLogListBean {

        public String alert = "";
        public String auditDateStr = "";
        public String auditObjectBlackLog = "";
        public String auditUserName = "";
        public String comment = "";
        public int id;
        /**
         * Because these field names already start with is, the JavaBeans property is isCurrent and
         * the accessors come out as isIsCurrent and setIsCurrent.
         */
        public boolean isCurrent;
        public boolean isOverdue;
        /**
         * overdueHours is text while overdueMinute is an int; no conversion or consistency rule
         * links them here, so both must be set separately.
         */
        public String overdueHours = "";
        public int overdueMinute;
        public String taskName = "";
        public List<String> imageList;
        /**
         * remarkList and replyList share the ReplyListBean type, so a remark and a reply carry the
         * same fields and differ only by the list that holds them.
         */
        public List<ReplyListBean> remarkList;
        public List<String> reminderDateList;
        public List<ReplyListBean> replyList;

        public String getAlert() {
            return alert;
        }

        public String getAuditDateStr() {
            return auditDateStr;
        }

        public String getAuditObjectBlackLog() {
            return auditObjectBlackLog;
        }

        public String getAuditUserName() {
            return auditUserName;
        }

        public String getComment() {
            return comment;
        }

        public int getId() {
            return id;
        }

        public boolean isIsCurrent() {
            return isCurrent;
        }

        public boolean isIsOverdue() {
            return isOverdue;
        }

        public String getOverdueHours() {
            return overdueHours;
        }

        public int getOverdueMinute() {
            return overdueMinute;
        }

        public String getTaskName() {
            return taskName;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public List<ReplyListBean> getRemarkList() {
            return remarkList;
        }

        public List<String> getReminderDateList() {
            return reminderDateList;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public void setAuditDateStr(String auditDateStr) {
            this.auditDateStr = auditDateStr;
        }

        public void setAuditObjectBlackLog(String auditObjectBlackLog) {
            this.auditObjectBlackLog = auditObjectBlackLog;
        }

        public void setAuditUserName(String auditUserName) {
            this.auditUserName = auditUserName;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCurrent(boolean isCurrent) {
            this.isCurrent = isCurrent;
        }

        public void setIsOverdue(boolean isOverdue) {
            this.isOverdue = isOverdue;
        }

        public void setOverdueHours(String overdueHours) {
            this.overdueHours = overdueHours;
        }

        public void setOverdueMinute(int overdueMinute) {
            this.overdueMinute = overdueMinute;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setRemarkList(List<ReplyListBean> remarkList) {
            this.remarkList = remarkList;
        }

        public void setReminderDateList(List<String> reminderDateList) {
            this.reminderDateList = reminderDateList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        /**
         * Static nested type, so entries can be created without an enclosing log step object.
         */
        public static class ReplyListBean {

            /**
             * Unlike date, msg and name, content has no "" default, so getContent returns null
             * until a value is set.
             */
            public String content;
            public String date = "";
            public String msg = "";
            public String name = "";
            /**
             * Null until set, like the other image lists in this file.
             */
            public List<String> imageList;

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }

            public String getMsg() {
                return msg;
            }

            public String getName() {
                return name;
            }

            public List<String> getImageList() {
                return imageList;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImageList(List<String> imageList) {
                this.imageList = imageList;
            }
        }
    }
}
