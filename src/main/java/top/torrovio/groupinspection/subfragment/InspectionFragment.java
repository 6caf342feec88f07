/*
 * Shows the detail of one inspection record, looked up by its id, and can play an audio clip
 * attached to it. initView builds the state view, which switches between loading, content, empty
 * and error, then reads the id from the arguments and wires the voice button. loadData requests
 * the detail and fills the bound views: status badge, image grid, process log and audit button.
 * The mediaPlayer field is replaced in loadData and playAudio and released by onAudioCompleted,
 * onSupportInvisible and onDestroyView, while viewModel.loading drives the voice animation and
 * blocks taps during playback. A result from the audit screen reloads the detail and signals the
 * pending list.
 */
package top.torrovio.groupinspection.subfragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.LinkedList;

import app.session.impl.LiveDataRegistry;
import app.session.DataProviders;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.inspection.api.InspectionApi;
import app.common.util.AppUtils;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.databinding.GroupinspectionInspectionBinding;
import top.torrovio.groupinspection.viewmodel.InspectionViewModel;

public class InspectionFragment extends BaseSupportFragment<GroupinspectionInspectionBinding, InspectionViewModel> {
    /**
     * Built in initView and used by loadData and both retry listeners, so initView has to run
     * before any loadData call.
     */
    public EvaluationView loadService;

    /**
     * 数据的ID
     */
    public int inspectionId = 0;

    /**
     * The id is stored under "id", the key initView reads back into inspectionId.
     */
    public static InspectionFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        InspectionFragment fragment = new InspectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getToolbarTitle() {
        return "验房详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.groupinspection_inspection;
    }

    @Override
    public int getVariableId() {
        return 37;
    }

    @Override
    public InspectionViewModel createViewModel() {
        return new ViewModelProvider(this).get(InspectionViewModel.class);
    }

