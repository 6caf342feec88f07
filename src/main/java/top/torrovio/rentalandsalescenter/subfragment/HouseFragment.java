/*
 * Shows a paged, pull-to-refresh list of rental and sale entries whose toolbar and filters depend
 * on listType. Modes 1 and 2 show type, status and sort filter bars, and mode 2 also adds a menu
 * that starts a new rental or sale. Mode 3 replaces the status filter with a pair of tabs for
 * unassigned and assigned entries. loadData fetches the filter options once and builds the popups
 * from them; until that succeeds the filter bars ignore taps. Filter dismissals, tab switches and
 * every search edit write to the shared fields typeId, statusId, dateSortId, keyword and isAssign
 * and then call onRetry, and createRequest reads those fields into the JSON body of the next page
 * request.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.dialog.OptionPopWindow;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.dorbevik.api.RentalSalesApi;
import app.rental.popup.PricePopup;
import app.common.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.bundle.BundleUtils;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.HouseAdapter;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHouseBinding;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.entity.MConditionAll;
import top.torrovio.rentalandsalescenter.entity.MHouseEntity;
import top.torrovio.rentalandsalescenter.viewmodel.HouseViewModel;

public class HouseFragment extends SmartRefreshCommonFragment {

  /**
   * These stay null until the condition request in loadData succeeds, and the filter bar callbacks
   * return early while they are null. statusPopup is never built when listType is 3.
   */
  public PricePopup typePopup = null;
  public PricePopup statusPopup = null;
  public PricePopup sortPopup = null;
  /**
   * Ids of the chosen type, status and sort items, which createRequest sends unchanged; only
   * values above 0 count as a real selection for a bar's title and highlight.
   */
  public int typeId = 0;
  public int statusId = 0;
  public int dateSortId = 0;
  /**
   * Null until the search field is first edited.
   */
  public String keyword;
  /**
   * Chooses the title, the filters and the request fields: 1, 2 or 3, or 0 if the fragment was
   * created without arguments.
   */
  public int listType;
  /**
   * Read only when listType is 3: false means the unassigned tab is chosen, true the assigned tab.
   */
  public boolean isAssign = false;
  /**
   * Built on the first tap of the add button and reused after that.
   */
  public OptionPopWindow actionPopup;
  /**
   * Set only after a condition response that carries data, so after a failure or an empty response
   * the next loadData asks again.
   */
  public boolean conditionLoaded = false;

  /**
   * initView reads the value back under the same "listType" key.
   */
  public static HouseFragment newInstance(int listType) {
    Bundle bundle = BundleUtils.createIntBundle("listType", listType);
    HouseFragment houseFragment = new HouseFragment();
    houseFragment.setArguments(bundle);
    return houseFragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.rentalandsalescenter_house;
  }

  @Override
  public int getVariableId() {
    return 32;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(HouseViewModel.class);
  }

  @Override
  public void initView() {
    super.initView();

    // With no arguments listType keeps its field default of 0, which matches no title branch; with
    // arguments but no key it becomes 1.
    if (getArguments() != null) {
      listType = getArguments().getInt("listType", 1);
    }

    if (listType == 1) {
      statusBarToolbar.setTitle("成交查询");
    } else if (listType == 2) {
      statusBarToolbar.setTitle("客户管理");
      statusBarToolbar.setRightImg(R.drawable.rentalandsalescenter_add);
      statusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.ToolbarClickListener() {
        @Override
        public void onRightClick() {
          // The loop indexes text and icon with the same i, so the two arrays must stay the same
          // length and in matching order.
          if (actionPopup == null) {
            List<OptionPopWindow.PopItem> popItems = new LinkedList<>();
            final String[] text = {"出租", "出售"};
            final int[] icon = {R.drawable.rentalandsalescenter_p_lease, R.drawable.rentalandsalescenter_p_sell};

            for (int i = 0; i < text.length; i++) {
              OptionPopWindow.PopItem popItem = new OptionPopWindow.PopItem();
              popItem.text = text[i];
              popItem.iconRes = icon[i];
              popItems.add(popItem);
            }
            actionPopup = new OptionPopWindow(activity, popItems);
            actionPopup.listener = this::onPopItemSelected;
          }
          int xoff = 0;
          int yoff = 0;
          actionPopup.showAsDropDown(statusBarToolbar.getRightImg(), xoff, yoff);
          actionPopup.animateOnDismiss();
        }

        // Any item whose text is not "出租" opens SalesFragment.
        public void onPopItemSelected(final OptionPopWindow.PopItem popItem) {
          if (popItem.text.equals("出租")) {
            startFragment(RentalFragment.newInstance(0));
          } else {
            startFragment(SalesFragment.newInstance(0));
          }
        }

        @Override
        public void onBackClick() {
          HouseFragment.this.activity.a();
        }
      });
    }

    if (listType == 3) {
      statusBarToolbar.setTitle("意向管理");
      ((RentalandsalescenterHouseBinding) binding).header.setVisibility(View.VISIBLE);
      // Sets both tab tags before any tap can happen, because the listeners below unbox getTag()
      // to boolean and the tags start out unset.
      setTabSelected(true);
      ((RentalandsalescenterHouseBinding) binding).noAlloc.setOnClickListener(v -> {
        // Tapping the tab that is already selected does nothing, so the list reloads only when the
        // assignment filter actually changes.
        if (!(boolean) ((RentalandsalescenterHouseBinding) binding).noAlloc.getTag()) {
          setTabSelected(true);
          isAssign = false;
          onRetry();
        }

      });
      ((RentalandsalescenterHouseBinding) binding).yesAlloc.setOnClickListener(v -> {
        if (!(boolean) ((RentalandsalescenterHouseBinding) binding).yesAlloc.getTag()) {
          setTabSelected(false);
          isAssign = true;
          onRetry();
        }
      });
    } else {
      // 其它状态
      ((RentalandsalescenterHouseBinding) binding).status.setVisibility(View.VISIBLE);
      ((RentalandsalescenterHouseBinding) binding).status.setCallBack(v -> {
        // Taps are ignored until loadData has built the popup.
        if (null == statusPopup) {
          return;
        }
        if (statusPopup.isShowing()) {
          statusPopup.dismiss();
        } else {
          // All three filter popups drop down from the `all` bar, so they open at the same
          // position.
          statusPopup.showAsDropDown(((RentalandsalescenterHouseBinding) binding).all);
          ((RentalandsalescenterHouseBinding) binding).status.expand();
        }
      });
    }

    ((RentalandsalescenterHouseBinding) binding).all.setCallBack(v -> {
      if (null == typePopup) {
        return;
      }
      if (typePopup.isShowing()) {
        typePopup.dismiss();
      } else {
        typePopup.showAsDropDown(((RentalandsalescenterHouseBinding) binding).all);
        ((RentalandsalescenterHouseBinding) binding).all.expand();
      }
    });

    ((RentalandsalescenterHouseBinding) binding).sort.setCallBack(v -> {
      if (null == sortPopup) {
        return;
      }
      if (sortPopup.isShowing()) {
        sortPopup.dismiss();
      } else {
        sortPopup.showAsDropDown(((RentalandsalescenterHouseBinding) binding).all);
        ((RentalandsalescenterHouseBinding) binding).sort.expand();
      }
    });

    ((RentalandsalescenterHouseBinding) binding).inputSearchText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(final CharSequence s, final int start, final int count,
          final int after) {

      }

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int before,
          final int count) {

      }

      @Override
      public void afterTextChanged(final Editable s) {
        // Runs on every change to the field, including each keystroke, and reloads the list with
        // the full current text.
        keyword = ((RentalandsalescenterHouseBinding) binding).inputSearchText.getText().toString();
        onRetry();
      }
    });

    ((HouseAdapter) adapter).setOnItemClickListener((adapter, view, position) -> {
      // Ignored while isFastClick reports a rapid repeat tap.
      if (!NoDoubleClickListener.isFastClick()) {
        final MHouseEntity mHouseEntity = (MHouseEntity) ((HouseAdapter) adapter).getData().get(position);
        // Entries whose type name is "出租" open RentalFragment and all others open SalesFragment.
        // The flag is false only in mode 1; for example, it is true for listType 2 and 3.
        if (mHouseEntity.getTypeName().equals("出租")) {
          startFragment(RentalFragment.newInstanceWithHistory(mHouseEntity.getIntentId(), listType != 1));
        } else {
          startFragment(SalesFragment.newInstanceWithHistory(mHouseEntity.getIntentId(), listType != 1));
        }
      }
    });
  }

  @Override
  public void loadData() {
    // The filter options are requested only until one response carries data. The onRetry call
    // below loads the first page anyway, without waiting for this request.
    if(!conditionLoaded) {
      Observable<ResponseBean<MConditionAll>> call = requestHelper.createApi(
          RentalSalesApi.class).getIntentParamType(listType);
      FailureCallback<MConditionAll> callback = new FailureCallback<MConditionAll>() {
        @Override
        public void onSuccess(ResponseBean<MConditionAll> successResponseBean) {
          // A response without data is treated as an error: its message is toasted and
          // conditionLoaded stays false.
          if (null != successResponseBean.getData()) {
            conditionLoaded = true;
            MConditionAll data = successResponseBean.getData();
            typePopup = new PricePopup(context);
            typePopup.setData(data.getTypeList());
            typePopup.setOnDismissListener(this::onTypeDismiss);

            sortPopup = new PricePopup(context);
            sortPopup.setData(data.getSortList());
            sortPopup.setOnDismissListener(this::onSortDismiss);

            // Mode 3 has no status filter bar, so statusPopup stays null.
            if (listType == 3) {
              return;
            }
            statusPopup = new PricePopup(context);
            statusPopup.setData(data.getStatusList());
            statusPopup.setOnDismissListener(this::onStatusDismiss);

          } else {
            ToastUtils.showToast(successResponseBean.getMsg());
          }
        }

        @Override
        public void onFailure(Throwable e, ResponseBean<MConditionAll> responseBean) {
          // RequestHelper passes an answer on every failure; on a network error it carries the error's message.
          ToastUtils.showToast(responseBean.getMsg());
        }

        private void onTypeDismiss() {
          // Runs on every dismissal, confirmed or not, so the bar always shows selectedItem. For
          // example, an item with id 0 clears the title and the highlight and stores typeId 0.
          final ConditionItem conditionItem = typePopup.selectedItem;
          typeId = conditionItem.getId();

          if (typeId > 0) {
            ((RentalandsalescenterHouseBinding) binding).all.setTitle(conditionItem.getName());
          } else {
            ((RentalandsalescenterHouseBinding) binding).all.setTitle(null);
          }
          ((RentalandsalescenterHouseBinding) binding).all.setSelect(typeId > 0);
          ((RentalandsalescenterHouseBinding) binding).all.collapse();

          // Only a confirmed choice reloads the list. The flag is then reset so that a later
          // dismissal without confirming does not reload again.
          if(typePopup.confirmed) {
            onRetry();
          }
          typePopup.confirmed = false;

        }

        // Same steps as onTypeDismiss, applied to the sort bar and dateSortId.
        private void onSortDismiss() {
          final ConditionItem conditionItem = sortPopup.selectedItem;
          dateSortId = conditionItem.getId();

          if (dateSortId > 0) {
            ((RentalandsalescenterHouseBinding) binding).sort.setTitle(conditionItem.getName());
          } else {
            ((RentalandsalescenterHouseBinding) binding).sort.setTitle(null);
          }
          ((RentalandsalescenterHouseBinding) binding).sort.setSelect(dateSortId > 0);
          ((RentalandsalescenterHouseBinding) binding).sort.collapse();

          if(sortPopup.confirmed) {
            onRetry();
          }
          sortPopup.confirmed = false;
        }

        // Same steps as onTypeDismiss, applied to the status bar and statusId.
        private void onStatusDismiss() {
          final ConditionItem conditionItem = statusPopup.selectedItem;
          statusId = conditionItem.getId();

          if (statusId > 0) {
            ((RentalandsalescenterHouseBinding) binding).status.setTitle(conditionItem.getName());
          } else {
            ((RentalandsalescenterHouseBinding) binding).status.setTitle(null);
          }
          ((RentalandsalescenterHouseBinding) binding).status.setSelect(statusId > 0);
          ((RentalandsalescenterHouseBinding) binding).status.collapse();

          if(statusPopup.confirmed) {
            onRetry();
          }
          statusPopup.confirmed = false;
        }
      };
      requestHelper.requestWithCallback(call, callback, false);
    }
    onRetry();
  }

  @Override
  public String getToolbarTitle() {
    // This text is the same for every mode; initView sets the toolbar title for each listType on
    // its own.
    return "客户管理";
  }

  @Override
  public Observable<ResponseBean<BaseRefreshBean<MHouseEntity>>> createRequest() {
    /*意向管理data*/
    Map<String, Object> params = new HashMap<>();
    // The body is built from the shared filter state. In mode 3 isAssign takes the place of
    // status; for example, mode 3 on the assigned tab sends isAssign true and no status key.
    params.put("dateSort", dateSortId);
    params.put("type", typeId);
    params.put("page", pageIndex);
    params.put("keyword", keyword);
    params.put("listType", listType);
    if (listType == 3) {
      params.put("isAssign", isAssign);
    } else {
      params.put("status", statusId);
    }

    // The map is sent with a JSON content type.
    RequestBody body = BundleUtils.toRequestBody(params,
        MediaType.parse("application/json; charset=utf-8"));

    return requestHelper.createApi(RentalSalesApi.class).getMIntentList(body);
  }

  @Override
  public RecyclerView createRecyclerView() {
    return ((RentalandsalescenterHouseBinding) binding).recycleView;
  }

  @Override
  public SmartRefreshLayout createRefreshLayout() {
    return ((RentalandsalescenterHouseBinding) binding).smartLayout;
  }

  @Override
  public EvaluationView.ListConfigBuilder createStateViewBuilder() {
    return new EvaluationView.ListConfigBuilder(((RentalandsalescenterHouseBinding) binding).smartLayout);
  }

  @Override
  public BaseQuickAdapter createAdapter() {
    return new HouseAdapter(new LinkedList<>());
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Cleared every time the fragment becomes visible, so the base class's loaded flag is never
    // left set from an earlier visit.
    loaded = false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismisses any popup that is still showing so that no popup window outlives the fragment.
    if (typePopup != null) {
      typePopup.dismiss();
    }

    if (statusPopup != null) {
      statusPopup.dismiss();
    }

    if (sortPopup != null) {
      sortPopup.dismiss();
    }

    if (actionPopup != null) {
      actionPopup.dismiss();
    }
  }

  /**
   * Styles the two assignment tabs. The selected tab gets a filled, rounded background, near-white
   * text and tag true; the other tab loses its background, uses the main color for its text and
   * gets tag false. cornor is 5dp and stroke is 1dp, both converted to pixels.
   */
  public final void setTabSelected(boolean isSelect) {

    int contentColor = AppUtils.getColorCompat(R.color.mainColor);
    int cornor = AppUtils.dpToPx(5);
    int stroke = AppUtils.dpToPx(1);
    GradientDrawable left;
    GradientDrawable right;

    if (isSelect) {
      // Here only the first and last pairs of the radius array are rounded, while the right tab
      // below rounds only the middle pairs, so the two tabs are rounded on opposite sides.
      left = AppUtils
          .createCornerDrawable(contentColor, 0, new float[]{cornor, cornor, 0, 0, 0, 0, cornor, cornor});
      ((RentalandsalescenterHouseBinding) binding).noAlloc.setBackground(left);
      ((RentalandsalescenterHouseBinding) binding).noAlloc.setTextColor(0xfff8f8f8);
      ((RentalandsalescenterHouseBinding) binding).noAlloc.setTag(true);

      ((RentalandsalescenterHouseBinding) binding).yesAlloc.setBackground(null);
      ((RentalandsalescenterHouseBinding) binding).yesAlloc.setTextColor(contentColor);
      ((RentalandsalescenterHouseBinding) binding).yesAlloc.setTag(false);
    } else {

      right = AppUtils
          .createCornerDrawable(contentColor, 0, new float[]{0, 0, cornor, cornor, cornor, cornor, 0, 0});
      ((RentalandsalescenterHouseBinding) binding).yesAlloc.setBackground(right);
      ((RentalandsalescenterHouseBinding) binding).yesAlloc.setTextColor(0xfff8f8f8);
      ((RentalandsalescenterHouseBinding) binding).yesAlloc.setTag(true);

      ((RentalandsalescenterHouseBinding) binding).noAlloc.setBackground(null);
      ((RentalandsalescenterHouseBinding) binding).noAlloc.setTextColor(contentColor);
      ((RentalandsalescenterHouseBinding) binding).noAlloc.setTag(false);
    }

    // Frame behind both tabs: white fill, a 1dp outline in the main color and all eight radii
    // rounded. It is rebuilt on every call.
    GradientDrawable centerBg = AppUtils
        .createStrokeDrawable(Color.WHITE, contentColor, stroke, 0, new float[]{cornor, cornor, cornor, cornor,
            cornor, cornor, cornor, cornor});
    ((RentalandsalescenterHouseBinding) binding).allocBg.setBackground(centerBg);
  }

}
