/*
 * Click listener for the device info page that maps clickType to a page index on the bound
 * DeviceInfoPageViewModel. The holder is cast to the generated binding implementation to reach
 * mViewModel. If no view model is bound, the click is ignored. A clickType other than 1, 2 or 3
 * does nothing.
 */
package app.equipment.click;

import android.view.View;

import top.torrovio.equipment.databinding.EquipmentDeviceInfoPageBinding;
import top.torrovio.equipment.databinding.EquipmentDeviceInfoPageBindingImpl;
import top.torrovio.equipment.viewmodel.DeviceInfoPageViewModel;

public final class DeviceInfoClickListener implements View.OnClickListener {
    /**
     * The holder must actually be an EquipmentDeviceInfoPageBindingImpl; any other implementation
     * throws ClassCastException on the first click.
     */
    public final BindingHolder binding;
    public final int clickType;

    public DeviceInfoClickListener(BindingHolder listener, int clickType) {
        this.binding = listener;
        this.clickType = clickType;
    }

    @Override
    public void onClick(android.view.View v) {
        EquipmentDeviceInfoPageBinding pageBinding = (EquipmentDeviceInfoPageBindingImpl) binding;
        // click types 1, 2 and 3 switch the view model to pages 0, 1 and 2
        if (clickType == 1) {
            DeviceInfoPageViewModel viewModel = pageBinding.mViewModel;
            if (viewModel != null) {
                viewModel.switchPage(0);
            }
        } else if (clickType == 2) {
            DeviceInfoPageViewModel viewModel = pageBinding.mViewModel;
            if (viewModel != null) {
                viewModel.switchPage(1);
            }
        } else if (clickType == 3) {
            DeviceInfoPageViewModel viewModel = pageBinding.mViewModel;
            if (viewModel != null) {
                viewModel.switchPage(2);
            }
        }
    }

    /**
     * Marker interface with no methods; it only serves as the declared type of the binding field.
     */
    public static interface BindingHolder {
    }
}
