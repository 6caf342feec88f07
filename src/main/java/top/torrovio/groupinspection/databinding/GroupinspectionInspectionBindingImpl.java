/*
 * Concrete binding for a larger layout: it fills a nineteen-slot view array, with a LinearLayout
 * root in slot 0 and eighteen id-mapped views, and passes them to the parent class in that class's
 * parameter order. Nothing is bound to any view; invalidateAll marks a rebind pending,
 * executeBindings clears it, and setVariable accepts only id 37.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.viewmodel.InspectionViewModel;

public class GroupinspectionInspectionBindingImpl extends GroupinspectionInspectionBinding
{

    /**
     * Each entry maps an id to a slot from 1 to 18; insertion order does not matter, as
     * voice_space is put before voice_time yet gets slot 15 to its 14.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.voice_space, 15);
        sViewsWithIds.put(R.id.voice_time, 14);
        sViewsWithIds.put(R.id.time_line_recycle, 16);
        sViewsWithIds.put(R.id.bottom, 17);
        sViewsWithIds.put(R.id.process, 18);
    }

    public GroupinspectionInspectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 19 is root slot 0 plus 18 mapped slots, so bindings[18] is the highest index read; a new
        // id needs both a new entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private GroupinspectionInspectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Order follows the parent constructor, not the slots: slot 5 comes first and slot 0, cast
        // to LinearLayout, third.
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
        // Clears the tag before setRootTag stores this binding on the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Overwrites any previous flags, including the all-ones initial value, with 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Ids other than 37 return false, telling the caller the variable was not taken.
        if (37 == variableId)
        {
            // the view model is only type-checked, nothing is bound to it
            InspectionViewModel viewModel = (InspectionViewModel) variable;
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The parent receives a local field count of 0, so no observed field exists and this
        // always returns false.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
