/*
 * Shows one problem record and the actions on it. initView reads the record id and wires the
 * handle, cancel and phone buttons. loadData fetches the detail, stores it in the view model's
 * detail LiveData, and fills the video, photo grid, process log, punish amount and outsource
 * fields, hiding each section that has no data. The handle button pushes StaffHandleFragment for a
 * result, and a return from it with no bundle triggers a reload. The cancel button asks for
 * confirmation in a dialog, and the phone text dials the number from the last loaded detail.
 */
package top.torrovio.dravelor.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import app.ui.click.NoDoubleClickListener;
import dravelor.api.QualityApi;
import app.dravelor.problem.ProblemDetailAction;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.entity.ServiceItemEntity.ImageUI;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.databinding.DravelorFragmentProblemDetailBinding;
import top.torrovio.dravelor.entity.ProblemDetailEntity;
import top.torrovio.dravelor.viewmodel.ProblemDetailViewModel;

import me.yokeyword.fragmentation.SupportActivity;

public class ProblemDetailFragment extends BaseSupportFragment  {

    /**
     * Static helper that builds an API interface of the given type from this fragment's request
     * helper, so code holding the fragment can send requests through it.
     */
    public static <T> T getService(ProblemDetailFragment fragment, Class<T> service) {
        return fragment.requestHelper.createApi(service);
    }

    /**
     * Returns the activity held in the base class field _mActivity.
     */
    public static SupportActivity getSupportActivity(ProblemDetailFragment fragment) {
        return fragment._mActivity;
    }

    public int problemId;
    /**
     * The pixel value of AppUtils.dpToPx(70), computed once when the fragment is constructed. It
     * is the side length of both the video thumbnail and each grid image.
     */
    public int imageSize = AppUtils.dpToPx(70);

    @Override
    public int getLayoutId() {
        return R.layout.dravelor_fragment_problem_detail;
    }

    /**
     * Declared as BaseViewModel, so loadData and the phone listener cast it back to
     * ProblemDetailViewModel.
     */
    @Override
    public BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ProblemDetailViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 67;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.dravelor_problem_detail);
    }

    @Override
    public void loadData() {
        requestHelper.requestWithCallback(requestHelper.createApi(QualityApi.class).getRecordDetail(problemId),
                new FailureCallback<ProblemDetailEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<ProblemDetailEntity> data) {
                        // A null payload leaves the view model's detail as it was, so a phone tap
                        // still uses the earlier detail, or does nothing if none was loaded.
                        if (data.getData() == null) {
                            return;
                        }
                        ((ProblemDetailViewModel) viewModel).detail.setValue(data.getData());
                        DravelorFragmentProblemDetailBinding detailBinding = (DravelorFragmentProblemDetailBinding) binding;
                        String videoUrl = data.getData().getVideoUrl();
                        // The video view and its title are shown only for a non-empty URL, and are
                        // hidden otherwise.
                        if (!TextUtils.isEmpty(videoUrl)) {
                            detailBinding.videoView.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams v = (LinearLayout.LayoutParams) detailBinding.videoView.getLayoutParams();
                            // The chained assignment gives the view a square of imageSize pixels
                            // on each side.
                            v.height = v.width = imageSize;
                            detailBinding.videoView.setLayoutParams(v);
                            detailBinding.videoTitle.setVisibility(View.VISIBLE);
                            detailBinding.videoView.setVideoUrl(videoUrl);
                        } else {
                            detailBinding.videoView.setVisibility(View.GONE);
                            detailBinding.videoTitle.setVisibility(View.GONE);
                        }
                        List<String> photos = data.getData().getPicUrls();
                        // Each photo URL is wrapped in an ImageUI before it reaches the grid, and
                        // the grid is hidden when the list is empty.
                        if (AppUtils.isCollectionEmpty(photos)) {
                            detailBinding.imageGrid.setVisibility(View.GONE);
                        } else {
                            ArrayList<ImageUI> newData = new ArrayList<>();
                            for (String v : photos) {
                                newData.add(new ImageUI(v));
                            }
                            detailBinding.imageGrid.setVisibility(View.VISIBLE);
                            detailBinding.imageGrid.setImageWH(imageSize);
                            detailBinding.imageGrid.loadImages(newData, true);
                        }
                        // The log view is hidden for an empty list and otherwise shows the whole
                        // list.
                        if (AppUtils.isListEmpty(data.getData().getProcessLogList())) {
                            detailBinding.processLogView.setVisibility(View.GONE);
                        } else {
                            detailBinding.processLogView.setVisibility(View.VISIBLE);
                            detailBinding.processLogView.setList(data.getData().getProcessLogList());
                        }
                        String money = data.getData().getPunishAmount();
                        // An empty amount clears the text, and any other amount gets the 元 suffix.
                        // For example, "200" shows as "200元".
                        if (TextUtils.isEmpty(money)) {
                            detailBinding.punishAmount.setText("");
                        } else {
                            detailBinding.punishAmount.setText( money + "元");
                        }
                        // The outsource flag is shown as 是 when true and 否 when false.
                        detailBinding.outSource.setText(data.getData().isOutSource() ? "是" : "否");

                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<ProblemDetailEntity> response) {
                        // Shows the server message from the failed response as a toast.
                        ToastUtils.showToast(response.getMsg());
                    }
                }, false);
    }

    @Override
    public void initView() {
        // Without arguments the id falls back to 0.
        problemId = getArguments() == null ? 0 : getArguments().getInt("id");
        ((DravelorFragmentProblemDetailBinding) binding).handleButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The handling screen receives the same record id under "id" and is started under
                // request code 12110.
                StaffHandleFragment fragment = new StaffHandleFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", problemId);
                fragment.setArguments(bundle);
                startForResult(fragment, 12110);
            }
        });

        ((DravelorFragmentProblemDetailBinding) binding).handleLayoutCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog only opens here; what confirm and cancel do depends on
                // ProblemDetailAction.
                showCancelDialog();
            }
        });

        ((DravelorFragmentProblemDetailBinding) binding).phoneText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping before the first successful response does nothing.
                ProblemDetailEntity detail = ((ProblemDetailViewModel) viewModel).detail.getValue();
                if (detail == null) {
                    return;
                }
                AppUtils.dialPhone(getContext(), detail.getPhone());
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The record is reloaded only when request 12110 returns with a null bundle, whatever the
        // result code. A non-null bundle leaves the screen as it is.
        if (requestCode == 12110 && null == data) {
            loadData();
        }
    }

    private void showCancelDialog() {
        // The dialog shows the cancel-confirmation text with cancel on the left and confirm on the
        // right. Its button clicks go to a ProblemDetailAction built with this fragment.
        MessageDialog dialog = new MessageDialog(context);
        String string = AppUtils.getStringById(R.string.dravelor_cancel_problem_ok);
        dialog.contentView.setText(string);
        dialog.setLeftText(AppUtils.getStringById(R.string.foundation_cancel));
        dialog.setRightText(AppUtils.getStringById(R.string.foundation_confirm));
        dialog.setOnDialogClickListener(new ProblemDetailAction(this));
        dialog.show();
    }
}
