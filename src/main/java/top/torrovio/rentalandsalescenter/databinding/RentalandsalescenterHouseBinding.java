/*
 * Holds typed references to a listing screen: a search input, three condition selectors (all,
 * status, sort), two option texts inside a background layout, a header group and a pull-to-refresh
 * list. A subclass locates the views and passes them to the constructor. The constructor gives the
 * root and field count to ViewDataBinding and stores each view in a final field.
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

public abstract class RentalandsalescenterHouseBinding extends ViewDataBinding {

  @NonNull
  public final RentalandsalescenterHouseConditionView all;
  @NonNull
  public final LinearLayout allocBg;
  /**
   * A constraint-layout Group, so changing its visibility applies to every view it references at
   * once.
   */
  @NonNull
  public final Group header;
  @NonNull
  public final EditText inputSearchText;
  @NonNull
  public final TextView noAlloc;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final SmartRefreshLayout smartLayout;
  @NonNull
  public final RentalandsalescenterHouseConditionView sort;
  @NonNull
  public final RentalandsalescenterHouseConditionView status;
  @NonNull
  public final TextView yesAlloc;

  /**
   * The subclass passes views by position, so this parameter list and that argument list must
   * change together, or a view lands in the wrong field or fails its cast.
   */
  public RentalandsalescenterHouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RentalandsalescenterHouseConditionView all, LinearLayout allocBg,
      LinearLayout filter, Group header, EditText inputSearchText, TextView noAlloc,
      RecyclerView recycleView, LinearLayout rentalandsalescenterLinearlayout,
      View rentalandsalescenterView38, View rentalandsalescenterView40,
      SmartRefreshLayout smartLayout, RentalandsalescenterHouseConditionView sort,
      RentalandsalescenterHouseConditionView status, TextView yesAlloc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.allocBg = allocBg;
    this.header = header;
    this.inputSearchText = inputSearchText;
    this.noAlloc = noAlloc;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
    this.sort = sort;
    this.status = status;
    this.yesAlloc = yesAlloc;
  }

}
