/*
 * Holds the summary of one repair record together with its images, and can be passed through Java
 * serialization because it implements Serializable. Its imageList keeps plain strings, while
 * imageUIList keeps ImageUI wrappers that NineGridView can consume through its ImageInfo
 * interface. ServiceDetailEntity reuses ImageUI as well, so a change to ImageUI affects both
 * classes. Accessors only read or assign fields, and nothing here builds imageUIList from
 * imageList.
 */
package top.torrovio.repairservice.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.widget.NineGridView;

public class ServiceItemEntity implements Serializable {

    /**
     * communityName:所属小区名称
     * ctDate：创建时间
     * houseName:房屋名称
     * id:检修Id
     * imageList：图片列表
     * important：是否重要
     * linkman：联系人
     * phone：联系电话
     * repairDesc：描述
     * repairKindName：维修种类名称
     * repairTypeName：维修类型名称
     * status：状态
     */
    public String communityName;
    /**
     * Unlike ServiceDetailEntity, the string fields here have no "" default, so each stays null
     * until set.
     */
    public String ctDate;
    public String houseName;
    public int id;
    public String linkman;
    public String phone;
    public String repairDesc;
    public String repairKindName;
    public String repairTypeName;
    public String status;
    public List<String> imageList;
    public boolean important;
    /**
     * Filled only by setImageUIList or direct assignment; it is never derived from imageList in
     * this class.
     */
    public List<ImageUI> imageUIList;

    public String getCommunityName() {
        return communityName;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getId() {
        return id;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getRepairDesc() {
        return repairDesc;
    }

    public String getRepairKindName() {
        return repairKindName;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public boolean isImportant() {
        return important;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCtDate(String ctDate) {
        this.ctDate = ctDate;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRepairDesc(String repairDesc) {
        this.repairDesc = repairDesc;
    }

    public void setRepairKindName(String repairKindName) {
        this.repairKindName = repairKindName;
    }

    public void setRepairTypeName(String repairTypeName) {
        this.repairTypeName = repairTypeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public List<ImageUI> getImageUIList() {
        return imageUIList;
    }

    public void setImageUIList(List<ImageUI> imageUIList) {
        this.imageUIList = imageUIList;
    }

    /**
     * Wraps one image address so that it fits NineGridView.ImageInfo.
     */
    public static class ImageUI implements NineGridView.ImageInfo {
        public String url;

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * getOriginal and getUrl both return the same url field, so anything that asks for either
         * form receives one identical string.
         */
        @Override
        public String getOriginal() {
            return url;
        }

        @Override
        public String getUrl() {
            return url;
        }

        /**
         * Leaves url null until setUrl is called, so both interface getters return null in the
         * meantime.
         */
        public ImageUI() {}

        /**
         * Builds a wrapper in one step; for example, new ImageUI("a.jpg") makes getUrl and
         * getOriginal both return "a.jpg".
         */
        public ImageUI(String url) {
            this.url = url;
        }
    }
}
