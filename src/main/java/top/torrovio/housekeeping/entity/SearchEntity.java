/*
 * Holds two option lists, one for service types and one for statuses, both using
 * ProcessEntity.TaskOutListBean.AuditListBean as their element type. Each list starts null, and
 * its accessors store and return the given reference unchanged.
 */
package top.torrovio.housekeeping.entity;

import java.util.List;

import top.torrovio.base.entity.ProcessEntity;

public class SearchEntity {
    public List<ProcessEntity.TaskOutListBean.AuditListBean> serviceTypeList;
    public List<ProcessEntity.TaskOutListBean.AuditListBean> statusList;

    public List<ProcessEntity.TaskOutListBean.AuditListBean> getServiceTypeList() {
        return serviceTypeList;
    }

    public List<ProcessEntity.TaskOutListBean.AuditListBean> getStatusList() {
        return statusList;
    }

    public void setServiceTypeList(List<ProcessEntity.TaskOutListBean.AuditListBean> serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }

    public void setStatusList(List<ProcessEntity.TaskOutListBean.AuditListBean> statusList) {
        this.statusList = statusList;
    }
}
