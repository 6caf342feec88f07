/*
 * Abstract data binding base for a layout whose only referenced view is a RecyclerView; the
 * subclass passes that view in and this class keeps it in a final field.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeatureAuditUserListPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView ;

  public FeatureAuditUserListPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
