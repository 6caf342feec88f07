/*
 * Shows the server's communities grouped by initial letter, with a letter sidebar that both
 * follows and drives the list scroll, and hands the chosen community back. newInstance stores
 * three flags in the arguments, and initView reads them and sets up the status view, adapter and
 * listeners. loadData then fetches the groups and builds letterPositions, a map from each letter
 * to its adapter position that onLetterChanged scrolls by. Depending on the flags, a selection is
 * also written to local storage and is returned either as an activity result or as a fragment
 * result.
 */
package top.torrovio.feature.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedList;

import app.common.util.AppUtils;
import community.api.CommunityApi;
import app.concurrent.PreferenceCache;
import app.network.request.RequestHelper.ObserverCallback;
import app.session.DataProviders;
import app.util.Logger;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.community.adapter.CommunityListWrapperAdapter;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.CommunityWrapperEntity;
import top.torrovio.feature.community.viewmodel.CommunityViewModel;
import top.torrovio.feature.databinding.FeatureCommunityBinding;

public class CommunityFragment extends BaseSupportFragment<FeatureCommunityBinding, CommunityViewModel>
{
    /**
     * 适配器.
     */
    public CommunityListWrapperAdapter adapter;
    /**
     * 字母表中专用的点击过后滑动.
     */
    public HashMap<String, Integer>    letterPositions;
    /**
     * 是否显示全部.
     */
    public boolean                     showAll         = false;
    /**
     * 选择完成马上返回.
     */
    public boolean                     finishOnSelect  = true;
    /**
     * 修改模式.
     */
    public boolean                     modifyMode      = false;
    /**
     * 加载状态视图.
     */
    public EvaluationView              statusLayout;

    /**
     * initView reads the keys "all", "finish" and "modify" back, so the names must match in both
     * places.
     */
    public static CommunityFragment newInstance(boolean showAllCommunity, boolean finishOnSelect, boolean modifyMode)
    {
        Bundle b = new Bundle();
        b.putBoolean("all", showAllCommunity);
        b.putBoolean("finish", finishOnSelect);
        b.putBoolean("modify", modifyMode);
        CommunityFragment fragment = new CommunityFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.feature_community;
    }

