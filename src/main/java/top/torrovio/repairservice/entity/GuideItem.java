package top.torrovio.repairservice.entity;

/**
 * One entry of the repair guide list: its title and its type (1 repair list, 2 new repair).
 */
public class GuideItem {

    private String title;
    /**
     * Unchecked: values other than 1 and 2 are stored unchanged.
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
