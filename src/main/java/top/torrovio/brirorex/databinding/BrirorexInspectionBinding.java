package top.torrovio.brirorex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for brirorex_inspection: the views its page reaches by name.
 */
public abstract class BrirorexInspectionBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1] to bindings[14] in the Impl, in declaration order; non-null as long as
   * the layout keeps these ids.
   */
  @NonNull
  public final android.widget.FrameLayout stateLayout;
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final android.widget.TextView statusView;
  @NonNull
  public final android.widget.TextView linkmanView;
  @NonNull
  public final android.widget.LinearLayout phoneLayout;
  @NonNull
  public final android.widget.TextView addressView;
  @NonNull
  public final android.widget.TextView regionView;
  @NonNull
  public final android.widget.TextView contentText;
  @NonNull
  public final android.widget.TextView dateView;
  @NonNull
  public final top.torrovio.base.widget.NineGridView photoGrid;
  @NonNull
  public final top.torrovio.base.widget.timeline.TimeLineView logList;
  @NonNull
  public final android.widget.LinearLayout bottomLayout;
  @NonNull
  public final android.widget.TextView auditButton;
  @NonNull
  public final android.widget.TextView replyButton;

  /**
   * The views are matched by position. Nine arguments are TextViews or LinearLayouts, so a swap
   * among them compiles but binds the wrong view.
   */
  public BrirorexInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout stateLayout, android.widget.LinearLayout container, android.widget.TextView statusView, android.widget.TextView linkmanView, android.widget.LinearLayout phoneLayout, android.widget.TextView addressView, android.widget.TextView regionView, android.widget.TextView contentText, android.widget.TextView dateView, top.torrovio.base.widget.NineGridView photoGrid, top.torrovio.base.widget.timeline.TimeLineView logList, android.widget.LinearLayout bottomLayout, android.widget.TextView auditButton, android.widget.TextView replyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.container = container;
    this.statusView = statusView;
    this.linkmanView = linkmanView;
    this.phoneLayout = phoneLayout;
    this.addressView = addressView;
    this.regionView = regionView;
    this.contentText = contentText;
    this.dateView = dateView;
    this.photoGrid = photoGrid;
    this.logList = logList;
    this.bottomLayout = bottomLayout;
    this.auditButton = auditButton;
    this.replyButton = replyButton;
  }
}
