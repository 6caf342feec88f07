/*
 * Holds assignment base data as public fields, with plain getters and setters that assign and
 * return values with no checks or copies. Two lists carry AssignmentTypeEntity and TopicItemEntity
 * items. The other fields are ids, names, a month string, a type code and three display flags.
 */
package top.torrovio.dravelor.entity;

import java.util.List;

public class AssignmentBaseDataEntity {

    /**
     * communityId and communityName are set separately, and nothing here keeps them consistent
     * with each other.
     */
    public int communityId;
    public String communityName;
    /**
     * month is kept as text, and no format is checked or parsed here.
     */
    public String month;
    public boolean showDelete;
    public boolean showEnd;
    public boolean showSave;
    public String taskName;
    /**
     * Both lists stay null until set and are shared by reference, so edits made through a returned
     * list show up in this object.
     */
    public List<AssignmentTypeEntity> taskTypeList;
    public int topicId;
    public List<TopicItemEntity> topicList;
    /**
     * type is a bare int, with no constants or range checks in this class.
     */
    public int type;

    public int getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getMonth() {
        return month;
    }

    public String getTaskName() {
        return taskName;
    }

    public List<AssignmentTypeEntity> getTaskTypeList() {
        return taskTypeList;
    }

    public int getTopicId() {
        return topicId;
    }

    public List<TopicItemEntity> getTopicList() {
        return topicList;
    }

    public int getType() {
        return type;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public boolean isShowEnd() {
        return showEnd;
    }

    public boolean isShowSave() {
        return showSave;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setShowEnd(boolean showEnd) {
        this.showEnd = showEnd;
    }

    public void setShowSave(boolean showSave) {
        this.showSave = showSave;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskTypeList(List<AssignmentTypeEntity> taskTypeList) {
        this.taskTypeList = taskTypeList;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicList(List<TopicItemEntity> topicList) {
        this.topicList = topicList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
