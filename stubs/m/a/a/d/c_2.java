// Stand-in for jaaksi pickerview's option picker, under the shrunk name the app's callers use (the
// library is not served): g columns of options, each column its own list (i(...)), selected by
// value (j(values)); h() gives the selected option of each column and confirm tells the callback.
package m.a.a.d;

import android.content.Context;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.List;

public class c_2 extends a implements BasePickerView.OnSelectedListener, BasePickerView.Formatter {

    /** Told the selected positions and options when the choice is confirmed. */
    public interface c_3 {
        void a(c_2 picker, int[] positions, Object[] options);
    }

    private final c_3 callback;

    public c_2(Context context, int columns, c_3 callback, BasePickerView.Formatter formatter) {
        super(context);
        this.g = columns;
        this.callback = callback;
        this.j = formatter;
    }

    /** Gives column k the list lists[k]; a missing or null list leaves the column empty. */
    @SafeVarargs
    public final void i(List<?>... lists) {
        for (int k = 0; k < pickerViews.size(); k++) {
            List<?> list = k < lists.length ? lists[k] : null;
            pickerViews.get(k).setItems(list);
        }
    }

    /** Selects in each column the option whose value is values[k]; a null value leaves it. */
    public void j(String[] values) {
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
    public Object[] h() {
        Object[] options = new Object[pickerViews.size()];
        for (int k = 0; k < options.length; k++) {
            options[k] = pickerViews.get(k).getSelectedItem();
        }
        return options;
    }

    @Override
    public void f() {
        if (callback == null) {
            return;
        }
        int[] positions = new int[pickerViews.size()];
        for (int k = 0; k < positions.length; k++) {
            positions[k] = pickerViews.get(k).getSelectedPosition();
        }
        callback.a(this, positions, h());
    }

    /**
     * The library's option picker refills later columns from the chosen option's subs; this stub
     * leaves them as they are.
     */
    @Override
    public void onSelected(BasePickerView<?> pickerView, int position) {
        // The columns are independent: a choice in one changes no other.
    }

    @Override
    public CharSequence format(BasePickerView<?> pickerView, int position, CharSequence text) {
        return j != null ? j.format(pickerView, position, text) : text;
    }

    private static String valueOf(Object item) {
        return item instanceof OptionDataSet ? ((OptionDataSet) item).getValue() : String.valueOf(item);
    }
}
