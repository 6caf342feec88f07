/*
 * Shows the album as a list of day rows, each holding a grid of photos, loaded through
 * AlbumApi.listAlbums with AlbumLoadCallback. It runs a selection mode driven by the status field.
 * status picks the toolbar label, which bottom bar is shown and whether selection flags are
 * visible. updateViewByStatus applies a status, while updateSelectedInfo only recomputes counts
 * and moves between the two selecting statuses. Clicks toggle the selected flags on albumList
 * items in place and then rebind the touched row. Camera, delete, confirm and toolbar actions are
 * handed to listener objects that receive the fragment and work through its public fields and
 * static helpers.
 */
package top.torrovio.garderix.subfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import app.dialog.LoadingDialog;
import app.dialog.StatusBarUtils;

import garderix.api.AlbumApi;

import photoalbum.ui.AlbumActionClickListener;
import photoalbum.ui.AlbumLoadCallback;
import photoalbum.ui.ConfirmSelectionClickListener;
import photoalbum.ui.DeleteImagesClickListener;
import photoalbum.ui.ImageCaptureCallback;
import photoalbum.ui.ModeToggleListener;
import photoalbum.ui.SelectionFilterCallback;
import photoalbum.ui.TakePhotoClickListener;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.preview.entity.PhotoVideoPreviewEntity;
import top.torrovio.base.preview.entity.PhotoVideoPreviewItem;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.feature.garderix.entity.AlbumItem;
import top.torrovio.feature.garderix.entity.WatermarkEntity;
import top.torrovio.feature.garderix.helper.DeletePhotoHelper;
import top.torrovio.feature.garderix.helper.PhotoVideoHelper;
import top.torrovio.foundation.datasource.db.GardeRixDBMgr;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.garderix.R;
import top.torrovio.garderix.adapter.PhotoAlbumAdapter;
import top.torrovio.garderix.databinding.FragmentPhotoAlbumBinding;
import top.torrovio.garderix.entity.PhotoAlbumModule;
import top.torrovio.garderix.entity.PhotoSelectedInfo;

public class PhotoAlbumFragment extends BaseSupportFragment<FragmentPhotoAlbumBinding, PhotoAlbumModule> {
  /**
   * STATUS_CLOSE browses, STATUS_SELECTING and STATUS_SELECT_ALL select some or all photos.
   * STATUS_SELECTED is never set by this class, only read from the status argument; in it no
   * select toggle is added and back returns RESULT_CANCELED.
   */
  private static final int STATUS_SELECTING = 1;
  private static final int STATUS_SELECT_ALL = 2;
  private static final int STATUS_SELECTED = 3;
  private static final int STATUS_CLOSE = 0;

  public boolean isSelectMode;

  public PhotoAlbumAdapter photoAlbumAdapter;

  public LoadingDialog mLoadingDialog;
  /**
   * Must hold the same day items, in the same order, as the adapter's data, because the click
   * handlers index it with adapter positions. It is null until assigned, which the scanning
   * methods check.
   */
  public List<AlbumItem> albumList;
  public boolean hasLoadedData;
  /**
   * May be null; every use checks it, and when set its text follows getSelectText.
   */
  public TextView actionTextView;
  public int status;
  public PhotoVideoHelper photoVideoHelper;
  public DeletePhotoHelper deletePhotoHelper;
  public GardeRixDBMgr mGardeRixDBMgr;
  public String watermarkJson;
  /**
   * Set by the delete helper: whether the chosen cloud and local photos of the last delete are gone.
   */
  public boolean netImagesDeleted;
  public boolean localImagesDeleted;


  @Override
  public int getLayoutId() {
    return R.layout.fragment_photo_album;
  }

  @Override
  public int getVariableId() {
    return 65;
  }

  @Override
  public PhotoAlbumModule createViewModel() {
    return new ViewModelProvider(this).get(PhotoAlbumModule.class);
  }

