/*
 * Builds and drives a vertical form for one complaint workflow step. bindData fills the lists from
 * a ProcessEntity, adds a tab strip with one tab per task output, then inflates one row for each
 * entry of propertyIds and records each row in viewMap. Selecting a tab runs showTab, which hides
 * every row and shows only the rows named by that output's fields, while taskOutId tracks the
 * shown output. getBody checks the shown fields, collects values into valueMap and inputMap, and
 * assembles the request map; after a toast it returns null when a check fails. bindData must run
 * before showTab, getBody or any row lookup, since all of them read viewMap and processEntity.
 */
package top.torrovio.base.widget.process;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.allen.library.SuperTextView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.process.ui.OptionItem;
import app.process.ui.PropertyField;
import app.process.ui.RepairKindClickListener;
import app.process.ui.ViewTypeGroup;
import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.core.foundation.widget.tab.ProcessTabEntity;
import app.core.foundation.widget.tab.ProcessTabSelectListener;
import app.bundle.BundleUtils;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.commontab.CommonTabLayout;

/**
 * The view is its own container: the tab strip, a gray spacer and the form rows are added to it as
 * direct children, in that order.
 */
public class ProcessComplaintContainer extends LinearLayout
{
    /**
     * Context used to inflate the rows and to build the spacer view.
     */
    public Context context;
    /**
     * Entity from the last bindData call; showTab, getBody and getCurrent all read it.
     */
    public ProcessEntity processEntity;
    public CommonTabLayout tabLayout;
    /**
     * Id of the output whose rows are shown. It is set after showTab, both in bindData and in the
     * tab listener, and it is read by getBody and by the picker callbacks.
     */
    public int taskOutId;
    /**
     * Layout params for the next row to be added; bindData reassigns this field for each row.
     */
    public LinearLayout.LayoutParams itemParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public LinearLayout.LayoutParams tabParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(45));
    public LinearLayout.LayoutParams fullItemParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(50));
    /**
     * Height of the gray spacer placed under the tab strip.
     */
    public LinearLayout.LayoutParams spacerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(10));

    /**
     * Host callback for picker clicks; bindData stores it only when the one passed in is non-null.
     */
    public HandlerSelectListener selectListener;
    /**
     * Maps a property id to its row view; bindData fills it and every row lookup reads it.
     */
    public HashMap<String, View> viewMap = new HashMap<>();
    /**
     * Values that getBody copies straight into the body map; showTab clears them on every tab
     * switch.
     */
    public HashMap<String, Object> valueMap = new HashMap<>();
    /**
     * Values that getBody copies into the taskOut map (auditUserId, auditRoleId, remark); showTab
     * also clears these.
     */
    public HashMap<String, Object> inputMap = new HashMap<>();

    /**
     * Task outputs in tab order, so list index i is tab position i.
     */
    public LinkedList<ViewTypeGroup> taskOutList = new LinkedList<>();
    public LinkedList<ProcessTabEntity> tabEntityList = new LinkedList<>();
    public LinkedList<OptionItem> repairKindList = new LinkedList<>();

    /**
     * Maps a star value to its label; the reEvaluateScore row uses it to name the chosen score.
     */
    public SparseArray<String> evaluateNames = new SparseArray<>();
    /**
     * Fixed set and order of the rows that bindData builds; the constructor fills it.
     */
    public LinkedList<String> propertyIds;

    public ProcessComplaintContainer(Context context) {
        this(context, null);
    }

    public ProcessComplaintContainer(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ProcessComplaintContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        if (propertyIds == null) {
            propertyIds = new LinkedList<>();
        }

        propertyIds.clear();

        propertyIds.add("auditUserId");
        propertyIds.add("auditRoleId");
        propertyIds.add("complaintTypeId");
        propertyIds.add("important");
        propertyIds.add("evaluateScore");
        propertyIds.add("evaluateContent");
        propertyIds.add("reEvaluateScore");
        propertyIds.add("reEvaluateContent");
        propertyIds.add("isRepair");
        propertyIds.add("remark");
    }

    /**
     * Searches the entity's task outputs in order for the one whose id equals taskOutId, and
     * returns null when none matches. In that case getBody leaves out the forwarding keys.
     */
    private ProcessEntity.TaskOutListBean getCurrent() {
        for (ProcessEntity.TaskOutListBean bean : processEntity.getTaskOutList()) {
            if (bean.getId() == taskOutId) {
                return bean;
            }
        }

        return null;
    }

    /**
     * Builds a plain view filled with the light gray color; bindData sizes it with spacerParams to
     * make the 10dp band under the tabs.
     */
    private View getGrayBand() {
        View view = new View(context);

        view.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_F8F8F8));

        return view;
    }

    /**
     * Shows the rows for the output at index pos of taskOutList. It compares against taskOutId
     * before that field is updated, so callers must change taskOutId only after this call, as the
     * tab listener and bindData do. Both value maps are cleared here, so switching tabs drops any
     * values collected so far.
     */
    public final void showTab(int pos) {
        ViewTypeGroup group = taskOutList.get(pos);
        // Nothing to do when this task output is already the current one
        if (taskOutId == group.getId()) {
            return;
        }

        List<PropertyField> propertyFields = group.getViewTypeList();
        valueMap.clear();
        inputMap.clear();
        // Every row is hidden first, and the picker fields are reset to their hints, so nothing
        // chosen under another output leaks into this one.
        for (Map.Entry<String, View> entry : viewMap.entrySet()) {
            entry.getValue().setVisibility(GONE);
            if (entry.getKey().equals("auditUserId") || entry.getKey().equals("auditRoleId")
                    || entry.getKey().equals("complaintTypeId") || entry.getKey().equals("isRepair")) {
                EditText editText = findEditText(entry.getKey());
                if (editText != null) {
                    // Only the picker rows and isRepair are reset here. setHintFor clears the
                    // isRepair text too, but it has no hint for that id.
                    setHintFor(editText, entry.getKey());
                }
            }
        }

        // Fields are walked in the output's order. A row becomes visible only if its id has a view
        // in viewMap, so ids outside propertyIds are skipped with no error.
        for (int i = 0; i < propertyFields.size(); i++) {
            PropertyField field = propertyFields.get(i);
            String propertyId = field.getPropertyId();

            // repairContent and repairKindId are handled inside the isRepair row through its
            // picker box and text box, so they have no rows of their own.
            if (propertyId.equals("repairContent") || propertyId.equals("repairKindId")) {
                continue;
            }

            View view = viewMap.get(propertyId);
            if (view != null) {
                view.setVisibility(VISIBLE);

                // Only the row of the output's first field loses its top gray band. Index 0 is
                // checked after the skip above, so if the first field is repairContent, or has no
                // row, no band is hidden.
                if (i == 0) {
                    View grayBand = view.findViewById(R.id.gray_band);
                    if (grayBand != null) {
                        grayBand.setVisibility(GONE);
                    }
                }

                // When the entity already has a score above zero, the stars are shown read-only.
                // With no score the row is hidden again, because the lookup of evaluateScore
                // returns this same row.
                if (propertyId.equals("evaluateScore")) {
                    if (processEntity.getEvaluateScore() > 0) {
                        ViewStar viewStar = view.findViewById(R.id.view_star);
                        viewStar.setCanSelected(false);
                    } else {
                        View nextView = viewMap.get("evaluateScore");
                        if (nextView != null) {
                            view.setVisibility(GONE);
                        }
                    }
                }

                // The comment row follows the same rule. With an existing score it is made
                // non-focusable, and a blank stored comment is replaced by a single space; without
                // a score the row is hidden.
                if (propertyId.equals("evaluateContent")) {
                    if (processEntity.getEvaluateScore() > 0) {
                        EditText editText = findEditText(propertyId);
                        if (TextUtils.isEmpty(processEntity.getEvaluateContent())) {
                            editText.setText(" ");
                        }
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                    } else {
                        View nextView = viewMap.get("evaluateContent");
                        if (nextView != null) {
                            view.setVisibility(GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the switch in the important row and returns false if that row has no such switch. The
     * row must already exist, so bindData has to run first.
     */
    private boolean getSuperViewValue() {
        View targetView = viewMap.get("important");
        SuperTextView superTextView = targetView.findViewById(R.id.need_remind_radio);
        if (superTextView != null) {
            return superTextView.getSwitchIsChecked();
        }

        return false;
    }

    /**
     * Attaches the host picker callback to a row's select_handler box. This happens only for the
     * three picker rows and repairKindId, and only when both a listener and a row exist. The
     * callback reads taskOutId at click time, so it reports whichever output is shown then.
     * bindData stores no row under repairKindId, so that call finds nothing.
     */
    public void bindSelectClick(final String propertyName) {
        View view = viewMap.get(propertyName);
        if (selectListener != null && view != null) {
            if ("auditUserId".equals(propertyName) || "auditRoleId".equals(propertyName)
                    || "complaintTypeId".equals(propertyName) || "repairKindId".equals(propertyName)) {
                EditText editText = view.findViewById(R.id.select_handler);
                if (editText != null) {
                    editText.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            selectListener.onHandlerSelect(view, propertyName, taskOutId);
                        }
                    });
                }
            }
        }
    }

    /**
     * Callback the host supplies to open a picker; it receives the clicked view, the property id
     * and the current output id.
     */
    public interface HandlerSelectListener {
        void onHandlerSelect(View view, String propertyName, int taskOutId);
    }

    /**
     * Returns the text box inside a property's row. For the three text rows that is the inner
     * EditText of the WordLimitEditText; for the pickers and isRepair it is the select_handler
     * box; for any other id it is null. For the listed ids the row must already be in viewMap.
     */
    public final EditText findEditText(String propertyId) {
        EditText editText = null;

        View view = viewMap.get(propertyId);
        if (propertyId.equals("remark") || propertyId.equals("evaluateContent") || propertyId.equals("reEvaluateContent")) {
            WordLimitEditText wordLimitEditText = view.findViewById(R.id.word_edit);
            editText = wordLimitEditText.getEditText();
        } else if (propertyId.equals("auditUserId") || propertyId.equals("auditRoleId") || propertyId.equals("complaintTypeId")) {
            editText = view.findViewById(R.id.select_handler);
        } else if (propertyId.equals("isRepair")) {
            editText = view.findViewById(R.id.select_handler);
        }

        return editText;
    }

    /**
     * Clears the text and restores the matching hint for the three picker ids; any other id, such
     * as isRepair, is cleared with no hint set.
     */
    public final void setHintFor(EditText editText, String propertyId) {
        editText.setText("");
        if ("auditUserId".equals(propertyId)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_handler));
        } else if ("auditRoleId".equals(propertyId)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_handler_role));
        } else if ("complaintTypeId".equals(propertyId)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_complaint_type));
        }
    }

    /**
     * Checks the repair part. The switch state is always stored as isRepair in valueMap. When the
     * switch is on, a repair kind must be shown in the select_handler box and the repair text must
     * be non-empty; that text is then stored as repairContent. When the switch is off, the check
     * passes at once.
     */
    public final boolean validateRepair() {
        View view = viewMap.get("isRepair");
        SuperTextView superTextView = view.findViewById(R.id.need_repair_radio);
        valueMap.put("isRepair", superTextView.getSwitchIsChecked());
        if (superTextView.getSwitchIsChecked()) {
            EditText editText = findEditText("isRepair");
            if (editText != null) {
                if (BundleUtils.isEmptyText(editText)) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_repair_type));
                    return false;
                }
            }

            WordLimitEditText wordLimitEditText = view.findViewById(R.id.word_edit);
            if (wordLimitEditText != null) {
                if (TextUtils.isEmpty(wordLimitEditText.getValue())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_repair_tips));
                    return false;
                }
                valueMap.put("repairContent", wordLimitEditText.getValue());
            }
        }

        return true;
    }

    /**
     * Returns the request map for the current output, or null when that output has no fields or a
     * required check fails. Checks run in field order and stop at the first failure, after showing
     * its toast; isRepair is checked even when it is not required.
     */
    public Map<String, Object> getBody() {
        List<PropertyField> tempFields = null;
        for (ViewTypeGroup group : taskOutList) {
            if (taskOutId == group.getId()) {
                tempFields = group.getViewTypeList();
                break;
            }
        }

        if (AppUtils.isListEmpty(tempFields)) {
            return null;
        }

        for (PropertyField field : tempFields) {
            String propertyId = field.getPropertyId();
            if (field.isRequired()) {
                if (propertyId.equals("auditUserId")) {
                    EditText editText = findEditText(propertyId);
                    if (editText != null) {
                        if (BundleUtils.isEmptyText(editText)) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_handler));
                            return null;
                        }
                    }
                }

                if (propertyId.equals("auditRoleId")) {
                    EditText editText = findEditText(propertyId);
                    if (editText != null) {
                        if (BundleUtils.isEmptyText(editText)) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_handler_role));
                            return null;
                        }
                    }
                }

                if (propertyId.equals("complaintTypeId")) {
                    EditText editText = findEditText(propertyId);
                    if (editText != null) {
                        if (BundleUtils.isEmptyText(editText)) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_complaint_type));
                            return null;
                        }
                    }
                }

                // For a required important field the switch must be on, not merely set.
                if (propertyId.equals("important")) {
                    if (!getSuperViewValue()) {
                        ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_need_remind_tips));
                        return null;
                    }
                }

                if (propertyId.equals("evaluateContent")) {
                    EditText evaluateContent = findEditText(propertyId);
                    if (evaluateContent != null) {
                        if (BundleUtils.isEmptyText(evaluateContent)) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_input_comment));
                            return null;
                        }
                    }
                }

                if (propertyId.equals("reEvaluateScore")) {
                    View reEvaluateScoreView = viewMap.get("reEvaluateScore");
                    if (reEvaluateScoreView != null) {
                        ViewStar viewStar = reEvaluateScoreView.findViewById(R.id.view_star);
                        // This row allows zero, so a rating below one counts as no rating.
                        if (viewStar.getRating() < 1) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_return_level_tips));
                            return null;
                        }
                    }
                }

                if (propertyId.equals("reEvaluateContent")) {
                    EditText evaluateContent = findEditText(propertyId);
                    if (evaluateContent != null) {
                        if (BundleUtils.isEmptyText(evaluateContent)) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_re_evaluation_tips));
                            return null;
                        }
                    }
                }

                if (propertyId.equals("isRepair")) {
                    if (!validateRepair()) {
                        return null;
                    }
                }

                if (propertyId.equals("remark")) {
                    EditText remarkView = findEditText("remark");
                    if (remarkView != null) {
                        if (BundleUtils.isEmptyText(remarkView)) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_inspection_hint));
                            return null;
                        }
                    }
                }
            } else {
                if (propertyId.equals("isRepair")) {
                    if (!validateRepair()) {
                        return null;
                    }
                }
            }
        }

        // After the checks, the text and star values are read into the maps whether or not the
        // current output uses them; only ids in the field list are copied into the body below.
        EditText remarkEditText = findEditText("remark");
        if (remarkEditText != null) {
            // remark goes into inputMap rather than valueMap because it is sent inside taskOut.
            inputMap.put("remark", remarkEditText.getText().toString());
        }
        valueMap.put("important", getSuperViewValue());
        EditText evaluateContentEditText = findEditText("evaluateContent");
        if (evaluateContentEditText != null) {
            valueMap.put("evaluateContent", evaluateContentEditText.getText().toString());
        }
        EditText reEvaluateEditText = findEditText("reEvaluateContent");
        if (reEvaluateEditText != null) {
            valueMap.put("reEvaluateContent", reEvaluateEditText.getText().toString());
        }

        View evaluateView = viewMap.get("evaluateScore");
        if (evaluateView != null) {
            ViewStar viewStar = evaluateView.findViewById(R.id.view_star);
            if (viewStar != null) {
                valueMap.put("evaluateScore", viewStar.getRating());
            }
        }

        View reEvaluateView = viewMap.get("reEvaluateScore");
        if (reEvaluateView != null) {
            ViewStar viewStar = reEvaluateView.findViewById(R.id.view_star);
            if (viewStar != null) {
                valueMap.put("reEvaluateScore", viewStar.getRating());
            }
        }

        // auditUserId, auditRoleId and remark go into taskOut from inputMap, and every other field
        // goes into the body from valueMap; isRepair also brings repairKindId and repairContent.
        // For example, fields auditUserId, complaintTypeId and isRepair give the body the keys
        // complaintTypeId, isRepair, repairKindId, repairContent, taskOut and taskDefId, while
        // taskOut holds auditUserId, id and the forwarding keys. A key missing from its map yields
        // null.
        Map<String, Object> taskOutMap = new HashMap<>();
        Map<String, Object> bodyMap = new HashMap<>();
        for (PropertyField field : tempFields) {
            String propertyId = field.getPropertyId();
            if (!"auditUserId".equals(propertyId) && !"auditRoleId".equals(propertyId) && !"remark".equals(propertyId)) {
                bodyMap.put(propertyId, valueMap.get(propertyId));

                if ("isRepair".equals(propertyId)) {
                    bodyMap.put("repairKindId", valueMap.get("repairKindId"));
                    bodyMap.put("repairContent", valueMap.get("repairContent"));
                }
            } else {
                taskOutMap.put(propertyId, inputMap.get(propertyId));
            }
        }

        taskOutMap.put("id", taskOutId);

        // The forwarding details come from the matching task output bean and are left out if no
        // bean matches.
        ProcessEntity.TaskOutListBean bean = getCurrent();
        if (bean != null) {
            taskOutMap.put("isForward", bean.isIsForward());
            taskOutMap.put("outId", bean.getOutId());
            taskOutMap.put("outName", bean.getOutName());
            taskOutMap.put("targetTaskDefId", bean.getTargetTaskDefId());
        }
        bodyMap.put("taskOut", taskOutMap);
        bodyMap.put("taskDefId", processEntity.getTaskDefId());

        return bodyMap;
    }

    /**
     * Rebuilds the whole form from the entity. Old rows and lists are dropped, every row in
     * propertyIds is created even if no output uses it, and the first output is shown.
     */
    public void bindData(ProcessEntity processEntity, HandlerSelectListener selectListener) {
        removeAllViews();
        viewMap.clear();
        taskOutList.clear();
        tabEntityList.clear();
        repairKindList.clear();
        // The same output list feeds both taskOutList and the tab entries, so tab position i and
        // taskOutList index i refer to the same output.
        taskOutList.addAll(processEntity.getTaskOutList());
        tabEntityList.addAll(processEntity.getTaskOutList());
        repairKindList.addAll(processEntity.getRepairKindList());
        this.processEntity = processEntity;

        for (ProcessEntity.TaskOutListBean.AuditListBean bean : processEntity.getEvaluateStars()) {
            evaluateNames.put(bean.getValueInt(), bean.getName());
        }

        View tabView = LayoutInflater.from(context).inflate(R.layout.foundation_process_tab_layout, null);
        tabLayout = tabView.findViewById(R.id.common_tab);
        tabLayout.setTabData(tabEntityList);
        // On select, showTab runs while taskOutId still holds the old id, so its guard compares
        // against the previous output; taskOutId is set to the new one only afterwards.
        tabLayout.setOnTabSelectListener(new ProcessTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
                taskOutId = tabEntityList.get(position).getId();
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabUnselect(int position) {
            }
        });
        // The tab strip goes in at index 0 with a 45dp height, followed by the 10dp gray spacer.
        addView(tabLayout, 0, tabParams);
        addView(getGrayBand(), spacerParams);

        // Rows are added in propertyIds order. itemParams is overwritten for each row, and every
        // 50dp row shares the one fullItemParams instance.
        for (final String propertyId : propertyIds) {
            View view = null;
            if ("auditUserId".equals(propertyId)) {
                itemParams = fullItemParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);
                final EditText editText = view.findViewById(R.id.select_handler);
                final ImageView jump = view.findViewById(R.id.jump);
                final ImageView delete = view.findViewById(R.id.delete);
                // Delete resets the box to its hint, swaps the delete icon for the jump icon and
                // nulls the chosen value in inputMap, so getBody then sends null for this id in
                // taskOut.
                delete.setOnClickListener(view1 -> {
                    setHintFor(editText, propertyId);
                    delete.setVisibility(GONE);
                    jump.setVisibility(VISIBLE);
                    inputMap.put(propertyId, null);
                });
                setHintFor(editText, propertyId);
            } else if ("auditRoleId".equals(propertyId)) {
                itemParams = fullItemParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);
                final EditText editText = view.findViewById(R.id.select_handler);
                final ImageView jump = view.findViewById(R.id.jump);
                final ImageView delete = view.findViewById(R.id.delete);
                delete.setOnClickListener(view12 -> {
                    setHintFor(editText, propertyId);
                    delete.setVisibility(GONE);
                    jump.setVisibility(VISIBLE);
                    inputMap.put(propertyId, null);
                });
                setHintFor(view.findViewById(R.id.select_handler), propertyId);
            } else if ("complaintTypeId".equals(propertyId)) {
                // Unlike the two audit rows, this picker row gets no delete handler here.
                itemParams = fullItemParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);
                EditText handler = view.findViewById(R.id.select_handler);
                setHintFor(handler, propertyId);
            } else if ("important".equals(propertyId)) {
                itemParams =  new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_important, null);
            } else if ("evaluateScore".equals(propertyId)) {
                // Shows the entity's existing score and its name; showTab later decides whether
                // the row stays visible and whether it can be edited.
                itemParams = fullItemParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_score, null);
                ViewStar viewStar = view.findViewById(R.id.view_star);
                viewStar.setRating(processEntity.getEvaluateScore());
                TextView nameView = view.findViewById(R.id.name);
                nameView.setText(processEntity.getEvaluateName());
            } else if ("evaluateContent".equals(propertyId)) {
                itemParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_content_edittext, null);
                WordLimitEditText wordLimitEditText = view.findViewById(R.id.word_edit);
                if (!TextUtils.isEmpty(processEntity.getEvaluateContent())) {
                    wordLimitEditText.setValue(processEntity.getEvaluateContent());
                }
            } else if ("reEvaluateScore".equals(propertyId)) {
                // The return-score row reuses the score layout with its own title. It allows zero
                // and starts at five stars, yet its name label stays blank until the callback
                // fires.
                itemParams = fullItemParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_score, null);
                TextView title = view.findViewById(R.id.title);
                title.setText(AppUtils.getStringById(R.string.foundation_return_level));
                ViewStar viewStar = view.findViewById(R.id.view_star);
                viewStar.allowZero = true;
                viewStar.setRating(5);
                // Labels the score by looking up the integer part of the score in evaluateNames;
                // SparseArray.get returns null for a value with no entry.
                viewStar.setCallback( score -> {
                    View v = viewMap.get(propertyId);
                    if (v != null) {
                        TextView nameView = v.findViewById(R.id.name);
                        nameView.setText(evaluateNames.get((int)score));
                    }
                });
                TextView nameView = view.findViewById(R.id.name);
                nameView.setText("");
            } else if ("reEvaluateContent".equals(propertyId)) {
                itemParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_content_edittext, null);
                WordLimitEditText wordLimitEditText = view.findViewById(R.id.word_edit);
                wordLimitEditText.setHint(R.string.foundation_re_evaluation_tips);
            } else if ("isRepair".equals(propertyId)) {
                itemParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_is_repair, null);

                final Group group = view.findViewById(R.id.group1);
                final Group group2 = view.findViewById(R.id.group2);
                SuperTextView superTextView = view.findViewById(R.id.need_repair_radio);
                // The switch state drives group1 and group2 visibility together.
                superTextView.j1 = (buttonView, isChecked) -> {
                    if (isChecked) {
                        group.setVisibility(VISIBLE);
                        group2.setVisibility(VISIBLE);
                    } else {
                        group.setVisibility(GONE);
                        group2.setVisibility(GONE);
                    }
                };

                EditText editText = view.findViewById(R.id.select_handler);
                // The repair kind box opens its picker through RepairKindClickListener, not
                // through the host listener.
                editText.setOnClickListener(new RepairKindClickListener(this, editText));

                WordLimitEditText wordLimitEditText = view.findViewById(R.id.word_edit);
                wordLimitEditText.setHint(R.string.foundation_select_repair_tips);
            } else if ("remark".equals(propertyId)) {
                itemParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_content_edittext, null);
            }

            // Each id in propertyIds has a branch above, so every one of them gets a row and a
            // viewMap entry.
            if (view != null) {
                addView(view, itemParams);
                viewMap.put(propertyId, view);
            }
        }

        // taskOutId is first set to a value that differs from the first output's id, so the
        // early-return guard in showTab never skips laying out the first tab. It is assigned the
        // real id only after showTab(0). This throws if the entity has no task outputs.
        taskOutId = ~taskOutList.get(0).getId();
        // With a first id of 7, taskOutId holds ~7, which is -8, so the guard in showTab compares
        // 7 with -8 and goes on to lay out the tab.
        showTab(0);
        taskOutId = taskOutList.get(0).getId();

        // With a null listener, the previous listener is kept and no click handlers are bound. The
        // calls for important, evaluateContent, reEvaluateScore and isRepair pass through
        // bindSelectClick with no effect.
        if (selectListener != null) {
            this.selectListener = selectListener;
            bindSelectClick("auditUserId");
            bindSelectClick("auditRoleId");
            bindSelectClick("complaintTypeId");
            bindSelectClick("important");
            bindSelectClick("evaluateContent");
            bindSelectClick("reEvaluateScore");
            bindSelectClick("isRepair");
            bindSelectClick("repairKindId");
        }
    }
}
