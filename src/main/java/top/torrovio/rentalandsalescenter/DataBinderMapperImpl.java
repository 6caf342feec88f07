/*
 * Finds the data binding object for this module's layouts. A layout resource id is mapped to a
 * small local number, the number picks a switch branch, and that branch checks the root view's tag
 * before building the matching binding class. getLayoutId goes the other way, from tag string to
 * resource id, and convertBrIdToString turns a binding property id into its name.
 * collectDependencies lists the mappers of other modules so that their layouts can be resolved
 * too. The static tables are each filled once in a static initializer and must stay in step with
 * the switch cases.
 */
package top.torrovio.rentalandsalescenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterCenterBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterDealBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHomeBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHomeCenterBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHouseBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHouseDetailsBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterIntentListBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterIntentMangerBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterInvalidBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterMHouseCenterBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterMineBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterPersonBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterProcessBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterPublishBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterRentalBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterSalesBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterSearchBindingImpl;

/**
 * Unknown layouts, tags and property ids give null or 0 rather than an exception; exceptions come
 * only from a known layout whose root tag is missing or does not match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values run from 1 to 17. The value 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of this
   * module's layouts". The capacity of 17 equals the number of entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // Adding a layout takes three steps: a new local number here, a matching case in getDataBinder
    // and a tag entry in InnerLayoutIdLookup. A number with no case makes getDataBinder return
    // null for that layout.
    layoutIds.put(R.layout.rentalandsalescenter_center, 1);
    layoutIds.put(R.layout.rentalandsalescenter_deal, 2);
    layoutIds.put(R.layout.rentalandsalescenter_home, 3);
    layoutIds.put(R.layout.rentalandsalescenter_home_center, 4);
    layoutIds.put(R.layout.rentalandsalescenter_house, 5);
    layoutIds.put(R.layout.rentalandsalescenter_house_details, 6);
    layoutIds.put(R.layout.rentalandsalescenter_intent_list, 7);
    layoutIds.put(R.layout.rentalandsalescenter_intent_manger, 8);
    layoutIds.put(R.layout.rentalandsalescenter_invalid, 9);
    layoutIds.put(R.layout.rentalandsalescenter_m_house_center, 10);
    layoutIds.put(R.layout.rentalandsalescenter_mine, 11);
    layoutIds.put(R.layout.rentalandsalescenter_person, 12);
    layoutIds.put(R.layout.rentalandsalescenter_process, 13);
    layoutIds.put(R.layout.rentalandsalescenter_publish, 14);
    layoutIds.put(R.layout.rentalandsalescenter_rental, 15);
    layoutIds.put(R.layout.rentalandsalescenter_sales, 16);
    layoutIds.put(R.layout.rentalandsalescenter_search, 17);
  }

  /**
   * Builds the binding for a layout with a single root. Example:
   * R.layout.rentalandsalescenter_deal gives 2 from the table, and case 2 returns a
   * RentalandsalescenterDealBindingImpl only if the view's tag equals
   * "layout/rentalandsalescenter_deal_0"; any other tag throws an IllegalArgumentException that
   * names the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout missing from layoutIds yields 0 here and goes straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case accepts only the exact "_0" tag of its layout, so a root tagged with any other
      // suffix of the same layout name fails its case.
      final Object tag = view.getTag();
      // A known layout with an untagged root throws here, before any case runs; only unknown
      // layouts return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by calling equals on the string literal, so a tag object that
      // is not a String never matches and ends in the IllegalArgumentException.
      switch(localizedLayoutId) {
        case 1: {
          // Example of the failing path: a root tagged "layout/rentalandsalescenter_deal_0" that
          // is passed with the center layout id lands in case 1, fails this comparison and throws
          // with that tag in the message.
          if("layout/rentalandsalescenter_center_0".equals(tag)) {
            return new RentalandsalescenterCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_center is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/rentalandsalescenter_deal_0".equals(tag)) {
            return new RentalandsalescenterDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_deal is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/rentalandsalescenter_home_0".equals(tag)) {
            return new RentalandsalescenterHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_home is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/rentalandsalescenter_home_center_0".equals(tag)) {
            return new RentalandsalescenterHomeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_home_center is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/rentalandsalescenter_house_0".equals(tag)) {
            return new RentalandsalescenterHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_house is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/rentalandsalescenter_house_details_0".equals(tag)) {
            return new RentalandsalescenterHouseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_house_details is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/rentalandsalescenter_intent_list_0".equals(tag)) {
            return new RentalandsalescenterIntentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_intent_list is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/rentalandsalescenter_intent_manger_0".equals(tag)) {
            return new RentalandsalescenterIntentMangerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_intent_manger is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/rentalandsalescenter_invalid_0".equals(tag)) {
            return new RentalandsalescenterInvalidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_invalid is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/rentalandsalescenter_m_house_center_0".equals(tag)) {
            return new RentalandsalescenterMHouseCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_m_house_center is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/rentalandsalescenter_mine_0".equals(tag)) {
            return new RentalandsalescenterMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_mine is invalid. Received: " + tag);
        }
        case 12: {
          if("layout/rentalandsalescenter_person_0".equals(tag)) {
            return new RentalandsalescenterPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_person is invalid. Received: " + tag);
        }
        case 13: {
          if("layout/rentalandsalescenter_process_0".equals(tag)) {
            return new RentalandsalescenterProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_process is invalid. Received: " + tag);
        }
        case 14: {
          if("layout/rentalandsalescenter_publish_0".equals(tag)) {
            return new RentalandsalescenterPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_publish is invalid. Received: " + tag);
        }
        case 15: {
          if("layout/rentalandsalescenter_rental_0".equals(tag)) {
            return new RentalandsalescenterRentalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_rental is invalid. Received: " + tag);
        }
        case 16: {
          if("layout/rentalandsalescenter_sales_0".equals(tag)) {
            return new RentalandsalescenterSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_sales is invalid. Received: " + tag);
        }
        case 17: {
          if("layout/rentalandsalescenter_search_0".equals(tag)) {
            return new RentalandsalescenterSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in layoutIds; every number from 1 to 17 has a case, and
    // each case either returns or throws.
    return null;
  }

  /**
   * Version for layouts with several roots. After rejecting a null or empty array it checks only
   * the tag of the first view for a known layout, then returns null in every case, since no layout
   * here has a branch for several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, where 0 means an unknown layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its layout resource id; a null tag, or one absent from
   * InnerLayoutIdLookup, gives 0. Example: "layout/rentalandsalescenter_home_0" returns
   * R.layout.rentalandsalescenter_home.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, so the Integer is unboxed only after the null
    // check on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id: 5 gives "HomeFragmentVM" and 0 gives "_all". Ids
   * outside 0 to 41 give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the six mappers of the libraries and modules this one builds on, so the data binding
   * library can also resolve their layouts and property ids. The list capacity of 6 matches the
   * number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property names indexed by binding id, running from 0 to 41 with no gaps, which is why the
   * capacity is 42. Entry 0, "_all", is the data binding library's id that stands for every
   * property at once. The names are in plain character order, with "_all" first and uppercase
   * names before lowercase ones.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "AuditUserListPageVM");
      sKeys.put(2, "ChangePwdFragmentVM");
      sKeys.put(3, "DealFragmentVM");
      sKeys.put(4, "HomeCenterFragmentVM");
      sKeys.put(5, "HomeFragmentVM");
      sKeys.put(6, "HouseFragmentVM");
      sKeys.put(7, "IntentListFragmentVM");
      sKeys.put(8, "IntentMangerFragmentVM");
      sKeys.put(9, "InvalidFragmentVM");
      sKeys.put(10, "MHouseCenterFragmentVM");
      sKeys.put(11, "MineFragmentVM");
      sKeys.put(12, "MyAttentionFragmentVM");
      sKeys.put(13, "PersonFragmentVM");
      sKeys.put(14, "ProcessAreaPageVM");
      sKeys.put(15, "ProcessFragmentVM");
      sKeys.put(16, "RemindPageVM");
      sKeys.put(17, "RepairKindListVM");
      sKeys.put(18, "SalesFragmentVM");
      sKeys.put(19, "SearchFragmentVM");
      sKeys.put(20, "SelectAreaFragmentVM");
      sKeys.put(21, "SelectHouseFragmentVM");
      sKeys.put(22, "SelectOwnerFragmentVM");
      sKeys.put(23, "SelectPartFragmentVM");
      sKeys.put(24, "TemplatePageVM");
      sKeys.put(25, "TroubleShootDetailsFragmentVM");
      sKeys.put(26, "TroubleshootFragmentVM");
      sKeys.put(27, "communityViewModel");
      sKeys.put(28, "companyChooseModel");
      sKeys.put(29, "homeViewModel");
      sKeys.put(30, "houseCenterViewModel");
      sKeys.put(31, "houseDetailsViewModel");
      sKeys.put(32, "login");
      sKeys.put(33, "model");
      sKeys.put(34, "myHouseViewModel");
      sKeys.put(35, "payResultViewModel");
      sKeys.put(36, "payViewModel");
      sKeys.put(37, "publishViewModel");
      sKeys.put(38, "rentalViewModel");
      sKeys.put(39, "statusModel");
      sKeys.put(40, "uiHandler");
      sKeys.put(41, "viewHolder");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each of the 17 accepted tag strings maps to its
   * R.layout id, and getLayoutId reads nothing else. If a tag string is changed in one place but
   * not the other, getLayoutId and getDataBinder disagree about that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/rentalandsalescenter_center_0", R.layout.rentalandsalescenter_center);
      sKeys.put("layout/rentalandsalescenter_deal_0", R.layout.rentalandsalescenter_deal);
      sKeys.put("layout/rentalandsalescenter_home_0", R.layout.rentalandsalescenter_home);
      sKeys.put("layout/rentalandsalescenter_home_center_0", R.layout.rentalandsalescenter_home_center);
      sKeys.put("layout/rentalandsalescenter_house_0", R.layout.rentalandsalescenter_house);
      sKeys.put("layout/rentalandsalescenter_house_details_0", R.layout.rentalandsalescenter_house_details);
      sKeys.put("layout/rentalandsalescenter_intent_list_0", R.layout.rentalandsalescenter_intent_list);
      sKeys.put("layout/rentalandsalescenter_intent_manger_0", R.layout.rentalandsalescenter_intent_manger);
      sKeys.put("layout/rentalandsalescenter_invalid_0", R.layout.rentalandsalescenter_invalid);
      sKeys.put("layout/rentalandsalescenter_m_house_center_0", R.layout.rentalandsalescenter_m_house_center);
      sKeys.put("layout/rentalandsalescenter_mine_0", R.layout.rentalandsalescenter_mine);
      sKeys.put("layout/rentalandsalescenter_person_0", R.layout.rentalandsalescenter_person);
      sKeys.put("layout/rentalandsalescenter_process_0", R.layout.rentalandsalescenter_process);
      sKeys.put("layout/rentalandsalescenter_publish_0", R.layout.rentalandsalescenter_publish);
      sKeys.put("layout/rentalandsalescenter_rental_0", R.layout.rentalandsalescenter_rental);
      sKeys.put("layout/rentalandsalescenter_sales_0", R.layout.rentalandsalescenter_sales);
      sKeys.put("layout/rentalandsalescenter_search_0", R.layout.rentalandsalescenter_search);
    }
  }
}
