/*
 * Maps this module's seven data-bound layouts to their binding classes for the Android data
 * binding library. A layout resource id is first turned into a local code from 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected "layout/<name>_0"
 * string before that layout's binding is built. getLayoutId goes the other way, from tag string to
 * resource id, and convertBrIdToString turns a binding-variable id into its name, while
 * collectDependencies returns the mappers of six other modules.
 */
package top.torrovio.brirorex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.brirorex.databinding.BrirorexAddPageBindingImpl;
import top.torrovio.brirorex.databinding.BrirorexChooseBuildingBindingImpl;
import top.torrovio.brirorex.databinding.BrirorexHomeBindingImpl;
import top.torrovio.brirorex.databinding.BrirorexInspectionBindingImpl;
import top.torrovio.brirorex.databinding.BrirorexServicePeopleListBindingImpl;
import top.torrovio.brirorex.databinding.BrirorexUpcomingBindingImpl;
import top.torrovio.brirorex.databinding.BrirorexWorkflowBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_PROPERTYINSPECTIONADDPAGE = 1;

  private static final int LAYOUT_PROPERTYINSPECTIONCHOOSEBUILDING = 2;

  private static final int LAYOUT_PROPERTYINSPECTIONHOME = 3;

  private static final int LAYOUT_PROPERTYINSPECTIONINSPECTION = 4;

  private static final int LAYOUT_PROPERTYINSPECTIONSERVICEPEOPLELIST = 5;

  private static final int LAYOUT_PROPERTYINSPECTIONUPCOMING = 6;

  private static final int LAYOUT_PROPERTYINSPECTIONWORKFLOW = 7;

  /**
   * Maps each layout resource id to its local code; the initial capacity of 7 matches the seven
   * entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brirorex_add_page, LAYOUT_PROPERTYINSPECTIONADDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brirorex_choose_building, LAYOUT_PROPERTYINSPECTIONCHOOSEBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brirorex_home, LAYOUT_PROPERTYINSPECTIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brirorex_inspection, LAYOUT_PROPERTYINSPECTIONINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brirorex_service_people_list, LAYOUT_PROPERTYINSPECTIONSERVICEPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brirorex_upcoming, LAYOUT_PROPERTYINSPECTIONUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brirorex_workflow, LAYOUT_PROPERTYINSPECTIONWORKFLOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view's tag names the layout it was inflated from, so a missing tag throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROPERTYINSPECTIONADDPAGE: {
          // Each case accepts exactly one tag string, the layout name with the suffix _0; any
          // other tag throws IllegalArgumentException with the received value in its message.
          if ("layout/brirorex_add_page_0".equals(tag)) {
            return new BrirorexAddPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brirorex_add_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONCHOOSEBUILDING: {
          if ("layout/brirorex_choose_building_0".equals(tag)) {
            return new BrirorexChooseBuildingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brirorex_choose_building is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONHOME: {
          if ("layout/brirorex_home_0".equals(tag)) {
            return new BrirorexHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brirorex_home is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONINSPECTION: {
          if ("layout/brirorex_inspection_0".equals(tag)) {
            return new BrirorexInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brirorex_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONSERVICEPEOPLELIST: {
          if ("layout/brirorex_service_people_list_0".equals(tag)) {
            return new BrirorexServicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brirorex_service_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONUPCOMING: {
          if ("layout/brirorex_upcoming_0".equals(tag)) {
            return new BrirorexUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brirorex_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONWORKFLOW: {
          if ("layout/brirorex_workflow_0".equals(tag)) {
            return new BrirorexWorkflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brirorex_workflow is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, because every case in the switch either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked, and only for presence; no binding
      // is built here, so the result is null unless that tag is missing, which throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/brirorex_home_0" gives R.layout.brirorex_home; the null check keeps
    // unknown tags from failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 31 have no entry, so null is returned for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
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
   * Binding-variable ids mapped to names, with _all at 0 and ids 1 to 31 assigned in the
   * character-code order of the names, so every capitalised name comes before every lower-case
   * one.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "AuditUserListPageVM");
      sKeys.put(2, "ChangePwdFragmentVM");
      sKeys.put(3, "ChooseBuildingFragmentVM");
      sKeys.put(4, "HomeFragmentVM");
      sKeys.put(5, "InspectionAddPageVM");
      sKeys.put(6, "InspectionFragmentVM");
      sKeys.put(7, "MyAttentionFragmentVM");
      sKeys.put(8, "ProcessAreaPageVM");
      sKeys.put(9, "RemindPageVM");
      sKeys.put(10, "RepairKindListVM");
      sKeys.put(11, "SearchFragmentVM");
      sKeys.put(12, "SelectAreaFragmentVM");
      sKeys.put(13, "SelectHouseFragmentVM");
      sKeys.put(14, "SelectOwnerFragmentVM");
      sKeys.put(15, "SelectPartFragmentVM");
      sKeys.put(16, "ServicePeopleListVM");
      sKeys.put(17, "TemplatePageVM");
      sKeys.put(18, "TroubleShootDetailsFragmentVM");
      sKeys.put(19, "TroubleshootFragmentVM");
      sKeys.put(20, "UpcomingFragmentVM");
      sKeys.put(21, "WorkflowFragmentVM");
      sKeys.put(22, "communityViewModel");
      sKeys.put(23, "companyChooseModel");
      sKeys.put(24, "login");
      sKeys.put(25, "model");
      sKeys.put(26, "myHouseViewModel");
      sKeys.put(27, "payResultViewModel");
      sKeys.put(28, "payViewModel");
      sKeys.put(29, "statusModel");
      sKeys.put(30, "uiHandler");
      sKeys.put(31, "viewHolder");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: each accepted tag string mapped to its layout
   * resource id for getLayoutId. A new layout needs an entry here, one in
   * INTERNAL_LAYOUT_ID_LOOKUP and a switch case, all kept in step.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/brirorex_add_page_0", R.layout.brirorex_add_page);
      sKeys.put("layout/brirorex_choose_building_0", R.layout.brirorex_choose_building);
      sKeys.put("layout/brirorex_home_0", R.layout.brirorex_home);
      sKeys.put("layout/brirorex_inspection_0", R.layout.brirorex_inspection);
      sKeys.put("layout/brirorex_service_people_list_0", R.layout.brirorex_service_people_list);
      sKeys.put("layout/brirorex_upcoming_0", R.layout.brirorex_upcoming);
      sKeys.put("layout/brirorex_workflow_0", R.layout.brirorex_workflow);
    }
  }
}
