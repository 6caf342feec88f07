/*
 * Fills a device detail page from a view model's LiveData of DeviceInfo and routes three click
 * targets back into that view model. setVariable stores the view model under id 20, and
 * onFieldChange records changes to the observed LiveData; each sets a dirty bit that leads to a
 * rebind. executeBindings snapshots and clears the bits under the lock, reads the current
 * DeviceInfo, and re-registers the LiveData for observation in slot 0. It then writes six text
 * views, putting a placeholder string in place of an empty unit type or manufacturer. Click
 * listeners are attached only on a full rebind and dispatch by source id through
 * _internalCallbackOnClick.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.equipment.R;

/**
 * Implementing the Listener interface lets each OnClickListener built in the constructor take this
 * binding and call back into _internalCallbackOnClick with its own source id.
 */
public class EquipmentDeviceInfoPageBindingImpl extends EquipmentDeviceInfoPageBinding implements top.torrovio.equipment.generated.callback.OnClickListener.Listener {

    /**
     * Slots 1 to 9 are not listed here, yet the constructor still reads them from the same
     * bindings array; 0 is the root and the map covers 10 to 29.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new android.util.SparseIntArray();
        viewIdIndexMap.put(R.id.divider, 12);
        viewIdIndexMap.put(R.id.divider1, 14);
        viewIdIndexMap.put(R.id.divider2, 16);
        viewIdIndexMap.put(R.id.divider3, 18);
        viewIdIndexMap.put(R.id.divider4, 20);
        viewIdIndexMap.put(R.id.divider5, 22);
        viewIdIndexMap.put(R.id.divider6, 24);
        viewIdIndexMap.put(R.id.divider7, 26);
        viewIdIndexMap.put(R.id.equipment_imageview, 11);
        viewIdIndexMap.put(R.id.equipment_textview10, 19);
        viewIdIndexMap.put(R.id.equipment_textview11, 21);
        viewIdIndexMap.put(R.id.equipment_textview16, 23);
        viewIdIndexMap.put(R.id.equipment_textview4, 10);
        viewIdIndexMap.put(R.id.equipment_textview6, 13);
        viewIdIndexMap.put(R.id.equipment_textview7, 15);
        viewIdIndexMap.put(R.id.equipment_textview8, 17);
        viewIdIndexMap.put(R.id.device_refer, 25);
        viewIdIndexMap.put(R.id.maintain_refer, 27);
        viewIdIndexMap.put(R.id.bottom_divider, 28);
        viewIdIndexMap.put(R.id.bottom_divider1, 29);
    }
    // views
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final android.widget.TextView manufacturerText;
    @NonNull
    public final android.widget.TextView installDateText;

    public EquipmentDeviceInfoPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root at 0 plus indices 1 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIdIndexMap));
    }
    private EquipmentDeviceInfoPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the deviceInfo LiveData that
        // executeBindings registers in slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (com.allen.library.SuperTextView) bindings[25]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.allen.library.SuperTextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The layout tags that located these views are cleared once each view is held in a field.
        this.locationText.setTag(null);
        this.unitTypeText.setTag(null);
        this.deviceReferView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.codeText = (android.widget.TextView) bindings[2];
        this.codeText.setTag(null);
        this.manufacturerText = (android.widget.TextView) bindings[4];
        this.manufacturerText.setTag(null);
        this.installDateText = (android.widget.TextView) bindings[6];
        this.installDateText.setTag(null);
        this.locationView.setTag(null);
        this.maintainView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new top.torrovio.equipment.generated.callback.OnClickListener(this, 2);
        // Source id 3 goes to clickMaintain; set on maintainView.
        mCallback2 = new top.torrovio.equipment.generated.callback.OnClickListener(this, 3);
        // Source id 1 goes to clickDeviceRefund; set on deviceReferView.
        mCallback3 = new top.torrovio.equipment.generated.callback.OnClickListener(this, 1);
        // Must follow the listener creation, because the full-rebind bit set here is what attaches
        // the listeners on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Assigning rather than OR-ing drops other pending
                // bits, yet 0x4 alone passes both the 0x7 text check and the 0x4 listener check in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the view model's variable id; any other id returns false.
        if (20 == variableId) {
            this.mViewModel = (top.torrovio.equipment.viewmodel.DeviceInfoPageViewModel) variable;
            synchronized(this) {
                // 0x2 marks the view model as replaced; it lies inside the 0x7 mask, so the next
                // pass re-reads deviceInfo from the new model.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(20);
            // Schedules executeBindings rather than running it now, so several changes can share
            // one pass.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the deviceInfo LiveData; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.MutableLiveData<top.torrovio.foundation.datasource.db.entity.DeviceInfo> viewModelDeviceInfo = (androidx.lifecycle.MutableLiveData<top.torrovio.foundation.datasource.db.entity.DeviceInfo>) object;
                return onChangeViewModelDeviceInfo(fieldId);
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) counts: it sets 0x1 and returns true so the base
     * class schedules a rebind; other field ids return false and change nothing.
     */
    public final boolean onChangeViewModelDeviceInfo(int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means bits set by changes during this pass
        // survive for the next one instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model reference even if
        // setVariable runs meanwhile.
        top.torrovio.equipment.viewmodel.DeviceInfoPageViewModel viewModel = mViewModel;
        // With a null view model, LiveData or value these locals stay null, so name, code,
        // location and install date get null text while unit type and manufacturer fall back to
        // the placeholder string.
        java.lang.String viewModelDeviceInfoInstallDate = null;
        java.lang.String viewModelDeviceInfoCode = null;
        java.lang.String viewModelDeviceInfoUnitType = null;
        java.lang.String viewModelDeviceInfoName = null;
        top.torrovio.foundation.datasource.db.entity.DeviceInfo viewModelDeviceInfoValue = null;
        java.lang.String viewModelDeviceInfoManufacturer = null;
        boolean androidTextTextUtilsIsEmptyViewModelDeviceInfoUnitType = false;
        java.lang.String viewModelDeviceInfoLocation = null;
        boolean androidTextTextUtilsIsEmptyViewModelDeviceInfoManufacturer = false;
        java.lang.String viewModelDeviceInfoManufacturerAndroidTextTextUtilsIsEmptyStringEquipmentNothingViewModelDeviceInfoManufacturer = null;
        java.lang.String viewModelDeviceInfoUnitTypeAndroidTextTextUtilsIsEmptyStringEquipmentNothingViewModelDeviceInfoUnitType = null;
        androidx.lifecycle.LiveData<top.torrovio.foundation.datasource.db.entity.DeviceInfo> viewModelDeviceInfo = null;

        // 0x7 covers deviceInfo (0x1), the view model (0x2) and a full rebind (0x4); any one of
        // them causes a complete re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceInfo
                    viewModelDeviceInfo = viewModel.deviceInfo;
                }
                // Points the slot 0 observer at the current LiveData, or removes it when that is
                // null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelDeviceInfo);


