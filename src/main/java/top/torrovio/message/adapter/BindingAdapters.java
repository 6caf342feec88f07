package top.torrovio.message.adapter;

import com.allen.library.SuperTextView;

/** Binding adapters of the message layouts. */
public class BindingAdapters {

    /** Puts the bound value in a SuperTextView's switch (or its state, when it shows none). */
    public static void setSwitchIsChecked(SuperTextView view, boolean checked) {
        // Without r1 the value is still stored, in u1.
        if (view.r1 != null) {
            view.r1.setChecked(checked);
        } else {
            view.u1 = checked;
        }
    }
}
