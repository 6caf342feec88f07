/*
 * Shows one housekeeping application's audit form and submits the handler's decision. loadData
 * fetches the form for housekeepingId, rewrites the receipt step, stores the result in the view
 * model and has the process container render it with ContainerListener as its callback. Field taps
 * open picker pages whose results come back through onFragmentResult and are written into the
 * container's text fields and its valueMap or remarkMap. Photo taps go through the photo picker,
 * then an upload, and the returned URLs land in photoLayout. The confirm button reads the
 * container's body, adds applyId, posts it and, on success, signals observers of the list page.
 */
package top.torrovio.housekeeping.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.session.impl.LiveDataRegistry;
import app.session.DataProviders;
import app.network.request.FailureCallback;
import app.util.Logger;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.housekeeping.api.HousekeepingApi;
import app.common.util.AppUtils;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.photo.preview.ui.util.PhotoPreviewUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.process.ProcessKeepingContainer;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.databinding.HousekeepingHandlePageBinding;
import top.torrovio.housekeeping.viewmodel.KeepingHandlePageViewModel;

public class KeepingHandlePage extends BaseSupportFragment {

    /**
     * Id of the application being handled: the form request takes it as its parameter, and the
     * submit body carries it as applyId.
     */
    public int housekeepingId;

    /**
     * Created in initView and handed to the container in bindProcess, so the container's field and
     * photo taps reach the handlers below.
     */
    public ContainerListener containerListener;

    /**
     * The photo row from the most recent add or preview tap; openPhotoPicker and onActivityResult
     * both use it, so a tap must set it before either runs.
     */
    public BGASortableNinePhotoLayout photoLayout;

