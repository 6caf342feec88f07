/*
 * Builds the screen for publishing a neighbourhood post made of text, up to nine images, a
 * community and an optional topic. Arguments or the community picker set the community. Each
 * community change reloads the topic list for it. Text edits keep a character counter and the
 * visibility of the toolbar publish button in sync. Tapping publish runs one Rx chain: it reads
 * the selected topic and grid paths, uploads any images, and posts the moment. On success it
 * returns the created entity to the hosting activity as a result.
 */
package top.torrovio.neighbor.subfragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;

import app.common.util.AppUtils;
import community.api.CommunityApi;
import app.session.DataProviders;
import app.network.callback.JsonBodyBuilder;
import app.network.request.RequestHelper;
import app.util.Logger;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import neighbor.api.NeighborApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import shared.base.app.tool.helper.LoginCallback;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.NineGridChooseImage;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.databinding.NeighborPublishMomentBinding;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.PublishMomentViewModel;

/**
 * The community id lives only in the communityId field, and every topic load and publish request
 * reads it from there. The topicId field is only overwritten when a topic is selected at publish
 * time or cleared when a community has no topics.
 */
public class PublishMomentFragment extends BaseSupportFragment<NeighborPublishMomentBinding, PublishMomentViewModel>
{
    /**
     * Stored from the app bar layout height in initView, then passed to the image grid through
     * setFixH.
     */
    private int appBarHeight = 0;

    /**
     * 0 已选择图片 1 未选择图片
     */
    private int imageState = 0;
    /**
     * Stays 0 until a topic chip is selected when publishing; a value picked earlier is kept if
     * the selection is later empty.
     */
    private int topicId = 0;
    private SuperButton publishButton;
    private String communityName = "";
    /**
     * A value of 0 or less means no community is chosen, which blocks publishing and makes
     * onLazyLoad try to pick one automatically.
     */
    private int communityId = 0;

