package top.torrovio.message.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import app.network.callback.JsonBodyBuilder;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.R;
import top.torrovio.message.adapter.SystemMessageAdapter;
import top.torrovio.message.api.NoticeApi;
import top.torrovio.message.databinding.MessageFragmentMessageSystemListBinding;
import top.torrovio.message.entity.SystemNoticeEntity;
import top.torrovio.message.viewmodel.SystemMessageListViewModel;

/**
 * 系统消息列表: a tap on an unread message marks it read on the server and redraws the row as read.
 */
public class SystemMessageListFragment extends SmartRefreshCommonFragment<MessageFragmentMessageSystemListBinding,
        SystemMessageListViewModel, SystemNoticeEntity, SystemMessageAdapter> {

    public static SystemMessageListFragment newInstance() {
        Bundle args = new Bundle();
        SystemMessageListFragment fragment = new SystemMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_fragment_message_system_list;
    }

    @Override
    public int getVariableId() {
        return 141;
    }

    @Override
    public SystemMessageListViewModel createViewModel() {
        return new ViewModelProvider(this).get(SystemMessageListViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            SystemNoticeEntity entity = adapter.getData().get(position);
            if (!entity.isRead()) {
                requestWithToast(getService(NoticeApi.class).markSysMsgRead(entity.getId()), false, false);
                entity.setIsRead(true);
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onLazyLoad() {
        onRetry();
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<SystemNoticeEntity>>> createRequest() {
        JsonBodyBuilder builder = new JsonBodyBuilder();
        builder.params.put("page", pageIndex);
        return requestHelper.createApi(NoticeApi.class).getSysMsgPage(builder.toRequestBody());
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public SystemMessageAdapter createAdapter() {
        return new SystemMessageAdapter(new LinkedList<>());
    }
}
