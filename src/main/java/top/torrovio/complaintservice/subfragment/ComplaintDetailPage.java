/*
 * Shows one complaint's detail. loadData fetches it by detailId, stores the entity in the view
 * model, and fills the image grid, the voice card, the evaluation list, the process log and the
 * bottom action bar. initView must run first: it builds the state view, reads detailId from the
 * arguments, and wires the buttons that navigate with request code 12110. onFragmentResult reloads
 * when such a request returns with no data. The mediaPlayer field is shared by loadData, the
 * voice-card tap, onAudioCompleted and onDestroyView, and the view model's loading flag marks
 * playback and drives the voice animation.
 */
package top.torrovio.complaintservice.subfragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.common.util.AppUtils;
import complaint.api.ComplaintApi;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.repairservice.entity.ServiceItemEntity.ImageUI;
import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.complaintservice.R;
import top.torrovio.complaintservice.databinding.ComplaintserviceDetailPageBinding;
import top.torrovio.complaintservice.viewmodel.ComplaintDetailViewModel;
import top.torrovio.feature.process.adapter.EvaluationItemAdapter;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 投诉详情页面.
 */
public class ComplaintDetailPage extends BaseSupportFragment {

  /**
   * State view for this page. It starts in loading, switches to content on success and to error on
   * failure; its retry action calls loadData again.
   */
  public EvaluationView loadingHelper;
  /**
   * Complaint id sent to the detail request and to the handle page; initView reads it from the
   * "id" argument and falls back to -1 when it is absent.
   */
  public int detailId;
  /**
   * Animated icon for the audio row, started and stopped only by the observer of the view model's
   * loading flag.
   */
  public AnimationDrawable voiceAnimation = null;
  /**
   * Set only once the player from loadData reports prepared. Taps on the audio row do nothing
   * until then.
   */
  public boolean audioPrepared = false;
  /**
   * Static icon put back on the audio row whenever loading turns false.
   */
  public Drawable voiceIcon = null;
  /**
   * Current player; it is null after releaseMediaPlayer until the next load or tap creates one.
   */
  public MediaPlayer mediaPlayer;

  /**
   * The id is stored boxed as a Serializable under "id"; initView reads it back as an int.
   */
  public static ComplaintDetailPage newInstance(final int id) {
    Bundle args = new Bundle();
    args.putSerializable("id", id);
    ComplaintDetailPage fragment = new ComplaintDetailPage();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.complaintservice_detail_page;
  }

  @Override
  public int getVariableId() {
    return 135;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(ComplaintDetailViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.complaintservice_detail);
  }

