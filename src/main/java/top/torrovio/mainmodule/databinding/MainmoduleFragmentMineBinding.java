/*
 * Declares the binding base for a layout whose root is a NestedScrollView holding ImageViews,
 * TextViews and several SuperTextView rows. The subclass hands every view to the constructor, and
 * this class keeps them as final fields.
 */
package top.torrovio.mainmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

public abstract class MainmoduleFragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView banner;
    @NonNull
    public final ImageView mainmoduleImage;
    @NonNull
    public final TextView mainmoduleTag;
    @NonNull
    public final SuperTextView mineEstate;
    @NonNull
    public final SuperTextView mineOffday;
    @NonNull
    public final SuperTextView minePost;
    @NonNull
    public final SuperTextView mineSet;
    @NonNull
    public final TextView name;
    @NonNull
    public final NestedScrollView scrollView;

    public MainmoduleFragmentMineBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, SuperTextView superTextView, SuperTextView superTextView2, SuperTextView superTextView3, SuperTextView superTextView4, SuperTextView superTextView5, TextView textView2, NestedScrollView nestedScrollView) {
        super(obj, view, i);
        this.banner = imageView;
        this.mainmoduleImage = imageView2;
        this.mainmoduleTag = textView;
        // The fields take the second through fifth SuperTextView arguments in order: estate,
        // offday, post, set. The subclass's slot casts must follow this same argument order.
        this.mineEstate = superTextView2;
        this.mineOffday = superTextView3;
        this.minePost = superTextView4;
        this.mineSet = superTextView5;
        this.name = textView2;
        this.scrollView = nestedScrollView;
    }
}
