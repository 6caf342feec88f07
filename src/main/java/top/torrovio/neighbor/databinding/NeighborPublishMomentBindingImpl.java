/*
 * Binds the publish-moment layout to a PublishMomentViewModel, showing the view model's content
 * LiveData in the title text. setVariable and onFieldChange set dirty bits and request a rebind.
 * executeBindings snapshots and clears those bits, re-registers the observer on the current
 * content LiveData and writes its value. All other views are captured only so that the base class
 * can expose them.
 */
package top.torrovio.neighbor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.neighbor.R;

public class NeighborPublishMomentBindingImpl extends NeighborPublishMomentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids here map to slots 2 to 9 of the 10-entry array. Slot 0 (the root frame) and slot 1
        // (the title text) are found through binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_bar, 2);
        sViewsWithIds.put(R.id.fleamarket_view, 3);
        sViewsWithIds.put(R.id.neighbor_content, 4);
        sViewsWithIds.put(R.id.neighbor_content_tip, 5);
        sViewsWithIds.put(R.id.neighbor_choose_community, 6);
        sViewsWithIds.put(R.id.publish_chooseImage, 7);
        sViewsWithIds.put(R.id.neighbor_topic_title, 8);
        sViewsWithIds.put(R.id.neighbor_topic, 9);
    }

    public NeighborPublishMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private NeighborPublishMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which is viewModel.content.
        super(bindingComponent, root, 1
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (top.torrovio.foundation.widget.SpecificationFlowLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (top.torrovio.base.widget.NineGridChooseImage) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the binding tags on the two tagged views once they have been captured.
        this.titleText.setTag(null);
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0. Only fieldId 0, the code a LiveData change arrives
     * with, marks bit 0 and returns true to ask for a rebind.
     */
    public final boolean onChangeViewModelContent(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to bit 2 alone, which lies inside the 0x7 mask, so the next
                // pass re-reads the content.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted. Storing the view model sets bit 1, so the next pass
        // re-registers on the new view model's content LiveData.
        if (72 == variableId) {
            this.mViewModel = (top.torrovio.neighbor.viewmodel.PublishMomentViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(72);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                MutableLiveData<?> viewModelContent = (MutableLiveData<?>) object;
                return onChangeViewModelContent(fieldId);
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContent = null;
        top.torrovio.neighbor.viewmodel.PublishMomentViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelContent1 = null;

        // Any of the three bits re-reads the content. With a null view model the observer is
        // dropped and the title text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel != null ? viewModel.content : null
                viewModelContent1 = (viewModel != null) ? viewModel.content : null;

                updateLiveDataRegistration(0, viewModelContent1);


            if (viewModelContent1 != null) {
                // read viewModel.content.getValue()
                viewModelContent = (java.lang.String) viewModelContent1.getValue();
            }
        }
        // The write uses the same 0x7 mask, so the title is only rewritten when its value was just
        // recomputed above.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelContent);
        }
    }
    // dirty flags: bit 0 viewModel.content, bit 1 the view model, bit 2 a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
