package top.torrovio.brirorex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for brirorex_workflow: the views its page reaches by name.
 */
public abstract class BrirorexWorkflowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentLayout;
  @NonNull
  public final top.torrovio.foundation.workflow.Workflow workflowView;
  @NonNull
  public final com.allen.library.SuperButton submitButton;

  /**
   * The views arrive in this order: content layout, workflow view, submit button. Each is kept as
   * a final field.
   */
  public BrirorexWorkflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentLayout, top.torrovio.foundation.workflow.Workflow workflowView, com.allen.library.SuperButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.workflowView = workflowView;
    this.submitButton = submitButton;
  }
}
