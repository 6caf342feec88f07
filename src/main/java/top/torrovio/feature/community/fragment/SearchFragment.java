/*
 * Collects four search conditions in the queries list, with community, area, house and part at
 * indices 0 to 3, and returns them to the calling activity. Each label opens a picker fragment for
 * a result with request codes 1 to 4. onFragmentResult writes the picked id, name and extra into
 * the matching slot, after clearFrom clears the slots that depend on it. Area needs a chosen
 * community and house needs both, so the clicks check the earlier slots' ids first. refreshLabels
 * copies the four names back into the views after each change.
 */
package top.torrovio.feature.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.feature.community.entity.QueryEntity;
import top.torrovio.feature.community.viewmodel.SearchViewModel;
import top.torrovio.feature.databinding.FeatureSearchBinding;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

public class SearchFragment extends BaseSupportFragment<FeatureSearchBinding, SearchViewModel>
{
    /**
     * 查询条件.
     */
    public ArrayList<QueryEntity> queries;
    /**
     * 标示类型, 传给部位选择页.
     */
    public int                    type;

    /**
     * queries is stored with putSerializable under "data" and type under "type", and initView
     * reads both back.
     */
    public static SearchFragment newInstance(ArrayList<QueryEntity> queries, int type)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", queries);
        bundle.putInt("type", type);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.feature_search;
    }

    @Override
    public SearchViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(SearchViewModel.class);
    }

    @Override
    public String getToolbarTitle()
    {
        return getString(R.string.foundation_searc);
    }

    @Override
    public void loadData()
    {
    }

    @Override
    public int getVariableId()
    {
        return 85;
    }

    @Override
    public void initView()
    {
        if (getArguments() != null)
        {
            queries = (ArrayList<QueryEntity>) getArguments().getSerializable("data");
            type = getArguments().getInt("type");
        }

        // Reset rebuilds exactly four empty slots, the count that refreshLabels reads, and then
        // redraws the labels.
        statusBarToolbar.showRightText("重置", new FixStatusBarToolbar.ToolbarClickListener()
        {
            @Override
            public void onRightClick()
            {
                queries.clear();
                for (int i = 0; i < 4; i++)
                {
                    queries.add(new QueryEntity());
                }
                refreshLabels();
            }

            @Override
            public void onBackClick()
            {
                _mActivity.a();
            }
        });

        // A non-empty list that was passed in is shown at once. Otherwise four empty slots are
        // created and the labels keep their layout text.
        if (!AppUtils.isListEmpty(queries))
        {
            refreshLabels();
        }
        else
        {
            queries = new ArrayList<>();
            for (int i = 0; i < 4; i++)
            {
                queries.add(new QueryEntity());
            }
        }

        binding.community.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // finishOnSelect is false, so the picker returns through the fragment result under
                // "my_community" instead of finishing the activity. Modify mode is off, so nothing
                // is stored.
                startFragmentForResultInParent(CommunityFragment.newInstance(false, false, false), 1);
            }
        });

        binding.area.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                QueryEntity community = queries.get(0);
                // An id above 0 marks a chosen community, and the area picker receives that id and
                // the current area id.
                if (community.getId() > 0)
                {
                    QueryEntity areaEntity = queries.get(1);
                    startFragmentForResultInParent(SelectAreaFragment.newInstance(community.getId(),
                            areaEntity.getId(), false), 2);
                }
                else
                {
                    ToastUtils.showToast("请选择社区");
                }
            }
        });

        binding.house.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                QueryEntity community = queries.get(0);
                if (community.getId() > 0)
                {
                    QueryEntity area = queries.get(1);
                    // The house picker gets the area's ext, which holds the idPath saved by
                    // request code 2, not the area id.
                    if (area.getId() > 0)
                    {
                        QueryEntity areaEntity = queries.get(1);
                        startFragmentForResultInParent(SelectHouseFragment.newInstance(
                                community.getId(), areaEntity.getExt(), false),
                                3);
                    }
                    else
                    {
                        ToastUtils.showToast("请选择区域");
                    }
                }
                else
                {
                    ToastUtils.showToast("请选择社区");
                }
            }
        });

        // 部位类型.
        binding.part.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // type from the arguments is passed on to the part picker. The part slot does not
                // depend on the other three.
                startFragmentForResultInParent(SelectPartFragment.newInstanceWithFlags(type, false, 2),
                        4);
            }
        });

        // Returns all four slots under "data" with result code 20 and closes the activity.
        binding.determineBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("data", queries);
            _mActivity.setResult(20, intent);
            _mActivity.finish();
        });
    }

    /**
     * 把queries中从index起(最后一项除外)的部分设置成空的QueryEntity.
     *
     * @param index id位置
     */
    public final void clearFrom(int index)
    {
        // The bound stops at size - 1, so the last slot, the part, is never reset. Example: with
        // four slots, clearFrom(1) replaces slots 1 and 2 and keeps 0 and 3.
        for (int i = 0; i < queries.size() - 1; i++)
        {
            if (i >= index)
            {
                queries.set(i, new QueryEntity());
            }
        }
    }

    /**
     * 刷新tablabel.
     */
    public final void refreshLabels()
    {
        // Expects at least four slots, and each label shows its slot's name.
        binding.community.setText(queries.get(0).getName());
        binding.area.setText(queries.get(1).getName());
        binding.house.setText(queries.get(2).getName());
        binding.part.setText(queries.get(3).getName());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        // A null bundle changes no slot.
        if (data != null)
        {
            if (requestCode == 1)
            {
                // 选择小区
                CommunityEntity.ListBean communityEntity = (CommunityEntity.ListBean) data.getSerializable("my_community");
                if (communityEntity != null)
                {
                    int id = communityEntity.getId();
                    // Clearing must come before the sets, because clearFrom puts new QueryEntity
                    // objects into the slots and would discard values set earlier. A new community
                    // resets community, area and house.
                    clearFrom(0);
                    queries.get(0).setId(id);
                    queries.get(0).setName(communityEntity.getName());
                    refreshLabels();
                }
            }
            else if (requestCode == 2)
            {
                //选择区域
                int areaId = data.getInt("id");
                String areaName = data.getString("name");
                String areaPath = data.getString("idPath");
                // A new area resets area and house but keeps the community.
                clearFrom(1);
                queries.get(1).setId(areaId);
                queries.get(1).setName(areaName);
                // The idPath is kept as ext because the house picker is started with it.
                queries.get(1).setExt(areaPath);
                refreshLabels();
            }
            else if (requestCode == 3)
            {
                //选择房产
                HouseEntity houseEntity = (HouseEntity) data.getSerializable("entity");
                if (houseEntity != null)
                {
                    // Only the house slot is reset.
                    clearFrom(2);
                    queries.get(2).setId(houseEntity.getId());
                    queries.get(2).setName(houseEntity.getName());
                    refreshLabels();
                }
            }
            else if (requestCode == 4)
            {
                //选择部位类型
                PartEntity partEntity = (PartEntity) data.getSerializable("entity");
                if (partEntity != null)
                {
                    // There is no clearing here, because the part slot is independent. Its id is
                    // the part's value rather than any id.
                    queries.get(3).setId(partEntity.getValue());
                    queries.get(3).setName(partEntity.getFullName());
                    queries.get(3).setExt(partEntity.getIdPath());
                    refreshLabels();
                }
            }
        }
    }
}
