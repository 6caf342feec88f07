/*
 * Shows one inspection record fetched by id, fills the bound views with it, and plays its attached
 * voice recording. initView builds the state view, reads the id argument and wires the audio tap
 * and the loading observer. loadData then fills the views and prepares a first player only to read
 * the clip's duration and set audioPrepared. A tap calls playAudio, which swaps in a new player
 * that starts once prepared. viewModel.loading drives the voice animation and blocks repeat taps;
 * it is cleared on completion, on error, when the page is hidden or when its view is destroyed.
 */
package top.torrovio.dalrodor.subfragment;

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

import app.dalrodor.api.InspectionApi;
import app.network.request.FailureCallback;
import app.session.impl.LiveDataRegistry;
import app.session.DataProviders;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.common.util.AppUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.LinkedList;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.databinding.DalrodorInspectionBinding;
import top.torrovio.dalrodor.viewmodel.InspectionViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class InspectionFragment extends BaseSupportFragment<DalrodorInspectionBinding, InspectionViewModel> {

    /**
     * Created in initView and used by loadData and the retry handlers, so it must exist before any
     * detail response arrives.
     */
    public EvaluationView loadingService;
    /**
     * Taken from the "id" argument; it stays 0 when the fragment has no arguments.
     */
    public int inspectionId = 0;
    public String procId;
    /**
     * Replaced on each successful load and read by the audio tap handler when it calls playAudio.
     */
    public String audioUrl;
    /**
     * The current player, replaced by each load that has audio and by each playback; stopAudio
     * releases it and sets it to null.
     */
    public MediaPlayer mediaPlayer;
    public AnimationDrawable voiceAnimation = null;
    /**
     * Set true by the first prepare in loadData; nothing in this class sets it back to false.
     */
    public boolean audioPrepared = false;
    public Drawable voiceIcon = null;

    /**
     * Stores the id under "id", the key that initView reads back into inspectionId.
     */
    public static InspectionFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        InspectionFragment inspectionFragment = new InspectionFragment();
        inspectionFragment.setArguments(bundle);
        return inspectionFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dalrodor_inspection;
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
    public String getToolbarTitle() {
        return "承接查验详情";
    }

    @Override
    public void loadData() {

        // Requests the detail for inspectionId; a failure shows the empty state and a toast with
        // the server message.
        Observable<ResponseBean<ProcessDetailEntity>> request = requestHelper.createApi(InspectionApi.class).getProcessDetail(inspectionId);

        requestHelper.requestWithCallback(request, new FailureCallback<ProcessDetailEntity>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<ProcessDetailEntity> bean) {
                loadingService.showEmpty();
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onSuccess(ResponseBean<ProcessDetailEntity> bean) {

                ProcessDetailEntity data = bean.getData();
                if (null != data) {
                    procId = data.getProcId();
                    loadingService.showContent();
                    audioUrl = data.getAudio();
                    // Eight equal values, one x/y pair for each of the four corners, so every
                    // corner of the status badge is rounded by 2dp.
                    int radius = AppUtils.dpToPx(2);
                    float[] array = new float[] {radius, radius, radius, radius, radius, radius, radius, radius};
                    int color = AppUtils.getColorCompat(R.color.mainColor);
                    // The badge keeps the main color when the status contains either marker; a
                    // status containing neither marker gets the fixed color instead. The same
                    // color is used for the stroke and the text.
                    if (!data.getStatus().contains("完成") && !data.getStatus().contains("评价")) {
                        color = 0xFFD9414C;
                    }
                    GradientDrawable drawable = AppUtils.createStrokeDrawable(0xffffffff,
                            color, AppUtils.dpToPx(1), 0, array);
                    binding.statusText.setBackground(drawable);
                    binding.statusText.setTextColor(color);

                    binding.linkmanText.setText(data.getLinkman());
                    binding.addressText.setText(data.getCommunityName() + data.getHouseName());
                    binding.contentText.setText(data.getContent());
                    binding.dateText.setText(data.getCtDateStr());
                    binding.statusText.setText(data.getStatus());
                    binding.regionText.setText(data.getRegionName());

                    // The listener captures the data from this response, so it dials the phone
                    // number of the record last loaded.
                    binding.phoneButton.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            AppUtils.dialPhone(context, data.getPhone());
                        }
                    });


                    // stopAudio releases any earlier player, including the placeholder made in
                    // initView, before a new one is created for this clip.
                    if (!TextUtils.isEmpty(data.getAudio())) {
                        binding.audioLayout.setVisibility(View.VISIBLE);
                        stopAudio();
                        mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(data.getAudio());
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener((player -> {
                                // For example, a duration of 3500 ms becomes 3.5, which is shown
                                // as 3.5 followed by a double-quote mark.
                                float duration = mediaPlayer.getDuration() / 1000.0f;
                                binding.durationText.setText(String.format("%.1f%s", duration, "\""));
                                audioPrepared = true;
                            }));
                        } catch (IOException e) {
                            // When setDataSource fails, audioPrepared stays false, so taps on the
                            // audio layout do nothing.
                            ToastUtils.showToast(e.getMessage());
                        }
                    } else {
                        binding.audioLayout.setVisibility(View.GONE);
                    }

                    GradientDrawable backgroundDrawable = AppUtils.createRoundDrawable(0xFFF8F8F8, 0, AppUtils.dpToPx(10));
                    binding.regionText.setBackground(backgroundDrawable);

                    // Each URL serves as both the thumbnail and the original. The grid is made
                    // visible only when the list has images; otherwise it keeps its layout
                    // visibility.
                    LinkedList<NineGridView.ImageInfo> images = new LinkedList<>();
                    if (!AppUtils.isListEmpty(data.getImageList())) {
                        for (String s : data.getImageList()) {
                            images.add(new NineGridView.ImageInfo() {
                                @Override
                                public String getUrl() {
                                    return s;
                                }

                                @Override
                                public String getOriginal() {
                                    return s;
                                }
                            });
                        }

                        binding.imageGrid.setVisibility(View.VISIBLE);
                        binding.imageGrid.loadImages(images, true);
                    }

                    binding.processLogView.setList(data.getProcessLogList());

                    // The audit button opens WorkflowFragment with request code 1; its result
                    // comes back through onFragmentResult.
                    boolean isVisible = data.isShowAuditBtn();
                    data.isShowReplyBtn();

                    if (isVisible) {
                        binding.auditButton.setVisibility(View.VISIBLE);
                        binding.auditButton.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View view) {
                                startFragmentForResultInParent(WorkflowFragment.newInstance(data.getId()), 1);
                            }
                        });
                    } else {
                        binding.auditButton.setVisibility(View.GONE);
                    }

                    // The reply button is hidden whenever the audit button is hidden; otherwise it
                    // keeps its layout visibility.
                    if (!isVisible) {
                        binding.replyButton.setVisibility(View.GONE);
                    }

                } else {
                    loadingService.showEmpty();
                }
            }
        }, false);
    }

    @Override
    public void initView() {
        // A tap on either the error view or the empty view shows loading again and repeats the
        // request.
        EvaluationView.ListConfigBuilder configBuilder = new EvaluationView.ListConfigBuilder(binding.stateContainer);
        configBuilder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                loadingService.showLoading();
                loadData();
            }

            @Override
            public void onEmptyClick(View view) {
                loadingService.showLoading();
                loadData();
            }
        };
        loadingService = configBuilder.build();
        loadingService.showLoading();

        if (getArguments() != null) {
            inspectionId = getArguments().getInt("id");
        }

        Drawable drawable = AppUtils.createRoundDrawable(0xffffffff, 0, AppUtils.dpToPx(5));
        binding.cardLayout.setBackground(drawable);


        // The cast requires this resource to be an animation drawable; any other drawable type
        // throws ClassCastException here.
        voiceAnimation = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.foundation_progress2_voice);
        voiceIcon = ContextCompat.getDrawable(context, R.drawable.foundation_voice_03);
        // A placeholder player. The first successful load with audio releases it through
        // stopAudio.
        mediaPlayer = new MediaPlayer();
        binding.voiceImage.setImageDrawable(voiceIcon);

        binding.audioLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // While loading is true a clip is buffering or playing, so further taps are
                // ignored. Unboxing requires loading to hold a non-null value.
                if (viewModel.loading.getValue()) {
                    return;
                }
                binding.voiceImage.setImageDrawable(voiceAnimation);
                playAudio(audioUrl);
            }
        });


        // Runs the voice animation while loading is true; once it turns false, the animation stops
        // and the static icon is restored.
        viewModel.loading.observe(this, aBoolean -> {
            if (aBoolean) {
                voiceAnimation.start();
            } else {
                voiceAnimation.stop();
                binding.voiceImage.setImageDrawable(voiceIcon);
            }
        });

    }

    /**
     * Called by the completion listener. It frees the player and clears loading, which makes the
     * observer restore the static icon.
     */
    public void onAudioCompleted(MediaPlayer mediaPlayer) {
        stopAudio();
        viewModel.loading.setValue(false);
    }

    /**
     * Once the first prepare has finished, discards the prepared player and builds a fresh one that
     * is prepared asynchronously and starts when ready. A tap before that does nothing.
     */
    private void playAudio(String url) {
        try {
            // playback only starts once the audio has been prepared in loadData
            if (TextUtils.isEmpty(url) || !audioPrepared) {
                return;
            }
            // Releases the player prepared in loadData, or a previous playback's player, so that
            // only one player is ever held.
            stopAudio();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(mp -> onAudioCompleted(mp));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                ToastUtils.showToast(getString(R.string.foundation_voice_play_fail));
                // Returning false from the error listener makes MediaPlayer call the completion
                // listener afterwards, so an error also reaches onAudioCompleted and clears
                // loading.
                return false;
            });
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
            // Set before preparation finishes, so the animation runs during buffering and taps
            // stay blocked until completion or error.
            viewModel.loading.setValue(true);
        } catch (Exception e) {
            // loading is not set in this path, so the icon stays static after a failure.
            ToastUtils.showToast(getString(R.string.foundation_voice_play_fail));
        }

    }

    /**
     * Does nothing when no player is held; otherwise it always releases the player and drops the
     * reference.
     */
    public final void stopAudio() {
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
        // Acts only while a clip is buffering or playing; clearing loading here also resets the
        // icon through the observer.
        if (mediaPlayer != null && viewModel.loading.getValue()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            viewModel.loading.setValue(false);
            if (voiceAnimation != null) {
                voiceAnimation.stop();
            }
        }
    }

    //监听操作成功的返回，需要刷新
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only these two result codes trigger a refresh. Other codes, including results for
        // request code 2, are ignored here.
        int commVerifyResult = 12;
        int proprtVerifyResult = 1212;
        if (resultCode == commVerifyResult || resultCode == proprtVerifyResult) {
            loadingService.showLoading();
            // Also posts UpcomingFragment's canonical name to the live data stored under that same
            // name, so any observer of that key receives it.
            loadData();
            ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub())
                    .getOrCreateLiveData(UpcomingFragment.class.getCanonicalName(), Object.class)
                    .setValue(UpcomingFragment.class.getCanonicalName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player and clears loading, so no playback or animation outlives the view.
        stopAudio();
        viewModel.loading.setValue(false);
    }
}
