/*
 * Shows one device's details and image, and routes to its check history, maintenance history,
 * repair page and reference guides. initView reads the device id from the arguments and wires the
 * listeners. onLazyLoad then asks getDevice for the device and stores the result in the view
 * model's deviceInfo LiveData, which the two guide buttons read. When the server returns no usable
 * data, the device is looked up through DataRepository under the key deviceInfo instead. When the
 * request fails, that lookup falls back to an empty DeviceInfo and the default diagram.
 */
package top.torrovio.equipment.subfragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import framework.extension.helper.BundleHelper.BundleUtils;

import io.reactivex.disposables.Disposable;

import o.a.a.image.GlideImageLoader;
import equipment.api.EquipmentApi;
import app.equipment.callback.DeviceInfoCallback;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentDeviceInfoPageBinding;
import top.torrovio.equipment.viewmodel.DeviceInfoPageViewModel;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

public class DeviceInfoPage extends BaseSupportFragment
{

    /**
     * These static accessors return the fragment's inherited context, view model and composite
     * disposable, so code holding only a DeviceInfoPage reference can reach them.
     */
    public static Context getAppContext(DeviceInfoPage fragment) {
        return fragment.context;
    }

    public static BaseViewModel getViewModelForCheck(DeviceInfoPage fragment) {
        return fragment.viewModel;
    }

