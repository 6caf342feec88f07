/*
 * Builds a vertical form for a process step from a ProcessEntity and turns its input into a submit
 * body. setData must run first: it fills a tab bar with the entity's task-out entries, inflates
 * one row for each fixed key in itemKeys and shows the first step. Choosing a tab calls
 * selectStep, which shows only the rows named by that step's field list and clears the values
 * gathered so far. Photo, video and handler-row events are forwarded to a ProcessCallback. getBody
 * reads the shared valueMap and extraValues maps, checks the current step's required fields and
 * splits the values between the top level and a nested taskOut map.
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

import androidx.annotation.Nullable;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import app.process.ui.PropertyField;
import app.process.ui.ViewTypeGroup;
import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.core.foundation.widget.tab.ProcessTabEntity;
import app.core.foundation.widget.tab.ProcessTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.entity.ProcessEntity.TaskOutListBean;
import top.torrovio.base.entity.ProcessEntity.TaskOutListBean.AuditListBean;
import top.torrovio.base.widget.video.SingleVideoPickLayout;
import top.torrovio.base.widget.video.callback.SingleVideoPickCallback;
import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.commontab.CommonTabLayout;

/**
 * <pre>
 *     desc   : 流程容器, 主要任务就是根据配置信息动态创建流程处理的输入界面.
 * </pre>
 */
