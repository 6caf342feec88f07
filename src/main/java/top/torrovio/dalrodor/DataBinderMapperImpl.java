package top.torrovio.dalrodor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.dalrodor.databinding.DalrodorAllSearchBindingImpl;
import top.torrovio.dalrodor.databinding.DalrodorHomeBindingImpl;
import top.torrovio.dalrodor.databinding.DalrodorInspectionBindingImpl;
import top.torrovio.dalrodor.databinding.DalrodorInspectionAddPageBindingImpl;
import top.torrovio.dalrodor.databinding.DalrodorNewInspectionBindingImpl;
import top.torrovio.dalrodor.databinding.DalrodorProblemBindingImpl;
import top.torrovio.dalrodor.databinding.DalrodorSearchBindingImpl;
import top.torrovio.dalrodor.databinding.DalrodorSelectPartBindingImpl;
import top.torrovio.dalrodor.databinding.DalrodorServicePeopleListBindingImpl;
import top.torrovio.dalrodor.databinding.DalrodorUpcomingBindingImpl;
import top.torrovio.dalrodor.databinding.DalrodorWorkflowBindingImpl;

/**
 * Maps this module's layout resources to data-binding classes, and resolves tags and binding ids.
 * Layouts from other modules are handled by the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_DALRODORALLSEARCH = 1;

  private static final int LAYOUT_DALRODORHOME = 2;

  private static final int LAYOUT_DALRODORINSPECTION = 3;

  private static final int LAYOUT_DALRODORINSPECTIONADDPAGE = 4;

  private static final int LAYOUT_DALRODORNEWINSPECTION = 5;

  private static final int LAYOUT_DALRODORPROBLEM = 6;

  private static final int LAYOUT_DALRODORSEARCH = 7;

  private static final int LAYOUT_DALRODORSELECTPART = 8;

  private static final int LAYOUT_DALRODORSERVICEPEOPLELIST = 9;

  private static final int LAYOUT_DALRODORUPCOMING = 10;

  private static final int LAYOUT_DALRODORWORKFLOW = 11;

  /**
   * The capacity 11 matches the eleven layouts put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    layoutIds.put(R.layout.dalrodor_all_search, LAYOUT_DALRODORALLSEARCH);
    layoutIds.put(R.layout.dalrodor_home, LAYOUT_DALRODORHOME);
    layoutIds.put(R.layout.dalrodor_inspection, LAYOUT_DALRODORINSPECTION);
    layoutIds.put(R.layout.dalrodor_inspection_add_page, LAYOUT_DALRODORINSPECTIONADDPAGE);
    layoutIds.put(R.layout.dalrodor_new_inspection, LAYOUT_DALRODORNEWINSPECTION);
    layoutIds.put(R.layout.dalrodor_problem, LAYOUT_DALRODORPROBLEM);
    layoutIds.put(R.layout.dalrodor_search, LAYOUT_DALRODORSEARCH);
    layoutIds.put(R.layout.dalrodor_select_part, LAYOUT_DALRODORSELECTPART);
    layoutIds.put(R.layout.dalrodor_service_people_list, LAYOUT_DALRODORSERVICEPEOPLELIST);
    layoutIds.put(R.layout.dalrodor_upcoming, LAYOUT_DALRODORUPCOMING);
    layoutIds.put(R.layout.dalrodor_workflow, LAYOUT_DALRODORWORKFLOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module this is 0, so the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view without a tag cannot be matched to a layout variant, so it is rejected instead of
      // being bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DALRODORALLSEARCH: {
          // Only the "_0" variant of each layout is accepted. Any other tag throws, so a new
          // variant of a layout needs its own branch here.
          if ("layout/dalrodor_all_search_0".equals(tag)) {
            return new DalrodorAllSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalrodor_all_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DALRODORHOME: {
          if ("layout/dalrodor_home_0".equals(tag)) {
            return new DalrodorHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalrodor_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DALRODORINSPECTION: {
          if ("layout/dalrodor_inspection_0".equals(tag)) {
            return new DalrodorInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalrodor_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_DALRODORINSPECTIONADDPAGE: {
          if ("layout/dalrodor_inspection_add_page_0".equals(tag)) {
            return new DalrodorInspectionAddPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalrodor_inspection_add_page is invalid. Received: " + tag);
        }
        case  LAYOUT_DALRODORNEWINSPECTION: {
          if ("layout/dalrodor_new_inspection_0".equals(tag)) {
            return new DalrodorNewInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalrodor_new_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_DALRODORPROBLEM: {
          if ("layout/dalrodor_problem_0".equals(tag)) {
            return new DalrodorProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalrodor_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_DALRODORSEARCH: {
          if ("layout/dalrodor_search_0".equals(tag)) {
            return new DalrodorSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalrodor_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DALRODORSELECTPART: {
          if ("layout/dalrodor_select_part_0".equals(tag)) {
            return new DalrodorSelectPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalrodor_select_part is invalid. Received: " + tag);
        }
        case  LAYOUT_DALRODORSERVICEPEOPLELIST: {
          if ("layout/dalrodor_service_people_list_0".equals(tag)) {
            return new DalrodorServicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalrodor_service_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DALRODORUPCOMING: {
          if ("layout/dalrodor_upcoming_0".equals(tag)) {
            return new DalrodorUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalrodor_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_DALRODORWORKFLOW: {
          if ("layout/dalrodor_workflow_0".equals(tag)) {
            return new DalrodorWorkflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dalrodor_workflow is invalid. Received: " + tag);
        }
      }
    }
    // Returning null for a layout this module does not own leaves it to the mappers from
    // collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No case below builds a binding from several root views, so this method always returns null.
    // Its only other effect is the exception for an untagged first view.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0, the same value getDataBinder treats as "not this module".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is known here; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // The keys must equal the tag strings checked in getDataBinder, so renaming a layout means
      // changing both places.
      sKeys.put("layout/dalrodor_all_search_0", R.layout.dalrodor_all_search);
      sKeys.put("layout/dalrodor_home_0", R.layout.dalrodor_home);
      sKeys.put("layout/dalrodor_inspection_0", R.layout.dalrodor_inspection);
      sKeys.put("layout/dalrodor_inspection_add_page_0", R.layout.dalrodor_inspection_add_page);
      sKeys.put("layout/dalrodor_new_inspection_0", R.layout.dalrodor_new_inspection);
      sKeys.put("layout/dalrodor_problem_0", R.layout.dalrodor_problem);
      sKeys.put("layout/dalrodor_search_0", R.layout.dalrodor_search);
      sKeys.put("layout/dalrodor_select_part_0", R.layout.dalrodor_select_part);
      sKeys.put("layout/dalrodor_service_people_list_0", R.layout.dalrodor_service_people_list);
      sKeys.put("layout/dalrodor_upcoming_0", R.layout.dalrodor_upcoming);
      sKeys.put("layout/dalrodor_workflow_0", R.layout.dalrodor_workflow);
    }
  }
}
