package top.torrovio.base.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.foundation.widget.tab.ProcessTabEntity;
import app.process.ui.OptionItem;
import app.process.ui.PropertyField;
import app.process.ui.ViewTypeGroup;
import app.ui.model.SelectableItem;
import top.torrovio.base.treeview.TreeNode;

/**
 * One step of a work order's process as the backend sends it: the task definition, the outgoing
 * tasks (one tab each, with the fields they show and who may handle them), the repair type tree,
 * kinds and pay types, and the evaluation and payment details.
 */
public class ProcessEntity implements Serializable {

    public String taskDefId;
    public List<TaskOutListBean> taskOutList;
    public List<RepairTypeTreeBean> repairTypeTree;
    /**
     * Complaint types use the same node type as the repair tree.
     */
    public List<RepairTypeTreeBean> complaintTypeTree;
    public List<RepairKindListBean> repairKindList;
    public List<RepairPayTypeListBean> repairPayTypeList;
    /**
     * Both ids are plain ints, so they read 0 until set.
     */
    public int repairTypeId;
    public int repairKindId;
    public int evaluateScore;
    public String evaluateContent;
    public String evaluateName;
    /**
     * Stars reuse the handler bean, so each one carries an id, a name, a mobile and a selected
     * flag.
     */
    public List<TaskOutListBean.AuditListBean> evaluateStars;
    /**
     * Held as a double, so amounts in cents may not be exact.
     */
    public double totalAmount;
    public boolean payOnline;
    public boolean remind;
    /**
     * Cleaners are not SelectableItem, unlike the handler lists.
     */
    public List<SysCleanerListBean> sysCleanerList;

    public String getTaskDefId() {
        return taskDefId;
    }

    public List<TaskOutListBean> getTaskOutList() {
        return taskOutList;
    }

    public List<RepairTypeTreeBean> getRepairTypeTree() {
        return repairTypeTree;
    }

    public List<RepairTypeTreeBean> getComplaintTypeTree() {
        return complaintTypeTree;
    }

    public List<RepairKindListBean> getRepairKindList() {
        return repairKindList;
    }

    public List<RepairPayTypeListBean> getRepairPayTypeList() {
        return repairPayTypeList;
    }

    public int getRepairTypeId() {
        return repairTypeId;
    }

    public int getRepairKindId() {
        return repairKindId;
    }