    @Override
    public void loadData() {
        Observable<ResponseBean<ProcessDetailEntity>> apiCall = requestHelper.createApi(InspectionApi.class).getProcessDetail(inspectionId);

        requestHelper.requestWithCallback(apiCall, new FailureCallback<ProcessDetailEntity>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(ResponseBean<ProcessDetailEntity> data) {
                ProcessDetailEntity entity = data.getData();

                // A null payload shows the empty state, and tapping that state reloads.
                if (entity != null) {
                    procId = entity.getProcId();
                    loadService.showContent();

                    // Kept in a field because the voice button's listener reads audioUrl, not the
                    // entity.
                    audioUrl = entity.getAudio();

                    // Eight equal values, one x/y pair per corner, give all four corners the same
                    // 2 dp radius.
                    int radius = AppUtils.dpToPx(2);
                    float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
                    int color = AppUtils.getColorCompat(R.color.mainColor);
                    // A status containing neither "完成" nor "评价" switches the badge border and text
                    // from mainColor to the fixed color literal; a status of "完成" keeps mainColor.
                    if (!entity.getStatus().contains("完成") && !entity.getStatus().contains("评价")) {
                        color = 0xFFD9414C;
                    }
                    GradientDrawable statusDrawable = AppUtils.createStrokeDrawable(0xFFFFFFFF, color, AppUtils.dpToPx(1), 0, radii);
                    binding.status.setBackground(statusDrawable);
                    binding.status.setTextColor(color);

                    binding.linkman.setText(entity.getLinkman());
                    // Community name and house name are joined with no separator.
                    binding.houseName.setText(entity.getCommunityName() + entity.getHouseName());
                    binding.content.setText(entity.getContent());
                    binding.date.setText(entity.getCtDateStr());
                    binding.status.setText(entity.getStatus());
                    binding.regionName.setText(entity.getRegionName());

                    // The listener captures this load's entity, so the number dialed is the one
                    // from the most recent successful load.
                    binding.phone.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            AppUtils.dialPhone(context, entity.getPhone());
                        }
                    });

                    // Releasing first means a reload does not leave the previous player holding
                    // its resources.
                    if (!TextUtils.isEmpty(entity.getAudio())) {
                        binding.voiceLayout.setVisibility(View.VISIBLE);
                        releaseMediaPlayer();
                        mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(entity.getAudio());
                            // Once preparing ends, the duration in ms is divided by 1000 and shown
                            // with one decimal and a trailing quote, so 12000 ms shows 12.0".
                            // audioPrepared becomes true here, and playAudio returns early until
                            // it does.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(mp -> {
                                float duration = (float) mediaPlayer.getDuration() / 1000;
                                binding.voiceDuration.setText(String.format("%.1f%s", duration, "\""));
                                audioPrepared = true;
                            });
                        } catch (IOException e) {
                            ToastUtils.showToast(e.getMessage());
                        }
                    } else {
                        binding.voiceLayout.setVisibility(View.GONE);
                    }

                    GradientDrawable addLabelDrawable = AppUtils.createRoundDrawable(0xFFF8F8F8, 0, AppUtils.dpToPx(10));
                    binding.regionName.setBackground(addLabelDrawable);

                    // A null or empty image list leaves nineGridView's visibility untouched. Each
                    // URL serves as both the thumbnail and the original.
                    if (!AppUtils.isListEmpty(entity.getImageList())) {
                        LinkedList<NineGridView.ImageInfo> imageList = new LinkedList<>();
                        for (String imageUrl : entity.getImageList()) {
                            imageList.add(new NineGridView.ImageInfo() {
                                @Override
                                public String getUrl() {
                                    return imageUrl;
                                }

                                @Override
                                public String getOriginal() {
                                    return imageUrl;
                                }
                            });
                        }
                        binding.nineGridView.setVisibility(View.VISIBLE);
                        binding.nineGridView.loadImages(imageList, true);
                    }

                    binding.processView.setList(entity.getProcessLogList());
                    boolean showAuditBtn = entity.isShowAuditBtn();
                    boolean showReplyBtn = entity.isShowReplyBtn();
                    // The audit button opens WorkflowFragment for this entity's id with request
                    // code 1; its result returns through onFragmentResult.
                    if (showAuditBtn) {
                        binding.auditBtn.setVisibility(View.VISIBLE);
                        binding.auditBtn.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                startFragmentForResult(WorkflowFragment.newInstance(entity.getId()), 1);
                            }
                        });
                    } else {
                        binding.auditBtn.setVisibility(View.GONE);
                    }

                    // The bottom layout is hidden exactly when the audit button is hidden.
                    if (!showAuditBtn) {
                        binding.bottomLayout.setVisibility(View.GONE);
                    }
                } else {
                    loadService.showEmpty();
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<ProcessDetailEntity> responseBean) {
                // Any failure shows the error state, and tapping it reloads.
                loadService.showError();
            }
        }, false);
    }

    @Override
    public void initView() {
        // Error and empty clicks behave the same way: reset to loading and request again.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.contentView);
        builder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                loadService.showLoading();
                loadData();
            }

            @Override
            public void onEmptyClick(View view) {
                loadService.showLoading();
                loadData();
            }
        };

        loadService = builder.build();
        loadService.showLoading();

        if (getArguments() != null) {
            // The id is read after the state view is built; a missing Bundle keeps inspectionId at
            // 0.
            inspectionId = getArguments().getInt("id");
        }

        binding.cardLayout.setBackground(AppUtils.createRoundDrawable(0xFFFFFFFF, 0, AppUtils.dpToPx(5)));

        // The loading observer swaps the voice image between this animation and the static icon.
        voiceAnimation = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.foundation_progress2_voice);
        voiceIcon = ContextCompat.getDrawable(context, R.drawable.foundation_voice_03);
        mediaPlayer = new MediaPlayer();

        binding.voiceImage.setImageDrawable(voiceIcon);
        binding.voiceLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // While loading is true a tap is ignored, so a second player is not started over
                // the one that is playing.
                if (viewModel.loading.getValue()) {
                    return;
                }
                binding.voiceImage.setImageDrawable(voiceAnimation);
                playAudio(audioUrl);
            }
        });

        // true starts the animation; false stops it and puts back the static icon, for example
        // after onAudioCompleted or onDestroyView.
        viewModel.loading.observe(this, aBoolean -> {
            if (aBoolean) {
                voiceAnimation.start();
            } else {
                voiceAnimation.stop();
                binding.voiceImage.setImageDrawable(voiceIcon);
            }
        });
    }

    public MediaPlayer mediaPlayer;
    public String audioUrl;
    public AnimationDrawable voiceAnimation = null;
    /**
     * Set to true only by the prepare listener in loadData and never reset here, so after the
     * first successful prepare it stays true.
     */
    public boolean audioPrepared = false;
    public Drawable voiceIcon = null;

    /**
     * Once the first prepare has finished, each call builds a fresh player that is prepared
     * asynchronously and starts when ready; a tap before that does nothing. The asynchronously
     * prepared player from loadData only gates playback through audioPrepared, and it is released
     * here.
     */
    private void playAudio(String audioUrl) {
        try {
            if (TextUtils.isEmpty(audioUrl) || !audioPrepared) {
                return;
            }
            releaseMediaPlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(mp -> onAudioCompleted(mp));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                ToastUtils.showToast(getString(R.string.foundation_voice_play_fail));
                return false;
            });
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
            // A failed prepare ends in the completion listener, which clears loading again.
            viewModel.loading.setValue(true);
        } catch (Exception e) {
            ToastUtils.showToast(getString(R.string.foundation_voice_play_fail));
        }
    }

    /**
     * Releases the finished player and clears loading; the observer then restores the static icon.
     */
    public void onAudioCompleted(MediaPlayer mp) {
        releaseMediaPlayer();
        viewModel.loading.setValue(false);
    }

    /**
     * Because the field is nulled after release, a second call does nothing, so onAudioCompleted
     * and onDestroyView can both call it.
     */
    public final void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // stop() is not allowed before the player is prepared; release() below still frees it.
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // The player is stopped and released on hiding only while playback is marked as loading;
        // an idle, prepared player is kept.
        if (mediaPlayer != null) {
            if (viewModel.loading.getValue()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                viewModel.loading.setValue(false);

                if (voiceAnimation != null) {
                    voiceAnimation.stop();
                }
            }
        }
    }

    public String procId;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Any request code with result 12 or 1212 reloads the detail and sets a value on the
        // LiveData keyed by UpcomingFragment's class name.
        if (resultCode == 12 || resultCode == 1212) {
            loadService.showLoading();
            loadData();
            // Let the pending list refresh itself
            ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub()).getOrCreateLiveData("top.torrovio.groupinspection.subfragment.UpcomingFragment", Object.class).setValue("top.torrovio.groupinspection.subfragment.UpcomingFragment");
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released and loading cleared with the view, so the animation state does
        // not carry over into a recreated view.
        super.onDestroyView();
        releaseMediaPlayer();
        viewModel.loading.setValue(false);
    }
}
