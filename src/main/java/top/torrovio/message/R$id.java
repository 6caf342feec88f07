/*
 * Holds a flat table of named int constants that other code reads by name instead of by raw
 * number. There are no methods, no mutable state and no required call order. Every field is public
 * static final and set from a hex literal, and every value begins with the same 0x7f09 high half.
 * Reading down the table, each value is larger than the one above it, and the names rise in the
 * same order by character code, so no two fields share a value. Each field is a compile-time
 * constant, so Java copies its number into every class that uses it.
 */
package top.torrovio.message;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies an
 * implicit public no-argument one, but nothing needs an instance because every member is static
 * and is read as R$id.name. Reading one of these constants from another class does not even
 * initialize this class, because the number has already been placed in the caller when that caller
 * was compiled.
 */
public final class R$id {
     /**
      * Lowest value in the table: 0x7f * 2^24 + 0x09 * 2^16 = 2130706432 + 589824 = 2131296256 in
      * decimal. Every later field is larger, so an int below this one, including any negative int,
      * equals none of the fields. The top bit of 0x7f is clear, so all values here are positive
      * and compare correctly with plain < and >.
      */
     public static final int ALL=0x7f090000;
     /**
      * Two declarations share this line, yet Java treats them as separate constants that can be
      * edited on their own. They keep the table's order in both name and value: BLOCK comes before
      * BOTH because 'L' (0x4C) sorts below 'O' (0x4F), and 0x7f090002 comes before 0x7f090003.
      */
     public static final int BLOCK=0x7f090002;         public static final int BOTH=0x7f090003;
     /**
      * If any value here changes, callers compiled earlier keep the old number, because Java
      * inlines static final int fields with constant initializers into the classes that read them.
      * Those callers must be recompiled to pick up the new value. The same rule lets these fields
      * serve as case labels in a switch.
      */
     public static final int BOTTOM=0x7f090004;
     public static final int BOTTOM_END=0x7f090005;
     public static final int BOTTOM_START=0x7f090006;
     /**
      * Names sort by character code, not alphabetically ignoring case. 'O' in BOTTOM_START is 0x4F
      * and 'a' in BaseQuickAdapter is 0x61, so BOTTOM_START comes first. This run of four
      * therefore starts one value higher, at 0x7f090007, and ends at 0x7f09000a.
      */
     public static final int BaseQuickAdapter_databinding_support=0x7f090007;
     public static final int BaseQuickAdapter_dragging_support=0x7f090008;
     public static final int BaseQuickAdapter_swiping_support=0x7f090009;
     public static final int BaseQuickAdapter_viewholder_support=0x7f09000a;
     /**
      * CLOCK_WISE and COUNTER_CLOCK_WISE are separate constants one apart, 0x7f09000b and
      * 0x7f09000c. The lowercase clockwise (0x7f0900eb) and counterclockwise (0x7f090114) further
      * down hold unrelated values, so the spelling used at a call site decides which number it
      * gets.
      */
     public static final int CLOCK_WISE=0x7f09000b;
     public static final int COUNTER_CLOCK_WISE=0x7f09000c;
    public static final int FixedBehind=0x7f09000f;
    public static final int FixedFront=0x7f090010;
    public static final int ImageButton=0x7f090011;
    public static final int LEFT=0x7f090012;
    public static final int MatchLayout=0x7f090014;
    /**
     * NONE, NORMAL and NO_DEBUG show where '_' falls in the order. Its code, 0x5F, is above every
     * uppercase letter (0x41 to 0x5A). NO_DEBUG, with '_' as its third character, therefore sorts
     * after NORMAL, with 'R' (0x52) third, and takes the next value, 0x7f090017.
     */
    public static final int NONE=0x7f090015;
    public static final int NORMAL=0x7f090016;
    public static final int NO_DEBUG=0x7f090017;
    public static final int RIGHT=0x7f090018;
    public static final int SELECT=0x7f090019;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS come before Scale because the second letter 'H' (0x48)
     * sorts below 'c' (0x63). Scale here and scale near the end of the table are distinct fields,
     * 0x7f09001f and 0x7f0904dd.
     */
    public static final int SHOW_ALL=0x7f09001b;
    public static final int SHOW_PATH=0x7f09001c;
    public static final int SHOW_PROGRESS=0x7f09001d;
    public static final int Scale=0x7f09001f;
    /**
     * TOP, TOP_END and TOP_START rise by one each, with the bare TOP first because a name that is
     * a prefix of another sorts ahead of it. TOP and the lowercase top are separate constants
     * whose values differ by 0x7f0905b7 - 0x7f090020 = 0x597, which is 1431.
     */
    public static final int TOP=0x7f090020;
    public static final int TOP_END=0x7f090021;
    public static final int TOP_START=0x7f090022;
    /**
     * TRIANGLE precedes TextView and Translate because uppercase 'R' (0x52) sorts below lowercase
     * 'e' (0x65). TextView then precedes Translate because 'e' sorts below 'r'. The lowercase
     * triangle, much further down, is a different field with a different value.
     */
    public static final int TRIANGLE=0x7f090023;
     public static final int TextView=0x7f090024;
     public static final int Translate=0x7f090025;

    /**
     * This is the first name starting with a lowercase letter. Every name above begins with an
     * uppercase letter, whose codes 0x41 to 0x5A lie below lowercase 0x61 to 0x7A, so all of those
     * values are smaller than this one. Several uppercase names have a lowercase twin later on:
     * BOTH and both, BOTTOM and bottom, LEFT and left, NONE and none, NORMAL and normal, RIGHT and
     * right, TOP and top, TRIANGLE and triangle. Each twin is a separate constant with its own
     * value.
     */
    public static final int accelerate=0x7f090026;

     public static final int accessibility_action_clickable_span=0x7f090028;

     /**
      * The accessibility_custom_action_ fields carry suffixes 0 to 31 but are sorted as text, so a
      * value cannot be found as a base plus the suffix. Tracing it: _0 is 0x7f090029 and _1 is
      * 0x7f09002a, but the next value, 0x7f09002b, belongs to _10. That happens because _1 is a
      * prefix of _10, and _10 to _19 all sort before _2. Adding 2 to the value of _0 therefore
      * lands on _10, not _2.
      */
     public static final int accessibility_custom_action_0=0x7f090029;

     public static final int accessibility_custom_action_1=0x7f09002a;

     public static final int accessibility_custom_action_10=0x7f09002b;

     public static final int accessibility_custom_action_11=0x7f09002c;

     public static final int accessibility_custom_action_12=0x7f09002d;

     public static final int accessibility_custom_action_13=0x7f09002e;

     public static final int accessibility_custom_action_14=0x7f09002f;

     public static final int accessibility_custom_action_15=0x7f090030;

     public static final int accessibility_custom_action_16=0x7f090031;

     public static final int accessibility_custom_action_17=0x7f090032;

     public static final int accessibility_custom_action_18=0x7f090033;

     public static final int accessibility_custom_action_19=0x7f090034;

     /**
      * _2 appears only after _19, at 0x7f090035, which is 0xb, or eleven, above _1 at 0x7f09002a.
      * The ten two-digit names _10 to _19 sit between them. The same pattern repeats with _20 to
      * _29 sitting before _3.
      */
     public static final int accessibility_custom_action_2=0x7f090035;

     public static final int accessibility_custom_action_20=0x7f090036;

     public static final int accessibility_custom_action_21=0x7f090037;

     public static final int accessibility_custom_action_22=0x7f090038;

     public static final int accessibility_custom_action_23=0x7f090039;

     public static final int accessibility_custom_action_24=0x7f09003a;

     public static final int accessibility_custom_action_25=0x7f09003b;

     public static final int accessibility_custom_action_26=0x7f09003c;

     public static final int accessibility_custom_action_27=0x7f09003d;

     public static final int accessibility_custom_action_28=0x7f09003e;

     public static final int accessibility_custom_action_29=0x7f09003f;

     public static final int accessibility_custom_action_3=0x7f090040;

     /**
      * _30 and _31 directly follow _3 (0x7f090040) as 0x7f090041 and 0x7f090042, and only then
      * does _4 appear. From _4 to _9 the values rise by one per digit, because no longer names in
      * the run share those prefixes.
      */
     public static final int accessibility_custom_action_30=0x7f090041;

