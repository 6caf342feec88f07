/*
 * Shows the top level of the equipment ledger as a three-column grid of FirstEntity items, fetched
 * page by page through the shared refresh base fragment. initView sets up the grid, the search box
 * and item taps. Every edit of the search text calls onRetry, which reloads through createRequest
 * using the current text and the base class's pageIndex. Tapping an item opens LedgerSecondPage
 * for that item's id.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import equipment.api.EquipmentApi;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import framework.extension.helper.BundleHelper.BundleUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.EquipmentDecoration;
import top.torrovio.equipment.adapter.FirstAdapter;
import top.torrovio.equipment.databinding.EquipmentLedgerFirstPageBinding;
import top.torrovio.equipment.entity.FirstEntity;
import top.torrovio.equipment.viewmodel.LedgerFirstPageViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class LedgerFirstPage extends SmartRefreshCommonFragment<EquipmentLedgerFirstPageBinding, LedgerFirstPageViewModel, FirstEntity, FirstAdapter> {

    /**
     * Takes no arguments, but still attaches an empty Bundle, so getArguments on this fragment
     * returns a Bundle rather than null.
     */
    public static LedgerFirstPage newInstance() {
        Bundle args = new Bundle();
        LedgerFirstPage fragment = new LedgerFirstPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.equipment_ledger_first_page;
    }

    @Override
    public LedgerFirstPageViewModel createViewModel() {
        return new ViewModelProvider(this).get(LedgerFirstPageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.equipment_first_page);
    }

    @Override
    public void loadData() {
        // The first load goes through onRetry, the same entry point the search box uses, so both
        // build the same kind of request.
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();
        // The grid has three columns. The decoration below gets the same span count of 3 with 6 dp
        // spacing, so the two values must change together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        createRecyclerView().setLayoutManager(gridLayoutManager);
        createRecyclerView().addItemDecoration(new EquipmentDecoration(AppUtils.dpToPx(6), 3));

        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reloads after every character change, including clearing the box. An empty box
                // is still sent, as an empty name value.
                onRetry();
            }
        });

        // The lambda's own adapter parameter shadows the field, so the item is read through
        // this.adapter. The position indexes straight into that adapter's current data list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Quick repeated taps are dropped, so a burst of taps pushes only one second-level
            // page.
            if (!NoDoubleClickListener.isFastClick()) {
                start(LedgerSecondPage.newInstance(this.adapter.getData().get(position).getId()));
            }
        });

        binding.inputEditText.setHint(AppUtils.getStringById(R.string.equipment_search_tips_by_name));
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<FirstEntity>>> createRequest() {
        HashMap<String, Object> map = new HashMap<>();
        // The search text is read when the request is built, so each reload uses whatever the box
        // holds at that moment.
        map.put("name", this.binding.inputEditText.getText().toString());
        // pageIndex is owned by the base fragment. size fixes each page at 12 items.
        map.put("page", pageIndex);
        map.put("size", 12);

        // The map is sent as a JSON request body, not as query parameters.
        RequestBody request = BundleUtils.toRequestBody(map, MediaType.parse("application/json; charset=utf-8"));

        return requestHelper.createApi(EquipmentApi.class).getFirstTypePage(request);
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
    public FirstAdapter createAdapter() {
        return new FirstAdapter(new ArrayList<>());
    }

    @Override
    public int getVariableId() {
        return 48;
    }
}
