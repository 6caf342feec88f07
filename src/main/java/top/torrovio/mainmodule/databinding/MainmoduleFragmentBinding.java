/*
 * Declares the binding base for the tab-bar layout. It keeps three LottieImageView tabs as final
 * fields and holds a MainModuleViewModel in a @Bindable field, which the subclass sets and then
 * reads when it wires click handling.
 */
package top.torrovio.mainmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;
import top.torrovio.mainmodule.widget.LottieImageView;

public abstract class MainmoduleFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LottieImageView homeTab;
    @NonNull
    public final LottieImageView mineTab;
    @NonNull
    public final LottieImageView neighborTab;
    /**
     * Stays null until setVariable stores a model; the subclass reads it again on every
     * executeBindings.
     */
    @Bindable
    public MainModuleViewModel mViewModel;

    public MainmoduleFragmentBinding(Object obj, View view, int i, FrameLayout frameLayout, LottieImageView lottieImageView, LottieImageView lottieImageView2, LottieImageView lottieImageView3) {
        super(obj, view, i);
        this.homeTab = lottieImageView;
        this.neighborTab = lottieImageView2;
        this.mineTab = lottieImageView3;
    }
}
