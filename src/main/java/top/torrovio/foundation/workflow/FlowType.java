/*
 * Maps the property-id strings of a workflow task's visible fields to enum constants, so views and
 * sorting can switch on a constant rather than compare strings.
 */
package top.torrovio.foundation.workflow;

public enum FlowType {
    AUDIT_USER_ID("auditUserId"), AUDIT_ORG_ID("auditOrgId"), IMAGE_LIST("imageList"), REGION_ID("regionId"), REMARK("remark");

    public String propertyId;

    FlowType(String type)
    {
        this.propertyId = type;
    }

    public static FlowType getType(String type)
    {
        // A null type throws NullPointerException here, because switching on a String dereferences
        // it.
        switch (type){
            case "auditUserId":
                return AUDIT_USER_ID;
            case "imageList":
                return IMAGE_LIST;
            case "remark":
                return REMARK;
            case "auditOrgId":
                return AUDIT_ORG_ID;
            case "regionId":
                return REGION_ID;
        }
        // Any unmatched id falls back to AUDIT_USER_ID, so an unknown property is built and sorted
        // as the handler picker.
        return AUDIT_USER_ID;
    }

    public String getPropertyId()
    {
        return propertyId;
    }

    @Override
    public String toString() {
        return "propertyId : " +propertyId;
    }
}