    /**
     * Leaves communityId and communityName out of the arguments, so initView falls back to 0 and
     * the "unselected" string.
     */
    public static PublishMomentFragment newInstance(ArrayList<String> imageList)
    {

        Bundle args = new Bundle();
        args.putStringArrayList("images", imageList);
        PublishMomentFragment fragment = new PublishMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries a preselected community, so onLazyLoad loads topics directly instead of querying the
     * community list.
     */
    public static PublishMomentFragment newInstance(ArrayList<String> imageList, int communityId, String communityName)
    {

        Bundle args = new Bundle();
        args.putInt("communityId", communityId);
        args.putString("communityName", communityName);
        args.putStringArrayList("images", imageList);
        PublishMomentFragment fragment = new PublishMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        // result of the community page opened with request code 1111
        if (data != null && requestCode == 1111)
        {
            // The picker returns its selection under the "my_community" key; a null value leaves
            // the current community unchanged.
            CommunityEntity.ListBean myCommunity = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (myCommunity != null)
            {
                // Only the id field is updated; the local communityName shadows the field, which
                // keeps its earlier value.
                this.communityId = myCommunity.getId();
                String communityName = myCommunity.getName();
                binding.chooseCommunity.r(communityName);
                loadTopics();
            }
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.neighbor_publish_moment;
    }

    @Override
    public int getVariableId()
    {
        // binding variable id
        return 72;
    }

    @Override
    public PublishMomentViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(PublishMomentViewModel.class);
    }

    @Override
    public void onLazyLoad()
    {
        // Only when no community came from the arguments or the picker does this query the user's
        // communities.
        if (this.communityId <= 0)
        {
            requestHelper.requestWithCallback(requestHelper.createApi(CommunityApi.class).listCommunities(), new RequestHelper.Callback<LinkedList<CommunityEntity>>()
            {
                @Override
                public void onSuccess(ResponseBean<LinkedList<CommunityEntity>> responseBean)
                {
                    // Auto-selects only when the response holds exactly one entry, for example a
                    // single group; with two or more the user must choose manually.
                    if (!AppUtils.isListEmpty(responseBean.getData()) && responseBean.getData().size() == 1)
                    {
                        // Takes the first community inside that single entry's inner list as the
                        // default.
                        CommunityEntity.ListBean listBean = responseBean.getData().get(0).getList().get(0);
                        communityId = listBean.getId();
                        binding.chooseCommunity.r(listBean.getName());
                        loadTopics();
                    }
                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<LinkedList<CommunityEntity>> responseBean)
                {

                }
            }, false);
        }
        else
        {
            loadTopics();
        }
    }

    @Override
    public void initView()
    {
        initAppBar(binding.collapsingBar, AppUtils.getStringById(R.string.neighbor_publish_title));
        // lays out the grid and attaches its drag-to-delete bar to the root layout
        this.binding.chooseImageGrid.init(this.binding.rootFrame);
        this.binding.chooseImageGrid.setImageCount(9);
        // Read after initAppBar so the grid receives the height of the bar that has just been set
        // up.
        appBarHeight = this.appBar.getAppBarLayoutHeight();
        this.binding.chooseImageGrid.setFixH(appBarHeight);

        publishButton = new SuperButton(context);
        publishButton.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
        publishButton.setTextSize(12);
        publishButton.setText(AppUtils.getStringById(R.string.neighbor_publish));
        publishButton.setShapeSolidColor(Color.WHITE).
                setShapeStrokeColor(Color.WHITE).
                setShapeCornersRadius(2).
                setUseShape();
        // Fixed 60×34 dp button with a 16 dp right margin, added to the app bar's custom container
        // further down.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(60), AppUtils.dpToPx(34));
        layoutParams.rightMargin = AppUtils.dpToPx(16);
        publishButton.setLayoutParams(layoutParams);
        publishButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View view)
            {
                // The community check runs before any upload, so no files are sent when none is
                // chosen.
                if (communityId <= 0)
                {
                    ToastUtils.showToast("请选择社区");
                    return;
                }
                // Building the chain inside the emitter defers reading the topic and grid until
                // requestWithCallback subscribes.
                Observable<ResponseBean<WeChatMomentEntity>> request = Observable.<List<String>>create(emitter -> {
                    // getSelectItem is cast to TopicEntity.Data because loadTopics fills the flow
                    // layout with that type.
                    TopicEntity.Data topicData = (TopicEntity.Data) binding.topicFlowLayout.getSelectItem();
                    if (topicData != null)
                    {
                        topicId = topicData.getTopicId();
                    }
                    emitter.onNext(binding.chooseImageGrid.getData());
                }).flatMap(list -> {
                    // With selected paths, each is wrapped in a File and uploaded together as
                    // image type; the upload's response feeds the next step.
                    if (!AppUtils.isListEmpty(list))
                    {
                        LinkedList<File> fileList = new LinkedList<>();
                        for (String imagePath : list)
                        {
                            fileList.add(new File(imagePath));
                        }
                        return AppUtils.uploadFilesWithType(fileList, Constants.FilePathType.IMAGE, activity);
                    }
                    else
                    {
                        // With no images, a synthetic response with code 200 and no data keeps the
                        // chain shape the same, so the next step skips the image list.
                        return Observable.<ResponseBean<FileUrlEntity>>create(emitter -> {
                            ResponseBean<FileUrlEntity> responseBean = new ResponseBean<>();
                            responseBean.setCode(200);
                            responseBean.setMsg("未选择图片");
                            emitter.onNext(responseBean);
                        });
                    }

                }).flatMap(responseBean -> {
                    FileUrlEntity fileUrlEntity = (FileUrlEntity) responseBean.getData();
                    JsonBodyBuilder builder = buildMomentBody();
                    // Each returned URL becomes a map whose showOrder is its list index; three
                    // URLs give orders 0, 1 and 2, matching the grid order.
                    if (fileUrlEntity != null)
                    {
                        LinkedList<Map<String, Object>> images = new LinkedList<>();
                        LinkedList<String> urlList = fileUrlEntity.getUrl();
                        for (int index = 0; index < urlList.size(); index++)
                        {
                            Map<String, Object> image = new HashMap<>();
                            image.put("path", urlList.get(index));
                            image.put("showOrder", index);
                            images.add(image);
                        }
                        builder.getParams().put("imageList", images);
                    }
                    Logger.logMessage("开始发布!");
                    // The final body holds communityId, content, topicId and, when images were
                    // uploaded, imageList.
                    return requestHelper.createApi(NeighborApi.class).publishPost(builder.toRequestBody());
                });
                // Success and failure are both handled by submitCallback; the true flag differs
                // from the false passed for the background loads.
                requestHelper.requestWithCallback(request, submitCallback, true);
            }
        });
        this.appBar.customContainer.addView(publishButton);
        // The grid's add tile opens the permission-guarded picker in chooseImages.
        this.binding.chooseImageGrid.setAddClick(this::chooseImages);
        // nothing to do on drag
        this.binding.chooseImageGrid.setDragCallBack(new NineGridChooseImage.DragListener()
        {
        });
        // With images passed in, the grid shows them and imageState 0 requires images to publish;
        // otherwise the grid is hidden and text alone is enough.
        if (getArguments() != null)
        {
            ArrayList<String> images = getArguments().getStringArrayList("images");
            if (!AppUtils.isListEmpty(images))
            {
                this.binding.chooseImageGrid.addImages(images);
                this.imageState = 0;
            }
            else
            {
                this.binding.chooseImageGrid.setVisibility(View.GONE);
                this.imageState = 1;
            }
            // Arguments overwrite communityId, so an instance from the one-argument factory starts
            // with 0.
            this.communityId = getArguments().getInt("communityId", 0);
            this.communityName = getArguments().getString("communityName", AppUtils.getStringById(R.string.foundation_unselect));
            binding.chooseCommunity.r(communityName);
        }

        // The title line (bound to viewModel.content) shows the community name from the config
        // store. The button visibility is then set once, before any typing, and the watcher is
        // attached afterwards so later edits keep it in sync.
        this.viewModel.content.setValue(DataProviders.Holder.INSTANCE.getConfigStore().getNameLiveData().getValue());
        // Called here so the button starts hidden when there is no text yet, before the watcher
        // handles later changes.
        updatePublishButton();
        binding.contentEdit.addTextChangedListener(contentWatcher);
        binding.chooseCommunity.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View view)
            {
                // Request code 1111 must match the check in onFragmentResult for the picked
                // community to be applied.
                ARouter.getInstance().build("/community/CommunityMainActivity").navigation(activity, 1111);
            }
        });
    }

    /**
     * Created as a field initializer, so it exists before initView attaches it to the content
     * editor.
     */
    private TextWatcher contentWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Shows the current length against 500; for example, 12 typed characters display
            // "12/500".
            binding.contentTip.setText(String.format("%d/500", s.length()));
            updatePublishButton();
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }
    };

    /**
     * Needs storage and camera permission before opening the picker; a refusal is passed to
     * LoginCallback together with the denied permissions.
     */
    public void chooseImages()
    {
        AndPermission.with(this.context).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted(permissions ->
                {
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
                    // Limits the picker to the remaining free slots; with 9 slots and 4 images
                    // already chosen, at most 5 more can be picked.
                    BGAPhotoPickerActivity.IntentBuilder photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(activity).
                            cameraFileDir(takePhotoDir).
                            maxChooseCount(binding.chooseImageGrid.getImageCount() - binding.chooseImageGrid.getData().size());
                    // Request code 10001 ties the picker's result to onActivityResult.
                    this.startActivityForResult(photoPickerIntent.pauseOnScroll(false).build(), 10001);
                })
                .onDenied(permissions -> LoginCallback.onPermissionDenied(permissions, activity))
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with data are handled; a cancelled picker with null data leaves the
        // grid as it is.
        if (data != null && requestCode == 10001)
        {
            // The selected paths are appended after the existing images rather than replacing
            // them.
            ArrayList<String> selectedImages = BGAPhotoPickerActivity.getSelectedPhotos(data);
            binding.chooseImageGrid.addImages(selectedImages);
        }
    }

    /**
     * Fetches topics for the current communityId, so callers must set that field before calling.
     */
    public final void loadTopics()
    {
        Observable<ResponseBean<TopicEntity>> request = requestHelper.createApi(NeighborApi.class).getTopicList(this.communityId);
        requestHelper.requestWithCallback(request, new RequestHelper.Callback<TopicEntity>()
        {
            @Override
            public void onSuccess(ResponseBean<TopicEntity> responseBean)
            {
                // Returns the same list that is handed to the flow layout below, so the title
                // changes reach the displayed items.
                List<TopicEntity.Data> dataList = responseBean.getData().getList();
                if (!AppUtils.isListEmpty(dataList))
                {
                    for (TopicEntity.Data data : dataList)
                    {
                        // Titles are rewritten in place as hashtags; for example "Pets" becomes
                        // "#Pets#".
                        data.setTitle("#" + data.getTitle() + "#");
                    }
                    binding.topicFlowLayout.setData(responseBean.getData().getList());
                    binding.topicTitleText.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Clearing topicId stops a topic from the previous community being sent with a
                    // post to the new one.
                    topicId = 0;
                    binding.topicFlowLayout.setData(new ArrayList<>());
                    binding.topicTitleText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<TopicEntity> responseBean)
            {
                // Failures only log the response; the previous topics stay on screen.
                Logger.logMessage(responseBean.toString());
            }
        }, false);
    }

    /**
     * Reused by every publish tap through requestWithCallback.
     */
    private RequestHelper.Callback<WeChatMomentEntity> submitCallback = new RequestHelper.Callback<WeChatMomentEntity>()
    {
        @Override
        public void onSuccess(ResponseBean<WeChatMomentEntity> responseBean)
        {
            Intent intent = new Intent();
            intent.putExtra("entity", responseBean.getData());
            // Result code 12138 is what the caller has to check to receive the created moment
            // under the "entity" extra.
            activity.setResult(12138, intent);
            activity.a();
        }

        @Override
        public void onFailure(Throwable throwable, ResponseBean<WeChatMomentEntity> responseBean)
        {
            // Shows the server message so the user can retry; entered text and images remain in
            // place.
            Logger.logMessage(responseBean.toString());
            ToastUtils.showToast(responseBean.getMsg());
        }
    };

    /**
     * Holds only the scalar fields; the publish chain adds imageList to the builder's params
     * afterwards.
     */
    private JsonBodyBuilder buildMomentBody()
    {
        JsonBodyBuilder momentBuilder = new JsonBodyBuilder();
        momentBuilder.append("communityId", this.communityId).
                append("content", binding.contentEdit.getText().toString()).
                append("topicId", this.topicId);
        return momentBuilder;
    }

    /**
     * Runs at setup and after each text change.
     */
    public void updatePublishButton()
    {
        // In image mode, text and at least one grid image are both required; if the grid is
        // emptied, the button hides even when text remains.
        if (imageState == 0)
        {
            if (!TextUtils.isEmpty(binding.contentEdit.getText()) && !AppUtils.isListEmpty(binding.chooseImageGrid.getData()))
            {
                this.publishButton.setVisibility(View.VISIBLE);
            }
            else
            {
                this.publishButton.setVisibility(View.GONE);
            }
        }
        else
        {
            // In text-only mode the button is shown as soon as the content editor is non-empty.
            if (!TextUtils.isEmpty(binding.contentEdit.getText()))
            {
                this.publishButton.setVisibility(View.VISIBLE);
            }
            else
            {
                this.publishButton.setVisibility(View.GONE);
            }
        }
    }
}
