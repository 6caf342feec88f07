/*
 * Lists houses for a repair type and returns the one tapped to the caller. initView reads
 * repairType from the arguments and sets up the status view and the adapter. loadData then fetches
 * the houses for that type and switches the status view to content, empty or error. Tapping a row
 * sets result code 111 with the house under "my_house" and closes the activity.
 */
package top.torrovio.feature.houses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import java.util.ArrayList;
import java.util.List;

import app.network.request.FailureCallback;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import houses.api.MyHousesApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureMyhousesBinding;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class MyHousesListPage extends BaseSupportFragment<FeatureMyhousesBinding, MyHousesViewModel>
{

    public EvaluationView statusHelper;

    public MyHousesListAdapter adapter;

    @Autowired(name = "repair_type")
    public int repairType;

    /**
     * Stores repairType in the arguments so that it survives recreation and can be read back in
     * initView.
     */
    public static MyHousesListPage newInstance(int repairType)
    {
        Bundle args = new Bundle();
        args.putInt("repair_type", repairType);
        MyHousesListPage pcTopicListPage = new MyHousesListPage();
        pcTopicListPage.setArguments(args);
        return pcTopicListPage;
    }


    @Override
    public int getLayoutId()
    {
        return R.layout.feature_myhouses;
    }

    @Override
    public int getVariableId()
    {
        return 124;
    }

    @Override
    public MyHousesViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(MyHousesViewModel.class);
    }

    @Override
    public void loadData()
    {
        // Uses statusHelper and adapter, so it must run after initView has created them.
        request(requestHelper.createApi(MyHousesApi.class).getMyHouses(repairType), new FailureCallback<List<MyHouses>>()
        {

            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<MyHouses>> errorResponseBean)
            {
                statusHelper.showError();
            }

            @Override
            public void onSuccess(ResponseBean<List<MyHouses>> response)
            {
                List<MyHouses> myHouses = response.getData();
                // A null list and an empty list both show the empty state. With, say, three
                // houses, the content shows and the adapter's data is replaced by those three.
                if (myHouses != null && myHouses.size() > 0)
                {
                    statusHelper.showContent();
                    adapter.setNewData(myHouses);
                }
                else
                {
                    statusHelper.showEmpty();
                }
            }
        });
    }

    @Override
    public void initView()
    {
        initAppBar(binding.appBar, "我的房产");
        // Read again here so that repairType is set even if injection has not run; a missing key
        // gives 0.
        repairType = getArguments().getInt("repair_type");
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.nestedScrollView);
        builder.listener = new OnStateViewClickListener()
        {
            @Override
            public void onErrorClick(View view)
            {
                // Tapping the error view sends the same request again.
                loadData();
            }

            @Override
            public void onEmptyClick(View view)
            {

            }
        };
        statusHelper = builder.build();

        adapter = new MyHousesListAdapter(new ArrayList<>());
        adapter.openLoadAnimation();
        binding.houseRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
        {
            // MyHouses is Serializable, so the whole object fits in the intent. The position
            // indexes the list set in loadData.
            _mActivity.setResult(111, new Intent().putExtra("my_house", (MyHouses) quickAdapter.getItem(position)));
            _mActivity.finish();
        });
    }
}
