/*
 * Carries one pending inspection record and maps its fields onto the InspectionItem contract that
 * the list adapter reads. Several interface methods are aliases. getTypeName returns the region
 * name, getHouse returns the community name rather than houseName, getName returns the linkman,
 * and getStatusName returns the raw status text. The status text also decides the badge color, and
 * the URL list is wrapped into grid image entries on each call.
 */
package top.torrovio.dalrodor.entity;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.adapter.InspectionAdapter;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.dalrodor.R;

import app.common.util.AppUtils;

public class UpcomingEntity implements InspectionAdapter.InspectionItem {

  public int id;
  public String content;
  public String regionName;
  public String houseName;
  public String communityName;
  public String ctDate;
  public String status;
  public String linkman;
  public String phone;
  public List<String> imageList;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getHouseName() {
    return houseName;
  }

  public void setHouseName(String houseName) {
    this.houseName = houseName;
  }

  public String getCommunityName() {
    return communityName;
  }

  public void setCommunityName(String communityName) {
    this.communityName = communityName;
  }

  public String getCtDate() {
    return ctDate;
  }

  public void setCtDate(String ctDate) {
    this.ctDate = ctDate;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getRegionName() {
    return regionName;
  }

  public void setRegionName(String regionName) {
    this.regionName = regionName;
  }

  @Override
  public String getTypeName() {
    return regionName;
  }

  @Override
  public String getStatusName() {
    return status;
  }

  // Finished or evaluated records use the main color, all others red
  @Override
  public int getStatusColor() {
    int mainColor = AppUtils.getColorCompat(R.color.mainColor);
    // status must be non-null here, because contains is called on it directly; any text holding
    // either keyword, for example one containing 评价, gets the main color.
    return status.contains("完成") || status.contains("评价") ? mainColor : 0xFFD9414C;
  }

  @Override
  public String getHouse() {
    return communityName;
  }

  @Override
  public String getUIPhone() {
    return phone;
  }

  @Override
  public String getDate() {
    return ctDate;
  }

  @Override
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getLinkman() {
    return linkman;
  }

  @Override
  public String getName() {
    return linkman;
  }

  public void setLinkman(String linkman) {
    this.linkman = linkman;
  }

  public List<String> getImageList() {
    return imageList;
  }

  public void setImageList(List<String> imageList) {
    this.imageList = imageList;
  }

  @Override
  public List<? extends NineGridView.ImageInfo> getUIImageList() {
    List<NineGridView.ImageInfo> infoList = new LinkedList<>();
    if (imageList == null) {
      return infoList;
    }
    for (String url : imageList) {
      // Each entry reports the same URL as both the original and the display image, so the grid
      // has no separate thumbnail.
      infoList.add(new NineGridView.ImageInfo() {
        @Override
        public String getOriginal() {
          return url;
        }

        @Override
        public String getUrl() {
          return url;
        }
      });
    }
    return infoList;
  }
}
