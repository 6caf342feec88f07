/*
 * Describes one service record in full: codes, contact, place, dates, payment, comment and status
 * values, plus a list of process log steps. Each ProcessLogListBean step carries its own audit,
 * overdue and text values and two nested lists of ReplyListBean and RemarkListBean entries, so the
 * data forms a three-level tree. Every field is public with a matching accessor, and no accessor
 * checks or changes a value. No object reads another's fields; the levels are linked only by the
 * list references they hold.
 */
package top.torrovio.housekeeping.entity;

import java.util.List;

public class KeepingDetailEntity {

    public String applyTimeStr;
    public String code;
    public String commentContent;
    /**
     * commentScore is a plain int with no range check. An object whose score was never set reads
     * 0, which cannot be told apart from a real score of 0.
     */
    public int commentScore;
    public String commentTypeName;
    public String communityName;
    public String contactName;
    public String contactPhone;
    public String ctDateStr;
    public String houseName;
    public int id;
    /**
     * The accessor pair isIsCommend and setIsCommend keeps the "is" prefix inside the property, so
     * under JavaBeans naming both map to a property called isCommend, matching this field rather
     * than commend.
     */
    public boolean isCommend;
    /**
     * payAmount is an int, so only whole amounts can be stored, while StatisticsEntity keeps
     * amounts as double.
     */
    public int payAmount;
    public String procId;
    /**
     * The list starts null, not empty, so callers must check for null before iterating when it was
     * never set.
     */
    public List<ProcessLogListBean> processLogList;
    public String serviceTypeName;
    /**
     * showAuditBtn and showCommentBtn are stored flags only; nothing here works them out from
     * status or any other field.
     */
    public boolean showAuditBtn;
    public boolean showCommentBtn;
    /**
     * status and statusName are set independently and neither is derived from the other, so code
     * that changes one must update the other to keep them consistent.
     */
    public int status;
    public String statusName;

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public String getCode() {
        return code;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentScore() {
        return commentScore;
    }

    public String getCommentTypeName() {
        return commentTypeName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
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

    public int getPayAmount() {
        return payAmount;
    }

    public String getProcId() {
        return procId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public List<ProcessLogListBean> getProcessLogList() {
        return processLogList;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public boolean isIsCommend() {
        return isCommend;
    }

    public boolean isShowAuditBtn() {
        return showAuditBtn;
    }

    public boolean isShowCommentBtn() {
        return showCommentBtn;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentScore(int commentScore) {
        this.commentScore = commentScore;
    }

    public void setCommentTypeName(String commentTypeName) {
        this.commentTypeName = commentTypeName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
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

    public void setIsCommend(boolean isCommend) {
        this.isCommend = isCommend;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setProcId(String procId) {
        this.procId = procId;
    }

    /**
     * Stores the given list reference as is, including null; later changes to that list are seen
     * through this object.
     */
    public void setProcessLogList(List<ProcessLogListBean> processLogList) {
        this.processLogList = processLogList;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setShowAuditBtn(boolean showAuditBtn) {
        this.showAuditBtn = showAuditBtn;
    }

    public void setShowCommentBtn(boolean showCommentBtn) {
        this.showCommentBtn = showCommentBtn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * One step in processLogList. Being a static nested class, it can be created without an
     * enclosing KeepingDetailEntity and holds no link back to the record it belongs to.
     */
    public static class ProcessLogListBean {

        public String alert;
        public String auditDateStr;
        public String auditObjectBlackLog;
        public String auditUserId;
        public String auditUserName;
        public String auditUserPhone;
        public String comment;
        public int id;
        /**
         * imageList and reminderDateList use List<?>, so the setters accept a list of any element
         * type and readers get plain Object entries that they must cast themselves.
         */
        public List<?> imageList;
        /**
         * isCurrent and isOverdue follow the same naming as isCommend: isIsCurrent and isIsOverdue
         * map to properties called isCurrent and isOverdue.
         */
        public boolean isCurrent;
        public boolean isOverdue;
        /**
         * overdueHours is text while overdueMinute is an int, and nothing here converts one to the
         * other or checks them against each other, so an object can hold "2" and 150 at once.
         */
        public String overdueHours;
        public int overdueMinute;
        /**
         * remarkList and replyList, like the other lists here, start null and are stored and
         * returned without copying.
         */
        public List<RemarkListBean> remarkList;
        public List<?> reminderDateList;
        public List<ReplyListBean> replyList;
        public String taskName;

        public String getAlert() {
            return alert;
        }

        public String getAuditDateStr() {
            return auditDateStr;
        }

        public String getAuditObjectBlackLog() {
            return auditObjectBlackLog;
        }

        public String getAuditUserId() {
            return auditUserId;
        }

        public String getAuditUserName() {
            return auditUserName;
        }

        public String getAuditUserPhone() {
            return auditUserPhone;
        }

        public String getComment() {
            return comment;
        }

        public int getId() {
            return id;
        }

        public List<?> getImageList() {
            return imageList;
        }

        public String getOverdueHours() {
            return overdueHours;
        }

        public int getOverdueMinute() {
            return overdueMinute;
        }

        public List<RemarkListBean> getRemarkList() {
            return remarkList;
        }

        public List<?> getReminderDateList() {
            return reminderDateList;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public String getTaskName() {
            return taskName;
        }

        public boolean isIsCurrent() {
            return isCurrent;
        }

        public boolean isIsOverdue() {
            return isOverdue;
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

        public void setAuditUserId(String auditUserId) {
            this.auditUserId = auditUserId;
        }

        public void setAuditUserName(String auditUserName) {
            this.auditUserName = auditUserName;
        }

        public void setAuditUserPhone(String auditUserPhone) {
            this.auditUserPhone = auditUserPhone;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageList(List<?> imageList) {
            this.imageList = imageList;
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

        public void setRemarkList(List<RemarkListBean> remarkList) {
            this.remarkList = remarkList;
        }

        public void setReminderDateList(List<?> reminderDateList) {
            this.reminderDateList = reminderDateList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        /**
         * One reply under a step, holding a date, a message, a name and an untyped image list.
         * Outside this file it is referred to as
         * KeepingDetailEntity.ProcessLogListBean.ReplyListBean.
         */
        public static class ReplyListBean {

            /**
             * The date is kept as a String, and no parsing or format check happens here.
             */
            public String date;
            public List<?> imageList;
            public String msg;
            public String name;

            public String getDate() {
                return date;
            }

            public List<?> getImageList() {
                return imageList;
            }

            public String getMsg() {
                return msg;
            }

            public String getName() {
                return name;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setImageList(List<?> imageList) {
                this.imageList = imageList;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One remark under a step. It has the same shape as ReplyListBean without the image list:
         * content, date and name, all plain strings.
         */
        public static class RemarkListBean {

            public String content;
            public String date;
            public String name;

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }

            public String getName() {
                return name;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
