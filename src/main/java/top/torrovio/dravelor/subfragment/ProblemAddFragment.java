/*
 * Builds a new problem report from a form and its attachments. initView reads the problem id from
 * the arguments, wires the photo grid, the video picker and the click handlers, and creates the
 * video helper. loadData then fetches that problem's base data, which sets the task type, the
 * score visibility and step, and the community id in the view model. Photos go out to a picker and
 * come back as paths, which are uploaded and shown as the returned URLs. Picks from pushed
 * fragments fill the community and the check category. The public fields hold form state that the
 * handlers, which are given this fragment, can reach.
 */
package top.torrovio.dravelor.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.yanzhenjie.permission.AndPermission;

import lib.support.ui.permission.dialog.PermissionDialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.request.FailureCallback;
import app.util.ToastUtils;
import dravelor.api.QualityApi;
import app.dravelor.problem.ProblemCheckClick;
import app.dravelor.problem.ProblemCommunityClick;
import app.dravelor.problem.SubmitProblemClickListener;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.widget.video.SingleVideoHelper;
import top.torrovio.base.widget.video.callback.SingleVideoPickCallback;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.databinding.DravelorFragmentProblemAddBinding;
import top.torrovio.dravelor.entity.ProblemBaseDataEntity;
import top.torrovio.dravelor.entity.ProblemCheckEntity;
import top.torrovio.dravelor.viewmodel.ProblemAddViewModel;

import me.yokeyword.fragmentation.SupportActivity;

public class ProblemAddFragment extends BaseSupportFragment<DravelorFragmentProblemAddBinding, ProblemAddViewModel> implements BGASortableNinePhotoLayout.Delegate, SingleVideoPickCallback, SingleVideoHelper.Callback {

    /**
     * Static accessor that lets code holding the fragment reach the activity stored in the base
     * class field _mActivity.
     */
    public static SupportActivity getSupportActivity(ProblemAddFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Returns the same _mActivity as getSupportActivity.
     */
    public static SupportActivity getParentActivity(ProblemAddFragment fragment) {
        return fragment._mActivity;
    }

    // 问题配置id
    public int problemId;
    // 问题分类id
    public int selectedCheckId = -1;
    /**
     * Stays at -1 until the base data request succeeds, then holds the server's task type.
     */
    public int taskType = -1;
    // 分数显示与否
    public boolean showScore = false;
    public Map<String, Object> params = new HashMap<>();
    /**
     * Created in initView, so it is null before that; onActivityResult checks for this before
     * forwarding results.
     */
    public SingleVideoHelper videoHelper;

    @Override
    public int getLayoutId() {
        return R.layout.dravelor_fragment_problem_add;
    }

    @Override
    public int getVariableId() {
        return 66;
    }

    @Override
    public ProblemAddViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so every lookup from
        // the fragment returns the same instance.
        return ViewModelProviders.of(this).get(ProblemAddViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.dravelor_add_problem);
    }

    @Override
    public void loadData() {
        // Relies on problemId, which initView fills from the arguments, so initView is expected to
        // have run before this request is built.
        requestHelper.requestWithCallback(requestHelper.createApi(QualityApi.class).getProblemBaseData(problemId),
                new FailureCallback<ProblemBaseDataEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<ProblemBaseDataEntity> data) {
                        // If the response or its payload is null, nothing on the form changes and
                        // taskType and showScore keep their defaults.
                        if (data != null && data.getData() != null) {
                            taskType = data.getData().getTaskType();
                            showScore = data.getData().isShowScore();
                            ((ProblemAddViewModel) viewModel).communityId.setValue(data.getData().getCommunityId());
                            // When the view model reports a cid above zero, the community field is
                            // locked: it is disabled, shows the server's community name and loses
                            // its compound drawables, so it no longer looks tappable. Otherwise
                            // the field stays enabled for picking.
                            if (((ProblemAddViewModel) viewModel).getCid() > 0) {
                                ((DravelorFragmentProblemAddBinding) binding).secondEdit.setEnabled(false);
                                ((DravelorFragmentProblemAddBinding) binding).secondEdit.setText(data.getData().getCommunityName());
                                ((DravelorFragmentProblemAddBinding) binding).secondEdit.setCompoundDrawables(null, null, null, null);
                            } else {
                                ((DravelorFragmentProblemAddBinding) binding).secondEdit.setEnabled(true);
                            }
                            // The step stays 0 for empty or unparsable text. For example, "0.5"
                            // parses to 0.5 and is applied, while "abc" only prints a stack trace.
                            // Because only values above zero reach setStep, the score view
                            // otherwise keeps its own step.
                            float step = 0f;
                            String str = data.getData().getReduceStep();
                            if (!TextUtils.isEmpty(str)) {
                                try {
                                    step = Float.parseFloat(str);
                                } catch (Exception e) {
                                    e.printStackTrace(System.out);
                                }
                            }
                            if (step > 0) {
                                ((DravelorFragmentProblemAddBinding) binding).scoreView.setStep(step);
                            }
                            ((DravelorFragmentProblemAddBinding) binding).group.setVisibility(showScore ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<ProblemBaseDataEntity> response) {
                        // Shows the server message from the failed response as a toast.
                        ToastUtils.showToast(response.getMsg());
                    }
                }, false);
    }

