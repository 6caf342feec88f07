/*
 * Holds typed references to a form's two EditText inputs and its SuperButton, so screen code can
 * read and wire them without looking them up by id. Each field is set once in the constructor and
 * never reassigned.
 */
package top.torrovio.dalrodor.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

public abstract class DalrodorAllSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText communityInput;
    @NonNull
    public final SuperButton determineButton;
    @NonNull
    public final EditText partInput;

    public DalrodorAllSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText communityInput, SuperButton determineButton, EditText partInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.communityInput = communityInput;
        this.determineButton = determineButton;
        this.partInput = partInput;
    }
}
