/*
 * Shows a paged list of notices, filtered by a status tab and a title keyword, and offers actions
 * on each notice. For each page, the refresh base class calls createRequest, which builds a JSON
 * body from statusValues[tabIndex], pageIndex and keyword. Switching tabs and every change to the
 * search text call onRetry, which scrolls to the top and reloads. Tapping an item's action view
 * opens a bottom menu whose entries depend on the notice's status. The chosen entry is routed by
 * its icon to publish, revoke, edit or delete; all except edit ask for confirmation first. After a
 * successful publish, revoke or delete, the already loaded list is patched in place instead of
 * being reloaded.
 */
package top.torrovio.message.subfragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import base.util.request.json.BundleUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.common.util.AppUtils;
import top.torrovio.message.api.NoticeApi;
import app.network.request.RequestHelper;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.R;
import top.torrovio.message.adapter.NoticeAdapter;
import top.torrovio.message.databinding.MessageNoticeBinding;
import top.torrovio.message.entity.NoticeEntity;
import top.torrovio.message.viewmodel.NoticeViewModel;
import top.torrovio.message.widget.BottomMenuDialog;

/**
 * 消息列表.
 */
public class NoticeFragment extends SmartRefreshCommonFragment<MessageNoticeBinding, NoticeViewModel, NoticeEntity, BaseQuickAdapter>
{

    /**
     * Indexed by tab position. Tab 0 sends -1, tab 1 sends 0, tab 2 sends 1 and tab 3 sends 2. The
     * success handlers below compare against these values to decide whether a changed notice stays
     * in the current tab.
     */
    public final int[] statusValues = {-1, 0, 1, 2};
    /**
     * Sent as the "title" filter exactly as typed; with no text an empty string is sent.
     */
    public String keyword = "";
    /**
     * Set from the pager strip callback and used directly as an index into statusValues, so it
     * must stay in 0..3.
     */
    public int tabIndex = 0;

    public static NoticeFragment newInstance()
    {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.message_notice;
    }

    @Override
    public NoticeViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(NoticeViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 57;
    }

    @Override
    public String getToolbarTitle()
    {
        return AppUtils.getStringById(R.string.foundation_message_details);
    }

    @Override
    public void onLazyLoad()
    {
        // The first visible load goes through onRetry, so it gets the same scroll-to-top reset as
        // tab and search changes.
        onRetry();
    }