    /**
     * Stores the id under "id", the same key initView reads back.
     */
    public static KeepingHandlePage newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        KeepingHandlePage keepingHandlePage = new KeepingHandlePage();
        keepingHandlePage.setArguments(bundle);
        return keepingHandlePage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.housekeeping_handle_page;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(KeepingHandlePageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.housekeeping_handle);
    }

    @Override
    public void loadData() {
        // The flatMap runs before the callback, so the container renders the rewritten
        // visible-property lists; apart from that rewrite the response is passed on unchanged.
        final Observable<ResponseBean<ProcessEntity>> processModeById = requestHelper.createApi(HousekeepingApi.class).getAuditForm(housekeepingId).flatMap(response -> {
            if (response.getData() != null) {
                // the receipt step only shows the remark field
                for (ProcessEntity.TaskOutListBean taskOut : response.getData().getTaskOutList()) {
                    // For a task-out whose name matches the receipt string, the server's visible
                    // property list is replaced wholesale by a new list holding one visible
                    // "remark" entry.
                    if (taskOut.getOutName().equals(AppUtils.getStringById(top.torrovio.foundation.R.string.foundation_receipt))) {
                        ArrayList<ProcessEntity.TaskOutListBean.VisiblePropertyListBean> properties = new ArrayList<>();
                        properties.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark"));
                        taskOut.setVisiblePropertyList(properties);
                    }
                }
            }
            return Observable.just(response);
        });
        requestHelper.requestWithCallback(processModeById, new FailureCallback<ProcessEntity>() {
            @Override
            public void onSuccess(ResponseBean<ProcessEntity> response) {
                ProcessEntity data = response.getData();
                // Null data leaves both the view model and the container untouched; the view model
                // copy is what ContainerListener.clickListener later reads through getProcess.
                if (data != null) {
                    ((KeepingHandlePageViewModel) viewModel).processLiveData.setValue(data);
                    ((HousekeepingHandlePageBinding) binding).processContainer.bindProcess(data, containerListener);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<ProcessEntity> response) {

            }
        }, false);
    }

    @Override
    public void initView() {
        // Read here rather than in loadData, so loadData relies on initView having run
        // first.
        housekeepingId = AppUtils.getIntArg(getArguments(), "id");
        containerListener = new ContainerListener();
        ((HousekeepingHandlePageBinding) binding).determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // If getBody returns null, no request is sent; otherwise applyId is added and the
                // whole map is copied into params before it is serialized.
                Map<String, Object> body = ((HousekeepingHandlePageBinding) binding).processContainer.getBody();
                Logger.logMessage(String.valueOf(body));
                if (body != null) {
                    body.put("applyId", housekeepingId);
                    Map<String, Object> params = new HashMap<>();
                    params.putAll(body);
                    // Sent as a JSON body; for housekeepingId 7 it holds the container's fields
                    // plus "applyId": 7.
                    final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
                    final Observable<ResponseBean<Object>> processCommit = requestHelper.createApi(HousekeepingApi.class).submitAudit(requestBody);
                    requestHelper.requestWithCallback(processCommit, new FailureCallback<Object>() {
                        @Override
                        public void onSuccess(ResponseBean<Object> response) {
                            // Passes null data, so a receiver that checks data != null, as this
                            // file's own onFragmentResult does, ignores it; the LiveData key used
                            // below is the same string KeepingListPage.getClassName returns.
                            setFragmentResult(12110, null);
                            activity.a();
                            // notify observers registered under the list page's name
                            ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub())
                                    .getOrCreateLiveData(KeepingListPage.class.getName(), Object.class)
                                    .setValue(KeepingListPage.class.getName());
                        }

                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<Object> response) {
                            // On failure only the server message is shown; the form keeps its
                            // entries, so the user can submit again.
                            ToastUtils.showToast(response.getMsg());
                        }
                    }, true);
                }
            }
        });
    }

    /**
     * The container's picks: the handler field opens the list of its task-out's people, the
     * cleaner field the process's cleaners (both answered with 12110 in onFragmentResult); the
     * photo row adds through the picker, removes and previews.
     */
    public class ContainerListener implements ProcessKeepingContainer.ProcessCallback {
        /**
         * The handler list opens only when propertyId is "auditUserId" and a task-out has the
         * given id. The cleaner check stands outside the loop, so "cleanerList" opens whatever
         * taskOutId is. Both lists are copied into new ArrayLists before they are put into the
         * bundle.
         */
        @Override
        public void clickListener(String propertyId, int taskOutId) {
            ProcessEntity process = ((KeepingHandlePageViewModel) viewModel).getProcess();
            for (ProcessEntity.TaskOutListBean taskOut : process.getTaskOutList()) {
                if (taskOut.getId() == taskOutId && "auditUserId".equals(propertyId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", propertyId);
                    bundle.putSerializable("entity", new ArrayList<>(taskOut.getAuditUserList()));
                    // Request code 12110 is the code onFragmentResult checks when the chosen
                    // person comes back.
                    startFragmentForResult(KeepingPeopleListPage.newInstance(bundle), 12110);
                }
            }
            if ("cleanerList".equals(propertyId)) {
                Bundle bundle = new Bundle();
                bundle.putString("type", propertyId);
                bundle.putSerializable("entity", new ArrayList<>(process.getSysCleanerList()));
                startFragmentForResult(KeepingCleanListPage.newInstance(bundle), 12110);
            }
        }

        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
            // Remembered here so that the picker's later result can be appended to this same row.
            photoLayout = sortableNinePhotoLayout;
            openPhotoPicker(models);
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            // Removal only changes the layout's own list; no request is made and photoLayout is
            // not updated.
            sortableNinePhotoLayout.removeItem(position);
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            // Also recorded on preview, so a later 10003 result replaces this row's data.
            photoLayout = sortableNinePhotoLayout;
            previewPhotos(models);
        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        }
    }

    public void openPhotoPicker(List<String> models) {
        // Photos taken with the camera are saved to a ".SmartPlus" folder under external storage.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
        // Only free slots can be chosen: a row with a maximum of 9 that already holds 4 photos
        // lets the picker select 5.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(activity)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(photoLayout.getMaxItemCount() - photoLayout.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        // Request code 10001 is the code onActivityResult matches to upload the picked files.
        startActivityForResult(photoPickerIntent, 10001);
    }

    public void previewPhotos(List<String> previewPhotos) {
        PhotoPreviewUtils.showPhotoPreview(previewPhotos, activity);
    }

    /**
     * Handles the 12110 picks. "auditUserId" and "cancelReason" return a single AuditListBean, and
     * its name fills the field. For cancelReason, getValueInt is stored in valueMap; for
     * auditUserId, getId is stored in remarkMap. Nothing is written if the container has no
     * EditText for that type.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null && requestCode == 12110) {
            String type = data.getString("type");
            if ("auditUserId".equals(type) || "cancelReason".equals(type)) {
                ProcessKeepingContainer container = ((HousekeepingHandlePageBinding) binding).processContainer;
                ProcessEntity.TaskOutListBean.AuditListBean auditListBean = (ProcessEntity.TaskOutListBean.AuditListBean) data.getSerializable("entity");
                EditText textView = container.findEditText(type);
                if (textView != null) {
                    textView.setText(auditListBean.getName());
                    if (type.equals("cancelReason")) {
                        container.valueMap.put(type, auditListBean.getValueInt());
                    } else {
                        container.remarkMap.put(type, auditListBean.getId());
                    }
                }
            }

            // "cleanerList" returns a list. Names are joined with commas and the trailing comma is
            // cut: names A and B build "A,B," and show "A,B". An empty list, or an empty first
            // name that puts the first comma at index 0, restores the hint instead. The id list is
            // stored in valueMap either way, even when it is empty.
            if ("cleanerList".equals(type)) {
                ProcessKeepingContainer container = ((HousekeepingHandlePageBinding) binding).processContainer;
                List<ProcessEntity.SysCleanerListBean> cleaners = (List<ProcessEntity.SysCleanerListBean>) data.getSerializable("entity");
                EditText textView = container.findEditText(type);
                if (textView != null) {
                    final StringBuilder stringBuilder = new StringBuilder();
                    final List<Integer> ids = new ArrayList<>();
                    for (ProcessEntity.SysCleanerListBean sys : cleaners) {
                        stringBuilder.append(sys.getRealName()).append(",");
                        ids.add(sys.getId());
                    }
                    if (stringBuilder.length() > 0 && stringBuilder.indexOf(",") > 0) {
                        textView.setText(stringBuilder.substring(0, stringBuilder.lastIndexOf(",")));
                    } else {
                        container.applyHint(textView, type);
                    }
                    container.valueMap.put(type, ids);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker delivers null data, which skips both branches.
        if (data == null) {
            return;
        }

        if (requestCode == 10001) {
            // The picked local paths are uploaded first, and only the URLs the server returns are
            // appended to photoLayout, so the row holds remote URLs. A response with no URLs adds
            // nothing.
            final ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            final ArrayList<File> files = new ArrayList<>();
            for (String path : selectedPhotos) {
                files.add(new File(path));
            }
            final Observable<ResponseBean<FileUrlEntity>> uploadCall = AppUtils.uploadFiles(files, context);
            requestHelper.requestWithCallback(uploadCall, new FailureCallback<FileUrlEntity>() {
                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> response) {
                    if (response.getData() != null && response.getData().getUrl() != null && response.getData().getUrl().size() > 0) {
                        final List<String> url = response.getData().getUrl();
                        photoLayout.addMoreData(new ArrayList<>(url));
                    }
                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> response) {
                    ToastUtils.showToast(response.getMsg());
                }
            }, false);
        }

        // For 10003, the preview's selected list replaces the row's data wholesale instead of
        // being appended.
        if (requestCode == 10003) {
            final ArrayList<String> images = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            photoLayout.setData(images);
        }
    }

    @Override
    public int getVariableId() {
        return 44;
    }
}
