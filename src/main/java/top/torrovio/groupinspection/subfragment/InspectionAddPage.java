/*
 * Hosts a form for recording house inspection findings as a list of blocks, each an
 * InspectionContentItem with a part picker, a description, a photo grid and a voice recorder. Each
 * block sits both in the content container and in the view model's pageItems list, in the same
 * order, so one index addresses both. Other screens handle part selection, photo picking and photo
 * preview, and their results come back through onFragmentResult and onActivityResult. The fields
 * currentBlock and mPhotoLayout remember which block or grid started that round trip. Photos and
 * recordings are uploaded as soon as they are chosen and their returned URLs are kept in the
 * block, so submit only gathers them into one JSON request.
 */
package top.torrovio.groupinspection.subfragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.runtime.Permission;

import io.reactivex.Observable;




import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.inspection.ui.InspectionContentItem;
import app.network.request.FailureCallback;
import app.network.request.RequestHelper;
import app.util.Logger;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import app.ui.click.NoDoubleClickListener;
import app.inspection.api.InspectionApi;
import app.inspection.ui2.InspectionAddCallback;
import app.inspection.ui2.InspectionAddDialogListener;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.databinding.GroupinspectionInspectionAddPageBinding;
import top.torrovio.groupinspection.viewmodel.InspectionAddPageViewModel;

