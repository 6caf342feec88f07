/*
 * Gives screen code typed handles to six views of one layout, a tab strip, a RecyclerView and four
 * ImageViews, so it can reach them without lookups by id. A subclass finds the views and passes
 * them to the constructor, which keeps them in final fields.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class GroupinspectionChooseBuildingBinding extends ViewDataBinding
{

    /**
     * Every field is final and marked non-null, so the subclass must supply a real view for each.
     */
    @NonNull
    public final PagerSlidingTabStrip pagerSlidingTabStrip;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView typeImage1;

    @NonNull
    public final ImageView typeImage2;

    @NonNull
    public final ImageView typeImage3;

    @NonNull
    public final ImageView typeImage4;

    /**
     * Parameters are matched by position, not by name; the subclass passes its looked-up views in
     * exactly this order, so reordering them would put views in the wrong fields.
     */
    public GroupinspectionChooseBuildingBinding(Object bindingComponent, View view, int localFieldCount,
                                                   TextView groupinspectionTextview2, TextView groupinspectionTextview3,
                                                   TextView groupinspectionTextview4, TextView groupinspectionTextview5,
                                                   PagerSlidingTabStrip pagerslidingtabstrip,
                                                   RecyclerView recyclerView, ImageView typeImage1, ImageView typeImage2,
                                                   ImageView typeImage3, ImageView typeImage4, View view1)
    {
        super(bindingComponent, view, localFieldCount);
        this.pagerSlidingTabStrip = pagerslidingtabstrip;
        this.recyclerView = recyclerView;
        this.typeImage1 = typeImage1;
        this.typeImage2 = typeImage2;
        this.typeImage3 = typeImage3;
        this.typeImage4 = typeImage4;
    }
}
