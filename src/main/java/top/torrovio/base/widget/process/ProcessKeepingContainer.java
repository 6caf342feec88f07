/*
 * Builds a vertical form for a multi-step keeping process: bindProcess turns each task-out of a
 * ProcessEntity into a tab and inflates one row for each of seven fixed property ids, keeping each
 * row in viewMap. Selecting a tab calls showStep, which hides every row and shows only the rows
 * that the step's field list names, while currentTaskOutId tracks the chosen step. Selector rows,
 * the date picker and the photo-grid delegate methods report through ProcessCallback, and entered
 * values collect in valueMap and remarkMap. getBody then checks the step's required fields and
 * splits the values into an outer map and a nested taskOut map.
 */
package top.torrovio.base.widget.process;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import app.picker.DatePickerUtils;
import app.picker.PickerDialog;
import app.process.ui.PropertyField;
import app.process.ui.ViewTypeGroup;
import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.core.foundation.widget.tab.ProcessTabEntity;
import app.core.foundation.widget.tab.ProcessTabSelectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jaaksi.pickerview.picker.TimePicker;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.commontab.CommonTabLayout;

/**
 * Implements the photo-grid delegate only so it can forward each event to callback, so those
 * methods need bindProcess to have set a non-null callback first.
 */
public class ProcessKeepingContainer extends LinearLayout implements BGASortableNinePhotoLayout.Delegate
{
    /**
     * Reassigned in bindProcess before each row is added, so after a bind it holds whichever
     * params the last row used rather than this initial value.
     */
    public LayoutParams itemParams = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
    /**
     * Fixed 45dp height for the tab strip that bindProcess puts at index 0.
     */
    public LayoutParams tabParams = new LayoutParams(LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(45));
    /**
     * One instance is shared by every 50dp row (audit user, arrival time, total amount, cancel
     * reason), so changing it changes all of them.
     */
    public LayoutParams clickItemParams = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(50));
    public LayoutParams grayBandParams = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(10));

    public TextView payTypeView;
    /**
     * Row view for each property id, filled by bindProcess; findEditText, showStep and
     * bindClickListener look rows up here, so they do nothing useful before a bind.
     */
    public HashMap<String, View> viewMap = new HashMap<>();
    /**
     * Values that getBody puts at the top level of the request, keyed by property id; clearField
     * stores null, which keeps the key present.
     */
    public HashMap<String, Object> valueMap = new HashMap<>();
    /**
     * Values that getBody nests under taskOut; getBody itself fills only the remark entry.
     */
    public HashMap<String, Object> remarkMap = new HashMap<>();
    public Context context;
    //步骤结构类
    public LinkedList<ViewTypeGroup> stepList = new LinkedList<>();
    //属性ID列表
    public LinkedList<String> propertyIds;
    //标签类
    public LinkedList<ProcessTabEntity> tabDataList = new LinkedList<>();
    public ProcessEntity process;
    public CommonTabLayout tabLayout;
    public ProcessCallback callback;
    /**
     * Id of the task-out whose tab is selected; showStep compares against it to skip redraws, and
     * getBody uses it to pick the step and fill taskOut.id.
     */
    public int currentTaskOutId;
    /**
     * Built while the arrivalTime row is inflated; bindClickListener's arrivalTime handler shows
     * it.
     */
    public TimePicker datePicker;

    public interface ProcessCallback extends BGASortableNinePhotoLayout.Delegate
    {
        /**
         * Receives the property id of a tapped selector row and the task-out id selected at the
         * moment of the tap.
         */
        void clickListener(String propertyId, int taskOutId);
    }

    public ProcessKeepingContainer(Context context)
    {
        this(context, null);
    }

    public ProcessKeepingContainer(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ProcessKeepingContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The field initializer for propertyIds does not exist, so the list is created here; the
        // order added below is the order rows are stacked in bindProcess.
        if (null == propertyIds)
        {
            propertyIds = new LinkedList<>();
        }
        propertyIds.clear();
        propertyIds.add("auditUserId");
        propertyIds.add("isPayOnline");
        propertyIds.add("arrivalTime");
        propertyIds.add("cleanerList");
        propertyIds.add("totalAmount");
        propertyIds.add("cancelReason");
        propertyIds.add("remark");
    }

    /**
     * Linear search of the process's task-outs for currentTaskOutId; returns null when none
     * matches, and needs bindProcess to have set process.
     */
    private ProcessEntity.TaskOutListBean getCurrent()
    {
        ProcessEntity.TaskOutListBean currentBean = null;
        List<ProcessEntity.TaskOutListBean> taskOutList = process.getTaskOutList();
        for (ProcessEntity.TaskOutListBean bean : taskOutList)
        {
            if (bean.getId() == currentTaskOutId)
            {
                currentBean = bean;
                break;
            }
        }
        return currentBean;
    }

    /**
     * Returns a new divider view on each call, because one view cannot be added to a layout twice.
     */
    private View getGrayBand()
    {
        View grayBand = new View(context);
        grayBand.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_F8F8F8));
        return grayBand;
    }

    /**
     * Needs both callback and the row to exist; bindProcess calls this only after assigning
     * callback, since a null callback makes it return without wiring anything.
     */
    public void bindClickListener(String propertyId)
    {
        View view = viewMap.get(propertyId);
        if (null == callback || null == view)
        {
            return;
        }
        // These three rows open an external selector, so the tap is passed to callback;
        // currentTaskOutId is read when the click happens, not when the listener is bound.
        if ("auditUserId".equals(propertyId) || "cleanerList".equals(propertyId) || "cancelReason".equals(propertyId))
        {
            EditText select = view.findViewById(R.id.select_handler);
            if (select != null)
            {
                select.setOnClickListener(new NoDoubleClickListener()
                {
                    @Override
                    public void onNoDoubleClick(View v)
                    {
                        ((ProcessKeepingContainer.ProcessCallback)callback).clickListener(propertyId, currentTaskOutId);
                    }
                });
            }
        }
        // The arrival time is picked inside this container, so its tap opens datePicker instead of
        // going through callback.
        if ("arrivalTime".equals(propertyId))
        {
            EditText dateSelect = view.findViewById(R.id.select_handler);
            if (dateSelect != null)
            {
                dateSelect.setOnClickListener(v -> datePicker.show());
            }
        }
    }

    /**
     * Maps each property id to the EditText inside its inflated row; ids with no text field, such
     * as isPayOnline, get null, and for any id in the branches below the row must already be in
     * viewMap.
     */
    public final EditText findEditText(String propertyId)
    {
        EditText editText = null;
        View view = viewMap.get(propertyId);
        if (propertyId.equals("remark"))
        {
            editText = ((WordLimitEditText)view.findViewById(R.id.word_edit)).getEditText();
        }
        else if (propertyId.equals("auditUserId") || propertyId.equals("cleanerList") || propertyId.equals("cancelReason") || propertyId.equals("arrivalTime"))
        {
            editText = view.findViewById(R.id.select_handler);
        }
        else if (propertyId.equals("totalAmount"))
        {
            editText = view.findViewById(R.id.single_edit_text);
        }
        return editText;
    }

    /**
     * Clears the text first so the hint shows; remark and isPayOnline have no branch and only lose
     * their text.
     */
    public final void applyHint(EditText editText, String propertyId)
    {
        editText.setText("");
        if ("auditUserId".equals(propertyId))
        {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_handler));
        }
        else if ("arrivalTime".equals(propertyId))
        {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_arrival));
        }
        else if ("cleanerList".equals(propertyId))
        {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_clean));
        }
        else if ("totalAmount".equals(propertyId))
        {
            editText.setHint(AppUtils.getStringById(R.string.foundation_input_total_amount));
        }
        else if ("cancelReason".equals(propertyId))
        {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_cancel));
        }
    }

    /**
     * Resets a picked value: the hint shows again, the delete icon hides, the jump arrow returns,
     * and the stored value becomes null.
     */
    public void clearField(EditText editText, String propertyId, ImageView deleteImage, ImageView jump, View v)
    {
        applyHint(editText, propertyId);
        deleteImage.setVisibility(View.GONE);
        jump.setVisibility(View.VISIBLE);
        valueMap.put(propertyId, null);
    }

    /**
     * Shows the picked date string, swaps the jump arrow for the delete icon and stores the string
     * in valueMap; the picker dialog is dismissed even when dateInfoText is null.
     */
    public void onDateSelected(EditText dateInfoText, ImageView jump, ImageView deleteImage, String propertyId, TimePicker pickerView, Date startDate, String dateString)
    {
        if (dateInfoText != null)
        {
            dateInfoText.setText(dateString);
            jump.setVisibility(View.GONE);
            deleteImage.setVisibility(View.VISIBLE);
            valueMap.put(propertyId, dateString);
        }
        ((PickerDialog)pickerView.iPickerDialog).dismiss();
    }

    /**
     * Returns null either when the current step has no fields or when a required field is empty,
     * after a toast naming the field; otherwise it returns the request map.
     */
    public Map<String, Object> getBody()
    {
        List<PropertyField> fields = null;
        for (ViewTypeGroup step : stepList)
        {
            if (currentTaskOutId == step.getId())
            {
                fields = step.getViewTypeList();
                break;
            }
        }
        // Also covers the case where no step's id equals currentTaskOutId and fields stays null.
        if (AppUtils.isListEmpty(fields))
        {
            return null;
        }
        // 必填项未填写时提示并中止
        for (PropertyField field : fields)
        {
            String propertyId = field.getPropertyId();
            if (!field.isRequired())
            {
                continue;
            }
            if (propertyId.equals("auditUserId"))
            {
                EditText audit = findEditText(propertyId);
                if (audit != null && TextUtils.isEmpty(audit.getText().toString().trim()))
                {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_handler));
                    return null;
                }
            }
            if (propertyId.equals("arrivalTime"))
            {
                EditText audit = findEditText(propertyId);
                if (audit != null && TextUtils.isEmpty(audit.getText().toString().trim()))
                {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_arrival));
                    return null;
                }
            }
            if (propertyId.equals("cleanerList"))
            {
                EditText audit = findEditText(propertyId);
                if (audit != null && TextUtils.isEmpty(audit.getText().toString().trim()))
                {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_clean));
                    return null;
                }
            }
            // findEditText has no case for payType, so for that id audit stays null and no toast
            // is shown.
            if (propertyId.equals("totalAmount") || propertyId.equals("payType"))
            {
                EditText audit = findEditText(propertyId);
                if (audit != null && TextUtils.isEmpty(audit.getText().toString().trim()))
                {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_input_total_amount));
                    return null;
                }
            }
            if (propertyId.equals("cancelReason"))
            {
                EditText audit = findEditText(propertyId);
                if (audit != null && TextUtils.isEmpty(audit.getText().toString().trim()))
                {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_cancel));
                    return null;
                }
            }
            if (propertyId.equals("remark"))
            {
                EditText audit = findEditText("remark");
                if (audit != null && TextUtils.isEmpty(audit.getText().toString().trim()))
                {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_inspection_hint));
                    return null;
                }
            }
        }
        // These three rows always exist after bindProcess, so their current text is copied in
        // whether or not the step shows them, overwriting what the date picker stored for
        // arrivalTime.
        EditText arrivalTime = findEditText("arrivalTime");
        valueMap.put("arrivalTime", arrivalTime.getText().toString());
        EditText amount = findEditText("totalAmount");
        valueMap.put("totalAmount", amount.getText().toString());
        EditText remark = findEditText("remark");
        remarkMap.put("remark", remark.getText().toString());

        // 审核人与备注放入 taskOut，其余字段放在外层
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> taskOutParams = new HashMap<>();
        // Example: a step with fields arrivalTime and remark gives {arrivalTime, taskOut: {remark,
        // id, isForward, outId, outName, targetTaskDefId}, taskDefId}; fields the step does not
        // list are left out.
        for (PropertyField field : fields)
        {
            String propertyId = field.getPropertyId();
            if ("auditUserId".equals(propertyId) || "remark".equals(propertyId))
            {
                taskOutParams.put(propertyId, remarkMap.get(propertyId));
            }
            else
            {
                params.put(propertyId, valueMap.get(propertyId));
            }
        }
        taskOutParams.put("id", currentTaskOutId);
        ProcessEntity.TaskOutListBean current = getCurrent();
        // If no task-out matches, taskOut carries only the id and the values copied from
        // remarkMap.
        if (null != current)
        {
            taskOutParams.put("isForward", current.isIsForward());
            taskOutParams.put("outId", current.getOutId());
            taskOutParams.put("outName", current.getOutName());
            taskOutParams.put("targetTaskDefId", current.getTargetTaskDefId());
        }
        params.put("taskOut", taskOutParams);
        params.put("taskDefId", process.getTaskDefId());
        return params;
    }

    /**
     * Rebuilds the whole form, so earlier rows and the viewMap entries are dropped; process must
     * have at least one task-out, since stepList.get(0) is read below.
     */
    public void bindProcess(ProcessEntity process, ProcessCallback callback)
    {
        removeAllViews();
        viewMap.clear();
        stepList.clear();
        tabDataList.clear();
        // Each task-out serves as both a step (its field list) and a tab entry, so stepList and
        // tabDataList share the same order and indexes.
        stepList.addAll(process.getTaskOutList());
        tabDataList.addAll(process.getTaskOutList());
        this.process = process;
        View tabView = LayoutInflater.from(context).inflate(R.layout.foundation_process_tab_layout, null);
        tabLayout = tabView.findViewById(R.id.common_tab);
        tabLayout.setTabData(tabDataList);
        tabLayout.setOnTabSelectListener(new ProcessTabSelectListener()
        {
            @Override
            public void onTabSelect(int index)
            {
                // showStep must run before the id changes: it skips the redraw when
                // currentTaskOutId already equals the new step's id.
                showStep(index);
                currentTaskOutId = tabDataList.get(index).getId();
            }

            @Override
            public void onTabReselect(int index)
            {

            }

            @Override
            public void onTabUnselect(int index)
            {

            }
        });
        // Index 0 keeps the tabs above the gray band and the field rows that follow.
        addView(tabLayout, 0, tabParams);
        addView(getGrayBand(), grayBandParams);
        // Every known row is inflated once here and later only shown or hidden, so the values in
        // the rows survive tab switches.
        for (String propertyId : propertyIds)
        {
            View view = null;
            if ("auditUserId".equals(propertyId))
            {
                itemParams = clickItemParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);
                EditText select = view.findViewById(R.id.select_handler);
                applyHint(select, propertyId);
            }
            else if ("isPayOnline".equals(propertyId))
            {
                itemParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_keeping_pay, null);
                payTypeView = view.findViewById(R.id.pay_type_value);
                payTypeView.setText(this.process.isPayOnline() ? AppUtils.getStringById(R.string.foundation_keeping_pay_online) : AppUtils.getStringById(R.string.foundation_keeping_pay_offline));
                // The payment mode is fixed by the process, so it is stored at once instead of
                // waiting for user input.
                valueMap.put(propertyId, this.process.isPayOnline());
            }
            else if ("arrivalTime".equals(propertyId))
            {
                itemParams = clickItemParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);
                EditText select = view.findViewById(R.id.select_handler);
                ImageView jump = view.findViewById(R.id.jump);
                ImageView deleteImage = view.findViewById(R.id.delete);
                // The row's delete icon undoes a date choice through clearField.
                deleteImage.setOnClickListener(v -> clearField(select, propertyId, deleteImage, jump, v));
                datePicker = DatePickerUtils.createFutureDatePicker(context, 31, "yyyy-MM-dd HH:mm",
                    AppUtils.getStringById(R.string.foundation_select_date), 5,
                    (pickerView, startDate, dateString) -> onDateSelected(select, jump, deleteImage, propertyId, pickerView, startDate, dateString));
                applyHint(select, propertyId);
            }
            else if ("cleanerList".equals(propertyId))
            {
                itemParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_role_item_click, null);
                EditText select = view.findViewById(R.id.select_handler);
                applyHint(select, propertyId);
            }
            else if ("totalAmount".equals(propertyId))
            {
                itemParams = clickItemParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_single_edittext, null);
                AppCompatEditText select = view.findViewById(R.id.single_edit_text);
                applyHint(select, propertyId);
            }
            else if ("cancelReason".equals(propertyId))
            {
                itemParams = clickItemParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);
                EditText select = view.findViewById(R.id.select_handler);
                applyHint(select, propertyId);
            }
            else if ("remark".equals(propertyId))
            {
                itemParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_content_edittext, null);
            }
            // A property id with no branch above leaves view null and gets no row.
            if (view != null)
            {
                addView(view, itemParams);
                viewMap.put(propertyId, view);
            }
        }
        // The bitwise complement of any int differs from it, for example ~7 is -8, so showStep(0)
        // cannot take its early return.
        currentTaskOutId = ~stepList.get(0).getId();
        showStep(0);
        currentTaskOutId = stepList.get(0).getId();
        // With a null callback the selector rows stay without click listeners and any earlier
        // callback is kept.
        if (callback != null)
        {
            this.callback = callback;
            bindClickListener("auditUserId");
            bindClickListener("arrivalTime");
            bindClickListener("cleanerList");
            bindClickListener("cancelReason");
        }
    }

    /**
     * Index into stepList, which is the same order as the tabs.
     */
    public final void showStep(int step)
    {
        ViewTypeGroup stepViewInfo = stepList.get(step);
        // bindProcess sets currentTaskOutId to a different value before its first call, so the
        // first step's fields are always applied on bind.
        if (currentTaskOutId == stepViewInfo.getId())
        {
            return;
        }
        List<PropertyField> viewTypes = stepViewInfo.getViewTypeList();
        // Hides every row first; only the audit user text is cleared, so other values persist
        // across tab switches.
        for (Map.Entry<String, View> entry : viewMap.entrySet())
        {
            entry.getValue().setVisibility(GONE);
            if (entry.getKey().equals("auditUserId"))
            {
                EditText audit = findEditText(entry.getKey());
                if (audit != null)
                {
                    applyHint(audit, entry.getKey());
                }
            }
        }
        for (int i = 0; i < viewTypes.size(); i++)
        {
            String propertyId = viewTypes.get(i).getPropertyId();
            View showView = viewMap.get(propertyId);
            if (null == showView)
            {
                continue;
            }
            showView.setVisibility(VISIBLE);
            // The first field in the step's list loses its own gray band because the band under
            // the tab strip already separates it; if that field has no row, no band is hidden.
            if (i == 0)
            {
                View grayBand = showView.findViewById(R.id.gray_band);
                if (grayBand != null)
                {
                    grayBand.setVisibility(GONE);
                }
            }
            if ("totalAmount".equals(propertyId))
            {
                EditText editText = findEditText(propertyId);
                // A positive amount from the process fills the field and makes it unfocusable so
                // it cannot be edited; with zero or less the user types it.
                if (process.getTotalAmount() > 0)
                {
                    editText.setText(String.valueOf(process.getTotalAmount()));
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                }
            }
        }
    }

    /**
     * Forwards to callback; throws if bindProcess was never called with a non-null callback.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models)
    {
        ((ProcessKeepingContainer.ProcessCallback)callback).onClickAddNinePhotoItem(sortableNinePhotoLayout, view, position, models);
    }

    /**
     * Same forwarding as onClickAddNinePhotoItem, passing the removed model and the remaining
     * list.
     */
    @Override
    public void onClickDeleteNinePhotoItem(
        BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String
        model, ArrayList<String> models)
    {
        ((ProcessKeepingContainer.ProcessCallback)callback).onClickDeleteNinePhotoItem(sortableNinePhotoLayout, view, position, model, models);
    }

    /**
     * Forwards a tap on an existing photo to callback with the same arguments.
     */
    @Override
    public void onClickNinePhotoItem(
        BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String
        model, ArrayList<String> models)
    {
        ((ProcessKeepingContainer.ProcessCallback)callback).onClickNinePhotoItem(sortableNinePhotoLayout, view, position, model, models);
    }

    /**
     * Forwards a drag reorder to callback with the from and to positions unchanged.
     */
    @Override
    public void onNinePhotoItemExchanged(
        BGASortableNinePhotoLayout sortableNinePhotoLayout,
        int fromPosition,
        int toPosition,
        ArrayList<String> models)
    {
        ((ProcessKeepingContainer.ProcessCallback)callback).onNinePhotoItemExchanged(sortableNinePhotoLayout, fromPosition, toPosition, models);
    }


}
