/*
 * Maps this module's ten layout resources to their data-binding classes, and turns binding tags
 * and variable ids into lookups. getDataBinder first turns an R.layout id into a local index from
 * 1 to 10 through layoutIds, then checks the root view's tag string before it builds the matching
 * binding. getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. Lookups that miss return null or 0, and collectDependencies returns mappers
 * from six other packages. Every table is static, filled once when its class loads and only read
 * afterwards.
 */
package top.torrovio.groupinspection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.groupinspection.databinding.GroupinspectionChooseBuildingBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionHomeBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionInspectionAddPageBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionInspectionBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionNewInspectionBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionProblemBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionSearchBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionServicePeopleListBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionUpcomingBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionWorkflowBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_GROUPINSPECTIONCHOOSEBUILDING = 1;

  private static final int LAYOUT_GROUPINSPECTIONHOME = 2;

  private static final int LAYOUT_GROUPINSPECTIONINSPECTION = 3;

  private static final int LAYOUT_GROUPINSPECTIONINSPECTIONADDPAGE = 4;

  private static final int LAYOUT_GROUPINSPECTIONNEWINSPECTION = 5;

  private static final int LAYOUT_GROUPINSPECTIONPROBLEM = 6;

  private static final int LAYOUT_GROUPINSPECTIONSEARCH = 7;

  private static final int LAYOUT_GROUPINSPECTIONSERVICEPEOPLELIST = 8;

  private static final int LAYOUT_GROUPINSPECTIONUPCOMING = 9;

  private static final int LAYOUT_GROUPINSPECTIONWORKFLOW = 10;

  /**
   * Keyed by R.layout id, with the local index as the value; the capacity of 10 matches the ten
   * puts below, and every switch case in getDataBinder depends on these pairs.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.groupinspection_choose_building, LAYOUT_GROUPINSPECTIONCHOOSEBUILDING);
    layoutIds.put(R.layout.groupinspection_home, LAYOUT_GROUPINSPECTIONHOME);
    layoutIds.put(R.layout.groupinspection_inspection, LAYOUT_GROUPINSPECTIONINSPECTION);
    layoutIds.put(R.layout.groupinspection_inspection_add_page, LAYOUT_GROUPINSPECTIONINSPECTIONADDPAGE);
    layoutIds.put(R.layout.groupinspection_new_inspection, LAYOUT_GROUPINSPECTIONNEWINSPECTION);
    layoutIds.put(R.layout.groupinspection_problem, LAYOUT_GROUPINSPECTIONPROBLEM);
    layoutIds.put(R.layout.groupinspection_search, LAYOUT_GROUPINSPECTIONSEARCH);
    layoutIds.put(R.layout.groupinspection_service_people_list, LAYOUT_GROUPINSPECTIONSERVICEPEOPLELIST);
    layoutIds.put(R.layout.groupinspection_upcoming, LAYOUT_GROUPINSPECTIONUPCOMING);
    layoutIds.put(R.layout.groupinspection_workflow, LAYOUT_GROUPINSPECTIONWORKFLOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.groupinspection_home gives 2 and reaches the home case, while a layout id
    // from another module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to be ours, so views from other modules
      // never hit the null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GROUPINSPECTIONCHOOSEBUILDING: {
          // equals is called on the literal, so a tag of any type can be compared; a non-String
          // tag or a tag naming another layout fails and is shown in the exception message.
          if ("layout/groupinspection_choose_building_0".equals(tag)) {
            return new GroupinspectionChooseBuildingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_choose_building is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONHOME: {
          if ("layout/groupinspection_home_0".equals(tag)) {
            return new GroupinspectionHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_home is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONINSPECTION: {
          if ("layout/groupinspection_inspection_0".equals(tag)) {
            return new GroupinspectionInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONINSPECTIONADDPAGE: {
          if ("layout/groupinspection_inspection_add_page_0".equals(tag)) {
            return new GroupinspectionInspectionAddPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_inspection_add_page is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONNEWINSPECTION: {
          if ("layout/groupinspection_new_inspection_0".equals(tag)) {
            return new GroupinspectionNewInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_new_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONPROBLEM: {
          if ("layout/groupinspection_problem_0".equals(tag)) {
            return new GroupinspectionProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONSEARCH: {
          if ("layout/groupinspection_search_0".equals(tag)) {
            return new GroupinspectionSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_search is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONSERVICEPEOPLELIST: {
          if ("layout/groupinspection_service_people_list_0".equals(tag)) {
            return new GroupinspectionServicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_service_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONUPCOMING: {
          if ("layout/groupinspection_upcoming_0".equals(tag)) {
            return new GroupinspectionUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONWORKFLOW: {
          if ("layout/groupinspection_workflow_0".equals(tag)) {
            return new GroupinspectionWorkflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_workflow is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, since every switch case either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, which keeps views[0] below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null for every input; a known layout only adds the check that the first view has a
    // tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0.
    if (tag == null) {
      return 0;
    }
    // The null check comes before the unboxing, so a missing key cannot throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 33.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added; each call builds new instances, and the
    // list keeps this order.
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
   * Maps ids 0 to 33 to names; apart from "_all" at 0, the names are in ascending character order
   * with uppercase before lowercase, and the ids follow that order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "AuditUserListPageVM");
      sKeys.put(2, "ChangePwdFragmentVM");
      sKeys.put(3, "ChooseBuildingFragmentVM");
      sKeys.put(4, "HomeFragmentVM");
      sKeys.put(5, "InspectionAddPageVM");
      sKeys.put(6, "InspectionFragmentVM");
      sKeys.put(7, "MyAttentionFragmentVM");
      sKeys.put(8, "NewInspectionFragmentVM");
      sKeys.put(9, "ProblemFragmentVM");
      sKeys.put(10, "ProcessAreaPageVM");
      sKeys.put(11, "RemindPageVM");
      sKeys.put(12, "RepairKindListVM");
      sKeys.put(13, "SearchFragmentVM");
      sKeys.put(14, "SelectAreaFragmentVM");
      sKeys.put(15, "SelectHouseFragmentVM");
      sKeys.put(16, "SelectOwnerFragmentVM");
      sKeys.put(17, "SelectPartFragmentVM");
      sKeys.put(18, "ServicePeopleListVM");
      sKeys.put(19, "TemplatePageVM");
      sKeys.put(20, "TroubleShootDetailsFragmentVM");
      sKeys.put(21, "TroubleshootFragmentVM");
      sKeys.put(22, "UpcomingFragmentVM");
      sKeys.put(23, "WorkflowFragmentVM");
      sKeys.put(24, "communityViewModel");
      sKeys.put(25, "companyChooseModel");
      sKeys.put(26, "login");
      sKeys.put(27, "model");
      sKeys.put(28, "myHouseViewModel");
      sKeys.put(29, "payResultViewModel");
      sKeys.put(30, "payViewModel");
      sKeys.put(31, "statusModel");
      sKeys.put(32, "uiHandler");
      sKeys.put(33, "viewHolder");
    }
  }

  /**
   * Each key is the exact string that the matching switch case in getDataBinder compares with, so
   * a tag changed in one place must be changed in the other as well.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/groupinspection_choose_building_0", R.layout.groupinspection_choose_building);
      sKeys.put("layout/groupinspection_home_0", R.layout.groupinspection_home);
      sKeys.put("layout/groupinspection_inspection_0", R.layout.groupinspection_inspection);
      sKeys.put("layout/groupinspection_inspection_add_page_0", R.layout.groupinspection_inspection_add_page);
      sKeys.put("layout/groupinspection_new_inspection_0", R.layout.groupinspection_new_inspection);
      sKeys.put("layout/groupinspection_problem_0", R.layout.groupinspection_problem);
      sKeys.put("layout/groupinspection_search_0", R.layout.groupinspection_search);
      sKeys.put("layout/groupinspection_service_people_list_0", R.layout.groupinspection_service_people_list);
      sKeys.put("layout/groupinspection_upcoming_0", R.layout.groupinspection_upcoming);
      sKeys.put("layout/groupinspection_workflow_0", R.layout.groupinspection_workflow);
    }
  }
}
