/*
 * Provides typed handles for the new-inspection screen: the list, the first title and four type
 * icons. The constructor also receives title2 through title5 but stores none of them, so those
 * four TextViews are not reachable through this class. The title parameter is stored as titleText.
 */
package top.torrovio.dalrodor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DalrodorNewInspectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView typeImage1;
    @NonNull
    public final ImageView typeImage2;
    @NonNull
    public final ImageView typeImage3;
    @NonNull
    public final ImageView typeImage4;

    /**
     * Parameters arrive by position from the subclass, so inserting or reordering one would shift
     * every later view.
     */
    public DalrodorNewInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView title, TextView title2, TextView title3
        , TextView title4, TextView title5, ImageView typeImage1, ImageView typeImage2
        , ImageView typeImage3, ImageView typeImage4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = title;
        this.typeImage1 = typeImage1;
        this.typeImage2 = typeImage2;
        this.typeImage3 = typeImage3;
        this.typeImage4 = typeImage4;
    }
}
