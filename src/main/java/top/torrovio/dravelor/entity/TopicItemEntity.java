package top.torrovio.dravelor.entity;

/**
 * One topic a type-2 task can be about.
 */
public class TopicItemEntity {

    /**
     * Reads 0 when never set, like any int field.
     */
    public int topicId;
    public String topicName;

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }
}
