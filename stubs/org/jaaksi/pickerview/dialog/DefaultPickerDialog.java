// Stand-in for jaaksi pickerview's DefaultPickerDialog, under its own name (the library is not
// served): a bottom dialog with cancel (mBtnCancel), title (mTvTitle) and confirm (mBtnConfirm)
// over the picker's wheels. Cancel closes it; confirm, once the wheels have settled, hands the
// selection to the picker and closes it.
package org.jaaksi.pickerview.dialog;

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
import org.jaaksi.pickerview.picker.BasePicker;

public class DefaultPickerDialog extends Dialog implements IPickerDialog, View.OnClickListener {

    public TextView mBtnCancel;
    public TextView mBtnConfirm;
    public TextView mTvTitle;
    public BasePicker picker;

    public DefaultPickerDialog(Context context) {
        super(context, R.style.dialog_pickerview);
    }

    @Override
    public void showDialog() {
        show();
    }

    @Override
    public void onCreate(BasePicker picker) {
        this.picker = picker;
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_pickerview_default, null);
        mBtnCancel = root.findViewById(R.id.btn_cancel);
        mBtnConfirm = root.findViewById(R.id.btn_confirm);
        mTvTitle = root.findViewById(R.id.tv_title);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        root.addView(picker.mPickerContainer);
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
        if (v == mBtnCancel) {
            dismiss();
        } else if (v == mBtnConfirm && picker.canSelected()) {
            picker.onConfirm();
            dismiss();
        }
    }
}
