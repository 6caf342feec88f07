/*
 * Keeps seven text views of the house details screen in step with a HouseDetailsViewModel that
 * exposes seven String LiveData values. setVariable stores the model and sets its dirty bit.
 * executeBindings registers each LiveData in a local slot from 0 to 6, so a later change comes
 * back through onFieldChange, which sets one bit in mDirtyFlags. Every change only sets bits and
 * asks for a rebind. The next executeBindings takes and clears the bits under the object lock,
 * re-reads only the affected values and writes them into the matching views.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.rentalandsalescenter.R;

public class RentalandsalescenterHouseDetailsBindingImpl extends RentalandsalescenterHouseDetailsBinding  {

    /**
     * Maps each layout id to its slot in the bindings array. These 19 views fill slots 8 to 26,
     * while slots 0 to 7 hold the root and the seven bound text views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rentalandsalescenter_nestedscrollview, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.rentalandsalescenter_view10, 10);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview6, 11);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview7, 12);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview9, 13);
        sViewsWithIds.put(R.id.rentalandsalescenter_view11, 14);
        sViewsWithIds.put(R.id.details, 15);
        sViewsWithIds.put(R.id.rentalandsalescenter_view12, 16);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview11, 17);
        sViewsWithIds.put(R.id.rentalandsalescenter_view13, 18);
        sViewsWithIds.put(R.id.map, 19);
        sViewsWithIds.put(R.id.support, 20);
        sViewsWithIds.put(R.id.support_divider, 21);
        sViewsWithIds.put(R.id.support_recyclerview, 22);
        sViewsWithIds.put(R.id.house_support, 23);
        sViewsWithIds.put(R.id.call, 24);
        sViewsWithIds.put(R.id.rentalandsalescenter_view14, 25);
        sViewsWithIds.put(R.id.rentalandsalescenter_textview13, 26);
    }
    /**
     * Text view from slot 5 that shows the floor value. The base class receives no parameter for
     * slots 5 and 7, so they are kept here.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * Text view from slot 7 that shows the describe value.
     */
    @NonNull
    public final android.widget.TextView mboundView7;

    /**
     * mapBindings fills a 27-slot array, so the count must stay one above the highest slot in
     * sViewsWithIds (26).
     */
    public RentalandsalescenterHouseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private RentalandsalescenterHouseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots and matches the seven LiveData cases, 0 to
        // 6, in onFieldChange. Each cast takes a view from a fixed slot, so a slot changed in
        // sViewsWithIds must be changed here too.
        super(bindingComponent, root, 7
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.baidu.mapapi.map.TextureMapView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            );
        // Clears the tags on the eight views in slots 0 to 7, which mapBindings used to find them.
        this.contentLayout.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text4.setTag(null);
        this.text5.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Sets the full-invalidate bit so that the first executeBindings fills every text view.
        // This replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8. Every group mask in executeBindings includes it, so all seven
                // values are re-read and all seven views written.
                mDirtyFlags = 0x100L;
        }
        // Only schedules executeBindings. The views change when that later pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change whose rebind
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 116 is the binding variable id of the view model
        if (116 == variableId) {
            // Any other type makes the cast throw ClassCastException. A null model is accepted,
            // and the next pass then writes null into every bound view.
            this.mViewModel = (top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel) variable;
            synchronized(this) {
                // Flag 7 (0x80) is part of every group mask, so a new model refreshes all seven
                // views. For example, 0x80 & 0x1c0 is nonzero, so floor is re-read.
                mDirtyFlags |= 0x80L;
            }
            // Tells observers of this binding that variable 116 changed.
            notifyPropertyChanged(116);
            super.requestRebind();
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 title, 1 orientation, 2
        // price, 3 describe, 4 area, 5 address, 6 floor.
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHouseTitle = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeViewModelHouseTitle(fieldId);
            }
            case 1 : {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrientation = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeViewModelOrientation(fieldId);
            }
            case 2 : {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrice = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeViewModelPrice(fieldId);
            }
            case 3 : {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescribe = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeViewModelDescribe(fieldId);
            }
            case 4 : {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelArea = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeViewModelArea(fieldId);
            }
            case 5 : {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeViewModelAddress(fieldId);
            }
            case 6 : {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFloor = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeViewModelFloor(fieldId);
            }
        }
        // A slot outside 0 to 6 marks nothing and reports no change.
        return false;
    }
    // a field id of 0 means the whole observable changed
    public final boolean onChangeViewModelHouseTitle(int fieldId) {
        // Flag 0 (0x1) is in no group mask except 0x181, so the next pass rewrites only text1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOrientation(int fieldId) {
        // Flag 1 (0x2) matches only mask 0x182, so only text2 is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPrice(int fieldId) {
        // Flag 2 (0x4) matches only mask 0x184, so only text5 is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDescribe(int fieldId) {
        // Flag 3 (0x8) matches only mask 0x188, so only mboundView7 is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelArea(int fieldId) {
        // Flag 4 (0x10) matches only mask 0x190, so only titleText is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAddress(int fieldId) {
        // Flag 5 (0x20) matches only mask 0x1a0, so only text4 is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFloor(int fieldId) {
        // Flag 6 (0x40) matches only mask 0x1c0, so only mboundView5 is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits in one locked step. A change that arrives while views are
        // being written sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHouseTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHouseTitle = null;
        java.lang.String viewModelFloorGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.String viewModelPriceGetValue = null;
        java.lang.String viewModelAreaGetValue = null;
        java.lang.String viewModelOrientationGetValue = null;
        // Reads mViewModel once, so every group in this pass uses the same model.
        top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelDescribeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescribe = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelArea = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrientation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFloor = null;

        // 0x1ff covers all nine flags. With no bit set, nothing is read and no view is written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines flags 8, 7 and 0. A title change (0x1) or a new model (0x80) enters
            // here; a price change (0x4) does not.
            if ((dirtyFlags & 0x181L) != 0) {


                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel viewModel1 = viewModel;


                    // With a null model the LiveData reference stays null, so slot 0 is registered
                    // with null and the shown value stays null.
                    viewModelJavaLangObjectNull = (viewModel1) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModelHouseTitle = viewModel1.houseTitle;
                    }

                // Ties slot 0 to the current houseTitle LiveData, so its later changes reach
                // onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelHouseTitle);


                // The value is read only after the null check, because the model may be missing.
                if (viewModelHouseTitle != null) {
                    // read viewModel.houseTitle.getValue()
                    viewModelHouseTitleGetValue = viewModelHouseTitle.getValue();
                }
            }
            // 0x182 combines flags 8, 7 and 1 (orientation).
            if ((dirtyFlags & 0x182L) != 0) {


                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel viewModel1 = viewModel;


                    viewModelJavaLangObjectNull = (viewModel1) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModelOrientation = viewModel1.orientation;
                    }

                // Slot 1 must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelOrientation);


                if (viewModelOrientation != null) {
                    // read viewModel.orientation.getValue()
                    viewModelOrientationGetValue = viewModelOrientation.getValue();
                }
            }
            // 0x184 combines flags 8, 7 and 2 (price).
            if ((dirtyFlags & 0x184L) != 0) {


                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel viewModel1 = viewModel;


                    viewModelJavaLangObjectNull = (viewModel1) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModelPrice = viewModel1.price;
                    }

                // Slot 2 must match case 2 in onFieldChange.
                updateLiveDataRegistration(2, viewModelPrice);


                if (viewModelPrice != null) {
                    // read viewModel.price.getValue()
                    viewModelPriceGetValue = viewModelPrice.getValue();
                }
            }
            // 0x188 combines flags 8, 7 and 3 (describe).
            if ((dirtyFlags & 0x188L) != 0) {


                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel viewModel1 = viewModel;


                    viewModelJavaLangObjectNull = (viewModel1) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModelDescribe = viewModel1.describe;
                    }

                // Slot 3 must match case 3 in onFieldChange.
                updateLiveDataRegistration(3, viewModelDescribe);


                if (viewModelDescribe != null) {
                    // read viewModel.describe.getValue()
                    viewModelDescribeGetValue = viewModelDescribe.getValue();
                }
            }
            // 0x190 combines flags 8, 7 and 4 (area).
            if ((dirtyFlags & 0x190L) != 0) {


                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel viewModel1 = viewModel;


                    viewModelJavaLangObjectNull = (viewModel1) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModelArea = viewModel1.area;
                    }

                // Slot 4 must match case 4 in onFieldChange.
                updateLiveDataRegistration(4, viewModelArea);


                if (viewModelArea != null) {
                    // read viewModel.area.getValue()
                    viewModelAreaGetValue = viewModelArea.getValue();
                }
            }
            // 0x1a0 combines flags 8, 7 and 5 (address).
            if ((dirtyFlags & 0x1a0L) != 0) {


                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel viewModel1 = viewModel;


                    viewModelJavaLangObjectNull = (viewModel1) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModelAddress = viewModel1.address;
                    }

                // Slot 5 must match case 5 in onFieldChange.
                updateLiveDataRegistration(5, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            // 0x1c0 combines flags 8, 7 and 6 (floor).
            if ((dirtyFlags & 0x1c0L) != 0) {


                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel viewModel1 = viewModel;


                    viewModelJavaLangObjectNull = (viewModel1) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModelFloor = viewModel1.floor;
                    }

                // Slot 6 must match case 6 in onFieldChange.
                updateLiveDataRegistration(6, viewModelFloor);


                if (viewModelFloor != null) {
                    // read viewModel.floor.getValue()
                    viewModelFloorGetValue = viewModelFloor.getValue();
                }
            }
        }
        // The writes reuse the read masks, so a view is written only when its value was re-read in
        // this pass. Views outside the dirty groups keep their text.
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Receives null when the model or its floor LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFloorGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDescribeGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // titleText shows the area value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAreaGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // text2 shows the orientation value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, viewModelOrientationGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // text1 shows the houseTitle value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, viewModelHouseTitleGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // text4 shows the address value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text4, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // text5 shows the price value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text5, viewModelPriceGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.houseTitle
        flag 1 (0x2L): viewModel.orientation
        flag 2 (0x4L): viewModel.price
        flag 3 (0x8L): viewModel.describe
        flag 4 (0x10L): viewModel.area
        flag 5 (0x20L): viewModel.address
        flag 6 (0x40L): viewModel.floor
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
