/*
 * Holds one moment post as a Serializable value: author, topic, community, counters, display
 * flags, a short comment list and an image list. Both nested beans are also Serializable, because
 * Java serialization requires that of every object reachable through non-transient fields. The
 * List objects stored in list and imageList must be serializable too, or writing the post throws
 * NotSerializableException. ImageListBean implements NineGridView.ImageInfo by answering getUrl
 * with the thumbnail and getOriginal with the full path.
 */
package top.torrovio.neighbor.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.widget.NineGridView;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding or
 * removing a field here, or in the nested beans, changes that id and makes previously serialized
 * copies fail to read back.
 */
public class WeChatMomentEntity implements Serializable {
    public int userId;
    public int postId;
    public String nickname;
    public String avatar;
    public int sex;
    public String ctDate;
    public String ctDateStr;
    public String content;
    public int topicId;
    public String topicTitle;
    public int level;
    /**
     * isManager is true only when this equals 2.
     */
    public int source;
    public int praiseNum;
    public int commentNum;
    public String communityName;
    public int communityId;
    /**
     * hasMyPraise is true only when this equals 1; 0 and any other value read as false.
     */
    public int haveMyPraise;
    /**
     * Kept as a raw int with no boolean helper, so callers compare it themselves.
     */
    public int myPost;
    public int viewNum;
    public boolean top;
    public boolean highlight;
    /**
     * All three booleans default to false, so a post built without allowComment set reports that
     * comments are not allowed.
     */
    public boolean allowComment;
    /**
     * Comments carried with the post, each reduced to id, author id, nickname and text; null until
     * set.
     */
    public List<ListBean> list;
    /**
     * Images are kept in the order the list holds them; each carries showOrder, but nothing here
     * sorts by it.
     */
    public List<ImageListBean> imageList;


    public int getUserId() {
        return userId;
    }

    public int getPostId() {
        return postId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public String getContent() {
        return content;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getLevel() {
        return level;
    }

    public int getSource() {
        return source;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCommunityName() {
        return communityName;
    }

    public int getCommunityId() {
        return communityId;
    }

    public int getHaveMyPraise() {
        return haveMyPraise;
    }

    public int getMyPost() {
        return myPost;
    }

    public int getViewNum() {
        return viewNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    /**
     * Uses source, not level: source 2 gives true, and any other value, including the default 0,
     * gives false.
     */
    public boolean isManager() {
        return source == 2;
    }

    public boolean hasMyPraise() {
        return haveMyPraise == 1;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCtDate(String ctDate) {
        this.ctDate = ctDate;
    }

    public void setCtDateStr(String ctDateStr) {
        this.ctDateStr = ctDateStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setHaveMyPraise(int haveMyPraise) {
        this.haveMyPraise = haveMyPraise;
    }

    public void setMyPost(int myPost) {
        this.myPost = myPost;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public void setAllowComment(boolean allowComment) {
        this.allowComment = allowComment;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * A trimmed comment entry holding only what the post needs to show it inline: who wrote it and
     * what it says.
     */
    public static class ListBean implements Serializable {

        public int commentId;
        public int userId;
        public String nickname;
        public String commentContent;

        public int getCommentId() {
            return commentId;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }
    }

    /**
     * The same object serves as a stored image record through its setters and as grid input
     * through getUrl and getOriginal.
     */
    public static class ImageListBean implements NineGridView.ImageInfo, Serializable {
        public String path;
        public String thumbnail;
        public int showOrder;

        public String getPath() {
            return path;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getShowOrder() {
            return showOrder;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setShowOrder(int showOrder) {
            this.showOrder = showOrder;
        }

        /**
         * Returns the thumbnail, so when thumbnail is null this returns null even if path is set.
         */
        @Override
        public String getUrl() {
            return thumbnail;
        }

        /**
         * Returns path, the full-size image, while getUrl supplies the smaller thumbnail.
         */
        @Override
        public String getOriginal() {
            return path;
        }
    }
}
