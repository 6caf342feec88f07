/*
 * Maps the module's layout resources to their binding classes. A layout resource id is first
 * turned into a small local index through layoutIds. The inflated view's tag must then equal the
 * matching "layout/<name>_0" string, or an exception is thrown. getLayoutId does the reverse, from
 * tag to resource id, and convertBrIdToString turns binding variable ids into names.
 * collectDependencies lists the mappers of the libraries and modules this one depends on.
 */
package top.torrovio.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.setting.databinding.SettingAboutUsBindingImpl;
import top.torrovio.setting.databinding.SettingAccountBindingImpl;
import top.torrovio.setting.databinding.SettingChangeNicknameBindingImpl;
import top.torrovio.setting.databinding.SettingChooseBuildingBindingImpl;
import top.torrovio.setting.databinding.SettingHomeBindingImpl;
import top.torrovio.setting.databinding.SettingInputPhoneBindingImpl;
import top.torrovio.setting.databinding.SettingOffdutyBindingImpl;
import top.torrovio.setting.databinding.SettingOffdutyListBindingImpl;
import top.torrovio.setting.databinding.SettingOffdutySettingBindingImpl;
import top.torrovio.setting.databinding.SettingPersonInfoBindingImpl;
import top.torrovio.setting.databinding.SettingRemarkBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key. That lets 0
   * mean "not a layout of this module".
   */
  final static int LAYOUT_SETTINGABOUTUS = 1;

  final static int LAYOUT_SETTINGACCOUNT = 2;

  final static int LAYOUT_SETTINGCHANGENICKNAME = 3;

  final static int LAYOUT_SETTINGCHOOSEBUILDING = 4;

  final static int LAYOUT_SETTINGHOME = 5;

  final static int LAYOUT_SETTINGINPUTPHONE = 6;

  final static int LAYOUT_SETTINGOFFDUTY = 7;

  final static int LAYOUT_SETTINGOFFDUTYLIST = 8;

  final static int LAYOUT_SETTINGOFFDUTYSETTING = 9;

  final static int LAYOUT_SETTINGPERSONINFO = 10;

  final static int LAYOUT_SETTINGREMARK = 11;

  /**
   * The capacity is 11, one slot for each layout registered below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    layoutIds.put(R.layout.setting_about_us, LAYOUT_SETTINGABOUTUS);
    layoutIds.put(R.layout.setting_account, LAYOUT_SETTINGACCOUNT);
    layoutIds.put(R.layout.setting_change_nickname, LAYOUT_SETTINGCHANGENICKNAME);
    layoutIds.put(R.layout.setting_choose_building, LAYOUT_SETTINGCHOOSEBUILDING);
    layoutIds.put(R.layout.setting_home, LAYOUT_SETTINGHOME);
    layoutIds.put(R.layout.setting_input_phone, LAYOUT_SETTINGINPUTPHONE);
    layoutIds.put(R.layout.setting_offduty, LAYOUT_SETTINGOFFDUTY);
    layoutIds.put(R.layout.setting_offduty_list, LAYOUT_SETTINGOFFDUTYLIST);
    layoutIds.put(R.layout.setting_offduty_setting, LAYOUT_SETTINGOFFDUTYSETTING);
    layoutIds.put(R.layout.setting_person_info, LAYOUT_SETTINGPERSONINFO);
    layoutIds.put(R.layout.setting_remark, LAYOUT_SETTINGREMARK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.setting_home gives 5 and takes the LAYOUT_SETTINGHOME case. An id that
    // is not in the table gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Ids that are not in the table skip the whole block and reach return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is an error, not a null result, because the tag is what decides whether the
      // view matches the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. A tag that does not match throws
      // IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGABOUTUS: {
          // equals is called on the literal, so a tag that is not a String just fails the
          // comparison instead of failing a cast.
          if ("layout/setting_about_us_0".equals(tag)) {
            return new SettingAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACCOUNT: {
          if ("layout/setting_account_0".equals(tag)) {
            return new SettingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_account is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGCHANGENICKNAME: {
          if ("layout/setting_change_nickname_0".equals(tag)) {
            return new SettingChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGCHOOSEBUILDING: {
          if ("layout/setting_choose_building_0".equals(tag)) {
            return new SettingChooseBuildingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_choose_building is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGHOME: {
          if ("layout/setting_home_0".equals(tag)) {
            return new SettingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGINPUTPHONE: {
          if ("layout/setting_input_phone_0".equals(tag)) {
            return new SettingInputPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_input_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGOFFDUTY: {
          if ("layout/setting_offduty_0".equals(tag)) {
            return new SettingOffdutyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_offduty is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGOFFDUTYLIST: {
          if ("layout/setting_offduty_list_0".equals(tag)) {
            return new SettingOffdutyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_offduty_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGOFFDUTYSETTING: {
          if ("layout/setting_offduty_setting_0".equals(tag)) {
            return new SettingOffdutySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_offduty_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGPERSONINFO: {
          if ("layout/setting_person_info_0".equals(tag)) {
            return new SettingPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGREMARK: {
          if ("layout/setting_remark_0".equals(tag)) {
            return new SettingRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_remark is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in layoutIds. Every known id either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every id reaches return null.
      switch(localizedLayoutId) {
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
    // A missing key gives a null Integer. It is turned into 0 here, so it is never unboxed and
    // cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry returns null.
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
   * Maps binding variable ids to variable names for convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The keys are dense, running from 0 to 35, and the capacity of 36 holds one slot for each.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Id 0 is the data binding entry that stands for all variables, not a single named one.
      sKeys.put(0, "_all");
      sKeys.put(1, "AboutUsFragmentVM");
      sKeys.put(2, "AccountFragmentVM");
      sKeys.put(3, "AuditUserListPageVM");
      sKeys.put(4, "ChangeNicknameFragmentVM");
      sKeys.put(5, "ChangePwdFragmentVM");
      sKeys.put(6, "ChooseBuildingFragmentVM");
      sKeys.put(7, "HomeFragmentVM");
      sKeys.put(8, "InputPhoneFragmentVM");
      sKeys.put(9, "MyAttentionFragmentVM");
      sKeys.put(10, "OffdutyFragmentVM");
      sKeys.put(11, "OffdutyListFragmentVM");
      sKeys.put(12, "OffdutySettingFragmentVM");
      sKeys.put(13, "PersonInfoFragmentVM");
      sKeys.put(14, "ProcessAreaPageVM");
      sKeys.put(15, "RemarkFragmentVM");
      sKeys.put(16, "RemindPageVM");
      sKeys.put(17, "RepairKindListVM");
      sKeys.put(18, "SearchFragmentVM");
      sKeys.put(19, "SelectAreaFragmentVM");
      sKeys.put(20, "SelectHouseFragmentVM");
      sKeys.put(21, "SelectOwnerFragmentVM");
      sKeys.put(22, "SelectPartFragmentVM");
      sKeys.put(23, "TemplatePageVM");
      sKeys.put(24, "TroubleShootDetailsFragmentVM");
      sKeys.put(25, "TroubleshootFragmentVM");
      sKeys.put(26, "communityViewModel");
      sKeys.put(27, "companyChooseModel");
      sKeys.put(28, "login");
      sKeys.put(29, "model");
      sKeys.put(30, "myHouseViewModel");
      sKeys.put(31, "payResultViewModel");
      sKeys.put(32, "payViewModel");
      sKeys.put(33, "statusModel");
      sKeys.put(34, "uiHandler");
      sKeys.put(35, "viewHolder");
    }
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so getLayoutId reverses that
     * check. For example, "layout/setting_home_0" maps back to R.layout.setting_home.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/setting_about_us_0", R.layout.setting_about_us);
      sKeys.put("layout/setting_account_0", R.layout.setting_account);
      sKeys.put("layout/setting_change_nickname_0", R.layout.setting_change_nickname);
      sKeys.put("layout/setting_choose_building_0", R.layout.setting_choose_building);
      sKeys.put("layout/setting_home_0", R.layout.setting_home);
      sKeys.put("layout/setting_input_phone_0", R.layout.setting_input_phone);
      sKeys.put("layout/setting_offduty_0", R.layout.setting_offduty);
      sKeys.put("layout/setting_offduty_list_0", R.layout.setting_offduty_list);
      sKeys.put("layout/setting_offduty_setting_0", R.layout.setting_offduty_setting);
      sKeys.put("layout/setting_person_info_0", R.layout.setting_person_info);
      sKeys.put("layout/setting_remark_0", R.layout.setting_remark);
    }
  }
}
