/*
 * Two-way binds the nickname EditText to the nickname MutableLiveData of a
 * ChangeNicknameViewModel. setVariable stores the view model and sets dirty bit 0x2, a change of
 * the observed LiveData sets 0x1 through onFieldChange, and invalidateAll resets the flags to 0x4.
 * executeBindings takes and clears these bits, re-reads the LiveData, registers it as observed
 * field 0 and writes its value into the input. Typing flows the other way through
 * nicknameListener, which only a full bind attaches as a text watcher.
 */
package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

public class SettingChangeNicknameBindingImpl extends SettingChangeNicknameBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {

        // Slots 2 to 4 come from ids; slot 1, the input, is not listed because it is found by its
        // binding tag, which the constructor then resets to null.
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
    public androidx.databinding.InverseBindingListener nicknameListener = new androidx.databinding.InverseBindingListener() {
            // Runs on each text change once the watcher is attached and copies the text into
            // viewModel.nickname with setValue; it does nothing while the view model or its
            // nickname is null. That write makes the LiveData notify this binding, which sets the
            // same text back, and TextViewBindingAdapter.setText skips unchanged text, so the
            // round trip ends there.
            @Override
            public void onChange() {
                // Inverse of viewModel.nickname.getValue()
                java.lang.String nicknameInputandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameInput);
                // viewModel
                top.torrovio.setting.viewmodel.ChangeNicknameViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.nickname
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;
                // viewModel.nickname != null
                boolean viewModelNicknameJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelNickname = viewModel.nickname;

                    viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                    if (viewModelNicknameJavaLangObjectNull) {



                        viewModelNickname.setValue(((java.lang.String) (nicknameInputandroidTextAttrChanged)));
                    }
                }
            }
        };

    public SettingChangeNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private SettingChangeNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: slot 0 holds the nickname LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.allen.library.SuperButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-bind bit; of the three bits, it alone makes executeBindings attach
            // the text watcher.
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
        // Only id 11 is handled; a new view model sets bit 0x2 and requests a rebind, so the input
        // shows its nickname on the next binding pass, while any other id returns false.
        if (11 == variableId) {
            mViewModel = (ChangeNicknameViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot id is ignored with false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                MutableLiveData liveData = (MutableLiveData) object;
                return onLiveDataChanged(fieldId);
        }
        return false;
    }

    // marks the nickname as dirty when the whole live data changed
    public final boolean onLiveDataChanged(int fieldId) {
        // fieldId 0 is the only id that sets bit 0x1; returning true lets the base class request a
        // rebind.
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
        java.lang.String viewModelNicknameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;
        top.torrovio.setting.viewmodel.ChangeNicknameViewModel viewModel = mViewModel;

        // Every bit lies inside 0x7, so any change re-reads the LiveData; with a null view model,
        // field 0 is registered as null, which drops the old observation, and the input is given
        // null text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                updateLiveDataRegistration(0, viewModelNickname);


                if (viewModelNickname != null) {
                    // read viewModel.nickname.getValue()
                    viewModelNicknameGetValue = viewModelNickname.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameInput, viewModelNicknameGetValue);
        }
        // Tested separately so the watcher is attached on full binds but not on value changes; for
        // example, a LiveData update leaves the flags at 0x1, which passes the 0x7 test but fails
        // the 0x4 test.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameListener);
        }
    }
}
