/*
 * Exposes the company choice layout's single RecyclerView as a final field, set once by the
 * subclass that finds it; there are no data variables.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeatureLoginCompanyChooseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView companyList;
    public FeatureLoginCompanyChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView companyList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyList = companyList;
    }
}
