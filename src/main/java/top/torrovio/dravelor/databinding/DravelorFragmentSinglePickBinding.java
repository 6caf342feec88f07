/*
 * Declares the binding for a layout whose one referenced view is a RecyclerView, kept in a public
 * final field that the generated subclass passes in through this constructor.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DravelorFragmentSinglePickBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public DravelorFragmentSinglePickBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
