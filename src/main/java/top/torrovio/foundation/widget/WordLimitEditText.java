/*
 * A multi-line text box that holds its content to 500 characters, with a counter pinned 16dp from
 * the right and 10dp from the bottom showing the current length out of 500. As a WorkflowView it
 * reports its text under the flow type's property id, returns the hint as a prompt from getTitle
 * when marked required and empty, and takes the first value passed to setData. The flow type has
 * to be set before getParams is called on non-empty text.
 */
package top.torrovio.foundation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.HashMap;

import app.util.ToastUtils;
import app.workflow.view.WorkflowClickListener;
import app.workflow.view.WorkflowView;
import app.common.util.AppUtils;

import top.torrovio.foundation.R;
import top.torrovio.foundation.workflow.FlowType;

/**
 * 有字数限制的输入框
 */
public class WordLimitEditText extends ConstraintLayout implements WorkflowView {

    public FlowType flowType;
    /**
     * Set through setLoading; getTitle checks it before treating empty text as missing.
     */
    public boolean required;

    public CanScrollContentEditText editText;
    public TextView counterView;
    public boolean overLimit = false;

    public Context context;

    /**
     * Reused: it first holds the edit text's full-size params, then is replaced by wrap-content
     * params for the counter.
     */
    public ConstraintLayout.LayoutParams editParams = null;

    public WordLimitEditText(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public WordLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public WordLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        editText = new CanScrollContentEditText(context);
        editText.setGravity(Gravity.TOP);
        editText.setHint(AppUtils.getStringById(R.string.foundation_inspection_hint));
        editText.setBackgroundResource(R.drawable.foundation_edittext_aera);
        editText.setLineSpacing(AppUtils.dpToPxFloat(1.8f), 1.2f);
        editText.setVerticalScrollBarEnabled(true);
        editText.setTextColor(AppUtils.getColorCompat(R.color.foundation_color_282828));
        editText.setHintTextColor(AppUtils.getColorCompat(R.color.foundation_color_8F8F8F));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        // Ids are set before the ConstraintSet clones the layout, since connect refers to views by
        // id.
        editText.setId(R.id.word_limit_edit_text);
        editParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(editText, editParams);

        counterView = new TextView(context);
        counterView.setTextColor(AppUtils.getColorCompat(R.color.foundation_color_8F8F8F));
        counterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        counterView.setId(R.id.word_limit_text_view);
        counterView.setText("0/500");
        editParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(counterView, editParams);

        ConstraintSet set = new ConstraintSet();
        // clone runs after both addView calls so the set knows both children;
        // beginDelayedTransition animates the change that applyTo makes.
        set.clone(this);
        set.connect(counterView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, AppUtils.dpToPx(16));
        set.connect(counterView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, AppUtils.dpToPx(10));
        TransitionManager.beginDelayedTransition(this);
        set.applyTo(this);

        editText.addTextChangedListener(textWatcher);
    }

    public void setHint(@StringRes int hintId) {
        editText.setHint(AppUtils.getStringById(hintId));
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("DefaultLocale")
        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            // Over 500, the text is cut to its first 500 characters; that setText runs this
            // watcher again with length 500, which updates the counter to 500/500. Pasting to 520
            // characters thus keeps 500, puts the cursor at the end and shows a toast.
            overLimit = length > 500;
            if (overLimit) {
                editText.setText(s.toString().substring(0, 500));
                editText.setSelection(editText.length());
                ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_text_too_long));
            } else {
                counterView.setText(String.format("%d/500", s.length()));
            }
        }
    };

    @Override
    public void setFlowType(FlowType flowType) {
        this.flowType = flowType;
    }

    @Override
    public void setLoading(boolean loading) {
        this.required = loading;
    }

    @Override
    public void setWorkflowClick(WorkflowClickListener listener) {

    }

    @Override
    public String getTitle() {
        // Returns null when the field is optional or filled, and the hint string when required and
        // empty; whitespace-only text counts as filled here.
        if (!required) {
            return null;
        }

        if (TextUtils.isEmpty(editText.getText().toString())) {
            return AppUtils.getStringById(R.string.foundation_inspection_hint);
        }

        return null;
    }

    @Override
    public void clear() {
        editText.setText("");
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> map = new HashMap<>();
        String content = editText.getText().toString();
        // Empty text gives an empty map; otherwise the untrimmed text goes under the flow type's
        // property id, unlike getValue, which trims.
        if (TextUtils.isEmpty(content)) {
            return map;
        }
        map.put(flowType.getPropertyId(), editText.getText().toString());
        return map;
    }

    @Override
    public void setData(String... value) {
        // Only the first value is used; when AppUtils.isArrayEmpty reports the array empty, the
        // text is left as is.
        if (AppUtils.isArrayEmpty(value)) {
            return;
        }
        editText.setText(value[0]);
    }

    /**
     * 获取编辑框的值
     */
    public String getValue() {
        return editText.getText().toString().trim();
    }

    public void setValue(String value) {
        editText.setText(value);
    }

    public CanScrollContentEditText getEditText() {
        return editText;
    }

    @Override
    public FlowType getFlowType() {
        return flowType;
    }

}
