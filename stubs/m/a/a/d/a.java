// Stand-in for jaaksi pickerview's base picker, under the shrunk name the app's callers use (the
// library is not served): a row of wheels (d_4) with g columns, each made by d(tag, weight) and
// styled by the interceptor e; shown in the dialog c unless b is cleared. c() says whether the
// wheels have settled; f() hands the selection on.
package m.a.a.d;

import android.content.Context;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

public abstract class a {

    /** Styles each wheel as it is made. */
    public interface a_2 {
        void a(PickerView pickerView, LinearLayout.LayoutParams layoutParams);
    }

    public final Context context;
    public boolean b = true;
    public m.a.a.c.b c;
    public LinearLayout d_4;
    public a_2 e;
    public int g;
    public BasePickerView.Formatter j;
    protected final List<PickerView<Object>> pickerViews = new ArrayList<>();

    protected a(Context context) {
        this.context = context;
    }

    /**
     * Makes the wheels' row and, when a dialog is wanted (b, the default), builds the dialog c
     * around it, the default dialog when none is given.
     */
    public void e() {
        d_4 = new LinearLayout(context);
        d_4.setOrientation(LinearLayout.HORIZONTAL);
        d_4.setBackgroundColor(0xFFFFFFFF);
        int padding = Math.round(15 * context.getResources().getDisplayMetrics().density);
        d_4.setPadding(padding, padding, padding, padding);
        if (b) {
            if (c == null) {
                c = new m.a.a.c.a(context);
            }
            c.b(this);
        }
    }

    /** Makes a wheel tagged tag, taking weight of the row's width, and adds it to the row. */
    public BasePickerView d(int tag, float weight) {
        PickerView<Object> view = new PickerView<>(context);
        view.setTag(tag);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
        if (e != null) {
            e.a(view, params);
        }
        d_4.addView(view, params);
        pickerViews.add(view);
        return view;
    }

    /** True when no wheel is being turned. */
    public boolean c() {
        for (PickerView<Object> view : pickerViews) {
            if (!view.canSelected()) {
                return false;
            }
        }
        return true;
    }

    /** Hands the selection to the app's callback. */
    public abstract void f();

    public void show() {
        if (c != null) {
            c.a();
        }
    }

    /** Shows the picker's dialog. */
    public void g() {
        show();
    }
}
