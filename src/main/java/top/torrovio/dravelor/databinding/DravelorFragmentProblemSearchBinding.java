/*
 * Holds typed references to the problem-search form: the commit button, a time-range picker,
 * EditTexts for line and community, and the title bar. A subclass passes the located views in
 * positionally, and the base constructor runs first with the binding component, root and
 * observed-field count.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;

public abstract class DravelorFragmentProblemSearchBinding extends ViewDataBinding {
    @NonNull
    public final SuperButton commitButton;
    @NonNull
    public final TimeRangeVerticalPicker datePicker;
    @NonNull
    public final EditText lineEdit;
    @NonNull
    public final EditText selectCommunity;
    @NonNull
    public final NavigatorTitleBar titleBar;

    /**
     * lineEdit and selectCommunity share a type, so swapping them here or in a subclass's call
     * still compiles but binds the wrong view.
     */
    public DravelorFragmentProblemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperButton commitButton, TimeRangeVerticalPicker datePicker, View divider, View divider2, EditText lineEdit, EditText selectCommunity, NavigatorTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitButton = commitButton;
        this.datePicker = datePicker;
        this.lineEdit = lineEdit;
        this.selectCommunity = selectCommunity;
        this.titleBar = titleBar;
    }
}
