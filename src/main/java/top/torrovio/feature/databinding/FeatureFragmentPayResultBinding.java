/*
 * Holds the seven views of the pay result screen as final fields, each handed in by a subclass
 * constructor that has already found them in the inflated layout. It declares no data variables;
 * the int passed up is the number of observable slots the base class reserves.
 */
package top.torrovio.feature.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeatureFragmentPayResultBinding extends ViewDataBinding {

    @NonNull
    public final Button backHomeButton;
    @NonNull
    public final Button checkPayButton;
    @NonNull
    public final Button payAgainButton;
    @NonNull
    public final Button payBackButton;
    @NonNull
    public final ImageView payStatusImage;
    @NonNull
    public final TextView payTipText;
    @NonNull
    public final TextView payTitleText;
    /**
     * Each argument is stored as given, and the fields are marked NonNull, so subclasses pass
     * views that exist in the layout.
     */
    public FeatureFragmentPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backHomeButton
        , Button checkPayButton
        , Button payAgainButton
        , Button payBackButton
        , ImageView payStatusImage
        , TextView payTipText
        , TextView payTitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backHomeButton = backHomeButton;
        this.checkPayButton = checkPayButton;
        this.payAgainButton = payAgainButton;
        this.payBackButton = payBackButton;
        this.payStatusImage = payStatusImage;
        this.payTipText = payTipText;
        this.payTitleText = payTitleText;
    }
}
