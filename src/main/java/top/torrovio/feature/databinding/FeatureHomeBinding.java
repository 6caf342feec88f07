/*
 * Exposes the home layout's time range picker and list as final fields, set once by a subclass
 * that found them in the inflated views; it declares no data variables.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.widget.picker.TimeRangePicker;

public abstract class FeatureHomeBinding extends ViewDataBinding {

    @NonNull
    public final TimeRangePicker timeRangePicker;
    @NonNull
    public final RecyclerView recycleView;
    public FeatureHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TimeRangePicker timeRangePicker
        , RecyclerView recycleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeRangePicker = timeRangePicker;
        this.recycleView = recycleView;
    }
}