public class ProcessQmContainer extends LinearLayout implements BGASortableNinePhotoLayout.Delegate,
        SingleVideoPickCallback {

    /**
     * Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. setData reassigns this field for
     * each row it adds, so it ends up holding the params of the last row built.
     */
    public LayoutParams itemLayoutParams = new LayoutParams(-1, -2);

    /**
     * The fixed heights are converted from dp to pixels once, when the container is created.
     */
    public LayoutParams tabLayoutParams = new LayoutParams(-2, AppUtils.dpToPx(45));
    public LayoutParams clickItemLayoutParams = new LayoutParams(-1, AppUtils.dpToPx(50));
    public LayoutParams grayBandLayoutParams = new LayoutParams(-1, AppUtils.dpToPx(10));

    public CommonTabLayout tabLayout;

    public Context context;
    /**
     * Filled in the constructor. Its order is the top-to-bottom order in which setData adds the
     * rows.
     */
    public LinkedList<String> itemKeys;

    /**
     * Row view for each key in itemKeys, filled by setData. For a key absent here, findInputText
     * returns null and bindView does nothing.
     */
    public HashMap<String, View> viewMap = new HashMap<>();
    /**
     * Values for fields outside the six fixed keys. getBody copies them into the top level of the
     * body, and selectStep clears them on every step change.
     */
    public HashMap<String, Object> valueMap = new HashMap<>();
    // 额外的参数, 不参与布局解析, 提交时放到 taskOut 里面.
    public HashMap<String, Object> extraValues = new HashMap<>();
    /**
     * outId and task id of the selected tab. setData sets both to the first entry, and the tab
     * listener updates them afterwards.
     */
    public String currentOutId;
    public int currentTaskId;
    /**
     * Picker created by setData for the imageList row; getBody reads its photo list.
     */
    public BGASortableNinePhotoLayout photoLayout;
    /**
     * Set by bindView("imageList") to the picker inside that same row.
     */
    public BGASortableNinePhotoLayout bindPhotoLayout;
    /**
     * Null until setData builds the video row. Until then setSingleVideoUrl does nothing and
     * getBody skips the video checks.
     */
    public SingleVideoPickLayout videoPickLayout;
    public ProcessCallback delegate;
    public ProcessEntity processEntity;
    /**
     * stepList and tabItems are filled from the same task-out list, so a tab position and a step
     * index refer to the same entry.
     */
    public LinkedList<ViewTypeGroup> stepList = new LinkedList<>();
    public LinkedList<ProcessTabEntity> tabItems = new LinkedList<>();

    public ProcessQmContainer(Context context) {
        this(context, null);
    }

    public ProcessQmContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessQmContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        // itemKeys has no initializer, so it is created here. These six keys are the only rows the
        // container builds; a step field with any other id gets no row and only travels through
        // valueMap.
        if (null == itemKeys) {
            itemKeys = new LinkedList<>();
        }
        itemKeys.clear();
        itemKeys.add("auditUserId");
        itemKeys.add("auditRoleId");
        itemKeys.add("auditOrgId");
        itemKeys.add("remark");
        itemKeys.add("videoUrl");
        itemKeys.add("imageList");
    }

    /**
     * Attaches the tap handler for a handler-select row. It does nothing before a delegate is set
     * or for a key that has no row.
     */
    public void bindView(final String propertyId) {
        View view = viewMap.get(propertyId);
        if (null != delegate && null != view) {
            if ("auditUserId".equals(propertyId) || "auditRoleId".equals(propertyId) || "auditOrgId".equals(propertyId)) {
                EditText editText = view.<EditText>findViewById(R.id.select_handler);
                if (null != editText) {
                    editText.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // currentTaskId is read when the tap happens, so the callback gets the
                            // tab selected at that moment rather than the one selected at binding
                            // time.
                            delegate.onClickHandler(v, propertyId, currentTaskId);
                        }
                    });
                }
            }

            if ("imageList".equals(propertyId)) {
                bindPhotoLayout = view.findViewById(R.id.add_photos);
                bindPhotoLayout.setDelegate(ProcessQmContainer.this);
            }

        }

    }


    /**
     * Returns the inner EditText of the WordLimitEditText for remark and the select_handler field
     * for the three handler keys. Returns null for videoUrl, imageList or a key with no row.
     */
    public final EditText findInputText(String propertyId) {
        View view = viewMap.get(propertyId);
        if (null == view) {
            return null;
        }
        EditText result = null;
        if (propertyId.equals("remark")) {
            result = view.<WordLimitEditText>findViewById(R.id.word_edit).getEditText();
        } else if (propertyId.equals("auditUserId") || propertyId.equals("auditRoleId") || propertyId.equals("auditOrgId")) {
            result = view.<EditText>findViewById(R.id.select_handler);
        }
        return result;
    }

    /**
     * Clears the field and sets the hint for the given handler key; for any other key only the
     * text is cleared.
     */
    public final void setHandlerHint(EditText editText, String propertyId) {
        editText.setText("");
        if ("auditUserId".equals(propertyId)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_handler));
        } else if ("auditRoleId".equals(propertyId)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_handler_role));
        } else if ("auditOrgId".equals(propertyId)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_org));
        }
    }

    /**
     * 组织提交的 json 对象, 校验不通过时返回 null.
     * auditUserId, auditRoleId, auditOrgId, remark, videoUrl, imageList 和当前出口的信息放到 taskOut 里面.
     */
    public Map<String, Object> getBody() {
        // Finds the field list of the step whose id matches currentTaskId. If no step matches or
        // the list is empty, getBody returns null without a toast.
        List<PropertyField> viewTypeList = null;
        for (ViewTypeGroup viewTypeGroup : stepList) {

            if (currentTaskId == viewTypeGroup.getId()) {
                viewTypeList = viewTypeGroup.getViewTypeList();
                break;
            }
        }

        if (!AppUtils.isListEmpty(viewTypeList)) {
            // The collected ids let the pair check below see whether both handler fields belong to
            // this step.
            ArrayList<String> propertyList = new ArrayList<>();
            for (PropertyField propertyField : viewTypeList) {
                propertyList.add(propertyField.getPropertyId());
            }

            // 如果 auditUserId 和 auditRoleId 同时存在, 必须且只能选择其中一个
            if (propertyList.contains("auditUserId") && propertyList.contains("auditRoleId")) {
                EditText auditUserText = findInputText("auditUserId");
                EditText auditRoleText = findInputText("auditRoleId");
                // Text is trimmed, so a field holding only spaces counts as empty. The pair check
                // is skipped if either row is missing.
                if (null != auditUserText && null != auditRoleText) {
                    if (!TextUtils.isEmpty(auditUserText.getText().toString().trim()) && !TextUtils.isEmpty(auditRoleText.getText().toString().trim())) {
                        ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_service_only_selected_one_2));
                        return null;
                    } else if (TextUtils.isEmpty(auditUserText.getText().toString().trim()) && TextUtils.isEmpty(auditRoleText.getText().toString().trim())) {
                        ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_service_selected_one_2));
                        return null;
                    }
                }

            }

            // Required fields are checked in the step's field order. The first failure shows its
            // toast and returns null, so only one message appears per attempt.
            for (PropertyField viewTypeField : viewTypeList) {
                String propertyId = viewTypeField.getPropertyId();
                if (viewTypeField.isRequired()) {
                    if (propertyId.equals("auditUserId")) {
                        // A missing row is not reported; only a row whose trimmed text is blank
                        // fails the check.
                        EditText editText = findInputText(propertyId);
                        if (null != editText && TextUtils.isEmpty(editText.getText().toString().trim())) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_handler));
                            return null;
                        }
                    }

                    if (propertyId.equals("auditRoleId")) {
                        EditText editText = findInputText(propertyId);
                        if (null != editText && TextUtils.isEmpty(editText.getText().toString().trim())) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_handler_role));
                            return null;
                        }
                    }

                    if (propertyId.equals("auditOrgId")) {
                        EditText editText = findInputText(propertyId);
                        if (null != editText && TextUtils.isEmpty(editText.getText().toString().trim())) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_org));
                            return null;
                        }
                    }

                    if (propertyId.equals("remark")) {
                        EditText editText = findInputText("remark");
                        if (null != editText && TextUtils.isEmpty(editText.getText().toString().trim())) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_inspection_hint));
                            return null;
                        }
                    }

                    if (propertyId.equals("videoUrl")) {
                        if (null != videoPickLayout && TextUtils.isEmpty(videoPickLayout.getVideoUrl())) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_video));
                            return null;
                        }
                    }

                    if (propertyId.equals("imageList")) {

                        // The image requirement is waived when the selected outId is flow3 or
                        // flow9. For example, a required imageList with no photos fails for outId
                        // flow1 but passes for flow3.
                        boolean imageEmpty = false;
                        boolean needImgEmpty = false;
                        if (null != photoLayout && AppUtils.isCollectionEmpty(photoLayout.getData())) {
                            imageEmpty = true;
                        }
                        // currentOutId is the receiver here, so it must already have been set by
                        // setData or by a tab change.
                        if (currentOutId.equals("flow3") || currentOutId.equals("flow9")) {
                            needImgEmpty = true;
                        }

                        if (imageEmpty && !needImgEmpty) {
                            ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_image));
                            return null;
                        }

                    }

                }

            }

            // Remark, video and photos are copied into extraValues only after every check passes.
            // Remark is stored untrimmed and even when empty, while the video and photos are
            // stored only when present.
            EditText editText = findInputText("remark");
            if (null != editText) {
                extraValues.put("remark", editText.getText().toString());
            }

            if (null != videoPickLayout && !TextUtils.isEmpty(videoPickLayout.getVideoUrl())) {
                extraValues.put("videoUrl", videoPickLayout.getVideoUrl());
            }

            if (null != photoLayout && !AppUtils.isCollectionEmpty(photoLayout.getData())) {
                extraValues.put("imageList", photoLayout.getData());
            }

            // Keys not listed in the step's fields are never copied. taskMap takes the six fixed
            // keys from extraValues, so a key with no stored value, such as a handler cleared with
            // its delete button, is sent as null.
            Map<String, Object> body = new HashMap<>();
            HashMap<String, Object> taskMap = new HashMap<>();
            for (PropertyField viewTypeField : viewTypeList) {

                String propertyId = viewTypeField.getPropertyId();
                if ("auditOrgId".equals(propertyId) || "auditRoleId".equals(propertyId) || "auditUserId".equals(propertyId)
                        || "imageList".equals(propertyId) || "videoUrl".equals(propertyId) || "remark".equals(propertyId)) {
                    taskMap.put(propertyId, extraValues.get(propertyId));
                } else {
                    body.put(propertyId, valueMap.get(propertyId));
                }
            }

            // taskMap always carries the current task id. The out fields are added only when
            // getCurrent finds a matching entry.
            taskMap.put("id", currentTaskId);
            TaskOutListBean taskOut = getCurrent();
            if (null != taskOut) {
                taskMap.put("isForward", taskOut.isIsForward());
                taskMap.put("outId", taskOut.getOutId());
                taskMap.put("outName", taskOut.getOutName());
                taskMap.put("targetTaskDefId", taskOut.getTargetTaskDefId());
            }

            // The resulting body holds the step's own fields at the top level, plus taskOut and
            // the entity's taskDefId.
            body.put("taskOut", taskMap);
            body.put("taskDefId", processEntity.getTaskDefId());

            return body;
        } else {
            return null;
        }

    }

    /**
     * Implemented by the host to run the pickers and handler selection. The container's own picker
     * callbacks forward to it when it is set.
     */
    public interface ProcessCallback {
        void onClickHandler(View view, String propertyId, int taskId);

        void onClickAddNinePhoto(BGASortableNinePhotoLayout sortableNinePhotoLayout);

        void onClickDeletePhoto(BGASortableNinePhotoLayout sortableNinePhotoLayout, int position);

        void onClickPhoto(BGASortableNinePhotoLayout sortableNinePhotoLayout, int position, ArrayList<String> models);

        void onPhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout);

        void onDeleteVideo();

        void onPickVideo();

        void onCaptureVideo();
    }

    /**
     * Returns the live map rather than a copy, so anything a caller puts here is what getBody
     * reads.
     */
    public HashMap<String, Object> getValueMap() {
        return valueMap;
    }

    /**
     * Rebuilds the whole form from scratch and replaces the delegate and entity. data must hold at
     * least one task-out entry, because the first one is selected at the end.
     */
    public void setData(ProcessEntity data, ProcessCallback processCallback) {
        this.removeAllViews();
        viewMap.clear();
        stepList.clear();
        tabItems.clear();

        stepList.addAll(data.getTaskOutList());
        tabItems.addAll(data.getTaskOutList());

        delegate = processCallback;
        processEntity = data;

        View tabContent = LayoutInflater.from(context).inflate(R.layout.foundation_process_tab_layout, null);
        tabLayout = tabContent.findViewById(R.id.common_tab);
        tabLayout.setTabData(tabItems);
        tabLayout.setOnTabSelectListener(new ProcessTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // selectStep runs before currentTaskId is updated, so its early-return check
                // compares against the previously selected step. Updating first would make
                // selectStep return without switching the rows.
                selectStep(position);
                currentTaskId = tabItems.get(position).getId();
                currentOutId = tabItems.get(position).getOutId();
            }

            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabUnselect(int position) {
            }
        });

        // The tab bar goes at index 0 with a gray band right after it, before any field row.
        this.addView(tabLayout, 0, tabLayoutParams);
        addView(getGrayBand(), grayBandLayoutParams);

        // 初始化所有类型的 View;
        for (String itemKey : itemKeys) {
            View view = null;
            if ("auditUserId".equals(itemKey)) {

                // itemLayoutParams now points at the shared 50dp params object, not a copy.
                itemLayoutParams = clickItemLayoutParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);
                final EditText selectHandler = view.<EditText>findViewById(R.id.select_handler);
                final ImageView jump = view.<ImageView>findViewById(R.id.jump);
                final ImageView delete = view.<ImageView>findViewById(R.id.delete);
                // The delete button resets the hint, swaps the delete icon back to the jump icon
                // and stores null under this key in extraValues, so getBody sends null for it.
                delete.setOnClickListener(v -> {
                    setHandlerHint(selectHandler, itemKey);
                    delete.setVisibility(GONE);
                    jump.setVisibility(VISIBLE);
                    extraValues.put(itemKey, null);
                });
                setHandlerHint(selectHandler, itemKey);
            } else if ("auditRoleId".equals(itemKey)) {
                itemLayoutParams = clickItemLayoutParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);
                final EditText selectHandler = view.<EditText>findViewById(R.id.select_handler);
                final ImageView jump = view.<ImageView>findViewById(R.id.jump);
                final ImageView delete = view.<ImageView>findViewById(R.id.delete);
                delete.setOnClickListener(v -> {
                    setHandlerHint(selectHandler, itemKey);
                    delete.setVisibility(GONE);
                    jump.setVisibility(VISIBLE);
                    extraValues.put(itemKey, null);
                });
                setHandlerHint(view.<EditText>findViewById(R.id.select_handler), itemKey);
            } else if ("auditOrgId".equals(itemKey)) {
                itemLayoutParams = clickItemLayoutParams;
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);
                final EditText selectHandler = view.<EditText>findViewById(R.id.select_handler);
                final ImageView jump = view.<ImageView>findViewById(R.id.jump);
                final ImageView delete = view.<ImageView>findViewById(R.id.delete);
                delete.setOnClickListener(v -> {
                    setHandlerHint(selectHandler, itemKey);
                    delete.setVisibility(GONE);
                    jump.setVisibility(VISIBLE);
                    extraValues.put(itemKey, null);
                });
                setHandlerHint(selectHandler, itemKey);
            } else if ("remark".equals(itemKey)) {
                // The remark row wraps its height, while the video and image rows are fixed at
                // 106dp.
                itemLayoutParams = new LayoutParams(-1, -2);
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_content_edittext, null);
            } else if ("videoUrl".equals(itemKey)) {
                itemLayoutParams = new LayoutParams(-1, AppUtils.dpToPx(106));
                view = LayoutInflater.from(context).inflate(top.torrovio.base.R.layout.base_process_single_video_picker, null);
                videoPickLayout = view.findViewById(top.torrovio.base.R.id.single_video_pick_layout);
                videoPickLayout.setCallback(this);
            } else if ("imageList".equals(itemKey)) {
                itemLayoutParams = new LayoutParams(-1, AppUtils.dpToPx(106));
                view = LayoutInflater.from(context).inflate(R.layout.foundation_process_photo_picker, null);
                photoLayout = view.<BGASortableNinePhotoLayout>findViewById(R.id.add_photos);
                photoLayout.setDelegate(this);
            }

            // A key with no matching branch leaves view null and adds no row.
            if (null != view) {
                addView(view, itemLayoutParams);
                viewMap.put(itemKey, view);
            }
        }

        // 初始化完成后呢, 先找到第一个需要显示的 step
        currentTaskId = ~stepList.get(0).getId();
        // The line above stored the bitwise complement of the first step id (for id 5 that is -6).
        // That value can never equal the id itself, so selectStep(0) passes its early-return check
        // and lays out the first step. The real id is stored right after.
        selectStep(0);
        currentTaskId = stepList.get(0).getId();
        currentOutId = tabItems.get(0).getOutId();

        // 初始化完成后, 给需要的 item 绑定点击事件
        if (null != processCallback) {
            // Handler rows get tap handlers only when a callback was given. The image row's
            // delegate was already set above through photoLayout.setDelegate.
            bindView("auditUserId");
            bindView("auditRoleId");
            bindView("auditOrgId");
        }

    }

    /**
     * Shows only the views for the fields of the given step and hides the rest. Switching steps
     * clears valueMap and extraValues, so values gathered for the previous step are not carried
     * over; the three handler-select rows have their text reset.
     */
    public final void selectStep(int step) {
        // Both stepList lookups throw IndexOutOfBoundsException for a position outside the list.
        int taskId = stepList.get(step).getId();
        // Reselecting the step that is already current leaves the rows and gathered values
        // untouched.
        if (currentTaskId == taskId) {
            return;
        }

        ViewTypeGroup viewTypeGroup = stepList.get(step);
        List<PropertyField> viewTypeField = viewTypeGroup.getViewTypeList();
        valueMap.clear();
        extraValues.clear();

        // Every row is hidden first, then the rows named by the step are shown again. A row whose
        // key is not in the step therefore stays hidden.
        for (Map.Entry<String, View> entry : this.viewMap.entrySet()) {
            entry.getValue().setVisibility(View.GONE);
            if (entry.getKey().equals("auditUserId") || entry.getKey().equals("auditRoleId") || entry.getKey().equals("auditOrgId")) {
                EditText editText = findInputText(entry.getKey());
                if (null != editText) {
                    setHandlerHint(editText, entry.getKey());
                }
            }
        }

        for (int i = 0; i < viewTypeField.size(); i++) {
            PropertyField fieldType = viewTypeField.get(i);
            String propertyId = fieldType.getPropertyId();
            View view = viewMap.get(propertyId);
            if (null != view) {
                view.setVisibility(View.VISIBLE);
                // The first shown row has its own gray_band hidden because the container already
                // places a band under the tab bar. Later rows keep theirs as separators.
                if (i == 0) {
                    View grayBand = view.findViewById(R.id.gray_band);
                    if (null != grayBand) {
                        grayBand.setVisibility(GONE);
                    }
                }
            }
        }

    }

    /**
     * Finds the task-out entry whose id equals currentTaskId, taking the first match. Returns null
     * when none matches.
     */
    private TaskOutListBean getCurrent() {
        TaskOutListBean taskOutListBean = null;
        for (TaskOutListBean taskOutList : processEntity.getTaskOutList()) {
            if (taskOutList.getId() == currentTaskId) {
                taskOutListBean = taskOutList;
                break;
            }
        }
        return taskOutListBean;
    }

    /**
     * Its 10dp height comes from grayBandLayoutParams when setData adds it.
     */
    private View getGrayBand() {
        View view = new View(context);
        view.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_F8F8F8));
        return view;
    }

    public List<AuditListBean> getAuditRoleList() {
        return null;
    }

    /**
     * The photo callbacks below forward only when a delegate is set. The add callback drops the
     * position and models, and the exchange callback passes just the layout.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        if (null != delegate) {
            delegate.onClickAddNinePhoto(sortableNinePhotoLayout);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        if (null != delegate) {
            delegate.onClickDeletePhoto(sortableNinePhotoLayout, position);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        if (null != delegate) {
            delegate.onClickPhoto(sortableNinePhotoLayout, position, models);
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        if (null != delegate) {
            delegate.onPhotoItemExchanged(sortableNinePhotoLayout);
        }
    }

    @Override
    public void onVideoDelete() {
        if (null != delegate) {
            delegate.onDeleteVideo();
        }
    }

    @Override
    public void onVideoPick() {
        if (null != delegate) {
            delegate.onPickVideo();
        }
    }

    @Override
    public void onVideoCapture() {
        if (null != delegate) {
            delegate.onCaptureVideo();
        }
    }

    /**
     * Shows a picked video in the video row; it does nothing if setData has not built that row
     * yet.
     */
    public void setSingleVideoUrl(String videoUrl) {
        if (null != videoPickLayout) {
            videoPickLayout.setVideoUrl(videoUrl);
        }

    }
}
