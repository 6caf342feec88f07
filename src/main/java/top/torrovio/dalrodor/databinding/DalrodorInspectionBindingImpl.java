/*
 * Connects the inspection layout to DalrodorInspectionBinding. Eighteen views with ids each get a
 * slot after the root; they include the header container, the phone icons, the image grid, the
 * voice card, the timeline and the bottom bar. mapBindings fills a nineteen-slot array, and the
 * private constructor passes the slots to the parent by position. Dirty-flag handling follows the
 * same cycle as the other bindings, with executeBindings only resetting mDirtyFlags.
 */
package top.torrovio.dalrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.viewmodel.InspectionViewModel;

public class DalrodorInspectionBindingImpl extends DalrodorInspectionBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 18 follow this table's order. Slot 0 is the root, which the constructor casts
        // to LinearLayout, so the layout's root must be a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topContainer, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.base_view, 5);
        sViewsWithIds.put(R.id.phone2, 6);
        sViewsWithIds.put(R.id.house, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.ninegridview, 9);
        sViewsWithIds.put(R.id.type, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.voice_card_layout, 12);
        sViewsWithIds.put(R.id.voice_image, 13);
        sViewsWithIds.put(R.id.voice_time, 14);
        sViewsWithIds.put(R.id.voice_space, 15);
        sViewsWithIds.put(R.id.time_line_recycle, 16);
        sViewsWithIds.put(R.id.bottom, 17);
        sViewsWithIds.put(R.id.process, 18);
    }

    public DalrodorInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root plus eighteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private DalrodorInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so slots appear out of
        // sequence. For example, phone is slot 3 and phone2 is slot 6, both cast to ImageView,
        // while name, house, content and date are TextViews in slots 2, 7, 8 and 11. Because many
        // slots share a type, exchanging two indices compiles and only shows up as wrong views at
        // run time.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (top.torrovio.base.widget.NineGridView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (top.torrovio.base.widget.timeline.TimeLineView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Space) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // container is an inherited field; its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 37 is accepted, and the value is cast to InspectionViewModel. Other ids return
        // false.
        if (37 == variableId) {
            InspectionViewModel viewModel = (InspectionViewModel) variable;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
