/*
 * Gathers search criteria, mostly as strings plus a list of integer statuses, and can turn them
 * into a name-to-value map through reflection. Implementing Serializable lets standard Java
 * serialization write the whole set of criteria as one object.
 */
package top.torrovio.housekeeping.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBundleEntity implements Serializable{

    public String beginDate;
    public String code;
    public String communityId;
    public String endDate;
    public String name;
    public String serviceType;
    public String serviceTypeName;
    /**
     * status is a single String while statusList holds Integers. They are separate fields, and
     * toMap outputs both.
     */
    public String status;
    public List<Integer> statusList;

    public String getBeginDate() {
        return beginDate;
    }

    public String getCode() {
        return code;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getName() {
        return name;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getStatus() {
        return status;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    /**
     * Builds a map keyed by each field name declared in this class, such as "code" or
     * "statusList", holding obj's current value for it. It reads obj, not this, so any instance
     * can be passed in, and a null obj makes field.get throw NullPointerException. For example, an
     * obj with only code set to "A1" gives "code" mapped to "A1" and every other key mapped to
     * null.
     */
    public Map<String, Object> toMap(SearchBundleEntity obj) {
        Map<String, Object> map = null;
        Class cls =SearchBundleEntity.class;
        Field[] fields = cls.getDeclaredFields();
            if (fields.length > 0) {
                // If reading a field fails, the exception is swallowed and the map is returned
                // holding only the entries put before that field.
                try {
                    map = new HashMap<String, Object>();//初始化map
                    for (Field field : fields) {
                        // Lifting access checks lets private fields be read too, so a field added
                        // later with any visibility still appears in the map.
                        field.setAccessible(true);
                        map.put(field.getName(), field.get(obj));//调用get方法拿到对应字段的值
                    }
                } catch (IllegalAccessException e) {
                }
            }
        return map;
    }
}
