/*
 * Maps this module's data-binding layouts to their generated binding classes. A resource layout id
 * is first translated through layoutIds into a local index from 1 to 6. The view's tag string must
 * then match that layout's expected tag before the binding is built. getLayoutId does the reverse
 * lookup from tag to resource id, and convertBrIdToString turns binding variable ids into names.
 * collectDependencies lists the mappers of the libraries this module builds on, so lookups can
 * also reach their layouts.
 */
package top.torrovio.complaintservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.complaintservice.databinding.ComplaintserviceAddPageBindingImpl;
import top.torrovio.complaintservice.databinding.ComplaintserviceDetailPageBindingImpl;
import top.torrovio.complaintservice.databinding.ComplaintserviceHandlePageBindingImpl;
import top.torrovio.complaintservice.databinding.ComplaintserviceHomeBindingImpl;
import top.torrovio.complaintservice.databinding.ComplaintserviceItemBindingImpl;
import top.torrovio.complaintservice.databinding.ComplaintserviceSearchPageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_COMPLAINTSERVICEADDPAGE = 1;

  private static final int LAYOUT_COMPLAINTSERVICEDETAILPAGE = 2;

  private static final int LAYOUT_COMPLAINTSERVICEHANDLEPAGE = 3;

  private static final int LAYOUT_COMPLAINTSERVICEHOME = 4;

  private static final int LAYOUT_COMPLAINTSERVICEITEM = 5;

  private static final int LAYOUT_COMPLAINTSERVICESEARCHPAGE = 6;

  /**
   * Keyed by resource layout id and valued by the local index that the switches below use; it is
   * sized for its six entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.complaintservice_add_page, LAYOUT_COMPLAINTSERVICEADDPAGE);
    layoutIds.put(R.layout.complaintservice_detail_page, LAYOUT_COMPLAINTSERVICEDETAILPAGE);
    layoutIds.put(R.layout.complaintservice_handle_page, LAYOUT_COMPLAINTSERVICEHANDLEPAGE);
    layoutIds.put(R.layout.complaintservice_home, LAYOUT_COMPLAINTSERVICEHOME);
    layoutIds.put(R.layout.complaintservice_item, LAYOUT_COMPLAINTSERVICEITEM);
    layoutIds.put(R.layout.complaintservice_search_page, LAYOUT_COMPLAINTSERVICESEARCHPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout outside this module the lookup gives 0, the guard fails and the method returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null, because at this point the layout is known
      // to belong to this module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPLAINTSERVICEADDPAGE: {
          // The tag is the layout path plus a _0 suffix. A view whose tag names a different layout
          // throws here instead of getting the wrong binding class.
          if ("layout/complaintservice_add_page_0".equals(tag)) {
            return new ComplaintserviceAddPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaintservice_add_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTSERVICEDETAILPAGE: {
          if ("layout/complaintservice_detail_page_0".equals(tag)) {
            return new ComplaintserviceDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaintservice_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTSERVICEHANDLEPAGE: {
          if ("layout/complaintservice_handle_page_0".equals(tag)) {
            return new ComplaintserviceHandlePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaintservice_handle_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTSERVICEHOME: {
          if ("layout/complaintservice_home_0".equals(tag)) {
            return new ComplaintserviceHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaintservice_home is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTSERVICEITEM: {
          if ("layout/complaintservice_item_0".equals(tag)) {
            return new ComplaintserviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaintservice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTSERVICESEARCHPAGE: {
          if ("layout/complaintservice_search_page_0".equals(tag)) {
            return new ComplaintserviceSearchPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaintservice_search_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for an unknown layout. For a
   * known layout it checks only the first view's tag, and it throws if that tag is missing. None
   * of the six layouts has a case in the switch, so a tagged view also ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Ids outside 0 to 31 give null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers: the data-binding base adapters, the adapter and photo-picker libraries, and the
    // app's base, feature and foundation modules.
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
    /**
     * Binding variable names indexed by id. Id 0 is the _all entry, and the rest are sorted by
     * character code, so names starting with an uppercase letter come before lowercase ones.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "AuditUserListPageVM");
      sKeys.put(2, "CSearchPageVM");
      sKeys.put(3, "ChangePwdFragmentVM");
      sKeys.put(4, "ComplaintHandlePageVM");
      sKeys.put(5, "HomeFragmentVM");
      sKeys.put(6, "MyAttentionFragmentVM");
      sKeys.put(7, "ProcessAreaPageVM");
      sKeys.put(8, "RemindPageVM");
      sKeys.put(9, "RepairAddPageVM");
      sKeys.put(10, "RepairKindListVM");
      sKeys.put(11, "SearchFragmentVM");
      sKeys.put(12, "SelectAreaFragmentVM");
      sKeys.put(13, "SelectHouseFragmentVM");
      sKeys.put(14, "SelectOwnerFragmentVM");
      sKeys.put(15, "SelectPartFragmentVM");
      sKeys.put(16, "ServiceHomeVM");
      sKeys.put(17, "TemplatePageVM");
      sKeys.put(18, "TroubleShootDetailsFragmentVM");
      sKeys.put(19, "TroubleshootFragmentVM");
      sKeys.put(20, "communityViewModel");
      sKeys.put(21, "companyChooseModel");
      sKeys.put(22, "itemSDVM");
      sKeys.put(23, "login");
      sKeys.put(24, "model");
      sKeys.put(25, "myHouseViewModel");
      sKeys.put(26, "payResultViewModel");
      sKeys.put(27, "payViewModel");
      sKeys.put(28, "sdVM");
      sKeys.put(29, "statusModel");
      sKeys.put(30, "uiHandler");
      sKeys.put(31, "viewHolder");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag check in getDataBinder: each tag string maps back to its resource
     * layout id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/complaintservice_add_page_0", R.layout.complaintservice_add_page);
      sKeys.put("layout/complaintservice_detail_page_0", R.layout.complaintservice_detail_page);
      sKeys.put("layout/complaintservice_handle_page_0", R.layout.complaintservice_handle_page);
      sKeys.put("layout/complaintservice_home_0", R.layout.complaintservice_home);
      sKeys.put("layout/complaintservice_item_0", R.layout.complaintservice_item);
      sKeys.put("layout/complaintservice_search_page_0", R.layout.complaintservice_search_page);
    }
  }
}
