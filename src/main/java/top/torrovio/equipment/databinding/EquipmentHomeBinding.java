/*
 * Base binding for a home layout that exposes its single RecyclerView as a public final field,
 * assigned once by the constructor after the base binding is initialised.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EquipmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleView;

    public EquipmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
    }
}
