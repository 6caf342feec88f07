/*
 * Keeps the phone EditText and the phone MutableLiveData of an InputPhoneViewModel in step both
 * ways. Values flow in through executeBindings, which runs after setVariable (bit 0x2), after a
 * LiveData change seen through onFieldChange (bit 0x1) or after invalidateAll (bit 0x4), and
 * copies the current value into the input. Edits flow out through inputListener, which is attached
 * as a text watcher on full binds only.
 */
package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.InputPhoneViewModel;

public class SettingInputPhoneBindingImpl extends SettingInputPhoneBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {

        // Only the ids for slots 2 to 4 are listed; the phone input in slot 1 is located by its
        // binding tag instead, which the constructor then clears.
        viewIdMap.put(R.id.setting_del, 2);
        viewIdMap.put(R.id.setting_textview, 3);
        viewIdMap.put(R.id.setting_save, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public long dirtyFlags = -1L;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
            // Fires on each text change once the watcher is attached; the text is pushed into
            // viewModel.phone with setValue, or dropped while the view model or its phone LiveData
            // is null. For example, typing makes phone notify, the flags become 0x1, and
            // executeBindings calls setText with the string the input already holds, so the
            // adapter's equality check ends the round trip.
            @Override
            public void onChange() {
                // Inverse of viewModel.phone.getValue()
                java.lang.String phoneInputandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
                // viewModel
                top.torrovio.setting.viewmodel.InputPhoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.phone
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhone = viewModel.phone;

                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                    if (viewModelPhoneJavaLangObjectNull) {



                        viewModelPhone.setValue(((java.lang.String) (phoneInputandroidTextAttrChanged)));
                    }
                }
            }
        };

    public SettingInputPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private SettingInputPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the phone LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.allen.library.SuperButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the constructor's -1 with 0x4, the full-bind bit that makes executeBindings
            // both refill the text and attach the watcher.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is handled; storing the view model sets bit 0x2 and requests a rebind, while
        // other ids return false.
        if (34 == variableId) {
            mViewModel = (InputPhoneViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change there is passed on to onLiveDataChanged.
        switch (localFieldId) {
            case 0 :
                MutableLiveData liveData = (MutableLiveData) object;
                return onLiveDataChanged(fieldId);
        }
        return false;
    }

    // marks the phone as dirty when the whole live data changed
    public final boolean onLiveDataChanged(int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true tells the base class that a rebind is
        // needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        top.torrovio.setting.viewmodel.InputPhoneViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so the LiveData is re-read and re-registered on any change; a
        // null view model registers null, which stops the observation and passes null text to the
        // input.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Changes from the LiveData reach onFieldChange only while the binding has a
                // lifecycle owner; without one, the text still refreshes on each rebind.
                updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGetValue);
        }
        // A separate test keeps the watcher from being re-added on value updates: after
        // setVariable the flags are 0x2, which passes the 0x7 test but fails the 0x4 test.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
    }
}
