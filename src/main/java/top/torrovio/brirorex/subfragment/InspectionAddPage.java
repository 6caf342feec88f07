/*
 * Builds a form for adding inspection records to one house, one InspectionContentItem row per
 * record, and posts the whole form as JSON. Rows are added and removed so that viewModel.items and
 * binding.contentContainer stay parallel, with each item's index equal to its slot. The screen
 * routes out to pick an owner and, for each row, a part. It remembers the row (currentRow) or
 * photo grid (photoLayout) that started a request so the returned result lands there. Photos from
 * the picker are uploaded first, and the grid keeps the returned URLs. submit validates every row
 * before anything is sent.
 */
package top.torrovio.brirorex.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;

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
import app.common.util.AppUtils;
import community.api.CommunityApi;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import app.ui.click.NoDoubleClickListener;
import app.network.request.FailureCallback;
import brirorex.callback.InspectionAddCallback;
import lib.support.ui.permission.dialog.PermissionDialogHelper;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.brirorex.R;
import top.torrovio.brirorex.databinding.BrirorexAddPageBinding;
import top.torrovio.brirorex.viewmodel.InspectionAddPageViewModel;

import me.yokeyword.fragmentation.SupportActivity;

public class InspectionAddPage extends BaseSupportFragment<BrirorexAddPageBinding, InspectionAddPageViewModel> implements BGASortableNinePhotoLayout.Delegate, InspectionContentItem.ItemActionListener {

    /**
     * Static accessor that returns the activity field this fragment inherits from
     * BaseSupportFragment.
     */
    public static SupportActivity getSupportActivity(InspectionAddPage fragment) {
        return fragment.activity;
    }

    public String name;
    public int houseId;
    /**
     * Stays 0 until an owner result (resultCode 111) arrives, and submit sends whatever value it
     * holds.
     */
    public int communityUserId = 0;
    /**
     * Photo grid of the row that last opened the picker, preview or a reorder; results for request
     * codes 11 and 21 are written into this grid.
     */
    public BGASortableNinePhotoLayout photoLayout;
    /**
     * Row whose part selection is pending; the resultCode 50 branch fills its part text, idPath
     * and position.
     */
    public InspectionContentItem currentRow;
    public int isHardbound;

    @Override
    public int getLayoutId() {
        return R.layout.brirorex_add_page;
    }

    @Override
    public InspectionAddPageViewModel createViewModel() {
        return new ViewModelProvider(this).get(InspectionAddPageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.brirorex_app_name);
    }

    @Override
    public int getVariableId() {
        return 35;
    }

