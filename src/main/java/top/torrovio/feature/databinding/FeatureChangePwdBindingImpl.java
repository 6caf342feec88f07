/*
 * Two-way binds three EditTexts to the view model's LiveData: pwdEdit1 to oldPwd, pwdEdit2 to
 * newPwd and pwdEdit3 to confirmPwd. setVariable, and LiveData changes reported through
 * onFieldChange, set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, re-reads and re-registers only the affected LiveData, and pushes each value into its
 * EditText. On a full invalidation it also installs text watchers whose inverse listeners write
 * each EditText's text back into its LiveData. All access to mDirtyFlags is synchronized on the
 * binding.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.ChangePwdViewModel;

public class FeatureChangePwdBindingImpl extends FeatureChangePwdBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the commit button is looked up by id, landing in slot 4; mapBindings fills slots 0
        // to 3, the root and the three EditTexts, from the layout's binding tags.
        sViewsWithIds.put(R.id.commit_btn, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText pwdEdit2;
    @NonNull
    public final android.widget.EditText pwdEdit3;

    public FeatureChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 to 3 are pwdEdit1 to pwdEdit3, and 4 is the
        // commit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FeatureChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, matching local ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.allen.library.SuperButton) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pwdEdit2 = (android.widget.EditText) bindings[2];
        this.pwdEdit2.setTag(null);
        this.pwdEdit3 = (android.widget.EditText) bindings[3];
        this.pwdEdit3.setTag(null);
        this.pwdEdit1.setTag(null);
        setRootTag(root);
        // Field initializers ran right after super(), so this replaces the all-ones mDirtyFlags
        // with only the full-invalidation bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full invalidation re-reads
                // all three values and reinstalls the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x10 set at construction, until the first
        // executeBindings runs.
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
        // Id 12 stores the model and sets 0x8, which is in all three text masks, so the next bind
        // re-reads every field from it; other ids return false.
        if (12 == variableId) {
            this.mViewModel = (ChangePwdViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 is confirmPwd, 1 is oldPwd
        // and 2 is newPwd. A true result marks the change as needing a rebind.
        switch (localFieldId) {
            case 0 :
                MutableLiveData<?> confirmPwd = (MutableLiveData<?>) object;
                return onConfirmPwdChanged(fieldId);
            case 1 :
                MutableLiveData<?> oldPwd = (MutableLiveData<?>) object;
                return onOldPwdChanged(fieldId);
            case 2 :
                MutableLiveData<?> newPwd = (MutableLiveData<?>) object;
                return onNewPwdChanged(fieldId);
        }
        return false;
    }
    public final boolean onConfirmPwdChanged(int fieldId) {
        // Only field id 0 sets the confirmPwd bit 0x1; other ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onOldPwdChanged(int fieldId) {
        // Same as onConfirmPwdChanged, but sets the oldPwd bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onNewPwdChanged(int fieldId) {
        // Same again, for the newPwd bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during this bind set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String confirmPwdGetValue = null;
        top.torrovio.feature.login.viewmodel.ChangePwdViewModel viewModel = mViewModel;
        java.lang.String oldPwdGetValue = null;
        java.lang.String newPwdGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers confirmPwd, viewModel or full invalidation. If only oldPwd changed
            // (0x2), this block and the newPwd block are skipped, and only pwdEdit1 gets new text.
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<String> confirmPwd = (viewModel != null) ? viewModel.confirmPwd : null;
                    // Registering each time the field is read makes the binding follow whichever
                    // LiveData the current model holds.
                    updateLiveDataRegistration(0, confirmPwd);
                    if (confirmPwd != null) {
                        confirmPwdGetValue = confirmPwd.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<String> oldPwd = (viewModel != null) ? viewModel.oldPwd : null;
                    updateLiveDataRegistration(1, oldPwd);
                    if (oldPwd != null) {
                        oldPwdGetValue = oldPwd.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData<String> newPwd = (viewModel != null) ? viewModel.newPwd : null;
                    updateLiveDataRegistration(2, newPwd);
                    if (newPwd != null) {
                        newPwdGetValue = newPwd.getValue();
                    }
            }
        }
        // A null model or a null value still reaches setText as null.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEdit2, newPwdGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are installed only at full invalidation; each has just an
            // after-text-changed callback, which runs the matching inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEdit2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPwdListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEdit3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPwdListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEdit1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPwdListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEdit3, confirmPwdGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEdit1, oldPwdGetValue);
        }
    }
    // Inverse of viewModel.oldPwd.getValue(): writes the text of pwdEdit1 back
    public androidx.databinding.InverseBindingListener oldPwdListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of pwdEdit1. Setting oldPwd reaches onFieldChange through the
            // local id 1 registration when that observer is active, which marks bit 0x2 and
            // rebinds.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwdEdit1);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPwd = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelOldPwdJavaLangObjectNull = false;
            top.torrovio.feature.login.viewmodel.ChangePwdViewModel viewModel = mViewModel;

            // With no model or no oldPwd LiveData, the typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOldPwd = viewModel.oldPwd;

                viewModelOldPwdJavaLangObjectNull = (viewModelOldPwd) != (null);
                if (viewModelOldPwdJavaLangObjectNull) {

                    viewModelOldPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Inverse of viewModel.confirmPwd.getValue(): writes the text of pwdEdit3 back
    public androidx.databinding.InverseBindingListener confirmPwdListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back, from pwdEdit3 into confirmPwd, skipped when the model or the
            // LiveData is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwdEdit3);
            boolean viewModelJavaLangObjectNull = false;
            top.torrovio.feature.login.viewmodel.ChangePwdViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPwd = null;
            boolean viewModelConfirmPwdJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelConfirmPwd = viewModel.confirmPwd;

                viewModelConfirmPwdJavaLangObjectNull = (viewModelConfirmPwd) != (null);
                if (viewModelConfirmPwdJavaLangObjectNull) {

                    viewModelConfirmPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Inverse of viewModel.newPwd.getValue(): writes the text of pwdEdit2 back
    public androidx.databinding.InverseBindingListener newPwdListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back, from pwdEdit2 into newPwd, skipped when the model or the LiveData
            // is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwdEdit2);
            boolean viewModelNewPwdJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPwd = null;
            boolean viewModelJavaLangObjectNull = false;
            top.torrovio.feature.login.viewmodel.ChangePwdViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNewPwd = viewModel.newPwd;

                viewModelNewPwdJavaLangObjectNull = (viewModelNewPwd) != (null);
                if (viewModelNewPwdJavaLangObjectNull) {

                    viewModelNewPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPwd
        flag 1 (0x2L): viewModel.oldPwd
        flag 2 (0x4L): viewModel.newPwd
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
