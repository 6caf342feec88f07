/*
 * Builds a vertical process form from a ProcessEntity: a tab strip with one tab for each task-out
 * entry, a gray band, then one row for each known field key, and on submit it checks the visible
 * fields and assembles a request map. setData must run first. It inflates every row once, and
 * showTabItems then hides all rows and shows only those listed for the selected task out,
 * resetting the picked values. Row clicks and photo actions go out through the ProcessCallback,
 * and onDateSelected writes a picked date back into its row and valueMap. getBody reads the rows
 * and the two value maps for the task out in currentTaskId. It stops with a toast and null at the
 * first failed rule, or else splits the values between a top-level body and a nested taskOut map.
 */
package top.torrovio.base.widget.process;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.process.ui.OptionItem;
import app.ui.model.SelectableItem;
import app.process.ui.ProcessDateSelectListener;
import app.process.ui.PropertyField;
import app.process.ui.ViewTypeGroup;
import app.picker.DatePickerUtils;
import app.picker.PickerDialog;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.core.foundation.widget.tab.ProcessTabEntity;
import app.core.foundation.widget.tab.ProcessTabSelectListener;
import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.base.adapter.SpaceItemDecoration;
import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.commontab.CommonTabLayout;
import top.torrovio.foundation.widget.selector.ItemSelector;

/**
 * Implements the nine-photo layout's Delegate so that add, delete, click and reorder events from
 * the imageList row are forwarded to the ProcessCallback.
 */
public class ProcessContainer extends LinearLayout implements BGASortableNinePhotoLayout.Delegate {

