package top.torrovio.dravelor.entity;

import java.util.List;

/**
 * Base data of the problem search form: the lines to filter by.
 */
public class ProblemSearchEntity {

    public List<LineEntity> lineList;

    /**
     * Returns the list itself, not a copy. It is null when never filled.
     */
    public List<LineEntity> getLineList() {
        return lineList;
    }
}
