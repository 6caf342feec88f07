/*
 * Resolves this module's layout resource IDs and view tags to their binding classes for the
 * androidx data binding library. A layout ID is first turned into a local index from 1 to 19 by
 * layoutIndexes. The root view's tag is then checked against the expected "layout/<name>_0" string
 * before the matching binding is built, and a layout missing from the table yields null.
 * getLayoutId does the reverse lookup from a tag string to a layout ID, and convertBrIdToString
 * turns a binding variable ID into its name. collectDependencies names the mappers of the
 * libraries and modules this one depends on. All tables are static and filled once when the class
 * loads.
 */
package top.torrovio.repairservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.repairservice.databinding.RepairserviceAddPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceDetailPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceEvaluationPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceGuidePageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceHomeBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceItemBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceKindPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairservicePeopleListBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceProcessAreaPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceRemindPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceRepairDateBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceRoleListBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceRoleSearchListBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceRoleUserPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceSearchPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceSelectAreaPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceSelectHousePageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceSelectOwnerPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceStaffHandlePageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout IDs and values are local indexes used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module" and
   * the indexes therefore start at 1. The capacity of 19 equals the number of entries.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(19);

  static {
    // Indexes follow the alphabetical order of the layout names. Adding a layout means adding a
    // put here, a matching case in getDataBinder and a tag entry in InnerLayoutIdLookup, all with
    // the same name.
    layoutIndexes.put(R.layout.repairservice_add_page, 1);

    layoutIndexes.put(R.layout.repairservice_detail_page, 2);

    layoutIndexes.put(R.layout.repairservice_evaluation_page, 3);

    layoutIndexes.put(R.layout.repairservice_guide_page, 4);

    layoutIndexes.put(R.layout.repairservice_home, 5);

    layoutIndexes.put(R.layout.repairservice_item, 6);

    layoutIndexes.put(R.layout.repairservice_kind_page, 7);

    layoutIndexes.put(R.layout.repairservice_people_list, 8);

    layoutIndexes.put(R.layout.repairservice_process_area_page, 9);

    layoutIndexes.put(R.layout.repairservice_remind_page, 10);

    layoutIndexes.put(R.layout.repairservice_repair_date, 11);

    layoutIndexes.put(R.layout.repairservice_role_list, 12);

    layoutIndexes.put(R.layout.repairservice_role_search_list, 13);

    layoutIndexes.put(R.layout.repairservice_role_user_page, 14);

    layoutIndexes.put(R.layout.repairservice_search_page, 15);

    layoutIndexes.put(R.layout.repairservice_select_area_page, 16);

    layoutIndexes.put(R.layout.repairservice_select_house_page, 17);

    layoutIndexes.put(R.layout.repairservice_select_owner_page, 18);

    // The last index, 19, equals the table size, so the switch cases 1 to 19 cover every entry.
    layoutIndexes.put(R.layout.repairservice_staff_handle_page, 19);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below. Each call builds new instances rather
    // than reusing shared ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx base adapters mapper comes first, followed by two library packages and three
    // other app modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID that is not in InnerBrLookup. For example, 33 gives
    // "model" and 44 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout ID, such as one owned by another module, maps to 0 here. It then skips the
    // whole block and the method returns null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts of this module. A null tag throws a RuntimeException
      // instead of returning null, so a caller cannot mistake a view with no tag for a foreign
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its own expected tag string with the view's tag. Because equals is
      // called on the literal, a tag that is not a String fails the comparison and reaches the
      // IllegalArgumentException, whose message shows the tag's string form. For example,
      // repairservice_item maps to 6, so the view's tag must be exactly
      // "layout/repairservice_item_0".
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/repairservice_add_page_0".equals(tag)) {
            return new RepairserviceAddPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_add_page is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/repairservice_detail_page_0".equals(tag)) {
            return new RepairserviceDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_detail_page is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/repairservice_evaluation_page_0".equals(tag)) {
            return new RepairserviceEvaluationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_evaluation_page is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/repairservice_guide_page_0".equals(tag)) {
            return new RepairserviceGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_guide_page is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/repairservice_home_0".equals(tag)) {
            return new RepairserviceHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_home is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/repairservice_item_0".equals(tag)) {
            return new RepairserviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/repairservice_kind_page_0".equals(tag)) {
            return new RepairserviceKindPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_kind_page is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/repairservice_people_list_0".equals(tag)) {
            return new RepairservicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_people_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/repairservice_process_area_page_0".equals(tag)) {
            return new RepairserviceProcessAreaPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_process_area_page is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/repairservice_remind_page_0".equals(tag)) {
            return new RepairserviceRemindPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_remind_page is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/repairservice_repair_date_0".equals(tag)) {
            return new RepairserviceRepairDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_repair_date is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/repairservice_role_list_0".equals(tag)) {
            return new RepairserviceRoleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_role_list is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/repairservice_role_search_list_0".equals(tag)) {
            return new RepairserviceRoleSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_role_search_list is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/repairservice_role_user_page_0".equals(tag)) {
            return new RepairserviceRoleUserPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_role_user_page is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/repairservice_search_page_0".equals(tag)) {
            return new RepairserviceSearchPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_search_page is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/repairservice_select_area_page_0".equals(tag)) {
            return new RepairserviceSelectAreaPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_select_area_page is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/repairservice_select_house_page_0".equals(tag)) {
            return new RepairserviceSelectHousePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_select_house_page is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/repairservice_select_owner_page_0".equals(tag)) {
            return new RepairserviceSelectOwnerPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_select_owner_page is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/repairservice_staff_handle_page_0".equals(tag)) {
            return new RepairserviceStaffHandlePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_staff_handle_page is invalid. Received: " + tag);
        }
      }
    }
    // This is reached when the layout is not in layoutIndexes. It would also be reached for an
    // index outside 1 to 19, though the table holds none.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which callers must read as "no layout in this
    // module".
    if (tag == null) {
      return 0;
    }
    // The value is read as an Integer first, because unboxing a missing key would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag still throws for a layout of this
      // module.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even after the tag check passes, this method returns null for
      // every layout of this module.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps binding variable IDs 0 to 43 to their names, and the capacity of 44 equals the number of
   * entries. Names are sorted in character-code order, so names starting with a capital come
   * before lowercase ones; for example, "TroubleShootDetailsFragmentVM" precedes
   * "TroubleshootFragmentVM".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // ID 0 is "_all", the data binding library's marker for a change to every variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "AuditUserListPageVM");
      sKeys.put(2, "ChangePwdFragmentVM");
      sKeys.put(3, "EvaluationPageVM");
      sKeys.put(4, "GuidePageVM");
      sKeys.put(5, "HomeFragmentVM");
      sKeys.put(6, "MyAttentionFragmentVM");
      sKeys.put(7, "ProcessAreaPageVM");
      sKeys.put(8, "RKPageVM");
      sKeys.put(9, "RemindPageVM");
      sKeys.put(10, "RepairAddPageVM");
      sKeys.put(11, "RepairDateFragmentVM");
      sKeys.put(12, "RepairKindListVM");
      sKeys.put(13, "RepairSearchPageVM");
      sKeys.put(14, "RoleSearchListVM");
      sKeys.put(15, "SearchFragmentVM");
      sKeys.put(16, "SelectAreaFragmentVM");
      sKeys.put(17, "SelectAreaPageVM");
      sKeys.put(18, "SelectHouseFragmentVM");
      sKeys.put(19, "SelectHousePageVM");
      sKeys.put(20, "SelectOwnerFragmentVM");
      sKeys.put(21, "SelectOwnerPageVM");
      sKeys.put(22, "SelectPartFragmentVM");
      sKeys.put(23, "ServiceRoleListVM");
      sKeys.put(24, "ServiceRoleUserPageVM");
      sKeys.put(25, "StaffHandlePageVM");
      sKeys.put(26, "TemplatePageVM");
      sKeys.put(27, "TroubleShootDetailsFragmentVM");
      sKeys.put(28, "TroubleshootFragmentVM");
      sKeys.put(29, "communityViewModel");
      sKeys.put(30, "companyChooseModel");
      sKeys.put(31, "itemSDVM");
      sKeys.put(32, "login");
      sKeys.put(33, "model");
      sKeys.put(34, "myHouseViewModel");
      sKeys.put(35, "payResultViewModel");
      sKeys.put(36, "payViewModel");
      sKeys.put(37, "rsHomeVM");
      sKeys.put(38, "sdVM");
      sKeys.put(39, "spVM");
      sKeys.put(40, "srVM");
      sKeys.put(41, "statusModel");
      sKeys.put(42, "uiHandler");
      sKeys.put(43, "viewHolder");
    }
  }

  /**
   * Reverse table from tag strings to R.layout IDs, with one entry per layout in layoutIndexes and
   * a capacity of 19 to match. Each key must match the string its getDataBinder case expects, or
   * getLayoutId returns 0 for that tag.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // For example, "layout/repairservice_add_page_0" gives R.layout.repairservice_add_page.
      // layoutIndexes maps that ID to 1, and case 1 accepts this same tag, so the three tables
      // agree with one another.
      sKeys.put("layout/repairservice_add_page_0", R.layout.repairservice_add_page);
      sKeys.put("layout/repairservice_detail_page_0", R.layout.repairservice_detail_page);
      sKeys.put("layout/repairservice_evaluation_page_0", R.layout.repairservice_evaluation_page);
      sKeys.put("layout/repairservice_guide_page_0", R.layout.repairservice_guide_page);
      sKeys.put("layout/repairservice_home_0", R.layout.repairservice_home);
      sKeys.put("layout/repairservice_item_0", R.layout.repairservice_item);
      sKeys.put("layout/repairservice_kind_page_0", R.layout.repairservice_kind_page);
      sKeys.put("layout/repairservice_people_list_0", R.layout.repairservice_people_list);
      sKeys.put("layout/repairservice_process_area_page_0", R.layout.repairservice_process_area_page);
      sKeys.put("layout/repairservice_remind_page_0", R.layout.repairservice_remind_page);
      sKeys.put("layout/repairservice_repair_date_0", R.layout.repairservice_repair_date);
      sKeys.put("layout/repairservice_role_list_0", R.layout.repairservice_role_list);
      sKeys.put("layout/repairservice_role_search_list_0", R.layout.repairservice_role_search_list);
      sKeys.put("layout/repairservice_role_user_page_0", R.layout.repairservice_role_user_page);
      sKeys.put("layout/repairservice_search_page_0", R.layout.repairservice_search_page);
      sKeys.put("layout/repairservice_select_area_page_0", R.layout.repairservice_select_area_page);
      sKeys.put("layout/repairservice_select_house_page_0", R.layout.repairservice_select_house_page);
      sKeys.put("layout/repairservice_select_owner_page_0", R.layout.repairservice_select_owner_page);
      sKeys.put("layout/repairservice_staff_handle_page_0", R.layout.repairservice_staff_handle_page);
    }
  }
}
