/*
 * Keeps one row per community in update_table, keyed by communityId. Each row stores the community
 * name, whether an update is needed, its link, a status and a user id.
 */
package top.torrovio.foundation.datasource.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 存放小区跟是否需要升级的表
 */
@Entity(tableName = "update_table")
public class UpdateTable {
    //小区ID
    @PrimaryKey
    public int communityId;
    //小区名称
    public String communityName;
    /**
     * Not the key; kept as an ordinary column.
     */
    public int id;
    //是否需要升级
    public boolean isNeedUpdate;
    //升级链接
    public String url;
    //状态
    public int status;
    //UserId
    public int userId = -1;

    /**
     * communityId is the primary key, so saving a second object with the same value targets the
     * same row.
     */
    public int getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Objects built in code start at -1 until set; rows loaded from the table take the stored
     * value.
     */
    public int getUserId() {
        return userId;
    }

    public boolean isIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsNeedUpdate(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Leaves userId out, so two objects that differ only in user print the same.
     */
    @Ignore
    @Override
    public String toString() {
        return "UpdateTable{" +
                "communityId=" + communityId +
                ", communityName='" + communityName + '\'' +
                ", id=" + id +
                ", isNeedUpdate=" + isNeedUpdate +
                ", url='" + url + '\'' +
                ", status=" + status +
                '}';
    }
}