  @Override
  public void initView() {
    Bundle bundle = getArguments();
    // Without arguments, status stays STATUS_CLOSE and no watermark is applied.
    if (bundle != null) {
      status = getArguments().getInt("status");
      watermarkJson = getArguments().getString("watermarkJson");
    }
    mGardeRixDBMgr = GardeRixDBMgr.getInstance(context);

    mLoadingDialog = new LoadingDialog(_mActivity);
    photoAlbumAdapter = new PhotoAlbumAdapter(new ArrayList<>());
    binding.photoRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    RecyclerView.ItemAnimator itemAnimator = binding.photoRecyclerView.getItemAnimator();
    // 取消默认的变化动画
    if (itemAnimator instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
    binding.photoRecyclerView.setAdapter(photoAlbumAdapter);
    // Cell clicks inside a day's grid arrive here with the row position and the position within
    // that day.
    photoAlbumAdapter.itemChildClickListener = (view, parentPosition, position) -> {
      int id = view.getId();
      if (id == R.id.item_album_img_selected_flag) {
        // 切换单张照片的选中状态
        AlbumItem albumItem = albumList.get(parentPosition);
        AlbumImageItem imageItem = albumItem.getAttachmentList().get(position);
        imageItem.setSelected(!imageItem.isSelected());
        // The day flag is recomputed after each toggle so the day-flag handler below reads a
        // consistent state. For example, with three photos and two selected, selecting the third
        // sets the day as selected.
        albumItem.setSelected(isAllSelected(albumItem.getAttachmentList()));
        // Rebinding the row also rebuilds its inner grid adapter, which redraws every cell of that
        // day.
        photoAlbumAdapter.notifyItemChanged(parentPosition);
        updateSelectedInfo();
      } else if (id == R.id.item_album_img_show_img) {
        // 查看大图
        PhotoVideoPreviewEntity sources = buildPreviewEntity(parentPosition, position);
        // Hands the whole day's photos to the preview screen as JSON, opened at the tapped photo.
        ARouter.getInstance().build("/preview/PhotoVideoShowActivity")
            .withString("sources", new Gson().toJson(sources))
            .navigation();
      }
    };

    photoAlbumAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      // 当天选中事件，选中当天全部，取消全部
      AlbumItem albumItem = albumList.get(position);
      // Every photo of the day takes the opposite of the day flag. A partly selected day, whose
      // flag is false, therefore becomes fully selected on the first click.
      boolean selected = albumItem.isSelected();
      List<AlbumImageItem> attachmentList = albumItem.getAttachmentList();
      for (AlbumImageItem imageItem : attachmentList) {
        imageItem.setSelected(!selected);
      }
      albumItem.setSelected(!selected);
      photoAlbumAdapter.notifyItemChanged(position);
      updateSelectedInfo();
    });
    photoVideoHelper = new PhotoVideoHelper(this);
    // The watermark is parsed only when a non-empty JSON string was passed.
    if (!TextUtils.isEmpty(watermarkJson)) {
      WatermarkEntity watermarkEntity = new Gson().fromJson(watermarkJson, WatermarkEntity.class);
      photoVideoHelper.setWatermarkEntity(watermarkEntity);
    }

    photoVideoHelper.setListener(new ImageCaptureCallback(this));

    deletePhotoHelper = new DeletePhotoHelper(_mActivity);
    deletePhotoHelper.setDeletePhotoListener(new SelectionFilterCallback(this));

    // In STATUS_SELECTED no select toggle action is added to the title bar.
    if (status != STATUS_SELECTED) {
      NavigatorTitleBar.ActionList actionList = new NavigatorTitleBar.ActionList();
      String selectText = getSelectText();
      actionList.add(new ModeToggleListener(this, selectText));
      binding.titleBar.setActions(actionList);
    }

    binding.takePhotoImage.setOnClickListener(new TakePhotoClickListener(this));

    binding.deletePhotoImage.setOnClickListener(new DeleteImagesClickListener(this));

