package top.torrovio.message;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.adapter.FragmentAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.message.databinding.MessageFragmentMainModuleBinding;
import top.torrovio.message.listener.ItemActionListener;
import top.torrovio.message.subfragment.NoticeMessageListFragment;
import top.torrovio.message.subfragment.SystemMessageListFragment;
import top.torrovio.message.viewmodel.MainModuleViewModel;

/**
 * The message main page: two tabs, system messages (0) and notice messages (1), opened on the
 * page given. The notice tab shows a badge while its list holds unread messages.
 */
public class MessageMainModuleFragment extends BaseSupportFragment<MessageFragmentMainModuleBinding, MainModuleViewModel> {
    public static final String[] TITLES = {"系统消息", "通知消息"};

    public FragmentAdapter<SmartRefreshCommonFragment> pagerAdapter;
    public int unreadCount;

    public static MessageMainModuleFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        MessageMainModuleFragment fragment = new MessageMainModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_fragment_main_module;
    }

    @Override
    public int getVariableId() {
        return 121;
    }

    @Override
    public MainModuleViewModel createViewModel() {
        return new ViewModelProvider(this).get(MainModuleViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return "消息";
    }

    @Override
    public void initView() {
        // Without arguments the page is 0, the system tab.
        int page = getArguments() == null ? 0 : getArguments().getInt("page", 0);
        NoticeMessageListFragment noticeList = NoticeMessageListFragment.newInstance();
        noticeList.unreadListener = new ItemActionListener() {
            @Override
            public void onItemCheckChanged(int count, boolean firstPage) {
                // A first page resets the count; later pages add theirs. For example 3 unread on
                // page one and 2 on page two give 5. Badge 1 is the notice tab.
                unreadCount = firstPage ? count : unreadCount + count;
                binding.tabs.setBadgeVisible(1, unreadCount > 0);
            }

            @Override
            public void onItemClick(int position) {
                // Each tap on a notice row lowers the count by one, never below zero.
                unreadCount = Math.max(0, unreadCount - 1);
                binding.tabs.setBadgeVisible(1, unreadCount > 0);
            }
        };
        pagerAdapter = new FragmentAdapter<>(getChildFragmentManager());
        // The order here must match TITLES and the page argument: index 0 system, 1 notice.
        pagerAdapter.addFragment(SystemMessageListFragment.newInstance(), TITLES[0]);
        pagerAdapter.addFragment(noticeList, TITLES[1]);
        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.initTabs(TITLES, position -> binding.pager.setCurrentItem(position));
        binding.tabs.setViewPager(binding.pager);
        // Page 0 is already shown; values outside the tabs are ignored.
        if (page > 0 && page < TITLES.length) {
            binding.pager.setCurrentItem(page);
            binding.tabs.selectTab(page, false);
        }
    }
}
