/*
 * Serializable data holders for one workflow step: its task definition id, a region tree and
 * region id, and the outgoing tasks the user chooses between. Each TaskOutListBean also serves as
 * a tab entity, with its outName as the tab title, and carries the visible properties that decide
 * which inputs are built, plus candidate lists for audit users, roles and orgs. PartEntity nodes
 * nest through children to form the region tree. Every nested type implements Serializable, so a
 * whole FlowEntity graph can be serialized as one object.
 */
package top.torrovio.foundation.workflow.entity;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import app.core.foundation.widget.tab.ProcessTabEntity;

public class FlowEntity implements Serializable {

    public String taskDefId;
    public List<PartEntity> hiRegionTreeVO;
    public int regionId;
    public List<TaskOutListBean> taskOutList;

    public List<PartEntity> getHiRegionTreeVO() {
        return hiRegionTreeVO;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getTaskDefId() {
        return taskDefId;
    }

    public List<TaskOutListBean> getTaskOutList() {
        return taskOutList;
    }

    public void setHiRegionTreeVO(List<PartEntity> hiRegionTreeVO) {
        this.hiRegionTreeVO = hiRegionTreeVO;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setTaskDefId(String taskDefId) {
        this.taskDefId = taskDefId;
    }

    public void setTaskOutList(List<TaskOutListBean> taskOutList) {
        this.taskOutList = taskOutList;
    }


    /**
     * One outgoing path of the step. id and outId satisfy ProcessTabEntity directly, and
     * getTabTitle returns outName, so the tab label and getOutName always agree.
     */
    public static class TaskOutListBean implements ProcessTabEntity,Serializable {

        public int id;
        public String outId;
        public String outName;
        public String targetTaskDefId;
        /**
         * Read and written through two accessor pairs, isForward/setForward and
         * isIsForward/setIsForward, which both act on this one field.
         */
        public boolean isForward;
        /**
         * Workflow.buildPropertyViews sorts this list in place, so after display its order follows
         * the sort ranks rather than the order it arrived in.
         */
        public List<VisiblePropertyListBean> visiblePropertyList;
        /**
         * The three candidate lists share ListBean, so an auditor, role or org entry each carries
         * an id, name and mobile.
         */
        public List<ListBean> auditUserList;
        public List<ListBean> auditRoleList;
        public List<ListBean> auditOrgList;

        public List<ListBean> getAuditOrgList() {
            return auditOrgList;
        }

        public List<ListBean> getAuditRoleList() {
            return auditRoleList;
        }

        public List<ListBean> getAuditUserList() {
            return auditUserList;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getOutId() {
            return outId;
        }

        public String getOutName() {
            return outName;
        }

        @Override
        public String getTabTitle() {
            return outName;
        }

        public String getTargetTaskDefId() {
            return targetTaskDefId;
        }

        public List<VisiblePropertyListBean> getVisiblePropertyList() {
            return visiblePropertyList;
        }

        public boolean isForward() {
            return isForward;
        }

        public boolean isIsForward() {
            return isForward;
        }

        public void setAuditOrgList(List<ListBean> auditOrgList) {
            this.auditOrgList = auditOrgList;
        }

        public void setAuditRoleList(List<ListBean> auditRoleList) {
            this.auditRoleList = auditRoleList;
        }

        public void setAuditUserList(List<ListBean> auditUserList) {
            this.auditUserList = auditUserList;
        }

        public void setForward(boolean forward) {
            isForward = forward;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsForward(boolean forward) {
            isForward = forward;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        public void setOutName(String outName) {
            this.outName = outName;
        }

        public void setTargetTaskDefId(String targetTaskDefId) {
            this.targetTaskDefId = targetTaskDefId;
        }

        public void setVisiblePropertyList(List<VisiblePropertyListBean> visiblePropertyList) {
            this.visiblePropertyList = visiblePropertyList;
        }


        /**
         * Both icon getters return 0, which is not a valid Android resource id, so no tab icon
         * resource is supplied.
         */
        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }

        /**
         * One input to show: propertyId is resolved through FlowType.getType, where an unknown id
         * becomes AUDIT_USER_ID, and isRequired is passed into the built view.
         */
        public static class VisiblePropertyListBean implements Serializable {

            public boolean isRequired;
            public String propertyId;

            /**
             * The no-argument constructor leaves isRequired false and propertyId null; the
             * two-argument one sets both.
             */
            public VisiblePropertyListBean() {
            }

            public String getPropertyId() {
                return propertyId;
            }

            /**
             * The only read accessor for the required flag, used by buildPropertyViews.
             */
            public boolean isIsRequired() {
                return isRequired;
            }

            public void setIsRequired(boolean isRequired) {
                this.isRequired = isRequired;
            }

            public void setPropertyId(String propertyId) {
                this.propertyId = propertyId;
            }

            public VisiblePropertyListBean(boolean isRequired, String propertyId) {
                this.isRequired = isRequired;
                this.propertyId = propertyId;
            }
        }

        /**
         * A candidate entry in an audit list, identified by id and shown with name and mobile.
         */
        public static class ListBean implements Serializable {

            public int id;
            public String name;
            public String mobile;

            public int getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Region tree node. Like the other nested types it implements Serializable, so a FlowEntity
     * whose hiRegionTreeVO holds nodes can be serialized.
     */
    public static class PartEntity implements Serializable {
        /**
         * Child nodes of the same type, which makes the tree recursive; a node's parentId names
         * its parent.
         */
        public LinkedList<PartEntity> children;
        public String title; //文本
        public int value; //值
        public int parentId; //所属父类id
        public String idPath;
        public String fullName;

        public LinkedList<PartEntity> getChildren() {
            return children;
        }

        public String getFullName() {
            return fullName;
        }

        public String getIdPath() {
            return idPath;
        }

        public int getParentId() {
            return parentId;
        }

        public String getTitle() {
            return title;
        }

        public int getValue() {
            return value;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getChildren.
         */
        public void setChildren(LinkedList<PartEntity> children) {
            this.children = children;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setIdPath(String idPath) {
            this.idPath = idPath;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
