package top.torrovio.rentalandsalescenter.entity;

import java.util.List;

/**
 * One listing in the house lists: type 1 is a sale, 2 a rental; price and area are shown as the
 * server sends them.
 */
public class HouseEntity {

    public int id;
    public int type;
    public String title;
    public String thumbnail;
    public String apartmentType;
    public String houseArea;
    public String price;
    public String communityName;
    /**
     * May be null or empty; the list adapter then shows no tags for the row.
     */
    public List<String> tagList;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getApartmentType() {
        return apartmentType;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public String getPrice() {
        return price;
    }

    public String getCommunityName() {
        return communityName;
    }

    public List<String> getTagList() {
        return tagList;
    }
}
