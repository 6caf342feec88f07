/*
 * Declares the typed view fields and the bindable view model for the inspection detail page, and
 * leaves all binding logic to a subclass. The constructor receives forty-four views along with the
 * binding component, root and observed-field count. It forwards those last three to
 * ViewDataBinding and stores a subset of the views in public final fields. mViewModel is the one
 * bindable variable; the subclass assigns it in setVariable and reads it at the start of each
 * binding pass.
 */
package top.torrovio.equipment.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Only seven TextView fields receive data in the subclass: the two titles and the five plan texts.
 * Every other field is a view reference assigned once here.
 */
public abstract class EquipmentInspectionDetailPageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView checkOrMaintainTitle;
    @NonNull
    public final androidx.constraintlayout.widget.Group checkGroup;
    @NonNull
    public final com.allen.library.SuperButton commitButton;
    @NonNull
    public final top.torrovio.equipment.widget.LabelEditText current;
    @NonNull
    public final top.torrovio.foundation.widget.WordLimitEditText des;
    @NonNull
    public final top.torrovio.foundation.widget.WordLimitEditText desSelf;
    @NonNull
    public final android.view.View desSelfDivider;
    @NonNull
    public final com.allen.library.SuperTextView equipmentName;
    /**
     * Shows the last check or last maintain title, chosen by whether the selected tab value is 1.
     */
    @NonNull
    public final android.widget.TextView lastTitleText;
    /**
     * This field, lastStatusText and dealTimeText are filled from lastPlanInfo's userName,
     * statusName and dealTime respectively.
     */
    @NonNull
    public final android.widget.TextView lastUserNameText;
    @NonNull
    public final androidx.constraintlayout.widget.Group lastGroup;
    @NonNull
    public final android.widget.TextView lastStatusText;
    @NonNull
    public final android.widget.TextView dealTimeText;
    @NonNull
    public final top.torrovio.equipment.widget.InspectionTextView left;
    @NonNull
    public final top.torrovio.equipment.widget.InspectionTextView middle;
    @NonNull
    public final cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout photoPicker;
    /**
     * Receives nextPlanInfo's planTimeAndSpeed string in the subclass's binding pass.
     */
    @NonNull
    public final android.widget.TextView planText;
    @NonNull
    public final androidx.constraintlayout.widget.Group planGroup;
    /**
     * Receives nextPlanInfo's userName in the subclass's binding pass.
     */
    @NonNull
    public final android.widget.TextView planTimeText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final top.torrovio.weblib.TBSWebView referIndex;
    @NonNull
    public final top.torrovio.equipment.widget.InspectionTextView right;
    @NonNull
    public final top.torrovio.equipment.widget.LabelEditText temperature;
    @NonNull
    public final top.torrovio.equipment.widget.LabelEditText voltage;
    @NonNull
    public final top.torrovio.equipment.widget.LabelEditText waterPressure;
    // variables
    @Bindable
    public top.torrovio.equipment.viewmodel.InspectionDetailPageViewModel mViewModel;

    /**
     * Arguments are matched by position only, and many share a type such as TextView, View or
     * Group. A swapped pair still compiles but wires the wrong view to a field, so callers must
     * follow the declared order exactly.
     */
    public EquipmentInspectionDetailPageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView checkOrMaintainTitle
        , androidx.constraintlayout.widget.Group checkGroup
        , com.allen.library.SuperButton commitButton
        , top.torrovio.equipment.widget.LabelEditText current
        , top.torrovio.foundation.widget.WordLimitEditText des
        , top.torrovio.foundation.widget.WordLimitEditText desSelf
        , android.view.View desSelfDivider
        , android.view.View divider
        , android.view.View divider2
        , com.allen.library.SuperTextView equipmentName
        , android.widget.TextView equipmentTextview13
        , android.widget.TextView equipmentTextview14
        , android.widget.TextView equipmentTextview15
        , android.widget.TextView equipmentTextview2
        , android.view.View equipmentView
        , android.view.View grayBand3
        , android.view.View grayBand4
        , androidx.constraintlayout.widget.Group handlerGroup
        , android.widget.ImageView jump
        , android.widget.TextView lastTitleText
        , android.widget.TextView lastUserNameText
        , android.view.View lastGrayBand
        , androidx.constraintlayout.widget.Group lastGroup
        , android.widget.TextView lastStatusText
        , android.widget.TextView dealTimeText
        , top.torrovio.equipment.widget.InspectionTextView left
        , top.torrovio.equipment.widget.InspectionTextView middle
        , cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout photoPicker
        , android.widget.TextView planText
        , android.view.View planGrayBand
        , androidx.constraintlayout.widget.Group planGroup
        , android.widget.TextView planTimeText
        , android.widget.TextView nextUserNameText
        , androidx.recyclerview.widget.RecyclerView recycleView
        , android.widget.RelativeLayout recycleViewLayout
        , top.torrovio.weblib.TBSWebView referIndex
        , top.torrovio.equipment.widget.InspectionTextView right
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.EditText selectHandler
        , android.view.View selectHandlerDivider
        , top.torrovio.equipment.widget.LabelEditText temperature
        , top.torrovio.equipment.widget.LabelEditText voltage
        , android.widget.TextView waterKpa
        , top.torrovio.equipment.widget.LabelEditText waterPressure
    ) {
        // The base class is initialised first, as Java requires; _localFieldCount sizes the table
        // of observed LiveData slots that the subclass later registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkOrMaintainTitle = checkOrMaintainTitle;
        this.checkGroup = checkGroup;
        this.commitButton = commitButton;
        this.current = current;
        this.des = des;
        this.desSelf = desSelf;
        this.desSelfDivider = desSelfDivider;
        this.equipmentName = equipmentName;
        this.lastTitleText = lastTitleText;
        this.lastUserNameText = lastUserNameText;
        this.lastGroup = lastGroup;
        this.lastStatusText = lastStatusText;
        this.dealTimeText = dealTimeText;
        this.left = left;
        this.middle = middle;
        this.photoPicker = photoPicker;
        this.planText = planText;
        this.planGroup = planGroup;
        this.planTimeText = planTimeText;
        this.recycleView = recycleView;
        this.referIndex = referIndex;
        this.right = right;
        this.temperature = temperature;
        this.voltage = voltage;
        this.waterPressure = waterPressure;
    }
}
