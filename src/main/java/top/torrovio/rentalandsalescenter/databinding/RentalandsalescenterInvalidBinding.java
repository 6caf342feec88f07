/*
 * Declares the invalid layout binding. It exposes the commit button, a SuperTextView for the
 * invalid type, a line view, the remark edit field and its tip text as public fields. The subclass
 * supplies each view from its slot in the mapped layout.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

public abstract class RentalandsalescenterInvalidBinding extends ViewDataBinding {
    @NonNull
    public final Button commitButton;
    @NonNull
    public final SuperTextView invalidTypeView;
    @NonNull
    public final View lineView;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final TextView remarkTipText;
    /**
     * The view parameters come in alphabetical order of name. Each must match the slot cast for it
     * in the subclass.
     */
    public RentalandsalescenterInvalidBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button commitButton, SuperTextView invalidTypeView, View lineView, EditText remarkEdit
        , TextView remarkTipText, View rentalandsalescenterView49) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitButton = commitButton;
        this.invalidTypeView = invalidTypeView;
        this.lineView = lineView;
        this.remarkEdit = remarkEdit;
        this.remarkTipText = remarkTipText;
    }
}
