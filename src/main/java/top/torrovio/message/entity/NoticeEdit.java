package top.torrovio.message.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A notice as the publish form edits it: its texts, the pictures to pick a thumbnail from, the
 * expiry date, the two switches and the communities it goes to.
 */
public class NoticeEdit {
    public int id;
    public String title;
    public String summary;
    public String mappContent;
    /**
     * thumbnail is the picture picked from imgList.
     */
    public String thumbnail;
    public List<String> imgList;
    /**
     * The expiry date, held as a string.
     */
    public String invalidTime;
    public boolean allowPush;
    public boolean allowComment;
    /**
     * The communities offered; each one's select tells whether the notice goes there.
     */
    public List<CommunityList> communityList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getMappContent() {
        return mappContent;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public boolean isAllowPush() {
        return allowPush;
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    public List<CommunityList> getCommunityList() {
        return communityList;
    }

    /** A community a notice can go to, and whether it is picked. */
    public static class CommunityList implements Serializable {
        public int id;
        public String name;
        /**
         * Local pick state, flipped by CommunityAdapter.
         */
        public boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