    /**
     * Packs the arguments under "name", "id" and "isHardbound", the same keys initView reads back.
     */
    public static InspectionAddPage newInstance(String name, int id, int isHardbound) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("id", id);
        bundle.putInt("isHardbound", isHardbound);
        InspectionAddPage fragment = new InspectionAddPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Starts the form with one row.
        addRow();
    }

    @Override
    public void initView() {
        name = AppUtils.getStringArg(getArguments(), "name");
        houseId = AppUtils.getIntArg(getArguments(), "id");
        isHardbound = AppUtils.getIntArg(getArguments(), "isHardbound");

        binding.nameView.setText(name);
        binding.contentContainer.removeAllViews();
        binding.propertyAdd.setOnClickListener(v -> {
            // pageIndex is incremented before addRow, so the new row is built with the new value,
            // e.g. 0 becomes 1 and the row gets 1; getValue() is unboxed here, so pageIndex must
            // already hold a value.
            viewModel.pageIndex.setValue(viewModel.pageIndex.getValue() + 1);
            addRow();
        });
        binding.selectHandler.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens owner selection for this house with request code 2.
                ARouter.getInstance().build("/community/CommunityMainActivity").withString("fragment", "SelectOwnerFragment").withInt("houseId", houseId).navigation(activity, 2);
            }
        });
        binding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    /**
     * The row's index argument is the current child count, so with two rows present the new item
     * gets index 2, which matches the slot it takes in both the container and viewModel.items. The
     * voice area is hidden and the photo grid is indented 15dp on the left. Appending to both
     * collections together keeps them aligned for removeRow and submit.
     */
    public final void addRow() {
        InspectionContentItem item = new InspectionContentItem(context, viewModel.pageIndex.getValue(), binding.contentContainer.getChildCount(), null, InspectionAddPage.this);
        item.listener = this;
        item.voiceLayout.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) item.photoLayout.getLayoutParams();
        layoutParams.setMargins(AppUtils.dpToPx(15), 0, 0, 0);
        item.photoLayout.setLayoutParams(layoutParams);
        viewModel.items.getValue().add(item);
        binding.contentContainer.addView(item.rootView);
    }

    /**
     * Keeps at least one row: with a child count of 1 or less it only shows a tip. Otherwise it
     * removes the view and the list entry at the same index, then renumbers the rest. Example:
     * rows 0,1,2, remove 1, and the former row 2 becomes index 1.
     */
    public final void removeRow(int index) {
        if (binding.contentContainer.getChildCount() - 1 <= 0) {
            ToastUtils.showToast(getString(R.string.brirorex_remove_tip));
        } else {
            binding.contentContainer.removeViewAt(index);
            viewModel.items.getValue().remove(index);
            for (int i = 0; i < viewModel.items.getValue().size(); i++) {
                InspectionContentItem item = viewModel.items.getValue().get(i);
                if (item.index != i) {
                    item.index = i;
                }
            }
        }
    }

    @Override
    public void onPartSelect(InspectionContentItem item) {
        currentRow = item;
        // Opens part selection with type 4 and the house's isHardbound flag, using request code 1.
        ARouter.getInstance().build("/community/CommunityMainActivity").withString("fragment", "SelectPartFragment").withInt("type", 4).withInt("isHardbound", isHardbound).navigation(activity, 1);

    }

    @Override
    public void onDeleteClick(View view, int position, boolean hasDate) {
        // A row flagged as holding entered data asks for confirmation first; cancel leaves the row
        // in place, and confirm removes it at the reported position.
        if (hasDate) {
            MessageDialog messageDialog = new MessageDialog(context);
            messageDialog.setTitleVisible(false);
            messageDialog.contentView.setText("您有填写的内容，是否要删除？");
            messageDialog.setRightText("删除");
            messageDialog.listener = new MessageDialog.Callback() {
                @Override
                public void onConfirm() {
                    removeRow(position);
                }

                @Override
                public void onCancel() {

                }
            };
            messageDialog.show();
        } else {
            removeRow(position);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            // Result code 50 carries a part; its display name goes on the row, the idPath is kept
            // in text, and the value becomes position, which submit sends as regionId.
            if (resultCode == 50) {
                PartEntity partEntity = (PartEntity) data.getSerializable("entity");
                if (null != partEntity) {
                    currentRow.partSelectView.setText(partEntity.getFullName());
                    currentRow.text = partEntity.getIdPath();
                    currentRow.position = partEntity.getValue();//选择的项的id
                }
            }
            // Result code 111 carries the chosen owner; its id is stored for submit, and the
            // contact fields are prefilled with the owner's name and phone, which the user can
            // still edit.
            if (resultCode == 111) {
                //选择的住户
                HouseEntity entity = (HouseEntity) data.getSerializable("entity");
                communityUserId = entity.getId();
                String communityUserName = entity.getName();
                binding.selectHandler.setText(communityUserName);
                //设置底下的联系人
                binding.concatPhoneValue.setText("");
                binding.concatPeopleValue.setText(entity.getName());
                binding.concatPhoneValue.setText(entity.getPhone());

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        // Request 11 comes from the picker: the selected paths are turned into Files and uploaded,
        // and only a non-empty URL list from the server is appended to the grid, so the grid holds
        // remote URLs rather than local paths.
        if (requestCode == 11) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> fileList = new ArrayList<>();
            for (String path : photos) {
                fileList.add(new File(path));
            }
            Observable<ResponseBean<FileUrlEntity>> call = AppUtils.uploadFiles(fileList, context);
            FailureCallback<FileUrlEntity> callback = new FailureCallback<FileUrlEntity>() {
                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> result) {
                    if (null != result.getData() && null != result.getData().getUrl() && result.getData().getUrl().size() > 0) {
                        ArrayList<String> urls = new ArrayList<>(result.getData().getUrl());
                        photoLayout.addMoreData(urls);
                    }
                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> result) {
                    // On upload failure only the server message is shown, and the grid is left
                    // unchanged.
                    ToastUtils.showToast(result.getMsg());
                }
            };

            requestHelper.requestWithCallback(call, callback, false);

        } else if (requestCode == 21) {
            // Request 21 comes from the preview: the grid is replaced with the photos still
            // selected there, so photos deselected in the preview drop out.
            photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Storage and camera permissions are requested first. Once they are granted, the picker is
        // limited to the grid's free slots, e.g. a maximum of 9 with 3 present allows 6 more.
        // Camera shots go to a ".SmartPlus" folder at the external storage root.
        photoLayout = sortableNinePhotoLayout;
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        AndPermission.with(this)
                .runtime()
                .permission(perms)
                .onGranted(permissions -> {
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");

                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(activity)
                            .cameraFileDir(takePhotoDir)
                            .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount() - sortableNinePhotoLayout.getItemCount())
                            .selectedPhotos(null)
                            .pauseOnScroll(false)
                            .build();
                    startActivityForResult(photoPickerIntent, 11);
                })
                .onDenied(permissions -> PermissionDialogHelper.showDeniedDialog(permissions, activity))
                .start();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo only from the grid; nothing is sent to the server.
        sortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        photoLayout = sortableNinePhotoLayout;
        // Previews every photo in the grid with all of them selected, starting at the tapped one;
        // the result returns on request code 21.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(activity)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来

                .build();
        startActivityForResult(photoPickerPreviewIntent, 21);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

        // Only records the grid, so later results reach the row that was last touched.
        photoLayout = sortableNinePhotoLayout;

    }

    /**
     * Checks the contact name, then the phone, then each row in order. The first failure shows a
     * toast and returns, so nothing is sent until every check passes.
     */
    public void submit() {
        LinkedList<InspectionContentItem> items = viewModel.items.getValue();
        String concatPeople = binding.concatPeopleValue.getText().toString();
        if (TextUtils.isEmpty(concatPeople)) {
            ToastUtils.showToast("请输入联系人");
            return;
        }
        // Spaces are stripped before the emptiness check, e.g. "12 34" becomes "1234".
        String concatPhone = binding.concatPhoneValue.getPhone().replace(" ", "");
        if (TextUtils.isEmpty(concatPhone)) {
            ToastUtils.showToast("请输入联系电话");
            return;
        }

        //构造体
        List<Map<String, Object>> mapList = new LinkedList<>();
        // One-based counter used only to name the failing row in messages.
        int index = 1;
        for (InspectionContentItem item : items) {
            Map<String, Object> map = new HashMap<>();
            ArrayList<String> imgList = item.photoLayout.getData();
            String desText = item.contentEdit.getEditText().getText().toString();
            int regionId = item.position;
            // A row whose position is not positive is treated as having no part selected.
            if (regionId <= 0) {
                ToastUtils.showToast("请选择第" + index + "条验房信息的部位!");
                return;
            }
            // The part name is used only in the missing-description message.
            String regionName = item.partSelectView.getRightString();
            if (TextUtils.isEmpty(desText)) {
                ToastUtils.showToast("请描述一下" + regionName + "的问题!");
                return;
            }

            map.put("content", desText);
            map.put("regionId", regionId);
            // imgList holds the grid's current entries, i.e. the uploaded URLs or the preview's
            // selection.
            map.put("imgList", imgList);
            mapList.add(map);
            index++;
        }


        HashMap<String, Object> body = new HashMap<>();
        body.put("houseId", houseId);
        body.put("communityUserId", communityUserId);
        body.put("hiOwnerDetailList", mapList);
        body.put("linkman", concatPeople);//联系人，自己填写的
        body.put("phone", concatPhone);//联系电话，自己填写的


        // The body is serialized with Gson and posted as UTF-8 JSON to saveOwner, and
        // InspectionAddCallback, given this fragment, handles the response.
        requestHelper.requestWithCallback(requestHelper.createApi(CommunityApi.class).saveOwner(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body))), new InspectionAddCallback(this), true);
    }

}
