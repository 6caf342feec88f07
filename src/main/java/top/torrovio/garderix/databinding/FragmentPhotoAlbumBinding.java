/*
 * Abstract data-binding holder for the album fragment's layout that exposes each view with an id
 * as a final field. FragmentPhotoAlbumBindingImpl finds the views and passes them to the
 * constructor, and the fragment reaches its views only through these fields.
 */
package top.torrovio.garderix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;

public abstract class FragmentPhotoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView deletePhotoImage;

  @NonNull
  public final TextView onlySelectLeftBottomNum;

  /**
   * Shown in place of selectedLayout only when the fragment is in STATUS_SELECTED; its counter is
   * onlySelectLeftBottomNum.
   */
  @NonNull
  public final RelativeLayout onlySelectedLayout;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final TextView selectLeftBottomNum;

  /**
   * Bottom bar shown while selecting; the fragment writes the same count text into both counters.
   */
  @NonNull
  public final RelativeLayout selectedLayout;

  @NonNull
  public final ImageView takePhotoImage;

  @NonNull
  public final NavigatorTitleBar titleBar;

  /**
   * Parameter order must match the casts in the implementation's constructor, which passes views
   * by slot index.
   */
  public FragmentPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView deletePhotoImage, TextView onlySelectLeftBottomNum,
      RelativeLayout onlySelectedLayout, RecyclerView photoRecyclerView,
      TextView selectLeftBottomNum, RelativeLayout selectedLayout, ImageView takePhotoImage,
      NavigatorTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.deletePhotoImage = deletePhotoImage;
    this.onlySelectLeftBottomNum = onlySelectLeftBottomNum;
    this.onlySelectedLayout = onlySelectedLayout;
    this.photoRecyclerView = photoRecyclerView;
    this.selectLeftBottomNum = selectLeftBottomNum;
    this.selectedLayout = selectedLayout;
    this.takePhotoImage = takePhotoImage;
    this.titleBar = titleBar;
  }
}
