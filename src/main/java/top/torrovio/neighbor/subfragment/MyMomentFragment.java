/*
 * Lists moments fetched page by page through loadMyPostList in a refreshable RecyclerView whose
 * pull-to-refresh is switched off. Tapping a row opens MomentDetailsFragment for that post's id
 * under request code 12139, and when a result with that code comes back the list is fetched again
 * through onRetry. Tapping the delete child view asks for confirmation and hands the row position
 * to MyMomentDeleteAction. The like listener sends praisePost for the post at that position and
 * passes the response, with the tapped view, to MyMomentLikeCallback. All three handlers index the
 * shared adapter data by position, so positions must match its current contents.
 */
package top.torrovio.neighbor.subfragment;

import app.ui.status.EvaluationView;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.RequestBody;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import neighbor.api.NeighborApi;
import neighbor.moment.callback.MyMomentDeleteAction;
import neighbor.moment.callback.MyMomentLikeCallback;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import top.torrovio.neighbor.databinding.NeighborMyMomentBinding;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.MyMomentViewModel;

public class MyMomentFragment extends SmartRefreshCommonFragment {

    /**
     * Static accessor that casts the inherited adapter field to the concrete WeChatMomentAdapter
     * that createAdapter builds.
     */
    public static WeChatMomentAdapter getAdapter(MyMomentFragment fragment) {
        return (WeChatMomentAdapter) fragment.adapter;
    }


    public static MyMomentFragment newInstance() {
        Bundle args = new Bundle();
        MyMomentFragment fragment = new MyMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.neighbor_my_moment;
    }

    // data binding variable id
    @Override
    public int getVariableId() {
        return 55;
    }

    @Override
    public BaseViewModel createViewModel() {
        // The cast is redundant but harmless, since get(MyMomentViewModel.class) already returns
        // that type.
        return (MyMomentViewModel) new ViewModelProvider(this).get(MyMomentViewModel.class);
    }

    @Override
    public void loadData() {
        // The first load goes through the same onRetry path used after returning from the details
        // page.
        onRetry();
    }

    @Override
    public void initView() {
        // The base setup runs first; every listener below casts adapter to WeChatMomentAdapter,
        // which matches what createAdapter returns.
        super.initView();
        enableRefresh(false);
        ((WeChatMomentAdapter)adapter).setOnItemClickListener((adapter, view, position) -> {

            // Fast repeated taps are ignored so the details page is not pushed twice.
            if (!NoDoubleClickListener.isFastClick()) {
                // 12139: request code for the moment details page
                startFragmentForResultInParent(MomentDetailsFragment.newInstance(((WeChatMomentEntity)((WeChatMomentAdapter)MyMomentFragment.this.adapter).getData().get(position)).getPostId()), 12139);
            }


        });
        ((WeChatMomentAdapter)adapter).setOnItemChildClickListener((adapter, view, position) -> {

            if (!NoDoubleClickListener.isFastClick()) {

                // Only the delete child view is handled; clicks on other child views do nothing
                // here.
                if (view.getId() == R.id.neighbor_del) {
                    AppUtils.showConfirmDialog(context, AppUtils.getStringById(R.string.foundation_del_moment), new MyMomentDeleteAction(this, position));
                }

            }
        });
        ((WeChatMomentAdapter)adapter).likeListener = (position, praise, view) -> {
            // The post id is read from the adapter data at the reported position, so the list must
            // not have changed since the row was bound.
            int i = ((WeChatMomentEntity)((WeChatMomentAdapter)MyMomentFragment.this.adapter).getData().get(position)).getPostId();
            request(((NeighborApi) getService(NeighborApi.class)).praisePost(i), new MyMomentLikeCallback(MyMomentFragment.this, view), false);
        };



    }

    /**
     * Builds the request for the page currently held in pageIndex, so each call fetches just one
     * page.
     */
    @Override
    public Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> createRequest() {

        // puts the page index into the params and builds a JSON request body
        HashMap params = new HashMap<>();
        RequestBody requestBody = f.e.a.a.a.C(params, f.e.a.a.a.B(pageIndex, params, "page", "application/json; charset=utf-8"));

        return requestHelper.createApi(NeighborApi.class).loadMyPostList(requestBody);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return ((NeighborMyMomentBinding) binding).recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return ((NeighborMyMomentBinding) binding).refreshLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        // The empty-state view is attached to the refresh layout and shows the neighbor image and
        // text with no action button.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((NeighborMyMomentBinding) binding).refreshLayout);
        builder.emptyImageRes = R.drawable.foundation_neighbor;
        builder.emptyButtonVisible = false;
        builder.setEmptyText(R.string.neighbor_empty_str);
        return builder;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter starts with an empty list and is filled as pages arrive.
        return new WeChatMomentAdapter(new LinkedList());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 12139 from the details page triggers a reload; any other code is
        // ignored.
        switch (requestCode) {
            case 12139:
                onRetry();
                break;
            default:
        }
    }
}
