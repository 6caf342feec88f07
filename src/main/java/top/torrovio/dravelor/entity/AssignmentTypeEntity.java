package top.torrovio.dravelor.entity;

/**
 * One task type: 1 monthly (month), 2 topic, 3 community.
 */
public class AssignmentTypeEntity {

    /**
     * Only 1, 2 and 3 are named in the class comment. An unset field reads 0.
     */
    public int type;
    public String typeName;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
