/*
 * Shows a trouble-shooting record by copying five LiveData<String> fields of a view model into
 * text views: title, contact name, contact phone, address and description. Each field owns one
 * dirty bit (0x1 description, 0x2 contact name, 0x4 title, 0x8 contact phone, 0x10 address).
 * Setting the model adds 0x20 and invalidateAll sets 0x40, and both of those bits are in every
 * field's mask, so either one rereads all five. LiveData changes reach onFieldChange, which marks
 * a single bit. executeBindings then snapshots the mask, rereads and re-registers only the dirty
 * fields, and writes their views. The address also controls a Group that is shown only when the
 * address is non-empty.
 */
package top.torrovio.feature.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.feature.R;
import top.torrovio.feature.community.viewmodel.TroubleShootDetailsViewModel;

public class FeatureTroubleShootDetailsBindingImpl extends FeatureTroubleShootDetailsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by layout id go into slots 7 to 17 of the bindings array. Slots 0 to 6 are
        // not listed here and come from the views that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.status, 8);
        sViewsWithIds.put(R.id.feature_view6, 9);
        sViewsWithIds.put(R.id.feature_textview4, 10);
        sViewsWithIds.put(R.id.feature_ninegridview, 11);
        sViewsWithIds.put(R.id.feature_textview6, 12);
        sViewsWithIds.put(R.id.feature_textview3, 13);
        sViewsWithIds.put(R.id.container2, 14);
        sViewsWithIds.put(R.id.title2, 15);
        sViewsWithIds.put(R.id.divider2, 16);
        sViewsWithIds.put(R.id.record_recyclerView, 17);
    }
    // views
    @NonNull
    public final Group mboundView6;

    public FeatureTroubleShootDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot index, 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FeatureTroubleShootDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, 0 to 4. It must match the indices given
        // to updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[3]
            , (View) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (NineGridView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (View) bindings[9]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            );
        // Clearing the binding tags after mapping keeps them from being read as binding markers
        // again.
        this.contactNameView.setTag(null);
        this.contactPhoneView.setTag(null);
        this.headerView.setTag(null);
        this.mboundView6 = (Group) bindings[6];
        this.mboundView6.setTag(null);
        this.rightView.setTag(null);
        this.titleView.setTag(null);
        this.vintageViewIssueDescriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask. 0x40 is in all five field masks, so the next
                // pass rebinds everything.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 105 is the binding variable id of the view model
        if (105 == variableId) {
            // The reference is replaced without comparing it to the old model. Setting the same
            // model again therefore still rebinds all fields, because 0x20 is in every mask.
            this.mViewModel = (TroubleShootDetailsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            // Notifies listeners of id 105 and then schedules a pass rather than binding
            // immediately.
            notifyPropertyChanged(105);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so slot n maps to the
        // dirty bit 1 << n. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription(fieldId);
            case 1 :
                return onChangeViewModelContactName(fieldId);
            case 2 :
                return onChangeViewModelTitle(fieldId);
            case 3 :
                return onChangeViewModelContactPhone(fieldId);
            case 4 :
                return onChangeViewModelAddress(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDescription(int fieldId) {
        // Only fieldId 0, the whole-value change, marks the field dirty. Any other id returns
        // false and leaves the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContactName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContactPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAddress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and clear happen under the lock, so a change that arrives during this pass
        // sets a fresh bit and needs another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAddressViewVISIBLEViewGONE = 0;
        String viewModelDescriptionGetValue = null;
        String viewModelAddressGetValue = null;
        String viewModelContactNameGetValue = null;
        TroubleShootDetailsViewModel viewModel = mViewModel;
        String viewModelTitleGetValue = null;
        String viewModelContactPhoneGetValue = null;

        // 0x7f covers every input bit (0x1 through 0x40). A zero mask skips all reads and leaves
        // every value at its default.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The mask is the description bit plus the model and invalidate bits (0x1|0x20|0x40).
            // For example, a description-only change gives dirtyFlags 0x1, so only this read and
            // the description write run.
            if ((dirtyFlags & 0x61L) != 0) {
                    MutableLiveData<String> viewModelDescription = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    // Points slot 0's observer at the current LiveData, or drops it when the model
                    // or field is null, so a replaced model stops feeding this view.
                    updateLiveDataRegistration(0, viewModelDescription);


                    // With no model or no LiveData, the value stays null and the view is given
                    // null text.
                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    MutableLiveData<String> viewModelContactName = null;
                    if (viewModel != null) {
                        // read viewModel.contactName
                        viewModelContactName = viewModel.contactName;
                    }
                    updateLiveDataRegistration(1, viewModelContactName);


                    if (viewModelContactName != null) {
                        // read viewModel.contactName.getValue()
                        viewModelContactNameGetValue = viewModelContactName.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    MutableLiveData<String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    MutableLiveData<String> viewModelContactPhone = null;
                    if (viewModel != null) {
                        // read viewModel.contactPhone
                        viewModelContactPhone = viewModel.contactPhone;
                    }
                    updateLiveDataRegistration(3, viewModelContactPhone);


                    if (viewModelContactPhone != null) {
                        // read viewModel.contactPhone.getValue()
                        viewModelContactPhoneGetValue = viewModelContactPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    MutableLiveData<String> viewModelAddress = null;
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    // Re-registering slot 4 keeps address changes flowing to bit 0x10, which
                    // drives both the address text and the Group.
                    updateLiveDataRegistration(4, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }


                    // read !TextUtils.isEmpty(viewModel.address.getValue())
                    boolean booleanViewModelAddressGetValueViewVISIBLEViewGONE = !TextUtils.isEmpty(viewModelAddressGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(booleanViewModelAddressGetValueViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.address.getValue()) ? View.GONE : View.VISIBLE
                    viewModelAddressViewVISIBLEViewGONE = ((booleanViewModelAddressGetValueViewVISIBLEViewGONE) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each write uses the same mask as its read, so a view is only written in a pass that has
        // just fetched its value.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.contactNameView, viewModelContactNameGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.contactPhoneView, viewModelContactPhoneGetValue);
        }
        // The text and the visibility share mask 0x70, so they always change together.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.rightView, viewModelAddressGetValue);
            // An address of null or "" yields View.GONE; "12 Main St" yields View.VISIBLE.
            this.mboundView6.setVisibility(viewModelAddressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.vintageViewIssueDescriptionView, viewModelDescriptionGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