    @Override
    public void initView() {
        // Without arguments the id falls back to 0.
        problemId = getArguments() == null ? 0 : getArguments().getInt("id");
        ((DravelorFragmentProblemAddBinding) binding).photoLayout.setDelegate(this);
        ((DravelorFragmentProblemAddBinding) binding).videoPickLayout.setCallback(this);
        // The helper is built with this fragment, and its callback is this fragment, so capture
        // and pick outcomes return through onSingleVideoHelperSuccess and onSingleVideoHelperFail.
        videoHelper = new SingleVideoHelper(this);
        videoHelper.setCallback(this);
        ((DravelorFragmentProblemAddBinding) binding).secondEdit.setOnClickListener(new ProblemCommunityClick(this));
        ((DravelorFragmentProblemAddBinding) binding).firstEdit.setOnClickListener(new ProblemCheckClick(this));
        ((DravelorFragmentProblemAddBinding) binding).submitBtn.setOnClickListener(new SubmitProblemClickListener(this));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The super call runs first, and then results with a null bundle are ignored, because both
        // branches read from the bundle.
        super.onFragmentResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        // The community pick only counts when the result code is 1111 and the request code is
        // 12113.
        if (resultCode == 1111 && requestCode == 12113) {
            CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (community != null) {
                int cid = community.getId();
                // The null check comes first because comparing the stored Integer with an int
                // unboxes it. The id and text change only when no community is set or the id
                // differs. For example, with 5 stored, picking 5 changes nothing, and picking 7
                // stores 7 and shows its name.
                if ((((ProblemAddViewModel) viewModel).communityId.getValue() == null) || (cid != ((ProblemAddViewModel) viewModel).communityId.getValue())) {
                    ((ProblemAddViewModel) viewModel).communityId.setValue(cid);
                    String name = community.getName();
                    ((DravelorFragmentProblemAddBinding) binding).secondEdit.setText(name);
                }
            }
        } else if (requestCode == 10001) {
            // Results for request 10001 are taken whatever the result code. The tree node's entity
            // is a ProblemCheckEntity: its name fills the first field, and its id replaces the -1
            // in selectedCheckId.
            TreeNode node = (TreeNode) data.getSerializable("entity");
            ProblemCheckEntity entity = (ProblemCheckEntity) node.getNodeEntity();
            ((DravelorFragmentProblemAddBinding) binding).firstEdit.setText(entity.getName());
            selectedCheckId = entity.getId();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The video helper sees every result before the null-intent check, so it also gets results
        // that carry no intent.
        if (videoHelper != null) {
            videoHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (data == null) {
            return;
        }
        // This result comes from the picker opened in onClickAddNinePhotoItem. The chosen paths
        // become Files and are uploaded in a single request. Only the URLs that come back are
        // appended to the grid, not the local paths.
        if (requestCode == 1001) {
            ArrayList<String> selectData = BGAPhotoPickerActivity.getSelectedPhotos(data);
            List<File> files = new ArrayList<>();
            for (String v : selectData) {
                files.add(new File(v));
            }
            requestHelper.requestWithCallback(AppUtils.uploadFiles(files, context), new FailureCallback<FileUrlEntity>() {
                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> data) {
                    // Nothing is added when the payload or its URL list is null or empty.
                    if (data.getData() != null) {
                        if (data.getData().getUrl() != null && data.getData().getUrl().size() > 0) {
                            ArrayList<String> str = new ArrayList<>(data.getData().getUrl());
                            ((DravelorFragmentProblemAddBinding) binding).photoLayout.addMoreData(str);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> response) {
                    ToastUtils.showToast(response.getMsg());
                }
            }, false);
        } else if (requestCode == 2001) {
            // 获取选择的图片
            ArrayList<String> selectData = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            ((DravelorFragmentProblemAddBinding) binding).photoLayout.setData(selectData);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        // Requests storage and camera permissions at runtime. The picker opens only when they are
        // granted; on denial, a dialog lists the denied permissions.
        AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).onGranted(permissions -> {
            // Camera shots are written to a hidden folder under the external storage root.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
            // The pick limit is the grid's free slots, maximum minus current. For example, a
            // maximum of 9 with 4 photos allows 5 more. The result comes back under 1001.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(((DravelorFragmentProblemAddBinding) binding).photoLayout.getMaxItemCount() - ((DravelorFragmentProblemAddBinding) binding).photoLayout.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), 1001);
        }).onDenied(permissions -> PermissionDialogHelper.showDeniedDialog(permissions, _mActivity)).start();
    }

    /**
     * Removes the tapped item by its index i.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        ((DravelorFragmentProblemAddBinding) binding).photoLayout.removeItem(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Opens a preview with every current photo both shown and selected, starting at the tapped
        // index. Its result under 2001 replaces the whole grid with the photos still selected.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(arrayList)
                .selectedPhotos(arrayList)
                .maxChooseCount(((DravelorFragmentProblemAddBinding) binding).photoLayout.getMaxItemCount())
                .currentPosition(i)
                .isFromTakePhoto(false)
                .build(), 2001);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

    }

    @Override
    public void onSingleVideoHelperFail(String s) {
        // Shows the helper's failure message as a toast.
        ToastUtils.showToast(s);
    }

    /**
     * The string from the helper becomes the video URL on the pick layout.
     */
    @Override
    public void onSingleVideoHelperSuccess(String s) {
        ((DravelorFragmentProblemAddBinding) binding).videoPickLayout.setVideoUrl(s);
    }

    @Override
    public void onVideoCapture() {
        // The pick layout's capture and pick taps are forwarded to the helper, whose results come
        // back through onActivityResult.
        videoHelper.capture();
    }

    @Override
    public void onVideoPick() {
        videoHelper.pick();
    }

    @Override
    public void onVideoDelete() {

    }
}