  @Override
  public void loadData() {
    // The request is built anew on every call, so a retry or a returned result fetches the current
    // state.
    Observable<ResponseBean<ProcessDetailEntity>> complaintDetail = requestHelper.createApi(ComplaintApi.class).getComplaintDetail(detailId);
    requestHelper.requestWithCallback(complaintDetail, new FailureCallback<ProcessDetailEntity>() {
      @Override
      public void onFailure(final Throwable t, final ResponseBean<ProcessDetailEntity> response) {
        // Only the state view changes on failure; views filled by an earlier success keep their
        // contents.
        loadingHelper.showError();
      }

      @Override
      public void onSuccess(final ResponseBean<ProcessDetailEntity> response) {

        ProcessDetailEntity entity = response.getData();
        // Content is shown before the null check, so a success that carries no data shows the
        // content view unfilled rather than the error state.
        loadingHelper.showContent();
        if (entity != null) {

          ((ComplaintDetailViewModel) viewModel).detailEntity.setValue(entity);
          ((ComplaintserviceDetailPageBinding) binding).complaintItem.status.setType(entity.getComplaint().getStatus());
          // Image URLs are wrapped as ImageUI items and stored back on the entity for the grid; a
          // list that AppUtils.isListEmpty reports as empty hides the grid instead.
          List<String> images = entity.getImageList();
          ArrayList<ImageUI> imageUIS = new ArrayList<>();
          if (!AppUtils.isListEmpty(images)) {
            for (String image : images) {
              imageUIS.add(new ImageUI(image));
            }
            entity.setImageUIList(imageUIS);
            ((ComplaintserviceDetailPageBinding) binding).complaintItem.gridImageView.setImageWH(AppUtils.dpToPx(80));
            ((ComplaintserviceDetailPageBinding) binding).complaintItem.gridImageView.loadImages(entity.getImageUIList(), true);
            ((ComplaintserviceDetailPageBinding) binding).complaintItem.gridImageView.setVisibility(View.VISIBLE);
          } else {
            ((ComplaintserviceDetailPageBinding) binding).complaintItem.gridImageView.setVisibility(View.GONE);
          }
          // Prepares the voice attachment so its duration can be shown.
          if (!TextUtils.isEmpty(entity.getAudio())) {
            ((ComplaintserviceDetailPageBinding) binding).complaintItem.voiceCardLayout.setVisibility(View.VISIBLE);
            // loadData can run again after a retry or a returned result. Releasing first keeps
            // each load from leaving an old player behind.
            releaseMediaPlayer();
            mediaPlayer = new MediaPlayer();
            try {
              mediaPlayer.setDataSource(entity.getAudio());
              mediaPlayer.prepareAsync();
              mediaPlayer.setOnPreparedListener(mp -> {
                // getDuration is in milliseconds and integer division truncates, so 65400 ms is
                // shown as 65".
                int duration = mediaPlayer.getDuration() / 1000;
                ((ComplaintserviceDetailPageBinding) binding).complaintItem.phone.setText(duration + "\"");
                audioPrepared = true;
              });
            } catch (IOException e) {
              // The failure is only reported by a toast, and audioPrepared is not set on this
              // path.
              ToastUtils.showToast(e.getMessage());
            }
          } else {
            ((ComplaintserviceDetailPageBinding) binding).complaintItem.voiceCardLayout.setVisibility(View.GONE);
          }

          // The evaluation list is shown only for a complaint already commented on; the adapter
          // receives the complaint's evaluation list.
          if (entity.getComplaint().isCommented()) {
            ((ComplaintserviceDetailPageBinding) binding).complaintItem.itemRoot.setVisibility(View.VISIBLE);
            EvaluationItemAdapter adapter = new EvaluationItemAdapter(entity.getComplaint().getEvaluateList());
            ((ComplaintserviceDetailPageBinding) binding).complaintItem.recycleView.setAdapter(adapter);
            ((ComplaintserviceDetailPageBinding) binding).complaintItem.recycleView.setHasFixedSize(true);
            ((ComplaintserviceDetailPageBinding) binding).complaintItem.recycleView.setNestedScrollingEnabled(false);
          } else {
            ((ComplaintserviceDetailPageBinding) binding).complaintItem.itemRoot.setVisibility(View.GONE);
          }

          ((ComplaintserviceDetailPageBinding) binding).processLogView.setList(entity.getProcessLogList());

          // These three flags decide the bottom bar and which of its buttons appear.
          boolean showShowReturnVisitBtn = ((ComplaintDetailViewModel) viewModel).detailEntity.getValue().isShowCommentBtn();
          boolean showReplyBtn = ((ComplaintDetailViewModel) viewModel).detailEntity.getValue().isShowReplyBtn();
          boolean showAuditBtn = ((ComplaintDetailViewModel) viewModel).detailEntity.getValue().isShowAuditBtn();

          // Example: all three flags false gives hiddenBottomBar true, so the bar and its divider
          // are gone and the branch below is skipped; any one flag true shows both.
          boolean hiddenBottomBar = !(showShowReturnVisitBtn || showAuditBtn || showReplyBtn);
          ((ComplaintserviceDetailPageBinding) binding).bottomBar.setVisibility(hiddenBottomBar ? View.GONE : View.VISIBLE);
          ((ComplaintserviceDetailPageBinding) binding).bottomDivider.setVisibility(hiddenBottomBar ? View.GONE : View.VISIBLE);

          if (!hiddenBottomBar) {

            String value;

            // Each branch below sets the status view's width, so a reload never keeps the width an
            // earlier load chose.
            ViewGroup.LayoutParams layoutParams = ((ComplaintserviceDetailPageBinding) binding).statusView.getLayoutParams();

            // Return visit takes precedence over the other flags: only the status view shows,
            // fixed at 180 dp and labelled with the return-visit string, and both remind buttons
            // stay hidden whatever the other flags say.
            if (showShowReturnVisitBtn) {
              value = AppUtils.getStringById(R.string.foundation_return_visit);
              ((ComplaintserviceDetailPageBinding) binding).firstRemindBtn.setVisibility(View.GONE);
              ((ComplaintserviceDetailPageBinding) binding).firstRemindDivider.setVisibility(View.GONE);
              ((ComplaintserviceDetailPageBinding) binding).secondRemindBtn.setVisibility(View.GONE);
              ((ComplaintserviceDetailPageBinding) binding).secondRemindDivider.setVisibility(View.GONE);
              layoutParams.width = AppUtils.dpToPx(180);
              ((ComplaintserviceDetailPageBinding) binding).statusView.setLayoutParams(layoutParams);
              ((ComplaintserviceDetailPageBinding) binding).statusView.setVisibility(View.VISIBLE);
            } else if (showReplyBtn) {
              // Reply without return visit: both remind buttons and their dividers show, and the
              // status view, labelled handled, appears only if audit is also set.
              value = AppUtils.getStringById(R.string.foundation_handled);
              ((ComplaintserviceDetailPageBinding) binding).firstRemindBtn.setVisibility(View.VISIBLE);
              ((ComplaintserviceDetailPageBinding) binding).firstRemindDivider.setVisibility(View.VISIBLE);
              ((ComplaintserviceDetailPageBinding) binding).secondRemindBtn.setVisibility(View.VISIBLE);
              ((ComplaintserviceDetailPageBinding) binding).secondRemindDivider.setVisibility(View.VISIBLE);
              ((ComplaintserviceDetailPageBinding) binding).statusView.setVisibility(showAuditBtn ? View.VISIBLE : View.GONE);
              // Width 0 replaces the 180 dp that the return-visit branch may have set on an
              // earlier load.
              layoutParams.width = 0;
              ((ComplaintserviceDetailPageBinding) binding).statusView.setLayoutParams(layoutParams);
            } else {
              // Reaching here with the bar visible means only audit is set, so the status view
              // shows alone, labelled handled.
              value = AppUtils.getStringById(R.string.foundation_handled);
              ((ComplaintserviceDetailPageBinding) binding).statusView.setVisibility(showAuditBtn ? View.VISIBLE : View.GONE);
              ((ComplaintserviceDetailPageBinding) binding).firstRemindBtn.setVisibility(View.GONE);
              ((ComplaintserviceDetailPageBinding) binding).firstRemindDivider.setVisibility(View.GONE);
              ((ComplaintserviceDetailPageBinding) binding).secondRemindBtn.setVisibility(View.GONE);
              ((ComplaintserviceDetailPageBinding) binding).secondRemindDivider.setVisibility(View.GONE);
              layoutParams.width = 0;
              ((ComplaintserviceDetailPageBinding) binding).statusView.setLayoutParams(layoutParams);
            }

            ((ComplaintDetailViewModel) viewModel).statusText.setValue(value);

          }

        }
      }

    }, false);
  }

