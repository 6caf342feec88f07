/*
 * Holds problem base data: community id and name, a reduceStep string, a showScore flag, an int
 * taskType and a list of ProblemCheckEntity standards. All fields are public and have plain
 * accessors.
 */
package top.torrovio.dravelor.entity;

import java.util.List;

public class ProblemBaseDataEntity {

    public int communityId;
    public String communityName;
    /**
     * reduceStep is stored as text, and nothing here parses it as a number.
     */
    public String reduceStep;
    public boolean showScore;
    public int taskType;
    /**
     * The standards list is null until set and is shared by reference with whoever set or read it.
     */
    public List<ProblemCheckEntity> topicStandards;

    public int getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getReduceStep() {
        return reduceStep;
    }

    public int getTaskType() {
        return taskType;
    }

    public List<ProblemCheckEntity> getTopicStandards() {
        return topicStandards;
    }

    public boolean isShowScore() {
        return showScore;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setReduceStep(String reduceStep) {
        this.reduceStep = reduceStep;
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTopicStandards(List<ProblemCheckEntity> topicStandards) {
        this.topicStandards = topicStandards;
    }
}
