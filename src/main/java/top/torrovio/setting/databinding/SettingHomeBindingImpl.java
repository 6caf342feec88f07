/*
 * Concrete binding for the settings home layout, rooted at a NestedScrollView. The constructor
 * uses viewIdMap to fill an eleven-slot array with the switch, the need-remind text and the rows,
 * passes them to the base class and schedules a first bind. No layout expression reads data, so
 * the dirty flag only records that a pass is pending.
 */
package top.torrovio.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.HomeViewModel;

public class SettingHomeBindingImpl extends SettingHomeBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {

        // The ids map to slots 1 to 10; slot 0 is the root scroll view, which gives the 11 passed
        // to mapBindings.
        viewIdMap.put(R.id.need_remind, 1);
        viewIdMap.put(R.id.push_switch, 2);
        viewIdMap.put(R.id.setting_person_info, 3);
        viewIdMap.put(R.id.setting_account, 4);
        viewIdMap.put(R.id.setting_person_cache, 5);
        viewIdMap.put(R.id.change_server, 6);
        viewIdMap.put(R.id.setting_about, 7);
        viewIdMap.put(R.id.setting_user_agreement, 8);
        viewIdMap.put(R.id.setting_privacy_policy, 9);
        viewIdMap.put(R.id.setting_logout, 10);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;
    // variables
    public long dirtyFlags = -1L;

    public SettingHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private SettingHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type at its slot; if a layout change gives, say,
        // R.id.push_switch a different widget type, this constructor fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.allen.library.SuperTextView) bindings[7]
            , (com.allen.library.SuperTextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[10]
            , (com.allen.library.SuperTextView) bindings[5]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[9]
            , (com.allen.library.SuperTextView) bindings[8]
            );

        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's lookup tag is cleared, and setRootTag then records this binding on the root
        // view so it can be retrieved from that view later.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 30 is claimed; a different id returns false and leaves the binding as it was.
        if (30 == variableId) {
            // the layout binds nothing from the view model, only its type is checked
            HomeViewModel viewModel = (HomeViewModel) variable;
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
        synchronized(this) {
            // Nothing is bound, so a pass just resets the 0x2 flag that invalidateAll set.
            this.dirtyFlags = 0;
        }
    }
}
