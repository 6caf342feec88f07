/*
 * Collects a short text, and in reply mode a set of photos, then posts it as a reply or a remark
 * for a request and closes the host activity with result 1212 on success. The arguments built by
 * newInstance set the mode: type is read when the toolbar title is built, and initView reads id
 * and templateType and wires the submit button. templateType chooses which RepairApi call the
 * button makes. In reply mode a nine-photo grid is shown. Photos picked there are uploaded first,
 * and their returned URLs are stored in the grid. A template page can also fill the text field
 * through a fragment result.
 */
package top.torrovio.feature.process.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import lib.support.ui.permission.dialog.PermissionDialogHelper;

import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Action;


import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import me.yokeyword.fragmentation.SupportActivity;

import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;

import app.network.request.FailureCallback;
import app.repair.api.RepairApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureRemindPageBinding;
import top.torrovio.feature.process.viewmodel.RemindPageViewModel;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

/**
 * Acts as the delegate of the addPhotos grid, so add, delete and item clicks in the grid are
 * routed to the callbacks at the end of this class.
 */
public class RemindPage extends BaseSupportFragment implements BGASortableNinePhotoLayout.Delegate {

    /**
     * The "id" argument, passed as the first parameter of every submit call made from the button
     * handler.
     */
    public String requestId;

    /**
     * Selects the API family used on submit: 2 uses the complaint calls, 1 the repair calls and 4
     * replyHiOwner; any other value makes the button do nothing.
     */
    public int templateType;

    /**
     * 0 selects reply mode (text with photos, template button, visible grid); any other value
     * selects remark mode (text only).
     */
    public int type;

    /**
     * These static accessors, like the ones below, hand the callbacks and listeners in this class
     * the page's host activity; getBinding instead returns its data binding.
     */
    public static SupportActivity getReplyHostActivity(final RemindPage remindPage) {
        return remindPage._mActivity;
    }

    public static SupportActivity getRemarkHostActivity(final RemindPage remindPage) {
        return remindPage._mActivity;
    }

    public static SupportActivity getRemindHostActivity(final RemindPage remindPage) {
        return remindPage._mActivity;
    }

    public static SupportActivity getFlowHostActivity(final RemindPage remindPage) {
        return remindPage._mActivity;
    }

    public static SupportActivity getTemplateHostActivity(final RemindPage remindPage) {
        return remindPage._mActivity;
    }

    /**
     * Returns the binding as the general ViewDataBinding type, so callers must cast it to
     * FeatureRemindPageBinding before they can reach addPhotos or content.
     */
    public static ViewDataBinding getBinding(final RemindPage remindPage) {
        return remindPage.binding;
    }

    public static SupportActivity getResultHostActivity(final RemindPage remindPage) {
        return remindPage._mActivity;
    }

    /**
     * The keys "id", "type" and "templateType" must match the ones read back in getToolbarTitle
     * and initView.
     */
    public static RemindPage newInstance(String id, int type, int templateType) {

        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        args.putInt("templateType", templateType);
        RemindPage fragment = new RemindPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feature_remind_page;
    }

    @Override
    public int getVariableId() {
        return 75;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(RemindPageViewModel.class);
    }


