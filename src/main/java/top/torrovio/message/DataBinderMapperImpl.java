/*
 * Maps this module's eight data-binding layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a local constant from 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks that the root view's tag exactly matches the expected "layout/..._0" string
 * before it builds the binding. getLayoutId goes the other way, from a tag to a resource id,
 * through InnerLayoutIdLookup. convertBrIdToString turns binding variable ids into names, and
 * collectDependencies lists the mappers of the libraries and modules this one depends on. The two
 * lookup tables and the switch must list the same layouts, or a lookup returns null or throws.
 */
package top.torrovio.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.message.databinding.MessageChooseCommunityBindingImpl;
import top.torrovio.message.databinding.MessageFragmentMainModuleBindingImpl;
import top.torrovio.message.databinding.MessageFragmentMessageNoticeListBindingImpl;
import top.torrovio.message.databinding.MessageFragmentMessageSystemDetailsBindingImpl;
import top.torrovio.message.databinding.MessageFragmentMessageSystemListBindingImpl;
import top.torrovio.message.databinding.MessageNoticeBindingImpl;
import top.torrovio.message.databinding.MessagePublishBindingImpl;
import top.torrovio.message.databinding.MessageReplyDetailsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean a layout this mapper does not know.
   */
  private static final int LAYOUT_MESSAGECHOOSECOMMUNITY = 1;
  private static final int LAYOUT_MESSAGEFRAGMENTMAINMODULE = 2;
  private static final int LAYOUT_MESSAGEFRAGMENTMESSAGENOTICELIST = 3;
  private static final int LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMDETAILS = 4;
  private static final int LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMLIST = 5;
  private static final int LAYOUT_MESSAGENOTICE = 6;
  private static final int LAYOUT_MESSAGEPUBLISH = 7;
  private static final int LAYOUT_MESSAGEREPLYDETAILS = 8;
  /**
   * Maps an R.layout id to one of the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_choose_community, LAYOUT_MESSAGECHOOSECOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_main_module, LAYOUT_MESSAGEFRAGMENTMAINMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_message_notice_list, LAYOUT_MESSAGEFRAGMENTMESSAGENOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_message_system_details, LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_message_system_list, LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_notice, LAYOUT_MESSAGENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_publish, LAYOUT_MESSAGEPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_reply_details, LAYOUT_MESSAGEREPLYDETAILS);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error and not returned as null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MESSAGECHOOSECOMMUNITY: {
          // The tag must equal this string exactly; any other tag throws IllegalArgumentException
          // with the tag that was received.
          if ("layout/message_choose_community_0".equals(tag)) {
            return new MessageChooseCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_choose_community is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENTMAINMODULE: {
          if ("layout/message_fragment_main_module_0".equals(tag)) {
            return new MessageFragmentMainModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_main_module is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENTMESSAGENOTICELIST: {
          if ("layout/message_fragment_message_notice_list_0".equals(tag)) {
            return new MessageFragmentMessageNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_message_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMDETAILS: {
          if ("layout/message_fragment_message_system_details_0".equals(tag)) {
            return new MessageFragmentMessageSystemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_message_system_details is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMLIST: {
          if ("layout/message_fragment_message_system_list_0".equals(tag)) {
            return new MessageFragmentMessageSystemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_message_system_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGENOTICE: {
          if ("layout/message_notice_0".equals(tag)) {
            return new MessageNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEPUBLISH: {
          if ("layout/message_publish_0".equals(tag)) {
            return new MessagePublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEREPLYDETAILS: {
          if ("layout/message_reply_details_0".equals(tag)) {
            return new MessageReplyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_reply_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this variant checks only the first view's tag, and it returns null
    // whatever the outcome, so none of these layouts is bound from several root views here.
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
    // A null tag gives 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map gives a null Integer, which is turned into 0 so that unboxing
    // cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 33, because SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six mappers added below.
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
     * Holds ids 0 to 33, with id 0 reserved for the "_all" entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(34);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "AuditUserListPageVM");
      sKeys.put(2, "ChangePwdFragmentVM");
      sKeys.put(3, "ChooseCommunityModel");
      sKeys.put(4, "HomeFragmentVM");
      sKeys.put(5, "MyAttentionFragmentVM");
      sKeys.put(6, "NoticeFragmentVM");
      sKeys.put(7, "ProcessAreaPageVM");
      sKeys.put(8, "PublishModel");
      sKeys.put(9, "RemindPageVM");
      sKeys.put(10, "RepairKindListVM");
      sKeys.put(11, "ReplyDetailsFragmentVM");
      sKeys.put(12, "SearchFragmentVM");
      sKeys.put(13, "SelectAreaFragmentVM");
      sKeys.put(14, "SelectHouseFragmentVM");
      sKeys.put(15, "SelectOwnerFragmentVM");
      sKeys.put(16, "SelectPartFragmentVM");
      sKeys.put(17, "TemplatePageVM");
      sKeys.put(18, "TroubleShootDetailsFragmentVM");
      sKeys.put(19, "TroubleshootFragmentVM");
      sKeys.put(20, "communityViewModel");
      sKeys.put(21, "companyChooseModel");
      sKeys.put(22, "login");
      sKeys.put(23, "mainModuleViewModel");
      sKeys.put(24, "model");
      sKeys.put(25, "myHouseViewModel");
      sKeys.put(26, "noticeMessageListViewModel");
      sKeys.put(27, "payResultViewModel");
      sKeys.put(28, "payViewModel");
      sKeys.put(29, "statusModel");
      sKeys.put(30, "systemMessageDetailsModuleViewModel");
      sKeys.put(31, "systemMessageListViewModel");
      sKeys.put(32, "uiHandler");
      sKeys.put(33, "viewHolder");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP: it maps the tag string to the resource id for the same
     * eight layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);
    static {
      sKeys.put("layout/message_choose_community_0", R.layout.message_choose_community);
      sKeys.put("layout/message_fragment_main_module_0", R.layout.message_fragment_main_module);
      sKeys.put("layout/message_fragment_message_notice_list_0", R.layout.message_fragment_message_notice_list);
      sKeys.put("layout/message_fragment_message_system_details_0", R.layout.message_fragment_message_system_details);
      sKeys.put("layout/message_fragment_message_system_list_0", R.layout.message_fragment_message_system_list);
      sKeys.put("layout/message_notice_0", R.layout.message_notice);
      sKeys.put("layout/message_publish_0", R.layout.message_publish);
      sKeys.put("layout/message_reply_details_0", R.layout.message_reply_details);
    }
  }
}
