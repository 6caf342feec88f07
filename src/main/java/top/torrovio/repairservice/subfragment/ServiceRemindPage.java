/*
 * Lets the user write text for a record and submit it to the repair API, then signals completion
 * to the previous page and closes. With page type 0 the text is sent as a reply together with
 * optional photo URLs, and the toolbar offers a template page whose result fills the text field.
 * Any other type sends a plain remark and hides the photo area. Photos are picked after a runtime
 * permission grant and uploaded at once, so the nine-photo layout holds server URLs, and those are
 * what the reply submits. The record id and type arrive as arguments set by newInstance.
 */
package top.torrovio.repairservice.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;


import shared.common.util.helper.BundleUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Action;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.network.request.FailureCallback;
import app.util.ToastUtils;

import repair.api.RepairApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceRemindPageBinding;
import top.torrovio.repairservice.viewmodel.ServiceRemindViewModel;

public class ServiceRemindPage extends BaseSupportFragment<RepairserviceRemindPageBinding,
        ServiceRemindViewModel> implements BGASortableNinePhotoLayout.Delegate
{
    /**
     * Path id for both the remark and the reply call; read from the "id" argument in initView, and
     * null when the fragment has no arguments.
     */
    public String recordId;
    /**
     * 0 selects reply mode with photos and template link; any other value selects remark mode. It
     * is only filled in getToolbarTitle.
     */
    public int pageType;

    /**
     * Stores the keys that getToolbarTitle and initView read back, so the names "id" and "type"
     * must match on both sides.
     */
    public static ServiceRemindPage newInstance(String id, int pageType)
    {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", pageType);
        ServiceRemindPage serviceRemindPage = new ServiceRemindPage();
        serviceRemindPage.setArguments(bundle);
        return serviceRemindPage;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.repairservice_remind_page;
    }

    @Override
    public int getVariableId()
    {
        return 138;
    }

    @Override
    public ServiceRemindViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(ServiceRemindViewModel.class);
    }

    @Override
    public String getToolbarTitle()
    {
        // The only place pageType is read from the arguments, so initData and initView rely on
        // this having run before them.
        pageType = AppUtils.getIntArg(getArguments(), "type");
        return pageType == 0 ? AppUtils.getStringById(R.string.repairservice_say) : AppUtils.getStringById(R.string.repairservice_remark_text);
    }

    @Override
    public void initData()
    {
        // Remark mode sends text only, so the photo area and back view are hidden rather than left
        // usable.
        if (pageType != 0)
        {
            binding.backView.setVisibility(View.GONE);
            binding.addPhotosLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView()
    {
        recordId = getArguments() == null ? null : getArguments().getString("id");
        binding.addPhotosLayout.setDelegate(this);
        binding.determineButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // Empty or null text stops both modes with a hint toast before any request is
                // built.
                if (TextUtils.isEmpty(binding.contentEditText.getValue()))
                {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.repairservice_remark_tips));
                    return;
                }
                if (pageType != 0)
                {
                    // The remark body is JSON with a single "content" key, for example
                    // {"content":"done"}, posted for recordId.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("content", binding.contentEditText.getValue());
                    Observable<ResponseBean<Object>> apiCall = requestHelper
                            .createApi(RepairApi.class)
                            .addRemark(recordId,
                                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                            new Gson().toJson(map)));
                    requestHelper.requestWithCallback(apiCall, new FailureCallback<Object>()
                    {
                        @Override
                        public void onFailure(Throwable e, ResponseBean<Object> data)
                        {
                            ToastUtils.showToast(data.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Object> data)
                        {
                            // Signals completion to the previous page with request code 12110 and
                            // no bundle, then closes this page.
                            setFragmentResult(12110, null);
                            activity.pop();
                        }
                    }, true);
                }
                else
                {
                    final Map<String, String> toResult = new HashMap<>();
                    // "imageList" is added only when at least one photo exists; the layout holds
                    // uploaded URLs, joined with commas, so two URLs a and b become "a,b".
                    if (binding.addPhotosLayout.getData() != null && binding.addPhotosLayout.getData().size() > 0)
                    {
                        toResult.put("imageList", AppUtils.joinStrings(binding.addPhotosLayout.getData(), ","));
                    }
                    // The reply text goes under "msg", unlike the remark call, which uses
                    // "content".
                    toResult.put("msg", binding.contentEditText.getValue());
                    Observable<ResponseBean<Object>> apiCall = requestHelper
                            .createApi(RepairApi.class)
                            .replyRepair(recordId,
                                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                            new Gson().toJson(toResult)));
                    requestHelper.requestWithCallback(apiCall, new FailureCallback<Object>()
                    {
                        @Override
                        public void onFailure(Throwable e, ResponseBean<Object> data)
                        {
                            ToastUtils.showToast(data.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Object> data)
                        {
                            setFragmentResult(12110, null);
                            activity.pop();
                        }
                    }, true);
                }
            }
        });
        // Only reply mode gets the template link; the template page is opened with request code
        // 12110, and onFragmentResult copies its "content" back into the text field.
        if (pageType == 0)
        {
            statusBarToolbar.showRightText(AppUtils.getStringById(R.string.foundation_service_template), new FixStatusBarToolbar.ToolbarClickListener()
            {
                @Override
                public void onRightClick()
                {
                    ARouter.getInstance().build("/community/CommunityMainActivity").withString("fragment", "TemplatePage").withInt("type", 1).navigation(activity, 12110);
                }

                @Override
                public void onBackClick()
                {
                    // This listener also handles the toolbar back button, so it pops the page
                    // itself.
                    activity.pop();
                }
            });
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        // A result without data carries no template text, so nothing changes.
        if (data == null)
        {
            return;
        }
        // Only result code 111 for request 12110 fills the field, and it replaces the current text
        // rather than appending to it.
        if (resultCode == 111 && requestCode == 12110)
        {
            binding.contentEditText.setValue(data.getString("content"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
        {
            return;
        }
        // 10001 is the code used by onClickAddNinePhotoItem; each chosen local path goes through
        // BundleUtils.addFile into the file list, and the files are uploaded in one call.
        if (requestCode == 10001)
        {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> files = new ArrayList<>();
            for (String p : selectedPhotos)
            {
                BundleUtils.addFile(p, files);
            }
            Observable<ResponseBean<FileUrlEntity>> apiCall = AppUtils.uploadFiles(files, context);
            requestHelper.requestWithCallback(apiCall, new FailureCallback<FileUrlEntity>()
            {
                @Override
                public void onFailure(Throwable e, ResponseBean<FileUrlEntity> data)
                {
                    ToastUtils.showToast(data.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> data)
                {
                    // URLs are appended only when the response holds a non-empty list, so a failed
                    // or empty upload leaves the current photos as they are.
                    if (data.getData() != null && data.getData().getUrl() != null && data.getData().getUrl().size() > 0)
                    {
                        ArrayList<String> urls = new ArrayList<>(data.getData().getUrl());
                        binding.addPhotosLayout.addMoreData(urls);
                    }
                }
            }, false);
        }
        else if (requestCode == 10003)
        {
            // The preview returns the photos still kept, and they replace the layout data
            // wholesale, so removals made in the preview take effect here.
            binding.addPhotosLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList)
    {
        // Storage and camera permissions are requested together, and the picker opens only from
        // the granted callback.
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        PermissionRequest request = AndPermission.with(this).runtime().permission(permissions);
        Action<List<String>> granted = grantedPermissions -> {
            // Photos taken with the camera are written to a ".SmartPlus" folder on external
            // storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
            // The choose limit is the remaining capacity: with a maximum of 9 and 3 photos
            // present, at most 6 more can be picked.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(activity)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(binding.addPhotosLayout.getMaxItemCount() - binding.addPhotosLayout.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), 10001);
        };
        request.onGranted(granted);
        request.onDenied(deniedPermissions -> d.a.a.a.g.f_2.m1(deniedPermissions, activity));
        request.start();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList)
    {
        // Removes the URL at index i, so it is left out of the next reply's imageList.
        binding.addPhotosLayout.removeItem(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList)
    {
        // Opens the preview at the tapped photo with every current photo preselected; its result
        // comes back under 10003 and replaces the layout data.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(activity)
                .previewPhotos(arrayList)
                .selectedPhotos(arrayList)
                .maxChooseCount(binding.addPhotosLayout.getMaxItemCount())
                .currentPosition(i) // 当前预览图片的位置
                .isFromTakePhoto(false)
                .build(), 10003);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList)
    {

    }
}
