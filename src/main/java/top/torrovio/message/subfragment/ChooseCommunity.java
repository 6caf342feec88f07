/*
 * Lets the user pick communities from a server-fetched list, with the ones passed in through
 * newInstance already ticked, and returns the picks to the fragment that opened it. initView first
 * copies the ids of the passed-in list into selectedIds, then requests the full community list and
 * marks each fetched entry whose id is in that set before handing the list to the adapter. The
 * confirm button is switched on and off by the adapter's select callback, and is also switched on
 * when anything was preselected. Pressing it posts adapter.getSelect() as a fragment result under
 * request code 2 and key "data", then pops the fragment. Once entries load, a toolbar text acts as
 * a select-all / unselect-all toggle.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.common.util.AppUtils;
import top.torrovio.message.api.NoticeApi;
import app.network.request.RequestHelper;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.R;
import top.torrovio.message.adapter.CommunityAdapter;
import top.torrovio.message.databinding.MessageChooseCommunityBinding;
import top.torrovio.message.entity.NoticeEdit;
import top.torrovio.message.viewmodel.ChooseCommunityModel;

public class ChooseCommunity extends BaseSupportFragment<MessageChooseCommunityBinding, ChooseCommunityModel>
{
    public CommunityAdapter adapter;
    /**
     * Ids of the communities passed in as arguments. It is filled once in initView and read only
     * to tick fetched entries, so the user's later ticks and unticks never change it.
     */
    public Set<Integer> selectedIds = new HashSet<>();

    public static ChooseCommunity newInstance(List<NoticeEdit.CommunityList> data)
    {
        Bundle args = new Bundle();
        // The cast requires the list to be Serializable at runtime, such as an ArrayList; a list
        // that is not fails here with a ClassCastException.
        args.putSerializable("data", (Serializable) data);
        ChooseCommunity fragment = new ChooseCommunity();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getVariableId()
    {
        return 15;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.message_choose_community;
    }

    @Override
    public String getToolbarTitle()
    {
        return "选择社区";
    }

    @Override
    public ChooseCommunityModel createViewModel()
    {
        return new ViewModelProvider(this).get(ChooseCommunityModel.class);
    }

    @Override
    public void initView()
    {
        adapter = new CommunityAdapter(new ArrayList<>());
        adapter.setOnSelect(aBoolean -> binding.confirm.setEnabled(aBoolean));
        binding.confirm.setOnClickListener(v -> {
            // The button is disabled before the result is posted, so a second tap before pop
            // completes cannot post the result again.
            binding.confirm.setEnabled(false);
            Bundle result = new Bundle();
            result.putSerializable("data", (Serializable) adapter.getSelect());
            setFragmentResult(2, result);
            pop();
        });
        binding.communityRecycler.setAdapter(adapter);
        if (null != getArguments())
        {
            try
            {
                // Any failure here is swallowed: a missing or wrongly typed "data" entry, or a
                // null list. Ids added before the failure stay in selectedIds, and the list
                // request below still runs.
                List<NoticeEdit.CommunityList> list = (List<NoticeEdit.CommunityList>) getArguments().getSerializable("data");
                for (NoticeEdit.CommunityList communityList : list)
                {
                    selectedIds.add(communityList.getId());
                }
                // With at least one preselected id, confirm starts enabled, so the caller's
                // selection can be returned without touching the list.
                if (selectedIds.size() > 0)
                {
                    binding.confirm.setEnabled(true);
                }
            }
            catch (Exception ignored)
            {
            }
        }
        // Failure is ignored, so the adapter keeps its empty initial list and no toggle text is
        // set.
        requestHelper.execute(requestHelper.createApi(NoticeApi.class).getCommunityList(), new RequestHelper.FailureCallback<List<NoticeEdit.CommunityList>>()
        {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<NoticeEdit.CommunityList>> response)
            {
            }

            @Override
            public void onSuccess(ResponseBean<List<NoticeEdit.CommunityList>> response)
            {
                List<NoticeEdit.CommunityList> item = response.getData();
                if (null == item)
                {
                    return;
                }
                for (NoticeEdit.CommunityList communityList : item)
                {
                    // Ticks are set on the fetched objects before setNewData, so the first render
                    // already shows the preselection.
                    communityList.setSelect(selectedIds.contains(communityList.getId()));
                }
                if (!AppUtils.isListEmpty(item))
                {
                    adapter.setNewData(item);
                    String selectAll = getString(R.string.message_select_all);
                    // The label is chosen by comparing counts only. For example, 3 preselected ids
                    // and 3 fetched entries show the unselect-all text; 2 ids and 3 entries show
                    // select-all.
                    String buttonText = selectedIds.size() == item.size() ? getString(R.string.message_unselect_all) : selectAll;
                    statusBarToolbar.setRightText(buttonText);
                    statusBarToolbar.getRightTextView().setOnClickListener(v -> {
                        // The current label text is the toggle's only state. Each tap checks or
                        // unchecks every item and flips the label to the opposite action.
                        if (statusBarToolbar.getRightTextView().getText().toString().equals(getString(R.string.message_select_all)))
                        {
                            adapter.check(true);
                            statusBarToolbar.getRightTextView().setText(getString(R.string.message_unselect_all));
                        }
                        else
                        {
                            adapter.check(false);
                            statusBarToolbar.getRightTextView().setText(getString(R.string.message_select_all));
                        }
                    });
                }
            }
        }, false);
    }
}
