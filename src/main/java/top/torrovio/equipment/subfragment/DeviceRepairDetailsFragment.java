/*
 * Shows one device repair record, loaded by the id passed to newInstance. initView reads the id,
 * builds the loading, error and empty state views and starts in loading. loadData fetches the
 * record and fills the warranty badge, code, time, location, task, description, attachments and
 * process log. When the server allows it, loadData also shows an audit button. That button opens
 * WorkflowFragment for a result. onFragmentResult reloads the record and notifies observers
 * through a shared LiveData key.
 */
package top.torrovio.equipment.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.List;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import equipment.api.EquipmentApi;
import app.network.request.FailureCallback;
import app.session.DataProviders;
import app.session.impl.LiveDataRegistry;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentDeviceRepairDetailsBinding;
import top.torrovio.equipment.viewmodel.DeviceRepairDetailsViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class DeviceRepairDetailsFragment extends BaseSupportFragment<EquipmentDeviceRepairDetailsBinding, DeviceRepairDetailsViewModel> {
    /**
     * The id is stored in the arguments so it survives recreation. initView copies it into
     * recordId.
     */
    public static DeviceRepairDetailsFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        DeviceRepairDetailsFragment fragment = new DeviceRepairDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays 0 when the fragment has no arguments, and 0 is then sent as the record id.
     */
    public int recordId = 0;

    public EvaluationView statusLayout;

    @Override
    public int getLayoutId() {
        return R.layout.equipment_device_repair_details;
    }

    @Override
    public DeviceRepairDetailsViewModel createViewModel() {
        return new ViewModelProvider(this).get(DeviceRepairDetailsViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.equipment_repair_details);
    }

    @Override
    public int getVariableId() {
        return 23;
    }

    /**
     * Requests the repair record by recordId. A failure shows the error view. Success shows either
     * the content or the empty view, depending on whether a repair record is present.
     */
    @Override
    public void loadData() {
        Observable<ResponseBean<ProcessDetailEntity>> call = requestHelper
                .createApi(EquipmentApi.class)
                .getRepairRecord(recordId);
        FailureCallback<ProcessDetailEntity> callback = new FailureCallback<ProcessDetailEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<ProcessDetailEntity> responseBean) {
                // Any failure, network or server, shows the error view, and tapping it reloads.
                statusLayout.showError();
            }

            @Override
            public void onSuccess(ResponseBean<ProcessDetailEntity> responseBean) {
                ProcessDetailEntity entity = responseBean.getData();
                if (entity != null && entity.getDeviceRepairRecordVO() != null) {
                    statusLayout.showContent();
                    ProcessDetailEntity.DeviceRepairRecordVOBean record = entity.getDeviceRepairRecordVO();
                    // Both the entity and the record are checked for null above.
                    List<ProcessDetailEntity.DeviceRepairRecordVOBean.AttachListBean> list = record.getAttachList();
                    // The attachment strip is made visible only when there are attachments.
                    // Otherwise it keeps the visibility from the layout.
                    if (!AppUtils.isListEmpty(list)) {
                        binding.attachments.setVisibility(View.VISIBLE);
                        binding.attachments.loadImages(list, true);
                    }
                    // The badge reads "in warranty" in the first color, or "out of warranty" in
                    // the second color when isOverDays is true.
                    int color = 0xff008b57;
                    String text = "在保";
                    if (record.isOverDays()) {
                        color = 0xffd9414b;
                        text = "过保";
                    }
                    binding.warranty.setText(text);
                    binding.warranty.setTextColor(color);
                    binding.warranty.setVisibility(View.VISIBLE);
                    String deviceServiceCodeX = record.getCodeX();
                    binding.code.setText(deviceServiceCodeX);
                    String ctDateStrX = record.getCtDateStrX();
                    binding.createTime.setText(ctDateStrX);
                    String location = record.getLocation();
                    binding.location.setText(location);
                    String procTaskName = record.getProcTaskName();
                    binding.taskName.setText(procTaskName);
                    String exceptionDescription = record.getExceptionDescription();
                    // The description row is shown only for non-empty text, so an empty or null
                    // description leaves the row as the layout defines it.
                    if (!TextUtils.isEmpty(exceptionDescription)) {
                        binding.description.setText(exceptionDescription);
                        binding.description.setVisibility(View.VISIBLE);
                    }
                    // The process log is hidden when the list is empty or null.
                    if (AppUtils.isListEmpty(entity.getProcessLogList())) {
                        binding.processLog.setVisibility(View.GONE);
                    } else {
                        binding.processLog.setVisibility(View.VISIBLE);
                        binding.processLog.setList(entity.getProcessLogList());
                    }

                    // The audit button opens the workflow screen for the record's getIdX with
                    // request code 1. Its answer comes back through onFragmentResult.
                    if (entity.isShowAuditBtn()) {
                        binding.auditButton.setVisibility(View.VISIBLE);
                        binding.auditButton.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                DeviceRepairDetailsFragment.this.startForResult(WorkflowFragment.newInstance(record.getIdX()), 1);
                            }
                        });
                    } else {
                        binding.auditButton.setVisibility(View.GONE);
                    }
                } else {
                    // A successful response with no data or no repair record shows the empty view.
                    // Tapping it reloads.
                    statusLayout.showEmpty();
                }
            }
        };
        // The third argument is false here, as in DeviceOffline.fetchUpdateTables.
        requestHelper.requestWithCallback(call, callback, false);
    }

    /**
     * Sets up the state views with retry on both error and empty, then shows loading. It also
     * copies the id argument into recordId, which loadData sends as its request parameter.
     */
    @Override
    public void initView() {
        EvaluationView.ListConfigBuilder configBuilder = new EvaluationView.ListConfigBuilder(binding.rootLayout);
        configBuilder.listener =
                new OnStateViewClickListener() {
                    @Override
                    public void onErrorClick(View root) {
                        // Switches back to the loading view before a retry, so the error view does
                        // not stay on screen during the request.
                        statusLayout.showLoading();
                        loadData();
                    }

                    @Override
                    public void onEmptyClick(View root) {
                        statusLayout.showLoading();
                        loadData();
                    }
                };
        statusLayout = configBuilder.build();
        statusLayout.showLoading();
        if (getArguments() != null) {
            recordId = getArguments().getInt("id");
        }
        // Gives the info card a white background with 5 dp rounded corners and no border.
        binding.infoCard.setBackground(AppUtils.createRoundDrawable(Color.WHITE, 0, AppUtils.dpToPx(5)));
    }

    /**
     * Only result code 12 reloads the record. It also sets the LiveData keyed by this class's full
     * name to that same name, so screens observing that key learn that this record changed.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == 12) {
            statusLayout.showLoading();
            loadData();
            ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub())
                    .getOrCreateLiveData("top.torrovio.equipment.subfragment.DeviceRepairDetailsFragment", Object.class)
                    .setValue("top.torrovio.equipment.subfragment.DeviceRepairDetailsFragment");
        }
    }
}