    public static io.reactivex.disposables.CompositeDisposable getDisposableHolder(DeviceInfoPage fragment) {
        return fragment.compositeDisposable;
    }
    /**
     * Set in initView from the deviceId argument, or -1 when that argument is absent; the
     * requests, cache lookups and every navigation call use it.
     */
    public int deviceId;
    public static DeviceInfoPage newInstance(int id)
    {
        Bundle bundle = BundleUtils.createSingleIntBundle("deviceId", id);
        DeviceInfoPage deviceInfoPage = new DeviceInfoPage();
        deviceInfoPage.setArguments(bundle);
        return deviceInfoPage;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.equipment_device_info_page;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(DeviceInfoPageViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 20;
    }

    @Override
    public String getToolbarTitle()
    {
        return AppUtils.getStringById(R.string.equipment_device_info);
    }

    @Override
    public void onLazyLoad()
    {
        // The request reads the deviceId field, which holds 0 until initView assigns it.
        request(requestHelper.createApi(EquipmentApi.class).getDevice(deviceId), new FailureCallback<DeviceInfo>()
        {
            @Override
            public void onSuccess(ResponseBean<DeviceInfo> response)
            {
                // A response that hasData rejects and one whose data is null both go to
                // reloadDeviceInfo, so the page falls back to the DataRepository lookup in either
                // case.
                if (AppUtils.hasData(response))
                {
                    DeviceInfo deviceInfo = response.getData();
                    if (deviceInfo != null)
                    {
                        ((DeviceInfoPageViewModel)viewModel).deviceInfo.setValue(deviceInfo);
                        // The device image is loaded from getImage, with the default diagram as
                        // its placeholder.
                        GlideImageLoader.loadBitmapWithPlaceholder(context, R.drawable.equipment_device_default_diagram, deviceInfo.getImage(), ((EquipmentDeviceInfoPageBinding)binding).deviceImage);
                    }
                    else
                    {
                        reloadDeviceInfo();
                    }
                }
                else
                {
                    reloadDeviceInfo();
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<DeviceInfo> response)
            {
                // On a failed request the same DataRepository lookup is made, but with an inline
                // callback instead of DeviceInfoCallback.
                DataRepository.getInstance().getObservable("deviceInfo", deviceId, new DataRepository.Callback()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        // On a lookup error the image gets an empty URL with the default diagram
                        // as placeholder, and the LiveData receives a new empty DeviceInfo instead
                        // of staying unset.
                        GlideImageLoader.loadBitmapWithPlaceholder(context, R.drawable.equipment_device_default_diagram, "", ((EquipmentDeviceInfoPageBinding)binding).deviceImage);
                        ((DeviceInfoPageViewModel)viewModel).deviceInfo.setValue(new DeviceInfo());
                    }

                    @Override
                    public void onNext(Object o)
                    {
                        DeviceInfo deviceInfo = (DeviceInfo)o;
                        // A null item leaves both the LiveData and the image untouched.
                        if (deviceInfo != null)
                        {
                            ((DeviceInfoPageViewModel)viewModel).deviceInfo.setValue(deviceInfo);
                            GlideImageLoader.loadBitmapWithPlaceholder(context, R.drawable.equipment_device_default_diagram, deviceInfo.getImage(), ((EquipmentDeviceInfoPageBinding)binding).deviceImage);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        // The subscription is added to the fragment's composite disposable so it
                        // can be disposed together with the others held there.
                        compositeDisposable.add(disposable);
                    }
                });
            }
        });
    }

    private void reloadDeviceInfo()
    {
        // Used when the server answers without device data. The lookup is keyed by deviceId, and
        // its result is handled by DeviceInfoCallback, which receives this fragment.
        DataRepository.getInstance().getObservable("deviceInfo", deviceId, new DeviceInfoCallback(DeviceInfoPage.this));
    }

    @Override
    public void initView()
    {
        deviceId = AppUtils.getIntArgOrDefault(getArguments(), "deviceId", -1);

        ((DeviceInfoPageViewModel)viewModel).position.observe(this, integer -> {
            // Position 0 opens the check history (type 1) and position 1 the maintenance history
            // (type 2). Any other value opens the repair page for this device, with its other
            // arguments left at 0, empty or false.
            if (integer == 0)
            {
                startFragmentInParent(DeviceCheckHistory.newInstance(deviceId, 1));
            }
            else if (integer == 1)
            {
                startFragmentInParent(DeviceCheckHistory.newInstance(deviceId, 2));
            }
            else
            {
                startFragmentInParent(DeviceRepairPage.newInstance(0, 0, "", deviceId, false, "", ""));
            }
        });

        // The toolbar's right text opens the repair page for this device.
        this.statusBarToolbar.showRightText(AppUtils.getStringById(R.string.equipment_device_repair), new FixStatusBarToolbar.ToolbarClickListener()
        {
            @Override
            public void onRightClick()
            {
                startFragmentInParent(RepairPage.newInstance(deviceId));
            }

            @Override
            public void onBackClick()
            {
                activity.a();
            }
        });

        ((EquipmentDeviceInfoPageBinding)binding).checkReference.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // getValue() is null until the device request or cache lookup has completed; a
                // missing value is treated as an empty guide.
                DeviceInfo deviceInfo = ((DeviceInfoPageViewModel)viewModel).deviceInfo.getValue();
                String inspectionGuide = deviceInfo == null ? null : deviceInfo.getInspectionGuide();
                if (TextUtils.isEmpty(inspectionGuide))
                {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_check_refer_no));
                }
                else
                {
                    // Html.fromHtml parses the guide as HTML, and toString keeps only its text
                    // without markup; that text is what openWebPage receives.
                    Spanned html = Html.fromHtml(inspectionGuide);
                    if (html != null)
                    {
                        AppUtils.openWebPage(null, html.toString());
                    }
                }
            }
        });

        ((EquipmentDeviceInfoPageBinding)binding).maintainReference.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                DeviceInfo deviceInfo = ((DeviceInfoPageViewModel)viewModel).deviceInfo.getValue();
                // Same flow as the check reference, but using the maintain guide and its own
                // no-reference message.
                String maintainGuide = deviceInfo == null ? null : deviceInfo.getMaintainGuide();
                if (TextUtils.isEmpty(maintainGuide))
                {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_maintain_refer_no));
                }
                else
                {
                    Spanned html = Html.fromHtml(maintainGuide);
                    if (html != null)
                    {
                        AppUtils.openWebPage(null, html.toString());
                    }
                }
            }
        });
    }
}
