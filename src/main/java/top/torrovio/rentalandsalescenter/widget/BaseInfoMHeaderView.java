/*
 * A vertical header for a customer record. It inflates a layout with number, name, tel, type and
 * reason EditTexts, the number, reason, person and agent-amount groups, and a status tag image.
 * Four of the fields sit in an insertion-ordered map that setData fills by position and
 * setEditMode locks. Optional sections change only when a setter gets non-empty values;
 * setPersonInfo and setReasonInfo also tag their groups, and getValidationError reads the person
 * tag. Taps on the person image reach the SelectListener as "person" only after setEditMode runs
 * with editing on and realtor change allowed.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o.a.a.image.GlideImageLoader;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;
import location.listeners.SelectListener;

import top.torrovio.rentalandsalescenter.R;

public class BaseInfoMHeaderView extends LinearLayout {
    public EditText numberEdit;
    public EditText nameEdit;
    public EditText telEdit;
    public EditText typeEdit;
    public EditText reasonEdit;
    
    public Group numberGroup;
    public Group reasonGroup;
    public Group personGroup;
    public Group agentAmountGroup;

    public ImageView personImage;

    public TextView reasonTitle;
    public TextView personNameText;
    public TextView agentAmountText;
    public ImageView tagImage;

    public boolean editable = false;
    /**
     * This is read only inside setEditMode, so it must be set before that call to affect whether
     * the person image gets a click listener.
     */
    public boolean canChangeRealtor = true;
    public SelectListener clickCall;
    /**
     * Keys are fixed strings. The order number, name, tel, type is the position order for setData,
     * and reasonEdit is left out, so setEditMode never locks it.
     */
    public LinkedHashMap<String, EditText> fields = new LinkedHashMap<>();

    public BaseInfoMHeaderView(Context context) {
        super(context);
        initView();
    }

    public BaseInfoMHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Delegates to disableFocus, which does the actual focus removal.
     */
    private void setFocusable(EditText editText) {
       disableFocus(editText);
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rentalandsalescenter_m_header, null);
        numberEdit = view.findViewById(R.id.number);
        nameEdit = view.findViewById(R.id.name);
        telEdit = view.findViewById(R.id.tel);

        typeEdit = view.findViewById(R.id.type);
        // The type field is always disabled and unfocusable; its text changes only through
        // setEditMode or setData.
        typeEdit.setEnabled(false);
        setFocusable(typeEdit);
        reasonEdit = view.findViewById(R.id.reason);
        numberGroup = view.findViewById(R.id.number_group);
        reasonGroup = view.findViewById(R.id.reason_group);
        personGroup = view.findViewById(R.id.person_group);
        personImage = view.findViewById(R.id.person_image);
        personNameText = view.findViewById(R.id.person_name);
        reasonTitle = view.findViewById(R.id.reason_title);
        tagImage = view.findViewById(R.id.tag);
        agentAmountGroup = view.findViewById(R.id.agent_amount_group);
        agentAmountText = view.findViewById(R.id.agent_amount);

        fields.put("number", numberEdit);
        fields.put("name", nameEdit);
        fields.put("tel", telEdit);
        fields.put("type", typeEdit);

        addView(view);
    }

    /**
     * Mode 0 writes "出租" into the type field and any other mode writes "出售", replacing whatever
     * setData put there. When edit is false, all four mapped fields are disabled and made
     * unfocusable.
     */
    public void setEditMode(int mode, boolean edit) {
        this.editable = edit;
        if (mode == 0) {
            typeEdit.setText("出租");
        } else{
            typeEdit.setText("出售");
        }
        if (!editable) {
            for (Map.Entry<String, EditText> entry : fields.entrySet()) {
                EditText edit1 = entry.getValue();
                edit1.setEnabled(false);
                setFocusable(edit1);
            }
        }
        // A listener is only ever attached here and never removed, so a later call with editing
        // off leaves an earlier listener in place.
        if (this.editable && this.canChangeRealtor) {
            this.personImage.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (null != clickCall) {
                        clickCall.onSelected("person", personNameText.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * Both strings must be non-empty, or the group is left as it was. The reason field's enabled
     * state follows editable, and the group's tag is set to true.
     */
    public void setReasonInfo(String title, String reason) {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(reason)) {
            reasonGroup.setVisibility(VISIBLE);
            reasonGroup.setTag(true);
            reasonTitle.setText(title);
            reasonEdit.setText(reason);
            reasonEdit.setEnabled(this.editable);
            // applies to this layout, not to the reason field
            setFocusable(this.editable);
        }
    }
    
    /**
     * Clears focusability, touch focusability and the cursor, so the field no longer receives
     * keyboard input through focus.
     */
    public final void disableFocus(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
    }

    /**
     * Both name and tel are required; if either is empty, neither field is written and the number
     * group's visibility is unchanged.
     */
    public void setNameAndTel(String name, String tel) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(tel)) {
            return;
        }
        this.nameEdit.setText(name);
        this.telEdit.setText(tel);
        this.numberGroup.setVisibility(VISIBLE);
        this.numberGroup.setVisibility(VISIBLE);
    }

    /**
     * Both values are required. The tag set here is what makes getValidationError demand a person,
     * so a group shown only by setPerson is not validated.
     */
    public void setPersonInfo(String name, String imageUrl) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(imageUrl)) {
            return;
        }
        this.personGroup.setVisibility(VISIBLE);
        this.personGroup.setTag(true);
        GlideImageLoader.loadCircleImageDefault(getContext(), imageUrl, this.personImage);
        this.personNameText.setText(name);
    }

    /**
     * Checks in order: empty name, empty phone, then a tagged person group whose name text equals
     * "添加". It returns the first matching message, or "" when none match. For example, name "A"
     * with an empty tel returns the phone message.
     */
    public String getValidationError() {
        if (TextUtils.isEmpty(getName())) {
            return "请填写客户名称";
        }
        if (TextUtils.isEmpty(getPhone())) {
            return "请填写联系方式";
        }
        // The tag is non-null only after a successful setPersonInfo call.
        if (null != this.personGroup.getTag() && this.personNameText.getText().equals("添加")) {
            return "请填写负责人";

        }
        return "";
    }

    public SelectListener getClickCall() {
        return clickCall;
    }

    public String getName() {
        return this.nameEdit.getText().toString();
    }

    public String getPerson() {
        return this.personNameText.getText().toString();
    }

    public String getPhone() {
        return this.telEdit.getText().toString();
    }

    public String getReason() {
        return this.reasonEdit.getText().toString();
    }

    /**
     * An empty value hides the agent amount row rather than showing a blank.
     */
    public void setAgentAmount(String info) {
        if (TextUtils.isEmpty(info)) {
            this.agentAmountGroup.setVisibility(GONE);
            return;
        }
        this.agentAmountGroup.setVisibility(VISIBLE);
        this.agentAmountText.setText(info);
    }

    public void setCanChangeRealtor(boolean canChangeRealtor) {
        this.canChangeRealtor = canChangeRealtor;
    }

    public void setClickCall(SelectListener clickCall) {
        this.clickCall = clickCall;
    }

    /**
     * Only a list of exactly four items is used; it fills number, name, tel and type in map order,
     * and any other size is ignored.
     */
    public void setData(List<String> data) {
        if (AppUtils.isListEmpty(data) || data.size() != 4) {
            return;
        }
        int index = 0;
        for (Map.Entry<String, EditText> entry : fields.entrySet()) {
            EditText edit = entry.getValue();
            edit.setText(data.get(index));
            index += 1;
        }
    }

    public void setName(String info) {
        this.nameEdit.setText(info);
    }

    /**
     * An empty number hides the whole number group instead of showing an empty field.
     */
    public void setNumber(String info) {
        if (TextUtils.isEmpty(info)) {
            this.numberGroup.setVisibility(GONE);
            return;
        }
        this.numberGroup.setVisibility(VISIBLE);
        this.numberEdit.setText(info);
    }

    /**
     * Toggles visibility only; it does not set the tag that getValidationError checks.
     */
    public void setPerson(boolean show) {
        if (show) {
            this.personGroup.setVisibility(VISIBLE);
        } else {
            this.personGroup.setVisibility(GONE);
        }
    }

    public void setTel(String info) {
        this.telEdit.setText(info);
    }

    /**
     * This overload shares setData's name but sets the status tag. The values 70, 40, 50 and 60
     * each pick their own background drawable and show the image; any other value hides it,
     * leaving the old drawable set.
     */
    public void setData(int houseRankType)  {
        boolean show = false;
        if (houseRankType == 70) {
            show = true;
            tagImage.setBackgroundResource(R.drawable.rentalandsalescenter_terminate);
        } else if (houseRankType == 40) {
            show = true;
            tagImage.setBackgroundResource(R.drawable.rentalandsalescenter_deal);
        } else if (houseRankType == 50) {
            show = true;
            tagImage.setBackgroundResource(R.drawable.rentalandsalescenter_cancel);
        } else if (houseRankType == 60) {
            show = true;
            tagImage.setBackgroundResource(R.drawable.rentalandsalescenter_failure);
        }
        if (show) {
            tagImage.setVisibility(VISIBLE);
        } else {
            tagImage.setVisibility(GONE);
        }
    }
}