public class InspectionAddPage extends BaseSupportFragment<GroupinspectionInspectionAddPageBinding, InspectionAddPageViewModel>
    implements BGASortableNinePhotoLayout.Delegate, InspectionContentItem.ItemActionListener {
  /**
   * These five values are filled from the fragment arguments in initView, under the keys that
   * newInstance writes.
   */
  public String pageName;
  public int houseId;
  public int communityId;
  public int isHardbound;
  public boolean isPublicArea;
  /**
   * Grid of the block whose photos were last added to, clicked or reordered. Both picker results
   * in onActivityResult are written into it, so it must be set before either picker opens.
   */
  public BGASortableNinePhotoLayout mPhotoLayout;
  /**
   * Block that last opened the part picker; onFragmentResult writes the chosen part into it.
   */
  public InspectionContentItem currentBlock;

  /**
   * The bundle keys used here must match the ones initView reads back.
   */
  public static InspectionAddPage newInstance(String name, int id, boolean isPublicArea, int communityId, int isHardbound) {
    Bundle bundle = new Bundle();
    bundle.putString("name", name);
    bundle.putInt("id", id);
    bundle.putInt("isHardbound", isHardbound);
    bundle.putBoolean("isPublicArea", isPublicArea);
    bundle.putInt("communityId", communityId);

    InspectionAddPage page = new InspectionAddPage();
    page.setArguments(bundle);
    return page;
  }

  @Override
  public int getLayoutId() {
    return R.layout.groupinspection_inspection_add_page;
  }

  @Override
  public InspectionAddPageViewModel createViewModel() {
    return new ViewModelProvider(this).get(InspectionAddPageViewModel.class);
  }

  @Override
  public int getVariableId() {
    return 35;
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.groupinspection_app_name);
  }

  @Override
  public void loadData() {
    // The form starts with one empty block.
    addBlock();
  }

  @Override
  public void initView() {
    pageName = AppUtils.getStringArg(getArguments(), "name");
    houseId = AppUtils.getIntArg(getArguments(), "id");
    isHardbound = AppUtils.getIntArg(getArguments(), "isHardbound");
    isPublicArea = AppUtils.getBooleanArg(getArguments(), "isPublicArea");
    communityId = AppUtils.getIntArg(getArguments(), "communityId");

    binding.name.q(pageName);

    // Clears the layout's own children so the container holds only blocks made by addBlock, which
    // keeps each child's position equal to its pageItems index.
    binding.contentContainer.removeAllViews();

    binding.propertyAdd.setOnClickListener((v) -> {
      // The page index is raised before addBlock reads it, so each added block gets the next
      // value.
      viewModel.pageIndex.setValue(viewModel.pageIndex.getValue() + 1);
      addBlock();
    });
    binding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        submit();
      }
    });

  }

  @Override
  public void onPartSelect(InspectionContentItem item) {
    currentBlock = item;
    // Opens the shared part selection screen with request code 1; the chosen part comes back
    // through onFragmentResult.
    ARouter.getInstance().build("/community/CommunityMainActivity")
        .withString("fragment", "SelectPartFragment")
        .withInt("type", 3)
        .withInt("isHardbound", isHardbound)
        .navigation(activity, 1);
  }

  /**
   * The new block's index is the container's child count before it is added, e.g. with two blocks
   * present it gets 2, which is its position in both the container and pageItems. The callback is
   * built first because the item's constructor needs it, and it is handed the item afterwards so a
   * finished recording can be stored in that block.
   */
  public final void addBlock() {
    AudioAnimatorCallback audioCallback = new AudioAnimatorCallback(viewModel.pageIndex.getValue());
    InspectionContentItem item = new InspectionContentItem(
        context,
        viewModel.pageIndex.getValue(),
        binding.contentContainer.getChildCount(),
        audioCallback,
        this
    );
    audioCallback.block = item;
    item.listener = this;
    viewModel.pageItems.getValue().add(item);
    binding.contentContainer.addView(item.rootView);
  }

  @Override
  public void onDeleteClick(View target, int index, boolean hasContent) {
    // A confirmation dialog appears only when the block holds input; an empty block is removed at
    // once.
    if (hasContent) {
      MessageDialog dialog = new MessageDialog(context);
      dialog.setTitleVisible(false);
      dialog.contentView.setText("您有填写的内容，是否要删除？");
      dialog.setRightText("删除");
      dialog.listener = new MessageDialog.Callback() {
        @Override
        public void onConfirm() {
          removeBlock(index);
        }

        @Override
        public void onCancel() {
        }
      };
      dialog.show();
    } else {
      removeBlock(index);
    }
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // A result without a bundle is ignored.
    if (data == null) {
      return;
    }
    // 50: a part was picked on the select part page
    if (resultCode == 50) {
      PartEntity entity = (PartEntity) data.getSerializable("entity");
      if (entity != null) {
        // The request code is not checked, so the part goes to whichever block last called
        // onPartSelect. Its id path is kept in text and its value in position, and submit requires
        // that value to be above zero.
        currentBlock.partSelectView.setRightString(entity.getFullName());
        currentBlock.text = entity.getIdPath();
        currentBlock.position = entity.getValue();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (data == null) {
      return;
    }

    // 11: photos picked, upload them; 21: back from the preview
    if (requestCode == 11) {
      List<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
      ArrayList<File> list = new ArrayList<>();
      // Picked photos are uploaded as local files, and only the URLs the server returns are added
      // to the grid.
      for (String s : photos) {
        list.add(new File(s));
      }

      Observable<ResponseBean<FileUrlEntity>> call = AppUtils.uploadFiles(list, context);

      FailureCallback<FileUrlEntity> callback = new FailureCallback<FileUrlEntity>() {
        @Override
        public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> response) {
          ToastUtils.showToast(response.getMsg());
        }

        @Override
        public void onSuccess(ResponseBean<FileUrlEntity> response) {
          // A missing or empty URL list leaves the grid unchanged.
          if (response.getData() == null || response.getData().getUrl() == null || response.getData().getUrl().size() <= 0) {
            return;
          }
          ArrayList<String> files = new ArrayList<>(response.getData().getUrl());
          mPhotoLayout.addMoreData(files);
        }
      };
      requestHelper.requestWithCallback(call, callback, false);
    } else if (requestCode == 21) {
      List<String> photos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
      for (String s : photos) {
        Logger.logEnd();
      }
      // The preview's selection replaces the grid's data, so any photo unselected in the preview
      // is dropped from the block.
      mPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
    }
  }

  @Override
  public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> data) {
    mPhotoLayout = sortableNinePhotoLayout;
    RuntimeOption provider = AndPermission.with(this).runtime();
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    PermissionRequest chain = provider.permission(permissions);
    // The picker opens only after both storage and camera permission are granted; photos taken
    // with the camera are saved under .SmartPlus in external storage.
    Action<List<String>> granted = grantedList -> {

      File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
      // Only the free slots may be filled: with a maximum of 9 and 4 photos already in the grid,
      // the picker allows 5 more.
      Intent intent = new BGAPhotoPickerActivity.IntentBuilder(activity)
        .cameraFileDir(takePhotoDir)
        .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount() - sortableNinePhotoLayout.getItemCount())
        .selectedPhotos(null)
        .pauseOnScroll(false)
        .build();
      startActivityForResult(intent, 11);

    };
    chain.onGranted(granted);
    chain.onDenied(deniedList -> d.a.a.a.g.f_2.m1(deniedList, activity));
    chain.start();
  }

  @Override
  public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String model, ArrayList<String> data) {
    // Removes the photo from the grid only; no request is sent.
    sortableNinePhotoLayout.removeItem(i);
  }

  @Override
  public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String model, ArrayList<String> data) {
    mPhotoLayout = sortableNinePhotoLayout;
    // Previews the whole grid starting at the tapped photo; the selection made there comes back
    // with request code 21.
    Intent photoPickerIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(activity)
      .previewPhotos(data) // 当前预览的图片路径集合
      .selectedPhotos(data) // 当前已选中的图片路径集合
      .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
      .currentPosition(i) // 当前预览图片的索引
      .isFromTakePhoto(false) // 是否是拍完照后跳转过来
      .build();
    startActivityForResult(photoPickerIntent, 21);
  }

  @Override
  public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> data) {
    // Only remembers the grid, so later picker results go to the right block.
    mPhotoLayout = sortableNinePhotoLayout;
  }

  /**
   * One callback is made per block, but the pageIndex argument is not stored. The upload result is
   * written to the block this callback was given in addBlock.
   */
  public class AudioAnimatorCallback implements BetterViewAnimator.RecordCallback {
    InspectionContentItem block;

    public AudioAnimatorCallback(int pageIndex) {

    }

    @Override
    public void onOutside() {
      binding.recordMask.showReleaseToCancel();
    }

    @Override
    public void onTimeUpdate(double duration) {
      binding.recordMask.updateLevel((float) duration);
    }

    @Override
    public void onTooShort() {
      binding.recordMask.showTooShort();
      // The too-short notice stays for 500 ms before the mask resets.
      binding.recordMask.postDelayed(() -> binding.recordMask.reset(), 500);
    }

    @Override
    public void onRecordFinished(File file, double duration) {
      // Uploads the recording as a voice file. On success the first returned URL becomes the
      // block's title, which submit sends as audioPath.
      Observable<ResponseBean<FileUrlEntity>> call = AppUtils.uploadFileWithType(file, Constants.FilePathType.VOICE, context);

      uploadAudio(call, new FailureCallback<FileUrlEntity>() {
        @Override
        public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> response) {
          ToastUtils.showToast(response.getMsg());
        }

        @Override
        public void onSuccess(ResponseBean<FileUrlEntity> response) {
          if (response.getData() == null) {
            return;
          }
          block.title = response.getData().getUrl().getFirst();
        }
      });
    }

    @Override
    public void onInside() {
      binding.recordMask.showPressToSpeak();
    }

    @Override
    public void onPermissionDenied() {
      // A denied microphone permission starts a new permission request; no recording is made.
      requestRecordPermission();
    }

    @Override
    public void hide() {
      binding.recordMask.reset();
    }

    @Override
    public void show() {
      binding.recordMask.setVisibility(View.VISIBLE);
    }
  }

  private void uploadAudio(Observable<ResponseBean<FileUrlEntity>> call, RequestHelper.SuccessCallback<FileUrlEntity> callback) {
    requestHelper.requestWithCallback(call, callback, true);
  }

  /**
   * Requests the microphone group. When a rationale is needed, showPermissionDenied receives the
   * executor, so its dialog can resume or cancel the request. A grant only shows a toast and does
   * not start recording.
   */
  private void requestRecordPermission() {
    RuntimeOption provider = AndPermission.with(activity).runtime();
    PermissionRequest chain = provider.permission(Permission.Group.MICROPHONE);
    Rationale<List<String>> rationale = (context, shouldShowList, retry) -> showPermissionDenied(context, shouldShowList, retry);
    chain.rationale(rationale);
    chain.onGranted(grantedList -> ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_auth_success)));
    chain.onDenied(deniedList -> d.a.a.a.g.f_2.m1(deniedList, activity));
    chain.start();
  }

  public void showPermissionDenied(Context context, List<String> list, RequestExecutor request) {
    final MessageDialog dialog = new MessageDialog(activity);
    String noLocationPermission = AppUtils.getStringById(R.string.foundation_no_record_permission);
    dialog.contentView.setText(noLocationPermission);
    dialog.setLeftText(AppUtils.getStringById(R.string.foundation_no_record));
    dialog.setRightText(AppUtils.getStringById(R.string.foundation_determine));
    // The listener gets both the executor and the dialog, so the button the user presses decides
    // whether the permission request goes on.
    dialog.listener = new InspectionAddDialogListener(this, request, dialog);
    dialog.show();
  }

  /**
   * Checks the blocks in order and stops at the first problem with a toast that names the block by
   * its 1-based number, so nothing is sent unless every block has a part and a description. For
   * example, if the second block has no part picked, the toast names block 2 and no request is
   * made.
   */
  private void submit() {
    LinkedList<InspectionContentItem> items = viewModel.pageItems.getValue();
    List<Map<String, Object>> request = new LinkedList<>();
    int count = 1;
    for (InspectionContentItem item : items) {
      Map<String, Object> map = new HashMap<>();
      ArrayList<String> photos = item.photoLayout.getData();
      String des = item.contentEdit.getEditText().getText().toString();
      int position = item.position;
      if (position <= 0) {
        ToastUtils.showToast("请选择第" + count + "条验房信息的部位!");
        return;
      }
      String partName = item.partSelectView.getRightString();
      if (TextUtils.isEmpty(des)) {
        ToastUtils.showToast("请描述一下" + partName + "的问题!");
        return;
      }
      map.put("content", des);
      // regionId is the part value returned by the part picker.
      map.put("regionId", position);
      map.put("imgList", photos);
      // audioPath is sent only for blocks that have an uploaded recording.
      if (!TextUtils.isEmpty(item.title)) {
        map.put("audioPath", item.title);
      }

      request.add(map);
      count++;
    }

    // The request body holds the community and house from the arguments plus the per-block list
    // under hiDetailList, serialised with Gson as UTF-8 JSON.
    Map<String, Object> map = new HashMap<>();
    map.put("communityId", communityId);
    map.put("houseId", houseId);
    map.put("isPublicArea", isPublicArea);
    map.put("hiDetailList", request);

    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

    request(requestHelper.createApi(InspectionApi.class).saveInspection(requestBody), new InspectionAddCallback(InspectionAddPage.this));
  }

  public final void removeBlock(int index) {
    // At least one block must remain, so removal is refused when only one is left.
    if (binding.contentContainer.getChildCount() - 1 <= 0) {
      ToastUtils.showToast(getString(R.string.groupinspection_remove_tip));
      return;
    }
    // Removing at the same index from both the container and pageItems keeps them in step. The
    // loop then renumbers the later blocks, e.g. deleting block 1 of three turns the old index 2
    // into 1.
    binding.contentContainer.removeViewAt(index);
    viewModel.pageItems.getValue().remove(index);
    for (int i = 0; i < viewModel.pageItems.getValue().size(); i++) {
      InspectionContentItem item = viewModel.pageItems.getValue().get(i);
      if (item.index != i) {
        item.index = i;
      }
    }
  }
}
