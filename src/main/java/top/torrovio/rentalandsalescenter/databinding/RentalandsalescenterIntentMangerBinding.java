/*
 * Declares the IntentManger layout binding. The layout has a search field, a background holding
 * the no_alloc and yes_alloc text views, a header group, two
 * RentalandsalescenterHouseConditionView views and a refreshable list. Of the views the
 * constructor receives, only allocBg, noAllocText and yesAllocText are exposed as public fields.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView;

public abstract class RentalandsalescenterIntentMangerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout allocBg;
    @NonNull
    public final TextView noAllocText;
    @NonNull
    public final TextView yesAllocText;
    /**
     * The view parameters come in alphabetical order of name. The subclass passes each one from
     * its fixed slot in the mapped bindings array.
     */
    public RentalandsalescenterIntentMangerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RentalandsalescenterHouseConditionView all, LinearLayout allocBg, Group header, EditText inputSearchText
        , TextView noAllocText, RecyclerView recycleView, LinearLayout rentalandsalescenterLinearlayout, View rentalandsalescenterView38
        , View rentalandsalescenterView40, SmartRefreshLayout smartLayout, RentalandsalescenterHouseConditionView sort
        , TextView yesAllocText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allocBg = allocBg;
        this.noAllocText = noAllocText;
        this.yesAllocText = yesAllocText;
    }
}
