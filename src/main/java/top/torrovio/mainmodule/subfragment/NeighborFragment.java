/*
 * Runs the neighborhood moment feed. It is a paged list fetched through NeighborApi.loadPostList
 * for the current communityId and pageIndex, shown by a WeChatMomentAdapter in a refresh layout
 * handed to the base class through the create overrides. The add button slides aside while the
 * list is dragged. Tapping it leads through a permission check and a photo picker to the publish
 * screen, while a long press goes there directly. Results from other screens arrive in
 * onFragmentResult and change the list in place: a new moment is inserted at the top, a deleted
 * one is removed by postId, and a new community choice resets to page 1 and reloads.
 */
package top.torrovio.mainmodule.subfragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Action;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import app.util.Logger;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.mainmodule.ui.DeleteCommentDialogListener;
import app.mainmodule.ui.LikeCallback;
import neighbor.api.NeighborApi;
import app.common.util.AppUtils;
import app.session.DataProviders;

import shared.base.app.tool.helper.LoginCallback;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentNeighborBinding;
import top.torrovio.mainmodule.viewmodel.NeighborViewModel;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

public class NeighborFragment extends SmartRefreshCommonFragment
{

    /**
     * Static way to build an API service from a given fragment's requestHelper, the same call
     * createRequest makes directly.
     */
    public static <T> T getService(NeighborFragment fragment, Class<T> service) {
        return fragment.requestHelper.createApi(service);
    }
    /**
     * Community filter sent with each page request and passed to the publish screen. It starts at
     * 0 and changes only when onFragmentResult receives a different picked community.
     */
    public int communityId = 0;

    public static NeighborFragment newInstance()
    {
        Bundle args = new Bundle();
        NeighborFragment fragment = new NeighborFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.mainmodule_fragment_neighbor;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(NeighborViewModel.class);
    }

    @Override
    public int getToolbarColor()
    {
        return AppUtils.getColorCompat(R.color.mainColor);
    }

    @Override
    public void loadData()
    {
        // Loading is delegated to onRetry, the same call used after a community change.
        onRetry();
    }


