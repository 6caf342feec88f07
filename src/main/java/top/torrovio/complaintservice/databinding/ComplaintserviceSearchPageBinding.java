/*
 * Base binding for the complaint search page layout, holding its four text inputs, commit button
 * and date range picker as final fields. The Impl subclass supplies them from the mapped view
 * array.
 */
package top.torrovio.complaintservice.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;

public abstract class ComplaintserviceSearchPageBinding extends ViewDataBinding {

    @NonNull
    public final EditText area;

    @NonNull
    public final SuperButton commitBtn;

    @NonNull
    public final EditText community;

    @NonNull
    public final TimeRangeVerticalPicker datePicker;

    @NonNull
    public final EditText estate;

    @NonNull
    public final EditText repairKind;

    /**
     * Takes two divider views but keeps no field for them. Arguments are positional, so a subclass
     * must pass its casts in exactly this order.
     */
    public ComplaintserviceSearchPageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText area,
        SuperButton commitBtn,
        EditText community,
        TimeRangeVerticalPicker datePicker,
        View divider,
        View divider2, EditText estate,
        EditText repairKind
        ) {
        // Passes the binding component, root and observed field count on to ViewDataBinding; the
        // view fields are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.area = area;
        this.commitBtn = commitBtn;
        this.community = community;
        this.datePicker = datePicker;
        this.estate = estate;
        this.repairKind = repairKind;
    }

}
