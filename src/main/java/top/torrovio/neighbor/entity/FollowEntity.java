/*
 * Holds one row of the follow list that FollowFragment requests and displays: author avatar and
 * name, community, topic title, the follow text, the post content, and the related post and
 * comment ids. Every field is public and paired with a getter and setter that copy values
 * unchanged. The int ids default to 0 and the strings to null when a source leaves them out.
 */
package top.torrovio.neighbor.entity;

public class FollowEntity {
    public String avatar;
    public String communityName;
    /**
     * Only preformatted date text is kept here; unlike CommentEntity, there is no raw date field
     * beside it.
     */
    public String ctDateStr;
    public String followContent;
    public int postId;
    public String topicTitle;
    public String username;
    public String postContent;
    public int commentId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public void setCtDateStr(String ctDateStr) {
        this.ctDateStr = ctDateStr;
    }

    public String getFollowContent() {
        return followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }
}
