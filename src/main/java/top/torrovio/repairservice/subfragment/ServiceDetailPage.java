/*
 * Shows one repair record fetched by id: its status tag, photos, a voice note, the rating and
 * comment, a timeline, and a bottom bar of actions whose buttons depend on four flags in the
 * response. loadData stores the response in the view model's detail LiveData and fills the layout.
 * The click handlers set up in initView read detail later, so they assume a successful load has
 * already happened. The voice note uses one MediaPlayer field, which stopAudio releases before
 * each replacement, and the loading LiveData drives the play animation. Every page opened for a
 * result uses request code 12110, and a result with no data triggers a reload.
 */
package top.torrovio.repairservice.subfragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import repair.api.RepairApi;
import app.common.util.AppUtils;

import top.torrovio.repairservice.entity.ServiceItemEntity.ImageUI;
import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceDetailPageBinding;
import top.torrovio.repairservice.viewmodel.ServiceDetailViewModel;

public class ServiceDetailPage extends BaseSupportFragment
{
    public AnimationDrawable voiceAnimation = null;
    /**
     * Becomes true only when the player created in loadData reports that it is prepared; the play
     * click loads and starts the URL only once this is true.
     */
    public boolean audioPrepared = false;
    public Drawable voiceIcon = null;
    /**
     * Replaced on every load and every play; stopAudio releases the old instance and sets this
     * field to null first.
     */
    public MediaPlayer mediaPlayer;
    public EvaluationView mLoadingLayout;
    public int mId;

    /**
     * The id is stored under "id" as a Serializable Integer, and initView reads it back with -1 as
     * the default.
     */
    public static ServiceDetailPage newInstance(int id)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        ServiceDetailPage managePage = new ServiceDetailPage();
        managePage.setArguments(bundle);
        return managePage;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.repairservice_detail_page;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(ServiceDetailViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 135;
    }

    @Override
    public String getToolbarTitle()
    {
        return AppUtils.getStringById(R.string.repairservice_repair_history);
    }

