/*
 * Builds a listing footer with a description box and character counter, a photo grid, a thumbnail
 * grid, a price input, an optional date range and a map whose centre is taken as the location.
 * Taps that need the host (search, adding photos or thumbnails) go out through clickCall as a tag
 * and a value. The editable flag, set through setEditable, decides whether inputs accept edits and
 * whether panning the map updates latLng. Callers fill the view with setDetail, setPrice and
 * setDateRange, read it back through the getters, and call validate before using the values.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

import app.bundle.BundleUtils;
import app.common.util.AppUtils;
import location.listeners.SelectListener;

import top.torrovio.rentalandsalescenter.R;

/**
 * The class itself is the delegate for imagePicker, while thumbnailPicker gets a separate
 * anonymous delegate, so the two grids report different tags.
 */
public class BaseInfoComFooterView extends LinearLayout implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Receives ("search", ""), ("add_pic", count) and ("add_thumbnail", count), where count is the
     * grid's current item count as a string.
     */
    public SelectListener clickCall;
    public EditText priceInput;
    public EditText descriptionInput;
    public BGASortableNinePhotoLayout imagePicker;
    public BGASortableNinePhotoLayout thumbnailPicker;
    public TextView searchView;
    public TextureMapView mapView;
    public TextView countTip;
    public NestedScrollView nestedScrollView;
    /**
     * Starts true. Besides input state, it gates the indicator bounce, the latLng update on map
     * moves and both add-photo callbacks.
     */
    public boolean editable = true;
    public ImageView indicator;
    /**
     * Index 0 is latitude and index 1 is longitude. It starts at 0, 0. setDetail stores the
     * caller's array itself, so later map moves write into that same array.
     */
    public double[] latLng = new double[]{0, 0};

    /**
     * Without this the map touch listener does nothing, and the outer scroll view can take over
     * drags on the map.
     */
    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    public Group dateGroup;
    public TextView startDateView;
    public TextView endDateView;

    public BaseInfoComFooterView(Context context) {
        super(context);
        initView();
    }

    public BaseInfoComFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Views must be looked up before any listener is attached, because the listeners below call
     * into these fields. The layout is inflated with no parent and then added as this layout's
     * only child.
     */
    public final void initView() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rentalandsalescenter_base_com_footer, null);
        addView(view);
        descriptionInput = view.findViewById(R.id.details);
        searchView = view.findViewById(R.id.search);
        countTip = view.findViewById(R.id.details_tip);
        mapView = view.findViewById(R.id.map);
        imagePicker = view.findViewById(R.id.photo_picker);
        thumbnailPicker = view.findViewById(R.id.thumbnail_picker);
        indicator = view.findViewById(R.id.indicator);
        startDateView = view.findViewById(R.id.start_date);
        endDateView = view.findViewById(R.id.end_date);
        dateGroup = view.findViewById(R.id.date_group);
        priceInput = view.findViewById(R.id.price);

        // Sends the fixed tag "search" with an empty value; the host decides what to open.
        searchView.setOnClickListener(v -> clickCall.onSelected("search", ""));

        imagePicker.setDelegate(this);

        // 触摸地图时阻止外层滚动视图拦截事件
        mapView.getMap().setOnMapTouchListener(event -> {
            // A null scroll view means there is nothing to block, so touches are left to normal
            // handling.
            if (nestedScrollView == null) {
                return;
            }

            // While the finger is down or moving, the scroll view is told not to intercept, so
            // drags pan the map. Lifting the finger gives scrolling back.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                nestedScrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                nestedScrollView.requestDisallowInterceptTouchEvent(true);
            }
        });

        mapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Runs only when a pan or zoom ends. The animator goes 0 → -50 → 0 over 600 ms,
                // lifting the indicator 50 px and dropping it back once. ofInt without a target
                // just yields values, which updateIndicatorOffset applies.
                if (editable) {
                    ValueAnimator valueAnimator = ObjectAnimator.ofInt(0, -50, 0);
                    valueAnimator.setDuration(600);
                    valueAnimator.setRepeatCount(0);
                    valueAnimator.addUpdateListener(animation -> updateIndicatorOffset(animation));
                    valueAnimator.start();
                    // Records the map centre at the end of the move, not a tapped point, and
                    // writes it into the current latLng array in place.
                    latLng[0] = mapStatus.target.latitude;
                    latLng[1] = mapStatus.target.longitude;
                }
            }
        });

        // Shows "0/200" at once so the counter isn't blank before the first edit.
        setTextCount(0);
        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole text after each change, so 12 characters show "12/200". The
                // count is only displayed here.
                int count = s.length();
                setTextCount(count);
            }
        });

        thumbnailPicker.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {

            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
                // Add taps do nothing while the view is read-only or has no listener.
                if (clickCall != null && editable) {
                    // Sends the thumbnail count as text, so two existing thumbnails send "2".
                    clickCall.onSelected("add_thumbnail", String.valueOf(sortableNinePhotoLayout.getItemCount()));
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
                // Deletion happens right away inside the grid and is not checked against editable
                // here.
                sortableNinePhotoLayout.removeItem(i);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

            }
        });
    }

    private void setFocusable(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    private void setTextCount(int count) {
        countTip.setText(count + "/200");
    }

    /**
     * 是否可编辑
     *
     * @param editable false: 不可编辑
     */
    public void setEditable(boolean editable) {
        // Sets the flag first so the map and add callbacks follow the new state. Then it hides or
        // shows the indicator, locks or unlocks both text inputs, and sets both grids' edit mode.
        this.editable = editable;
        if (!editable) {
            indicator.setVisibility(GONE);
        } else {
            indicator.setVisibility(VISIBLE);
        }

        priceInput.setFocusable(editable);
        priceInput.setFocusableInTouchMode(editable);
        priceInput.setEnabled(editable);
        priceInput.setCursorVisible(editable);

        descriptionInput.setFocusable(editable);
        descriptionInput.setFocusableInTouchMode(editable);
        descriptionInput.setEnabled(editable);
        descriptionInput.setCursorVisible(editable);

        imagePicker.setEditable(editable);
        thumbnailPicker.setEditable(editable);
        imagePicker.setEditable(editable);
        thumbnailPicker.setEditable(editable);
    }


    /**
     * The animator produces Integer values, so the cast unboxes them; the offset is in pixels from
     * the indicator's laid-out position.
     */
    public void updateIndicatorOffset(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        indicator.setTranslationY(value);
    }

    /**
     * 设置展示数据
     *
     * @param latLng      经纬度
     * @param desc        描述
     * @param imageList   房源图
     * @param setLocation 是否在该位置添加标记
     */
    public void setDetail(double[] latLng, String desc, ArrayList<String> imageList, boolean setLocation) {
        // A null or empty description, or image list, leaves the current content as it is.
        if (!TextUtils.isEmpty(desc)) {
            descriptionInput.setText(desc);
        }

        if (!AppUtils.isListEmpty(imageList)) {
            imagePicker.addMoreData(imageList);
        }

        // Returning here leaves latLng unchanged, so getLatLng still gives the previous value.
        if (null == latLng || mapView.getMap() == null) {
            return;
        }

        this.latLng = latLng;

        // Expects at least two elements: latitude first, longitude second.
        LatLng location = new LatLng(latLng[0], latLng[1]);

        // Each call with setLocation true adds another marker overlay; nothing here removes
        // earlier ones.
        if (setLocation) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.rentalandsalescenter_location_red);
            MarkerOptions markerOptions = new MarkerOptions().position(location).icon(bitmapDescriptor);
            mapView.getMap().addOverlay(markerOptions);
        }

        // Moves the camera to the point with an animation at zoom level 16.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(location).zoom(16.0f);
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 获取描述
     */
    public String getDesc() {
        return descriptionInput.getText().toString();
    }

    /**
     * 获取图片路径
     */
    public ArrayList<String> getImageList() {
        // Returns the photo grid's data list as the picker holds it.
        return imagePicker.getData();
    }

    /**
     * 获取经纬度
     */
    public double[] getLatLng() {
        // Returns the live array, so a caller that changes it also changes this view's location.
        return latLng;
    }

    public TextureMapView getMapView() {
        return mapView;
    }


    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        // Same check as the thumbnail grid, but the tag is "add_pic" and the count comes from the
        // photo grid.
        if (clickCall != null && editable) {
            clickCall.onSelected("add_pic", String.valueOf(sortableNinePhotoLayout.getItemCount()));
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Like thumbnails, deletion is not gated by editable here.
        sortableNinePhotoLayout.removeItem(i);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

    }

    public String getPrice() {
        return priceInput.getText().toString();
    }


    public ArrayList<String> getThumbnail() {
        return thumbnailPicker.getData();
    }

    public void setClickCall(SelectListener clickCall) {
        this.clickCall = clickCall;
    }

    /**
     * An empty value keeps whatever price is already shown.
     */
    public void setPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return;
        }
        priceInput.setText(price);
    }

    public void setDateRange(String startDate, String endDate) {
        // Both dates must be non-empty. Otherwise the group keeps its current visibility and
        // nothing here hides it.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        }

        dateGroup.setVisibility(VISIBLE);
        startDateView.setText(startDate);
        endDateView.setText(endDate);

    }

    /**
     * 验证输入框内容有效性, 返回提示语
     */
    public String validate() {
        // Checks description, then photos, then thumbnails, and returns the prompt for the first
        // that is missing. An empty string means all three passed; price and location are not
        // checked.
        if (BundleUtils.isEmptyText(descriptionInput)) {
            return "\u8bf7\u8f93\u5165\u623f\u6e90\u63cf\u8ff0";
        }

        if (AppUtils.isListEmpty(imagePicker.getData())) {
            return "\u8bf7\u6dfb\u52a0\u56fe\u7247\u63cf\u8ff0";
        }

        if (AppUtils.isListEmpty(thumbnailPicker.getData())) {
            return "\u8bf7\u6dfb\u52a0\u7f29\u7565\u56fe";
        }

        return "";
    }
}
