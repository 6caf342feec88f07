/*
 * Data-binding mapper for this module that has no layouts of its own: it lists the mappers of four
 * dependent modules so their bindings can be found, and it maps BR ids 0–4 to property names. Its
 * layout and binding lookups use empty tables, so they always return 0 or null.
 */
package top.torrovio.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The listed mappers are the ones consulted for layouts this class cannot resolve.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }
  /**
   * Empty, so get returns 0 for every layoutId; both getDataBinder methods therefore skip the tag
   * check and return null.
   */
  public static final SparseIntArray emptyBindings = new SparseIntArray(0);

  public static class LayoutIdMap {

    /**
     * Empty, so getLayoutId returns 0 for every tag.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
  public static class BrIdMap {
    /**
     * Ids 0 to 4 only; convertBrIdToString returns null for any other id.
     */
    public static final SparseArray<String> brIds = new SparseArray<String>(5);
    static {
      brIds.put(0, "_all");
      brIds.put(1, "model");
      brIds.put(2, "statusModel");
      brIds.put(3, "uiHandler");
      brIds.put(4, "viewHolder");
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdMap.brIds.get(id);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = emptyBindings.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returning early for a null or empty array avoids reading views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = emptyBindings.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
