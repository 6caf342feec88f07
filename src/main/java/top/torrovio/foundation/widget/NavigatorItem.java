/*
 * Acts as a tappable form row rather than a text field: it shows no cursor, is not focusable in
 * touch mode and draws a jump arrow on the right. Through the WorkflowView methods it holds a
 * selected value array: setData shows the first element, and getParams sends the second under the
 * flow type's property id. It reports a prompt from getTitle when it is required but still empty.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.HashMap;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.workflow.view.WorkflowClickListener;
import app.workflow.view.WorkflowView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.workflow.FlowType;

/**
 * 表单的导航条目
 *
 */
public class NavigatorItem extends AppCompatEditText implements WorkflowView {

    public FlowType flowType;

    public String[] values = null;
    public boolean required;

    public NavigatorItem(Context context) {
        super(context);
        initView();
    }

    public NavigatorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The flag passed here is what getTitle treats as required.
        required = isLoading;
    }

    @Override
    public String getTitle() {
        // Returns null when not required or when text is present; otherwise the prompt depends on
        // the flow type, with the handler prompt used for any type other than REGION_ID and
        // AUDIT_ORG_ID.
        if (!required) {
            return null;
        }
        if (TextUtils.isEmpty(getText().toString())) {

            if (flowType == FlowType.REGION_ID) {
                return AppUtils.getStringById(R.string.foundation_select_type);
            }
            if (flowType == FlowType.AUDIT_ORG_ID){
                return AppUtils.getStringById(R.string.foundation_select_org);
            }
             return AppUtils.getStringById(R.string.foundation_select_handler);
        }

        return null;
    }

    public final void initView() {
        setCursorVisible(false);
        setFocusableInTouchMode(false);
        Drawable drawableRight = AppUtils.getDrawableCompat(R.drawable.foundation_jump);
        drawableRight.setBounds(0,0, AppUtils.dpToPx(8), AppUtils.dpToPx(15));
        setCompoundDrawables(null, null, drawableRight, null);
        setBackground(new ColorDrawable(Color.WHITE));
        setTextColor(AppUtils.getColorCompat(R.color.foundation_color_282828));
        setHintTextColor(AppUtils.getColorCompat(R.color.foundation_color_8F8F8F));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setPadding(AppUtils.dpToPx(16), 0, AppUtils.dpToPx(16), 0);
    }

    @Override
    public void clear() {
        values = null;
        setText("");
    }

    @Override
    public FlowType getFlowType() {
        return flowType;
    }

    @Override
    public HashMap<String, Object> getParams() {
        // When AppUtils reports no values an empty map is returned; otherwise setData must have
        // supplied at least two values and setFlowType must have run.
        if (AppUtils.isArrayEmpty(values)) {
            return new HashMap<>();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put(flowType.getPropertyId(), values[1]);
        return params;
    }

    @Override
    public void setData(String... value) {
        // Empty input is ignored, keeping the earlier values and text.
        if (!AppUtils.isArrayEmpty(value)) {
            values = value;
            setText(value[0]);
        }
    }

    @Override
    public void setFlowType(FlowType flowType) {
        this.flowType = flowType;
    }

    @Override
    public void setWorkflowClick(WorkflowClickListener listener) {
        // A null listener leaves any earlier click handler in place.
        if (listener == null) {
            return;
        }
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Reads the flow type and text at tap time, so later setData or setFlowType calls
                // are reflected.
                listener.onWorkflowClick(NavigatorItem.this, flowType, getText().toString());
            }
        });
    }
}
