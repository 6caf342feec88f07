/*
 * Swaps one child slot of a parent ViewGroup between the original view and other views. The
 * constructor saves the view, its layout params, its parent and its index. The parent is the
 * view's real parent, or else the android.R.id.content view under its root, or else the view
 * itself when it is a ViewGroup, with index 0. switchTo removes whatever occupies that index and
 * inserts the target there with the saved params.
 */
package app.ui.status;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Description：用于布局之间的交换操作
 */
public class StatusSwitcher {
  public View view, currentView;
  public ViewGroup.LayoutParams layoutParams;
  public ViewGroup parent;
  /**
   * Stays 0 when the view is not found among the parent's children.
   */
  public int index;

  public StatusSwitcher(@NonNull View view) {
    this.view = view;
    layoutParams = view.getLayoutParams();

    if (this.view.getParent() != null) {
      parent = (ViewGroup) this.view.getParent();
    } else {
      parent = (ViewGroup) this.view.getRootView().findViewById(android.R.id.content);
    }

    if (parent != null) {
      int childCount = parent.getChildCount();
      for (int i = 0; i < childCount; i++) {
        if (this.view == parent.getChildAt(i)) {
          index = i;
          break;
        }
      }

    } else {
      if (this.view instanceof ViewGroup) {
        parent = (ViewGroup) this.view;
        index = 0;
      } else {
        throw new IllegalArgumentException("Parameter error：StatusLayoutManager#Build#with()，The argument cannot be a root layout of a non-ViewGroup.");
      }
    }

    currentView = this.view;
  }

  public void switchTo(View targetView) {
    if (targetView == null)
      return;

    if (currentView != targetView) {
      currentView = targetView;

      // The target is detached first because addView throws for a child that already has a parent.
      ViewGroup parent = (ViewGroup) targetView.getParent();
      if (parent != null) {
        parent.removeView(targetView);
      }

      this.parent.removeViewAt(index);
      this.parent.addView(targetView, index, layoutParams);
    }
  }
}
