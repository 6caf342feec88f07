/*
 * Shows a paged feed of neighbourhood moment posts and is the entry point for publishing, opening,
 * liking and deleting them. The base refresh fragment drives loading through createRequest, which
 * posts the current page index and a cached value from the config store to
 * NeighborApi.loadPostList, and it shows the rows with the adapter, list, refresh layout and state
 * view built here. The floating add button starts publishing with photos on a click (after a login
 * and permission check) or without photos on a long press. Liking a row sends praisePost for that
 * row's post id. Results from the publish and detail screens come back through onFragmentResult,
 * which inserts or removes rows in place instead of reloading.
 */
package top.torrovio.neighbor.subfragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import shared.base.app.tool.helper.LoginCallback;

import app.session.DataProviders;
import app.util.Logger;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import neighbor.api.NeighborApi;
import neighbor.moment.callback.HomeLikeCallback;
import neighbor.moment.callback.HomePostDeleteAction;
import app.common.util.AppUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;


import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import top.torrovio.neighbor.databinding.NeighborHomeBinding;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.HomeViewModel;

/**
 * 邻里.
 *
 */

public class HomeFragment extends SmartRefreshCommonFragment<NeighborHomeBinding, HomeViewModel, WeChatMomentEntity, WeChatMomentAdapter> {

    /**
     * Gives code outside the class the same service lookup that the fragment uses internally.
     */
    public static <T> T resolveService(HomeFragment fragment, Class<T> service) {
        return fragment.getService(service);
    }

    /**
     * Takes no parameters, so the fragment gets an empty arguments Bundle.
     */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.neighbor_name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.neighbor_home;
    }

    @Override
    public HomeViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Slides the add button sideways while the user drags the list and back to its resting
        // offset of 0 when scrolling stops; the settling state starts no animation, so the button
        // stays where the last animation left it.
        binding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.logMessage("newState:" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ObjectAnimator.ofFloat(binding.neighborAdd, "translationX", 0).setDuration(400).start();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The drag offset is the sum of two dp conversions in pixels, so it scales
                    // with screen density.
                    int targetPx = AppUtils.dpToPx(44) + AppUtils.dpToPx(25);
                    ObjectAnimator.ofFloat(binding.neighborAdd, "translationX", targetPx).setDuration(400).start();

                }
            }
        });


        // A long press skips the photo picker and opens the publish screen with no photos, behind
        // the login gate of startFragmentIfLoggedIn.
        binding.neighborAdd.setOnLongClickListener(v -> {

            startFragmentIfLoggedIn(PublishMomentFragment.newInstance(null), 12138);
            return true;
        });


        binding.neighborAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A user who is not logged in is sent to login before any permission is requested.
                if (!DataProviders.Holder.INSTANCE.getUserStore().isLogin()) {
                    AppUtils.openLoginActivity();
                } else {
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

                    PermissionRequest request = AndPermission.with(context).runtime().permission(perms);
                    request.onGranted(result -> {
                        // Camera shots are written to a folder under the external storage root,
                        // and the picker caps the selection at 9 photos.
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                        //启动相机拍照,拍照照片会输出到拍照照片的地址
                        Intent intent = new BGAPhotoPickerActivity.IntentBuilder(activity)
                                .cameraFileDir(takePhotoDir)
                                .maxChooseCount(9)
                                .build();
                        // The chosen photos come back in onActivityResult under PHOTO_REQUEST.
                        startActivityForResult(intent, PHOTO_REQUEST);
                    });
                    // If either permission is refused, handling passes to the shared denial
                    // callback and the picker never opens.
                    request.onDenied(result -> LoginCallback.onPermissionDenied(result, activity));
                    request.start();
                }
            }
        });
        ((WeChatMomentAdapter) adapter).likeListener = (position, isLiked, view) -> request(((NeighborApi) getService(NeighborApi.class)).praisePost(adapter.getData().get(position).getPostId()), new HomeLikeCallback(this, view), false);
        // The detail screen is started with request code 12139, so a deletion made there comes
        // back through onFragmentResult.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                startFragmentForResult(MomentDetailsFragment.newInstance(((WeChatMomentEntity) adapter.getData().get(position)).getPostId()), 12139);
            }
        });
        // Only taps on the delete child view act; the confirm action gets this fragment and the
        // row position so it can later call removeMomentAt.
        adapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick() && view.getId() == R.id.neighbor_del) {
                AppUtils.showConfirmDialog(context, getResources().getString(R.string.foundation_del_moment), new HomePostDeleteAction(HomeFragment.this, position));
            }
        }));

    }


    /**
     * Keeps the state view in step with the data: removing the last row, for example index 0 of a
     * one-item list, leaves size 0 and shows the empty page.
     */
    public void removeMomentAt(int position) {
        adapter.remove(position);
        if (adapter.getData().size() <= 0) {
            stateView.showEmpty();
        }
    }


    /**
     * Links the picker launched from the add button to its result in onActivityResult.
     */
    private static final int PHOTO_REQUEST = 10001;


    @Override
    public void onRetryClick() {
        onRetry();
    }

    @Override
    public io.reactivex.Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> createRequest() {
        // Page requests differ only in pageIndex, which the base class advances or resets. The
        // communityId comes from getCacheMode.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("communityId", DataProviders.Holder.INSTANCE.getConfigStore().getCacheMode());

        RequestBody requestBody = f.e.a.a.a.C(params, MediaType.parse("application/json; charset=utf-8"));
        return requestHelper.createApi(NeighborApi.class).loadPostList(requestBody);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return binding.smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        // The empty and error overlay wraps the refresh layout and uses the neighbour image and
        // empty text when no posts are returned.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.smartLayout);
        builder.emptyImageRes = R.drawable.foundation_neighbor;
        builder.setEmptyText(R.string.neighbor_empty_str);
        return builder;
    }

    @Override
    public WeChatMomentAdapter createAdapter() {
        // The adapter starts with no rows; each load and insertion fills this list.
        return new WeChatMomentAdapter(new LinkedList<>());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The publish screen returns the new post under the key "entity". The state view is
        // switched to content first because the list may be showing its empty page. The post is
        // then inserted at position 0 and the list scrolls to the top.
        if (null != data && resultCode == 12138) {
            stateView.showContent();
            binding.recycleView.smoothScrollToPosition(0);
            WeChatMomentEntity entity = (WeChatMomentEntity) data.getSerializable("entity");
            adapter.addData(0, entity);
        } else if (null != data && resultCode == 12139) {
            // A missing postId defaults to -1, and only the first matching row is removed; for
            // example, ids [5, 8, 3] with 8 returned remove index 1. If nothing matches, the list
            // stays as it is.
            int postId = data.getInt("postId", -1);
            int removedIndex = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getPostId() == postId) {
                    removedIndex = i;
                    break;
                }
            }
            if (-1 != removedIndex) {
                removeMomentAt(removedIndex);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data and is ignored.
        if (null != data && requestCode == PHOTO_REQUEST) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            PublishMomentFragment fragment = PublishMomentFragment.newInstance(selectedPhotos);

            // The login state is checked again after picking; if the user is logged out, the login
            // screen opens and the selected photos are dropped.
            if (!DataProviders.Holder.INSTANCE.getUserStore().isLogin()) {
                AppUtils.openLoginActivity();
            } else {
                startFragmentForResult(fragment, 12138);
            }
        }
    }

    @Override
    public int getVariableId() {
        return 30;
    }
}
