/*
 * A vertical header form that inflates one layout with four EditText fields (name, contact, type,
 * limit) and registers them in an insertion-ordered map keyed by localized labels. That map order
 * (name, contact, type, limit) is the position order that findEmptyField, setData and getData rely
 * on. Contact, type and limit cannot take keyboard focus; tapping them hands a label and the
 * current text to the SelectListener, so another screen can pick a value and write it back through
 * setIsTop, setType or setLimit. Both findEmptyField and setData read mode, which stays 0 until
 * setEditMode changes it.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.common.util.AppUtils;
import location.listeners.SelectListener;

import top.torrovio.rentalandsalescenter.R;

public class BaseInfoHeaderView extends LinearLayout implements View.OnClickListener {
    public EditText nameEdit;
    public EditText contactEdit;
    public EditText typeEdit;
    public EditText limitEdit;
    public Group firstGroup;
    public Group secondGroup;

    /**
     * In setEditMode, 0 shows firstGroup and any other value hides it; in findEmptyField, 1
     * narrows validation to two fields and every other value runs the type-dependent check.
     */
    public int mode = 0;
    public boolean editable = false;
    public SelectListener clickCall;
    /**
     * The key is the label that findEmptyField returns for an empty field, and the insertion order
     * fixes each field's position for setData.
     */
    public LinkedHashMap<String, EditText> fields = new LinkedHashMap<>();

    public BaseInfoHeaderView(Context context) {
        super(context);
        initView();
    }

    public BaseInfoHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Despite its name, this removes focus, touch focus and the cursor, so a tap goes straight to
     * the click listener instead of raising the keyboard.
     */
    private void setFocusable(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with a null root drops the layout root's own layout_ attributes; addView then
        // gives it default LinearLayout parameters.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rentalandsalescenter_base_header, null);
        nameEdit = view.findViewById(R.id.name);
        contactEdit = view.findViewById(R.id.contact);
        setFocusable(contactEdit);

        typeEdit = view.findViewById(R.id.type);
        setFocusable(typeEdit);
        limitEdit = view.findViewById(R.id.limit);
        setFocusable(limitEdit);
        firstGroup = view.findViewById(R.id.group1);
        secondGroup = view.findViewById(R.id.group2);

        addView(view);
        // The insertion order below sets the indices 0 to 3 used by setData and findEmptyField, so
        // reordering these puts shifts which field gets which value.
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_publish_tip), nameEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_istop), contactEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_header_type), typeEdit);
        fields.put(AppUtils.getStringById(R.string.rentalandsalescenter_limit), limitEdit);

        contactEdit.setOnClickListener(this);
        typeEdit.setOnClickListener(this);
        limitEdit.setOnClickListener(this);
    }

    public void setEditMode(int mode, boolean edit) {
        this.mode = mode;
        this.editable = edit;
        // secondGroup is hidden on every call and shown again only by setData in mode 0 with
        // exactly four items, or by setType with text containing "合租".
        this.secondGroup.setVisibility(GONE);
        if (mode == 0) {
            this.firstGroup.setVisibility(View.VISIBLE);
        } else {
            this.firstGroup.setVisibility(View.GONE);
        }
        // When editable is true nothing is re-enabled, so the fields keep the focus state set in
        // initView.
        if (!editable) {
            for (Map.Entry<String, EditText> entry : fields.entrySet()) {
                EditText edit1 = entry.getValue();
                edit1.setEnabled(false);
                setFocusable(edit1);
            }
        }
    }

    /**
     * Returns the map key of the first empty required field, or "" when all required fields are
     * filled. In the default branch, a type containing "整租" stops the walk at the type field. For
     * example, with name "A", contact "B" and type "整租", the result is "". With type "合租" and an
     * empty limit, the limit label is returned.
     */
    public String findEmptyField() {
        int index = 0;
        for (Map.Entry<String, EditText> entry : fields.entrySet()) {
            EditText edit = entry.getValue();
            String name = entry.getKey();
            String value = edit.getText().toString();
            if (this.mode == 1) {
                // only the first two fields are required in this mode
                if (index >= 2) {
                    break;
                }
                if (TextUtils.isEmpty(value)) {
                    return name;
                }
            } else {
                // The check sits at index 2, so once the type text matches, neither the type field
                // nor the limit field is tested for emptiness.
                if (index == 2 && typeEdit.getText().toString().contains("整租")) {
                    break;
                }
                if (TextUtils.isEmpty(value)) {
                    return name;
                }
            }

            index += 1;
        }
        return "";
    }

    /**
     * Always four strings in the same order as the fields map, whatever the mode, so the list can
     * be passed back to setData.
     */
    public List<String> getData() {
        List<String> list = new LinkedList<>();
        list.add(this.nameEdit.getText().toString());
        list.add(this.contactEdit.getText().toString());
        list.add(this.typeEdit.getText().toString());
        list.add(this.limitEdit.getText().toString());

        return list;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps on the picker fields do nothing.
        if (null == clickCall) {
            return;
        }
        // The cast holds because only the three EditTexts register this listener in initView.
        EditText view = (EditText) v;
        String type = "";
        if (view.getId() == R.id.type) {
            type = AppUtils.getStringById(R.string.rentalandsalescenter_header_type);
        } else if (view.getId() == R.id.limit) {
            type = AppUtils.getStringById(R.string.rentalandsalescenter_limit);
        } else if (view.getId() == R.id.contact) {
            type = AppUtils.getStringById(R.string.rentalandsalescenter_istop);
        }
        String content = view.getText().toString();

        // The type label equals that field's key in the fields map, so the receiver can tell the
        // fields apart by the same string findEmptyField reports.
        clickCall.onSelected(type, content);
    }

    public void setClickCall(SelectListener clickCall) {
        this.clickCall = clickCall;
    }

    /**
     * An empty list is ignored, and in mode 0 a list of two or fewer items is ignored too.
     * Otherwise values are written by position, and items past the fourth are dropped. For
     * example, in mode 1 a two-item list fills only name and contact.
     */
    public void setData(List<String> data) {
        if (AppUtils.isListEmpty(data)) {
            return;
        }
        if (this.mode == 0 && data.size() <= 2) {
            return;
        }

        if (this.mode == 0) {
            if (data.size() != 4) {
                this.secondGroup.setVisibility(View.GONE);
            } else {
                this.secondGroup.setVisibility(View.VISIBLE);
            }
        }

        int index = 0;
        for (Map.Entry<String, EditText> entry : fields.entrySet()) {
            EditText edit = entry.getValue();
            if (index < data.size()) {
                edit.setText(data.get(index));
            }
            index++;
        }
    }

    /**
     * An empty value leaves the current contact text in place.
     */
    public void setIsTop(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        this.contactEdit.setText(info);
    }

    public void setLimit(String info) {
        this.limitEdit.setText(info);
    }

    /**
     * Text containing "合租" reveals secondGroup and keeps the limit. Any other type clears the
     * limit and hides the group, so findEmptyField still sees an empty limit unless the type also
     * contains "整租".
     */
    public void setType(String info) {
        this.typeEdit.setText(info);
        if (info.contains("合租")) {
            this.secondGroup.setVisibility(View.VISIBLE);
        } else {
            this.limitEdit.setText("");
            this.secondGroup.setVisibility(View.GONE);
        }
    }
}
