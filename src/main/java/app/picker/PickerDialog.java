/*
 * Bottom-anchored dialog that hosts a pickerview picker. When the picker calls onCreate, the
 * dialog inflates a title bar with cancel and confirm buttons, appends the picker's container and
 * styles the window. Confirm hands control back to the picker, while cancel dismisses the dialog.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;

import top.torrovio.base.R;

public class PickerDialog extends Dialog implements IPickerDialog, View.OnClickListener {

    /**
     * Set only in onCreate; onClick reads it with no null check, so it relies on onCreate having
     * run first.
     */
    public BasePicker callback;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView titleView;

    public PickerDialog(@NonNull Context context) {
        super(context, R.style.dialog_pickerview);
    }

    @Override
    public void showDialog() {
        show();
    }

    @Override
    public void onCreate(BasePicker callback) {
        this.callback = callback;
        LinearLayout llDialog = (LinearLayout) LayoutInflater.from(callback.mPickerContainer.getContext()).inflate(R.layout.dialog_pickerview_default, null);
        cancelButton = llDialog.findViewById(R.id.btn_cancel);
        confirmButton = llDialog.findViewById(R.id.btn_confirm);
        titleView = llDialog.findViewById(R.id.tv_title);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // The picker's container is added after the inflated views, so the wheels follow the title
        // and button children.
        llDialog.addView(callback.mPickerContainer);
        setCanceledOnTouchOutside(true);
        setContentView(llDialog);

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_dialog_anim);
            // The window is full width and content height, pinned to the bottom of the screen,
            // with the picker animation.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @CallSuper
    @Override
    public void onClick(View v) {
        // When the callback's canSelected() returns false, both buttons are ignored and the dialog stays
        // open.
        if (!callback.canSelected()) {
            return;
        }
        if (v == confirmButton) {
            // Unlike cancel, confirm does not call dismiss here.
            callback.onConfirm();
        } else if (v == cancelButton) {
            dismiss();
        }
    }

}
