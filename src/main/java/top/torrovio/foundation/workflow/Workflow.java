/*
 * A vertical Android layout with one tab per outgoing task and, below a divider, a scrollable list
 * of input views built from the selected task's visible properties. initTabs must run first,
 * because it creates tabLayout and contentLayout, which collectParams, validateAuditSelection and
 * buildPropertyViews all read. Selecting a tab replaces selectedTask and rebuilds the list. Each
 * input is a WorkflowView followed by a divider, so inputs sit at even child indices.
 * collectParams checks the inputs and merges their params, and validateAuditSelection keeps the
 * audit-user and audit-org inputs from both holding a value.
 */
package top.torrovio.foundation.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import app.core.foundation.widget.tab.ProcessTabEntity;
import app.core.foundation.widget.tab.ProcessTabSelectListener;
import app.workflow.view.WorkflowClickListener;
import app.workflow.view.WorkflowView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.BGAFlowSortableNinePhotoLayout;
import top.torrovio.foundation.widget.NavigatorItem;
import androidx.core.widget.NestedScrollView;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.commontab.CommonTabLayout;
import top.torrovio.foundation.workflow.entity.FlowEntity.TaskOutListBean;

public class Workflow extends LinearLayout {

    public CommonTabLayout tabLayout;
    public LinearLayout contentLayout;
    public TaskOutListBean selectedTask;
    public String[] regionParams;
    /**
     * The tab bar keeps wrap-content width and a fixed 45dp height, converted to pixels once when
     * the view is constructed.
     */
    public LayoutParams tabLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(45));

    /**
     * Handed to each WorkflowView as it is built, so a listener set later reaches only views built
     * after that, such as on the next tab switch.
     */
    @Nullable
    public WorkflowClickListener workflowClick;

    public Workflow(Context context) {
        super(context);
    }

    public Workflow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The height is in dp and converted to pixels; the divider spans the full width in the same
     * light background colour as contentLayout.
     */
    public final View createDivider(int height) {
        View view = new View(getContext());
        view.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_F8F8F8));
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(height)));
        return view;
    }

    /**
     * Precondition: tabs is non-empty and every element is a TaskOutListBean, otherwise get(0)
     * throws IndexOutOfBoundsException or a cast throws ClassCastException.
     */
    public void initTabs(List<ProcessTabEntity> tabs) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        // The first tab's task is shown until the user picks another.
        selectedTask = (TaskOutListBean) tabs.get(0);
        CommonTabLayout inflatedTabLayout = LayoutInflater.from(getContext()).inflate(R.layout.foundation_process_tab_layout, null).findViewById(R.id.common_tab);
        tabLayout = inflatedTabLayout;
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new ProcessTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // position indexes the same list passed to setTabData, so the cast and lookup
                // match the tab that was tapped.
                selectedTask = (TaskOutListBean) tabs.get(position);
                buildPropertyViews(selectedTask.getVisiblePropertyList());
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabUnselect(int position) {

            }
        });
        // Index 0 puts the tab bar above the divider and scroll view that are appended after it.
        addView(tabLayout, 0, tabLayoutParams);
        addView(createDivider(10));

        List<TaskOutListBean.VisiblePropertyListBean> visiblePropertyList = selectedTask.getVisiblePropertyList();
        NestedScrollView scrollView = new NestedScrollView(getContext());
        contentLayout = new LinearLayout(getContext());
        contentLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_F8F8F8));
        // contentLayout must exist before this call, since buildPropertyViews starts by clearing
        // it; it is filled before being put into the scroll view.
        buildPropertyViews(visiblePropertyList);
        scrollView.addView(contentLayout);
        addView(scrollView);
    }

    //数据收集 连接 及校验
    public HashMap<String, Object> collectParams() {
        int childCount = contentLayout.getChildCount();
        HashMap<String, Object> param = new HashMap<>();
        // Three or more children mean at least two inputs, at indices 0 and 2 with a divider
        // between; because getSort ranks AUDIT_USER_ID first and AUDIT_ORG_ID second, those two
        // land exactly there when both are present.
        if (childCount > 2) {
            View firstElement = contentLayout.getChildAt(0);
            View thirdElement = contentLayout.getChildAt(2);
            WorkflowView firstItemView = (WorkflowView) firstElement;
            WorkflowView secondItemView = (WorkflowView) thirdElement;

            if (secondItemView.getFlowType().getPropertyId().equals(FlowType.AUDIT_ORG_ID.getPropertyId()) && firstItemView.getFlowType().getPropertyId().equals(FlowType.AUDIT_USER_ID.getPropertyId())) {
                // With both pickers shown, at least one must hold a value, else the request is
                // rejected.
                if (secondItemView.getParams().size() <= 0 && firstItemView.getParams().size() <= 0) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_service_selected_one));
                    return null;
                }
            }
        }
        for (int i = 0; i < childCount; i++) {
            View view = contentLayout.getChildAt(i);
            if (view instanceof WorkflowView) {
                WorkflowView itemView = (WorkflowView) view;
                // A non-empty string from getTitle is treated as this input's error; the first one
                // found is toasted and stops collection, so later inputs are not read.
                String errMsg = itemView.getTitle();
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.showToast(errMsg);
                    return null;
                }
                param.putAll(itemView.getParams());
            }
        }
        return param;
    }

    //校验 auditUserId 和 auditOrgId，只能选择其一
    public void validateAuditSelection(FlowType flowType) {
        if (contentLayout.getChildCount() > 2) {
            // Stays empty when the other input had nothing to clear, and no dialog is shown then.
            String alertMsg = "";
            View firstElement = contentLayout.getChildAt(0);
            View thirdElement = contentLayout.getChildAt(2);
            WorkflowView firstItemView = (WorkflowView) firstElement;
            WorkflowView secondItemView = (WorkflowView) thirdElement;
            if (secondItemView.getFlowType().getPropertyId().equals(FlowType.AUDIT_ORG_ID.getPropertyId()) && firstItemView.getFlowType().getPropertyId().equals(FlowType.AUDIT_USER_ID.getPropertyId())) {
                if (flowType.getPropertyId().equals(FlowType.AUDIT_ORG_ID.getPropertyId())) {
                    if (firstItemView.getParams().size() > 0) {
                        firstItemView.clear();
                        alertMsg = AppUtils.getStringById(R.string.foundation_service_only_selected_one);
                    } else {
                        alertMsg = "";
                    }
                }
                if (flowType.getPropertyId().equals(FlowType.AUDIT_USER_ID.getPropertyId())) {
                    if (secondItemView.getParams().size() > 0) {
                        secondItemView.clear();
                        alertMsg = AppUtils.getStringById(R.string.foundation_service_only_selected_one);
                    } else {
                        alertMsg = "";
                    }
                }
                // Nothing happens for REGION_ID, REMARK or IMAGE_LIST, because neither branch
                // above assigns a message.
                if (alertMsg.length() > 0) {
                    MessageDialog messageDialog = new MessageDialog(getContext());
                    messageDialog.contentView.setText(alertMsg);
                    messageDialog.setSingleButton(true);
                    messageDialog.show();
                }
            }
        }
    }

    /**
     * Sorts the given list in place, which reorders the selected task's own property list, then
     * rebuilds every input from scratch.
     */
    public final void buildPropertyViews(List<TaskOutListBean.VisiblePropertyListBean> list) {
        contentLayout.removeAllViews();
        HashMap<FlowType, Integer> sort = getSort();
        // 按 getSort 中的顺序排列属性
        Collections.sort(list, (o1, o2) -> {
            Integer i1 = sort.get(FlowType.getType(o1.getPropertyId()));
            Integer i2 = sort.get(FlowType.getType(o2.getPropertyId()));
            if (i1 == null) {
                i1 = 0;
            }
            if (i2 == null) {
                i2 = 0;
            }
            if (i1 > i2) {
                return 1;
            } else if (i1.equals(i2)) {
                return 0;
            }
            return -1;
        });
        for (TaskOutListBean.VisiblePropertyListBean bean : list) {
            String propertyId = bean.getPropertyId();
            boolean isRequired = bean.isIsRequired();
            View view = null;
            WorkflowView workflowView = null;
            // Plain inputs get a 1dp divider; the three pickers set 10dp for a wider gap.
            int dividerHeight = 1;
            // An unknown id resolves to AUDIT_USER_ID and is built as a handler picker.
            FlowType flowTypeNative = FlowType.getType(propertyId);
            if (flowTypeNative == FlowType.REMARK) {
                WordLimitEditText wordLimitEditText = new WordLimitEditText(getContext());
                view = wordLimitEditText;
                workflowView = wordLimitEditText;
                // The remark editor gets a fixed 170dp height.
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(170)));
            } else if (flowTypeNative == FlowType.AUDIT_USER_ID) {
                NavigatorItem item = new NavigatorItem(getContext());
                view = item;
                workflowView = item;
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(50)));
                item.setHint(AppUtils.getStringById(R.string.foundation_select_handler));
                dividerHeight = 10;
            } else if (flowTypeNative == FlowType.IMAGE_LIST) {
                BGAFlowSortableNinePhotoLayout bgaFlowSortableNinePhotoLayout = new BGAFlowSortableNinePhotoLayout(getContext());
                view = bgaFlowSortableNinePhotoLayout;
                workflowView = bgaFlowSortableNinePhotoLayout;
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                int space = AppUtils.dpToPx(12);
                view.setPadding(space, space, space, space);
                // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
                view.setBackgroundColor(-1);
            } else if (flowTypeNative == FlowType.REGION_ID) {
                NavigatorItem item = new NavigatorItem(getContext());
                view = item;
                workflowView = item;
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(50)));
                item.setHint(AppUtils.getStringById(R.string.foundation_select_type));
                // regionParams must be set before building, or the region picker receives whatever
                // the field holds at that moment, possibly null.
                item.setData(regionParams);
                dividerHeight = 10;
            } else if (flowTypeNative == FlowType.AUDIT_ORG_ID) {
                NavigatorItem item = new NavigatorItem(getContext());
                view = item;
                workflowView = item;
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(50)));
                item.setHint(AppUtils.getStringById(R.string.foundation_select_org));
                dividerHeight = 10;
            }

            // Adding a divider after each input keeps inputs at even indices, which collectParams
            // and validateAuditSelection rely on when they read indices 0 and 2.
            if (view != null) {
                // The property's required flag is passed on through setLoading.
                workflowView.setLoading(isRequired);
                workflowView.setFlowType(flowTypeNative);
                workflowView.setWorkflowClick(this.workflowClick);
                contentLayout.addView(view);
                contentLayout.addView(createDivider(dividerHeight));
            }
        }
    }

    public String[] getRegionParams() {
        return regionParams;
    }

    /**
     * A new map on each call; the numbers are sort ranks, so the audit user comes first and the
     * image list last.
     */
    public HashMap<FlowType, Integer> getSort() {
        HashMap<FlowType, Integer> flowTypes = new HashMap<>();
        flowTypes.put(FlowType.AUDIT_USER_ID, 0);
        flowTypes.put(FlowType.AUDIT_ORG_ID, 1);
        flowTypes.put(FlowType.REGION_ID, 2);
        flowTypes.put(FlowType.REMARK, 3);
        flowTypes.put(FlowType.IMAGE_LIST, 4);
        return flowTypes;
    }

    /**
     * The task of the selected tab, or null before initTabs runs.
     */
    public TaskOutListBean getTaskOutListBean() {
        return selectedTask;
    }

    public void setRegionParams(String[] regionParams) {
        this.regionParams = regionParams;
    }

    public void setWorkflowClick(@Nullable WorkflowClickListener workflowClick) {
        this.workflowClick = workflowClick;
    }
}
