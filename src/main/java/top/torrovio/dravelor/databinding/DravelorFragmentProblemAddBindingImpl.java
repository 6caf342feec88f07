/*
 * Turns the problem-add layout into a typed binding. A static map gives each view id a slot, and
 * mapBindings fills a 28-slot array from the root view. The private constructor casts each slot to
 * its widget type and passes it to the superclass. Nothing is observed and no expression is bound,
 * so the dirty flags only record that a rebind is pending: invalidateAll sets them,
 * hasPendingBindings tests them and executeBindings clears them without touching a view.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.dravelor.R;

public class DravelorFragmentProblemAddBindingImpl extends DravelorFragmentProblemAddBinding  {

    /**
     * Maps layout view ids to slots in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 27; for example R.id.commit_btn is slot 27, which the constructor casts to
     * SuperButton.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gray_band, 1);
        sViewsWithIds.put(R.id.community, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.check_subject, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.input_problem, 6);
        sViewsWithIds.put(R.id.divider3, 7);
        sViewsWithIds.put(R.id.single_video_pick_view, 8);
        sViewsWithIds.put(R.id.add_photos, 9);
        sViewsWithIds.put(R.id.gray_band1, 10);
        sViewsWithIds.put(R.id.deduction_group, 11);
        sViewsWithIds.put(R.id.deduction_des, 12);
        sViewsWithIds.put(R.id.deduction_score, 13);
        sViewsWithIds.put(R.id.divider31, 14);
        sViewsWithIds.put(R.id.penalized_people, 15);
        sViewsWithIds.put(R.id.people_value, 16);
        sViewsWithIds.put(R.id.divider4, 17);
        sViewsWithIds.put(R.id.penalized_money, 18);
        sViewsWithIds.put(R.id.penalized_money_symbol, 19);
        sViewsWithIds.put(R.id.penalized_money_value, 20);
        sViewsWithIds.put(R.id.divider5, 21);
        sViewsWithIds.put(R.id.out_sourcing, 22);
        sViewsWithIds.put(R.id.out_sourcing_switch, 23);
        sViewsWithIds.put(R.id.divider6, 24);
        sViewsWithIds.put(R.id.job, 25);
        sViewsWithIds.put(R.id.job_value, 26);
        sViewsWithIds.put(R.id.commit_btn, 27);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DravelorFragmentProblemAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: the root plus the 27 mapped ids. It must stay above the largest
        // index in sViewsWithIds, or that view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private DravelorFragmentProblemAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no observer slots, which is why onFieldChange has
        // nothing to handle. The casts are assigned by position, so their order must follow the
        // superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (com.allen.library.SuperButton) bindings[27]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (top.torrovio.foundation.widget.ScoreControlView) bindings[13]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (top.torrovio.base.widget.video.SingleVideoPickLayout) bindings[8]
            );
        // The root ConstraintLayout sits in slot 0 and is kept by this class rather than passed to
        // the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the view has been located, leaving the tag free for other
        // use.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags ends at 0x2 instead of all ones, and a
        // first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full invalidation replaces any earlier
                // partial flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 belongs to this layout; any other id returns false. A non-null value
        // of another type fails the cast with ClassCastException.
        if (66 == variableId) {
            // the view model is only type-checked, no view binds it
            top.torrovio.dravelor.viewmodel.ProblemAddViewModel viewModel = (top.torrovio.dravelor.viewmodel.ProblemAddViewModel) variable;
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
            // With no bound expressions, a rebind only clears the flags so that hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