     public static final int accessibility_custom_action_31=0x7f090042;

     public static final int accessibility_custom_action_4=0x7f090043;

     public static final int accessibility_custom_action_5=0x7f090044;

     public static final int accessibility_custom_action_6=0x7f090045;

     public static final int accessibility_custom_action_7=0x7f090046;

     public static final int accessibility_custom_action_8=0x7f090047;

     /**
      * Last of the run. From _0 at 0x7f090029 to _9 at 0x7f090048 the difference is 0x1f, or 31.
      * So the 32 names _0 through _31 fill 32 consecutive values with none left over, in text
      * order rather than numeric order.
      */
     public static final int accessibility_custom_action_9=0x7f090048;

    /**
     * action is a prefix of action0 and of every action_ name, so it sorts ahead of them all and
     * takes the lowest value of that family. action0 follows at 0x7f09004a because the digit '0'
     * (0x30) sorts below '_' (0x5F).
     */
    public static final int action=0x7f090049;

     public static final int action0=0x7f09004a;

     public static final int action_bar=0x7f09004b;

     public static final int action_bar_activity_content=0x7f09004c;

     public static final int action_bar_container=0x7f09004d;

     public static final int action_bar_root=0x7f09004e;

     public static final int action_bar_spinner=0x7f09004f;

     public static final int action_bar_subtitle=0x7f090050;

     public static final int action_bar_title=0x7f090051;

     public static final int action_container=0x7f090052;

     public static final int action_context_bar=0x7f090053;

     public static final int action_divider=0x7f090054;

     public static final int action_image=0x7f090055;

     public static final int action_layout=0x7f090056;

     public static final int action_menu_divider=0x7f090057;

     public static final int action_menu_presenter=0x7f090058;

     public static final int action_mode_bar=0x7f090059;

     public static final int action_mode_bar_stub=0x7f09005a;

     public static final int action_mode_close_button=0x7f09005b;

     public static final int action_text=0x7f09005c;

     /**
      * actionbarLayoutId comes after all the action_ names because, at the seventh character, '_'
      * (0x5F) sorts below 'b' (0x62). Placed after action_text at 0x7f09005c, it takes 0x7f09005d.
      * actions, with 's' (0x73) in that position, follows at 0x7f09005e.
      */
     public static final int actionbarLayoutId=0x7f09005d;

     public static final int actions=0x7f09005e;

     public static final int activity_chooser_view_content=0x7f09005f;

     public static final int ad_full_id=0x7f090060;

     public static final int ad_small_id=0x7f090061;

     public static final int ad_time=0x7f090062;

     /**
      * add sorts after ad_full_id, ad_small_id and ad_time because '_' (0x5F) is below 'd' (0x64)
      * in the third position. add_img and add_photos follow add because add is their prefix. addr
      * comes after them because '_' is below 'r'.
      */
     public static final int add=0x7f090063;

     public static final int add_img=0x7f090064;

     public static final int add_photos=0x7f090065;

     public static final int addr=0x7f090066;

     public static final int agentweb_webview_id=0x7f09006a;

     public static final int agree=0x7f09006b;

     public static final int agree_content=0x7f09006c;

     public static final int alertTitle=0x7f09006d;

     public static final int aligned=0x7f09006e;

     public static final int allow_comment=0x7f090072;

     public static final int allow_push=0x7f090073;

     public static final int alphabeticalView=0x7f090074;

     public static final int animateToEnd=0x7f090076;

     public static final int animateToStart=0x7f090077;

    /**
     * appBarLayout precedes the app_video_ fields because uppercase 'B' (0x42) is below '_'
     * (0x5F). A camelCase name and an underscore name with the same start therefore sort with the
     * camelCase one first. The same pattern places bottomLine before bottom_divider and btnVideo
     * before btn_cancel further on.
     */
    public static final int appBarLayout=0x7f090078;
     public static final int app_video_brightness=0x7f090079;
     public static final int app_video_brightness_box=0x7f09007a;
     public static final int app_video_brightness_icon=0x7f09007b;
     public static final int area=0x7f09007e;
    public static final int arrow_img = 0x7f09007f;
    public static final int asConfigured=0x7f090080;
    public static final int async=0x7f090081;
     public static final int attention=0x7f090082;
     public static final int attention_group=0x7f090083;
     public static final int attention_icon=0x7f090084;
     public static final int auto=0x7f090087;
     public static final int autoComplete=0x7f090088;
     public static final int autoCompleteToEnd=0x7f090089;
     public static final int autoCompleteToStart=0x7f09008a;
     public static final int automatic=0x7f09008b;
     public static final int back=0x7f09008d;
     public static final int back_tiny=0x7f09008e;
     public static final int banner=0x7f09008f;
     public static final int banner_body=0x7f090090;
     public static final int banner_content_root=0x7f090091;
     public static final int banner_image=0x7f090092;
     public static final int banner_image_only=0x7f090093;
     public static final int banner_root=0x7f090094;
     public static final int banner_text_container=0x7f090095;
     public static final int banner_title=0x7f090096;
     public static final int bar=0x7f090097;
     public static final int barrier=0x7f090098;

