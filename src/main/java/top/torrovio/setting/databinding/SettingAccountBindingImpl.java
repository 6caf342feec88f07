/*
 * Concrete binding for the account layout: the constructor fills a three-slot view array through
 * viewIdMap, passes the two rows to the base class and schedules a first bind. Nothing in the
 * layout reads the view model, so binding passes only clear the pending flag.
 */
package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.AccountViewModel;

public class SettingAccountBindingImpl extends SettingAccountBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {

        // setting_password lands in slot 1 and setting_change_phone in slot 2, which is why the
        // super call below passes slot 2 first, as changePhoneView.
        viewIdMap.put(R.id.setting_password, 1);
        viewIdMap.put(R.id.setting_change_phone, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public long dirtyFlags = -1L;

    public SettingAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private SettingAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[1]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only flag this binding uses; it stays set, and hasPendingBindings
            // stays true, until executeBindings clears it.
            this.dirtyFlags = 0x2L;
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
        // Only variable id 2 is claimed; any other id leaves the binding untouched and returns
        // false.
        if (2 == variableId) {
            // the layout binds nothing from the view model, only its type is checked
            AccountViewModel viewModel = (AccountViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing happens under the lock on this, the same lock that invalidateAll and
        // hasPendingBindings hold while they touch dirtyFlags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
