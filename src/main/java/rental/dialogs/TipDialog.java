/*
 * A small fixed-size message dialog with one confirm button. Callers set the message through
 * tipView and an optional dismissListener before calling show.
 */
package rental.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.AppUtils;

import top.torrovio.rentalandsalescenter.R;

public class TipDialog extends Dialog {

    public TextView tipView;
    public DismissListener dismissListener;

    public TipDialog(@NonNull Context context) {
        super(context);
        // A transparent window background lets the layout's own shape show at the edges.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Android only accepts window features before content is set, so this call comes before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.foundation_dialog_style);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.rentalandsalescenter_dialog, null);
        TextView confirm = view.findViewById(R.id.confirm);
        tipView = view.findViewById(R.id.tip);
        // The dialog is dismissed first, then the dismissListener runs if one is set.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        setContentView(view);
        // With back presses and outside touches both disabled, the confirm button is the only way
        // to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window size is fixed at 245 by 205 dp, converted to pixels for the current screen.
        lp.height = AppUtils.dpToPx(205);
        lp.width = AppUtils.dpToPx(245);
        window.setAttributes(lp);
    }

    public interface DismissListener {
        void onDismiss();
    }
}
