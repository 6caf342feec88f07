/*
 * Shows the follow list in a refreshable page by overriding the hooks of
 * SmartRefreshCommonFragment. createRequest builds the network call, createRecyclerView and
 * createRefreshLayout supply the views, createAdapter supplies the adapter and
 * createStateViewBuilder configures the empty state. initData starts the first load through
 * onRetry, and initView disables load-more after the base setup. A click on an item's delete view
 * opens a confirmation dialog that passes this fragment and the row position to
 * FollowCommentDeleteAction.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.common.util.AppUtils;
import app.ui.status.EvaluationView;
import app.ui.click.NoDoubleClickListener;

import neighbor.api.NeighborApi;
import neighbor.moment.callback.FollowCommentDeleteAction;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.FollowMomentAdapter;
import top.torrovio.neighbor.databinding.NeighborFollowBinding;
import top.torrovio.neighbor.entity.FollowEntity;
import top.torrovio.neighbor.viewmodel.FollowViewModel;

public class FollowFragment extends SmartRefreshCommonFragment<NeighborFollowBinding, FollowViewModel, FollowEntity, BaseQuickAdapter> {

    /**
     * The cast holds because createAdapter here always returns a FollowMomentAdapter; if the field
     * is still null, the cast yields null rather than throwing.
     */
    public static FollowMomentAdapter getAdapter(FollowFragment fragment) {
        return (FollowMomentAdapter) fragment.adapter;
    }

    /**
     * Returns the same adapter without the cast, for callers that need only the BaseQuickAdapter
     * type.
     */
    public static BaseQuickAdapter getFollowAdapter(FollowFragment fragment) {
        return fragment.adapter;
    }

    public static FollowFragment newInstance() {
        Bundle bundle = new Bundle();
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.neighbor_follow;
    }

    @Override
    public FollowViewModel createViewModel() {
        return new ViewModelProvider(this).get(FollowViewModel.class);
    }
    @Override
    public int getVariableId() {
        return 27;
    }


    @Override
    public void initData() {
        // The first load goes through onRetry rather than a separate fetch path.
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();
        // super.initView runs first, so the base setup is in place before load-more is switched
        // off and the child-click listener is attached.
        setLoadMoreEnabled(false);
        ((FollowMomentAdapter)adapter).setOnItemChildClickListener(this::onDeleteClick);
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<FollowEntity>>> createRequest() {
        final String contentType = "application/json; charset=utf-8";
        HashMap<String, Object> map = new HashMap<>();
        // pageIndex is read at the moment the request is built; for example, a value of 1 produces
        // the body {"page":1}.
        map.put("page", pageIndex);
        // The map becomes a JSON string, and the UTF-8 charset in the media type sets how OkHttp
        // encodes it.
        final RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), new JSONObject(map).toString());
        return requestHelper.createApi(NeighborApi.class).loadFollowList(requestBody);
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
        // The empty state uses the neighbor image and text, with its button hidden.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.smartLayout);
        builder.emptyImageRes = R.drawable.foundation_neighbor;
        builder.emptyButtonVisible = false;
        builder.setEmptyText(R.string.neighbor_empty_str);
        return builder;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter starts with no rows.
        LinkedList<FollowEntity> data = new LinkedList<>();
        return new FollowMomentAdapter(data);
    }

    public void onDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeat taps are filtered first; after that, only a click on the view with id del goes
        // on, and any other child view does nothing.
        if (!NoDoubleClickListener.isFastClick()) {
            if (view.getId() == R.id.del) {
                // The dialog receives the row index captured at click time, not the FollowEntity
                // itself.
                AppUtils.showConfirmDialog(context, "是否删除评论", new FollowCommentDeleteAction(this, position));

            }
        }
    }

}
