/*
 * Abstract binding for a layout that exposes one RecyclerView, which a subclass passes in after
 * mapping. The field is final, so each binding keeps the same view for its whole life.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeatureTemplatePageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FeatureTemplatePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
