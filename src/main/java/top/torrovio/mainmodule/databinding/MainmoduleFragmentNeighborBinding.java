/*
 * Declares the binding base for a layout with two TextViews, an ImageView, a SmartRefreshLayout
 * and a RecyclerView. Each is kept in a final field from the subclass's constructor call.
 */
package top.torrovio.mainmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MainmoduleFragmentNeighborBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final TextView chooseCommunity;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final TextView title;

    public MainmoduleFragmentNeighborBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout, TextView textView2, ImageView imageView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        // The first TextView argument becomes chooseCommunity and the second becomes title, so
        // swapping the two TextView arguments at the call site would silently swap the fields.
        this.chooseCommunity = textView;
        this.title = textView2;
        this.addButton = imageView;
        this.recycleView = recyclerView;
        this.smartLayout = smartRefreshLayout;
    }
}
