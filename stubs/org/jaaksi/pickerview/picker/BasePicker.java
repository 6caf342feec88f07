// Stand-in for jaaksi pickerview's BasePicker, under its own name (the library is not served): a
// row of wheels (mPickerContainer) with mHierarchy columns, each made by createPickerView(tag,
// weight) and styled by the interceptor mInterceptor; shown in the dialog iPickerDialog unless
// needDialog is cleared. canSelected() says whether the wheels have settled; onConfirm() hands
// the selection on.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePicker {

    /** Styles each wheel as it is made. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams);
    }

    public final Context context;
    public boolean needDialog = true;
    public IPickerDialog iPickerDialog;
    public LinearLayout mPickerContainer;
    public Interceptor mInterceptor;
    public int mHierarchy;
    public BasePickerView.Formatter mFormatter;
    protected final List<PickerView<Object>> pickerViews = new ArrayList<>();

    protected BasePicker(Context context) {
        this.context = context;
    }

    /**
     * Makes the wheels' row and, when a dialog is wanted (needDialog, the default), builds the
     * dialog iPickerDialog around it, the default dialog when none is given.
     */
    public void initPickerView() {
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPickerContainer.setBackgroundColor(0xFFFFFFFF);
        int padding = Math.round(15 * context.getResources().getDisplayMetrics().density);
        mPickerContainer.setPadding(padding, padding, padding, padding);
        if (needDialog) {
            if (iPickerDialog == null) {
                iPickerDialog = new DefaultPickerDialog(context);
            }
            iPickerDialog.onCreate(this);
        }
    }

    /** Makes a wheel tagged tag, taking weight of the row's width, and adds it to the row. */
    public BasePickerView createPickerView(int tag, float weight) {
        PickerView<Object> view = new PickerView<>(context);
        view.setTag(tag);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
        if (mInterceptor != null) {
            mInterceptor.intercept(view, params);
        }
        mPickerContainer.addView(view, params);
        pickerViews.add(view);
        return view;
    }

    /** True when no wheel is being turned. */
    public boolean canSelected() {
        for (PickerView<Object> view : pickerViews) {
            if (!view.canSelected()) {
                return false;
            }
        }
        return true;
    }

    /** Hands the selection to the app's callback. */
    public abstract void onConfirm();

    public void show() {
        if (iPickerDialog != null) {
            iPickerDialog.showDialog();
        }
    }
}
