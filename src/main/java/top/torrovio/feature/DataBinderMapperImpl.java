/*
 * Resolves this module's layouts in three lookups: a layout resource id to a new binding object, a
 * root-view tag string to a layout resource id, and a numeric binding-variable id to its name. A
 * layout id is first narrowed to a dense local number from 1 to 21 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That number selects a switch case, which checks the root view's tag
 * before constructing the binding. Ids this module does not know yield null or 0 rather than an
 * error, and collectDependencies lists the mappers of other modules that can be asked instead.
 * Each table is filled in a static initializer, so it is complete before it is first read.
 */
package top.torrovio.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.feature.databinding.FeatureAuditUserListPageBindingImpl;
import top.torrovio.feature.databinding.FeatureChangePwdBindingImpl;
import top.torrovio.feature.databinding.FeatureCommunityBindingImpl;
import top.torrovio.feature.databinding.FeatureFragmentPayBindingImpl;
import top.torrovio.feature.databinding.FeatureFragmentPayResultBindingImpl;
import top.torrovio.feature.databinding.FeatureHomeBindingImpl;
import top.torrovio.feature.databinding.FeatureLoginBindingImpl;
import top.torrovio.feature.databinding.FeatureLoginCompanyChooseBindingImpl;
import top.torrovio.feature.databinding.FeatureMyAttentionBindingImpl;
import top.torrovio.feature.databinding.FeatureMyhousesBindingImpl;
import top.torrovio.feature.databinding.FeatureProcessAreaPageBindingImpl;
import top.torrovio.feature.databinding.FeatureRemindPageBindingImpl;
import top.torrovio.feature.databinding.FeatureRepairKindListBindingImpl;
import top.torrovio.feature.databinding.FeatureSearchBindingImpl;
import top.torrovio.feature.databinding.FeatureSelectAreaBindingImpl;
import top.torrovio.feature.databinding.FeatureSelectHouseBindingImpl;
import top.torrovio.feature.databinding.FeatureSelectOwnerBindingImpl;
import top.torrovio.feature.databinding.FeatureSelectPartBindingImpl;
import top.torrovio.feature.databinding.FeatureTemplatePageBindingImpl;
import top.torrovio.feature.databinding.FeatureTroubleShootDetailsBindingImpl;
import top.torrovio.feature.databinding.FeatureTroubleshootBindingImpl;

