/*
 * Shows a paged house list that switches between second-hand sales and rentals, with buttons that
 * open other screens. The base SmartRefreshCommonFragment supplies binding, adapter,
 * requestHelper, pageIndex and onRetry, and this class supplies the layout, list views, adapter
 * and request. The selector callback and initData change the shared fields houseType and pageIndex
 * and then call onRetry. createRequest reads those two fields each time it builds a request, so
 * the list follows the last selection.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import app.bundle.BundleUtils;

import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.RequestBody;

import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.dorbevik.api.RentalSalesApi;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.HouseListAdapter;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHomeBinding;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;
import top.torrovio.rentalandsalescenter.viewmodel.HomeViewModel;

public class HomeFragment extends SmartRefreshCommonFragment<RentalandsalescenterHomeBinding, HomeViewModel, HouseEntity, HouseListAdapter> {

    /**
     * The values 1 and 2 are sent as "type" in list requests and passed to
     * HouseCenterFragment.newInstance. Selector position 0 maps to 1 and any other position maps
     * to 2.
     */
    public static int TYPE_SECOND_HAND = 1;
    public static int TYPE_RENTAL = 2;

    //标识出售或出租
    public int houseType = TYPE_SECOND_HAND;//默认二手房

    @Override
    public int getLayoutId() {
        return R.layout.rentalandsalescenter_home;
    }

    @Override
    public HomeViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.rentalandsalescenter_name);
    }

    @Override
    public void initData() {
        // Loads the first list with the default houseType of 1, before the user has touched the
        // selector.
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();

        // The label order matters because the callback treats position 0, the left text, as
        // second-hand.
        binding.accesscontrolSelectview.leftText.setText("二手房");
        binding.accesscontrolSelectview.rightText.setText("租房");

        binding.accesscontrolSelectview.setCallBack((textPosition) -> {

            if (textPosition == 0) {
                houseType = TYPE_SECOND_HAND;
            } else {
                houseType = TYPE_RENTAL;
            }
            // Paging restarts at page 1 so the new type is not fetched from the page number the
            // previous type had reached.
            pageIndex = 1;
            onRetry();
        });

        /*
         * 出售房源
         * */
        binding.sales.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the filterable list fixed to second-hand (type 1). The rental button below
                // opens it with type 2.
                s(HouseCenterFragment.newInstance(TYPE_SECOND_HAND));
            }
        });

        /*
         * 房屋出租
         * */
        binding.rental.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                s(HouseCenterFragment.newInstance(TYPE_RENTAL));
            }
        });

        /*
         * 发布房源
         * */
        binding.publish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                s(PublishHouseFragment.newInstance());
            }
        });

        binding.mine.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                s(MineFragment.newInstance());
            }
        });


        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that isFastClick reports as too quick are dropped, so one tap cannot open the
            // details screen twice.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            //跳转房源详情
            HouseEntity houseEntity = (HouseEntity) adapter.getData().get(position);
            // Passes the clicked entity's own type, not houseType, so the details screen gets the
            // type stored on the item.
            s(HouseDetailsFragment.newInstance(houseEntity.getId(), houseEntity.getType()));
        });


    }


    @Override
    public Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> createRequest() {
        // The body carries only page, communityId and type. For example, after choosing "租房" on
        // page 1 it holds page 1 and type 2, plus the value returned by getCacheMode.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("communityId", DataProviders.Holder.INSTANCE.getConfigStore().getCacheMode());

        map.put("type", houseType);
        // The map is turned into a body with a JSON UTF-8 media type.
        RequestBody body = BundleUtils.toRequestBody(map, okhttp3.MediaType.parse("application/json; charset=utf-8"));
        return requestHelper.createApi(RentalSalesApi.class).getTopIntentList(body);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return binding.smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        // The state view is attached to the refresh layout and uses a custom image for the empty
        // state.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.smartLayout);
        builder.emptyImageRes = R.drawable.foundation_neighbor;
        return builder;
    }

    @Override
    public HouseListAdapter createAdapter() {
        // The adapter starts with an empty list.
        return new HouseListAdapter(new LinkedList<>());
    }

    @Override
    public int getVariableId() {
        return 113;
    }
}