     public static final int base_view=0x7f0900a6;
     public static final int baseline=0x7f0900a7;
     public static final int bezierBannerView=0x7f0900aa;
     public static final int blocking=0x7f0900ac;
     /**
      * both (0x7f0900ad) is a different constant from BOTH (0x7f090003) because Java names are
      * case-sensitive; the two differ by 0xaa, which is 170. The same holds for bottom on the next
      * line against BOTTOM.
      */
     public static final int both=0x7f0900ad;
     public static final int bottom=0x7f0900ae;
     public static final int bottomLine=0x7f0900af;
    public static final int bottom_divider=0x7f0900b1;
     public static final int bottom_progressbar=0x7f0900b4;
     public static final int bottom_space=0x7f0900b5;
     public static final int bounce=0x7f0900b6;
    public static final int btnVideo=0x7f0900b7;
     public static final int btn_cancel=0x7f0900b8;
     public static final int btn_confirm=0x7f0900b9;
     public static final int buttonPanel=0x7f0900ba;
     /**
      * The cCenter, cLeft and cRight names start with lowercase 'c' followed by an uppercase
      * letter. 'C', 'L' and 'R' (0x43, 0x4C, 0x52) all sort below 'a' (0x61), so these names come
      * before any name starting with 'ca'. That is why cancel, at 0x7f0900c9, comes after
      * cRightTopTextId at 0x7f0900c6.
      */
     public static final int cCenterBaseLineId=0x7f0900bb;
     public static final int cCenterBottomTextId=0x7f0900bc;
     public static final int cCenterTextId=0x7f0900bd;
     public static final int cCenterTopTextId=0x7f0900be;
     public static final int cLeftBottomTextId=0x7f0900bf;
     public static final int cLeftImageViewId=0x7f0900c0;
     public static final int cLeftTextId=0x7f0900c1;
     public static final int cLeftTopTextId=0x7f0900c2;
     public static final int cRightBottomTextId=0x7f0900c3;
     public static final int cRightImageViewId=0x7f0900c4;
     public static final int cRightTextId=0x7f0900c5;
     public static final int cRightTopTextId=0x7f0900c6;
    public static final int cancel = 0x7f0900c9;
     public static final int cancel_action=0x7f0900ca;
     public static final int cancel_button=0x7f0900cb;
    public static final int cardView=0x7f0900cd;
     public static final int cbLoopViewPager=0x7f0900ce;
     public static final int cb_item_tag=0x7f0900cf;
     public static final int center=0x7f0900d0;
     public static final int chain=0x7f0900d3;
    /**
     * checkBox and checkbox, on the next line, differ only in the case of one letter and hold
     * different values, 0x7f0900d7 and 0x7f0900dd. Because both names exist, using one where the
     * other was meant yields a different number with no compile error.
     */
    public static final int checkBox=0x7f0900d7;
     public static final int checkbox=0x7f0900dd;
     public static final int checked=0x7f0900de;
     public static final int chip=0x7f0900e0;
     public static final int chip1=0x7f0900e1;
     public static final int chip2=0x7f0900e2;
     public static final int chip3=0x7f0900e3;
     public static final int chip_group=0x7f0900e4;
     public static final int chronometer=0x7f0900e6;
     public static final int circle_center=0x7f0900e7;
     public static final int clear_text=0x7f0900e8;
     public static final int clockwise=0x7f0900eb;
    public static final int collapsingToolbarLayout=0x7f0900f0;
     public static final int collapsing_bar=0x7f0900f1;
     public static final int comment=0x7f0900f2;
    public static final int commit_btn=0x7f0900f6;
     public static final int common_tab=0x7f0900f7;
     public static final int community=0x7f0900f8;
    public static final int community_list=0x7f0900f9;
    /**
     * community_recycler sorts before communitys because '_' (0x5F) is below 's' (0x73). Likewise,
     * community_list comes right after community, which is a prefix of both.
     */
    public static final int community_recycler=0x7f0900fd;
     public static final int communitys=0x7f0900fe;
    public static final int confirm = 0x7f090104;
     public static final int confirm_button=0x7f090105;
    public static final int container=0x7f090107;
    public static final int container2=0x7f090108;
    /**
     * content leads its family. content, contentPanel, contentTextView, content_delete and
     * content_tv rise in that order, because a prefix sorts first and uppercase letters sort below
     * '_'. contiguous comes after all of them because 'e' sorts below 'i' at the fifth character.
     */
    public static final int content = 0x7f090109;
     public static final int contentPanel=0x7f09010a;
     public static final int contentTextView=0x7f09010b;
     public static final int content_delete=0x7f09010d;
     public static final int content_tv=0x7f09010f;
     public static final int contiguous=0x7f090110;
    public static final int coordinator=0x7f090111;
     public static final int cos=0x7f090112;
     public static final int counterclockwise=0x7f090114;
     public static final int crash_error_activity_image=0x7f090115;
     public static final int crash_error_activity_more_info_button=0x7f090116;
     public static final int crash_error_activity_restart_button=0x7f090117;
     public static final int current=0x7f090118;
     public static final int custom=0x7f090119;
     public static final int customPanel=0x7f09011a;
     public static final int cut=0x7f09011b;
     /**
      * data1, data2 and data2_group come before dataBinding because the digits '1' and '2' (0x31,
      * 0x32) sort below 'B' (0x42). data2_group follows data2 because data2 is its prefix.
      */
     public static final int data1=0x7f09011c;
     public static final int data2=0x7f09011d;
     public static final int data2_group=0x7f09011e;
     public static final int dataBinding=0x7f09011f;
     public static final int date=0x7f090120;
     public static final int date_picker_actions=0x7f090124;
     public static final int decelerate=0x7f09012a;
     public static final int decelerateAndComplete=0x7f09012b;
     public static final int decode=0x7f09012c;
     public static final int decode_failed=0x7f09012d;
     public static final int decode_succeeded=0x7f09012e;
     public static final int decor_content_parent=0x7f09012f;
     public static final int default_activity_button=0x7f090136;
     /**
      * del_invalid_time sorts before delete because '_' (0x5F) is below 'e' (0x65) in the fourth
      * position. deltaRelative, further on, follows delete_button because 'e' is below 't' in that
      * same position.
      */
     public static final int del_invalid_time=0x7f090138;
     public static final int delete=0x7f090139;
     public static final int delete_button=0x7f09013b;
     public static final int deltaRelative=0x7f09013d;
     public static final int design_bottom_sheet=0x7f090142;
     public static final int design_menu_item_action_area=0x7f090143;
     public static final int design_menu_item_action_area_stub=0x7f090144;
     public static final int design_menu_item_text=0x7f090145;
     public static final int design_navigation_view=0x7f090146;
     public static final int determine_btn=0x7f09014a;
     public static final int dialog_button=0x7f090150;
     public static final int dialog_content=0x7f090151;
     public static final int dialog_divider=0x7f090152;
     public static final int dialog_divider2=0x7f090153;
     public static final int dialog_left=0x7f090154;
     public static final int dialog_right=0x7f090155;
     public static final int dialog_title=0x7f090156;
     public static final int disjoint=0x7f09015d;
     public static final int divider=0x7f09015e;
     public static final int divider1=0x7f09015f;
     public static final int divider2=0x7f090160;
     public static final int download=0x7f090169;
     public static final int download_success_size=0x7f09016a;
     public static final int dragDown=0x7f09016b;
     public static final int dragEnd=0x7f09016c;
     public static final int dragLeft=0x7f09016d;
     public static final int dragRight=0x7f09016e;
     public static final int dragStart=0x7f09016f;
     public static final int dragUp=0x7f090170;
     public static final int dropdown_menu=0x7f090171;
     public static final int duration_image_tip=0x7f090172;
     public static final int duration_progressbar=0x7f090173;
     public static final int easeIn=0x7f090174;
     public static final int easeInOut=0x7f090175;
     public static final int easeOut=0x7f090176;
     public static final int edit_query=0x7f090179;
     public static final int elastic=0x7f09017a;
    public static final int emptyView=0x7f09017c;
     public static final int enable_service_text=0x7f09017d;
     public static final int end=0x7f09017e;
     public static final int endToStart=0x7f09017f;
     public static final int end_date=0x7f090180;
     /**
      * end_date22 comes straight after end_date, its prefix, at the next value. It comes before
      * end_group because 'd' sorts below 'g'.
      */
     public static final int end_date22=0x7f090181;
     public static final int end_group=0x7f090182;
     public static final int end_padder=0x7f090183;
     public static final int evaluation_content=0x7f09019b;
     public static final int expand_activities_button=0x7f0901a1;
     public static final int expand_collapse_icon=0x7f0901a2;
     public static final int expand_collapse_layout=0x7f0901a3;
     public static final int expand_collapse_text=0x7f0901a4;
     public static final int expandable_text=0x7f0901a5;
     public static final int expanded_menu=0x7f0901a6;
     public static final int fade=0x7f0901a7;
     public static final int feature_change_company=0x7f0901a9;
     public static final int feature_clear_name=0x7f0901aa;
     public static final int feature_fixstatusbartoolbar=0x7f0901ab;
     public static final int feature_flash=0x7f0901ac;
     public static final int feature_login=0x7f0901ad;
     public static final int feature_login_phone=0x7f0901ae;
     public static final int feature_ninegridview=0x7f0901af;
     public static final int feature_pay=0x7f0901b0;
     public static final int feature_pay_tip=0x7f0901b1;
     public static final int feature_photo=0x7f0901b2;
     public static final int feature_protocol_tip_id=0x7f0901b3;
     public static final int feature_pwd=0x7f0901b4;
     public static final int feature_remember=0x7f0901b5;
     public static final int feature_textinputlayout=0x7f0901b6;
     public static final int feature_textinputlayout2=0x7f0901b7;
     public static final int feature_textview=0x7f0901b8;
     public static final int feature_textview2=0x7f0901b9;
     public static final int feature_textview3=0x7f0901ba;
     /**
      * feature_textview36 sits between feature_textview3 and feature_textview4 because it extends
      * the first as a prefix and '3' sorts below '4'. The same rule puts feature_textview66 right
      * after feature_textview6.
      */
     public static final int feature_textview36=0x7f0901bb;
     public static final int feature_textview4=0x7f0901bc;
     public static final int feature_textview6=0x7f0901bd;
     public static final int feature_textview66=0x7f0901be;
     public static final int feature_timerangepicker=0x7f0901bf;
     public static final int feature_version_content=0x7f0901c0;
     public static final int feature_version_title=0x7f0901c1;
     public static final int feature_view=0x7f0901c2;
     public static final int feature_view2=0x7f0901c3;
     public static final int feature_view3=0x7f0901c4;
     public static final int feature_view4=0x7f0901c5;
     public static final int feature_view5=0x7f0901c6;
     public static final int feature_view6=0x7f0901c7;
     public static final int fill=0x7f0901c8;
     public static final int filled=0x7f0901cb;
     /**
      * fixStatusBarToolbar precedes the fix_toolbar_ names because 'S' (0x53) is below '_' (0x5F).
      * fixed, further on, follows all of them because '_' is below 'e'.
      */
     public static final int fixStatusBarToolbar=0x7f0901cf;
     public static final int fix_toolbar_back=0x7f0901d0;
     public static final int fix_toolbar_back_img=0x7f0901d1;
     public static final int fix_toolbar_right=0x7f0901d2;
     public static final int fix_toolbar_right_img=0x7f0901d3;
     public static final int fix_toolbar_right_text=0x7f0901d4;
     public static final int fix_toolbar_title=0x7f0901d5;
     public static final int fixed=0x7f0901d6;
    public static final int fl_container=0x7f0901d7;
     public static final int flip=0x7f0901d9;
     public static final int floating=0x7f0901da;
     public static final int forever=0x7f0901dc;
     public static final int foundation_bottom_navigation_item_img=0x7f0901dd;
     public static final int foundation_bottom_navigation_item_name=0x7f0901de;
     public static final int foundation_edit_content=0x7f0901df;
     public static final int foundation_edit_send=0x7f0901e0;
     /**
      * fragment_container_view_tag precedes frame because 'g' sorts below 'm' at the fourth
      * character.
      */
     public static final int fragment_container_view_tag=0x7f0901e2;

