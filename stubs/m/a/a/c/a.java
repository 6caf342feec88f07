// Stand-in for jaaksi pickerview's default picker dialog, under the shrunk name the app's callers
// use (the library is not served): a bottom dialog with cancel (b), title (d) and confirm (c)
// over the picker's wheels. Cancel closes it; confirm, once the wheels have settled, hands the
// selection to the picker and closes it.
package m.a.a.c;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.R;

public class a extends Dialog implements b, View.OnClickListener {

    public TextView b;
    public TextView c;
    public TextView d;
    public m.a.a.d.a picker;

    public a(Context context) {
        super(context, R.style.dialog_pickerview);
    }

    @Override
    public void a() {
        show();
    }

    @Override
    public void b(m.a.a.d.a picker) {
        this.picker = picker;
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_pickerview_default, null);
        b = root.findViewById(R.id.btn_cancel);
        c = root.findViewById(R.id.btn_confirm);
        d = root.findViewById(R.id.tv_title);
        b.setOnClickListener(this);
        c.setOnClickListener(this);
        root.addView(picker.d_4);
        setCanceledOnTouchOutside(true);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_dialog_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == b) {
            dismiss();
        } else if (v == c && picker.c()) {
            picker.f();
            dismiss();
        }
    }
}
