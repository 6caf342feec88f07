package top.torrovio.neighbor.entity;

import java.util.List;

/**
 * 话题列表: the topics of a community, offered when publishing a moment.
 */
public class TopicEntity {
    public List<Data> list;

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    public static class Data {
        public int topicId;
        public String title;

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Anything that shows the object through toString shows the topic title; a null title
            // returns null.
            return title;
        }
    }
}