    @Override
    public CommunityViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(CommunityViewModel.class);
    }

    @Override
    public String getToolbarTitle()
    {
        return AppUtils.getStringById(R.string.foundation_select_community);
    }

    @Override
    public void loadData()
    {
        // The response is reshaped in flatMap, so the letter list and position map are ready
        // before the callback touches any view.
        Observable<CommunityWrapperEntity> apiCall = requestHelper.createApi(CommunityApi.class)
                .listCommunities().flatMap(data -> {
                    LinkedList<CommunityEntity> list = data.getData();
                    CommunityWrapperEntity communityWrapperEntity = new CommunityWrapperEntity();
                    // For an empty list, no field of the wrapper is set.
                    if (!AppUtils.isListEmpty(list))
                    {
                        // The wrapper keeps a reference to this same list, so the "#" entry added
                        // below also appears in the wrapper's list and in the adapter.
                        communityWrapperEntity.setCommunityEntityList(list);
                        LinkedList<String> letters = new LinkedList<>();
                        HashMap<String, Integer> map = new HashMap<>();
                        int i = 0;
                        // With showAll, a synthetic "#" group holding one entry of id 0 is put
                        // first, so it sits at adapter position 0 and every real group moves down
                        // one.
                        if (showAll)
                        {
                            CommunityEntity allEntity = new CommunityEntity();
                            allEntity.setLetter("#");
                            LinkedList<CommunityEntity.ListBean> listBeans = new LinkedList<>();
                            CommunityEntity.ListBean bean = new CommunityEntity.ListBean();
                            bean.setName("全部小区");
                            bean.setId(0);
                            listBeans.add(bean);
                            allEntity.setList(listBeans);
                            list.add(0, allEntity);
                        }
                        // i is each group's index in the final list, which is its adapter
                        // position. Example: server letters A and B with showAll give letters [#,
                        // A, B] and map {#:0, A:1, B:2}. A repeated letter keeps only its last
                        // index in the map.
                        for (CommunityEntity letter : list)
                        {
                            letters.add(letter.getLetter());
                            map.put(letter.getLetter(), i);
                            i++;
                        }

                        communityWrapperEntity.setMap(map);
                        communityWrapperEntity.setLetters(letters);
                    }

                    return Observable.create(emitter -> emitter.onNext(communityWrapperEntity));
                });
        requestHelper.subscribeWithObserver(apiCall, new ObserverCallback<CommunityWrapperEntity>()
        {
            @Override
            public void onError2(Throwable e)
            {
                // Only a non-null error switches the page to the error state.
                if (e != null)
                {
                    statusLayout.showError();
                }
            }

            @Override
            public void onSubscribe2(Disposable d)
            {
            }

            @Override
            public void onSuccess(CommunityWrapperEntity communityWrapperEntity)
            {
                // Replaces the loading state set in initView with either the content or the empty
                // view.
                if (!AppUtils.isListEmpty(communityWrapperEntity.getCommunityEntityList()))
                {
                    statusLayout.showContent();
                    // onLetterChanged looks up touched letters in this map, so the map is replaced
                    // together with the data on each load.
                    letterPositions = communityWrapperEntity.getMap();
                    LinkedList<CommunityEntity> data = communityWrapperEntity.getCommunityEntityList();
                    adapter.setNewData(data);
                    binding.alphabeticalView.setLetters(communityWrapperEntity.getLetters());
                    // The heading starts at the first group's letter, which is "#" when showAll is
                    // on.
                    binding.nameText.setText(communityWrapperEntity.getLetters().get(0));
                }
                else
                {
                    statusLayout.showEmpty();
                }
            }
        }, false);
    }

    @Override
    public void initView()
    {
        // Without arguments, the field defaults stay, so finishOnSelect is true. With arguments, a
        // missing key reads as false.
        if (getArguments() != null)
        {
            showAll = getArguments().getBoolean("all", false);
            finishOnSelect = getArguments().getBoolean("finish", false);
            modifyMode = getArguments().getBoolean("modify", false);
        }
        // The status view wraps the list, and tapping its empty or error state runs loadData
        // again.
        statusLayout = new EvaluationView.ListConfigBuilder(binding.communityList).setClickListener(
                new OnStateViewClickListener()
                {
                    @Override
                    public void onEmptyClick(View view)
                    {
                        loadData();
                    }

                    @Override
                    public void onErrorClick(View view)
                    {
                        loadData();
                    }
                }).build();
        // Loading shows until the request in loadData reports success or an error.
        statusLayout.showLoading();
        adapter = new CommunityListWrapperAdapter(new LinkedList<>());
        adapter.setClickListener(this::onCommunitySelected);
        binding.communityList.setAdapter(adapter);
        binding.alphabeticalView.setLetterListener(this::onLetterChanged);
        // Keeps the sidebar and heading in step with manual scrolling: the letter of the first
        // visible group becomes the current one.
        binding.communityList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager)
                {
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    int firstPosition = llm.findFirstVisibleItemPosition();
                    String firstLetter = ((CommunityEntity) adapter.getData().get(firstPosition)).getLetter();

                    binding.alphabeticalView.setCurrentLetter(firstLetter);
                    binding.nameText.setText(firstLetter);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state)
            {
                super.onScrollStateChanged(recyclerView, state);
            }
        });
    }

    /**
     * 选择小区.
     *
     * @param community 小区信息
     */
    public void onCommunitySelected(CommunityEntity.ListBean community)
    {
        // In modify mode, the choice is stored as an "id|name|address" string under
        // "community_name" and as an int id keyed by the community name, before it is returned.
        if (modifyMode)
        {
            // 修改模式下的需要修改配置信息和缓存
            PreferenceCache.putValue("community_name",
                    community.getId() + "|" + community.getName() + "|" + community.getAddress());
            DataProviders.Holder.INSTANCE.getConfigStore().setIntValue(community.getName(), community.getId());
        }
        // Either way, the community goes out under the key "my_community" with code 1111.
        // SearchFragment opens this page with finishOnSelect false and reads that key in
        // onFragmentResult.
        if (finishOnSelect)
        {
            _mActivity.setResult(1111, new Intent().putExtra("my_community", community));
            _mActivity.finish();
        }
        else
        {
            Bundle b = new Bundle();
            b.putSerializable("my_community", community);
            q(1111, b);
            _mActivity.a();
        }
    }

    /**
     * 字母表的监听.
     *
     * @param isTouch 是否滑动中
     * @param letter  点击的字母
     */
    public void onLetterChanged(boolean isTouch, String letter)
    {
        Logger.logMessage("isTouch:" + isTouch);
        // While touching, the list jumps straight to the group for the letter and pins it to the
        // top with offset 0. When the touch ends, it resyncs from the first visible item, as the
        // scroll listener does.
        if (isTouch)
        {
            // Looks up the adapter position recorded in loadData. For example, with showAll, "A"
            // maps to 1 because "#" sits at 0.
            int position = letterPositions.get(letter);
            ((LinearLayoutManager) binding.communityList.getLayoutManager())
                    .scrollToPositionWithOffset(position, 0);
            binding.nameText.setText(letter);
        }
        else
        {
            RecyclerView.LayoutManager layoutManager = binding.communityList.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager)
            {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                int firstPosition = llm.findFirstVisibleItemPosition();
                String firstLetter = ((CommunityEntity) adapter.getData().get(firstPosition)).getLetter();

                binding.alphabeticalView.setCurrentLetter(firstLetter);
                binding.nameText.setText(firstLetter);
            }
        }
    }

    @Override
    public int getVariableId()
    {
        return 111;
    }
}