    public static final int frame=0x7f0901e3;

    /**
     * full_id precedes fullscreen because, after 'full', '_' (0x5F) sorts below 's' (0x73).
     */
    public static final int full_id=0x7f0901e4;
    public static final int fullscreen = 0x7f0901e5;

    public static final int ghost_view=0x7f0901e6;

    public static final int ghost_view_holder=0x7f0901e7;
     public static final int glide_custom_view_target_tag=0x7f0901e8;
    public static final int gone=0x7f0901e9;
     public static final int gpVideo=0x7f0901ea;
    public static final int gray=0x7f0901ed;
    public static final int grayDot=0x7f0901ee;
    public static final int gray_band=0x7f0901ef;
    public static final int gray_band2=0x7f0901f1;
    public static final int green=0x7f0901f6;
    public static final int grid=0x7f0901f7;
    public static final int group1=0x7f0901fa;
    public static final int group2=0x7f0901fb;
    public static final int group_divider=0x7f0901fc;
    public static final int guideline=0x7f090204;
    public static final int hardware=0x7f090206;
    public static final int header_title=0x7f090209;
    public static final int hierarchy=0x7f09020b;
    public static final int home=0x7f09020c;
    public static final int honorRequest=0x7f09020e;
    public static final int horizontal=0x7f09020f;
    public static final int house=0x7f090210;
     public static final int house_recycle=0x7f090213;
    public static final int hvp_photo_picker_preview_content=0x7f090215;
    public static final int hvp_photo_preview_content=0x7f090216;
    public static final int icon=0x7f090217;
     public static final int icon_group=0x7f090218;
    public static final int ignore=0x7f09021a;
    public static final int ignoreRequest=0x7f09021b;
     /**
      * image, image2, imageView and image_view rise in that order: the prefix first, then the
      * digit '2' (0x32), then uppercase 'V' (0x56), then '_' (0x5F). imageView and image_view are
      * separate constants one apart, 0x7f09021f and 0x7f090220, so the spelling at a call site
      * must match the one intended.
      */
     public static final int image=0x7f09021c;
     public static final int image2=0x7f09021e;
     public static final int imageView=0x7f09021f;
     public static final int image_view=0x7f090220;
    public static final int imgRichpushBtnBack=0x7f090221;
    public static final int imgView=0x7f090222;
    public static final int info=0x7f090224;
    public static final int inner_reply=0x7f090225;
     public static final int inner_reply_recycle=0x7f090226;
     public static final int input_edit_text=0x7f090228;
    public static final int input_search_text=0x7f09022a;
    /**
     * invalidTime and invalidtime_space differ in the case of 't' and are separate constants.
     * Uppercase 'T' (0x54) is below lowercase 't' (0x74), so invalidTime comes first. invisible
     * follows both because 'a' sorts below 'i' in the fourth position.
     */
    public static final int invalidTime=0x7f09022d;
    public static final int invalidtime_space=0x7f09022f;
    public static final int invisible=0x7f090230;
     public static final int inward=0x7f090231;
     public static final int isexpand=0x7f090232;
     public static final int italic=0x7f090233;
     public static final int item=0x7f090234;
     public static final int item_icon=0x7f09023e;
     public static final int item_image_key=0x7f09023f;
     public static final int item_indicator=0x7f090240;
     public static final int item_jump=0x7f090241;
    public static final int item_photo_picker_preview_title=0x7f090244;
    public static final int item_photo_picker_title=0x7f090245;
    public static final int item_photo_preview_title=0x7f090246;
     public static final int item_root=0x7f09024a;
     public static final int item_select_part=0x7f09024b;
     public static final int item_selector_left=0x7f09024c;
     public static final int item_selector_right_0=0x7f09024d;
     public static final int item_selector_right_1=0x7f09024e;
     public static final int item_selector_right_2=0x7f09024f;
     public static final int item_title=0x7f090253;
     public static final int item_touch_helper_previous_elevation=0x7f090254;
    public static final int iv_bga_adapter_empty_view_icon=0x7f090255;
    public static final int iv_item_nine_photo_flag=0x7f090256;
    public static final int iv_item_nine_photo_photo=0x7f090257;
    public static final int iv_item_photo_camera_camera=0x7f090258;
    public static final int iv_item_photo_folder_photo=0x7f090259;
    public static final int iv_item_photo_picker_flag=0x7f09025a;
    public static final int iv_item_photo_picker_flag_layout=0x7f09025b;
    public static final int iv_item_photo_picker_photo=0x7f09025c;
    public static final int iv_like=0x7f09025d;
    public static final int iv_msg=0x7f09025e;
    public static final int iv_photo_picker_arrow=0x7f09025f;

    public static final int iv_photo_preview_download=0x7f090260;
    public static final int iv_tab_icon=0x7f090261;
    public static final int jad_action=0x7f090262;
    public static final int jad_desc=0x7f090263;
    public static final int jad_download_size=0x7f090264;
    public static final int jad_download_status=0x7f090265;
    public static final int jad_download_success=0x7f090266;
    public static final int jad_download_success_status=0x7f090267;
    public static final int jad_download_text=0x7f090268;
    public static final int jad_icon=0x7f090269;
    public static final int jad_root_view=0x7f09026a;
    public static final int jump=0x7f09026d;
    public static final int jumpToEnd=0x7f09026e;
    public static final int jumpToStart=0x7f09026f;
    public static final int jump_ad=0x7f090270;
    public static final int jump_img=0x7f090271;
    public static final int l=0x7f090272;
     public static final int labelGroup=0x7f090274;
     public static final int labeled=0x7f090275;
     public static final int largeLabel=0x7f090277;
     public static final int launch_product_query=0x7f09027e;
     public static final int layout=0x7f09027f;
     public static final int layout_bottom=0x7f090280;
     public static final int layout_top=0x7f090281;
     public static final int layout_version_2=0x7f090282;
    /**
     * left and LEFT are separate constants. 0x7f090284 minus 0x7f090012 is 0x272, or 626, so
     * comparing an int with one of them never matches the other.
     */
    public static final int left=0x7f090284;
     public static final int leftToRight=0x7f090285;
     public static final int left_center=0x7f090286;
     public static final int left_text=0x7f090288;
     public static final int likeButton = 0x7f090289;
     public static final int line=0x7f09028b;
     public static final int line1=0x7f09028c;
     public static final int line3=0x7f09028d;
     public static final int linear=0x7f09028e;
     /**
      * listMode precedes list_item because uppercase 'M' (0x4D) sorts below '_' (0x5F) after the
      * shared 'list'.
      */
     public static final int listMode=0x7f090290;
     public static final int list_item=0x7f090291;
    public static final int ll_bga_adapter_empty_view_root=0x7f090292;
    public static final int ll_photo_folder_root=0x7f090293;
    public static final int ll_tap=0x7f090294;
    public static final int loPageTurningPoint=0x7f090295;
    public static final int load_more_load_end_view=0x7f090296;
    public static final int load_more_load_fail_view=0x7f090297;
    public static final int load_more_loading_view=0x7f090298;
    /**
     * loading comes after the three load_more_ names because 'load_' and 'loadi' differ at the
     * fifth character, and '_' (0x5F) is below 'i' (0x69). loading_progress and loading_text then
     * follow loading, their prefix.
     */
    public static final int loading=0x7f090299;
    public static final int loading_progress=0x7f09029a;
    public static final int loading_text=0x7f09029b;
    public static final int location=0x7f09029c;
    public static final int lock_screen=0x7f09029d;
    public static final int lottie_layer_name=0x7f09029e;
    public static final int ltAddDot=0x7f09029f;

