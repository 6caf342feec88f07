/*
 * Handles the server's reply after PublishFragment saves or releases a notice. It shows the server
 * message, then patches the list of a NoticeFragment found in the same fragment manager, and then
 * pops the publish screen. The list change depends on which status the current tab filters by and
 * on fragment.prePageIndex, the index of the edited row, where -1 means there is no existing row.
 * On failure it only shows the message, and the publish screen stays open.
 */
package top.torrovio.message.handler;

import lib.support.core.ui.util.FragmentUtils;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.adapter.NoticeAdapter;
import top.torrovio.message.entity.NoticeEntity;
import top.torrovio.message.subfragment.NoticeFragment;
import top.torrovio.message.subfragment.PublishFragment;

// 公告发布回调
public class NoticeSaveCallback implements RequestHelper.FailureCallback<NoticeEntity> {

    public final PublishFragment fragment;
    /**
     * Only the value 1 counts as a release below; any other value is treated as a plain save.
     */
    public final int status;

    public NoticeSaveCallback(PublishFragment fragment, int status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void onSuccess(ResponseBean<NoticeEntity> response) {

        ToastUtils.showToast(response.getMsg());
        //刷新列表，找到当前的fragmen，然后刷新列表
        NoticeFragment noticeFragment = FragmentUtils.findFragment(fragment.getFragmentManager(), NoticeFragment.class);
        if (noticeFragment != null) {
            NoticeEntity entity = response.getData();
            if (entity != null) {
                // Index into the NoticeAdapter data list; -1 sends control to the reload branch
                // instead of patching a row.
                int position = fragment.prePageIndex;
                //如果pre的id为-1，就表示需要刷新
                boolean released = false;
                if (status == 1)
                    released = true;
                // With an existing row, the "all" tab (-1) replaces the row in place. The "new"
                // (0) and "revoked" (2) tabs drop the row on release, because it no longer matches
                // that tab. For example, releasing row 3 on the "new" tab removes row 3. The
                // "released" tab (1) leaves the row untouched.
                if (position != -1) {
                    //-1 全部， 0：新建，1已发布，2已撤销
                    //如果在全部下，就刷新对应的列表项
                    if (noticeFragment.statusValues[noticeFragment.tabIndex] == -1) {
                        //刷新对应的列表项
                        ((NoticeAdapter) noticeFragment.adapter).getData().set(position, entity);
                        ((NoticeAdapter) noticeFragment.adapter).notifyItemChanged(position);
                    } else if (noticeFragment.statusValues[noticeFragment.tabIndex] == 0 || noticeFragment.statusValues[noticeFragment.tabIndex] == 2) {
                        //在新建和已撤销的tab中
                        if (released) {
                            ((NoticeAdapter) noticeFragment.adapter).getData().remove(position);
                            ((NoticeAdapter) noticeFragment.adapter).notifyItemRemoved(position);
                        } else {
                            ((NoticeAdapter) noticeFragment.adapter).getData().set(position, entity);
                            ((NoticeAdapter) noticeFragment.adapter).notifyItemChanged(position);
                        }
                    }
                } else {
                    //需要新增,在全部和已发布中新增
                    if (noticeFragment.statusValues[noticeFragment.tabIndex] == -1)
                        noticeFragment.onRetry();
                    else if (entity.getStatus() == noticeFragment.statusValues[noticeFragment.tabIndex])
                        noticeFragment.onRetry();
                }
            }
        }
        // Runs whether or not a NoticeFragment was found or data came back, so the publish screen
        // always closes on success.
        fragment.pop();
    }

    @Override
    public void onFailure(Throwable t, ResponseBean<NoticeEntity> response) {
        ToastUtils.showToast(response.getMsg());
    }
}
