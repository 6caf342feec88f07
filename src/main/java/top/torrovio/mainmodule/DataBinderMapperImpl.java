/*
 * Maps this module's five layouts to their data-binding classes. getDataBinder turns a layout
 * resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP and checks the root view's
 * tag before building the matching binding. getLayoutId does the reverse, from tag to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through
 * InnerBrLookup. collectDependencies lists the mappers of libraries and other modules, which the
 * data-binding runtime searches for layouts this one does not know. The two lookup tables and the
 * tag strings in the switch must stay in step.
 */
package top.torrovio.mainmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.mainmodule.databinding.MainmoduleAllCateBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentMineBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentNeighborBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats only values above 0 as layouts of this module.
   */
  private static final int LAYOUT_MAINMODULEALLCATE = 1;

  private static final int LAYOUT_MAINMODULEFRAGMENT = 2;

  private static final int LAYOUT_MAINMODULEFRAGMENTHOME = 3;

  private static final int LAYOUT_MAINMODULEFRAGMENTMINE = 4;

  private static final int LAYOUT_MAINMODULEFRAGMENTNEIGHBOR = 5;

  /**
   * Sized for the five layouts below and filled once in the static block when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_all_cate, LAYOUT_MAINMODULEALLCATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment, LAYOUT_MAINMODULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_home, LAYOUT_MAINMODULEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_mine, LAYOUT_MAINMODULEFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_neighbor, LAYOUT_MAINMODULEFRAGMENTNEIGHBOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of mainmodule_fragment_home gives 3 and selects that case. A layout from
    // another module gives 0 and falls through to return null, so another mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module whose root carries no tag fails outright instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINMODULEALLCATE: {
          // Only the exact tag string is accepted. Any other tag value throws
          // IllegalArgumentException, and the message includes the tag that was received.
          if ("layout/mainmodule_all_cate_0".equals(tag)) {
            return new MainmoduleAllCateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_all_cate is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENT: {
          if ("layout/mainmodule_fragment_0".equals(tag)) {
            return new MainmoduleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTHOME: {
          if ("layout/mainmodule_fragment_home_0".equals(tag)) {
            return new MainmoduleFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTMINE: {
          if ("layout/mainmodule_fragment_mine_0".equals(tag)) {
            return new MainmoduleFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTNEIGHBOR: {
          if ("layout/mainmodule_fragment_neighbor_0".equals(tag)) {
            return new MainmoduleFragmentNeighborBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_neighbor is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form returns null for a null or empty array and reads the tag from the first
    // view only.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so for this module's layouts the method checks the tag and then still
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout, both for a null tag and for a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in the table. For example, 103 gives "StatisticsSearchPageVM".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 19 equals the number of entries below. Five mappers are built directly, so their
    // classes must be on the compile classpath. The other fourteen are added only when their class
    // is found at run time, so the list can be shorter.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    addMapper(result, "top.torrovio.dalrodor.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.complaintservice.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.equipment.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.feature.DataBinderMapperImpl");
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    addMapper(result, "top.torrovio.groupinspection.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.housekeeping.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.message.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.garderix.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.neighbor.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.brirorex.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.dravelor.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.rentalandsalescenter.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.repairservice.DataBinderMapperImpl");
    addMapper(result, "top.torrovio.setting.DataBinderMapperImpl");
    return result;
  }

  /**
   * Adds the mapper of another module's part by name, when that module is built; the merged
   * mapper of the app adds each module's mapper the same way.
   */
  private static void addMapper(List<DataBinderMapper> result, String mapperClassName) {
    try {
      // The named class needs a no-argument constructor. If it is not a DataBinderMapper, the cast
      // throws ClassCastException, which neither catch below handles.
      result.add((DataBinderMapper) Class.forName(mapperClassName).getDeclaredConstructor().newInstance());
    } catch (ClassNotFoundException e) {
      // that module is not in the build
    } catch (ReflectiveOperationException e) {
      // ClassNotFoundException is caught first because it is a subclass of
      // ReflectiveOperationException. An absent module is therefore skipped, while a class that
      // exists but cannot be built stops the whole collection with this exception.
      throw new IllegalStateException("cannot create " + mapperClassName, e);
    }
  }

  /**
   * Keys run from 0 through 143 with no gaps, matching the capacity of 144. The numbers must agree
   * with the binding variable ids that fragments return, such as 103 from
   * StatisticsSearchPage.getVariableId.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(144);

    static {
      // Id 0 is the data-binding "_all" entry, which stands for every property rather than one
      // named variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "AboutUsFragmentVM");
      sKeys.put(2, "AccountFragmentVM");
      sKeys.put(3, "AllCateFragmentVM");
      sKeys.put(4, "AssignmentAddPageVM");
      sKeys.put(5, "AssignmentSearchPageVM");
      sKeys.put(6, "AttentionFragmentVM");
      sKeys.put(7, "AuditUserListPageVM");
      sKeys.put(8, "CMPlanHistorySubfragmentVM");
      sKeys.put(9, "CMPlanSubfragmentVM");
      sKeys.put(10, "CSearchPageVM");
      sKeys.put(11, "ChangeNicknameFragmentVM");
      sKeys.put(12, "ChangePwdFragmentVM");
      sKeys.put(13, "CheckDetailPageVM");
      sKeys.put(14, "ChooseBuildingFragmentVM");
      sKeys.put(15, "ChooseCommunityModel");
      sKeys.put(16, "ComplaintHandlePageVM");
      sKeys.put(17, "DealFragmentVM");
      sKeys.put(18, "DeviceCMPageVM");
      sKeys.put(19, "DeviceCheckHistoryVM");
      sKeys.put(20, "DeviceInfoPageVM");
      sKeys.put(21, "DeviceListPageVM");
      sKeys.put(22, "DeviceOfflineVM");
      sKeys.put(23, "DeviceRepairDetailsFragmentVM");
      sKeys.put(24, "DeviceRepairPageVM");
      sKeys.put(25, "EquipmentHomeVM");
      sKeys.put(26, "EvaluationPageVM");
      sKeys.put(27, "FollowFragmentVM");
      sKeys.put(28, "GuidePageVM");
      sKeys.put(29, "HomeCenterFragmentVM");
      sKeys.put(30, "HomeFragmentVM");
      sKeys.put(31, "HomeMomentFragmentVM");
      sKeys.put(32, "HouseFragmentVM");
      sKeys.put(33, "HouseKeepingHomeVM");
      sKeys.put(34, "InputPhoneFragmentVM");
      sKeys.put(35, "InspectionAddPageVM");
      sKeys.put(36, "InspectionDetailPageVM");
      sKeys.put(37, "InspectionFragmentVM");
      sKeys.put(38, "IntentListFragmentVM");
      sKeys.put(39, "IntentMangerFragmentVM");
      sKeys.put(40, "InvalidFragmentVM");
      sKeys.put(41, "KeepingCleanListPageVM");
      sKeys.put(42, "KeepingDetailPageVM");
      sKeys.put(43, "KeepingEvaluatePageVM");
      sKeys.put(44, "KeepingHandlePageVM");
      sKeys.put(45, "KeepingListPageVM");
      sKeys.put(46, "KeepingPeopleListPageVM");
      sKeys.put(47, "KeepingSearchPageVM");
      sKeys.put(48, "LedgerFirstPageVM");
      sKeys.put(49, "LedgerSecondPageVM");
      sKeys.put(50, "MHouseCenterFragmentVM");
      sKeys.put(51, "MineFragmentVM");
      sKeys.put(52, "MomentDetailsFragmentVM");
      sKeys.put(53, "MomentReplyFragmentVM");
      sKeys.put(54, "MyAttentionFragmentVM");
      sKeys.put(55, "MyMomentFragmentVM");
      sKeys.put(56, "NewInspectionFragmentVM");
      sKeys.put(57, "NoticeFragmentVM");
      sKeys.put(58, "OffdutyFragmentVM");
      sKeys.put(59, "OffdutyListFragmentVM");
      sKeys.put(60, "OffdutySettingFragmentVM");
      sKeys.put(61, "OfflineUploadVM");
      sKeys.put(62, "OfflineUploadedVM");
      sKeys.put(63, "PersonFragmentVM");
      sKeys.put(64, "PersonInfoFragmentVM");
      sKeys.put(65, "PhotoAlbumFragmentVM");
      sKeys.put(66, "ProblemAddPageVM");
      sKeys.put(67, "ProblemDetailVM");
      sKeys.put(68, "ProblemFragmentVM");
      sKeys.put(69, "ProcessAreaPageVM");
      sKeys.put(70, "ProcessFragmentVM");
      sKeys.put(71, "PublishModel");
      sKeys.put(72, "PublishMomentFragmentVM");
      sKeys.put(73, "RKPageVM");
      sKeys.put(74, "RemarkFragmentVM");
      sKeys.put(75, "RemindPageVM");
      sKeys.put(76, "RepairAddPageVM");
      sKeys.put(77, "RepairDateFragmentVM");
      sKeys.put(78, "RepairKindListVM");
      sKeys.put(79, "RepairPageVM");
      sKeys.put(80, "RepairPeoplePageVM");
      sKeys.put(81, "RepairSearchPageVM");
      sKeys.put(82, "ReplyDetailsFragmentVM");
      sKeys.put(83, "RoleSearchListVM");
      sKeys.put(84, "SalesFragmentVM");
      sKeys.put(85, "SearchFragmentVM");
      sKeys.put(86, "SearchModel");
      sKeys.put(87, "SelectAreaFragmentVM");
      sKeys.put(88, "SelectAreaPageVM");
      sKeys.put(89, "SelectCheckVM");
      sKeys.put(90, "SelectHouseFragmentVM");
      sKeys.put(91, "SelectHousePageVM");
      sKeys.put(92, "SelectModel");
      sKeys.put(93, "SelectOwnerFragmentVM");
      sKeys.put(94, "SelectOwnerPageVM");
      sKeys.put(95, "SelectPartFragmentVM");
      sKeys.put(96, "ServiceHomeVM");
      sKeys.put(97, "ServicePeopleListVM");
      sKeys.put(98, "ServiceRoleListVM");
      sKeys.put(99, "ServiceRoleUserPageVM");
      sKeys.put(100, "StaffHandleFragmentVM");
      sKeys.put(101, "StaffHandlePageVM");
      sKeys.put(102, "StatisticsPageVM");
      sKeys.put(103, "StatisticsSearchPageVM");
      sKeys.put(104, "TemplatePageVM");
      sKeys.put(105, "TroubleShootDetailsFragmentVM");
      sKeys.put(106, "TroubleshootFragmentVM");
      sKeys.put(107, "UpcomingFragmentVM");
      sKeys.put(108, "UpcomingListVM");
      sKeys.put(109, "UploadHomePageVM");
      sKeys.put(110, "WorkflowFragmentVM");
      sKeys.put(111, "communityViewModel");
      sKeys.put(112, "companyChooseModel");
      sKeys.put(113, "homeViewModel");
      sKeys.put(114, "homeViewModule");
      sKeys.put(115, "houseCenterViewModel");
      sKeys.put(116, "houseDetailsViewModel");
      sKeys.put(117, "itemHKVM");
      sKeys.put(118, "itemSDVM");
      sKeys.put(119, "login");
      sKeys.put(120, "mainModel");
      sKeys.put(121, "mainModuleViewModel");
      sKeys.put(122, "mineViewModel");
      sKeys.put(123, "model");
      sKeys.put(124, "myHouseViewModel");
      sKeys.put(125, "neighborViewModel");
      sKeys.put(126, "noticeMessageListViewModel");
      sKeys.put(127, "payResultViewModel");
      sKeys.put(128, "payViewModel");
      sKeys.put(129, "problemSearchVM");
      sKeys.put(130, "publishViewModel");
      sKeys.put(131, "qmHomeVM");
      sKeys.put(132, "qmProblemVm");
      sKeys.put(133, "rentalViewModel");
      sKeys.put(134, "rsHomeVM");
      sKeys.put(135, "sdVM");
      sKeys.put(136, "singlePickVM");
      sKeys.put(137, "spVM");
      sKeys.put(138, "srVM");
      sKeys.put(139, "statusModel");
      sKeys.put(140, "systemMessageDetailsModuleViewModel");
      sKeys.put(141, "systemMessageListViewModel");
      sKeys.put(142, "uiHandler");
      sKeys.put(143, "viewHolder");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares against, so renaming a layout
   * tag means changing both places. Unknown tags are absent and make getLayoutId return 0.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/mainmodule_all_cate_0", R.layout.mainmodule_all_cate);
      sKeys.put("layout/mainmodule_fragment_0", R.layout.mainmodule_fragment);
      sKeys.put("layout/mainmodule_fragment_home_0", R.layout.mainmodule_fragment_home);
      sKeys.put("layout/mainmodule_fragment_mine_0", R.layout.mainmodule_fragment_mine);
      sKeys.put("layout/mainmodule_fragment_neighbor_0", R.layout.mainmodule_fragment_neighbor);
    }
  }
}