    public Context context;
    public ProcessEntity processEntity;
    /**
     * Id of the task out whose fields are shown and submitted. getBody and getCurrent look up the
     * task group and bean by it, and jumpRoute passes it to the callback.
     */
    public int currentTaskId;
    /**
     * outId of the selected tab. getBody compares it with flow3 and flow9 when deciding whether
     * photos may be left empty.
     */
    public String currentOutId;
    /**
     * Repair type title cache keyed by repair kind id. initHint fills it for repairTypeId, and
     * RepairTypeAdapter.select reads it to restore the title when a kind is picked again.
     */
    public HashMap<Integer, String> repairTypeNames = new HashMap<>();
    /**
     * Tree node cache with the same keys as repairTypeNames. select uses it to restore
     * currentRepairType together with the title.
     */
    public HashMap<Integer, ProcessEntity.RepairTypeTreeBean> repairTypeBeans = new HashMap<>();
    /**
     * Stays -1 until setData copies the entity's repair kind id. After that, a click in the kind
     * grid replaces it.
     */
    public int selectedKindId = -1;
    /**
     * Reassigned by each case in setData's loop and then used for that row's addView, so it ends
     * up holding the last row's params. Several rows share the single itemLayoutParams instance.
     */
    public LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(45));
    //每项高度
    public LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(50));
    public LinearLayout.LayoutParams bandParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(10));
    /**
     * Row view for each field key that setData inflated. A key whose case produced no view is
     * absent, so lookups for it return null.
     */
    public HashMap<String, View> itemViews = new HashMap<>();
    /**
     * Values that getBody places at the top level of the request body. showTabItems clears it on
     * every tab switch.
     */
    public HashMap<String, Object> valueMap = new HashMap<>();
    /**
     * Values for auditUserId, auditOrgId, remark and imageList, which getBody puts under the
     * nested taskOut map. It is cleared on tab switch like valueMap.
     */
    public HashMap<String, Object> extraValueMap = new HashMap<>();
    public CommonTabLayout tabLayout;
    /**
     * Order in which setData adds the field rows. It holds exactly the keys that setData's switch
     * turns into rows.
     */
    public LinkedList<String> fieldOrder;
    /**
     * Filled from the same task-out list as tabItems, so tab position i and task group i refer to
     * the same entry.
     */
    public LinkedList<ViewTypeGroup> taskList = new LinkedList<>();
    public LinkedList<ProcessTabEntity> tabItems = new LinkedList<>();
    public LinkedList<OptionItem> repairKindList = new LinkedList<>();
    /**
     * Created in setData's repairKindId case and null before it. getBody reads the selected kind
     * from it.
     */
    public RepairTypeAdapter repairTypeAdapter;
    public ItemSelector paySelector;
    /**
     * Created in the problemPlanDate case of setData, and opened by the click listener that
     * bindItemListener puts on the date row.
     */
    public org.jaaksi.pickerview.picker.TimePicker datePicker;
    /**
     * Set only by bindItemListener for imageList. getBody reads imagePhotoLayout instead.
     */
    public BGASortableNinePhotoLayout photoLayout;
    /**
     * Repair type tree node currently chosen. The tree search behind initHint sets it,
     * RepairTypeAdapter.select replaces or clears it, and getBody reads it for repairTypeId and
     * the photo rule.
     */
    public ProcessEntity.RepairTypeTreeBean currentRepairType;
    public List<ProcessEntity.TaskOutListBean.AuditListBean> auditList;
    /**
     * Set by setData. While it is null, row clicks are not routed and the photo delegate is not
     * registered.
     */
    public ProcessCallback delegate;
    public BGASortableNinePhotoLayout imagePhotoLayout;

    public ProcessContainer(Context context) {
        this(context, null);
    }

    public ProcessContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Rows are stacked top to bottom in the order they are added.
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);

        if (fieldOrder == null) {
            fieldOrder = new LinkedList<>();
        }
        fieldOrder.clear();

        // These keys are the only ones with a case in setData's switch. Reordering them reorders
        // the rows on screen.
        fieldOrder.add("auditUserId");
        fieldOrder.add("auditOrgId");
        fieldOrder.add("repairKindId");
        fieldOrder.add("important");
        fieldOrder.add("payType");
        fieldOrder.add("payAmount");
        fieldOrder.add("repairTypeId");
        fieldOrder.add("problemType");
        fieldOrder.add("problemDutyRole");
        fieldOrder.add("problemDutyUser");
        fieldOrder.add("problemPlanDate");
        fieldOrder.add("remark");
        fieldOrder.add("imageList");
    }

    /**
     * Rebuilds the whole form for an entity. getTaskOutList must hold at least one entry, because
     * the first task group is read and shown at the end.
     */
    public void setData(ProcessEntity processEntity, ProcessCallback callback) {
        // Clearing views and lists first means a second call does not duplicate rows or tabs. The
        // repair type caches and the value maps are not cleared here.
        this.removeAllViews();
        this.itemViews.clear();
        this.taskList.clear();
        this.tabItems.clear();
        this.repairKindList.clear();

        this.taskList.addAll(processEntity.getTaskOutList());
        this.tabItems.addAll(processEntity.getTaskOutList());
        this.repairKindList.addAll(processEntity.getRepairKindList());

        this.delegate = callback;
        this.processEntity = processEntity;
        // Set before the row loop, because the repairKindId case pre-selects the grid item with
        // this value and the repairTypeId case caches its tree title under this id.
        selectedKindId = processEntity.getRepairKindId();

        View root = LayoutInflater.from(context).inflate(R.layout.foundation_process_tab_layout, null);
        tabLayout = root.findViewById(R.id.common_tab);
        tabLayout.setTabData(tabItems);
        tabLayout.setOnTabSelectListener(new ProcessTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabUnselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // showTabItems runs before currentTaskId changes, so its early-return check
                // compares the new tab's task id with the previously shown one.
                showTabItems(position);
                currentTaskId = tabItems.get(position).getId();
                currentOutId = tabItems.get(position).getOutId();
            }
        });

        // The tab strip goes in at index 0, above the gray band and every field row.
        this.addView(tabLayout, 0, tabParams);

        View grayBand = getGrayBand();
        this.addView(grayBand, bandParams);

        for (String value : fieldOrder) {
            View v = null;
            switch (value) {
                case "auditUserId":
                    layoutParams = itemLayoutParams;
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);

                    EditText selectHandler = v.findViewById(R.id.select_handler);
                    ImageView jump = v.findViewById(R.id.jump);
                    ImageView delete = v.findViewById(R.id.delete);
                    final EditText userHandler = selectHandler;
                    final ImageView userJump = jump;
                    final ImageView userDelete = delete;
                    final String str = value;
                    // The delete icon returns the row to its hint, swaps the delete icon for the
                    // jump icon and stores null for the handler in extraValueMap.
                    delete.setOnClickListener(v1 -> {
                        initHint(userHandler, str);
                        userDelete.setVisibility(GONE);
                        userJump.setVisibility(VISIBLE);
                        extraValueMap.put(str, null);
                    });

                    initHint(selectHandler, value);
                    break;

                case "auditOrgId":
                    layoutParams = itemLayoutParams;
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);

                    selectHandler = v.findViewById(R.id.select_handler);
                    jump = v.findViewById(R.id.jump);
                    delete = v.findViewById(R.id.delete);
                    final EditText orgHandler = selectHandler;
                    final ImageView orgJump = jump;
                    final ImageView orgDelete = delete;
                    final String idStr = value;
                    // Same reset as for the handler row, but for the organisation key.
                    delete.setOnClickListener(v1 -> {
                        initHint(orgHandler, idStr);
                        orgDelete.setVisibility(GONE);
                        orgJump.setVisibility(VISIBLE);
                        extraValueMap.put(idStr, null);
                    });
                    initHint(selectHandler, value);
                    break;

                case "repairKindId":
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_repair_type, null);

                    RecyclerView typeRecycler = v.findViewById(R.id.type_recycler);

                    // The adapter works directly on repairKindList. A tap calls select with
                    // onClick true, which also updates selectedKindId and the repairTypeId row.
                    repairTypeAdapter = new RepairTypeAdapter(repairKindList);
                    typeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
                    typeRecycler.addItemDecoration(new SpaceItemDecoration(AppUtils.dpToPx(4), AppUtils.dpToPx(6), 4));
                    typeRecycler.setAdapter(repairTypeAdapter);
                    repairTypeAdapter.setOnItemClickListener((adapter, view, position) -> repairTypeAdapter.select(position, true));

                    // Pre-selects the first kind whose value equals the entity's kind id, using
                    // onClick false so that selectedKindId and the repairTypeId row stay as they
                    // are. With no match nothing is selected, and getBody later rejects a required
                    // repairKindId.
                    for (int i = 0; i < repairKindList.size(); i++) {
                        if (selectedKindId == repairKindList.get(i).getValueInt()) {
                            repairTypeAdapter.select(i, false);
                            break;
                        }
                    }
                    break;

                case "important":
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_important, null);
                    SuperTextView importantRadio = v.findViewById(R.id.need_remind_radio);

                    // If the layout lacks the radio view, the switch keeps its default state and
                    // getSuperViewValue reports false.
                    if (importantRadio != null) {
                        boolean remind = importantRadio.u1 = processEntity.isRemind();
                        SwitchCompat switchView = importantRadio.r1;
                        if (switchView != null) {
                            switchView.setChecked(remind);
                        }
                    }
                    break;

                case "payType":
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    paySelector = new ItemSelector(context);
                    List<ProcessEntity.RepairPayTypeListBean> repairPayTypeList = processEntity.getRepairPayTypeList();
                    if (repairPayTypeList != null && repairPayTypeList.size() > 0) {
                        // Exactly two pay types get a placeholder with value -1 inserted between
                        // them. For example, [cash, card] becomes [cash, placeholder, card], so
                        // the selector always receives three entries in that case.
                        if (repairPayTypeList.size() == 2) {
                            repairPayTypeList.add(1, new ProcessEntity.RepairPayTypeListBean(-1, "", -1));
                        }

                        ArrayList<SelectableItem> repairPayTypeListBeans = new ArrayList<>(repairPayTypeList);
                        //选项少于两个时只提示, 不初始化选择器
                        if (repairPayTypeListBeans.size() < 2) {
                            // Reached only with a single pay type, since a two-entry list was
                            // padded to three. The selector row is still added, without content.
                            ToastUtils.showToast("\u8bf7\u68c0\u67e5\u4f20\u5165\u7684\u5b9e\u4f53\u4e2a\u6570\u662f2 \u6216\u8005 3\u4e2a");
                        } else {
                            paySelector.items = repairPayTypeListBeans;
                            paySelector.title = "\u652f\u4ed8\u65b9\u5f0f";
                            View selectorView = LayoutInflater.from(paySelector.context).inflate(R.layout.foundation_process_flag_selector, null);
                            paySelector.addView(selectorView, paySelector.itemLayoutParams);
                            paySelector.titleView = selectorView.findViewById(R.id.left_text);
                            paySelector.titleView.setText(paySelector.title);
                            paySelector.tagSelector = selectorView.findViewById(R.id.tag_selector);
                            paySelector.tagSelector.setItems(paySelector.items, false, true);
                        }
                    }
                    // paySelector becomes the row even when the list is null or empty.
                    v = paySelector;
                    break;

                case "payAmount":
                    layoutParams = itemLayoutParams;
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_single_edittext, null);
                    break;
                case "repairTypeId":
                    layoutParams = itemLayoutParams;
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);

                    // Unlike the handler rows, this row gets no delete listener. Its text comes
                    // from initHint's tree lookup.
                    selectHandler = v.findViewById(R.id.select_handler);

                    initHint(selectHandler, value);
                    break;
                case "problemType":
                    layoutParams = itemLayoutParams;
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);
                    selectHandler = v.findViewById(R.id.select_handler);
                    initHint(selectHandler, value);
                    break;
                case "problemDutyRole":
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_role_item_click, null);
                    selectHandler = v.findViewById(R.id.select_handler);
                    initHint(selectHandler, value);
                    break;
                case "problemDutyUser":
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_role_item_click, null);
                    selectHandler = v.findViewById(R.id.select_handler);
                    initHint(selectHandler, value);
                    break;
                case "problemPlanDate":
                    layoutParams = itemLayoutParams;
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_item_click, null);

                    selectHandler = v.findViewById(R.id.select_handler);
                    jump = v.findViewById(R.id.jump);
                    delete = v.findViewById(R.id.delete);
                    final ImageView finalJump = jump;
                    final ImageView finalDelete = delete;
                    final EditText finalSelectHandler = selectHandler;
                    final String nameValue = value;
                    final String finalValue = value;
                    // The date is cleared from valueMap rather than extraValueMap, because getBody
                    // reads problemPlanDate from valueMap.
                    delete.setOnClickListener(v1 -> {
                        initHint(finalSelectHandler, nameValue);
                        finalDelete.setVisibility(GONE);
                        finalJump.setVisibility(VISIBLE);
                        valueMap.put(finalValue, null);
                    });

                    // One picker instance serves the date row. ProcessDateSelectListener receives
                    // this container together with the row's text field, both icons and the key.
                    datePicker = DatePickerUtils.createYearRangePicker(context,
                            20, 7,
                            AppUtils.getStringById(R.string.foundation_select_date), new ProcessDateSelectListener(this, selectHandler, jump,
                                    delete, value));

                    initHint(selectHandler, value);
                    break;
                case "remark":
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_content_edittext, null);
                    break;
                case "imageList":
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(106));
                    v = LayoutInflater.from(context).inflate(R.layout.foundation_process_photo_picker, null);
                    imagePhotoLayout = v.findViewById(R.id.add_photos);
                    // The photo delegate is registered only when a callback was given, so the
                    // forwarding methods below can use it.
                    if (delegate != null) {
                        imagePhotoLayout.setDelegate(this);
                    }
                    break;
                default:
                    break;
            }

            // Cases that leave v null, including unknown keys, add no row and get no itemViews
            // entry.
            if (v != null) {
                addView(v, layoutParams);
                itemViews.put(value, v);
            }
        }

        // taskList.get(0) throws if the entity has no task outs. After showing the first group,
        // its id and outId become the current ones.
        currentTaskId = taskList.get(0).getId() + 1;
        showTabItems(0);
        currentTaskId = taskList.get(0).getId();
        currentOutId = tabItems.get(0).getOutId();

        // bindItemListener has branches only for the select-handler fields and problemPlanDate, so
        // the calls for repairKindId, important, payType and payAmount attach nothing.
        if (delegate != null) {
            bindItemListener("auditUserId");
            bindItemListener("auditOrgId");
            bindItemListener("repairKindId");
            bindItemListener("important");
            bindItemListener("payType");
            bindItemListener("payAmount");
            bindItemListener("repairTypeId");
            bindItemListener("problemType");
            bindItemListener("problemDutyRole");
            bindItemListener("problemDutyUser");
            bindItemListener("problemPlanDate");
        }
    }

    /**
     * Inner class, so that selecting a kind can update the container's selectedKindId, the
     * repairTypeId row and currentRepairType.
     */
    public class RepairTypeAdapter extends BaseQuickAdapter<OptionItem, BaseViewHolder> {

        public RepairTypeAdapter(@Nullable List<OptionItem> data) {
            super(R.layout.foundation_process_repair_type_item, data);
        }

        /**
         * Returns the first selected item in list order, or null when none is selected.
         */
        public OptionItem getSelectedItem() {
            for (OptionItem item : mData) {
                if (item.isSelected()) {
                    return item;
                }
            }

            return null;
        }

        /**
         * Clears every flag and marks only position, so at most one kind is selected at a time.
         * The position must be within mData. Full redraw through notifyDataSetChanged lets convert
         * restyle both the old and the new item.
         */
        public void select(int position, boolean onClick) {
            for (OptionItem item : mData) {
                item.setSelected(false);
            }

            mData.get(position).setSelected(true);
            notifyDataSetChanged();

            if (!onClick) {
                return;
            }

            selectedKindId = mData.get(position).getValueInt();
            EditText editText = findEditText("repairTypeId");
            if (editText == null) {
                return;
            }

            // Example: at setData, kind 5 is selected and the tree search finds a title, which is
            // cached under 5. If the user taps kind 7, no title is cached, so the row is cleared,
            // the hint appears and currentRepairType becomes null. Tapping kind 5 again restores
            // the title and the cached node.
            String name = repairTypeNames.get(selectedKindId);
            editText.setText(TextUtils.isEmpty(name) ? "" : name);
            editText.setHint(TextUtils.isEmpty(name) ? AppUtils.getStringById(R.string.foundation_select_type) : "");
            if (TextUtils.isEmpty(name)) {
                currentRepairType = null;
            } else {
                currentRepairType = repairTypeBeans.get(selectedKindId);
            }
        }

        /**
         * Selected items get the green rounded background with white text. All others get the
         * light gray background with dark text.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, OptionItem item) {
            helper.setText(R.id.name, item.getName());
            if (item.isSelected()) {
                helper.setBackgroundRes(R.id.name, R.drawable.foundation_main_bg_008b58_r16);
                helper.setTextColor(R.id.name, AppUtils.getColorCompat(R.color.foundation_color_ffffff));
            } else {
                helper.setBackgroundRes(R.id.name, R.drawable.foundation_main_bg_f4f4f4_16r);
                helper.setTextColor(R.id.name, AppUtils.getColorCompat(R.color.foundation_color_282828));
            }
        }
    }

    /**
     * The band's height comes from bandParams when it is added.
     */
    private View getGrayBand() {
        View v = new View(context);
        v.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_F8F8F8));
        return v;
    }

    /**
     * Shows the rows of the task group at position, which must be a valid index into taskList.
     * Rows are never removed, only hidden or shown.
     */
    public final void showTabItems(int position) {
        ViewTypeGroup viewTypeGroup = taskList.get(position);
        // The early return compares against currentTaskId, which starts at 0 and is set only after
        // this runs, so a tab whose id equals the current task is never re-shown. setData moves
        // currentTaskId off the first tab's id beforehand, so fresh item views are always filtered.
        if (currentTaskId == viewTypeGroup.getId()) {
            return;
        }

        List<PropertyField> propertys = viewTypeGroup.getViewTypeList();
        // The collected values belong to one task out, so switching tabs discards them. Only the
        // handler, organisation, problem, duty and plan date fields are reset; other fields keep
        // their text while hidden.
        valueMap.clear();
        extraValueMap.clear();
        // Every row is hidden first, so only fields listed for the new task remain visible after
        // the next loop.
        for (Map.Entry<String, View> entry : itemViews.entrySet()) {
            entry.getValue().setVisibility(GONE);

            if (entry.getKey().equals("auditUserId") || entry.getKey().equals("problemPlanDate") || entry.getKey().equals("auditOrgId")
                    || entry.getKey().equals("problemType") || entry.getKey().equals("problemDutyRole") || entry.getKey().equals("problemDutyUser")) {
                EditText editText = findEditText(entry.getKey());
                if (editText != null) {
                    initHint(editText, entry.getKey());
                }
            }
        }

        // Properties without a row are skipped. The inner gray band is hidden only in the row of
        // the property at index 0, whatever place that row holds in fieldOrder, and only if that
        // row has one.
        for (int i = 0; i < propertys.size(); i++) {
            PropertyField property = propertys.get(i);
            String key = property.getPropertyId();
            View v = itemViews.get(key);
            if (v != null) {
                v.setVisibility(VISIBLE);
                if (i == 0) {
                    View grayBand = v.findViewById(R.id.gray_band);
                    if (grayBand != null) {
                        grayBand.setVisibility(GONE);
                    }
                }
            }
        }
    }

    /**
     * Maps a key to the text field inside its row. Returns null when the key has no row or no text
     * field, for example important, repairKindId or imageList.
     */
    public final EditText findEditText(String key) {
        View v = itemViews.get(key);
        if (v == null) {
            return null;
        }

        EditText editText = null;
        if (key.equals("remark")) {
            // The remark row wraps its field in a WordLimitEditText, so the inner EditText is
            // taken from it.
            editText = ((WordLimitEditText) v.findViewById(R.id.word_edit)).getEditText();
        } else if (key.equals("auditUserId") || key.equals("repairTypeId") || key.equals("auditOrgId") || key.equals("problemType") ||
                key.equals("problemDutyRole") || key.equals("problemDutyUser") || key.equals("problemPlanDate")) {
            editText = v.findViewById(R.id.select_handler);
        } else if (key.equals("payAmount") || key.equals("payType")) {
            editText = v.findViewById(R.id.single_edit_text);
        }

        return editText;
    }

    /**
     * Always clears the text first. Keys without a branch, such as payAmount, are left empty with
     * their existing hint.
     */
    public final void initHint(EditText editText, String key) {
        editText.setText("");
        if ("auditUserId".equals(key)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_handler));
        } else if ("auditOrgId".equals(key)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_org));
        } else if ("repairTypeId".equals(key)) {
            // A found title is written as text, not as a hint, and is cached with
            // currentRepairType under the current selectedKindId for RepairTypeAdapter.select.
            // Without a match, only the hint is set.
            String repairTypeTitle = getRepairTypeFromTree();
            if (!TextUtils.isEmpty(repairTypeTitle)) {
                editText.setText(repairTypeTitle);
                repairTypeNames.put(selectedKindId, repairTypeTitle);
                repairTypeBeans.put(selectedKindId, currentRepairType);
            } else {
                editText.setHint(AppUtils.getStringById(R.string.foundation_select_type));
            }
        } else if ("problemType".equals(key)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_problem));
        } else if ("problemDutyRole".equals(key)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_role_tips));
        } else if ("problemDutyUser".equals(key)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_user_tips));
        } else if ("problemPlanDate".equals(key)) {
            editText.setHint(AppUtils.getStringById(R.string.foundation_select_date));
        }
    }


    /**
     * Builds the request for the current task out. It returns null without a body when no task
     * group matches currentTaskId or when any required field fails.
     */
    public Map<String, Object> getBody() {
        List<PropertyField> propertys = null;
        for (ViewTypeGroup viewTypeGroup : taskList) {
            if (currentTaskId != viewTypeGroup.getId()) {
                continue;
            }

            propertys = viewTypeGroup.getViewTypeList();
            break;
        }

        if (AppUtils.isListEmpty(propertys)) {
            return null;
        }

        // All keys of the task, required or not, because the paired rules below depend on which
        // fields the task shows.
        List<String> keys = new ArrayList<>();
        for (PropertyField property : propertys) {
            keys.add(property.getPropertyId());
        }

        // Only required fields are checked, in the task's property order. The first failure shows
        // its toast and ends the method, so the user sees one message at a time.
        for (PropertyField property : propertys) {
            String key = property.getPropertyId();
            if (!property.isRequired()) {
                continue;
            }

            if (key.equals("auditUserId")) {
                EditText editText = findEditText(key);
                if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_handler));
                    return null;
                }
            }
            if (key.equals("auditOrgId")) {
                EditText editText = findEditText(key);
                if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_org));
                    return null;
                }
            }
            // Runs whenever the task lists both handler and organisation, and requires exactly one
            // of them to be filled. With the handler filled and the organisation empty it passes.
            // With both empty, or both filled, it fails.
            if (keys.contains("auditUserId") && keys.contains("auditOrgId")) {
                EditText userIdEtNo = findEditText("auditUserId");
                EditText orgIdEtNo = findEditText("auditOrgId");

                if (userIdEtNo != null && orgIdEtNo != null) {
                    boolean userIdNo = TextUtils.isEmpty(userIdEtNo.getText().toString());
                    boolean orgIdNo = TextUtils.isEmpty(orgIdEtNo.getText().toString());

                    if (userIdNo && orgIdNo) {
                        ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_service_selected_one));
                        return null;
                    }

                    if (!userIdNo && !orgIdNo) {
                        ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_service_only_selected_one));
                        return null;
                    }
                }
            }
            // A required kind needs an item selected in the grid. Having the adapter exists is not
            // enough.
            if (key.equals("repairKindId")) {
                if (repairTypeAdapter == null) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_repair_type));
                    return null;
                }

                OptionItem item = repairTypeAdapter.getSelectedItem();
                if (item == null) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_repair_type));
                    return null;
                }
            }

            // For this field, required means the switch must be on. An off switch fails even
            // though false is a valid value.
            if (key.equals("important")) {
                if (!getSuperViewValue()) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_need_remind_tips));
                    return null;
                }
            }

            // For payType, findEditText looks for a single_edit_text field inside the selector
            // row. If none is found, this check is skipped.
            if (key.equals("payAmount") || key.equals("payType")) {
                EditText editText = findEditText(key);
                if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_single_edit_tip));
                    return null;
                }
            }
            if (key.equals("repairTypeId")) {
                EditText editText = findEditText(key);
                if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_type));
                    return null;
                }
            }
            if (key.equals("problemType")) {
                EditText editText = findEditText(key);
                if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_problem));
                    return null;
                }
            }
            if (key.equals("problemDutyRole")) {
                EditText editText = findEditText(key);
                if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_role_tips));
                    return null;
                }
            }
            if (key.equals("problemDutyUser")) {
                EditText editText = findEditText(key);
                if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_user_tips));
                    return null;
                }
            }
            // Duty role and duty user form a pair: at least one of the two must be filled when the
            // task lists both.
            if (keys.contains("problemDutyRole") && keys.contains("problemDutyUser")) {
                //这是一组
                EditText roleNo = findEditText("problemDutyRole");
                String roleIdStr = null;
                if (roleNo != null) {
                    roleIdStr = roleNo.getText().toString();
                }
                EditText userIdNo = findEditText("problemDutyUser");
                String userIdStr = null;
                if (userIdNo != null) {
                    userIdStr = userIdNo.getText().toString();
                }
                if (TextUtils.isEmpty(roleIdStr) && TextUtils.isEmpty(userIdStr)) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_un_select_role_user));
                    return null;
                }
            }
            if (key.equals("problemPlanDate")) {
                EditText editText = findEditText(key);
                if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_date));
                    return null;
                }
            }
            if (key.equals("remark")) {
                EditText editText = findEditText("remark");
                if (editText != null && TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_inspection_hint));
                    return null;
                }
            }
            // Missing photos are allowed only when outId is flow3 or flow9 and the current repair
            // type's parent id is 26. For example, outId flow3 with parent 26 passes without
            // photos, while flow3 with no repair type chosen fails. A missing photo layout never
            // fails this rule.
            if (key.equals("imageList")) {
                boolean imagesIsNull = imagePhotoLayout != null && AppUtils.isCollectionEmpty(imagePhotoLayout.getData());

                boolean serviceFlow = currentOutId.equals("flow3") || currentOutId.equals("flow9");
                boolean repairTypeIdData = currentRepairType != null && "26".equals(currentRepairType.getParentId());

                if (imagesIsNull && (!serviceFlow || !repairTypeIdData)) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_image));
                    return null;
                }
            }
        }

        // Collection starts only after every check has passed. payType is written as null when
        // nothing is selected.
        if (paySelector != null && paySelector.getSelected() != null) {
            valueMap.put("payType", paySelector.getSelected().getValueInt());
        } else {
            valueMap.put("payType", null);
        }

        EditText editText = findEditText("payAmount");
        if (editText != null) {
            valueMap.put("payAmount", editText.getText().toString());
        }

        // Written for every task, whether or not it lists important. Only listed keys reach the
        // body below.
        valueMap.put("important", getSuperViewValue());

        final OptionItem selectedItem = repairTypeAdapter.getSelectedItem();
        if (selectedItem != null) {
            valueMap.put("repairKindId", selectedItem.getValueInt());
        }

        // The body gets the tree node's value, not its title. Nothing is written when no node is
        // chosen.
        if (currentRepairType != null) {
            valueMap.put("repairTypeId", currentRepairType.getValue());
        }

        EditText remarkEditText = findEditText("remark");
        if (remarkEditText != null) {
            extraValueMap.put("remark", remarkEditText.getText().toString());
        }

        // Photos are stored only when at least one exists, so an empty list reaches taskOut as
        // null.
        if (imagePhotoLayout != null && !AppUtils.isCollectionEmpty(imagePhotoLayout.getData())) {
            extraValueMap.put("imageList", imagePhotoLayout.getData());
        }

        Map<String, Object> body = new HashMap<>();
        //taskOut里的
        Map<String, Object> taskOut = new HashMap<>();

        // Example: for properties [auditUserId, payAmount, remark], auditUserId and remark go into
        // taskOut from extraValueMap, and payAmount goes into body from valueMap. Keys the task
        // does not list are dropped even if a map holds them.
        for (PropertyField property : propertys) {
            String key = property.getPropertyId();
            if ("auditOrgId".equals(key) || "auditUserId".equals(key) || "imageList".equals(key) || "remark".equals(key)) {
                taskOut.put(key, extraValueMap.get(key));
            } else {
                body.put(key, valueMap.get(key));
            }
        }

        // Identifies the chosen task out. The other fields are copied from its bean when
        // getCurrent finds one.
        taskOut.put("id", currentTaskId);
        ProcessEntity.TaskOutListBean current = getCurrent();
        if (current != null) {
            taskOut.put("isForward", current.isIsForward());
            taskOut.put("outId", current.getOutId());
            taskOut.put("outName", current.getOutName());
            taskOut.put("targetTaskDefId", current.getTargetTaskDefId());
        }

        body.put("taskOut", taskOut);
        // taskOut is nested under its own key, beside the entity's taskDefId.
        body.put("taskDefId", processEntity.getTaskDefId());

        return body;
    }

    /**
     * Linear search of the entity's task outs by id. Returns null when none matches.
     */
    private ProcessEntity.TaskOutListBean getCurrent() {
        for (ProcessEntity.TaskOutListBean bean : processEntity.getTaskOutList()) {
            if (bean.getId() == currentTaskId) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Relies on setData having added the important row, which its case always does.
     */
    private boolean getSuperViewValue() {
        final View important = itemViews.get("important");
        final SuperTextView importantRadio = important.findViewById(R.id.need_remind_radio);

        return importantRadio != null && importantRadio.getSwitchIsChecked();
    }

    /**
     * Attaches click handling to a row that already exists. It does nothing without a callback or
     * a row for the key.
     */
    public void bindItemListener(final String key) {
        View view = itemViews.get(key);

        if (delegate == null || view == null) {
            return;
        }

        if ("auditUserId".equals(key) || "auditOrgId".equals(key) || "repairTypeId".equals(key) || "problemDutyRole".equals(key) || "problemDutyUser".equals(key) || "problemType".equals(key)) {
            EditText editText = view.findViewById(R.id.select_handler);
            if (editText != null) {
                // Tapping the text field asks the callback to open the picker route for this key,
                // passing the task out that is current at tap time.
                editText.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        delegate.jumpRoute(key, currentTaskId);
                    }
                });
            }
        }

        if ("problemPlanDate".equals(key)) {
            EditText editText = view.findViewById(R.id.select_handler);
            if (editText != null) {
                // Opens the picker created in setData.
                editText.setOnClickListener(v -> datePicker.show());
            }
        }

        // Registers the same delegate on the imageList row's photo layout that setData may already
        // have set.
        if (key == "imageList") {
            photoLayout = view.findViewById(R.id.add_photos);
            photoLayout.setDelegate(this);
        }
    }

    /**
     * Shows the picked date, swaps the jump icon for the delete icon and stores the date string
     * under key in valueMap. The text field decides whether anything is written, but the dialog is
     * dismissed in every case.
     */
    public void onDateSelected(EditText editText, ImageView jumpView, ImageView deleteView, String key, org.jaaksi.pickerview.picker.TimePicker pickerView, Date date,
                               String dateTime) {
        if (editText != null) {
            editText.setText(dateTime);
            jumpView.setVisibility(GONE);
            deleteView.setVisibility(VISIBLE);
            valueMap.put(key, dateTime);
        }

        ((PickerDialog) pickerView.iPickerDialog).dismiss();
    }

    /**
     * Searches only the top level of the repair type tree, returning the first node whose kindId
     * equals selectedKindId, or null.
     */
    public ProcessEntity.RepairTypeTreeBean getCurrentTreeBean() {
        ProcessEntity.RepairTypeTreeBean treeBean = null;
        for (ProcessEntity.RepairTypeTreeBean bean : processEntity.getRepairTypeTree()) {
            if (selectedKindId == bean.getKindId()) {
                treeBean = bean;
                break;
            }
        }
        return treeBean;
    }

    public ProcessEntity.RepairTypeTreeBean getCurrentBean() {
        return currentRepairType;
    }

    //在类型树中查找当前维修类型, 找到时记录该节点并返回其标题
    private String getRepairTypeFromTree() {
        String titleName = "";
        for (ProcessEntity.RepairTypeTreeBean bean : processEntity.getRepairTypeTree()) {
            // Matches by string form, so a repairTypeId of 12 matches a node whose value is "12".
            // The valueMap entry written here is cleared by the next showTabItems, but getBody
            // writes repairTypeId again from currentRepairType.
            if (String.valueOf(processEntity.getRepairTypeId()).equals(bean.getValue())) {
                titleName = bean.getTitle();
                valueMap.put("repairTypeId", bean.getValue());
                currentRepairType = bean;
                break;
            }

            // A node's children are searched only after the node itself fails to match. The first
            // non-empty title ends the search, so the earliest match in tree order wins.
            titleName = findRepairTypeTitle(bean.getChildren());
            if (!TextUtils.isEmpty(titleName)) {
                break;
            }
        }

        return titleName;
    }

    /**
     * Depth-first search in pre-order. On a match it records the node in valueMap and
     * currentRepairType and returns its title. It returns an empty string for a null or empty
     * list, or when nothing matches.
     */
    public final String findRepairTypeTitle(List<ProcessEntity.RepairTypeTreeBean> beans) {
        if (beans == null || beans.size() == 0) {
            return "";
        }

        for (ProcessEntity.RepairTypeTreeBean bean : beans) {
            if (String.valueOf(processEntity.getRepairTypeId()).equals(bean.getValue())) {
                valueMap.put("repairTypeId", bean.getValue());
                currentRepairType = bean;
                return bean.getTitle();
            }

            String value = findRepairTypeTitle(bean.getChildren());
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }

        return "";
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // delegate is non-null here, since the photo layout is registered only when setData
        // received a callback.
        delegate.onClickAddPhotoItem(sortableNinePhotoLayout);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        delegate.onDeletePhotoItem(sortableNinePhotoLayout, position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        delegate.onClickPhotoItem(sortableNinePhotoLayout, position, models);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        delegate.onExchangePhotoItem(sortableNinePhotoLayout, fromPosition, toPosition);
    }

    /**
     * Returns the live map, so the caller's writes land directly in the values that getBody reads.
     */
    public HashMap<String, Object> getValueMap() {
        return valueMap;
    }

    public List<ProcessEntity.TaskOutListBean.AuditListBean> getAuditRoleList() {
        return auditList;
    }

    /**
     * Receives everything the form cannot handle itself: picker navigation for select rows, keyed
     * by field and current task-out id, and the four photo events.
     */
    public interface ProcessCallback {
        void jumpRoute(String key, int taskOutId);

        void onClickAddPhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout);

        void onDeletePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, int position);

        void onClickPhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, int position, ArrayList<String> models);

        void onExchangePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition);
    }
}
