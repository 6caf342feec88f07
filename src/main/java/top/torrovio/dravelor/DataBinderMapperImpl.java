/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 11. The root view's tag is then
 * checked against that layout's "layout/..._0" string, and the matching BindingImpl is built.
 * getLayoutId runs the reverse path, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns binding variable ids into names through InnerBrLookup, and
 * collectDependencies lists the mappers of the libraries and modules this one depends on.
 */
package top.torrovio.dravelor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.dravelor.databinding.DravelorFragmentAssignmentAddBindingImpl;
import top.torrovio.dravelor.databinding.DravelorFragmentAssignmentSearchBindingImpl;
import top.torrovio.dravelor.databinding.DravelorFragmentHomeBindingImpl;
import top.torrovio.dravelor.databinding.DravelorFragmentProblemAddBindingImpl;
import top.torrovio.dravelor.databinding.DravelorFragmentProblemDetailBindingImpl;
import top.torrovio.dravelor.databinding.DravelorFragmentProblemListBindingImpl;
import top.torrovio.dravelor.databinding.DravelorFragmentProblemSearchBindingImpl;
import top.torrovio.dravelor.databinding.DravelorFragmentSelectCheckBindingImpl;
import top.torrovio.dravelor.databinding.DravelorFragmentServicePeopleListBindingImpl;
import top.torrovio.dravelor.databinding.DravelorFragmentSinglePickBindingImpl;
import top.torrovio.dravelor.databinding.DravelorFragmentStaffHandleBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not a layout of this module".
   */
  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTADD = 1;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTSEARCH = 2;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTHOME = 3;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMADD = 4;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMDETAIL = 5;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMLIST = 6;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMSEARCH = 7;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTSELECTCHECK = 8;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTSERVICEPEOPLELIST = 9;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTSINGLEPICK = 10;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTSTAFFHANDLE = 11;

  /**
   * Keys are R.layout ids and values are the local constants; the capacity of 11 matches the
   * eleven entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dravelor_fragment_assignment_add, LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dravelor_fragment_assignment_search, LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dravelor_fragment_home, LAYOUT_QUALITYMANAGEMENTFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dravelor_fragment_problem_add, LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dravelor_fragment_problem_detail, LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dravelor_fragment_problem_list, LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dravelor_fragment_problem_search, LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dravelor_fragment_select_check, LAYOUT_QUALITYMANAGEMENTFRAGMENTSELECTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dravelor_fragment_service_people_list, LAYOUT_QUALITYMANAGEMENTFRAGMENTSERVICEPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dravelor_fragment_single_pick, LAYOUT_QUALITYMANAGEMENTFRAGMENTSINGLEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dravelor_fragment_staff_handle, LAYOUT_QUALITYMANAGEMENTFRAGMENTSTAFFHANDLE);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when the layout is not this
   * module's, throws when the root tag is missing or does not match, and otherwise returns a new
   * BindingImpl on the given view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is not a key here, so get yields 0, the if block is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from. A view without a tag
      // cannot be matched to any case, so it fails with a RuntimeException instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single "_0" variant tag of its layout. Any other tag throws
      // IllegalArgumentException, whose message names the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTADD: {
          if ("layout/dravelor_fragment_assignment_add_0".equals(tag)) {
            return new DravelorFragmentAssignmentAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dravelor_fragment_assignment_add is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTSEARCH: {
          if ("layout/dravelor_fragment_assignment_search_0".equals(tag)) {
            return new DravelorFragmentAssignmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dravelor_fragment_assignment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTHOME: {
          if ("layout/dravelor_fragment_home_0".equals(tag)) {
            return new DravelorFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dravelor_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMADD: {
          if ("layout/dravelor_fragment_problem_add_0".equals(tag)) {
            return new DravelorFragmentProblemAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dravelor_fragment_problem_add is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMDETAIL: {
          if ("layout/dravelor_fragment_problem_detail_0".equals(tag)) {
            return new DravelorFragmentProblemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dravelor_fragment_problem_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMLIST: {
          if ("layout/dravelor_fragment_problem_list_0".equals(tag)) {
            return new DravelorFragmentProblemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dravelor_fragment_problem_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMSEARCH: {
          if ("layout/dravelor_fragment_problem_search_0".equals(tag)) {
            return new DravelorFragmentProblemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dravelor_fragment_problem_search is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTSELECTCHECK: {
          if ("layout/dravelor_fragment_select_check_0".equals(tag)) {
            return new DravelorFragmentSelectCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dravelor_fragment_select_check is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTSERVICEPEOPLELIST: {
          if ("layout/dravelor_fragment_service_people_list_0".equals(tag)) {
            return new DravelorFragmentServicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dravelor_fragment_service_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTSINGLEPICK: {
          if ("layout/dravelor_fragment_single_pick_0".equals(tag)) {
            return new DravelorFragmentSinglePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dravelor_fragment_single_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTSTAFFHANDLE: {
          if ("layout/dravelor_fragment_staff_handle_0".equals(tag)) {
            return new DravelorFragmentStaffHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dravelor_fragment_staff_handle is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case inside
    // the switch either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dravelor_fragment_home_0" yields R.layout.dravelor_fragment_home. A missing
    // key gives null, which is turned into 0 here instead of being unboxed, since unboxing null
    // would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup, which keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and a missing tag still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout whose first view is tagged still falls through
      // to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six mappers added below; each call builds new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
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
    // SparseArray.get returns null for an id that is not in the table, so unknown ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps binding variable ids to variable names. The 37 ids run from 0 to 36, and the names are in
   * character order, with uppercase letters before lowercase ones (TroubleShoot before
   * Troubleshoot).
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Id 0 is the reserved "_all" entry, which data binding uses to signal a change to every
      // property.
      sKeys.put(0, "_all");
      sKeys.put(1, "AssignmentAddPageVM");
      sKeys.put(2, "AssignmentSearchPageVM");
      sKeys.put(3, "AuditUserListPageVM");
      sKeys.put(4, "ChangePwdFragmentVM");
      sKeys.put(5, "HomeFragmentVM");
      sKeys.put(6, "MyAttentionFragmentVM");
      sKeys.put(7, "ProblemAddPageVM");
      sKeys.put(8, "ProblemDetailVM");
      sKeys.put(9, "ProcessAreaPageVM");
      sKeys.put(10, "RemindPageVM");
      sKeys.put(11, "RepairKindListVM");
      sKeys.put(12, "SearchFragmentVM");
      sKeys.put(13, "SelectAreaFragmentVM");
      sKeys.put(14, "SelectCheckVM");
      sKeys.put(15, "SelectHouseFragmentVM");
      sKeys.put(16, "SelectOwnerFragmentVM");
      sKeys.put(17, "SelectPartFragmentVM");
      sKeys.put(18, "StaffHandleFragmentVM");
      sKeys.put(19, "TemplatePageVM");
      sKeys.put(20, "TroubleShootDetailsFragmentVM");
      sKeys.put(21, "TroubleshootFragmentVM");
      sKeys.put(22, "communityViewModel");
      sKeys.put(23, "companyChooseModel");
      sKeys.put(24, "login");
      sKeys.put(25, "model");
      sKeys.put(26, "myHouseViewModel");
      sKeys.put(27, "payResultViewModel");
      sKeys.put(28, "payViewModel");
      sKeys.put(29, "problemSearchVM");
      sKeys.put(30, "qmHomeVM");
      sKeys.put(31, "qmProblemVm");
      sKeys.put(32, "singlePickVM");
      sKeys.put(33, "spVM");
      sKeys.put(34, "statusModel");
      sKeys.put(35, "uiHandler");
      sKeys.put(36, "viewHolder");
    }
  }

  /**
   * Reverse table from layout tag strings to resource ids. It covers the same eleven layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId and getDataBinder agree on which layouts belong to
   * this module.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/dravelor_fragment_assignment_add_0", R.layout.dravelor_fragment_assignment_add);
      sKeys.put("layout/dravelor_fragment_assignment_search_0", R.layout.dravelor_fragment_assignment_search);
      sKeys.put("layout/dravelor_fragment_home_0", R.layout.dravelor_fragment_home);
      sKeys.put("layout/dravelor_fragment_problem_add_0", R.layout.dravelor_fragment_problem_add);
      sKeys.put("layout/dravelor_fragment_problem_detail_0", R.layout.dravelor_fragment_problem_detail);
      sKeys.put("layout/dravelor_fragment_problem_list_0", R.layout.dravelor_fragment_problem_list);
      sKeys.put("layout/dravelor_fragment_problem_search_0", R.layout.dravelor_fragment_problem_search);
      sKeys.put("layout/dravelor_fragment_select_check_0", R.layout.dravelor_fragment_select_check);
      sKeys.put("layout/dravelor_fragment_service_people_list_0", R.layout.dravelor_fragment_service_people_list);
      sKeys.put("layout/dravelor_fragment_single_pick_0", R.layout.dravelor_fragment_single_pick);
      sKeys.put("layout/dravelor_fragment_staff_handle_0", R.layout.dravelor_fragment_staff_handle);
    }
  }
}