    @Override
    public String getToolbarTitle() {
        // Within this class, type is assigned only here, so the reply/remark branches in initView
        // and in the click handler depend on this method having run before them.
        this.type = AppUtils.getIntArg(getArguments(), "type");
        if (this.type == 0) {
            return AppUtils.getStringById(R.string.foundation_replay_say);
        } else {
            return AppUtils.getStringById(R.string.foundation_remark_say);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {

        this.requestId = AppUtils.getStringArg(getArguments(), "id");

        // A missing templateType argument falls back to 1, which selects the repair calls.
        this.templateType = AppUtils.getIntArgOrDefault(getArguments(), "templateType", 1);

        ((FeatureRemindPageBinding) binding).addPhotos.setDelegate(this);

        ((FeatureRemindPageBinding) binding).determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Nested dispatch: the outer test picks the endpoint family, and the inner type
                // test picks remark or reply within it. Each branch builds its own JSON body and
                // callback.
                if (templateType == 2) {
                    if (type != 0) {
                        // 评价
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("content", ((FeatureRemindPageBinding) binding).content.getValue());
                        // Remark bodies carry only the text, under "content". The map is
                        // serialized with Gson into a UTF-8 JSON request body.
                        final Observable<ResponseBean<Object>> apiCall = requestHelper.createApi(RepairApi.class).remarkComplaint(requestId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params)));
                        FailureCallback<Object> failureCallback = new FailureCallback<Object>() {

                            @Override
                            public void onFailure(Throwable throwable, ResponseBean<Object> data) {

                                // Failure shows the message from the response bean and leaves the
                                // page open, so the user can edit the text and submit again.
                                ToastUtils.showToast(data.getMsg());

                            }

                            @Override
                            public void onSuccess(ResponseBean<Object> responseBody) {

                                // On success the host gets result code 1212 before it is finished,
                                // so the screen that started it can see that a submission went
                                // through.
                                getResultHostActivity(RemindPage.this).setResult(1212);

                                _mActivity.finish();
                            }
                        };
                        requestHelper.requestWithCallback(apiCall, failureCallback, true);

                    } else {
                        //回复
                        String strings = AppUtils.joinStrings(((FeatureRemindPageBinding) binding).addPhotos.getData(), ",");
                        HashMap<String, Object> params = new HashMap<>();
                        // Photo URLs are joined with commas, so ["a.jpg", "b.jpg"] becomes
                        // "a.jpg,b.jpg". An empty grid yields null, and Gson by default leaves
                        // null fields out of the JSON. Reply bodies put the text under "msg", not
                        // "content".
                        params.put("imageList", TextUtils.isEmpty(strings) ? null : strings);
                        params.put("msg", ((FeatureRemindPageBinding) binding).content.getValue());
                        final Observable<ResponseBean<Object>> apiCall = requestHelper.createApi(RepairApi.class).replyComplaint(requestId, RequestBody.create(MediaType
                                .parse("application/json; charset=utf-8"), new Gson().toJson(params)));
                        FailureCallback<Object> failureCallback = new FailureCallback<Object>() {

                            @Override
                            public void onFailure(Throwable throwable, ResponseBean<Object> data) {
                                ToastUtils.showToast(data.getMsg());
                            }

                            @Override
                            public void onSuccess(ResponseBean<Object> responseBody) {

                                getReplyHostActivity(RemindPage.this).setResult(1212);

                                _mActivity.finish();
                            }
                        };
                        requestHelper.requestWithCallback(apiCall, failureCallback, true);

                    }
                } else if (templateType == 1) {
                    if (type != 0) {
                        // 评价
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("content", ((FeatureRemindPageBinding) binding).content.getValue());
                        // Same body shape as the complaint remark above, sent to the repair remark
                        // endpoint instead.
                        final Observable<ResponseBean<Object>> apiCall = requestHelper.createApi(RepairApi.class).remarkRepair(requestId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params)));
                        FailureCallback<Object> failureCallback = new FailureCallback<Object>() {

                            @Override
                            public void onFailure(Throwable throwable, ResponseBean<Object> data) {

                                ToastUtils.showToast(data.getMsg());

                            }

                            @Override
                            public void onSuccess(ResponseBean<Object> responseBody) {

                                getRemarkHostActivity(RemindPage.this).setResult(1212);

                                _mActivity.finish();
                            }
                        };
                        requestHelper.requestWithCallback(apiCall, failureCallback, true);

                    } else {
                        //回复
                        String strings = AppUtils.joinStrings(((FeatureRemindPageBinding) binding).addPhotos.getData(), ",");
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("imageList", TextUtils.isEmpty(strings) ? null : strings);
                        params.put("msg", ((FeatureRemindPageBinding) binding).content.getValue());
                        // Same reply body as the complaint reply, sent to the repair reply
                        // endpoint.
                        final Observable<ResponseBean<Object>> apiCall = requestHelper.createApi(RepairApi.class).replyRepair(requestId, RequestBody.create(MediaType
                                .parse("application/json; charset=utf-8"), new Gson().toJson(params)));
                        FailureCallback<Object> failureCallback = new FailureCallback<Object>() {

                            @Override
                            public void onFailure(Throwable throwable, ResponseBean<Object> data) {
                                ToastUtils.showToast(data.getMsg());
                            }

                            @Override
                            public void onSuccess(ResponseBean<Object> responseBody) {

                                getRemindHostActivity(RemindPage.this).setResult(1212);

                                _mActivity.finish();
                            }
                        };
                        requestHelper.requestWithCallback(apiCall, failureCallback, true);

                    }

                } else if (templateType == 4) {
                    // For templateType 4, type is not checked, so the reply body with photos and
                    // "msg" is always sent to replyHiOwner. In remark mode the grid stays hidden,
                    // so imageList is then normally empty.
                    String strings = AppUtils.joinStrings(((FeatureRemindPageBinding) binding).addPhotos.getData(), ",");
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("imageList", TextUtils.isEmpty(strings) ? null : strings);
                    params.put("msg", ((FeatureRemindPageBinding) binding).content.getValue());
                    final Observable<ResponseBean<Object>> apiCall = requestHelper.createApi(RepairApi.class).replyHiOwner(requestId, RequestBody.create(MediaType
                            .parse("application/json; charset=utf-8"), new Gson().toJson(params)));
                    FailureCallback<Object> failureCallback = new FailureCallback<Object>() {

                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<Object> data) {
                            ToastUtils.showToast(data.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Object> responseBody) {

                            getFlowHostActivity(RemindPage.this).setResult(1212);
                            _mActivity.finish();
                        }
                    };
                    requestHelper.requestWithCallback(apiCall, failureCallback, true);


                }

            }
        });

        // Reply mode only: adds the template shortcut to the toolbar and shows the back view and
        // the photo grid.
        if (type == 0) {
            this.statusBarToolbar.showRightText(AppUtils.getStringById(R.string.foundation_service_template), new FixStatusBarToolbar.ToolbarClickListener() {
                @Override
                public void onRightClick() {
                    // Opens the template page with request code 12110 and passes templateType on
                    // as "type". The chosen text returns through onFragmentResult.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/CommunityMainActivity").withString(
                            "fragment", "TemplatePage")
                            .withInt("type", templateType)
                            .navigation(_mActivity, 12110);
                }

                @Override
                public void onBackClick() {

                    getTemplateHostActivity(RemindPage.this).a();

                }
            });

            ((FeatureRemindPageBinding) binding).back.setVisibility(View.VISIBLE);
            ((FeatureRemindPageBinding) binding).addPhotos.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A null bundle carries no template text, so nothing is changed.
        if (data == null) {
            return;
        }
        // Only a template result (request 12110, result 111) replaces the text field with the
        // returned "content" string.
        if (resultCode == 111 && requestCode == 12110) {
            ((FeatureRemindPageBinding) binding).content.setValue(data.getString("content"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers can return no Intent, and both branches below read their photo list
        // from it.
        if (null == data) {
            return;
        }

        // 10001: photo picker, 10003: photo preview
        if (requestCode == 10001) {
            // The picker returns local file paths, but the grid is meant to hold uploaded URLs, so
            // the files are uploaded first and the grid is updated only in the success callback.
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> fileList = new ArrayList<>();
            for (String path : selectedPhotos) {
                fileList.add(new File(path));
            }
            Observable<ResponseBean<FileUrlEntity>> apiCall = AppUtils.uploadFiles(fileList, context);
            FailureCallback<FileUrlEntity> failureCallback = new FailureCallback<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> data) {
                    ToastUtils.showToast(data.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> responseBody) {
                    // Adds the returned URLs only when the response has a non-empty URL list;
                    // otherwise the grid is left unchanged.
                    if (responseBody.getData() != null && responseBody.getData().getUrl() != null && responseBody.getData().getUrl().size() > 0) {
                        ArrayList<String> photos = new ArrayList<>(responseBody.getData().getUrl());
                        ((FeatureRemindPageBinding) getBinding(RemindPage.this)).addPhotos.addMoreData(photos);
                    }
                }
            };
            requestHelper.requestWithCallback(apiCall, failureCallback, false);
        } else if (requestCode == 10003) {
            // The preview returns the full list the user kept, so it replaces the grid contents
            // instead of appending to them.
            ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            ((FeatureRemindPageBinding) binding).addPhotos.setData(selectedPhotos);
        }

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Both storage and camera permissions must be granted before the picker opens, because the
        // picker can take photos into a directory on external storage.
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        PermissionRequest permissionRequest = AndPermission.with(this).runtime().permission(perms);
        Action grantedAction = (Action<List>) permissions -> {
            // Photos taken with the camera are saved in the ".SmartPlus" folder under external
            // storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(((FeatureRemindPageBinding) binding).addPhotos.getMaxItemCount() - ((FeatureRemindPageBinding) binding).addPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            // The choose limit is the grid's free capacity. For example, a grid that allows 9
            // items and holds 3 lets 6 more be picked.
            startActivityForResult(photoPickerIntent, 10001);
        };
        permissionRequest.onGranted(grantedAction);
        // If a permission is refused, a dialog lists the denied permissions and the picker is not
        // opened.
        permissionRequest.onDenied(permissions -> PermissionDialogHelper.showDeniedDialog(permissions, _mActivity));
        permissionRequest.start();

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        ((FeatureRemindPageBinding) binding).addPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview starts at the clicked photo and begins with every current photo selected.
        // Its result is handled under request code 10003.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(((FeatureRemindPageBinding) binding).addPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, 10003);
    }
}
