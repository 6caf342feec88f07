/*
 * Shows one inspection process in detail. initView reads the "id" argument and builds the
 * loading/empty/error state view, and initData depends on both of these, fetching the process
 * detail from OwnerApi and filling the page. The response sets a status colour, the contact,
 * address and text fields, an image grid, the process log, and audit and reply buttons that depend
 * on flags. Error or empty taps, and results 12 or 1212 from child screens, show loading and call
 * initData again. Result 12 also posts a value to a shared LiveData entry keyed by a page class
 * name.
 */
package top.torrovio.brirorex.subfragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;

import java.util.LinkedList;

import app.common.util.AppUtils;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.ui.click.NoDoubleClickListener;
import app.network.request.FailureCallback;
import app.session.DataProviders;
import app.session.impl.LiveDataRegistry;
import brirorex.owner.api.OwnerApi;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.brirorex.R;
import top.torrovio.brirorex.databinding.BrirorexInspectionBinding;
import top.torrovio.brirorex.viewmodel.InspectionViewModel;

public class InspectionFragment extends BaseSupportFragment<BrirorexInspectionBinding, InspectionViewModel> {

    /**
     * Stays 0 unless the fragment has arguments, and it is the id passed to getProcessDetail.
     */
    public int inspectionId = 0;
    public EvaluationView evaluationView;
    /**
     * Filled from the detail response, and read by the reply button when it is clicked, not when
     * it is wired up.
     */
    public String procId;

    @Override
    public int getLayoutId() {
        return R.layout.brirorex_inspection;
    }

    @Override
    public InspectionViewModel createViewModel() {
        return new ViewModelProvider(this).get(InspectionViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.brirorex_details);
    }

    @Override
    public int getVariableId() {
        return 37;
    }

    /**
     * Stores the process id under "id", the key initView reads.
     */
    public static InspectionFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        InspectionFragment fragment = new InspectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        Observable<ResponseBean<ProcessDetailEntity>> call = requestHelper.createApi(OwnerApi.class).getProcessDetail(inspectionId);
        FailureCallback<ProcessDetailEntity> callback = new FailureCallback<ProcessDetailEntity>() {
            @Override
            public void onSuccess(ResponseBean<ProcessDetailEntity> result) {
                ProcessDetailEntity entity = result.getData();
                // A response with no data shows the empty state, and tapping it retries.
                if (null != entity) {
                    procId = entity.getProcId();
                    evaluationView.showContent();
                    int i = AppUtils.dpToPx(2);
                    // GradientDrawable takes eight radii, an x/y pair for each corner, so all four
                    // corners get 2dp.
                    float[] rid = new float[8];
                    rid[0] = i;
                    rid[1] = i;
                    rid[2] = i;
                    rid[3] = i;
                    rid[4] = i;
                    rid[5] = i;
                    rid[6] = i;
                    rid[7] = i;
                    // The main colour is kept when the status contains either of the two marker
                    // substrings, and otherwise the fixed literal colour is used; the same colour
                    // drives the stroke and the text.
                    int color = AppUtils.getColorCompat(R.color.mainColor);
                    if (!(entity.getStatus().contains("完成") || entity.getStatus().contains("评价"))) {
                        color = 0xffD9414C;
                    }

                    GradientDrawable drawable = AppUtils.createStrokeDrawable(Color.WHITE, color, AppUtils.dpToPx(1), 0, rid);
                    binding.statusView.setBackground(drawable);
                    binding.statusView.setTextColor(color);
                    binding.linkmanView.setText(entity.getLinkman());
                    // Community and house names are joined with no separator.
                    binding.addressView.setText(entity.getCommunityName() + entity.getHouseName());
                    binding.contentText.setText(entity.getContent());
                    binding.dateView.setText(entity.getCtDateStr());

                    binding.statusView.setText(entity.getStatus());
                    binding.regionView.setText(entity.getRegionName());
                    binding.phoneLayout.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // Dials the phone from this response's entity, captured when the
                            // listener was set.
                            AppUtils.dialPhone(context, entity.getPhone());
                        }
                    });
                    GradientDrawable drawable1 = AppUtils.createRoundDrawable(0xfff8f8f8, 0, AppUtils.dpToPx(10));
                    binding.regionView.setBackground(drawable1);
                    // Each image string serves as both the original and the display URL. The grid
                    // is made visible only for a non-empty list and is never hidden here.
                    if (!AppUtils.isListEmpty(entity.getImageList())) {
                        LinkedList<NineGridView.ImageInfo> list = new LinkedList<>();
                        for (String s : entity.getImageList()) {
                            NineGridView.ImageInfo info = new NineGridView.ImageInfo() {
                                @Override
                                public String getOriginal() {
                                    return s;
                                }

                                @Override
                                public String getUrl() {
                                    return s;
                                }
                            };
                            list.add(info);
                        }
                        binding.photoGrid.setVisibility(View.VISIBLE);
                        binding.photoGrid.loadImages(list, true);
                    }

