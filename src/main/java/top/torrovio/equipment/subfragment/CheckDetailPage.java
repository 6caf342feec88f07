/*
 * Shows one history record in detail: it fetches the record by id, puts it into the view model for
 * the layout, lists its items through a read-only InspectionAdapter and shows any attachments in
 * an image list. getToolbarTitle reads the type argument, initView reads the id and hands type to
 * the view model, and loadData then requests the detail.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.common.util.AppUtils;
import equipment.api.EquipmentApi;
import app.network.request.FailureCallback;
import app.util.ToastUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.InspectionAdapter;
import top.torrovio.equipment.databinding.EquipmentCheckDetailPageBinding;
import top.torrovio.equipment.entity.CheckHistoryDetailEntity;
import top.torrovio.equipment.viewmodel.CheckDetailPageViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class CheckDetailPage extends BaseSupportFragment
{
    public InspectionAdapter adapter;
    /**
     * -1 when there are no arguments or no id argument.
     */
    public int checkId;
    /**
     * Assigned in getToolbarTitle; initView copies it into dealStatus, so it holds the argument
     * only if getToolbarTitle has already run, otherwise the int default 0.
     */
    public int type;

    public static CheckDetailPage newInstance(int id, int type)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        CheckDetailPage checkDetailPage = new CheckDetailPage();
        checkDetailPage.setArguments(bundle);
        return checkDetailPage;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.equipment_check_detail_page;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(CheckDetailPageViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 13;
    }

    @Override
    public String getToolbarTitle()
    {
        type = AppUtils.getIntArg(getArguments(), "type");
        // Type 1 picks the check-history title resource; any other value picks the
        // maintain-history one.
        return type == 1 ? AppUtils.getStringById(R.string.equipment_check_history_detail) : AppUtils.getStringById(R.string.equipment_maintain_history_detail);
    }

    @Override
    public void initView()
    {
        checkId = getArguments() != null ? getArguments().getInt("id", -1) : -1;

        adapter = new InspectionAdapter(new ArrayList<>());
        // Tag clicks are turned off before the adapter is attached, so the items are display-only.
        adapter.tagClickable = false;
        ((EquipmentCheckDetailPageBinding) binding).recyclerView.setAdapter(adapter);
        ((CheckDetailPageViewModel) viewModel).dealStatus.setValue(type);
    }

    @Override
    public void loadData()
    {
        // The request uses checkId as is, including -1 when the id argument was missing.
        request(requestHelper.createApi(EquipmentApi.class).getPlanDetail(checkId), new FailureCallback<CheckHistoryDetailEntity>()
        {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<CheckHistoryDetailEntity> responseBean)
            {
                // On failure only the response message is shown, and the page keeps its current
                // content.
                ToastUtils.showToast(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<CheckHistoryDetailEntity> responseBean)
            {
                CheckHistoryDetailEntity entity = responseBean.getData();
                // With null data the page is left unchanged.
                if (entity != null)
                {

                    ((CheckDetailPageViewModel) viewModel).detail.setValue(entity);
                    // The items and the image list are updated only when the item list is
                    // non-empty; with an empty list the adapter keeps its previous data and the
                    // image list keeps its visibility.
                    if (entity.getList() != null && entity.getList().size() > 0)
                    {
                        adapter.setNewData(entity.getList());
                        // Attachments are loaded and shown only when the list has entries;
                        // otherwise the image list is hidden.
                        if (!AppUtils.isListEmpty(entity.getAttachList()))
                        {
                            ((EquipmentCheckDetailPageBinding) binding).imageListView.loadImages(entity.getAttachList(), true);
                            ((EquipmentCheckDetailPageBinding) binding).imageListView.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            ((EquipmentCheckDetailPageBinding) binding).imageListView.setVisibility(View.GONE);
                        }

                    }
                }
            }
        });
    }
}
