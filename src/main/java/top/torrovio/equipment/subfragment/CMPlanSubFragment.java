/*
 * Shows the searchable, paged plan list for one record type, filtered by plan type, keyword and,
 * for the first plan type only, a date range. The tag selector, the date picker, the search button
 * and clearing the search box all store their values and then call the base onRetry. createRequest
 * reads those values back from the view model and the search box to build the JSON body. Tapping a
 * plan's root view asks for camera permission and opens a QR scanner; DeviceCMPage forwards the
 * scan result to onFragmentResult here, which opens InspectionDetailPage for the scanned code.
 */
package top.torrovio.equipment.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Action;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.common.util.AppUtils;
import equipment.api.EquipmentApi;
import app.touch.AlphaTouchListener;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.ui.model.SelectableItem;

import lib.support.ui.permission.dialog.PermissionDialogHelper;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.CMPlanAdapter;
import top.torrovio.equipment.databinding.EquipmentCMPlanSubfragmentBinding;
import top.torrovio.equipment.entity.CMPlanEntity;
import top.torrovio.equipment.viewmodel.CMPlanSubfragmentViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class CMPlanSubFragment extends SmartRefreshCommonFragment
{
    /**
     * Looked up in initView from the included search layout; its trimmed text is sent as keyword
     * on every request, so createRequest must not run before initView.
     */
    public EditText searchEdit;
    public TextView searchButton;
    /**
     * Copied from the arguments in initView; sent with each request and passed on to
     * InspectionDetailPage.
     */
    public int type;

    public static CMPlanSubFragment newInstance(int type)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CMPlanSubFragment fragment = new CMPlanSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.equipment_c_m_plan_subfragment;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(CMPlanSubfragmentViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 9;
    }

    @Override
    public void initView()
    {
        super.initView();
        setToolbarVisible(false);
        // Falls back to 1 when the argument is absent.
        type = getArguments().getInt("type", 1);
        // The search box and button sit in an included layout, so they are found by id instead of
        // through binding fields.
        searchEdit = ((EquipmentCMPlanSubfragmentBinding) binding).searchInclude.findViewById(R.id.input_edit_text);
        searchEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Only an emptied box reloads: clearing the keyword brings back the unfiltered
                // list, while typed text waits for the search button.
                if (s == null || TextUtils.isEmpty(s.toString()))
                {
                    onRetry();
                }
            }
        });
        searchButton = ((EquipmentCMPlanSubfragmentBinding) binding).searchInclude.findViewById(R.id.search);
        searchButton.setOnTouchListener(new AlphaTouchListener(0.4f));
        searchButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // Reloads through the base onRetry; createRequest then reads the current keyword.
                onRetry();
            }
        });

        //tag
        ArrayList<SelectableItem> typeItems = new ArrayList<>();
        // The item ids 0, 1 and 2 match the selector indices, and the listener below turns an
        // index into a plan type by adding one.
        typeItems.add(new PlanTypeItem(0, getString(R.string.equipment_day_plan)));
        typeItems.add(new PlanTypeItem(1, getString(R.string.equipment_month_plan)));
        typeItems.add(new PlanTypeItem(2, getString(R.string.equipment_year_plan)));
        ((EquipmentCMPlanSubfragmentBinding) binding).tagSelector.setItems(typeItems, true, false);
        ((EquipmentCMPlanSubfragmentBinding) binding).tagSelector.setListener(selectedIndex -> {
            ((CMPlanSubfragmentViewModel) viewModel).liveData.setValue(selectedIndex + 1);
            // Only the first tag, which stores liveData 1, uses the date range, so the picker is
            // hidden for the other tags.
            if (selectedIndex == 0)
            {
                ((EquipmentCMPlanSubfragmentBinding) binding).timeRangePicker.setVisibility(View.VISIBLE);
            }
            else
            {
                ((EquipmentCMPlanSubfragmentBinding) binding).timeRangePicker.setVisibility(View.GONE);
            }
            // Reloads with the new planType. Example: tapping the third tag (index 2) stores 3,
            // hides the picker and sends planType 3 with null dates.
            onRetry();
        });

        ((EquipmentCMPlanSubfragmentBinding) binding).timeRangePicker.setDateRange(10);
        ((CMPlanSubfragmentViewModel) viewModel).planId.setValue(((EquipmentCMPlanSubfragmentBinding) binding).timeRangePicker.getStartTime());
        ((CMPlanSubfragmentViewModel) viewModel).deviceId.setValue(((EquipmentCMPlanSubfragmentBinding) binding).timeRangePicker.getEndTime());
        ((EquipmentCMPlanSubfragmentBinding) binding).timeRangePicker.setSelectCallback((startTime, endTime) -> {
            ((CMPlanSubfragmentViewModel) viewModel).planId.setValue(startTime);
            ((CMPlanSubfragmentViewModel) viewModel).deviceId.setValue(endTime);
            // planId holds the start time and deviceId the end time; both are seeded from the
            // picker before the first load, so the first request already has a range, and each new
            // selection replaces them and reloads.
            onRetry();
        });

        ((CMPlanAdapter) adapter).setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void loadData()
    {
        onRetry();
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<CMPlanEntity>>> createRequest()
    {
        // The fragment must be a child of DeviceCMPage; its communityId is read on every request.
        DeviceCMPage parentFragment = (DeviceCMPage) getParentFragment();
        Map<String, Object> params = new HashMap();
        params.put("communityId", parentFragment.communityId);
        // The date fields are sent as null unless liveData is 1, matching the hidden picker on the
        // other tags. If liveData has no value yet, unboxing it throws.
        params.put("startDate", ((CMPlanSubfragmentViewModel) viewModel).liveData.getValue() == 1 ? DateUtils.formatMillis(((CMPlanSubfragmentViewModel) viewModel).planId.getValue(), "yyyy-MM-dd") : null);
        params.put("endDate", ((CMPlanSubfragmentViewModel) viewModel).liveData.getValue() == 1 ? DateUtils.formatMillis(((CMPlanSubfragmentViewModel) viewModel).deviceId.getValue(), "yyyy-MM-dd") : null);
        // Trimming means a box holding only spaces sends an empty keyword.
        params.put("keyword", searchEdit.getText().toString().trim());
        // planType is the liveData value, 1 to 3, written by the tag selector.
        params.put("planType", ((CMPlanSubfragmentViewModel) viewModel).liveData.getValue());
        params.put("type", type);
        params.put("page", pageIndex);
        // Example body on the first tag: planType 1 with startDate and endDate as yyyy-MM-dd
        // strings, plus communityId, keyword, type and page.
        RequestBody request = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        return requestHelper.createApi(EquipmentApi.class).getPlanList(request);
    }

    @Override
    public RecyclerView createRecyclerView()
    {
        return ((EquipmentCMPlanSubfragmentBinding) binding).recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout()
    {
        return ((EquipmentCMPlanSubfragmentBinding) binding).smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder()
    {
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((EquipmentCMPlanSubfragmentBinding) binding).smartLayout);
        builder.emptyButtonVisible = false;
        // A tap on the error view reloads; a tap on the empty view does nothing, and its button is
        // hidden.
        builder.listener = new OnStateViewClickListener()
        {
            @Override
            public void onErrorClick(View v)
            {
                CMPlanSubFragment.this.onRetry();
            }

            @Override
            public void onEmptyClick(View v)
            {

            }
        };
        return builder;
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        return new CMPlanAdapter(new ArrayList<>());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);

        // 11122 is the request code used when the scanner is launched in onItemChildClick, and
        // DeviceCMPage forwards that code here; results without data are ignored.
        if (requestCode == 11122 && data != null)
        {
            String code = (String) data.getString("qrcode");
            // A valid code must contain "|" and have a non-empty part after the first "|";
            // anything else shows the same error toast.
            if (TextUtils.isEmpty(code) || !code.contains("|"))
            {
                ToastUtils.showToast("设备码不正确，请检查设备码！");
            }
            else
            {

                String[] split = code.split("\\|");
                // String.split drops trailing empty strings, so "A|" yields one element and fails
                // the length check, while "A|B7" yields ["A","B7"] and opens InspectionDetailPage
                // with "B7"; for "A|B|C" the second part "B" is used.
                if (split.length < 2 || TextUtils.isEmpty(split[1]))
                {
                    ToastUtils.showToast("设备码不正确，请检查设备码！");
                }
                else
                {
                    ((DeviceCMPage) getParentFragment()).startFragmentInParent(InspectionDetailPage.newInstance(code.split("\\|")[1], type));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // isFastClick drops rapid repeat taps on either child view.
        if (!NoDoubleClickListener.isFastClick())
        {
            // The item is read by position before the branch; only the expand branch uses it.
            CMPlanEntity item = ((CMPlanAdapter) this.adapter).getData().get(position);
            if (view.getId() == R.id.plan_root)
            {
                // The AndPermission request is built step by step: the activity, then the runtime
                // option, then the camera permission.
                Option permissionRegistry = AndPermission.with(activity);
                String[] strings = {Manifest.permission.CAMERA};
                RuntimeOption granter = permissionRegistry.runtime();
                PermissionRequest permissionRequest = granter.permission(strings);

                // Once granted, this opens the QR scanner route with code_type 2 and request code
                // 11122, the code that onFragmentResult checks.
                Action<List<String>> grantedFunction = (list -> ARouter.getInstance().build("/qr/CustomActivity")
                        .withInt("code_type", 2).greenChannel().navigation(activity, 11122));

                // The granted and the denied callback must both be set before start().
                permissionRequest.onGranted(grantedFunction);

                // If the permission is denied, the helper shows a dialog for the denied permission
                // list.
                permissionRequest.onDenied(list -> PermissionDialogHelper.showDeniedDialog(list, activity));
                permissionRequest.start();
            }
            else if (view.getId() == R.id.expand)
            {
                // The expanded state is stored on the entity, so notifyItemChanged rebinds the row
                // in its new state.
                item.setExpand(!item.isExpand());
                ((CMPlanAdapter) this.adapter).notifyItemChanged(position);
                // The jump icon is looked up inside the tapped view.
                ImageView imageView = view.findViewById(R.id.jump);
                if (item.isExpand())
                {
                    // Expanding turns the icon from 0 to 90; collapsing turns it from its current
                    // rotation back to 0.
                    AppUtils.rotateView(imageView, 0, 90, 400);
                }
                else
                {
                    AppUtils.rotateView(imageView, imageView.getRotation(), 0, 400);
                }
            }
        }
    }

    /**
     * Tag entry with an id and a label for the plan-type selector; getValueInt returns 0 for every
     * instance.
     */
    public static class PlanTypeItem implements SelectableItem
    {
        public int id;
        public String name;

        public PlanTypeItem(int id, String name)
        {
            this.id = id;
            this.name = name;
        }

        @Override
        public int getId()
        {
            return id;
        }

        @Override
        public String getName()
        {
            return name;
        }

        @Override
        public int getValueInt()
        {
            return 0;
        }
    }
}