    @Override
    public void loadData()
    {
        Observable<ResponseBean<ProcessDetailEntity>> apiCall = requestHelper.createApi(RepairApi.class).getRepairDetail(mId);
        FailureCallback<ProcessDetailEntity> callback = new FailureCallback<ProcessDetailEntity>()
        {

            @Override
            public void onFailure(Throwable throwable, ResponseBean<ProcessDetailEntity> responseBean)
            {
                mLoadingLayout.showError();
            }

            @Override
            public void onSuccess(ResponseBean<ProcessDetailEntity> responseBean)
            {
                // showContent runs before the null check, so a success without data shows the
                // content area without filling it.
                ProcessDetailEntity entity = responseBean.getData();
                mLoadingLayout.showContent();
                if (null != entity)
                {
                    ((ServiceDetailViewModel) viewModel).detail.setValue(entity);
                    ((RepairserviceDetailPageBinding) binding).itemBinding.tagText.setType(entity.getStatus());
                    List<String> imageList = entity.getImageList();
                    //将图片展示一遍
                    ArrayList<ImageUI> imageUis = new ArrayList<>();
                    // Each image URL is wrapped in an ImageUI and stored back on the entity before
                    // the grid gets that list, with cells sized 80dp converted to pixels; with no
                    // images the grid is hidden.
                    if (!AppUtils.isListEmpty(imageList))
                    {
                        for (String img : imageList)
                        {
                            imageUis.add(new ImageUI(img));
                        }
                        entity.setImageUIList(imageUis);
                        ((RepairserviceDetailPageBinding) binding).itemBinding.imageGrid.setImageWH(AppUtils.dpToPx(80));
                        ((RepairserviceDetailPageBinding) binding).itemBinding.imageGrid.setImageList(entity.getImageUIList());
                        ((RepairserviceDetailPageBinding) binding).itemBinding.imageGrid.setVisibility(View.VISIBLE);
                    } else
                    {
                        ((RepairserviceDetailPageBinding) binding).itemBinding.imageGrid.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getAudio()))
                    {
                        ((RepairserviceDetailPageBinding) binding).itemBinding.cardView.setVisibility(View.VISIBLE);
                        // The previous player is released before a new one is built for this
                        // record's audio, so a reload does not leave an older player holding its
                        // resources.
                        stopAudio();
                        mediaPlayer = new MediaPlayer();
                        try
                        {
                            //设置数据源
                            mediaPlayer.setDataSource(entity.getAudio());
                            //准备播放
                            mediaPlayer.prepareAsync();
                            // prepareAsync returns at once, so the duration text and audioPrepared
                            // are filled in later, inside this listener.
                            mediaPlayer.setOnPreparedListener((mp)->
                            {
                                // getDuration is in milliseconds and integer division drops the
                                // fraction, so 65400 ms shows as 65".
                                int duration = mediaPlayer.getDuration() / 1000;
                                ((RepairserviceDetailPageBinding) binding).itemBinding.dateText.setText(duration + "\"");
                                audioPrepared = true;
                            });
                        } catch (IOException e)
                        {
                            // A failing setDataSource is only reported in a toast, and
                            // audioPrepared keeps its earlier value.
                            ToastUtils.showToast(e.getMessage());
                        }
                    } else
                    {
                        ((RepairserviceDetailPageBinding) binding).itemBinding.cardView.setVisibility(View.GONE);
                    }
                    // When the record has been commented on, the rating is set and the extra group
                    // is shown. The content text appears only if it is non-empty. infoText4
                    // changes only when a score name is present; otherwise it keeps the text it
                    // already had.
                    if (entity.isCommented())
                    {
                        ((RepairserviceDetailPageBinding) binding).itemBinding.starRating.setRating(entity.getCommentScore());
                        ((RepairserviceDetailPageBinding) binding).itemBinding.extraGroup.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(entity.getCommentContent()))
                        {
                            ((RepairserviceDetailPageBinding) binding).itemBinding.contentText.setText(entity.getCommentContent());
                            ((RepairserviceDetailPageBinding) binding).itemBinding.contentText.setVisibility(View.VISIBLE);
                        } else
                        {
                            ((RepairserviceDetailPageBinding) binding).itemBinding.contentText.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(entity.getCommentScoreName()))
                        {
                            ((RepairserviceDetailPageBinding) binding).itemBinding.infoText4.setText(entity.getCommentScoreName());
                        }
                    } else
                    {
                        ((RepairserviceDetailPageBinding) binding).itemBinding.extraGroup.setVisibility(View.GONE);
                        ((RepairserviceDetailPageBinding) binding).itemBinding.contentText.setVisibility(View.GONE);
                    }
                    ((RepairserviceDetailPageBinding) binding).timeLineRecycle.setList(entity.getProcessLogList());

                    //回访按钮
                    boolean first = ((ServiceDetailViewModel) viewModel).detail.getValue().isShowCommentBtn();
                    // The flags map to buttons as follows: first is comment, second is reply,
                    // thrid is audit and four is keep. When all four are false, the divider and
                    // bottom bar are hidden and none of the button logic below runs.
                    boolean second = ((ServiceDetailViewModel) viewModel).detail.getValue().isShowReplyBtn();
                    boolean thrid = ((ServiceDetailViewModel) viewModel).detail.getValue().isShowAuditBtn();
                    boolean four = ((ServiceDetailViewModel) viewModel).detail.getValue().isShowKeepBtn();
                    //是否不显示操作按钮区域
                    boolean isNotShowAction = !first && !thrid && !second && !four;
                    ((RepairserviceDetailPageBinding) binding).divider.setVisibility(isNotShowAction ? View.GONE : View.VISIBLE);
                    ((RepairserviceDetailPageBinding) binding).bottomLayout.setVisibility(isNotShowAction ? View.GONE : View.VISIBLE);
                    if (!isNotShowAction)
                    {
                        String text;
                        // The keep flag alone decides operate0, whatever the other flags are.
                        if (four)
                        {
                            ((RepairserviceDetailPageBinding) binding).operate0.setVisibility(View.VISIBLE);
                        } else
                        {
                            ((RepairserviceDetailPageBinding) binding).operate0.setVisibility(View.GONE);
                        }
                        // The comment flag takes priority over reply and audit: it hides operate1
                        // and operate3, shows remarkText, and uses the return-visit label.
                        if (first)
                        {
                            //回访
                            text = AppUtils.getStringById(R.string.foundation_return_visit);
                            ((RepairserviceDetailPageBinding) binding).operate1.setVisibility(View.GONE);
                            ((RepairserviceDetailPageBinding) binding).operate3.setVisibility(View.GONE);
                            ((RepairserviceDetailPageBinding) binding).remarkText.setVisibility(View.VISIBLE);
                        } else
                        {
                            // Without the comment flag, the reply flag shows or hides operate1 and
                            // operate3 together. For example, comment false, reply true and audit
                            // false gives both buttons visible, remarkText hidden, and the
                            // "handled" label.
                            if (second)
                            {
                                ((RepairserviceDetailPageBinding) binding).operate1.setVisibility(View.VISIBLE);
                                ((RepairserviceDetailPageBinding) binding).operate3.setVisibility(View.VISIBLE);
                            } else
                            {
                                ((RepairserviceDetailPageBinding) binding).operate1.setVisibility(View.GONE);
                                ((RepairserviceDetailPageBinding) binding).operate3.setVisibility(View.GONE);
                            }
                            // The audit flag then decides only whether remarkText is shown; the
                            // label is the same either way.
                            text = AppUtils.getStringById(R.string.foundation_handled);
                            if (thrid)
                            {
                                ((RepairserviceDetailPageBinding) binding).remarkText.setVisibility(View.VISIBLE);
                            } else
                            {
                                ((RepairserviceDetailPageBinding) binding).remarkText.setVisibility(View.GONE);
                            }
                        }
                        ((ServiceDetailViewModel) viewModel).remark.setValue(text);
                    }
                }
            }
        };
        requestHelper.requestWithCallback(apiCall, callback, false);
    }

    @Override
    public void initView()
    {
        //初始化加载状态
        EvaluationView.ListConfigBuilder listConfigBuilder = new EvaluationView.ListConfigBuilder(((RepairserviceDetailPageBinding) binding).rootLayout);
        listConfigBuilder.emptyButtonVisible = false;
        // The retry from the error state calls loadData again; a click on the empty state does
        // nothing.
        listConfigBuilder.listener = new OnStateViewClickListener()
        {
            @Override
            public void onErrorClick(View view)
            {
                loadData();
            }

            @Override
            public void onEmptyClick(View view)
            {

            }
        };
        mLoadingLayout = listConfigBuilder.build();
        mLoadingLayout.showLoading();
        // mId is read here, after the state view is set up and before any click that uses it.
        mId = AppUtils.getIntArgOrDefault(getArguments(), "id", -1);
        ((RepairserviceDetailPageBinding) binding).operate1.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View view)
            {
                // operate1 and operate3 open the same remind page with the record's procId, and
                // differ only in the second argument, 0 versus 1.
                startFragmentForResult(ServiceRemindPage.newInstance(((ServiceDetailViewModel) viewModel).detail.getValue().getProcId(), 0), 12110);
            }
        });
        ((RepairserviceDetailPageBinding) binding).remarkText.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View view)
            {
                // The target is chosen at click time from the loaded detail: the comment flag
                // opens EvaluationPage, otherwise StaffHandlePage opens, both keyed by mId.
                if (((ServiceDetailViewModel) viewModel).detail.getValue().isShowCommentBtn())
                {
                    startFragmentForResult(EvaluationPage.newInstance(mId), 12110);
                } else
                {
                    startFragmentForResult(StaffHandlePage.newInstance(mId), 12110);
                }
            }
        });
        ((RepairserviceDetailPageBinding) binding).operate3.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View view)
            {
                startFragmentForResult(ServiceRemindPage.newInstance(((ServiceDetailViewModel) viewModel).detail.getValue().getProcId(), 1), 12110);
            }
        });

        ((RepairserviceDetailPageBinding) binding).operate0.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View view)
            {
                // Opened without a result, so returning from this page does not trigger a reload.
                startFragment(RepairDateFragment.newInstance(mId));
            }
        });

        // Cast to AnimationDrawable, so this drawable resource must be an animation list.
        voiceAnimation = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.repairservice_progress_voice);
        voiceIcon = ContextCompat.getDrawable(context, R.drawable.foundation_voice_03);
        mediaPlayer = new MediaPlayer();
        ((RepairserviceDetailPageBinding) binding).itemBinding.arrowImage.setImageDrawable(voiceIcon);
        ((RepairserviceDetailPageBinding) binding).itemBinding.cardView.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View view)
            {
                // While loading is true, a click is ignored, so a second tap cannot restart audio
                // that is already playing.
                if (((ServiceDetailViewModel) viewModel).loading.getValue())
                {
                    return;
                }
                ((RepairserviceDetailPageBinding) binding).itemBinding.arrowImage.setImageDrawable(voiceAnimation);
                String url = ((ServiceDetailViewModel) viewModel).detail.getValue().getAudio();
                try
                {
                    // stopAudio frees the player made in loadData or by the previous play before a
                    // new one is created. The new player is prepared synchronously with prepare,
                    // so the call waits until the source is ready.
                    stopAudio();
                    //创建MediaPlayer对象
                    mediaPlayer = new MediaPlayer();
                    //设置监听事件
                    mediaPlayer.setOnCompletionListener(mp -> onAudioCompletion(mp));
                    // Playback starts only after the loadData player has reported that it is
                    // prepared. stopAudio does not clear audioPrepared, so it stays true for later
                    // plays.
                    if (!TextUtils.isEmpty(url) && audioPrepared)
                    {
                        //设置要播放的文件的位置
                        mediaPlayer.setDataSource(url);
                        //准备播放
                        mediaPlayer.prepare();
                        //开始播放
                        mediaPlayer.start();
                        ((ServiceDetailViewModel) viewModel).loading.setValue(true);
                    }
                } catch (Exception e)
                {
                    // Any exception from setDataSource, prepare or start shows the generic failure
                    // toast, and loading is not set in that case.
                    ToastUtils.showToast(getString(R.string.foundation_voice_play_fail));
                }
            }
        });

        ((ServiceDetailViewModel) viewModel).loading.observe(this, aBoolean ->
        {
            // Observing loading keeps the icon in step with playback: true runs the animation, and
            // false stops it and puts back the static icon.
            if (aBoolean)
            {
                voiceAnimation.start();
            } else
            {
                voiceAnimation.stop();
                ((RepairserviceDetailPageBinding) binding).itemBinding.arrowImage.setImageDrawable(voiceIcon);
            }
        });

        //拨打电话
        ((RepairserviceDetailPageBinding) binding).itemBinding.avatarImage.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // The number is taken from the loaded detail at the moment of the tap.
                AppUtils.dialPhone(context,
                        ((ServiceDetailViewModel) viewModel).detail.getValue().getPhone());
            }
        });
    }

    /**
     * 停止播放音频，重置动画点击状态
     *
     * @param mp mp
     */
    public void onAudioCompletion(MediaPlayer mp)
    {
        // Completion releases the player and sets loading to false, which the observer turns back
        // into the static icon.
        stopAudio();
        ((ServiceDetailViewModel) viewModel).loading.setValue(false);
    }

    /**
     * 停止播放音频
     */
    public final void stopAudio()
    {
        // Once mediaPlayer is null, further calls do nothing.
        if (mediaPlayer != null)
        {
            //释放资源
            try
            {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored)
            {
                // stop() is not allowed before the player is prepared; release() below still frees it.
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only results for code 12110 with null data cause a reload; a result that carries a
        // Bundle leaves the page unchanged.
        if (requestCode == 12110)
        {
            if (data == null)
            {
                loadData();
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releasing audio here and resetting loading keeps the player from outliving the view and
        // returns the observer's state to not playing.
        stopAudio();
        ((ServiceDetailViewModel) viewModel).loading.setValue(false);
    }
}
