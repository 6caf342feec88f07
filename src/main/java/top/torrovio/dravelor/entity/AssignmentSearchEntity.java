/*
 * Carries two search option lists, task statuses and task types, stored by reference through plain
 * accessors. Each list is null until set.
 */
package top.torrovio.dravelor.entity;

import java.util.List;

public class AssignmentSearchEntity {

    public List<AssignmentStatusItemEntity> taskStatus;
    public List<AssignmentTypeEntity> taskType;

    public List<AssignmentStatusItemEntity> getTaskStatus() {
        return taskStatus;
    }

    public List<AssignmentTypeEntity> getTaskType() {
        return taskType;
    }

    public void setTaskStatus(List<AssignmentStatusItemEntity> taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskType(List<AssignmentTypeEntity> taskType) {
        this.taskType = taskType;
    }
}
