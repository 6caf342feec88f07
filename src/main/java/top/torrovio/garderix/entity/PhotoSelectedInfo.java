/*
 * Result of a selection scan: how many photos are selected and whether every photo is.
 */
package top.torrovio.garderix.entity;

public class PhotoSelectedInfo {

  public int selectedNum;

  /**
   * Also true when there are no photos, because getSelectedInfo starts from true.
   */
  public boolean allSelected;


  public int getSelectedNum() {
    return selectedNum;
  }

  public void setSelectedNum(int selectedNum) {
    this.selectedNum = selectedNum;
  }

  public boolean isAllSelected() {
    return allSelected;
  }

  public void setAllSelected(boolean allSelected) {
    this.allSelected = allSelected;
  }
}
