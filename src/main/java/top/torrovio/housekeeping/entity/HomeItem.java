package top.torrovio.housekeeping.entity;

/**
 * One row of the housekeeping home menu: its title and the type its click opens (1 and 2 the
 * order list of that type, 3 statistics).
 */
public class HomeItem {
  private String title;
  /**
   * Left at 0 when setType is never called, which is none of the types the menu opens.
   */
  private int type;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