    public int getEvaluateScore() {
        return evaluateScore;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public String getEvaluateName() {
        return evaluateName;
    }

    public List<TaskOutListBean.AuditListBean> getEvaluateStars() {
        return evaluateStars;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public boolean isPayOnline() {
        return payOnline;
    }

    public boolean isRemind() {
        return remind;
    }

    public List<SysCleanerListBean> getSysCleanerList() {
        return sysCleanerList;
    }

    /**
     * An outgoing task: a tab of the step, with the fields it shows and the users, roles and
     * organisations that may handle it.
     */
    public static class TaskOutListBean implements ProcessTabEntity, ViewTypeGroup, Serializable {
        /**
         * The int id is what getId gives the tab; outId is a separate text id.
         */
        public int id;
        public String outId;
        public String outName;
        public String targetTaskDefId;
        public boolean isForward;
        public List<VisiblePropertyListBean> visiblePropertyList;
        public List<AuditListBean> auditUserList;
        public List<AuditListBean> auditRoleList;
        public List<AuditListBean> auditOrgList;
        public List<RoleListBean> roleList;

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
            // The tab title and getOutName return the same field.
            return outName;
        }

        @Override
        public int getTabSelectedIcon() {
            // Both icons are 0 for every task.
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }

        public String getTargetTaskDefId() {
            return targetTaskDefId;
        }

        public boolean isIsForward() {
            return isForward;
        }

        public List<VisiblePropertyListBean> getVisiblePropertyList() {
            return visiblePropertyList;
        }

        public void setVisiblePropertyList(List<VisiblePropertyListBean> visiblePropertyList) {
            // Replaces the list; getViewTypeList reflects it on its next call.
            this.visiblePropertyList = visiblePropertyList;
        }

        @Override
        public List<PropertyField> getViewTypeList() {
            // A new list on every call, never null. Callers may add or remove without touching
            // visiblePropertyList, but the elements are shared.
            return visiblePropertyList == null ? new ArrayList<>() : new ArrayList<>(visiblePropertyList);
        }

        public List<AuditListBean> getAuditUserList() {
            return auditUserList;
        }

        public List<AuditListBean> getAuditRoleList() {
            return auditRoleList;
        }

        public List<AuditListBean> getAuditOrgList() {
            return auditOrgList;
        }

        public List<RoleListBean> getRoleList() {
            return roleList;
        }

        /**
         * A field the task shows, and whether it must be filled.
         */
        public static class VisiblePropertyListBean implements PropertyField, Serializable {
            /**
             * Set only through the constructor; there is no no-arg constructor.
             */
            public boolean isRequired;
            public String propertyId;

            public VisiblePropertyListBean(boolean isRequired, String propertyId) {
                this.isRequired = isRequired;
                this.propertyId = propertyId;
            }

            @Override
            public String getPropertyId() {
                return propertyId;
            }

            @Override
            public boolean isRequired() {
                return isRequired;
            }
        }

        /**
         * A user, role or organisation that may handle the task; its id is the value sent.
         */
        public static class AuditListBean implements SelectableItem, Serializable {
            public int id;
            public String name;
            public String mobile;
            public boolean selected;

            @Override
            public int getId() {
                return id;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public int getValueInt() {
                return id;
            }

            /**
             * Mobile is shown data only; it is never sent as the value.
             */
            public String getMobile() {
                return mobile;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * The flag lives on the bean, so a bean held in two lists shares its selection.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }

    /**
     * A node of the repair type tree, shown in the type tree page under its name; value is the
     * value sent, as text.
     */
    public static class RepairTypeTreeBean implements TreeNode.NodeEntity {
        public int id;
        public int kindId;
        /**
         * parentId is text while id is an int, so matching a child to its parent needs a
         * conversion.
         */
        public String parentId;
        public String name;
        public String title;
        public String value;
        /**
         * Nested the same way as the tree itself; a leaf's children may be null or empty.
         */
        public List<RepairTypeTreeBean> children;

        public int getId() {
            return id;
        }

        public int getKindId() {
            return kindId;
        }

        public String getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public List<RepairTypeTreeBean> getChildren() {
            return children;
        }
    }

    /**
     * A repair kind to choose from; valueInt is the value sent.
     */
    public static class RepairKindListBean implements SelectableItem, OptionItem, Serializable {
        public int id;
        public String name;
        /**
         * Separate from id, unlike AuditListBean, so the id and the value sent may differ.
         */
        public int valueInt;
        public boolean selected;

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getValueInt() {
            // The value sent is valueInt, not id.
            return valueInt;
        }
    }

    /**
     * A way to pay to choose from; valueInt is the value sent.
     */
    public static class RepairPayTypeListBean implements SelectableItem, Serializable {
        public int id;
        public String name;
        public int valueInt;

        /**
         * All three values are set at once. Unlike the kinds, a pay type has no selected flag.
         */
        public RepairPayTypeListBean(int id, String name, int valueInt) {
            this.id = id;
            this.name = name;
            this.valueInt = valueInt;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getValueInt() {
            return valueInt;
        }
    }

    /**
     * A role to choose from.
     */
    public static class RoleListBean implements Serializable {
        /**
         * Not a SelectableItem, so a role has no getValueInt; its id is the only key.
         */
        public int id;
        public String name;
        public boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * A cleaner to choose from.
     */
    public static class SysCleanerListBean implements Serializable {
        public int id;
        /**
         * realName is the only name field; there is no getName.
         */
        public String realName;
        public boolean selected;

        public int getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
