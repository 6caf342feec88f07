/*
 * Maps this module's layout resources to their data-binding classes. A layout resource id is first
 * turned into a small local number from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that number, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding. getLayoutId goes the other way, from a tag to a
 * resource id, and convertBrIdToString turns binding variable ids into names. collectDependencies
 * returns the mappers of the other modules. All lookup tables are filled in static initialisers
 * when the class loads.
 */
package top.torrovio.equipment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.equipment.databinding.EquipmentCMPlanHistorySubfragmentBindingImpl;
import top.torrovio.equipment.databinding.EquipmentCMPlanSubfragmentBindingImpl;
import top.torrovio.equipment.databinding.EquipmentCheckDetailPageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentDeviceCheckHistoryBindingImpl;
import top.torrovio.equipment.databinding.EquipmentDeviceCmPageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentDeviceInfoPageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentDeviceListPageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentDeviceOfflineBindingImpl;
import top.torrovio.equipment.databinding.EquipmentDeviceRepairDetailsBindingImpl;
import top.torrovio.equipment.databinding.EquipmentDeviceRepairPageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentHomeBindingImpl;
import top.torrovio.equipment.databinding.EquipmentInspectionDetailPageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentLedgerFirstPageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentLedgerSecondPageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentOfflineUploadBindingImpl;
import top.torrovio.equipment.databinding.EquipmentOfflineUploadedBindingImpl;
import top.torrovio.equipment.databinding.EquipmentRepairPageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentRepairPeoplePageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentServicePeopleListBindingImpl;
import top.torrovio.equipment.databinding.EquipmentUpcomingListBindingImpl;
import top.torrovio.equipment.databinding.EquipmentUploadHomePageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentWorkflowBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module" in both getDataBinder variants. Each constant must stay unique.
   * Each also needs an entry in INTERNAL_LAYOUT_ID_LOOKUP and a case in the single-view switch, or
   * its layout can never be bound.
   */
  private static final int LAYOUT_EQUIPMENTCMPLANHISTORYSUBFRAGMENT = 1;

  private static final int LAYOUT_EQUIPMENTCMPLANSUBFRAGMENT = 2;

  private static final int LAYOUT_EQUIPMENTCHECKDETAILPAGE = 3;

  private static final int LAYOUT_EQUIPMENTDEVICECHECKHISTORY = 4;

  private static final int LAYOUT_EQUIPMENTDEVICECMPAGE = 5;

  private static final int LAYOUT_EQUIPMENTDEVICEINFOPAGE = 6;

  private static final int LAYOUT_EQUIPMENTDEVICELISTPAGE = 7;

  private static final int LAYOUT_EQUIPMENTDEVICEOFFLINE = 8;

  private static final int LAYOUT_EQUIPMENTDEVICEREPAIRDETAILS = 9;

  private static final int LAYOUT_EQUIPMENTDEVICEREPAIRPAGE = 10;

  private static final int LAYOUT_EQUIPMENTHOME = 11;

  private static final int LAYOUT_EQUIPMENTINSPECTIONDETAILPAGE = 12;

  private static final int LAYOUT_EQUIPMENTLEDGERFIRSTPAGE = 13;

  private static final int LAYOUT_EQUIPMENTLEDGERSECONDPAGE = 14;

  private static final int LAYOUT_EQUIPMENTOFFLINEUPLOAD = 15;

  private static final int LAYOUT_EQUIPMENTOFFLINEUPLOADED = 16;

  private static final int LAYOUT_EQUIPMENTREPAIRPAGE = 17;

  private static final int LAYOUT_EQUIPMENTREPAIRPEOPLEPAGE = 18;

  private static final int LAYOUT_EQUIPMENTSERVICEPEOPLELIST = 19;

  private static final int LAYOUT_EQUIPMENTUPCOMINGLIST = 20;

  private static final int LAYOUT_EQUIPMENTUPLOADHOMEPAGE = 21;

  /**
   * This is the highest local number, matching the 22 entries that INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup each hold.
   */
  private static final int LAYOUT_EQUIPMENTWORKFLOW = 22;

  /**
   * Maps a resource id to its local number and is sized for the 22 layouts. A resource id with no
   * entry reads back as 0 instead of failing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs an R.layout id with its local constant. Any layout left out here makes
    // getDataBinder return null for it, even if a case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_c_m_plan_history_subfragment, LAYOUT_EQUIPMENTCMPLANHISTORYSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_c_m_plan_subfragment, LAYOUT_EQUIPMENTCMPLANSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_check_detail_page, LAYOUT_EQUIPMENTCHECKDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_device_check_history, LAYOUT_EQUIPMENTDEVICECHECKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_device_cm_page, LAYOUT_EQUIPMENTDEVICECMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_device_info_page, LAYOUT_EQUIPMENTDEVICEINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_device_list_page, LAYOUT_EQUIPMENTDEVICELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_device_offline, LAYOUT_EQUIPMENTDEVICEOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_device_repair_details, LAYOUT_EQUIPMENTDEVICEREPAIRDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_device_repair_page, LAYOUT_EQUIPMENTDEVICEREPAIRPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_home, LAYOUT_EQUIPMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_inspection_detail_page, LAYOUT_EQUIPMENTINSPECTIONDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_ledger_first_page, LAYOUT_EQUIPMENTLEDGERFIRSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_ledger_second_page, LAYOUT_EQUIPMENTLEDGERSECONDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_offline_upload, LAYOUT_EQUIPMENTOFFLINEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_offline_uploaded, LAYOUT_EQUIPMENTOFFLINEUPLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_repair_page, LAYOUT_EQUIPMENTREPAIRPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_repair_people_page, LAYOUT_EQUIPMENTREPAIRPEOPLEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_service_people_list, LAYOUT_EQUIPMENTSERVICEPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_upcoming_list, LAYOUT_EQUIPMENTUPCOMINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_upload_home_page, LAYOUT_EQUIPMENTUPLOADHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equipment_workflow, LAYOUT_EQUIPMENTWORKFLOW);
  }

  /**
   * Builds the binding for a layout whose root is a single view. For example,
   * R.layout.equipment_home looks up as 11. The root view's tag must then equal
   * "layout/equipment_home_0", and an EquipmentHomeBindingImpl is built for that view. A layout id
   * not in the table gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id outside this module's 22 layouts comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A missing tag throws
      // RuntimeException. A tag that is present but wrong throws IllegalArgumentException in the
      // matching case, with the received tag in the message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact tag match returns a new binding, and anything else
      // throws. The tag strings compared here are the same keys stored in InnerLayoutIdLookup, so
      // renaming one means renaming both.
      switch(localizedLayoutId) {
        case  LAYOUT_EQUIPMENTCMPLANHISTORYSUBFRAGMENT: {
          if ("layout/equipment_c_m_plan_history_subfragment_0".equals(tag)) {
            return new EquipmentCMPlanHistorySubfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_c_m_plan_history_subfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTCMPLANSUBFRAGMENT: {
          if ("layout/equipment_c_m_plan_subfragment_0".equals(tag)) {
            return new EquipmentCMPlanSubfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_c_m_plan_subfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTCHECKDETAILPAGE: {
          if ("layout/equipment_check_detail_page_0".equals(tag)) {
            return new EquipmentCheckDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_check_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTDEVICECHECKHISTORY: {
          if ("layout/equipment_device_check_history_0".equals(tag)) {
            return new EquipmentDeviceCheckHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_device_check_history is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTDEVICECMPAGE: {
          if ("layout/equipment_device_cm_page_0".equals(tag)) {
            return new EquipmentDeviceCmPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_device_cm_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTDEVICEINFOPAGE: {
          if ("layout/equipment_device_info_page_0".equals(tag)) {
            return new EquipmentDeviceInfoPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_device_info_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTDEVICELISTPAGE: {
          if ("layout/equipment_device_list_page_0".equals(tag)) {
            return new EquipmentDeviceListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_device_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTDEVICEOFFLINE: {
          if ("layout/equipment_device_offline_0".equals(tag)) {
            return new EquipmentDeviceOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_device_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTDEVICEREPAIRDETAILS: {
          if ("layout/equipment_device_repair_details_0".equals(tag)) {
            return new EquipmentDeviceRepairDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_device_repair_details is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTDEVICEREPAIRPAGE: {
          if ("layout/equipment_device_repair_page_0".equals(tag)) {
            return new EquipmentDeviceRepairPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_device_repair_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTHOME: {
          if ("layout/equipment_home_0".equals(tag)) {
            return new EquipmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTINSPECTIONDETAILPAGE: {
          if ("layout/equipment_inspection_detail_page_0".equals(tag)) {
            return new EquipmentInspectionDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_inspection_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTLEDGERFIRSTPAGE: {
          if ("layout/equipment_ledger_first_page_0".equals(tag)) {
            return new EquipmentLedgerFirstPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_ledger_first_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTLEDGERSECONDPAGE: {
          if ("layout/equipment_ledger_second_page_0".equals(tag)) {
            return new EquipmentLedgerSecondPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_ledger_second_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTOFFLINEUPLOAD: {
          if ("layout/equipment_offline_upload_0".equals(tag)) {
            return new EquipmentOfflineUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_offline_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTOFFLINEUPLOADED: {
          if ("layout/equipment_offline_uploaded_0".equals(tag)) {
            return new EquipmentOfflineUploadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_offline_uploaded is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTREPAIRPAGE: {
          if ("layout/equipment_repair_page_0".equals(tag)) {
            return new EquipmentRepairPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_repair_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTREPAIRPEOPLEPAGE: {
          if ("layout/equipment_repair_people_page_0".equals(tag)) {
            return new EquipmentRepairPeoplePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_repair_people_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTSERVICEPEOPLELIST: {
          if ("layout/equipment_service_people_list_0".equals(tag)) {
            return new EquipmentServicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_service_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTUPCOMINGLIST: {
          if ("layout/equipment_upcoming_list_0".equals(tag)) {
            return new EquipmentUpcomingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_upcoming_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTUPLOADHOMEPAGE: {
          if ("layout/equipment_upload_home_page_0".equals(tag)) {
            return new EquipmentUploadHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_upload_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTWORKFLOW: {
          if ("layout/equipment_workflow_0".equals(tag)) {
            return new EquipmentWorkflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_workflow is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the lookup gave 0, because every case above either returns or
    // throws.
    return null;
  }

  /**
   * This variant is for layouts whose root is several views, and it reads the tag from the first
   * view of the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same resource-to-local lookup as the single-view variant, where 0 means the
    // layout is not one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here. For any layout of this module, the method throws if the first view
      // has no tag and otherwise falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into its layout resource id. For example,
   * "layout/equipment_workflow_0" gives R.layout.equipment_workflow. A null tag, or a tag not in
   * InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key gives null from the HashMap, and the ternary turns that into 0 rather than
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id in InnerBrLookup; for example, 13 gives
   * "EquipmentHomeVM". Ids outside 0 to 47 give null, since SparseArray.get returns null for
   * missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list of six mappers: the androidx base adapters mapper, one from each
   * of the two cn.bingoogolapple packages, and those of this app's base, feature and foundation
   * packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 6 matches the six adds below, so the list never has to grow.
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
   * Tables binding variable ids to their names, shared as static data by every mapper instance.
   * The ids run without gaps from 0 to 47. After "_all" at 0, the names are in character-code
   * order, with capitals before lower case.
   */
  public static class InnerBrLookup {
    /**
     * Sized 48 for ids 0 to 47.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(48);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "AuditUserListPageVM");
      sKeys.put(2, "CMPlanHistorySubfragmentVM");
      sKeys.put(3, "CMPlanSubfragmentVM");
      sKeys.put(4, "ChangePwdFragmentVM");
      sKeys.put(5, "CheckDetailPageVM");
      sKeys.put(6, "DeviceCMPageVM");
      sKeys.put(7, "DeviceCheckHistoryVM");
      sKeys.put(8, "DeviceInfoPageVM");
      sKeys.put(9, "DeviceListPageVM");
      sKeys.put(10, "DeviceOfflineVM");
      sKeys.put(11, "DeviceRepairDetailsFragmentVM");
      sKeys.put(12, "DeviceRepairPageVM");
      sKeys.put(13, "EquipmentHomeVM");
      sKeys.put(14, "HomeFragmentVM");
      sKeys.put(15, "InspectionDetailPageVM");
      sKeys.put(16, "LedgerFirstPageVM");
      sKeys.put(17, "LedgerSecondPageVM");
      sKeys.put(18, "MyAttentionFragmentVM");
      sKeys.put(19, "OfflineUploadVM");
      sKeys.put(20, "OfflineUploadedVM");
      sKeys.put(21, "ProcessAreaPageVM");
      sKeys.put(22, "RemindPageVM");
      sKeys.put(23, "RepairKindListVM");
      sKeys.put(24, "RepairPageVM");
      sKeys.put(25, "RepairPeoplePageVM");
      sKeys.put(26, "SearchFragmentVM");
      sKeys.put(27, "SelectAreaFragmentVM");
      sKeys.put(28, "SelectHouseFragmentVM");
      sKeys.put(29, "SelectOwnerFragmentVM");
      sKeys.put(30, "SelectPartFragmentVM");
      sKeys.put(31, "ServicePeopleListVM");
      sKeys.put(32, "TemplatePageVM");
      sKeys.put(33, "TroubleShootDetailsFragmentVM");
      sKeys.put(34, "TroubleshootFragmentVM");
      sKeys.put(35, "UpcomingListVM");
      sKeys.put(36, "UploadHomePageVM");
      sKeys.put(37, "WorkflowFragmentVM");
      sKeys.put(38, "communityViewModel");
      sKeys.put(39, "companyChooseModel");
      sKeys.put(40, "login");
      sKeys.put(41, "model");
      sKeys.put(42, "myHouseViewModel");
      sKeys.put(43, "payResultViewModel");
      sKeys.put(44, "payViewModel");
      sKeys.put(45, "statusModel");
      sKeys.put(46, "uiHandler");
      sKeys.put(47, "viewHolder");
    }
  }

  /**
   * Reverse table from a root-view tag to a layout resource id, read by getLayoutId. Its 22 keys
   * are the same "layout/<name>_0" strings that getDataBinder compares against. Its values are the
   * same resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/equipment_c_m_plan_history_subfragment_0", R.layout.equipment_c_m_plan_history_subfragment);
      sKeys.put("layout/equipment_c_m_plan_subfragment_0", R.layout.equipment_c_m_plan_subfragment);
      sKeys.put("layout/equipment_check_detail_page_0", R.layout.equipment_check_detail_page);
      sKeys.put("layout/equipment_device_check_history_0", R.layout.equipment_device_check_history);
      sKeys.put("layout/equipment_device_cm_page_0", R.layout.equipment_device_cm_page);
      sKeys.put("layout/equipment_device_info_page_0", R.layout.equipment_device_info_page);
      sKeys.put("layout/equipment_device_list_page_0", R.layout.equipment_device_list_page);
      sKeys.put("layout/equipment_device_offline_0", R.layout.equipment_device_offline);
      sKeys.put("layout/equipment_device_repair_details_0", R.layout.equipment_device_repair_details);
      sKeys.put("layout/equipment_device_repair_page_0", R.layout.equipment_device_repair_page);
      sKeys.put("layout/equipment_home_0", R.layout.equipment_home);
      sKeys.put("layout/equipment_inspection_detail_page_0", R.layout.equipment_inspection_detail_page);
      sKeys.put("layout/equipment_ledger_first_page_0", R.layout.equipment_ledger_first_page);
      sKeys.put("layout/equipment_ledger_second_page_0", R.layout.equipment_ledger_second_page);
      sKeys.put("layout/equipment_offline_upload_0", R.layout.equipment_offline_upload);
      sKeys.put("layout/equipment_offline_uploaded_0", R.layout.equipment_offline_uploaded);
      sKeys.put("layout/equipment_repair_page_0", R.layout.equipment_repair_page);
      sKeys.put("layout/equipment_repair_people_page_0", R.layout.equipment_repair_people_page);
      sKeys.put("layout/equipment_service_people_list_0", R.layout.equipment_service_people_list);
      sKeys.put("layout/equipment_upcoming_list_0", R.layout.equipment_upcoming_list);
      sKeys.put("layout/equipment_upload_home_page_0", R.layout.equipment_upload_home_page);
      sKeys.put("layout/equipment_workflow_0", R.layout.equipment_workflow);
    }
  }
}
