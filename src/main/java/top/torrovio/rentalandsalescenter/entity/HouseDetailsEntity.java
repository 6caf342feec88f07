/*
 * Carries what a house detail page shows: text fields such as title, price and contact,
 * coordinates, and three nested lists for parameter pairs, images and fitting items. Price and
 * area arrive as strings and are kept as text, so any arithmetic or formatting has to parse them
 * elsewhere. The nested types are plain holders. ImageVOListBean is also used for the image list
 * of the lease detail in RentalBean, so a change to it affects both.
 */
package top.torrovio.rentalandsalescenter.entity;

import java.util.List;

public class HouseDetailsEntity {

    /**
     * 户型描述
     */
    public String apartmentType;
    /**
     * Name and value pairs, one ContentListBean each; null if never set.
     */
    public List<ContentListBean> contentList;
    /**
     * 房源描述
     */
    public String description;
    /**
     * 面积
     */
    public String houseArea;
    /**
     * id
     */
    public int id;
    /**
     * A null list and an empty list are distinct states, and callers need to handle both.
     */
    public List<ImageVOListBean> imageVOList;
    /**
     * 纬度
     */
    public double lat;
    /**
     * 经度
     */
    public double lon;
    /**
     * 电话
     */
    public String mobile;
    /**
     * 价格
     */
    public String price;
    /**
     * 发布时间
     */
    public String publishTime;
    /**
     * 联系人
     */
    public String realName;
    /**
     * 装修的描述信息
     */
    public List<SupportListBean> supportList;
    /**
     * 标题
     */
    public String title;

    public String getApartmentType() {
        return apartmentType;
    }

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public String getDescription() {
        return description;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public int getId() {
        return id;
    }

    public List<ImageVOListBean> getImageVOList() {
        return imageVOList;
    }

    /**
     * lat and lon default to 0.0, so a missing location reads as a real point rather than as
     * absent.
     */
    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrice() {
        return price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRealName() {
        return realName;
    }

    public List<SupportListBean> getSupportList() {
        return supportList;
    }

    public String getTitle() {
        return title;
    }

    public void setApartmentType(String apartmentType) {
        this.apartmentType = apartmentType;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageVOList(List<ImageVOListBean> imageVOList) {
        this.imageVOList = imageVOList;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSupportList(List<SupportListBean> supportList) {
        this.supportList = supportList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A single label and value, both as text; nothing here checks that either is present.
     */
    public static class ContentListBean {
        /**
         * 参数名称
         */
        public String name;
        /**
         * 具体值
         */
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One image with its id, full path and thumbnail, each stored as given.
     */
    public static class ImageVOListBean {
        public int id;
        public String path;
        public String thumbnail;

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }

    /**
     * One fitting item with an icon and a flag that says whether the house has it.
     */
    public static class SupportListBean {


        /**
         * icon
         */
        public String icon;
        /**
         * 是否包含该装修
         */
        public boolean isSupport;
        /**
         * 名称
         */
        public String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        /**
         * Named for a boolean property called isSupport, so bean tools read the property as
         * isSupport rather than support.
         */
        public boolean isIsSupport() {
            return isSupport;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Writes the same field that isIsSupport reads, so setIsSupport(false) makes isIsSupport()
         * return false.
         */
        public void setIsSupport(boolean support) {
            isSupport = support;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
