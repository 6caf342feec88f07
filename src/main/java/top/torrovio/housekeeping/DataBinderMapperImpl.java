/*
 * Connects this module's data-binding layouts to their binding classes. A layout resource id is
 * first mapped to an index from 1 to 11, and getDataBinder uses that index to check the root
 * view's tag and build the matching binding. getLayoutId goes the other way, from a tag string to
 * a resource id. Binding variable ids are turned into names through BrLookup, and
 * collectDependencies lists the mappers of the libraries and modules this one builds on.
 */
package top.torrovio.housekeeping;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.housekeeping.databinding.HousekeepingCleanListPageBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingDetailPageBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingEvaluatePageBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingHandlePageBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingHomeBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingListItemBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingListPageBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingPeopleListPageBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingSearchPageBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingStatisticsPageBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingStatisticsSearchPageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  // layout resource id -> internal binding index
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(11);

  static {
    // The indexes are only switch labels for getDataMapper's cases in getDataBinder, so each must
    // match its case there; a layout added here also needs a case and a LayoutIdLookup entry.
    // Index 0 is never used because SparseIntArray.get returns 0 for a missing key.
    LAYOUT_IDS.put(R.layout.housekeeping_clean_list_page, 1);
    LAYOUT_IDS.put(R.layout.housekeeping_detail_page, 2);
    LAYOUT_IDS.put(R.layout.housekeeping_evaluate_page, 3);
    LAYOUT_IDS.put(R.layout.housekeeping_handle_page, 4);
    LAYOUT_IDS.put(R.layout.housekeeping_home, 5);
    LAYOUT_IDS.put(R.layout.housekeeping_list_item, 6);
    LAYOUT_IDS.put(R.layout.housekeeping_list_page, 7);
    LAYOUT_IDS.put(R.layout.housekeeping_people_list_page, 8);
    LAYOUT_IDS.put(R.layout.housekeeping_search_page, 9);
    LAYOUT_IDS.put(R.layout.housekeeping_statistics_page, 10);
    LAYOUT_IDS.put(R.layout.housekeeping_statistics_search_page, 11);
  }

  /**
   * Returns six new mapper instances on each call, one per dependency, so bindings from those
   * packages can be resolved alongside this module's own.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> list = new ArrayList<>(6);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    list.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    list.add(new top.torrovio.base.DataBinderMapperImpl());
    list.add(new top.torrovio.feature.DataBinderMapperImpl());
    list.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return list;
  }

  /**
   * Ids not present in BrLookup give null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrLookup.KEYS.get(id);
  }

  /**
   * Returns a new binding for a layout of this module, or null when the layout id is not in
   * LAYOUT_IDS. A view without a tag fails with RuntimeException, and a tag naming a different
   * layout fails with IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids read as 0 and skip straight to the null return.
    int index = LAYOUT_IDS.get(layoutId);
    if (index > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<layout name>_0". For example, layout
      // housekeeping_home maps to index 5, whose case requires the tag
      // "layout/housekeeping_home_0" before building HousekeepingHomeBindingImpl.
      switch (index) {
        case 1:
          if (!"layout/housekeeping_clean_list_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for housekeeping_clean_list_page is invalid. Received: " + tag);
          }
          return new HousekeepingCleanListPageBindingImpl(component, view);
        case 2:
          if (!"layout/housekeeping_detail_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for housekeeping_detail_page is invalid. Received: " + tag);
          }
          return new HousekeepingDetailPageBindingImpl(component, view);
        case 3:
          if (!"layout/housekeeping_evaluate_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for housekeeping_evaluate_page is invalid. Received: " + tag);
          }
          return new HousekeepingEvaluatePageBindingImpl(component, view);
        case 4:
          if (!"layout/housekeeping_handle_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for housekeeping_handle_page is invalid. Received: " + tag);
          }
          return new HousekeepingHandlePageBindingImpl(component, view);
        case 5:
          if (!"layout/housekeeping_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for housekeeping_home is invalid. Received: " + tag);
          }
          return new HousekeepingHomeBindingImpl(component, view);
        case 6:
          if (!"layout/housekeeping_list_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for housekeeping_list_item is invalid. Received: " + tag);
          }
          return new HousekeepingListItemBindingImpl(component, view);
        case 7:
          if (!"layout/housekeeping_list_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for housekeeping_list_page is invalid. Received: " + tag);
          }
          return new HousekeepingListPageBindingImpl(component, view);
        case 8:
          if (!"layout/housekeeping_people_list_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for housekeeping_people_list_page is invalid. Received: " + tag);
          }
          return new HousekeepingPeopleListPageBindingImpl(component, view);
        case 9:
          if (!"layout/housekeeping_search_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for housekeeping_search_page is invalid. Received: " + tag);
          }
          return new HousekeepingSearchPageBindingImpl(component, view);
        case 10:
          if (!"layout/housekeeping_statistics_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for housekeeping_statistics_page is invalid. Received: " + tag);
          }
          return new HousekeepingStatisticsPageBindingImpl(component, view);
        case 11:
          if (!"layout/housekeeping_statistics_search_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for housekeeping_statistics_search_page is invalid. Received: " + tag);
          }
          return new HousekeepingStatisticsSearchPageBindingImpl(component, view);
        // Unreachable for any value LAYOUT_IDS holds, since every stored index from 1 to 11 has
        // its own case.
        default:
          break;
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/housekeeping_list_item_0" into R.layout.housekeeping_list_item; a
   * null tag or one not in LayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer id = LayoutIdLookup.KEYS.get(tag);
    return id != null ? id.intValue() : 0;
  }

  /**
   * Only validates: when the layout belongs to this module and the first view has no tag it
   * throws, and in every other case, including null or empty arrays, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: keys are the exact tag strings those cases accept,
   * values the layout resource ids, one per layout in LAYOUT_IDS.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> KEYS = new HashMap<>(11);

    static {
      KEYS.put("layout/housekeeping_clean_list_page_0", R.layout.housekeeping_clean_list_page);
      KEYS.put("layout/housekeeping_detail_page_0", R.layout.housekeeping_detail_page);
      KEYS.put("layout/housekeeping_evaluate_page_0", R.layout.housekeeping_evaluate_page);
      KEYS.put("layout/housekeeping_handle_page_0", R.layout.housekeeping_handle_page);
      KEYS.put("layout/housekeeping_home_0", R.layout.housekeeping_home);
      KEYS.put("layout/housekeeping_list_item_0", R.layout.housekeeping_list_item);
      KEYS.put("layout/housekeeping_list_page_0", R.layout.housekeeping_list_page);
      KEYS.put("layout/housekeeping_people_list_page_0", R.layout.housekeeping_people_list_page);
      KEYS.put("layout/housekeeping_search_page_0", R.layout.housekeeping_search_page);
      KEYS.put("layout/housekeeping_statistics_page_0", R.layout.housekeeping_statistics_page);
      KEYS.put("layout/housekeeping_statistics_search_page_0", R.layout.housekeeping_statistics_search_page);
    }
  }

  /**
   * Binding variable names keyed by id, 37 entries covering ids 0 through 36, filled when the
   * class loads and read by convertBrIdToString.
   */
  public static class BrLookup {
    public static final SparseArray<String> KEYS = new SparseArray<>(37);

    static {
      KEYS.put(1, "AuditUserListPageVM");
      KEYS.put(2, "ChangePwdFragmentVM");
      KEYS.put(3, "HomeFragmentVM");
      KEYS.put(4, "HouseKeepingHomeVM");
      KEYS.put(5, "KeepingCleanListPageVM");
      KEYS.put(6, "KeepingDetailPageVM");
      KEYS.put(7, "KeepingEvaluatePageVM");
      KEYS.put(8, "KeepingHandlePageVM");
      KEYS.put(9, "KeepingListPageVM");
      KEYS.put(10, "KeepingPeopleListPageVM");
      KEYS.put(11, "KeepingSearchPageVM");
      KEYS.put(12, "MyAttentionFragmentVM");
      KEYS.put(13, "ProcessAreaPageVM");
      KEYS.put(14, "RemindPageVM");
      KEYS.put(15, "RepairKindListVM");
      KEYS.put(16, "SearchFragmentVM");
      KEYS.put(17, "SelectAreaFragmentVM");
      KEYS.put(18, "SelectHouseFragmentVM");
      KEYS.put(19, "SelectOwnerFragmentVM");
      KEYS.put(20, "SelectPartFragmentVM");
      KEYS.put(21, "StatisticsPageVM");
      KEYS.put(22, "StatisticsSearchPageVM");
      KEYS.put(23, "TemplatePageVM");
      KEYS.put(24, "TroubleShootDetailsFragmentVM");
      KEYS.put(25, "TroubleshootFragmentVM");
      // Id 0 is "_all" and is listed out of numeric order; insertion order does not matter to
      // SparseArray, which keeps its keys sorted.
      KEYS.put(0, "_all");
      KEYS.put(26, "communityViewModel");
      KEYS.put(27, "companyChooseModel");
      KEYS.put(28, "itemHKVM");
      KEYS.put(29, "login");
      KEYS.put(30, "model");
      KEYS.put(31, "myHouseViewModel");
      KEYS.put(32, "payResultViewModel");
      KEYS.put(33, "payViewModel");
      KEYS.put(34, "statusModel");
      KEYS.put(35, "uiHandler");
      KEYS.put(36, "viewHolder");
    }
  }
}