    @Override
    public void initView()
    {
        super.initView();
        setToolbarVisible(false);
        ((MainmoduleFragmentNeighborBinding) binding).recycleView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.logMessage("newState:" + newState);
                // Idle slides the add button back to its place. Dragging shifts it right by the 44
                // dp and 25 dp conversions added together. The settling state changes nothing, so
                // the button stays shifted until the list goes idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    ObjectAnimator.ofFloat(((MainmoduleFragmentNeighborBinding) binding).addButton, "translationX", 0).setDuration(400).start();
                }
                else if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                {
                    int width = AppUtils.dpToPx(44);
                    int dp = AppUtils.dpToPx(25) + width;
                    ObjectAnimator.ofFloat(((MainmoduleFragmentNeighborBinding) binding).addButton, "translationX", dp).setDuration(400).start();
                }
            }
        });
        ((MainmoduleFragmentNeighborBinding) binding).chooseCommunity.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // Request code 2 is also used by the item detail and publish navigation.
                // onFragmentResult tells these apart by result code, and only 1111 with
                // requestCode 2 is read as a community choice.
                ARouter.getInstance().build("/community/CommunityMainActivity").withBoolean("all_community", true).navigation(_mActivity, 2);
            }
        });
        Drawable drawableRight = AppUtils.getDrawableCompat(R.drawable.foundation_white_down);
        int dpToPx = AppUtils.dpToPx(10);
        // setCompoundDrawables draws with the bounds already set on the drawable, so a 10 dp
        // square is set first.
        drawableRight.setBounds(0, 0, dpToPx, dpToPx);
        ((MainmoduleFragmentNeighborBinding) binding).chooseCommunity.setCompoundDrawables(null, null, drawableRight, null);
        ((MainmoduleFragmentNeighborBinding) binding).addButton.setOnLongClickListener(this::onPublishLongClick);
        ((MainmoduleFragmentNeighborBinding) binding).addButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // Without a login, the click does nothing further here.
                if (LoginCallback.isLogin())
                {
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    PermissionRequest permissionRequest = AndPermission.with(context).runtime().permission(perms);
                    // Runs only after storage and camera are both granted. The picker allows up to
                    // 9 photos and keeps camera shots under .SmartPlus in external storage. Its
                    // result returns in onActivityResult under 10001.
                    Action onGranted = (Action<List>) data -> {
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                        Intent intent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                .cameraFileDir(takePhotoDir)
                                .maxChooseCount(9)
                                .build();
                        NeighborFragment.this.startActivityForResult(intent, 10001);
                    };
                    permissionRequest.onGranted(onGranted);
                    // On denial, the denied permissions are handed to
                    // LoginCallback.onPermissionDenied together with the activity.
                    permissionRequest.onDenied(data -> LoginCallback.onPermissionDenied(data, _mActivity));
                    permissionRequest.start();
                }
            }
        });
        ((WeChatMomentAdapter) adapter).likeListener = (position, liked, view) -> {
            if (LoginCallback.isLogin())
            {
                // Likes the post at the tapped position by its postId. The response goes to a
                // LikeCallback holding this fragment and the tapped view.
                request(((NeighborApi) getService(NeighborApi.class)).praisePost(((WeChatMomentAdapter) adapter).getData().get(position).getPostId()), new LikeCallback(this, view), false);
            }
        };
        ((WeChatMomentAdapter) adapter).setOnItemClickListener((baseAdapter, v, position) -> {
            // Fast repeated taps are dropped. A slower tap opens the detail screen for this postId
            // with page_from 1, also under request code 2.
            if (!NoDoubleClickListener.isFastClick()) {
                final WeChatMomentEntity data = ((WeChatMomentAdapter) adapter).getData().get(position);
                ARouter.getInstance()
                        .build("/neighbor/NeighborMainActivity")
                        .withString("fragment", "MomentDetailsFragment")
                        .withInt("page_from", 1)
                        .withInt("postId", data.getPostId())
                        .navigation(_mActivity, 2);
            }});
        ((WeChatMomentAdapter) adapter).setOnItemChildClickListener((baseAdapter, v, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                int id = v.getId();
                // Only the delete child view reacts. It asks for confirmation and hands this
                // fragment and the row position to DeleteCommentDialogListener.
                if (id == top.torrovio.neighbor.R.id.neighbor_del) {
                    AppUtils.showConfirmDialog(context, AppUtils.getStringById(R.string.foundation_del_moment), new DeleteCommentDialogListener(this, position));
                }
            }
        });
        ((MainmoduleFragmentNeighborBinding) binding).title.setOnClickListener(view -> recyclerView.smoothScrollToPosition(0));
    }

    @Override
    public io.reactivex.Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> createRequest()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        // The request body is assembled from this map, communityId and the JSON content type
        // string, and sent to loadPostList.
        RequestBody body = f.e.a.a.a.C(map, f.e.a.a.a.B(communityId, map, "communityId", "application/json; charset=utf-8"));
        return requestHelper.createApi(NeighborApi.class).loadPostList(body);
    }


    @Override
    public RecyclerView createRecyclerView()
    {
        return ((MainmoduleFragmentNeighborBinding) binding).recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout()
    {
        return ((MainmoduleFragmentNeighborBinding) binding).smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder()
    {
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((MainmoduleFragmentNeighborBinding) binding).smartLayout);
        builder.emptyImageRes = top.torrovio.neighbor.R.drawable.foundation_neighbor;
        builder.setEmptyText(top.torrovio.neighbor.R.string.neighbor_empty_str);
        return builder;
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        // Starts with an empty list, and removeMoment and onFragmentResult later edit the
        // adapter's data in place.
        return new WeChatMomentAdapter(new LinkedList<>());
    }

    @Override
    public int getVariableId()
    {
        return 125;
    }

    @Override
    public boolean hasStatusBarPlaceholder()
    {
        return true;
    }

    /**
     * Removes one row. If that leaves the adapter with no data, the state view switches to its
     * empty image and text.
     */
    public void removeMoment(int position)
    {
        ((WeChatMomentAdapter) adapter).remove(position);
        if (((WeChatMomentAdapter) adapter).getData().size() <= 0)
        {
            stateView.showEmpty();
        }
    }

    /**
     * A long press publishes with no images when logged in, and otherwise opens login. Returning
     * true consumes the long press, so the click listener does not also fire.
     */
    public boolean onPublishLongClick(View v)
    {
        if (DataProviders.Holder.INSTANCE.getUserStore().isLogin())
        {
            publishMoment(null);
        }
        else
        {
            AppUtils.openLoginActivity();
        }
        return true;
    }

    /**
     * Opens the publish screen with communityId and the chooser's label. When the label equals
     * "全部小区", "请选择" is sent instead. data is null from a long press, or holds the picker's
     * selection when called from onActivityResult.
     */
    public final void publishMoment(ArrayList<String> data)
    {
        String communityName = ((MainmoduleFragmentNeighborBinding) binding).chooseCommunity.getText().toString();
        ARouter.getInstance()
                .build("/neighbor/NeighborMainActivity")
                .withString("fragment", "PublishMomentFragment")
                .withInt("communityId", communityId)
                .withString("communityName", communityName.equals("全部小区") ? "请选择" : communityName)
                .withStringArrayList("imageList", data)
                .navigation(_mActivity, 2);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);

        // Result 12138 carries the newly published moment under "entity". It is inserted at the
        // top, the state view switches to content, and the list scrolls up to show it.
        if (null != data && resultCode == 12138)
        {
            WeChatMomentEntity moment = (WeChatMomentEntity) data.getSerializable("entity");
            ((WeChatMomentAdapter) adapter).addData(0, moment);
            stateView.showContent();
            ((MainmoduleFragmentNeighborBinding) binding).recycleView.smoothScrollToPosition(0);
        }

        //我的动态删除后  , 这里做删除
        if (null != data && resultCode == 12139)
        {
            // Removes the first row whose postId matches; a missing key yields -1. For example,
            // with rows 60, 57, 41 and postId 57, position becomes 1 and that row is removed. With
            // no match, the list is left unchanged.
            int postId = data.getInt("postId", -1);

            List<WeChatMomentEntity> data1 = ((WeChatMomentAdapter) adapter).getData();

            int position = -1;

            for (int i = 0; i < data1.size(); i++)
            {
                if (data1.get(i).getPostId() == postId)
                {
                    position = i;
                    break;
                }
            }
            if (-1 != position)
            {
                removeMoment(position);
            }
        }

        if (null != data && resultCode == 1111 && requestCode == 2)
        {
            //重新拉取一次数据
            CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (null != community)
            {
                int id = community.getId();
                // Picking the community already shown does nothing. A new one updates communityId
                // and the label, then sets pageIndex to 1 before onRetry, so the reload starts
                // from the first page.
                if (id != this.communityId)
                {
                    this.communityId = id;
                    String name = community.getName();

                    //自己设置选择小区name
                    ((MainmoduleFragmentNeighborBinding) binding).chooseCommunity.setText(name);

                    pageIndex = 1;
                    onRetry();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request 10001 is handled, and only when data is present. The selected
        // photo paths are passed to publishMoment.
        if (null != data && requestCode == 10001)
        {
            final ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            publishMoment(selectedPhotos);
        }

    }
}