    binding.titleBar.rightAction.setOnClickListener(new AlbumActionClickListener(this));

    binding.confirmButton.setOnClickListener(new ConfirmSelectionClickListener(this));

    // 加载相册图片
    Observable<ResponseBean<List<AlbumItem>>> imgCall = requestHelper.getApi(AlbumApi.class)
        .listAlbums();
    requestHelper.request(imgCall, new AlbumLoadCallback(this), true);
  }

  @Override
  public boolean onBackPressedSupport() {
    handleBackPress();
    // Back is always consumed here; handleBackPress decides whether to leave selection or close.
    return true;
  }

  /**
   * 返回操作处理
   */
  public final void handleBackPress() {
    // From either selecting status, back only returns to browsing. The selected flags are hidden
    // but kept until the next switch to STATUS_SELECTING clears them.
    switch (status) {
      case STATUS_SELECTING:
      case STATUS_SELECT_ALL:
        status = STATUS_CLOSE;
        updateViewByStatus();
        break;
      case STATUS_SELECTED:
        _mActivity.setResult(Activity.RESULT_CANCELED, new Intent());
        _mActivity.pop();
        break;
      case STATUS_CLOSE:
        _mActivity.pop();
        break;
      default:
        break;
    }
  }

  /**
   * 判断一天所有的照片是否为选中状态
   *
   * @param attachmentList 一天的照片等信息
   * @return true 全部选中， false,没有选中全部
   */
  public final boolean isAllSelected(List<AlbumImageItem> attachmentList) {
    // A null list counts as not all selected, but an empty one counts as all selected, because the
    // loop finds nothing unselected.
    if (attachmentList == null) {
      return false;
    }
    for (AlbumImageItem imageItem : attachmentList) {
      if (!imageItem.isSelected()) {
        return false;
      }
    }
    return true;
  }

  public final void updateSelectedInfo() {
    PhotoSelectedInfo selectedInfo = getSelectedInfo();
    if (selectedInfo == null) {
      return;
    }
    // Both counters get the same text, so whichever bottom bar is visible stays current.
    binding.selectLeftBottomNum.setText(
        "已选择" + selectedInfo.getSelectedNum() + "张"
    );
    binding.onlySelectLeftBottomNum.setText(
        "已选择" + selectedInfo.getSelectedNum() + "张"
    );
    // In STATUS_SELECTED the count changes but the status does not.
    if (status == STATUS_SELECTED) {
      return;
    }
    // status is set directly rather than through updateViewByStatus, because that method's
    // STATUS_SELECTING branch would clear every selection and its STATUS_SELECT_ALL branch would
    // select every photo. For example, 5 of 5 selected gives STATUS_SELECT_ALL and the
    // cancel-select-all label.
    if (selectedInfo.isAllSelected()) {
      status = STATUS_SELECT_ALL;
    } else {
      status = STATUS_SELECTING;
    }
    if (actionTextView != null) {
      actionTextView.setText(getSelectText());
    }
  }

  public final PhotoVideoPreviewEntity buildPreviewEntity(int parentPosition, int position) {
    // parentPosition must be a valid row of albumList, and the preview index is the position
    // within that day, not across the whole album.
    List<AlbumImageItem> parentDateItem = albumList.get(parentPosition).getAttachmentList();
    PhotoVideoPreviewEntity photoVideoPreviewEntity = new PhotoVideoPreviewEntity();
    ArrayList<PhotoVideoPreviewItem> items = new ArrayList<>();
    for (AlbumImageItem item : parentDateItem) {
      PhotoVideoPreviewItem previewItem = new PhotoVideoPreviewItem();
      previewItem.setLocal(item.isLocalImage());
      previewItem.setUrl(item.getUrl());
      previewItem.setType(item.getType());
      items.add(previewItem);
    }
    photoVideoPreviewEntity.setSources(items);
    photoVideoPreviewEntity.setIndex(position);
    return photoVideoPreviewEntity;
  }


  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    // Sets the light status bar style when this fragment becomes hidden.
    StatusBarUtils.setLightStatusBar(true, _mActivity);
  }

  /**
   * Argument keys must match the ones read in initView.
   */
  public static PhotoAlbumFragment newInstance(int status, String watermarkJson) {
    Bundle bundle = new Bundle();
    PhotoAlbumFragment fragment = new PhotoAlbumFragment();
    bundle.putInt("status", status);
    bundle.putString("watermarkJson", watermarkJson);
    fragment.setArguments(bundle);
    return fragment;
  }


  public final PhotoSelectedInfo getSelectedInfo() {
    // Returns null while albumList is null, and days with a null photo list are skipped. For
    // example, two days of 3 and 2 photos with 4 selected give 4 and false; with no photos at all
    // the result is 0 and true.
    if (albumList == null) {
      return null;
    }
    int selectedNum = 0;
    boolean isAllSelected = true;
    for (AlbumItem albumItem : albumList) {
      List<AlbumImageItem> attachmentList = albumItem.getAttachmentList();
      if (attachmentList != null) {
        for (AlbumImageItem imageItem : attachmentList) {
          if (imageItem.isSelected()) {
            selectedNum += 1;
          } else {
            isAllSelected = false;
          }
        }
      }
    }
    PhotoSelectedInfo selectedInfo = new PhotoSelectedInfo();
    selectedInfo.setAllSelected(isAllSelected);
    selectedInfo.setSelectedNum(selectedNum);
    return selectedInfo;
  }

  public final String getSelectText() {
    // STATUS_SELECTED and any unknown status give an empty label.
    String selectText = "";
    switch (status) {
      case STATUS_CLOSE:
        selectText = getString(R.string.garderix_select);
        break;
      case STATUS_SELECTING:
        selectText = getString(R.string.garderix_select_all);
        break;
      case STATUS_SELECT_ALL:
        selectText = getString(R.string.garderix_cancel_select_all);
        break;
      default:
        break;
    }
    return selectText;
  }

  /**
   * Only shows or hides the flags; selected values are left as they are.
   */
  public final void setAllItemsShow(boolean isShow) {
    if (albumList == null) {
      return;
    }
    for (AlbumItem albumItem : albumList) {
      albumItem.setShow(isShow);
      List<AlbumImageItem> attachmentList = albumItem.getAttachmentList();
      for (AlbumImageItem imageItem : attachmentList) {
        imageItem.setShow(isShow);
      }
    }
    photoAlbumAdapter.notifyDataSetChanged();
  }

  public final void updateViewByStatus() {
    // The label is refreshed first, from the status being applied.
    if (actionTextView != null) {
      actionTextView.setText(getSelectText());
    }
    switch (status) {
      case STATUS_CLOSE:
        binding.takePhotoImage.setVisibility(View.VISIBLE);
        binding.selectedLayout.setVisibility(View.GONE);
        binding.onlySelectedLayout.setVisibility(View.GONE);
        binding.titleBar.rightAction.setText("");
        setAllItemsShow(false);
        break;
      case STATUS_SELECTING:
        binding.takePhotoImage.setVisibility(View.GONE);
        binding.selectedLayout.setVisibility(View.VISIBLE);
        binding.onlySelectedLayout.setVisibility(View.GONE);
        binding.titleBar.rightAction.setText(R.string.garderix_cancel);
        // Entering STATUS_SELECTING clears every selection; when there is no album, the method
        // returns before updateSelectedCount runs.
        if (albumList == null) {
          return;
        }
        for (AlbumItem albumItem : albumList) {
          albumItem.setShow(true);
          albumItem.setSelected(false);
          List<AlbumImageItem> attachmentList = albumItem.getAttachmentList();
          for (AlbumImageItem imageItem : attachmentList) {
            imageItem.setShow(true);
            imageItem.setSelected(false);
          }
        }
        photoAlbumAdapter.notifyDataSetChanged();
        break;
      case STATUS_SELECT_ALL:
        binding.takePhotoImage.setVisibility(View.GONE);
        binding.selectedLayout.setVisibility(View.VISIBLE);
        binding.onlySelectedLayout.setVisibility(View.GONE);
        binding.titleBar.rightAction.setText(R.string.garderix_cancel);
        if (albumList == null) {
          return;
        }
        // Entering STATUS_SELECT_ALL marks every day and every photo as selected.
        for (AlbumItem albumItem : albumList) {
          albumItem.setShow(true);
          albumItem.setSelected(true);
          List<AlbumImageItem> attachmentList = albumItem.getAttachmentList();
          for (AlbumImageItem imageItem : attachmentList) {
            imageItem.setShow(true);
            imageItem.setSelected(true);
          }
        }
        photoAlbumAdapter.notifyDataSetChanged();
        break;
      case STATUS_SELECTED:
        // 显示已选中的图片信息
        binding.takePhotoImage.setVisibility(View.GONE);
        binding.selectedLayout.setVisibility(View.GONE);
        binding.onlySelectedLayout.setVisibility(View.VISIBLE);
        binding.titleBar.rightAction.setText("");
        // STATUS_SELECTED shows the flags over the existing selections without changing them.
        setAllItemsShow(true);
        break;
      default:
        break;
    }
    // Refreshes the counters to match the flags set above.
    updateSelectedCount();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (photoVideoHelper != null) {
      photoVideoHelper.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Writes the same count text as updateSelectedInfo, without touching status.
   */
  public final void updateSelectedCount() {
    PhotoSelectedInfo selectedInfo = getSelectedInfo();
    if (selectedInfo != null) {
      binding.onlySelectLeftBottomNum.setText(
          "已选择" + selectedInfo.getSelectedNum() + "张"
      );
      binding.selectLeftBottomNum.setText(
          "已选择" + selectedInfo.getSelectedNum() + "张"
      );
    }
  }

  /**
   * Collects selected photos day by day in list order, as the same item objects, and returns an
   * empty list when nothing is loaded.
   */
  public static ArrayList<AlbumImageItem> getSelectedImages(PhotoAlbumFragment fragment) {
    final ArrayList<AlbumImageItem> filterImages = new ArrayList<>();
    List<AlbumItem> albumItems = fragment.albumList;
    if (albumItems == null || albumItems.isEmpty()) {
      return filterImages;
    }
    for (AlbumItem albumItem : fragment.albumList) {
      List<AlbumImageItem> albumImages = albumItem.getAttachmentList();
      if (albumImages != null) {
        for (AlbumImageItem imageItem : albumImages) {
          if (imageItem.isSelected()) {
            filterImages.add(imageItem);
          }
        }
      }
    }
    return filterImages;
  }


  /**
   * Static bridges let the listener classes drive the fragment's view refresh, activity access and
   * back handling.
   */
  public static void refreshViewStatic(PhotoAlbumFragment fragment) {
    fragment.updateViewByStatus();
  }

  public static SupportActivity getHostActivity(PhotoAlbumFragment fragment) {
    return fragment._mActivity;
  }

  /**
   * Returns the same activity as getHostActivity.
   */
  public static SupportActivity getAttachedActivity(PhotoAlbumFragment fragment) {
    return fragment._mActivity;
  }

  /**
   * Builds a photo marked as local, so the cell adapter loads it from the path as a file and hides
   * the cloud badge.
   */
  public static AlbumImageItem createLocalImageItem(PhotoAlbumFragment fragment, String date, String photoPath) {
    AlbumImageItem imageItem = new AlbumImageItem();
    imageItem.setLocalImage(true);
    imageItem.setType(1);
    imageItem.setDate(date);
    imageItem.setUrl(photoPath);
    return imageItem;
  }

  public static void triggerBack(PhotoAlbumFragment fragment) {
    fragment.handleBackPress();
  }
}
