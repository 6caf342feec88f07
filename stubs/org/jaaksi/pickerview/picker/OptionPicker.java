// Stand-in for jaaksi pickerview's OptionPicker, under its own name (the library is not served):
// mHierarchy columns of options, each column its own list (setData(...)), selected by value
// (setSelectedWithValues(values)); getSelectedOptions() gives the selected option of each column
// and confirm tells the callback.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.List;

public class OptionPicker extends BasePicker implements BasePickerView.OnSelectedListener, BasePickerView.Formatter {

    /** Told the selected positions and options when the choice is confirmed. */
    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] positions, Object[] options);
    }

    private final OnOptionSelectListener callback;

    public OptionPicker(Context context, int columns, OnOptionSelectListener callback, BasePickerView.Formatter formatter) {
        super(context);
        this.mHierarchy = columns;
        this.callback = callback;
        this.mFormatter = formatter;
    }

    /** Gives column k the list lists[k]; a missing or null list leaves the column empty. */
    @SafeVarargs
    public final void setData(List<?>... lists) {
        for (int k = 0; k < pickerViews.size(); k++) {
            List<?> list = k < lists.length ? lists[k] : null;
            pickerViews.get(k).setItems(list);
        }
    }

    /** Selects in each column the option whose value is values[k]; a null value leaves it. */
    public void setSelectedWithValues(String[] values) {
        for (int k = 0; k < pickerViews.size() && k < values.length; k++) {
            if (values[k] == null) {
                continue;
            }
            PickerView<Object> view = pickerViews.get(k);
            List<Object> items = view.getItems();
            for (int position = 0; position < items.size(); position++) {
                if (values[k].equals(valueOf(items.get(position)))) {
                    view.setSelectedPosition(position);
                    break;
                }
            }
        }
    }

    /** The selected option of each column (null for an empty column). */
    public Object[] getSelectedOptions() {
        Object[] options = new Object[pickerViews.size()];
        for (int k = 0; k < options.length; k++) {
            options[k] = pickerViews.get(k).getSelectedItem();
        }
        return options;
    }

    @Override
    public void onConfirm() {
        if (callback == null) {
            return;
        }
        int[] positions = new int[pickerViews.size()];
        for (int k = 0; k < positions.length; k++) {
            positions[k] = pickerViews.get(k).getSelectedPosition();
        }
        callback.onOptionSelect(this, positions, getSelectedOptions());
    }

    @Override
    public void onSelected(BasePickerView<?> pickerView, int position) {
        // The columns are independent: a choice in one changes no other.
    }

    @Override
    public CharSequence format(BasePickerView<?> pickerView, int position, CharSequence text) {
        return mFormatter != null ? mFormatter.format(pickerView, position, text) : text;
    }

    private static String valueOf(Object item) {
        return item instanceof OptionDataSet ? ((OptionDataSet) item).getValue() : String.valueOf(item);
    }
}