  @Override
  public void initView() {
    // Shows the loading state until the detail request returns; retry reloads it.
    EvaluationView.ListConfigBuilder listConfigBuilder = new EvaluationView.ListConfigBuilder(((ComplaintserviceDetailPageBinding) binding).rootLayout);
    // The empty state has no button and its click does nothing; only the error state offers a
    // retry.
    listConfigBuilder.emptyButtonVisible = false;
    listConfigBuilder.listener = new OnStateViewClickListener() {
      @Override
      public void onErrorClick(View v) {
        loadData();
      }

      @Override
      public void onEmptyClick(View v) {

      }
    };
    loadingHelper = listConfigBuilder.build();
    loadingHelper.showLoading();
    // detailId must be set before loadData builds its request; without an "id" argument the
    // request goes out for -1.
    detailId = AppUtils.getIntArgOrDefault(getArguments(), "id", -1);

    ((ComplaintserviceDetailPageBinding) binding).firstRemindBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(final View v) {
        // Opens the remind page for the current process with type 0 (the second remind button
        // sends 1), under request code 12110.
        ARouter.getInstance().build("/feature/ProcessActivity").withString("fragment", "RemindPage").withString("procId", ((ComplaintDetailViewModel) viewModel).detailEntity.getValue().getProcId()).withInt("type", 0).withInt("templateType", 2).navigation(activity, 12110);
      }
    });

    ((ComplaintserviceDetailPageBinding) binding).statusView.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(final View v) {
        // The handle page sets result 12110 with null data on success, which onFragmentResult
        // below answers with a reload.
        startFragmentForResultInParent(ComplaintHandlePage.newInstance(detailId), 12110);
      }
    });

    ((ComplaintserviceDetailPageBinding) binding).secondRemindBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(final View v) {
        ARouter.getInstance().build("/feature/ProcessActivity").withString("fragment", "RemindPage").withString("procId", ((ComplaintDetailViewModel) viewModel).detailEntity.getValue().getProcId()).withInt("type", 1).withInt("templateType", 2).navigation(activity, 12110);
      }
    });
    // The cast requires the drawable resource to be an animation drawable; any other drawable type
    // throws ClassCastException here.
    voiceAnimation = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.foundation_progress2_voice);
    voiceIcon = ContextCompat.getDrawable(context, R.drawable.foundation_voice_03);
    // This placeholder player is replaced by the one created in loadData.
    mediaPlayer = new MediaPlayer();
    ((ComplaintserviceDetailPageBinding) binding).complaintItem.phoneIcon.setImageDrawable(voiceIcon);
    ((ComplaintserviceDetailPageBinding) binding).complaintItem.voiceCardLayout.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(final View v) {
        // A tap during playback is ignored; loading stays true from start until completion or
        // until the view is destroyed.
        boolean isRunning = ((ComplaintDetailViewModel) viewModel).loading.getValue();
        if (isRunning) {
          return;
        }
        ((ComplaintserviceDetailPageBinding) binding).complaintItem.phoneIcon.setImageDrawable(voiceAnimation);
        String audio = ((ComplaintDetailViewModel) viewModel).detailEntity.getValue().getAudio();
        try {
          // Each tap builds a fresh player. The player from loadData served only to read the
          // duration. This one is prepared synchronously and started right away.
          releaseMediaPlayer();
          mediaPlayer = new MediaPlayer();
          // On completion this player is released and loading is cleared, which the observer turns
          // back into the static icon.
          mediaPlayer.setOnCompletionListener(ComplaintDetailPage.this::onAudioCompleted);
          if (!TextUtils.isEmpty(audio)) {
            if (audioPrepared) {
              mediaPlayer.setDataSource(audio);
              // prepare blocks the calling thread until the source is ready, so start can follow
              // directly.
              mediaPlayer.prepare();
              mediaPlayer.start();
              ((ComplaintDetailViewModel) viewModel).loading.setValue(true);
            }
          }

        } catch (Exception e) {
          // Any failure from setDataSource, prepare or start lands here; loading is not set, so
          // the next tap can try again.
          ToastUtils.showToast(getString(R.string.foundation_voice_play_fail));
        }
      }
    });
    ((ComplaintDetailViewModel) viewModel).loading.observe(this, run -> {
      // Runs on each change of loading: true starts the animation, and false stops it and restores
      // the static icon.
      if (run) {
        voiceAnimation.start();
      } else {
        voiceAnimation.stop();
        ((ComplaintserviceDetailPageBinding) binding).complaintItem.phoneIcon.setImageDrawable(voiceIcon);
      }
    });
    ((ComplaintserviceDetailPageBinding) binding).complaintItem.repairIcon.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(final View v) {
        // Dials the phone number stored on the complaint held by the view model.
        AppUtils.dialPhone(context, ((ComplaintDetailViewModel) viewModel).detailEntity.getValue().getComplaint().getPhone());
      }
    });
  }

  /**
   * Completion listener for the player created by a tap on the voice card.
   */
  public void onAudioCompleted(MediaPlayer mp) {
    releaseMediaPlayer();
    ((ComplaintDetailViewModel) viewModel).loading.setValue(false);
  }

  public final void releaseMediaPlayer() {
    // The null check means a second call in a row does nothing; completion, a new tap, a reload
    // and onDestroyView can each call this.
    if (mediaPlayer != null) {
      try {
        mediaPlayer.stop();
      } catch (IllegalStateException ignored) {
        // stop() is not allowed before the player is prepared; release() below still frees it.
      }
      mediaPlayer.release();
      // Cleared so that later calls skip the stop and release of an already freed player.
      mediaPlayer = null;
    }
  }

  @Override
  public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data) {

    super.onFragmentResult(requestCode, resultCode, data);
    // Only request code 12110 with no data triggers a reload; the handle page returns exactly that
    // on success.
    if (requestCode == 12110 && data == null) {
      loadData();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The player is freed with the view, and loading is reset so a recreated view shows the static
    // icon and accepts taps.
    releaseMediaPlayer();
    ((ComplaintDetailViewModel) viewModel).loading.setValue(false);
  }
}
