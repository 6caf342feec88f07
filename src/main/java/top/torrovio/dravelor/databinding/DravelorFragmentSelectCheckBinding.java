/*
 * Holds typed references to the select-check screen's commit button, its content ConstraintLayout
 * and the search EditText, which a subclass passes in after the base constructor receives the
 * binding component, root and observed-field count.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

public abstract class DravelorFragmentSelectCheckBinding extends ViewDataBinding {
    @NonNull
    public final SuperButton commitButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final EditText inputSearchText;

    /**
     * Arguments are taken by position, so their order must match what a subclass passes.
     */
    public DravelorFragmentSelectCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperButton commitButton, ConstraintLayout container, EditText inputSearchText, LinearLayout searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitButton = commitButton;
        this.container = container;
        this.inputSearchText = inputSearchText;
    }
}