                    binding.logList.setList(entity.getProcessLogList());
                    boolean auditBtn = entity.isShowAuditBtn();
                    boolean replyBtn = entity.isShowReplyBtn();
                    // Audit opens WorkflowFragment with the entity's id and isHardbound under
                    // request code 1. The bottom bar is hidden only when both buttons are hidden.
                    if (auditBtn) {
                        binding.auditButton.setVisibility(View.VISIBLE);
                        binding.auditButton.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                startForResult(WorkflowFragment.newInstance(entity.getId(), entity.getIsHardbound()), 1);
                            }
                        });
                    } else {
                        binding.auditButton.setVisibility(View.GONE);
                    }


                    if (replyBtn) {
                        binding.replyButton.setVisibility(View.VISIBLE);

                    } else {
                        binding.replyButton.setVisibility(View.GONE);
                    }
                    if (!auditBtn && !replyBtn) {
                        binding.bottomLayout.setVisibility(View.GONE);
                    }

                } else {
                    evaluationView.showEmpty();
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<ProcessDetailEntity> result) {
                // A failure shows the error state, and tapping it retries.
                evaluationView.showError();
            }
        };

        requestHelper.requestWithCallback(call, callback, false);


        // Set on every initData call, outside the callback, so the button works before the data
        // loads but then passes procId as null. It opens RemindPage with type 0 and templateType 4
        // under request code 12110.
        binding.replyButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/feature/ProcessActivity").withString("fragment", "RemindPage").withString("procId", procId).withInt("type", 0).withInt("templateType", 4).navigation(activity, 12110);
            }
        });


    }

    @Override
    public void initView() {
        // Error and empty taps both show loading and run initData again.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.stateLayout);
        builder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                evaluationView.showLoading();
                initData();
            }

            @Override
            public void onEmptyClick(View view) {
                evaluationView.showLoading();
                initData();
            }
        };
        evaluationView = builder.build();
        evaluationView.showLoading();
        // With no arguments, inspectionId keeps its default of 0.
        if (getArguments() != null) {
            inspectionId = getArguments().getInt("id");
        }
        GradientDrawable drawable = AppUtils.createRoundDrawable(Color.WHITE, 0, AppUtils.dpToPx(5));
        binding.container.setBackground(drawable);

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Either result code reloads the page.
        if (resultCode == 12 || resultCode == 1212) {
            evaluationView.showLoading();
            initData();
            // Only code 12 also sets the LiveData entry for the KeepingListPage key, created on
            // demand, so any observer of that key is notified.
            if (resultCode == 12) {
                ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub()).getOrCreateLiveData("top.torrovio.housekeeping.subfragment.KeepingListPage", Object.class).setValue("top.torrovio.housekeeping.subfragment.KeepingListPage");
            }
        }
    }
}
