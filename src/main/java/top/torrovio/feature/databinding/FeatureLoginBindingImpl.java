/*
 * Two-way binding for the login form: executeBindings pushes four LiveData fields of the view
 * model into the views, and two inverse listeners push text typed into the username and password
 * inputs back into the same LiveData. Bits 0x1 to 0x8 in mDirtyFlags follow agreementChecked,
 * account, password and passwordHidden, 0x10 the view model and 0x20 a full refresh. Each branch
 * of executeBindings runs only when its mask shares a bit with the snapshot, and the text watchers
 * are attached only on a full refresh, which invalidateAll in the constructor provides.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureLoginBindingImpl extends FeatureLoginBinding {

    /**
     * Slots 6 to 16 come from ids; slots 0 to 5 are the root scroll view and the five views tagged
     * for bound expressions.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feature_change_company, 6);
        sViewsWithIds.put(R.id.feature_textview2, 7);
        sViewsWithIds.put(R.id.feature_view, 8);
        sViewsWithIds.put(R.id.feature_view2, 9);
        sViewsWithIds.put(R.id.feature_textinputlayout2, 10);
        sViewsWithIds.put(R.id.feature_textinputlayout, 11);
        sViewsWithIds.put(R.id.feature_remember, 12);
        sViewsWithIds.put(R.id.feature_login, 13);
        sViewsWithIds.put(R.id.feature_protocol_tip_id, 14);
        sViewsWithIds.put(R.id.protocol, 15);
        sViewsWithIds.put(R.id.protocol_personal, 16);
    }
    /**
     * Icon at slot 4 whose drawable follows passwordHidden; kept here because the base class has
     * no field for it.
     */
    @NonNull
    public final android.widget.ImageView mboundView4;
    // writes the text of usernameInput back into viewModel.account
    public androidx.databinding.InverseBindingListener usernameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String; with no view model or no account LiveData the
            // typed text is dropped. Setting the LiveData comes back as onFieldChange case 1,
            // which rewrites usernameInput, but TextViewBindingAdapter.setText skips text equal to
            // what is shown, so the round trip does not loop.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput);
            top.torrovio.feature.login.viewmodel.LoginViewModule viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    viewModelAccount.setValue(text);
                }
            }
        }
    };
    // writes the text of passwordInput back into viewModel.password
    public androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the username listener, writing into password and coming back through
            // onFieldChange case 2.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            top.torrovio.feature.login.viewmodel.LoginViewModule viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(text);
                }
            }
        }
    };

    public FeatureLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 to 5 for the root and tagged views, 6 to 16 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FeatureLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, one per watched LiveData; argument order follows the base
        // constructor, so usernameInput comes from slot 2 and passwordInput from slot 1.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.allen.library.SuperButton) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the layout's markers from the bound views, the root scroll view included.
        this.timeLineIcon.setTag(null);
        this.clearUsernameIcon.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // The first pass attaches the text watchers and fills the views; until a view model is set
        // the texts are null, the clear icon is GONE and both icons show their false-case
        // drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask 0x31, 0x32, 0x34 and 0x38 and is the only bit that
                // attaches the text watchers.
                mDirtyFlags = 0x20L;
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
        // 119 is this layout's viewModel id; other ids return false.
        if (119 == variableId) {
            this.mViewModel = (top.torrovio.feature.login.viewmodel.LoginViewModule) variable;
            synchronized(this) {
                // 0x10 lies in every value mask, so a new view model re-reads and re-registers all
                // four LiveData fields but does not re-attach the watchers.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(119);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
        // agreementChecked, 1 account, 2 password, 3 passwordHidden; the handlers set bits 0x1,
        // 0x2, 0x4 and 0x8 in that order.
        switch (localFieldId) {
            case 0 :
                MutableLiveData agreementChecked = (MutableLiveData) object;
                return onTimeLineStateChanged(fieldId);
            case 1 :
                MutableLiveData account = (MutableLiveData) object;
                return onUsernameChanged(fieldId);
            case 2 :
                MutableLiveData password = (MutableLiveData) object;
                return onPasswordChanged(fieldId);
            case 3 :
                MutableLiveData passwordHidden = (MutableLiveData) object;
                return onAgreementChanged(fieldId);
        }
        return false;
    }
    public final boolean onTimeLineStateChanged(int fieldId) {
        // Only BR._all, the id LiveData changes report, marks bit 0x1, which redraws timeLineIcon;
        // true tells the base class a rebind is due.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordChanged(int fieldId) {
        // Bit 0x4 re-reads password and rewrites passwordInput.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAgreementChanged(int fieldId) {
        // Bit 0x8 re-reads passwordHidden and redraws mboundView4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsernameChanged(int fieldId) {
        // Bit 0x2 re-reads account, which drives both usernameInput's text and clearUsernameIcon's
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during this pass sets a new bit and gets
        // its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelPasswordHiddenJavaLangObjectNullBooleanViewFeatureAgreeViewFeatureDisagree = null;
        int clearUsernameIconVisibility = 0;
        android.graphics.drawable.Drawable viewModelAgreementCheckedJavaLangObjectNullBooleanViewFoundationTimeLineDoneViewFoundationCircleDoneD2d2d2 = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordHidden = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.Boolean viewModelPasswordHiddenGetValue = null;
        top.torrovio.feature.login.viewmodel.LoginViewModule viewModel = mViewModel;
        java.lang.Boolean viewModelAgreementCheckedGetValue = null;

        // 0x31 is agreementChecked, the view model or a full refresh; a change to account alone
        // (0x2) skips this block.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.agreementChecked
                viewModelAgreementChecked = viewModel.agreementChecked;
            }
            // Points slot 0's observer at the current LiveData, or drops it when that is null, so
            // later changes return as onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelAgreementChecked);


            if (viewModelAgreementChecked != null) {
                // read viewModel.agreementChecked.getValue()
                viewModelAgreementCheckedGetValue = viewModelAgreementChecked.getValue();
            }

            // safeUnbox turns a null Boolean into false, so a missing or unset agreementChecked
            // shows foundation_circle_done_d2d2d2.
            boolean boolean0agreementCheckedJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreementCheckedGetValue);
            if((dirtyFlags & 0x31L) != 0) {
                if(boolean0agreementCheckedJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.agreementChecked ? @drawable/foundation_time_line_done : @drawable/foundation_circle_done_d2d2d2
            viewModelAgreementCheckedJavaLangObjectNullBooleanViewFoundationTimeLineDoneViewFoundationCircleDoneD2d2d2 = boolean0agreementCheckedJavaLangObjectNull ? androidx.appcompat.content.res.AppCompatResources.getDrawable(timeLineIcon.getContext(), R.drawable.foundation_time_line_done) : androidx.appcompat.content.res.AppCompatResources.getDrawable(timeLineIcon.getContext(), R.drawable.foundation_circle_done_d2d2d2);
        }
        // 0x3e covers account, password, passwordHidden, the view model and a full refresh; the
        // three inner masks then pick which of them to re-read.
        if ((dirtyFlags & 0x3eL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                updateLiveDataRegistration(1, viewModelAccount);


                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountGetValue = viewModelAccount.getValue();
                }

                // A length above zero shows the clear icon: an account of two characters gives 2 >
                // 0 and VISIBLE, while null or empty gives 0 and GONE.
                boolean accountNotEmpty = (viewModelAccountGetValue != null ? viewModelAccountGetValue.length() : 0) > 0;
                if((dirtyFlags & 0x32L) != 0) {
                    if(accountNotEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read account.length() > 0 ? View.VISIBLE : View.GONE
                clearUsernameIconVisibility = accountNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                // Registers slot 2 so edits to password, including those from
                // passwordInputandroidTextAttrChanged, come back as onFieldChange case 2.
                updateLiveDataRegistration(2, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordHidden
                    viewModelPasswordHidden = viewModel.passwordHidden;
                }
                updateLiveDataRegistration(3, viewModelPasswordHidden);


                if (viewModelPasswordHidden != null) {
                    // read viewModel.passwordHidden.getValue()
                    viewModelPasswordHiddenGetValue = viewModelPasswordHidden.getValue();
                }

                // A null passwordHidden counts as false and picks feature_disagree.
                boolean boolean0passwordHiddenJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordHiddenGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(boolean0passwordHiddenJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.passwordHidden ? @drawable/feature_agree : @drawable/feature_disagree
                viewModelPasswordHiddenJavaLangObjectNullBooleanViewFeatureAgreeViewFeatureDisagree = boolean0passwordHiddenJavaLangObjectNull ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.feature_agree) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.feature_disagree);
            }
        }
        // Views are written only after every read, so all of them take values from the same
        // snapshot.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.timeLineIcon, viewModelAgreementCheckedJavaLangObjectNullBooleanViewFoundationTimeLineDoneViewFoundationCircleDoneD2d2d2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Visibility and text change together because both come from the same account value.
            this.clearUsernameIcon.setVisibility(clearUsernameIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, viewModelAccountGetValue);
        }
        // Tied to 0x20 alone, not 0x10, so setting a new view model keeps the same watchers; the
        // listeners read mViewModel at each edit, so they reach whichever model is current.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelPasswordHiddenJavaLangObjectNullBooleanViewFeatureAgreeViewFeatureDisagree);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.agreementChecked
        flag 1 (0x2L): viewModel.account
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.passwordHidden
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.agreementChecked ? @drawable/foundation_time_line_done : @drawable/foundation_circle_done_d2d2d2
        flag 7 (0x80L): viewModel.agreementChecked ? @drawable/foundation_time_line_done : @drawable/foundation_circle_done_d2d2d2
        flag 8 (0x100L): viewModel.passwordHidden ? @drawable/feature_agree : @drawable/feature_disagree
        flag 9 (0x200L): viewModel.passwordHidden ? @drawable/feature_agree : @drawable/feature_disagree
        flag 10 (0x400L): account.length() > 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): account.length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
