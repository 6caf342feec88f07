package top.torrovio.dravelor.entity;

/**
 * One business line a problem can be filtered by.
 */
public class LineEntity {

    /**
     * Reads 0 when never set, and getLineName returns null until a name is set.
     */
    public int id;
    public String lineName;

    public int getId() {
        return id;
    }

    public String getLineName() {
        return lineName;
    }
}
