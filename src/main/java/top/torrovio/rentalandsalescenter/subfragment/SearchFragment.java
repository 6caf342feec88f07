/*
 * Lets the user choose a location, either by picking a keyword suggestion or by dragging the map.
 * It returns the chosen name and coordinates as a fragment result. initView reads the starting
 * coordinates and city from the arguments, centers the map, and wires the listeners. The listeners
 * share selectedKeyword, latLng and limitY, along with the view model's searching flag. That flag
 * switches the header between a compact floating bar and a full-width search panel with a
 * suggestion list. Keyboard open and close events drive the flag, and text edits request
 * suggestions from the Baidu suggestion service.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import app.common.util.AppUtils;
import app.dialog.StatusBarUtils;
import app.util.KeyboardObserver;
import app.util.Logger;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.SuggestionAdapter;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterSearchBinding;
import top.torrovio.rentalandsalescenter.viewmodel.SearchViewModel;

public class SearchFragment extends BaseSupportFragment<RentalandsalescenterSearchBinding, SearchViewModel> {
    /**
     * Set to the keyboard height while the keyboard is open and to 0 when it closes;
     * getTouchAction only checks it when it is positive.
     */
    public int limitY = 0;
    /**
     * Empty until a suggestion is picked, and reset to empty on every text edit. The search button
     * is only shown when this is non-empty.
     */
    public String selectedKeyword = "";
    /**
     * Two elements, latitude then longitude, written in place by suggestion picks and map drags,
     * then sent as the result.
     */
    public double[] latLng;
    public SuggestionSearch suggestionSearch;
    public SuggestionAdapter adapter;
    public String city;

    @Override
    public int getTouchAction(MotionEvent event) {
        // While limitY is set, a touch whose raw Y is smaller than limitY hides the keyboard and
        // yields 2; every other touch yields 1.
        if (limitY > 0 && event.getRawY() < limitY) {
            AppUtils.hideKeyboard(activity);
            return 2;
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rentalandsalescenter_search;
    }

    @Override
    public int getVariableId() {
        return 85;
    }

    @Override
    public SearchViewModel createViewModel() {
        return new ViewModelProvider(this).get(SearchViewModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        suggestionSearch = SuggestionSearch.newInstance();
        adapter = new SuggestionAdapter(new LinkedList<>());
        // Leaves search mode even when the suggestion has no coordinates. In that case it stops
        // before any keyword, position or button state changes.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SuggestionResult.SuggestionInfo suggestionInfo = this.adapter.getData().get(position);
            viewModel.searching.setValue(false);
            LatLng suggetionLatLng = suggestionInfo.getPt();
            if (suggetionLatLng == null) {
                return;
            }
            selectedKeyword = suggestionInfo.getKey();
            latLng[0] = suggetionLatLng.latitude;
            latLng[1] = suggetionLatLng.longitude;
            moveMapToLatLng();
            AppUtils.hideKeyboard(activity);
            binding.searchButton.setVisibility(View.VISIBLE);
        });
        // Sends the current keyword and coordinates under request key 12354. The coordinates may
        // have been moved by map drags since the keyword was picked.
        binding.searchButton.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("name", selectedKeyword);
            bundle.putDoubleArray("latLng", latLng);
            setFragmentResult(12354, bundle);
            activity.a();

        });
        binding.resultRecyclerView.setAdapter(adapter);
        // Each response replaces the adapter's whole list with the suggestions it returns.
        suggestionSearch.setOnGetSuggestionResultListener(res -> {
            Logger.logMessage("===");
            List<SuggestionResult.SuggestionInfo> result = res.getAllSuggestions();
            adapter.setNewData(result);

        });
        // This must run before moveMapToLatLng below, which reads latLng. The city falls back to a
        // fixed default name when the argument is absent.
        if (getArguments() != null) {
            latLng = getArguments().getDoubleArray("latLng");
            city = getArguments().getString("city", "山东");
        }
        binding.mapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Only the end of a map gesture or animation is handled. The clear icon bounces, and
            // the map's center becomes the new coordinates without changing selectedKeyword.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                startBounceAnimation(SearchFragment.this);
                latLng[0] = mapStatus.target.latitude;
                latLng[1] = mapStatus.target.longitude;
            }
        });
        // Places the zoom controls 15dp from the right edge and 153dp from the bottom, offset by
        // the scale control's size. For example, on a 1080x2340 px screen at 3 px/dp with a 200x30
        // scale control: x = 1080-45-200 = 835 and y = 2340-459-30 = 1851.
        binding.mapView.getMap().setOnMapLoadedCallback(() -> {
            int[] size = ScreenUtils.getScreenSize(context);
            int scaleHeight = binding.mapView.getScaleControlViewHeight();
            int scaleWidth = binding.mapView.getScaleControlViewWidth();
            int margin = AppUtils.dpToPx(15);
            int x = size[0] - margin - scaleWidth;
            int y = size[1] - AppUtils.dpToPx(153) - scaleHeight;
            binding.mapView.setZoomControlsPosition(new Point(x, y));
        });
        moveMapToLatLng();
        binding.backImageView.setOnClickListener(view -> {
            // In search mode, back only leaves search mode and shows the search button again if a
            // keyword is still selected; otherwise it calls activity.a().
            if (viewModel.searching.getValue()) {
                viewModel.searching.setValue(false);
                if (!TextUtils.isEmpty(selectedKeyword)) {
                    binding.searchButton.setVisibility(View.VISIBLE);
                } else {
                    binding.searchButton.setVisibility(View.GONE);
                }
            } else {
                activity.a();
            }
        });

        viewModel.searching.observe(this, searching -> {
            // Compact mode: a 64dp header with 6dp side margins, placed directly below the
            // toolbar. The suggestion list and divider are hidden.
            if (!searching) {
                binding.backImageView.setBackgroundResource(R.drawable.foundation_prompt_backgournd);
                binding.footerLayout.setBackgroundResource(R.drawable.foundation_prompt_backgournd);
                binding.locationImageView.setVisibility(View.VISIBLE);
                int h = AppUtils.dpToPx(64);
                binding.headerLayout.setBackground(null);
                binding.dividerView.setVisibility(View.GONE);
                binding.resultRecyclerView.setVisibility(View.GONE);
                int margin = AppUtils.dpToPx(6);

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.headerLayout.getLayoutParams();
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                layoutParams.topMargin = getToolbarHeight();
                layoutParams.height = h;
                binding.headerLayout.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.backImageView.getLayoutParams();
                lp.width = h;
                lp.height = h;
                binding.backImageView.setLayoutParams(lp);
            } else {
                // Search mode: a 50dp header on a light grey rounded background with 16dp margins.
                // The list's top padding clears the header. For example, with a 72 px toolbar at 3
                // px/dp the padding is 72+150+72 = 294 px.
                binding.backImageView.setBackground(null);
                binding.footerLayout.setBackground(null);
                binding.locationImageView.setVisibility(View.GONE);
                int h = AppUtils.dpToPx(50);
                GradientDrawable bg = AppUtils.createRoundDrawable(0xFFF4F4F4, 0, AppUtils.dpToPx(4));
                binding.headerLayout.setBackground(bg);
                binding.resultRecyclerView.setVisibility(View.VISIBLE);
                binding.dividerView.setVisibility(View.VISIBLE);
                binding.resultRecyclerView.setPadding(0, getToolbarHeight() + h + AppUtils.dpToPx(24), 0, 0);
                int top = getToolbarHeight() + AppUtils.dpToPx(8);
                int margin = AppUtils.dpToPx(16);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.headerLayout.getLayoutParams();
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                layoutParams.topMargin = top;
                layoutParams.height = h;
                binding.headerLayout.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.backImageView.getLayoutParams();
                lp.width = h;
                lp.height = h;
                binding.backImageView.setLayoutParams(lp);
            }
        });
        // Set after the observer is registered, so the compact layout is applied on first display.
        viewModel.searching.setValue(false);
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, including clearing the text, discards the selected keyword and hides
                // the search button. A non-empty keyword requests suggestions with
                // citylimit(false), so results are not limited to the city. Empty text clears the
                // list without a request.
                String keyword = editable.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    suggestionSearch.requestSuggestion((new SuggestionSearchOption().city(city).keyword(keyword).citylimit(false)));
                } else {
                    adapter.setNewData(new LinkedList<>());
                }
                selectedKeyword = "";
                binding.searchButton.setVisibility(View.GONE);
            }
        });
        // 监听虚拟键盘开启关闭
        KeyboardObserver.setListener(activity, new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight) {
                // Opening the keyboard always enters search mode. Closing it does not leave search
                // mode; that happens through back or a suggestion pick.
                limitY = keyboardHeight;
                viewModel.searching.setValue(true);
                binding.searchButton.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardClosed(int keyboardHeight) {
                limitY = 0;
                // The button is shown only when a keyword was picked and the view is no longer in
                // search mode.
                if (TextUtils.isEmpty(selectedKeyword) || viewModel.searching.getValue()) {
                    binding.searchButton.setVisibility(View.GONE);
                } else {
                    binding.searchButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Animates the map to the coordinates currently in latLng at zoom level 16; latLng must
     * already hold two values.
     */
    public final void moveMapToLatLng() {
        LatLng latLngObject = new LatLng(latLng[0], latLng[1]);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLngObject).zoom(16);
        binding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * The light status bar style is turned on while this fragment is visible and turned off when
     * it is hidden.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        StatusBarUtils.setLightStatusBar(false, activity);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarUtils.setLightStatusBar(true, activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the suggestion search created in initView and clears the views registered with
        // the keyboard observer.
        suggestionSearch.destroy();
        KeyboardObserver.clearInputMethodViews(context);
    }

    public static void startBounceAnimation(SearchFragment fragment) {
        // Over 600 ms, moves the clear icon up by 50 px and back to 0 in a single pass. The
        // fragment is passed in because the method is static.
        ValueAnimator upAnim = ObjectAnimator.ofInt(0, -50, 0);
        upAnim.setDuration(600);
        upAnim.setRepeatCount(0);
        upAnim.addUpdateListener(valueAnimator -> {
            int translationY = (int) valueAnimator.getAnimatedValue();
            fragment.binding.clearImageView.setTranslationY(translationY);
        });
        upAnim.start();
    }

    /**
     * The coordinates array and the city are stored as the arguments that initView reads back.
     */
    public static SearchFragment newInstance(double[] latLng, String city) {
        Bundle args = new Bundle();
        args.putDoubleArray("latLng", latLng);
        args.putString("city", city);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
