/*
 * Shows one house listing. The fragment arguments carry the listing id and type. initView reads
 * them and prepares the status layout, the two grids, map touch handling and the call button.
 * loadData then fetches the details and fills the banner, the view model fields, both grids, a map
 * marker and the contact phone. initView has to run before loadData, because the request reads
 * houseId and listingType and the callback uses statusLayout. The map view gets the fragment's
 * pause, resume and destroy events passed on to it.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

import app.network.request.RequestHelper;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.dorbevik.api.RentalSalesApi;
import rental.callbacks.NoopPageListener;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.HouseDetailsAdapter;
import top.torrovio.rentalandsalescenter.adapter.HouseDetailsSupportAdapter;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHouseDetailsBinding;
import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity;
import top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel;

public class HouseDetailsFragment extends BaseSupportFragment<RentalandsalescenterHouseDetailsBinding, HouseDetailsViewModel> {

    /**
     * Both are read from the arguments in initView and stay 0 when there are no arguments. A
     * listingType of 2 selects the rental title.
     */
    public int houseId, listingType;
    /**
     * Filled from the loaded details. The bottom layout click dials it only when it is non-empty,
     * so a tap before a successful load does nothing.
     */
    public String contactPhone;
    /**
     * Built over contentLayout in initView and switched to content, empty or error by the request
     * callback.
     */
    public EvaluationView statusLayout;

    /**
     * Stores id and type under the keys "id" and "type", which initView reads back, so the keys
     * must match on both sides.
     */
    public static HouseDetailsFragment newInstance(int id, int type) {
        HouseDetailsFragment fragment = new HouseDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rentalandsalescenter_house_details;
    }

    @Override
    public HouseDetailsViewModel createViewModel() {
        return new ViewModelProvider(this).get(HouseDetailsViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        // Default title only. initView replaces it based on listingType once arguments are
        // present.
        return AppUtils.getStringById(R.string.rentalandsalescenter_sales);
    }

    @Override
    public void loadData() {
        // Requests details for listingType and houseId. A success with null data shows the empty
        // state, and a failure shows the error state.
        requestHelper.requestWithCallback(requestHelper.createApi(RentalSalesApi.class).getIntentDetail(listingType, houseId),
                new RequestHelper.FailureCallback<HouseDetailsEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<HouseDetailsEntity> responseBean) {
                        HouseDetailsEntity entity = responseBean.getData();
                        if (entity == null) {
                            statusLayout.showEmpty();
                            return;
                        }
                        statusLayout.showContent();
                        List images = entity.getImageVOList();
                        if (!AppUtils.isListEmpty(images)) {
                            binding.banner.setVisibility(View.VISIBLE);
                            // The banner auto-turns every 5000 ms only with two or more images. A
                            // single image stays still, since there is nothing to turn to.
                            if (images.size() > 1) {
                                binding.banner.startTurning(5000L);
                            }
                            binding.banner.setPages(new CBViewHolderCreator() {

                                @Override
                                public Holder<String> createHolder() {
                                    return new NetworkImageHolderView();
                                }
                            }, images);
                            // The first drawable is used for unselected pages and the second for
                            // the selected page.
                            binding.banner.setPageIndicator(new int[]{R.drawable.foundation_indicator_unselected, R.drawable.foundation_indicator_selected});
                            binding.banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                            binding.banner.setOnItemClickListener(NoopPageListener.INSTANCE);
                        } else {
                            // Taken when the image list is null or empty, so no blank banner area
                            // remains.
                            binding.banner.setVisibility(View.GONE);
                        }

                        viewModel.houseTitle.setValue(entity.getTitle());
                        viewModel.address.setValue(entity.getPublishTime());
                        viewModel.price.setValue(entity.getApartmentType());
                        viewModel.area.setValue(entity.getHouseArea());
                        viewModel.floor.setValue(entity.getPrice());
                        // Each load sets a new adapter on the content list, shown in the
                        // two-column grid set up in initView.
                        binding.dynamicRecycleView.setAdapter(new HouseDetailsAdapter(entity.getContentList()));
                        viewModel.orientation.setValue(entity.getDescription());
                        // A marker is added at the listing's coordinates, and the camera then
                        // animates to that point at zoom 16.
                        double lat = entity.getLat();
                        double lon = entity.getLon();
                        LatLng latLng = new LatLng(lat, lon);
                        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.rentalandsalescenter_location_red);
                        MarkerOptions option =
                                new MarkerOptions().position(latLng).icon(icon);
                        binding.rentalandsalescenter3dMapview.getMap().addOverlay(option);
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(latLng).zoom(16.0f);
                        binding.rentalandsalescenter3dMapview.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        List<HouseDetailsEntity.SupportListBean> supportList = entity.getSupportList();
                        // The support list fills the four-column grid. Its whole group is hidden
                        // when the list is null or empty.
                        if (!AppUtils.isListEmpty(supportList)) {
                            binding.rentalandsalescenterDetailsGroup.setVisibility(View.VISIBLE);
                            binding.featureRecycleView.setAdapter(new HouseDetailsSupportAdapter(supportList));
                        } else {
                            binding.rentalandsalescenterDetailsGroup.setVisibility(View.GONE);
                        }
                        viewModel.describe.setValue(entity.getRealName());
                        // Kept for the bottom layout's click handler, which dials this number.
                        contactPhone = entity.getMobile();
                    }

                    @Override
                    public void onFailure(Throwable t, ResponseBean<HouseDetailsEntity> responseBean) {
                        // Shows only the error view. No retry is started here.
                        statusLayout.showError();
                    }
                }, false);
    }

    @Override
    public void initView() {
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.contentLayout);
        // Loading and empty options are turned off here. Content is shown straight away so the
        // page is visible before the request returns.
        builder.setLoadingEnabled(false).setEmptyEnabled(false);
        statusLayout = builder.build();
        statusLayout.showContent();
        if (getArguments() != null) {
            houseId = getArguments().getInt("id", 0);
            listingType = getArguments().getInt("type", 0);
            // For example, type 2 gives the rental details title, while any other value, including
            // the default 0, gives the sales title.
            if (listingType == 2) {
                statusBarToolbar.setTitle(AppUtils.getStringById(R.string.rentalandsalescenter_rental_details));
            } else {
                statusBarToolbar.setTitle(AppUtils.getStringById(R.string.rentalandsalescenter_sales));
            }
        }
        // The content grid uses two columns and the feature grid uses four, and the adapters set
        // in loadData rely on these managers.
        binding.dynamicRecycleView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.featureRecycleView.setLayoutManager(new GridLayoutManager(context, 4));
        // keep the scroll view from stealing touches while the map is being dragged
        binding.rentalandsalescenter3dMapview.getMap().setOnMapTouchListener((event) -> {
            // Lifting the finger lets the scroll view intercept again. Any other action, such as
            // down or move, keeps it blocked so the map gets the drag.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                binding.rentalandsalescenterScrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                binding.rentalandsalescenterScrollView.requestDisallowInterceptTouchEvent(true);
            }
        });
        binding.bottomLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Does nothing until a successful load has stored a non-empty mobile number.
                if (!TextUtils.isEmpty(contactPhone)) {
                    AppUtils.dialPhone(context, contactPhone);
                }
            }
        });
    }

    /**
     * The map view needs its own lifecycle calls. This override and the two that follow pass
     * destroy, pause and resume on to it after the base class has handled each one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.rentalandsalescenter3dMapview.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the map together with the fragment stops it from rendering while it is off
        // screen.
        binding.rentalandsalescenter3dMapview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the map so it draws again when the fragment returns to the foreground.
        binding.rentalandsalescenter3dMapview.onResume();
    }

    // data binding variable id for the view model
    @Override
    public int getVariableId() {
        return 116;
    }
}
