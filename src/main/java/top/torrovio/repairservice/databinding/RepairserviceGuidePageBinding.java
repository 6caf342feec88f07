package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the guide page's RecyclerView as a typed field. RepairserviceGuidePageBindingImpl
 * locates it and passes it here with the binding component, root and observable count.
 */
public abstract class RepairserviceGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public RepairserviceGuidePageBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