    @Override
    public void initView()
    {
        super.initView();
        statusBarToolbar.setRightText("发布");
        Drawable drawable = AppUtils.getDrawableCompat(R.drawable.message_add);
        int size = AppUtils.dpToPx(13);
        // setCompoundDrawables draws a drawable using its existing bounds, unlike the
        // WithIntrinsicBounds variant, so the icon is sized here to a 13dp square.
        drawable.setBounds(0, 0, size, size);
        statusBarToolbar.getRightTextView().setOnClickListener((v) -> {
            startFragmentInParent(PublishFragment.newInstance(0));
        });
        statusBarToolbar.getRightTextView().setCompoundDrawables(drawable, null, null, null);
        binding.pagerTabStrip.initTabs(new String[]{"全部", "新建", "已发布", "已撤销"}, position -> {
            tabIndex = position;
            onRetry();
        });
        binding.inputSearchText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Every edit starts a new first-page request, with no delay or batching between
                // keystrokes.
                keyword = binding.inputSearchText.getText().toString();
                onRetry();
            }
        });
        ((NoticeAdapter) adapter).setOnItemChildClickListener(this::onItemChildClick);
        ((NoticeAdapter) adapter).setOnItemClickListener((a, v, p) -> {
            // Repeated rapid taps are ignored, so the details screen is not opened twice.
            if (!NoDoubleClickListener.isFastClick())
            {
                NoticeEntity noticeEntity = ((NoticeAdapter) adapter).getData().get(p);
                if (null != noticeEntity)
                {
                    startFragmentInParent(SystemMessageDetailsFragment.newInstance(noticeEntity.getId()));
                }
            }
        });
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<NoticeEntity>>> createRequest()
    {
        HashMap<String, Object> map = new HashMap<>();
        // For example, tabIndex 2 sends status 1 together with the current pageIndex.
        map.put("status", statusValues[tabIndex]);
        map.put("page", pageIndex);
        map.put("title", keyword);
        RequestBody requestBody = BundleUtils.toRequestBody(map, MediaType.parse("application/json; charset=utf-8"));
        return requestHelper.createApi(NoticeApi.class).getNoticePage(requestBody);
    }

    @Override
    public RecyclerView createRecyclerView()
    {
        return binding.noticeRecyclerView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout()
    {
        return binding.smartRefreshLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder()
    {
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.smartRefreshLayout);
        builder.emptyImageRes = R.drawable.foundation_message;
        return builder;
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        return new NoticeAdapter(new LinkedList<>());
    }

    @Override
    public void onRetry()
    {
        // The list is scrolled to the top before super.onRetry reloads, so a new filter's results
        // are shown from the first row.
        recyclerView.scrollToPosition(0);
        super.onRetry();
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (view.getId() == R.id.action)
        {
            // The item is read from the fragment's own adapter field, not from the callback
            // parameter; a null item opens no menu.
            NoticeEntity entity = (NoticeEntity) this.adapter.getItem(position);
            if (null != entity)
            {
                BottomMenuDialog dialog = new BottomMenuDialog(context);
                List<BottomMenuDialog.MenuItem> data = new ArrayList<>();
                int status = entity.getStatus();
                // Status 1 offers only revoke. Status 0 offers edit, delete and publish. Any other
                // status, such as 2 on the revoked tab, offers publish, edit and delete.
                if (status == 1)
                {
                    int[] r = {R.drawable.message_notice_back};
                    String[] s = {"撤销"};
                    for (int i = 0; i < r.length; i++)
                    {
                        data.add(new BottomMenuDialog.MenuItem(r[i], s[i]));
                    }
                }
                else if (status == 0)
                {
                    int[] r = {R.drawable.message_notice_edit, R.drawable.message_notice_del, R.drawable.message_notice_publish};
                    String[] s = {"修改", "删除", "发布"};
                    for (int i = 0; i < r.length; i++)
                    {
                        data.add(new BottomMenuDialog.MenuItem(r[i], s[i]));
                    }
                }
                else
                {
                    int[] r = {R.drawable.message_notice_publish, R.drawable.message_notice_edit, R.drawable.message_notice_del};
                    String[] s = {"发布", "修改", "删除"};
                    for (int i = 0; i < r.length; i++)
                    {
                        data.add(new BottomMenuDialog.MenuItem(r[i], s[i]));
                    }
                }
                // The listener captures the entity and its list position as they were when the
                // menu opened. Every later handler removes or replaces rows at that captured
                // position.
                BaseQuickAdapter.OnItemClickListener listener = (a, v, p) -> {
                    onMenuItemClick(entity, position, dialog, a, v, p);
                };
                BaseQuickAdapter<BottomMenuDialog.MenuItem, BaseViewHolder> itemAdapter = new BottomMenuDialog.ItemAdapter(data);
                itemAdapter.setOnItemClickListener(listener);
                dialog.typeList.setAdapter(itemAdapter);
                dialog.show();
            }
        }
    }

    public void onMenuItemClick(NoticeEntity entity, int position, BottomMenuDialog dialog, BaseQuickAdapter adapter, View v, int p)
    {
        // Menu entries are told apart by icon resource, not by label, so the publish icon
        // appearing in two menus routes both to showPublishDialog. The dialog is dismissed
        // whichever entry is picked.
        BottomMenuDialog.MenuItem menuItem = (BottomMenuDialog.MenuItem) ((BottomMenuDialog.ItemAdapter) adapter).getData().get(p);
        if (menuItem.iconRes == R.drawable.message_notice_publish)
        {
            showPublishDialog(entity, position);
        }
        else if (menuItem.iconRes == R.drawable.message_notice_back)
        {
            showRevokeDialog(entity, position);
        }
        else if (menuItem.iconRes == R.drawable.message_notice_edit)
        {
            navigateToEdit(entity, position);
        }
        else if (menuItem.iconRes == R.drawable.message_notice_del)
        {
            showDeleteDialog(entity, position);
        }
        dialog.dismiss();
    }

    public void showPublishDialog(NoticeEntity entity, int position)
    {
        MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.setTitleVisible(true);
        messageDialog.contentView.setText("确认发布该公告?");
        messageDialog.rightButton.setTextColor(0xFF0089E0);
        messageDialog.listener = new MessageDialog.Callback()
        {
            @Override
            public void onConfirm()
            {
                messageDialog.dismiss();
                // A status 0 notice is published with its own push flag. For any other status (the
                // revoked case), a notice that was pushed before asks again whether to push; one
                // that was not pushed is republished without a push.
                if (entity.getStatus() == 0)
                {
                    updateNoticeStatus(entity.getId(), entity.isPush(), entity, position);
                }
                else
                {
                    if (entity.isPush())
                    {
                        MessageDialog messageDialog1 = new MessageDialog(context);
                        messageDialog1.contentView.setText("该公告为撤销状态，重新发布需要再次推送吗？");
                        messageDialog1.setTitleVisible(true);
                        messageDialog1.setLeftText("不再推送");
                        messageDialog1.setRightText("重新推送");
                        messageDialog1.rightButton.setTextColor(0xFF0089E0);
                        messageDialog1.listener = new MessageDialog.Callback()
                        {
                            @Override
                            public void onConfirm()
                            {
                                updateNoticeStatus(entity.getId(), true, entity, position);
                            }

                            @Override
                            public void onCancel()
                            {
                                updateNoticeStatus(entity.getId(), false, entity, position);
                            }
                        };
                        messageDialog1.show();
                    }
                    else
                    {
                        updateNoticeStatus(entity.getId(), false, entity, position);
                    }
                }
            }

            @Override
            public void onCancel()
            {
            }
        };
        messageDialog.show();
    }

    public void updateNoticeStatus(int id, boolean flag, NoticeEntity entity, int position)
    {
        // The boolean push choice is sent to the API as 1 or 0.
        request(requestHelper.createApi(NoticeApi.class).releaseNotice(id, flag ? 1 : 0), new RequestHelper.FailureCallback<NoticeEntity>()
        {
            @Override
            public void onFailure(Throwable e, ResponseBean<NoticeEntity> response)
            {
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<NoticeEntity> response)
            {
                if (response.getData() != null)
                {
                    // 已撤销
                    if (statusValues[tabIndex] == 2)
                    {
                        // The entry is removed by object, then the removal is announced at the
                        // position captured when the menu opened.
                        adapter.getData().remove(entity);
                        adapter.notifyItemRemoved(position);
                    }
                    else
                    {
                        if (statusValues[tabIndex] == -1)
                        {
                            adapter.getData().set(position, response.getData());
                            adapter.notifyItemChanged(position);
                        }
                        else
                        {
                            // 新建
                            if (statusValues[tabIndex] == 0)
                            {
                                adapter.getData().remove(entity);
                                adapter.notifyItemRemoved(position);
                            }
                        }
                    }
                }
                ToastUtils.showToast(response.getMsg());
            }
        });
    }

    public void showRevokeDialog(NoticeEntity entity, int position)
    {
        MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.setTitleVisible(true);
        messageDialog.contentView.setText("确认撤销该公告?");
        messageDialog.rightButton.setTextColor(0xFF0089E0);
        messageDialog.listener = new MessageDialog.Callback()
        {
            @Override
            public void onConfirm()
            {
                requestHelper.execute(requestHelper.createApi(NoticeApi.class).cancelRelease(entity.getId()), new RequestHelper.FailureCallback<NoticeEntity>()
                {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<NoticeEntity> response)
                    {
                        ToastUtils.showToast(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<NoticeEntity> response)
                    {
                        if (response.getData() != null)
                        {
                            // After a revoke, the all tab (-1) replaces the row with the server's
                            // copy, the published tab (1) drops it, and other tabs stay as they
                            // are.
                            if (statusValues[tabIndex] == -1)
                            {
                                adapter.getData().set(position, response.getData());
                                adapter.notifyItemChanged(position);
                            }
                            else
                            {
                                if (statusValues[tabIndex] == 1)
                                {
                                    adapter.getData().remove(entity);
                                    adapter.notifyItemRemoved(position);
                                }
                            }
                        }
                        ToastUtils.showToast(response.getMsg());
                    }
                }, true);
            }

            @Override
            public void onCancel()
            {
            }
        };
        messageDialog.show();
    }

    public void navigateToEdit(NoticeEntity entity, int position)
    {
        // Passes both the notice id and its list position to the editor.
        startFragmentInParent(PublishFragment.newInstanceWithPageIndex(entity.getId(), position));
    }

    public void showDeleteDialog(NoticeEntity entity, int position)
    {
        MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.setTitleVisible(true);
        messageDialog.contentView.setText("确认删除该公告?");
        messageDialog.rightButton.setTextColor(0xFF0089E0);
        messageDialog.listener = new MessageDialog.Callback()
        {
            @Override
            public void onConfirm()
            {
                requestHelper.execute(requestHelper.createApi(NoticeApi.class).deleteNotice(entity.getId()), new RequestHelper.FailureCallback<Object>()
                {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<Object> response)
                    {
                        ToastUtils.showToast(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> response)
                    {
                        // A successful delete removes the row in every tab, whatever the response
                        // data holds, and announces it at the captured position.
                        adapter.getData().remove(entity);
                        adapter.notifyItemRemoved(position);
                        ToastUtils.showToast(response.getMsg());
                    }
                }, true);
            }

            @Override
            public void onCancel()
            {
            }
        };
        messageDialog.show();
    }
}
