/*
 * Shows housekeeping order statistics, a list plus total amount and total count, and lets the user
 * narrow them with filters from a search page. queryParams is the shared filter state: loadData
 * copies it into a request body on each fetch, onFragmentResult rebuilds it from the returned
 * SearchBundleEntity and shows one chip per filter group, and each chip's close button removes its
 * keys and reloads. statusLayout switches among loading, content, empty and error around requests.
 * The request callbacks use statusLayout, adapter and both total views, which initView assigns.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import f.e.a.a.a;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.housekeeping.api.HousekeepingApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.adapter.StatisticsAdapter;
import top.torrovio.housekeeping.databinding.HousekeepingStatisticsPageBinding;
import top.torrovio.housekeeping.entity.SearchBundleEntity;
import top.torrovio.housekeeping.entity.StatisticsEntity;
import top.torrovio.housekeeping.viewmodel.StatisticsPageViewModel;

public class StatisticsPage extends BaseSupportFragment<HousekeepingStatisticsPageBinding, StatisticsPageViewModel> {
    //保存查询条件参数
    public Map<String, Object> queryParams = new HashMap<>();
    /**
     * Starts empty in initView and receives statisticalList on each successful load.
     */
    public StatisticsAdapter adapter;
    public TextView orderPriceView;
    public TextView orderCountView;
    /**
     * Wraps the recycler view; clicking its error state clears every filter and reloads.
     */
    public EvaluationView statusLayout;

    public static StatisticsPage newInstance() {

        Bundle bundle = new Bundle();
        StatisticsPage fragment = new StatisticsPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.housekeeping_statistics_page;
    }

    @Override
    public int getVariableId() {
        return 102;
    }

    @Override
    public StatisticsPageViewModel createViewModel() {
        return new ViewModelProvider(this).get(StatisticsPageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.housekeeping_statistics_page);
    }

    @Override
    public void loadData() {
        // Copies queryParams into a new map, so later edits to queryParams do not change the keys
        // of this request.
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(queryParams);
        // The body is built from that copy with the application/json UTF-8 media type.
        RequestBody requestBody = a.C(params, MediaType.parse("application/json; charset=utf-8"));

        Observable<ResponseBean<StatisticsEntity>> apiCall = requestHelper.createApi(HousekeepingApi.class).getStatistics(requestBody);
        FailureCallback<StatisticsEntity> callback = new FailureCallback<StatisticsEntity>() {
            @Override
            public void onSuccess(ResponseBean<StatisticsEntity> responseBean) {

                // Content is shown only when AppUtils.hasData accepts the response; otherwise the
                // empty state appears and the list and totals keep their previous values.
                if (AppUtils.hasData(responseBean)) {
                    statusLayout.showContent();
                    StatisticsEntity data = responseBean.getData();
                    adapter.setNewData(data.getStatisticalList());
                    orderPriceView.setText(String.valueOf(data.getTotalAmount()));
                    orderCountView.setText(String.valueOf(data.getTotalNum()));
                } else {
                    statusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<StatisticsEntity> responseBean) {
                // Failure shows the server message and the error state; the list and totals are
                // not cleared.
                ToastUtils.showToast(responseBean.getMsg());
                statusLayout.showError();
            }
        };
        requestHelper.requestWithCallback(apiCall, callback, false);
    }

    @Override
    public void initView() {

        // An empty adapter is attached first, so the list has an adapter before any data arrives.
        adapter = new StatisticsAdapter(Collections.emptyList());
        binding.recycleView.setAdapter(adapter);
        binding.recycleView.setHasFixedSize(true);

        statusBarToolbar.showRightImage(R.drawable.foundation_search, new FixStatusBarToolbar.ToolbarClickListener() {
            @Override
            public void onBackClick() {
                _mActivity.a();
            }

            @Override
            public void onRightClick() {
                // 12110 is the request code onFragmentResult checks for returned filters.
                startForResult(StatisticsSearchPage.newInstance(), 12110);
            }
        });

        // Found by id on the root view rather than through binding fields; loadData's success path
        // writes the totals into them.
        orderCountView = binding.getRoot().findViewById(R.id.order_count);
        orderPriceView = binding.getRoot().findViewById(R.id.order_price);

        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.recycleView);
        builder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                //重试需要清除查询参数
                queryParams.clear();
                // Only queryParams is cleared here; the visibility of the filter chips is not
                // changed.
                loadData();
            }

            @Override
            public void onEmptyClick(View view) {

            }
        };
        statusLayout = builder.build();

        // loadData never switches back to loading, so reloads from the close buttons keep the
        // current state until a callback replaces it.
        statusLayout.showLoading();
        binding.communityNameClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.communityNameGroup.setVisibility(View.GONE);
                // right is shown only when exactly one of the community and type chips stays
                // visible; closing one re-checks the other.
                if (binding.typeGroup.getVisibility() == View.VISIBLE) {
                    binding.right.setVisibility(View.VISIBLE);
                } else {
                    binding.right.setVisibility(View.GONE);
                }
                // Removing the key, rather than setting it to empty, keeps communityId out of the
                // next request body.
                queryParams.remove("communityId");
                loadData();
            }
        });
        binding.typeClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.typeGroup.setVisibility(View.GONE);
                if (binding.communityNameGroup.getVisibility() == View.VISIBLE) {
                    binding.right.setVisibility(View.VISIBLE);
                } else {
                    binding.right.setVisibility(View.GONE);
                }
                // serviceType is the key removed here, while the chip's text came from
                // serviceTypeName.
                queryParams.remove("serviceType");
                loadData();
            }
        });
        binding.dateClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.dateGroup.setVisibility(View.GONE);
                // Both date keys are removed together, since the single date chip stands for
                // either or both.
                queryParams.remove("beginDate");
                queryParams.remove("endDate");
                loadData();
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 12110 && data != null) {
            // Any result under 12110 replaces the filters as a whole rather than merging them.
            queryParams.clear();
            Serializable entity = data.getSerializable("entity");
            if (entity instanceof SearchBundleEntity) {
                SearchBundleEntity search = (SearchBundleEntity) entity;
                // Each value is cast to CharSequence below, so the map is expected to hold only
                // text or null, and null counts the same as empty.
                Map<String, Object> maps = search.toMap(search);
                // A null or empty map skips every chip update, but the list still reloads at the
                // end with the cleared filters.
                if (maps != null && maps.size() > 0) {
                    boolean hasData = false;
                    for (Map.Entry<String, Object> entry : maps.entrySet()) {
                        //初始化搜索条件的key存在 需要筛去为空的几项
                        if (TextUtils.isEmpty((CharSequence) entry.getValue())) {
                            continue;
                        } else {
                            hasData = true;
                        }
                        queryParams.put(entry.getKey(), entry.getValue());
                    }
                    // If every value was empty the chips are hidden and the list reloads with no
                    // filters before the method returns.
                    if (!hasData) {
                        binding.condition.setVisibility(View.GONE);
                        loadData();
                       return;
                    }
                    binding.condition.setVisibility(View.VISIBLE);
                    // The community label comes from the result bundle's communityNAME entry; the
                    // map only decides whether that chip is shown.
                    String serviceNAME = data.getString("communityNAME");
                    String communityId = (String) maps.get("communityId");
                    if (!TextUtils.isEmpty(communityId)) {
                        binding.communityName.setText(serviceNAME);
                        binding.communityNameGroup.setVisibility(View.VISIBLE);
                        binding.right.setVisibility(View.VISIBLE);
                    } else {
                        binding.communityNameGroup.setVisibility(View.GONE);
                        binding.right.setVisibility(View.GONE);
                    }
                    // The type chip is keyed on serviceTypeName, which, like every non-empty
                    // entry, was also copied into queryParams above.
                    CharSequence serviceName = (CharSequence) maps.get("serviceTypeName");
                    if (!TextUtils.isEmpty(serviceName)) {
                        binding.typeText.setText(serviceName);
                        binding.typeGroup.setVisibility(View.VISIBLE);
                        // right follows the same rule as the close handlers: visible only when
                        // one of the two chips is shown.
                        if (binding.communityNameGroup.getVisibility() != View.VISIBLE) {
                            binding.right.setVisibility(View.VISIBLE);
                        } else {
                            binding.right.setVisibility(View.GONE);
                        }
                    } else {
                        binding.typeGroup.setVisibility(View.GONE);
                    }
                    CharSequence beginDate = (CharSequence) maps.get("beginDate");
                    CharSequence endDate = (CharSequence) maps.get("endDate");

                    // The date text depends on which dates are set: with begin A and end B it
                    // reads "A 至 B", with only A it reads "A 至今", and with only B it reads "至 B".
                    if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
                        binding.date.setText(beginDate + " 至 " + endDate);
                        binding.dateGroup.setVisibility(View.VISIBLE);

                    } else if (!TextUtils.isEmpty(beginDate)) {
                        binding.date.setText(beginDate + " 至今");
                        binding.dateGroup.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(endDate)) {
                        binding.date.setText("至 " + endDate);
                        binding.dateGroup.setVisibility(View.VISIBLE);
                    }

                    // With neither date the chip is hidden, since the branches above only ever
                    // make it visible.
                    if (TextUtils.isEmpty(endDate) && TextUtils.isEmpty(beginDate)) {
                        binding.dateGroup.setVisibility(View.GONE);
                    }
                }
                // Reached for every SearchBundleEntity result that has a non-empty value, and for
                // a null or empty map; an entity of any other type clears the filters without
                // reloading.
                loadData();
            }
        }
    }
}