                if (viewModelDeviceInfo != null) {
                    // read viewModel.deviceInfo.getValue()
                    viewModelDeviceInfoValue = viewModelDeviceInfo.getValue();
                }
                // All six fields come from the single getValue() snapshot taken above.
                if (viewModelDeviceInfoValue != null) {
                    // read viewModel.deviceInfo.getValue().installDate
                    viewModelDeviceInfoInstallDate = viewModelDeviceInfoValue.getInstallDate();
                    // read viewModel.deviceInfo.getValue().code
                    viewModelDeviceInfoCode = viewModelDeviceInfoValue.getCode();
                    // read viewModel.deviceInfo.getValue().unitType
                    viewModelDeviceInfoUnitType = viewModelDeviceInfoValue.getUnitType();
                    // read viewModel.deviceInfo.getValue().name
                    viewModelDeviceInfoName = viewModelDeviceInfoValue.getName();
                    // read viewModel.deviceInfo.getValue().location
                    viewModelDeviceInfoLocation = viewModelDeviceInfoValue.getLocation();
                    // read viewModel.deviceInfo.getValue().manufacturer
                    viewModelDeviceInfoManufacturer = viewModelDeviceInfoValue.getManufacturer();
                }


                // read android.text.TextUtils.isEmpty(viewModel.deviceInfo.getValue().unitType)
                androidTextTextUtilsIsEmptyViewModelDeviceInfoUnitType = android.text.TextUtils.isEmpty(viewModelDeviceInfoUnitType);
                // read android.text.TextUtils.isEmpty(viewModel.deviceInfo.getValue().manufacturer)
                androidTextTextUtilsIsEmptyViewModelDeviceInfoManufacturer = android.text.TextUtils.isEmpty(viewModelDeviceInfoManufacturer);
            // Records in the local flag copy which branch the unit type choice takes: 0x10 when
            // empty, 0x8 when present.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidTextTextUtilsIsEmptyViewModelDeviceInfoUnitType) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Same for the manufacturer: 0x40 when empty, 0x20 when present.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidTextTextUtilsIsEmptyViewModelDeviceInfoManufacturer) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (android.text.TextUtils.isEmpty(viewModel.deviceInfo.getValue().unitType)) ? @string/equipment_nothing : viewModel.deviceInfo.getValue().unitType
                viewModelDeviceInfoUnitTypeAndroidTextTextUtilsIsEmptyStringEquipmentNothingViewModelDeviceInfoUnitType = ((androidTextTextUtilsIsEmptyViewModelDeviceInfoUnitType) ? (unitTypeText.getResources().getString(R.string.equipment_nothing)) : (viewModelDeviceInfoUnitType));
                // read (android.text.TextUtils.isEmpty(viewModel.deviceInfo.getValue().manufacturer)) ? @string/equipment_nothing : viewModel.deviceInfo.getValue().manufacturer
                viewModelDeviceInfoManufacturerAndroidTextTextUtilsIsEmptyStringEquipmentNothingViewModelDeviceInfoManufacturer = ((androidTextTextUtilsIsEmptyViewModelDeviceInfoManufacturer) ? (manufacturerText.getResources().getString(R.string.equipment_nothing)) : (viewModelDeviceInfoManufacturer));
        }
        // Example: a DeviceInfo whose unitType is "" shows the equipment_nothing string in
        // unitTypeText, while a non-empty manufacturer is shown exactly as stored.
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so unchanged fields cause no view update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelDeviceInfoLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitTypeText, viewModelDeviceInfoUnitTypeAndroidTextTextUtilsIsEmptyStringEquipmentNothingViewModelDeviceInfoUnitType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDeviceInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, viewModelDeviceInfoCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manufacturerText, viewModelDeviceInfoManufacturerAndroidTextTextUtilsIsEmptyStringEquipmentNothingViewModelDeviceInfoManufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installDateText, viewModelDeviceInfoInstallDate);
        }
        // Listeners never change, so they are set only on a full rebind; the view model they call
        // is looked up at click time instead.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deviceReferView.setOnClickListener(mCallback3);
            this.locationView.setOnClickListener(mCallback1);
            this.maintainView.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        top.torrovio.equipment.viewmodel.DeviceInfoPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each branch reads mViewModel at click time and does nothing when it is null, so a click
        // before setVariable is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickLocation(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickMaintain(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickDeviceRefund(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L deviceInfo, 0x2L viewModel, 0x4L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
