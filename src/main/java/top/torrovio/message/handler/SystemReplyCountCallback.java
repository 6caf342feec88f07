/*
 * After a reply to a comment succeeds, raises the local reply count of the comment at
 * fragment.replyPosition by one and redraws that row. The returned entity is not used.
 */
package top.torrovio.message.handler;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.adapter.SystemMessageDetailsAdapter;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.subfragment.SystemMessageDetailsFragment;

public class SystemReplyCountCallback implements RequestHelper.FailureCallback<SystemMessageDetailsEntity> {
    public final SystemMessageDetailsFragment fragment;

    public SystemReplyCountCallback(SystemMessageDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 涉及到评论个数的问题，需要增加
     *
     * @param response 回应
     */
    @Override
    public void onSuccess(ResponseBean<SystemMessageDetailsEntity> response) {
        //二级回复本地需要+1
        int curPosition = fragment.replyPosition;
        // replyPosition indexes the adapter's data list, which excludes header views.
        int itemCount = ((SystemMessageDetailsAdapter) fragment.adapter).getData().get(curPosition).getReplyNum();
        ((SystemMessageDetailsAdapter) fragment.adapter).getData().get(curPosition).setReplyNum(itemCount + 1);
        // Data indexes are shifted by the header count to get the adapter position; for example,
        // data index 2 with one header redraws item 3.
        fragment.adapter.notifyItemChanged(curPosition + ((SystemMessageDetailsAdapter) fragment.adapter).getHeaderLayoutCount());
    }

    @Override
    public void onFailure(Throwable t, ResponseBean<SystemMessageDetailsEntity> response) {
        ToastUtils.showToast(response.getMsg());
    }

}