/**
 * Maps this module's layouts to their generated data binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as not one of this module's layouts. Each number must stay unique and
     * match exactly one switch case in getDataBinder.
     */
    private static final int LAYOUT_FEATUREAUDITUSERLISTPAGE = 1;
    private static final int LAYOUT_FEATURECHANGEPWD = 2;
    private static final int LAYOUT_FEATURECOMMUNITY = 3;
    private static final int LAYOUT_FEATUREFRAGMENTPAY = 4;
    private static final int LAYOUT_FEATUREFRAGMENTPAYRESULT = 5;
    private static final int LAYOUT_FEATUREHOME = 6;
    private static final int LAYOUT_FEATURELOGIN = 7;
    private static final int LAYOUT_FEATURELOGINCOMPANYCHOOSE = 8;
    private static final int LAYOUT_FEATUREMYATTENTION = 9;
    private static final int LAYOUT_FEATUREMYHOUSES = 10;
    private static final int LAYOUT_FEATUREPROCESSAREAPAGE = 11;
    private static final int LAYOUT_FEATUREREMINDPAGE = 12;
    private static final int LAYOUT_FEATUREREPAIRKINDLIST = 13;
    private static final int LAYOUT_FEATURESEARCH = 14;
    private static final int LAYOUT_FEATURESELECTAREA = 15;
    private static final int LAYOUT_FEATURESELECTHOUSE = 16;
    private static final int LAYOUT_FEATURESELECTOWNER = 17;
    private static final int LAYOUT_FEATURESELECTPART = 18;
    private static final int LAYOUT_FEATURETEMPLATEPAGE = 19;
    private static final int LAYOUT_FEATURETROUBLESHOOTDETAILS = 20;
    private static final int LAYOUT_FEATURETROUBLESHOOT = 21;

    /**
     * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of
     * 21 equals the number of entries. Adding a layout needs a new constant, an entry here, a
     * switch case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without all four,
     * lookups for that layout return null or 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_audit_user_list_page, LAYOUT_FEATUREAUDITUSERLISTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_change_pwd, LAYOUT_FEATURECHANGEPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_community, LAYOUT_FEATURECOMMUNITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_fragment_pay, LAYOUT_FEATUREFRAGMENTPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_fragment_pay_result, LAYOUT_FEATUREFRAGMENTPAYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_home, LAYOUT_FEATUREHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_login, LAYOUT_FEATURELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_login_company_choose, LAYOUT_FEATURELOGINCOMPANYCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_my_attention, LAYOUT_FEATUREMYATTENTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_myhouses, LAYOUT_FEATUREMYHOUSES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_process_area_page, LAYOUT_FEATUREPROCESSAREAPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_remind_page, LAYOUT_FEATUREREMINDPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_repair_kind_list, LAYOUT_FEATUREREPAIRKINDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_search, LAYOUT_FEATURESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_select_area, LAYOUT_FEATURESELECTAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_select_house, LAYOUT_FEATURESELECTHOUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_select_owner, LAYOUT_FEATURESELECTOWNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_select_part, LAYOUT_FEATURESELECTPART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_template_page, LAYOUT_FEATURETEMPLATEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_trouble_shoot_details, LAYOUT_FEATURETROUBLESHOOTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_troubleshoot, LAYOUT_FEATURETROUBLESHOOT);
    }


    /**
     * Returns the mappers of the five modules and libraries this module depends on, so a caller
     * can also consult them for layouts and variable ids that this class answers with null or 0.
     * Each call builds new instances, and the capacity of 5 matches the five adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
        result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
        result.add(new top.torrovio.base.DataBinderMapperImpl());
        result.add(new top.torrovio.foundation.DataBinderMapperImpl());
        return result;
    }


    /**
     * Builds the binding for a layout whose root is a single view. For example,
     * R.layout.feature_home maps to local number 6; the view's tag must then equal
     * "layout/feature_home_0", and a FeatureHomeBindingImpl built from component and view is
     * returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // Yields 0 when layoutId is not one of this module's layouts; the whole block is then
        // skipped and the method returns null, leaving the id to another mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for this module's layouts, so a view without a tag fails with a
            // RuntimeException before any case runs, while a foreign layout id never touches the
            // view.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each local number from 1 to 21 has a case, and each case either returns a new
            // binding or throws, so no known layout reaches the null return at the end.
            switch (localizedLayoutId) {
                case LAYOUT_FEATUREAUDITUSERLISTPAGE: {
                    // The tag is an Object and is compared with equals against the literal, so a
                    // tag that is not a String or names a different layout counts as invalid; the
                    // trailing _0 is part of the required string.
                    if ("layout/feature_audit_user_list_page_0".equals(tag)) {
                        return new FeatureAuditUserListPageBindingImpl(component, view);
                    }
                    // A mismatched tag is rejected with the received value in the message instead
                    // of being bound to views of an unexpected layout.
                    throw new IllegalArgumentException("The tag for feature_audit_user_list_page is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURECHANGEPWD: {
                    if ("layout/feature_change_pwd_0".equals(tag)) {
                        return new FeatureChangePwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_change_pwd is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURECOMMUNITY: {
                    if ("layout/feature_community_0".equals(tag)) {
                        return new FeatureCommunityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_community is invalid. Received: " + tag);
                }
                case LAYOUT_FEATUREFRAGMENTPAY: {
                    if ("layout/feature_fragment_pay_0".equals(tag)) {
                        return new FeatureFragmentPayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_fragment_pay is invalid. Received: " + tag);
                }
                case LAYOUT_FEATUREFRAGMENTPAYRESULT: {
                    if ("layout/feature_fragment_pay_result_0".equals(tag)) {
                        return new FeatureFragmentPayResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_fragment_pay_result is invalid. Received: " + tag);
                }
                case LAYOUT_FEATUREHOME: {
                    if ("layout/feature_home_0".equals(tag)) {
                        return new FeatureHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_home is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURELOGIN: {
                    if ("layout/feature_login_0".equals(tag)) {
                        return new FeatureLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_login is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURELOGINCOMPANYCHOOSE: {
                    if ("layout/feature_login_company_choose_0".equals(tag)) {
                        return new FeatureLoginCompanyChooseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_login_company_choose is invalid. Received: " + tag);
                }
                case LAYOUT_FEATUREMYATTENTION: {
                    if ("layout/feature_my_attention_0".equals(tag)) {
                        return new FeatureMyAttentionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_my_attention is invalid. Received: " + tag);
                }
                case LAYOUT_FEATUREMYHOUSES: {
                    if ("layout/feature_myhouses_0".equals(tag)) {
                        return new FeatureMyhousesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_myhouses is invalid. Received: " + tag);
                }
                case LAYOUT_FEATUREPROCESSAREAPAGE: {
                    if ("layout/feature_process_area_page_0".equals(tag)) {
                        return new FeatureProcessAreaPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_process_area_page is invalid. Received: " + tag);
                }
                case LAYOUT_FEATUREREMINDPAGE: {
                    if ("layout/feature_remind_page_0".equals(tag)) {
                        return new FeatureRemindPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_remind_page is invalid. Received: " + tag);
                }
                case LAYOUT_FEATUREREPAIRKINDLIST: {
                    if ("layout/feature_repair_kind_list_0".equals(tag)) {
                        return new FeatureRepairKindListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_repair_kind_list is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURESEARCH: {
                    if ("layout/feature_search_0".equals(tag)) {
                        return new FeatureSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_search is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURESELECTAREA: {
                    if ("layout/feature_select_area_0".equals(tag)) {
                        return new FeatureSelectAreaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_select_area is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURESELECTHOUSE: {
                    if ("layout/feature_select_house_0".equals(tag)) {
                        return new FeatureSelectHouseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_select_house is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURESELECTOWNER: {
                    if ("layout/feature_select_owner_0".equals(tag)) {
                        return new FeatureSelectOwnerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_select_owner is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURESELECTPART: {
                    if ("layout/feature_select_part_0".equals(tag)) {
                        return new FeatureSelectPartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_select_part is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURETEMPLATEPAGE: {
                    if ("layout/feature_template_page_0".equals(tag)) {
                        return new FeatureTemplatePageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_template_page is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURETROUBLESHOOTDETAILS: {
                    if ("layout/feature_trouble_shoot_details_0".equals(tag)) {
                        return new FeatureTroubleShootDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_trouble_shoot_details is invalid. Received: " + tag);
                }
                case LAYOUT_FEATURETROUBLESHOOT: {
                    if ("layout/feature_troubleshoot_0".equals(tag)) {
                        return new FeatureTroubleshootBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_troubleshoot is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }


    /**
     * Reverse lookup from a root-view tag string to its R.layout id. For example,
     * "layout/feature_login_0" gives R.layout.feature_login, which getDataBinder in turn maps to
     * local number 7. A null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unknown tag; the null test on the next line is needed
        // because unboxing a null Integer would throw a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }


    /**
     * Variant for a layout whose binding spans several root views; only views[0] supplies the tag
     * that is checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before views[0] is read, since reading it would
        // otherwise throw.
        if (views == null || views.length == 0) {
            return null;
        }
        // As in the single-view method, a layout id unknown to this module yields 0 and ends in
        // the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A missing tag on the first view throws, but only when the layout belongs to this
            // module.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed, so for this module's layouts a tagged first view still leads to
            // the null return below.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }


    /**
     * Looks the id up in InnerBrLookup. For example, 3 gives "HomeFragmentVM", while an id outside
     * 0 to 25 gives null, the default value of SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localizedId) {
        String tmpVal = InnerBrLookup.sKeys.get(localizedId);
        return tmpVal;
    }

    /**
     * Holds the 26 variable names keyed by their numeric ids; as a nested class it is initialized,
     * and its table filled, only when first accessed.
     */
    public static class InnerBrLookup {
        /**
         * The initial capacity of 26 equals the number of entries put below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(26);

        static {
            // Id 0 holds "_all"; the named variables follow from 1 to 25, sorted by character
            // code, so names starting with an uppercase letter come before lowercase ones.
            sKeys.put(0, "_all");
            sKeys.put(1, "AuditUserListPageVM");
            sKeys.put(2, "ChangePwdFragmentVM");
            sKeys.put(3, "HomeFragmentVM");
            sKeys.put(4, "MyAttentionFragmentVM");
            sKeys.put(5, "ProcessAreaPageVM");
            sKeys.put(6, "RemindPageVM");
            sKeys.put(7, "RepairKindListVM");
            sKeys.put(8, "SearchFragmentVM");
            sKeys.put(9, "SelectAreaFragmentVM");
            sKeys.put(10, "SelectHouseFragmentVM");
            sKeys.put(11, "SelectOwnerFragmentVM");
            sKeys.put(12, "SelectPartFragmentVM");
            sKeys.put(13, "TemplatePageVM");
            sKeys.put(14, "TroubleShootDetailsFragmentVM");
            sKeys.put(15, "TroubleshootFragmentVM");
            sKeys.put(16, "communityViewModel");
            sKeys.put(17, "companyChooseModel");
            sKeys.put(18, "login");
            sKeys.put(19, "model");
            sKeys.put(20, "myHouseViewModel");
            sKeys.put(21, "payResultViewModel");
            sKeys.put(22, "payViewModel");
            sKeys.put(23, "statusModel");
            sKeys.put(24, "uiHandler");
            sKeys.put(25, "viewHolder");
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder: each key is the exact tag string one case
     * accepts, and each value is the R.layout id that leads to that case. getLayoutId followed by
     * getDataBinder therefore returns to the same binding class.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

        static {
            // Keys follow the pattern layout/ plus the layout name plus _0. A key that differs
            // from its case's literal makes getLayoutId and getDataBinder disagree about the same
            // view.
            sKeys.put("layout/feature_audit_user_list_page_0", R.layout.feature_audit_user_list_page);
            sKeys.put("layout/feature_change_pwd_0", R.layout.feature_change_pwd);
            sKeys.put("layout/feature_community_0", R.layout.feature_community);
            sKeys.put("layout/feature_fragment_pay_0", R.layout.feature_fragment_pay);
            sKeys.put("layout/feature_fragment_pay_result_0", R.layout.feature_fragment_pay_result);
            sKeys.put("layout/feature_home_0", R.layout.feature_home);
            sKeys.put("layout/feature_login_0", R.layout.feature_login);
            sKeys.put("layout/feature_login_company_choose_0", R.layout.feature_login_company_choose);
            sKeys.put("layout/feature_my_attention_0", R.layout.feature_my_attention);
            sKeys.put("layout/feature_myhouses_0", R.layout.feature_myhouses);
            sKeys.put("layout/feature_process_area_page_0", R.layout.feature_process_area_page);
            sKeys.put("layout/feature_remind_page_0", R.layout.feature_remind_page);
            sKeys.put("layout/feature_repair_kind_list_0", R.layout.feature_repair_kind_list);
            sKeys.put("layout/feature_search_0", R.layout.feature_search);
            sKeys.put("layout/feature_select_area_0", R.layout.feature_select_area);
            sKeys.put("layout/feature_select_house_0", R.layout.feature_select_house);
            sKeys.put("layout/feature_select_owner_0", R.layout.feature_select_owner);
            sKeys.put("layout/feature_select_part_0", R.layout.feature_select_part);
            sKeys.put("layout/feature_template_page_0", R.layout.feature_template_page);
            sKeys.put("layout/feature_trouble_shoot_details_0", R.layout.feature_trouble_shoot_details);
            sKeys.put("layout/feature_troubleshoot_0", R.layout.feature_troubleshoot);
        }
    }
}
