/*
 * Gives screen code typed, non-null handles to six views of one layout: a RecyclerView, a title
 * TextView and four ImageViews. The subclass finds the views and passes them in by position.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupinspectionNewInspectionBinding extends ViewDataBinding
{

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView typeImage1;

    @NonNull
    public final ImageView typeImage2;

    @NonNull
    public final ImageView typeImage3;

    @NonNull
    public final ImageView typeImage4;

    /**
     * Positional parameters: the subclass passes its cast slots in this exact order, so title and
     * title2 to title5, all TextViews, would swap silently if reordered.
     */
    public GroupinspectionNewInspectionBinding(Object bindingComponent, View view, int localFieldCount,
                                                  RecyclerView recyclerView, TextView title, TextView title2,
                                                  TextView title3, TextView title4, TextView title5, ImageView typeImage1,
                                                  ImageView typeImage2, ImageView typeImage3, ImageView typeImage4)
    {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
        this.typeImage1 = typeImage1;
        this.typeImage2 = typeImage2;
        this.typeImage3 = typeImage3;
        this.typeImage4 = typeImage4;
    }
}
