/*
 * Declares the binding base for a layout whose only exposed child is a RecyclerView, which the
 * subclass constructor passes in and this class keeps in a final field.
 */
package top.torrovio.mainmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainmoduleAllCateBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleView;

    public MainmoduleAllCateBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recycleView = recyclerView;
    }
}
