/*
 * Holds references to the determineBtn SuperButton and the processContainer view of a layout that
 * also contains a NestedScrollView. The constructor receives these views in the order the
 * implementing class passes them.
 */
package top.torrovio.complaintservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.process.ProcessComplaintContainer;

public abstract class ComplaintserviceHandlePageBinding extends ViewDataBinding {

  @NonNull
  public final SuperButton determineBtn;
  @NonNull
  public final ProcessComplaintContainer processContainer;

  public ComplaintserviceHandlePageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SuperButton determineBtn, NestedScrollView nestedScrollView,
        ProcessComplaintContainer processContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.determineBtn = determineBtn;
    this.processContainer = processContainer;
  }
}