    public static final int mainframe_error_container_id=0x7f0902a1;

    public static final int mainframe_error_viewsub_id=0x7f0902a2;
    public static final int mask=0x7f0902ae;
     public static final int masked=0x7f0902af;
     public static final int material_clock_display=0x7f0902b0;
     public static final int material_clock_face=0x7f0902b1;
     public static final int material_clock_hand=0x7f0902b2;
     public static final int material_clock_period_am_button=0x7f0902b3;
     public static final int material_clock_period_pm_button=0x7f0902b4;
     public static final int material_clock_period_toggle=0x7f0902b5;
     public static final int material_hour_text_input=0x7f0902b6;
     public static final int material_hour_tv=0x7f0902b7;
     public static final int material_label=0x7f0902b8;
     public static final int material_minute_text_input=0x7f0902b9;
     public static final int material_minute_tv=0x7f0902ba;
     public static final int material_textinput_timepicker=0x7f0902bb;
     public static final int material_timepicker_cancel_button=0x7f0902bc;
     public static final int material_timepicker_container=0x7f0902bd;
     public static final int material_timepicker_edit_text=0x7f0902be;
     public static final int material_timepicker_mode_button=0x7f0902bf;
     public static final int material_timepicker_ok_button=0x7f0902c0;
     public static final int material_timepicker_view=0x7f0902c1;
     public static final int material_value_index=0x7f0902c2;
     public static final int media_actions=0x7f0902c3;
    /**
     * message is a prefix of every message_ name and of messageRecyclerView, so it takes the
     * lowest value of that family: 0x7f0902c6, which is 2131296256 + 710 = 2131296966 in decimal.
     * messageRecyclerView follows at once because 'R' (0x52) is below '_'. It is a different
     * constant from message_recyclerview further down, which is 0x1c, or 28, higher.
     */
    public static final int message=0x7f0902c6;
    public static final int messageRecyclerView=0x7f0902c7;
    public static final int message_avatar=0x7f0902c8;
    public static final int message_community=0x7f0902c9;
    public static final int message_community2=0x7f0902ca;
    public static final int message_community3=0x7f0902cb;
    public static final int message_community4=0x7f0902cc;
    public static final int message_content=0x7f0902cd;
    public static final int message_del=0x7f0902ce;
    public static final int message_details_item_content=0x7f0902cf;
    public static final int message_details_item_date=0x7f0902d0;
    public static final int message_details_item_img=0x7f0902d1;
     public static final int message_details_item_like=0x7f0902d2;
    public static final int message_details_item_name=0x7f0902d3;
    public static final int message_edit_line=0x7f0902d4;
    public static final int message_icon=0x7f0902d5;
     public static final int message_imageview=0x7f0902d6;
    public static final int message_imageview2=0x7f0902d7;
     public static final int message_imageview3=0x7f0902d8;
     public static final int message_imageview4=0x7f0902d9;
     public static final int message_imageview5=0x7f0902da;
    public static final int message_imageview6=0x7f0902db;
    public static final int message_line=0x7f0902dc;
    public static final int message_linearlayout=0x7f0902dd;
     public static final int message_linearlayout2=0x7f0902de;
     public static final int message_name=0x7f0902df;
    public static final int message_origin=0x7f0902e0;
     public static final int message_pagerslidingtabstrip=0x7f0902e1;

    public static final int message_priseFlowLayoutWrapper=0x7f0902e2;
    public static final int message_recyclerview=0x7f0902e3;

    /**
     * message_replynum comes after message_reply_likeView and message_reply_recyclerView because,
     * right after 'reply', '_' (0x5F) sorts below 'n' (0x6E).
     */
    public static final int message_reply=0x7f0902e4;
     public static final int message_reply_likeView=0x7f0902e5;
     public static final int message_reply_recyclerView=0x7f0902e6;
     public static final int message_replynum=0x7f0902e7;
     public static final int message_smartrefreshlayout=0x7f0902e8;

    public static final int message_summary=0x7f0902e9;
     /**
      * The message_textview run is ordered as text: the bare name first, then 10, 11, 12, 13, 15,
      * 16 and 17, then 2 through 9. So message_textview2 at 0x7f0902f2 is seven above
      * message_textview10 at 0x7f0902eb, and no value in the run equals the base plus its suffix.
      */
     public static final int message_textview=0x7f0902ea;
     public static final int message_textview10=0x7f0902eb;
    public static final int message_textview11=0x7f0902ec;
    public static final int message_textview12=0x7f0902ed;
    public static final int message_textview13=0x7f0902ee;
     public static final int message_textview15=0x7f0902ef;
     public static final int message_textview16=0x7f0902f0;
    public static final int message_textview17=0x7f0902f1;
    /**
     * message_textview2 comes only after message_textview17, because every suffix starting with
     * '1' sorts before one starting with '2'. From here to message_textview9 the values rise by
     * one per digit.
     */
    public static final int message_textview2=0x7f0902f2;
     public static final int message_textview3=0x7f0902f3;
     public static final int message_textview4=0x7f0902f4;
     public static final int message_textview5=0x7f0902f5;
    public static final int message_textview6=0x7f0902f6;
     public static final int message_textview7=0x7f0902f7;
     public static final int message_textview8=0x7f0902f8;
     public static final int message_textview9=0x7f0902f9;
    /**
     * message_time precedes message_title because the third letters of 'time' and 'title', 'm'
     * (0x6D) and 't' (0x74), decide the order. The message_title_ names then follow message_title
     * as their prefix, with errtip after edit3 because 'r' sorts below... 'd' sorts below 'r' in
     * the second letter.
     */
    public static final int message_time=0x7f0902fa;
     public static final int message_title=0x7f0902fb;
     public static final int message_title_edit=0x7f0902fc;
     public static final int message_title_edit2=0x7f0902fd;
     public static final int message_title_edit3=0x7f0902fe;
     public static final int message_title_errtip=0x7f0902ff;
     public static final int message_usertagview=0x7f090300;
     public static final int message_view=0x7f090301;
    public static final int message_view2=0x7f090302;
     public static final int message_view3=0x7f090303;
     public static final int message_view4=0x7f090304;
     public static final int message_view5=0x7f090305;
     public static final int message_view6=0x7f090306;
     public static final int message_view7=0x7f090307;
     public static final int message_view8=0x7f090308;
     public static final int message_view9=0x7f090309;
     public static final int methodRecyclerView=0x7f09030a;
     public static final int middle=0x7f09030b;
     public static final int mini=0x7f090312;
     public static final int minus_img=0x7f090313;
     public static final int month_grid=0x7f090316;
     public static final int month_navigation_bar=0x7f090317;
     public static final int month_navigation_fragment_toggle=0x7f090318;
     public static final int month_navigation_next=0x7f090319;
     public static final int month_navigation_previous=0x7f09031a;
     public static final int month_title=0x7f09031b;
     public static final int motion_base=0x7f09031c;
     public static final int mtrl_anchor_parent=0x7f09031d;
     public static final int mtrl_calendar_day_selector_frame=0x7f09031e;
     public static final int mtrl_calendar_days_of_week=0x7f09031f;
     public static final int mtrl_calendar_frame=0x7f090320;
     public static final int mtrl_calendar_main_pane=0x7f090321;
     public static final int mtrl_calendar_months=0x7f090322;
     public static final int mtrl_calendar_selection_frame=0x7f090323;
     public static final int mtrl_calendar_text_input_frame=0x7f090324;
     public static final int mtrl_calendar_year_selector_frame=0x7f090325;
     public static final int mtrl_card_checked_layer_id=0x7f090326;
     public static final int mtrl_child_content_container=0x7f090327;
     public static final int mtrl_internal_children_alpha_tag=0x7f090328;
     public static final int mtrl_motion_snapshot_view=0x7f090329;
     public static final int mtrl_picker_fullscreen=0x7f09032a;
     public static final int mtrl_picker_header=0x7f09032b;
     public static final int mtrl_picker_header_selection_text=0x7f09032c;
     public static final int mtrl_picker_header_title_and_selection=0x7f09032d;
     public static final int mtrl_picker_header_toggle=0x7f09032e;
     public static final int mtrl_picker_text_input_date=0x7f09032f;
     public static final int mtrl_picker_text_input_range_end=0x7f090330;
     public static final int mtrl_picker_text_input_range_start=0x7f090331;
     public static final int mtrl_picker_title_text=0x7f090332;
     public static final int mtrl_view_tag_bottom_padding=0x7f090333;
     public static final int multiply=0x7f090334;
     public static final int my_evaluation=0x7f090335;
     public static final int name=0x7f090336;
     public static final int navigation_header_container=0x7f090337;
     public static final int need_remind=0x7f090338;
     public static final int need_remind_radio=0x7f090339;
     public static final int need_repair=0x7f09033a;
     public static final int need_repair_radio=0x7f09033b;
     public static final int negative=0x7f09033c;
    /**
     * nestedScrollView and nested_scrollView, two lines down, are separate constants one apart,
     * 0x7f090362 and 0x7f090363. 'S' (0x53) sorts below '_' (0x5F), so the camelCase spelling
     * comes first.
     */
    public static final int nestedScrollView=0x7f090362;

