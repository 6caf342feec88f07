/*
 * Declares the binding for the staff-handle layout. Its constructor takes the views found by the
 * subclass and keeps determineBtn and processContainer as public final fields.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DravelorFragmentStaffHandleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.allen.library.SuperButton determineBtn;
    @NonNull
    public final top.torrovio.base.widget.process.ProcessQmContainer processContainer;

  public DravelorFragmentStaffHandleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.allen.library.SuperButton determineBtn
      , androidx.core.widget.NestedScrollView nestedScrollView
      , top.torrovio.base.widget.process.ProcessQmContainer processContainer
      ) {
    // The base constructor has to run first, and the final view fields are assigned after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.determineBtn = determineBtn;
    this.processContainer = processContainer;
  }
}
