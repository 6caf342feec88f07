/*
 * Drives the system message details screen from three LiveData values on a view model. The title
 * and subtitle go to their TextViews, and the loading flag hides the web view, content layout and
 * divider while it is true. setVariable stores the view model and marks it dirty, and each
 * LiveData change arrives through onFieldChange, which sets its bit in mDirtyFlags.
 * executeBindings then snapshots and clears the bits, re-registers observers on the LiveData it
 * reads, and updates only the views whose bits were set.
 */
package top.torrovio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel;
import top.torrovio.weblib.TBSWebView;

public class MessageFragmentMessageSystemDetailsBindingImpl extends MessageFragmentMessageSystemDetailsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only views without a bound attribute need ids here, at slots 6 to 8. Slots 0 to 5 are the
    // bound views, with the root refresh layout first, and mapBindings fills them itself.
    sViewsWithIds.put(R.id.nestedScrollView, 6);
    sViewsWithIds.put(R.id.message_imageview2, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
  }

  public MessageFragmentMessageSystemDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private MessageFragmentMessageSystemDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed local fields, title, loading and subtitle, matching registration
    // ids 0 to 2.
    super(bindingComponent, root, 3
        , (TBSWebView) bindings[1]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[2]
        , (SmartRefreshLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[5]
        , (NestedScrollView) bindings[6]
        , (RecyclerView) bindings[8]
        );
    this.webView.setTag(null);
    this.contentLayout.setTag(null);
    this.refreshLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.divider.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  public final boolean onChangeViewModelTitle(int fieldId) {
    // LiveData changes are reported with BR._all, so only that id sets flag 0 and returns true to
    // get a rebind; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
              return true;
          }
    }
    return false;
  }
  public final boolean onChangeViewModelSubtitle(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
              return true;
          }
    }
    return false;
  }
  /**
   * Handles the loading LiveData registered under id 1 and sets flag 1 (0x2).
   */
  public final boolean onChangeViewModelShowEmpty(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
              return true;
          }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 4 alone is enough here: 0x10 lies inside every mask in executeBindings (0x19, 0x1a,
        // 0x1c), so all three values are re-read and every view is updated.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Flag 3 (0x8) is also in every mask, so a new view model re-reads the title, loading and
    // subtitle and moves the observers onto its LiveData.
    if (140 == variableId) {
      this.mViewModel = (SystemMessageDetailsModuleViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(140);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a change that arrives during the update
    // sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SystemMessageDetailsModuleViewModel viewModel = mViewModel;
    int viewModelLoadingVisibility;
    String viewModelSubtitleValue;
    String viewModelTitleValue;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 covers a title change, a new view model or a full invalidation; a subtitle-only
      // change (0x4), for example, skips this block and leaves the title untouched.
      if ((dirtyFlags & 0x19L) != 0) {
            LiveData viewModelTitle;
            if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.title;
            } else {
              viewModelTitle = null;
            }
            // Registering under id 0 switches the observer to the current title LiveData; passing
            // null drops it when there is no view model.
            updateLiveDataRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
              viewModelTitleValue = (String) viewModelTitle.getValue();
            } else {
              viewModelTitleValue = null;
            }
      } else {
        viewModelTitleValue = null;
      }
      long loadingFlags = dirtyFlags & 0x1aL;
      if (loadingFlags != 0) {
            LiveData viewModelLoading;
            if (viewModel != null) {
              // read viewModel.loading
              viewModelLoading = viewModel.loading;
            } else {
              viewModelLoading = null;
            }
            updateLiveDataRegistration(1, viewModelLoading);

            // safeUnbox turns a null or unset value into false, so the content stays visible until
            // loading is explicitly true.
            boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
        if (loadingFlags != 0) {
          if (viewModelLoadingValue) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }

        // loading hides the content
        if (viewModelLoadingValue) {
          viewModelLoadingVisibility = View.GONE;
        } else {
          viewModelLoadingVisibility = View.VISIBLE;
        }
      } else {
        viewModelLoadingVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
            LiveData viewModelSubtitle;
            if (viewModel != null) {
              // read viewModel.subtitle
              viewModelSubtitle = viewModel.subtitle;
            } else {
              viewModelSubtitle = null;
            }
            updateLiveDataRegistration(2, viewModelSubtitle);

            if (viewModelSubtitle != null) {
              viewModelSubtitleValue = (String) viewModelSubtitle.getValue();
            } else {
              viewModelSubtitleValue = null;
            }
      } else {
        viewModelSubtitleValue = null;
      }
    } else {
      viewModelSubtitleValue = null;
      viewModelLoadingVisibility = View.VISIBLE;
      viewModelTitleValue = null;
    }
    // Each view group is written only when its own mask matches, so a title change never touches
    // the loading views.
    if ((dirtyFlags & 0x1aL) != 0) {
      this.webView.setVisibility(viewModelLoadingVisibility);
      this.contentLayout.setVisibility(viewModelLoadingVisibility);
      this.divider.setVisibility(viewModelLoadingVisibility);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, viewModelTitleValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleValue);
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration id passed to updateLiveDataRegistration; unknown ids return
    // false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        MutableLiveData viewModelTitle = (MutableLiveData) object;
        return onChangeViewModelTitle(fieldId);
      case 1 :
        MutableLiveData viewModelLoading = (MutableLiveData) object;
        return onChangeViewModelShowEmpty(fieldId);
      case 2 :
        MutableLiveData viewModelSubtitle = (MutableLiveData) object;
        return onChangeViewModelSubtitle(fieldId);
    }
    return false;
  }

  /**
   * Starts as all ones; the constructor's invalidateAll then sets it to 0x10.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel.loading
      flag 2 (0x4L): viewModel.subtitle
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.loading is false
      flag 6 (0x40L): viewModel.loading is true
    flag mapping end*/
}