    public static final int nested_scrollView=0x7f090363;
     public static final int nine_grid=0x7f090366;
    public static final int ninegridview=0x7f090368;
     public static final int node_name_view=0x7f09036e;
     /**
      * none and normal are distinct from NONE and NORMAL near the top. For example, none is
      * 0x7f09036f and NONE is 0x7f090015, a difference of 0x35a, which is 858.
      */
     public static final int none=0x7f09036f;
     public static final int normal=0x7f090370;
     public static final int not_agree=0x7f090371;
    public static final int notice_recyclerView=0x7f090372;

    public static final int notification_background=0x7f090373;
     public static final int notification_main_column=0x7f090374;
     public static final int notification_main_column_container=0x7f090375;
     public static final int off=0x7f090378;
     public static final int old=0x7f09037a;
     public static final int on=0x7f09037b;
     public static final int onAttachStateChangeListener=0x7f09037c;
     public static final int onDateChanged=0x7f09037d;
     public static final int outline=0x7f090390;
     public static final int outward=0x7f090391;
     public static final int oval=0x7f090392;
     public static final int over_time=0x7f090394;
     public static final int packed=0x7f090396;
    public static final int pager=0x7f090398;
    public static final int pagerSlidingTabStrip=0x7f090399;
     public static final int parallax=0x7f09039b;
     public static final int parent=0x7f09039c;
     public static final int parentPanel=0x7f09039d;
     public static final int parentRelative=0x7f09039e;
     public static final int parent_matrix=0x7f09039f;
     public static final int part=0x7f0903a0;
     public static final int part_sub=0x7f0903a1;
     /**
      * password_toggle follows part and part_sub because 'r' (0x72) is below 's' (0x73) in the
      * third position. path, with 't' third, follows it.
      */
     public static final int password_toggle=0x7f0903a2;
     public static final int path=0x7f0903a3;
     public static final int pathRelative=0x7f0903a4;
     public static final int pay_type_value=0x7f0903a6;
     public static final int people_list=0x7f0903ad;
     public static final int percent=0x7f0903b2;
     public static final int phone=0x7f0903b7;
     public static final int phone2=0x7f0903b8;
     public static final int photoView=0x7f0903b9;
     public static final int pin=0x7f0903bc;
    public static final int popLayoutId=0x7f0903c3;
    public static final int popRecyclerView=0x7f0903c4;
     public static final int position=0x7f0903c5;
     public static final int positive=0x7f0903c6;
     /**
      * postLayout follows position and positive. All three share 'pos', and 'i' (0x69) sorts below
      * 't' (0x74) at the fourth character. position precedes positive because 'o' is below 'v' at
      * the seventh character.
      */
     public static final int postLayout=0x7f0903c7;
     public static final int preview_layout=0x7f0903c8;
     public static final int privacy_confirm=0x7f0903ca;
     public static final int progress=0x7f0903cf;
     public static final int progress_circular=0x7f0903d0;
     public static final int progress_horizontal=0x7f0903d1;
     public static final int propertypayment_back_home=0x7f0903d3;
     public static final int propertypayment_check_pay=0x7f0903d4;
     public static final int propertypayment_pay_again=0x7f0903d5;
     public static final int propertypayment_pay_back=0x7f0903d6;
     public static final int propertypayment_pay_bill_total_money=0x7f0903d7;
     public static final int propertypayment_pay_method_container=0x7f0903d8;
     public static final int propertypayment_pay_method_icon=0x7f0903d9;
     public static final int propertypayment_pay_method_name=0x7f0903da;
     public static final int propertypayment_pay_method_select=0x7f0903db;
     public static final int propertypayment_pay_status_img=0x7f0903dc;
     public static final int propertypayment_pay_tip=0x7f0903dd;
     public static final int propertypayment_pay_title=0x7f0903de;
     public static final int propertypayment_tran_digest=0x7f0903df;
     public static final int propertypayment_view5=0x7f0903e0;
     public static final int propertypayment_view6=0x7f0903e1;
     /**
      * protocol and protocol_personal come after the whole propertypayment_ run because, at the
      * fourth character, 'p' (0x70) sorts below 't' (0x74).
      */
     public static final int protocol=0x7f0903e2;
     public static final int protocol_personal=0x7f0903e3;
     /**
      * pushPrograssBar comes before all the push_notification_ names because uppercase 'P' (0x50)
      * is below '_' (0x5F). push_root_view closes the push family after them, because 'n' sorts
      * below 'r'.
      */
     public static final int pushPrograssBar=0x7f0903e8;
     public static final int push_notification_banner_icon=0x7f0903e9;
     public static final int push_notification_banner_img=0x7f0903ea;
     public static final int push_notification_banner_layout=0x7f0903eb;
     public static final int push_notification_big_icon=0x7f0903ec;
     public static final int push_notification_content=0x7f0903ed;
     public static final int push_notification_content_one_line=0x7f0903ee;
     public static final int push_notification_date=0x7f0903ef;
     public static final int push_notification_dot=0x7f0903f0;
     public static final int push_notification_fb_content=0x7f0903f1;
     public static final int push_notification_fb_content_no_like1=0x7f0903f2;
     public static final int push_notification_fb_content_no_like2=0x7f0903f3;
     public static final int push_notification_fb_content_no_like3=0x7f0903f4;
     public static final int push_notification_fb_content_no_like4=0x7f0903f5;
     public static final int push_notification_for_bottom_margin=0x7f0903f6;
     public static final int push_notification_header_expand=0x7f0903f7;
     public static final int push_notification_header_neg_fb=0x7f0903f8;
     public static final int push_notification_layout_lefttop=0x7f0903f9;
     public static final int push_notification_layout_time=0x7f0903fa;
     public static final int push_notification_main_layout=0x7f0903fb;
     public static final int push_notification_null=0x7f0903fc;
     public static final int push_notification_small_icon=0x7f0903fd;
     public static final int push_notification_style_1=0x7f0903fe;
     public static final int push_notification_style_1_banner_icon=0x7f0903ff;
     public static final int push_notification_style_1_big_icon=0x7f090400;
     public static final int push_notification_style_1_content=0x7f090401;
     public static final int push_notification_style_1_date=0x7f090402;
     public static final int push_notification_style_1_main_layout=0x7f090403;
     public static final int push_notification_style_1_title=0x7f090404;
     public static final int push_notification_style_default=0x7f090405;
     public static final int push_notification_sub_title=0x7f090406;
     public static final int push_notification_title=0x7f090407;
     public static final int push_root_view=0x7f090408;
     public static final int quit=0x7f09040b;
     public static final int radial=0x7f09040c;
     public static final int radio=0x7f09040d;
     public static final int reason=0x7f09040f;
     public static final int record_play=0x7f090416;
     public static final int record_press=0x7f090417;
     public static final int record_recyclerView=0x7f090418;
     public static final int recording_play_view=0x7f090419;
     public static final int rectangle=0x7f09041a;
     public static final int rectangles=0x7f09041b;
     public static final int recycle_view=0x7f09041e;
    /**
     * recyclerView and recycle_view, five lines up, are different constants. At the eighth
     * character '_' (0x5F) sorts below 'r' (0x72), so recycle_view comes first at 0x7f09041e and
     * recyclerView follows at 0x7f090423, five higher.
     */
    public static final int recyclerView=0x7f090423;
     public static final int red=0x7f090425;
     public static final int refreshLayout=0x7f090427;
     public static final int reminder=0x7f09042d;
     public static final int reminder_recycle=0x7f09042e;
    public static final int rentalandsalescenter_linearlayout=0x7f090439;
     /**
      * The three rentalandsalescenter_ fields show text order applied to digits and words.
      * textview49 comes before textview50 because '4' sorts below '5', and both come before view39
      * because 't' sorts below 'v'.
      */
     public static final int rentalandsalescenter_textview49=0x7f090465;
     public static final int rentalandsalescenter_textview50=0x7f090467;
     public static final int rentalandsalescenter_view39=0x7f090495;
     public static final int repairservice_textview=0x7f0904af;
     public static final int reply=0x7f0904b5;
     public static final int reply_recycle=0x7f0904b6;
     public static final int restart=0x7f0904b7;
     public static final int restart_preview=0x7f0904b8;
     public static final int return_scan_result=0x7f0904b9;
     public static final int reverse=0x7f0904ba;
     public static final int reverseSawtooth=0x7f0904bb;
    /**
     * right and RIGHT are distinct: right is 0x7f0904bc and RIGHT is 0x7f090018. An int taken from
     * one fails an equality test against the other.
     */
    public static final int right=0x7f0904bc;
    public static final int rightToLeft=0x7f0904bd;
     public static final int right_arrow=0x7f0904be;
     public static final int right_center=0x7f0904bf;
     public static final int right_icon=0x7f0904c0;
     public static final int right_side=0x7f0904c1;
     public static final int right_text=0x7f0904c2;
     public static final int ring=0x7f0904c3;
    public static final int rlRichpushTitleBar=0x7f0904c4;
     public static final int rl_photo_picker_preview_choose=0x7f0904c5;
    public static final int rl_view=0x7f0904c6;
     public static final int root=0x7f0904c9;
     public static final int rootView=0x7f0904ca;
     public static final int rounded=0x7f0904cc;
     public static final int row_index_key=0x7f0904cd;
    public static final int rtv_msg_tip=0x7f0904ce;
    public static final int rv_photo_folder_content=0x7f0904cf;
    public static final int rv_photo_picker_content=0x7f0904d0;
    /**
     * sCenterViewId through sRightViewId start with lowercase 's' followed by an uppercase letter,
     * and uppercase letters sort below 'a'. So all seven come before save_non_transition_alpha at
     * 0x7f0904d9.
     */
    public static final int sCenterViewId=0x7f0904d1;
    public static final int sLeftImgId=0x7f0904d2;
    public static final int sLeftViewId=0x7f0904d3;
    public static final int sRightCheckBoxId=0x7f0904d4;
    public static final int sRightImgId=0x7f0904d5;
    public static final int sRightSwitchId=0x7f0904d6;
    public static final int sRightViewId=0x7f0904d7;
     public static final int save_non_transition_alpha=0x7f0904d9;
     public static final int save_overlay_view=0x7f0904da;
     public static final int sawtooth=0x7f0904db;
     /**
      * scale, 0x7f0904dd, is a separate constant from Scale near the top, 0x7f09001f. The
      * difference is 0x4be, which is 1214 in decimal.
      */
     public static final int scale=0x7f0904dd;
     public static final int score=0x7f0904de;
     public static final int screen=0x7f0904e0;
     public static final int scrollIndicatorDown=0x7f0904e2;
     public static final int scrollIndicatorUp=0x7f0904e3;
     public static final int scrollView=0x7f0904e4;
     /**
      * scrollable follows scrollView even though both start with 'scroll', because uppercase 'V'
      * (0x56) sorts below lowercase 'a' (0x61).
      */
     public static final int scrollable=0x7f0904e5;
     public static final int search_badge=0x7f0904e7;
     public static final int search_bar=0x7f0904e8;
     public static final int search_button=0x7f0904e9;
     public static final int search_close_btn=0x7f0904ea;
     public static final int search_edit_frame=0x7f0904eb;
     public static final int search_go_btn=0x7f0904ec;
     public static final int search_mag_icon=0x7f0904f1;
     public static final int search_plate=0x7f0904f2;
     public static final int search_src_text=0x7f0904f3;
     public static final int search_voice_btn=0x7f0904f4;
     public static final int select_dialog_listview=0x7f0904f6;
     public static final int select_handler=0x7f0904f7;
    public static final int select_icon=0x7f0904f9;
     public static final int select_image=0x7f0904fa;
     public static final int selected=0x7f0904fc;
     /**
      * selected, selection_type and selector rise in that order. 'selecte' comes before 'selecti'
      * because 'e' is below 'i', and 'selecti' comes before 'selecto' because 'i' is below 'o'.
      */
     public static final int selection_type=0x7f0904fe;
     public static final int selector=0x7f0904ff;
     public static final int shortcut=0x7f090516;
     public static final int sin=0x7f09051a;
     public static final int single_edit_text=0x7f09051b;
     public static final int single_video_pick_layout=0x7f09051c;
     public static final int single_video_show_vg=0x7f09051e;
     public static final int single_video_show_video=0x7f09051f;
     public static final int slide=0x7f090521;
     public static final int smallLabel=0x7f090523;
     public static final int small_close=0x7f090524;
     public static final int small_id=0x7f090525;
     public static final int smart_layout=0x7f090526;
     public static final int snackbar_action=0x7f090528;
     public static final int snackbar_text=0x7f090529;
     public static final int software=0x7f09052c;
    public static final int source_image=0x7f09052e;
     public static final int space=0x7f09052f;
     public static final int spacer=0x7f090533;
     public static final int special_effects_controller_view_tag=0x7f090535;
     public static final int spline=0x7f090536;
     public static final int split_action_bar=0x7f090537;
     public static final int spread=0x7f090538;
     public static final int spread_inside=0x7f090539;
     public static final int square=0x7f09053a;
     public static final int src_atop=0x7f09053b;
     public static final int src_in=0x7f09053c;
     public static final int src_over=0x7f09053d;
     public static final int srl_classics_arrow=0x7f09053e;
     public static final int srl_classics_center=0x7f09053f;
     public static final int srl_classics_progress=0x7f090540;
     public static final int srl_classics_title=0x7f090541;
     public static final int srl_classics_update=0x7f090542;
     public static final int srl_tag=0x7f090543;
     public static final int standard=0x7f090544;
     public static final int star_view=0x7f090546;
     /**
      * start leads its run. startHorizontal, startToEnd and startVertical follow in the order of
      * their uppercase sixth letters 'H', 'T' and 'V'. start_date comes last of the five because
      * '_' (0x5F) is above every uppercase letter.
      */
     public static final int start=0x7f090547;
     public static final int startHorizontal=0x7f090548;
     public static final int startToEnd=0x7f090549;
     public static final int startVertical=0x7f09054a;
     public static final int start_date=0x7f09054b;
     public static final int staticLayout=0x7f09054d;
     public static final int staticPostLayout=0x7f09054e;
     public static final int status=0x7f09054f;
     public static final int status_bar_latest_event_content=0x7f090550;
    public static final int status_layout_manager_bt_status_empty_click=0x7f090551;
    public static final int status_layout_manager_bt_status_error_click=0x7f090552;
    public static final int status_layout_manager_iv_status_empty_img=0x7f090553;
    public static final int status_layout_manager_iv_status_error_image=0x7f090554;
    public static final int status_layout_manager_pb_status_loading=0x7f090555;
    public static final int status_layout_manager_tv_status_empty_content=0x7f090556;
    public static final int status_layout_manager_tv_status_error_content=0x7f090557;
    public static final int status_layout_manager_tv_status_loading_content=0x7f090558;
     public static final int stop=0x7f09055a;
    public static final int stretch=0x7f09055c;
     public static final int submenuarrow=0x7f09055f;
     public static final int submit_area=0x7f090560;
     public static final int subtitle=0x7f090561;
    public static final int surfaceView=0x7f090568;
     public static final int surface_container=0x7f090569;
    public static final int sweep=0x7f09056a;
     public static final int switchBtn=0x7f09056b;
     public static final int tabMode=0x7f09056c;
    public static final int tabs=0x7f09056e;
     public static final int tag_accessibility_actions=0x7f090570;
     public static final int tag_accessibility_clickable_spans=0x7f090571;
     public static final int tag_accessibility_heading=0x7f090572;
     public static final int tag_accessibility_pane_title=0x7f090573;
     public static final int tag_on_apply_window_listener=0x7f090574;
     public static final int tag_on_receive_content_listener=0x7f090575;
     public static final int tag_on_receive_content_mime_types=0x7f090576;
     public static final int tag_screen_reader_focusable=0x7f090577;
     public static final int tag_selector=0x7f090578;
     public static final int tag_state_description=0x7f090579;
     public static final int tag_transition_group=0x7f09057b;
     public static final int tag_unhandled_key_event_manager=0x7f09057c;
     public static final int tag_unhandled_key_listeners=0x7f09057d;
     public static final int tag_window_insets_animation_callback=0x7f09057e;
     public static final int template_item=0x7f090584;
     public static final int test_checkbox_android_button_tint=0x7f090585;
     public static final int test_checkbox_app_button_tint=0x7f090586;
     public static final int test_radiobutton_android_button_tint=0x7f090587;
     public static final int test_radiobutton_app_button_tint=0x7f090588;
     /**
      * text, text2, textSpacerNoButtons, textSpacerNoTitle and textWatcher precede the text_input_
      * names, which in turn precede textinput_. At the fifth character the order is digits, then
      * uppercase, then '_' (0x5F), then lowercase.
      */
     public static final int text=0x7f090589;
     public static final int text2=0x7f09058a;
     public static final int textSpacerNoButtons=0x7f09058c;
     public static final int textSpacerNoTitle=0x7f09058d;
     public static final int textWatcher=0x7f090590;
     public static final int text_input_end_icon=0x7f090591;
     public static final int text_input_error_icon=0x7f090592;
     public static final int text_input_start_icon=0x7f090593;
     public static final int textinput_counter=0x7f090594;
     public static final int textinput_error=0x7f090595;
     public static final int textinput_helper_text=0x7f090596;
     public static final int textinput_placeholder=0x7f090597;
     public static final int textinput_prefix_text=0x7f090598;
     public static final int textinput_suffix_text=0x7f090599;
     public static final int thumb=0x7f09059a;
     public static final int time=0x7f09059d;
    /**
     * title, title2, titleDividerNoCustom and the title_ names follow the same order as other
     * families: digit, then uppercase, then '_'. toolbar comes next because 'i' sorts below 'o' in
     * the second position.
     */
    public static final int title=0x7f0905a5;
     public static final int title2=0x7f0905a6;
     public static final int titleDividerNoCustom=0x7f0905aa;
     public static final int title_bar=0x7f0905ab;
     public static final int title_item=0x7f0905ac;
     public static final int title_template=0x7f0905ad;
     public static final int toolbar=0x7f0905af;
     public static final int toolbar_back=0x7f0905b0;
     public static final int toolbar_back_container=0x7f0905b1;
     public static final int toolbar_custom=0x7f0905b2;
     public static final int toolbar_icon=0x7f0905b3;
     public static final int toolbar_icon_container=0x7f0905b4;
     public static final int toolbar_text=0x7f0905b5;
     public static final int toolbar_text_container=0x7f0905b6;
     /**
      * topLine and topPanel come after top and before total because uppercase 'L' and 'P' sort
      * below lowercase 'a'.
      */
     public static final int top=0x7f0905b7;
     public static final int topLine=0x7f0905b9;
     public static final int topPanel=0x7f0905ba;
     public static final int total=0x7f0905c0;
     public static final int touch_outside=0x7f0905c1;
     public static final int transition_current_scene=0x7f0905c4;
     public static final int transition_layout_save=0x7f0905c5;
     public static final int transition_position=0x7f0905c6;
     public static final int transition_scene_layoutid_cache=0x7f0905c7;
     public static final int transition_transform=0x7f0905c8;
     /**
      * triangle is a distinct constant from TRIANGLE near the top. tvRichpushTitle follows it
      * because 'r' (0x72) is below 'v' (0x76) at the second character.
      */
     public static final int triangle=0x7f0905c9;
     public static final int tvRichpushTitle=0x7f0905ca;
     public static final int tv_bga_adapter_empty_view_msg=0x7f0905cb;
    public static final int tv_content=0x7f0905cc;
    public static final int tv_current=0x7f0905cd;
    public static final int tv_duration=0x7f0905ce;
    public static final int tv_expand_remain_mask=0x7f0905cf;
     public static final int tv_item_photo_folder_count=0x7f0905d0;
     public static final int tv_item_photo_folder_name=0x7f0905d1;
     public static final int tv_item_photo_picker_tip=0x7f0905d2;
     public static final int tv_photo_picker_preview_choose=0x7f0905d3;
     public static final int tv_photo_picker_preview_choose_image=0x7f0905d4;
     public static final int tv_photo_picker_preview_choose_layout=0x7f0905d5;
     public static final int tv_photo_picker_preview_submit=0x7f0905d6;
     public static final int tv_photo_picker_preview_title=0x7f0905d7;
     public static final int tv_photo_picker_submit=0x7f0905d8;
    public static final int tv_photo_picker_title=0x7f0905d9;
    public static final int tv_photo_preview_title=0x7f0905da;
    public static final int tv_prompt=0x7f0905db;
    public static final int tv_tab_title=0x7f0905dc;
    public static final int tv_title=0x7f0905dd;
    public static final int tx_number=0x7f0905de;
    public static final int type=0x7f0905df;
     public static final int type_list=0x7f0905e6;
     public static final int type_recycler=0x7f0905e8;
     public static final int unchecked=0x7f0905e9;
     public static final int uniform=0x7f0905eb;
     public static final int unlabeled=0x7f0905ed;
     public static final int up=0x7f0905ee;
     public static final int v=0x7f0905f2;
     public static final int v21=0x7f0905f3;
     public static final int value=0x7f0905f4;
     public static final int vertical=0x7f0905f5;
     public static final int video_player=0x7f0905f7;
     public static final int video_show_view=0x7f0905f9;
     public static final int view=0x7f0905fa;
     /**
      * viewPager and view_pager, three lines down, are separate constants, 0x7f0905fc and
      * 0x7f090600, because uppercase 'P' sorts below '_'. viewfinderView comes after every view_
      * name because '_' (0x5F) is below 'f' (0x66).
      */
     public static final int viewPager=0x7f0905fc;
     public static final int viewStub=0x7f0905fd;
     public static final int view_offset_helper=0x7f0905ff;
     public static final int view_pager=0x7f090600;
     public static final int view_star=0x7f090601;
     public static final int view_tree_lifecycle_owner=0x7f090602;
     public static final int view_tree_saved_state_registry_owner=0x7f090603;
     public static final int view_tree_view_model_store_owner=0x7f090604;
     public static final int viewfinderView=0x7f090605;
     public static final int visible=0x7f090606;
     public static final int visible_removing_fragment_view_tag=0x7f090607;
     public static final int voice_layout=0x7f09060a;
     public static final int volume_progressbar=0x7f09060e;
     public static final int web_parent_layout_id=0x7f090611;
     public static final int webview=0x7f090612;
     public static final int widget_container=0x7f090613;
     public static final int withinBounds=0x7f090615;
     public static final int word_edit=0x7f090616;
     public static final int word_edit_text=0x7f090617;
     public static final int word_limit_edit_text=0x7f090618;
     public static final int word_limit_text_view=0x7f090619;
     public static final int wrap=0x7f09061c;
     public static final int wrap_content=0x7f09061d;
     public static final int wvPopwin=0x7f09061e;
     public static final int yellow=0x7f090620;
     /**
      * Highest value in the table: 2131296256 + 1570 = 2131297826 in decimal, which is 0x622 above
      * the lowest. Java checks neither that constant values are unique nor that they are ordered,
      * so a field added with a repeated or out-of-order value would still compile. Any switch with
      * case labels on two equal constants would then fail to compile.
      */
     public static final int zero_corner_chip=0x7f090622;
}
