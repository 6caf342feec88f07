/*
 * Declares the binding base for a layout holding ImageViews, a TextView, a SmartRefreshLayout, a
 * RecyclerView and a plain View. The subclass passes each of these in constructor order, and this
 * class keeps them in final fields.
 */
package top.torrovio.mainmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MainmoduleFragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final View view;

    public MainmoduleFragmentHomeBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, ImageView imageView3, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, View view2) {
        super(obj, view, i);
        this.image = imageView;
        this.leftText = textView;
        this.messageIcon = imageView3;
        this.recycleView = recyclerView;
        this.smartLayout = smartRefreshLayout;
        // Two different views share the name here: the parameter named view is the root handed to
        // super, and view2 is the child stored in the field, so keep them apart when editing.
        this.view = view2;
    }
}
