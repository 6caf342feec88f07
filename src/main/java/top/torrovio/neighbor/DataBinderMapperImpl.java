/*
 * Maps this module's nine layout resources to their binding classes for Android data binding. A
 * static SparseIntArray turns an R.layout id into a local constant from 1 to 9. getDataBinder
 * switches on that constant, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching binding class. getLayoutId runs the reverse path, from a tag
 * string to a layout id. convertBrIdToString turns a numeric binding variable id into its name,
 * and collectDependencies returns one mapper for each library and module listed there. All lookup
 * tables are filled in static initializers when the classes load.
 */
package top.torrovio.neighbor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.neighbor.databinding.NeighborAttentionBindingImpl;
import top.torrovio.neighbor.databinding.NeighborFollowBindingImpl;
import top.torrovio.neighbor.databinding.NeighborHomeBindingImpl;
import top.torrovio.neighbor.databinding.NeighborHomeMomentBindingImpl;
import top.torrovio.neighbor.databinding.NeighborMomentDetailsBindingImpl;
import top.torrovio.neighbor.databinding.NeighborMomentReplyBindingImpl;
import top.torrovio.neighbor.databinding.NeighborMyMomentBindingImpl;
import top.torrovio.neighbor.databinding.NeighborPersonBindingImpl;
import top.torrovio.neighbor.databinding.NeighborPublishMomentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this module.
   */
  private static final int LAYOUT_NEIGHBORATTENTION = 1;

  private static final int LAYOUT_NEIGHBORFOLLOW = 2;

  private static final int LAYOUT_NEIGHBORHOME = 3;

  private static final int LAYOUT_NEIGHBORHOMEMOMENT = 4;

  private static final int LAYOUT_NEIGHBORMOMENTDETAILS = 5;

  private static final int LAYOUT_NEIGHBORMOMENTREPLY = 6;

  private static final int LAYOUT_NEIGHBORMYMOMENT = 7;

  private static final int LAYOUT_NEIGHBORPERSON = 8;

  private static final int LAYOUT_NEIGHBORPUBLISHMOMENT = 9;

  /**
   * Keyed by R.layout resource id, with the local constants above as values; capacity 9 fits the
   * nine entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each put pairs a layout with its constant. A layout added here also needs a case in
    // getDataBinder and a tag in InnerLayoutIdLookup; without the case it passes the lookup, falls
    // through the switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_attention, LAYOUT_NEIGHBORATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_follow, LAYOUT_NEIGHBORFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_home, LAYOUT_NEIGHBORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_home_moment, LAYOUT_NEIGHBORHOMEMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_moment_details, LAYOUT_NEIGHBORMOMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_moment_reply, LAYOUT_NEIGHBORMOMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_my_moment, LAYOUT_NEIGHBORMYMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_person, LAYOUT_NEIGHBORPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_publish_moment, LAYOUT_NEIGHBORPUBLISHMOMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.neighbor_home gives 3, while an id missing from the table gives 0
    // and the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so it throws here instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NEIGHBORATTENTION: {
          // The tag must equal the string keyed in InnerLayoutIdLookup. A view tagged
          // layout/neighbor_home_0 but passed with the attention layout id reaches the throw below
          // instead of binding.
          if ("layout/neighbor_attention_0".equals(tag)) {
            return new NeighborAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORFOLLOW: {
          if ("layout/neighbor_follow_0".equals(tag)) {
            return new NeighborFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORHOME: {
          if ("layout/neighbor_home_0".equals(tag)) {
            return new NeighborHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORHOMEMOMENT: {
          if ("layout/neighbor_home_moment_0".equals(tag)) {
            return new NeighborHomeMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_home_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORMOMENTDETAILS: {
          if ("layout/neighbor_moment_details_0".equals(tag)) {
            return new NeighborMomentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_moment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORMOMENTREPLY: {
          if ("layout/neighbor_moment_reply_0".equals(tag)) {
            return new NeighborMomentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_moment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORMYMOMENT: {
          if ("layout/neighbor_my_moment_0".equals(tag)) {
            return new NeighborMyMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_my_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORPERSON: {
          if ("layout/neighbor_person_0".equals(tag)) {
            return new NeighborPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_person is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORPUBLISHMOMENT: {
          if ("layout/neighbor_publish_moment_0".equals(tag)) {
            return new NeighborPublishMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_publish_moment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with an untagged first view throws,
      // and every other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before HashMap.get, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: layout/neighbor_person_0 returns R.layout.neighbor_person. An unknown tag gives
    // null, and the ternary turns it into 0 instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 33, so unknown ids yield null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added, and they are returned in the order they are added.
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
   * Table from binding variable id to name: id 0 is _all and ids 1 to 33 name the binding
   * variables.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 34 fits ids 0 through 33.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "AttentionFragmentVM");
      sKeys.put(2, "AuditUserListPageVM");
      sKeys.put(3, "ChangePwdFragmentVM");
      sKeys.put(4, "FollowFragmentVM");
      sKeys.put(5, "HomeFragmentVM");
      sKeys.put(6, "HomeMomentFragmentVM");
      sKeys.put(7, "MomentDetailsFragmentVM");
      sKeys.put(8, "MomentReplyFragmentVM");
      sKeys.put(9, "MyAttentionFragmentVM");
      sKeys.put(10, "MyMomentFragmentVM");
      sKeys.put(11, "PersonFragmentVM");
      sKeys.put(12, "ProcessAreaPageVM");
      sKeys.put(13, "PublishMomentFragmentVM");
      sKeys.put(14, "RemindPageVM");
      sKeys.put(15, "RepairKindListVM");
      sKeys.put(16, "SearchFragmentVM");
      sKeys.put(17, "SelectAreaFragmentVM");
      sKeys.put(18, "SelectHouseFragmentVM");
      sKeys.put(19, "SelectOwnerFragmentVM");
      sKeys.put(20, "SelectPartFragmentVM");
      sKeys.put(21, "TemplatePageVM");
      sKeys.put(22, "TroubleShootDetailsFragmentVM");
      sKeys.put(23, "TroubleshootFragmentVM");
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
   * Reverse of the tag check in getDataBinder: each key is a tag expected on a root view and each
   * value the matching R.layout id; capacity 9 fits the nine entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/neighbor_attention_0", top.torrovio.neighbor.R.layout.neighbor_attention);
      sKeys.put("layout/neighbor_follow_0", top.torrovio.neighbor.R.layout.neighbor_follow);
      sKeys.put("layout/neighbor_home_0", top.torrovio.neighbor.R.layout.neighbor_home);
      sKeys.put("layout/neighbor_home_moment_0", top.torrovio.neighbor.R.layout.neighbor_home_moment);
      sKeys.put("layout/neighbor_moment_details_0", top.torrovio.neighbor.R.layout.neighbor_moment_details);
      sKeys.put("layout/neighbor_moment_reply_0", top.torrovio.neighbor.R.layout.neighbor_moment_reply);
      sKeys.put("layout/neighbor_my_moment_0", top.torrovio.neighbor.R.layout.neighbor_my_moment);
      sKeys.put("layout/neighbor_person_0", top.torrovio.neighbor.R.layout.neighbor_person);
      sKeys.put("layout/neighbor_publish_moment_0", top.torrovio.neighbor.R.layout.neighbor_publish_moment);
    }
  }
}
