/*
 * Holds one pending inspection record as public fields with plain getters and setters, and feeds
 * it to InspectionAdapter through the InspectionItem methods. Those methods map fields to display
 * roles: linkman is the name, regionName the type, ctDate the date and status the status text.
 * getStatusColor picks a colour from words in the status text, and getUIImageList wraps each image
 * URL for NineGridView.
 */
package top.torrovio.brirorex.entity;

import java.util.LinkedList;
import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.base.adapter.InspectionAdapter;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.brirorex.R;

public class UpcomingEntity implements InspectionAdapter.InspectionItem {

    public String regionName;
    public String linkman;
    public String communityName;
    public String houseName;
    public String status;
    public int id;
    public String ctDate;
    public String phone;
    public List<String> imageList;
    public String content;

    public String getCommunityName() {
        return communityName;
    }

    @Override
    public String getContent() {
        return content;
    }

    public String getCtDate() {
        return ctDate;
    }

    @Override
    public String getDate() {
        return ctDate;
    }

    @Override
    public String getHouse() {
        // Joins the two names with no separator, e.g. "A" and "3-101" give "A3-101"; a null part
        // shows up as the text "null".
        return communityName + houseName;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getId() {
        return id;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getLinkman() {
        return linkman;
    }

    @Override
    public String getName() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int getStatusColor() {
        // Any status containing "完成" or "评价" gets the main colour and every other status gets the
        // colorRed constant. Status must be non-null here, or contains throws
        // NullPointerException.
        int colorGreen = AppUtils.getColorCompat(R.color.mainColor);
        int colorRed = 0xFFD9414C;
        return status.contains("完成") || status.contains("评价") ? colorGreen : colorRed;
    }

    @Override
    public String getStatusName() {
        return status;
    }

    @Override
    public String getTypeName() {
        return regionName;
    }

    @Override
    public List<? extends NineGridView.ImageInfo> getUIImageList() {
        // A new list is built on each call. A null imageList gives an empty list rather than null,
        // so the grid simply shows no images.
        LinkedList<NineGridView.ImageInfo> imageInfos = new LinkedList<>();
        if (imageList == null) {
            return imageInfos;
        }
        for (final String imageUrl : imageList) {
            // Each image uses the same URL as both original and display URL. The final loop
            // variable gives every anonymous item its own URL.
            imageInfos.add(new NineGridView.ImageInfo() {
                @Override
                public String getOriginal() {
                    return imageUrl;
                }

                @Override
                public String getUrl() {
                    return imageUrl;
                }
            });
        }
        return imageInfos;
    }

    @Override
    public String getUIPhone() {
        return phone;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
