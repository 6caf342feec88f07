/*
 * Holds the integer resource IDs that Android code hands to findViewById and View.setTag(int,
 * Object) or uses as switch case labels, so a view or tag is named by a constant rather than a
 * string. Each member is a public static final int with a literal initializer, hence a
 * compile-time constant: javac copies the number into every class that reads it, so editing a
 * value here reaches compiled callers only after they are rebuilt. Values mostly rise with
 * declaration order following ASCII name order, and a block declared last slots back into that
 * sequence. No methods or instance state exist; the numbers only work while they agree with the
 * app's compiled resource table.
 */
package top.torrovio.mainmodule;

/**
 * Final and made only of static fields, so callers reach every ID statically, as in R$id.back, and
 * no subclass can add or hide members; an instance would carry nothing.
 */
public final class R$id {

  /**
   * Android packs a resource ID as a package byte, a type byte and a 16-bit entry index.
   * 2131296256 is 0x7F090000, and the largest value here, zero_corner_chip at 2131297826, is
   * 0x7F090622, so every constant shares the upper 0x7F09 and only the entry index varies, from 0
   * to 1570. All values are positive ints well under 2147483647, so comparing or storing them
   * needs no sign handling.
   */
  public static final int ALL = 2131296256;

  /**
   * BLOCK is 2131296258 while ALL is 2131296256, so neighbouring declarations need not differ by
   * one; code must never derive one view's ID by adding an offset to another's.
   */
  public static final int BLOCK = 2131296258;

  /**
   * BOTH (2131296259) and both (2131296429) are different IDs because Java names are
   * case-sensitive; picking the wrong spelling still compiles, but findViewById then searches for
   * a different number and returns null when the inflated layout has no view with it.
   */
  public static final int BOTH = 2131296259;

  /**
   * BOTTOM (2131296260) and bottom (2131296430) are likewise unrelated numbers 170 apart; the
   * uppercase variant is numbered first because ASCII places every capital letter before every
   * lowercase one.
   */
  public static final int BOTTOM = 2131296260;

  public static final int BOTTOM_END = 2131296261;

  public static final int BOTTOM_START = 2131296262;

  /**
   * BaseQuickAdapter_databinding_support follows BOTTOM_START because names compare by character
   * code: the second letters are 'O' (0x4F) and 'a' (0x61), and the smaller code wins, so the
   * all-caps name sorts and is numbered first.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296263;

  public static final int BaseQuickAdapter_dragging_support = 2131296264;

  public static final int BaseQuickAdapter_swiping_support = 2131296265;

  public static final int BaseQuickAdapter_viewholder_support = 2131296266;

  /**
   * CLOCK_WISE (2131296267) and clockwise (2131296491) differ in spelling as well as case, and
   * COUNTER_CLOCK_WISE has its own lowercase counterpart, counterclockwise at 2131296532; none of
   * these four share a value.
   */
  public static final int CLOCK_WISE = 2131296267;

  public static final int COUNTER_CLOCK_WISE = 2131296268;

  public static final int FixedBehind = 2131296271;

  public static final int FixedFront = 2131296272;

  public static final int ImageButton = 2131296273;

  /**
   * LEFT (2131296274) and left (2131296900) form one more case-only pair, as do RIGHT and right,
   * TOP and top, NONE and none, NORMAL and normal; a lookup or comparison has to use the exact
   * case that the layout or attribute used.
   */
  public static final int LEFT = 2131296274;

  public static final int MatchLayout = 2131296276;

  public static final int NONE = 2131296277;

  public static final int NORMAL = 2131296278;

  public static final int NO_DEBUG = 2131296279;

  public static final int RIGHT = 2131296280;

  public static final int SELECT = 2131296281;

  public static final int SHOW_ALL = 2131296283;

  public static final int SHOW_PATH = 2131296284;

  public static final int SHOW_PROGRESS = 2131296285;

  /**
   * Scale (2131296287) and scale (2131297501) are separate IDs more than a thousand values apart,
   * so swapping one for the other silently addresses a different entry.
   */
  public static final int Scale = 2131296287;

  public static final int TOP = 2131296288;

  public static final int TOP_END = 2131296289;

  public static final int TOP_START = 2131296290;

  /**
   * TRIANGLE (2131296291) and triangle (2131297737) are yet another pair that only case separates.
   */
  public static final int TRIANGLE = 2131296291;

  /**
   * TextView here, like ImageButton above, is an int constant that happens to share a widget
   * class's name; it identifies a view and can only be used where an int ID is expected, never as
   * the class itself.
   */
  public static final int TextView = 2131296292;

  public static final int Translate = 2131296293;

  /**
   * accelerate (2131296294) directly follows Translate (2131296293): the lowercase names start
   * right after the capitalised ones, again because capitals have lower character codes.
   */
  public static final int accelerate = 2131296294;

  public static final int accesscontrol_selectview = 2131296295;

  public static final int accessibility_action_clickable_span = 2131296296;

  /**
   * The 32 accessibility_custom_action_N IDs occupy 2131296297 through 2131296328 in string order,
   * not numeric order: _1 is 2131296298, _10 is 2131296299 and _2 only 2131296309. Mapping an
   * action index to its ID therefore needs an explicit table; computing
   * accessibility_custom_action_0 + n gives the wrong field for every n above 1.
   */
  public static final int accessibility_custom_action_0 = 2131296297;

  public static final int accessibility_custom_action_1 = 2131296298;

  public static final int accessibility_custom_action_10 = 2131296299;

  public static final int accessibility_custom_action_11 = 2131296300;

  public static final int accessibility_custom_action_12 = 2131296301;

  public static final int accessibility_custom_action_13 = 2131296302;

  public static final int accessibility_custom_action_14 = 2131296303;

  public static final int accessibility_custom_action_15 = 2131296304;

  public static final int accessibility_custom_action_16 = 2131296305;

  public static final int accessibility_custom_action_17 = 2131296306;

  public static final int accessibility_custom_action_18 = 2131296307;

  public static final int accessibility_custom_action_19 = 2131296308;

  /**
   * Worked example of that ordering: accessibility_custom_action_2 = 2131296309 =
   * accessibility_custom_action_0 + 12, because the ten names _10 to _19 sort between _1 and _2.
   */
  public static final int accessibility_custom_action_2 = 2131296309;

  public static final int accessibility_custom_action_20 = 2131296310;

  public static final int accessibility_custom_action_21 = 2131296311;

  public static final int accessibility_custom_action_22 = 2131296312;

  public static final int accessibility_custom_action_23 = 2131296313;

  public static final int accessibility_custom_action_24 = 2131296314;

  public static final int accessibility_custom_action_25 = 2131296315;

  public static final int accessibility_custom_action_26 = 2131296316;

  public static final int accessibility_custom_action_27 = 2131296317;

  public static final int accessibility_custom_action_28 = 2131296318;

  public static final int accessibility_custom_action_29 = 2131296319;

  public static final int accessibility_custom_action_3 = 2131296320;

  public static final int accessibility_custom_action_30 = 2131296321;

  /**
   * _31 at 2131296322 is followed by _4 at 2131296323: the last two-digit name comes before the
   * single-digit names 4 to 9, which end the run at 2131296328.
   */
  public static final int accessibility_custom_action_31 = 2131296322;

  public static final int accessibility_custom_action_4 = 2131296323;

  public static final int accessibility_custom_action_5 = 2131296324;

  public static final int accessibility_custom_action_6 = 2131296325;

  public static final int accessibility_custom_action_7 = 2131296326;

  public static final int accessibility_custom_action_8 = 2131296327;

  public static final int accessibility_custom_action_9 = 2131296328;

  /**
   * action (2131296329) precedes action0 (2131296330), and action0 precedes action_bar
   * (2131296331), since a name sorts before its own extensions and the digit '0' (0x30) has a
   * lower code than '_' (0x5F).
   */
  public static final int action = 2131296329;

  public static final int action0 = 2131296330;

  public static final int action_bar = 2131296331;

  public static final int action_bar_activity_content = 2131296332;

  public static final int action_bar_container = 2131296333;

  public static final int action_bar_root = 2131296334;

  public static final int action_bar_spinner = 2131296335;

  public static final int action_bar_subtitle = 2131296336;

  public static final int action_bar_title = 2131296337;

  public static final int action_container = 2131296338;

  public static final int action_context_bar = 2131296339;

  public static final int action_divider = 2131296340;

  public static final int action_image = 2131296341;

  public static final int action_layout = 2131296342;

  public static final int action_menu_divider = 2131296343;

  public static final int action_menu_presenter = 2131296344;

  public static final int action_mode_bar = 2131296345;

  public static final int action_mode_bar_stub = 2131296346;

  public static final int action_mode_close_button = 2131296347;

  public static final int action_text = 2131296348;

  /**
   * actionbarLayoutId comes after every action_ name because '_' (0x5F) sorts before 'b' (0x62);
   * by the same rule, names that differ only by an underscore can end up far apart in value.
   */
  public static final int actionbarLayoutId = 2131296349;

  public static final int actions = 2131296350;

  public static final int activity_chooser_view_content = 2131296351;

  /**
   * ad_full_id and ad_small_id (2131296352, 2131296353) are separate from full_id (2131296740) and
   * small_id (2131297573); the prefix is part of the identifier, so code working with either pair
   * must use that pair's constants.
   */
  public static final int ad_full_id = 2131296352;

  public static final int ad_small_id = 2131296353;

  public static final int ad_time = 2131296354;

  public static final int add = 2131296355;

  public static final int add_img = 2131296356;

  public static final int add_photos = 2131296357;

  public static final int addr = 2131296358;

  public static final int agent_amount = 2131296359;

  public static final int agent_amount_group = 2131296360;

  public static final int agent_price = 2131296361;

  public static final int agentweb_webview_id = 2131296362;

  public static final int agree = 2131296363;

  public static final int agree_content = 2131296364;

  public static final int alertTitle = 2131296365;

  public static final int aligned = 2131296366;

  /**
   * all (2131296367) is unrelated to ALL (2131296256). Because each field is a constant variable,
   * both can be case labels in one switch; two labels with equal values would be rejected at
   * compile time, and these two differ.
   */
  public static final int all = 2131296367;

  public static final int all_floor = 2131296368;

  public static final int alloc_bg = 2131296369;

  public static final int allow_comment = 2131296370;

  public static final int allow_push = 2131296371;

  public static final int alphabeticalView = 2131296372;

  public static final int animateToEnd = 2131296374;

  public static final int animateToStart = 2131296375;

  public static final int appBarLayout = 2131296376;

  public static final int app_video_brightness = 2131296377;

  public static final int app_video_brightness_box = 2131296378;

  public static final int app_video_brightness_icon = 2131296379;

  public static final int appliances = 2131296380;

  public static final int appliances_recyclerview = 2131296381;

  public static final int area = 2131296382;

  public static final int arrow_img = 2131296383;

  public static final int asConfigured = 2131296384;

  public static final int async = 2131296385;

  public static final int attention = 2131296386;

  public static final int attention_group = 2131296387;

  public static final int attention_icon = 2131296388;

  public static final int attention_recyclerView = 2131296389;

  public static final int attention_text = 2131296390;

  public static final int auto = 2131296391;

  public static final int autoComplete = 2131296392;

  public static final int autoCompleteToEnd = 2131296393;

  public static final int autoCompleteToStart = 2131296394;

  public static final int automatic = 2131296395;

  public static final int avatar = 2131296396;

  public static final int back = 2131296397;

  public static final int back_tiny = 2131296398;

  public static final int bar = 2131296407;

  public static final int barrier = 2131296408;

  public static final int base_imageview = 2131296409;

  public static final int base_imageview2 = 2131296410;

  public static final int base_info = 2131296411;

  public static final int base_info_com_footer = 2131296412;

  public static final int base_info_footer = 2131296413;

  public static final int base_info_header = 2131296414;

  public static final int base_line = 2131296415;

  public static final int base_ninegridlayout = 2131296416;

  /**
   * base_textview through base_textview5 run consecutively from 2131296417 to 2131296421 because
   * single-digit suffixes sort in numeric order; string order parts from number order only once
   * two-digit suffixes appear.
   */
  public static final int base_textview = 2131296417;

  public static final int base_textview2 = 2131296418;

  public static final int base_textview3 = 2131296419;

  public static final int base_textview4 = 2131296420;

  public static final int base_textview5 = 2131296421;

  public static final int base_view = 2131296422;

  public static final int baseline = 2131296423;

  public static final int bezierBannerView = 2131296426;

  public static final int bg = 2131296427;

  public static final int blocking = 2131296428;

  public static final int both = 2131296429;

  public static final int bottom = 2131296430;

  public static final int bottomLine = 2131296431;

  public static final int bottomView = 2131296432;

  public static final int bottom_divider = 2131296433;

  public static final int bottom_divider1 = 2131296434;

  public static final int bottom_layout = 2131296435;

  public static final int bottom_progressbar = 2131296436;

  public static final int bottom_space = 2131296437;

  public static final int bounce = 2131296438;

  public static final int btnVideo = 2131296439;

  public static final int btn_cancel = 2131296440;

  public static final int btn_confirm = 2131296441;

  public static final int buttonPanel = 2131296442;

  /**
   * cCenterBaseLineId follows buttonPanel and precedes call because its second character 'C'
   * (0x43) is below 'a' (0x61); the twelve cCenter, cLeft and cRight IDs, 2131296443 to
   * 2131296454, therefore sit before every name starting with "ca".
   */
  public static final int cCenterBaseLineId = 2131296443;

  public static final int cCenterBottomTextId = 2131296444;

  public static final int cCenterTextId = 2131296445;

  public static final int cCenterTopTextId = 2131296446;

  public static final int cLeftBottomTextId = 2131296447;

  public static final int cLeftImageViewId = 2131296448;

  public static final int cLeftTextId = 2131296449;

  public static final int cLeftTopTextId = 2131296450;

  public static final int cRightBottomTextId = 2131296451;

  public static final int cRightImageViewId = 2131296452;

  public static final int cRightTextId = 2131296453;

  public static final int cRightTopTextId = 2131296454;

  public static final int call = 2131296456;

  public static final int cancel = 2131296457;

  public static final int cancel_action = 2131296458;

  public static final int cancel_button = 2131296459;

  public static final int cancel_problem = 2131296460;

  public static final int cardView = 2131296461;

  public static final int cbLoopViewPager = 2131296462;

  public static final int cb_item_tag = 2131296463;

  public static final int center = 2131296464;

  public static final int chain = 2131296467;

  public static final int change_server = 2131296469;

  /**
   * check (2131296470), checkBox (2131296471) and checkbox (2131296477) are three distinct IDs;
   * checkBox and checkbox differ only in one letter's case and lie six values apart, so the
   * layout's exact spelling decides which constant finds the view.
   */
  public static final int check = 2131296470;

  public static final int checkBox = 2131296471;

  public static final int check_detail_deal = 2131296472;

  public static final int check_detail_des = 2131296473;

  public static final int check_group = 2131296474;

  public static final int check_subject = 2131296475;

  public static final int check_type = 2131296476;

  public static final int checkbox = 2131296477;

  /**
   * checked (2131296478) and unchecked (2131297769) are independent IDs, not a flag and its
   * negation, so code cannot derive one from the other.
   */
  public static final int checked = 2131296478;

  /**
   * dalrodor_textview takes 2131296479, between checked (2131296478) and chip (2131296480),
   * although its name does not sort there; name order is only a tendency in this class, and no
   * code may locate a constant by assuming it.
   */
  public static final int dalrodor_textview = 2131296479;

  public static final int chip = 2131296480;

  public static final int chip1 = 2131296481;

  public static final int chip2 = 2131296482;

  public static final int chip3 = 2131296483;

  public static final int chip_group = 2131296484;

  public static final int chronometer = 2131296486;

  public static final int circle_center = 2131296487;

  public static final int clear_text = 2131296488;

  public static final int clockwise = 2131296491;

  public static final int close = 2131296492;

  public static final int code = 2131296493;

  public static final int collapse = 2131296494;

  public static final int collapsingToolbarLayout = 2131296496;

  public static final int collapsing_bar = 2131296497;

  public static final int comment = 2131296498;

  public static final int comment_recyclerview = 2131296499;

  public static final int comment_star_group = 2131296500;

  public static final int commit = 2131296501;

  public static final int commit_btn = 2131296502;

  public static final int common_tab = 2131296503;

  public static final int community = 2131296504;

  public static final int community_list = 2131296505;

  public static final int community_name = 2131296506;

  public static final int community_name_close = 2131296507;

  public static final int community_name_group = 2131296508;

  public static final int community_recycler = 2131296509;

  public static final int communitys = 2131296510;

  public static final int concat_people = 2131296511;

  public static final int concat_people_value = 2131296512;

  public static final int concat_phone = 2131296513;

  public static final int concat_phone_value = 2131296514;

  public static final int condition = 2131296515;

  public static final int confirm = 2131296516;

  public static final int confirm_button = 2131296517;

  public static final int contact = 2131296518;

  public static final int container2 = 2131296520;

  public static final int content = 2131296521;

  public static final int contentPanel = 2131296522;

  public static final int contentTextView = 2131296523;

  public static final int content_container = 2131296524;

  public static final int content_delete = 2131296525;

  public static final int content_layout = 2131296526;

  public static final int content_tv = 2131296527;

  public static final int contiguous = 2131296528;

  public static final int coordinator = 2131296529;

  public static final int cos = 2131296530;

  public static final int counterclockwise = 2131296532;

  /**
   * The three crash_error_activity_ IDs are consecutive, 2131296533 to 2131296535, since they
   * share a prefix and no other name sorts between them.
   */
  public static final int crash_error_activity_image = 2131296533;

  public static final int crash_error_activity_more_info_button = 2131296534;

  public static final int crash_error_activity_restart_button = 2131296535;

  public static final int current = 2131296536;

  public static final int custom = 2131296537;

  public static final int customPanel = 2131296538;

  public static final int cut = 2131296539;

  public static final int data1 = 2131296540;

  public static final int data2 = 2131296541;

  public static final int data2_group = 2131296542;

  public static final int dataBinding = 2131296543;

  public static final int date = 2131296544;

  public static final int date_close = 2131296545;

  public static final int date_group = 2131296546;

  public static final int date_picker = 2131296547;

  public static final int date_picker_actions = 2131296548;

  public static final int date_selected_flag = 2131296549;

  public static final int date_time = 2131296550;

  public static final int date_tip = 2131296551;

  public static final int deal = 2131296552;

  public static final int deal_time = 2131296553;

  public static final int decelerate = 2131296554;

  public static final int decelerateAndComplete = 2131296555;

  public static final int decode = 2131296556;

  public static final int decode_failed = 2131296557;

  public static final int decode_succeeded = 2131296558;

  public static final int decor_content_parent = 2131296559;

  public static final int decoration = 2131296560;

  public static final int deduction_des = 2131296561;

  public static final int deduction_group = 2131296562;

  public static final int deduction_score = 2131296563;

  public static final int deduction_score_des = 2131296564;

  public static final int deduction_score_value = 2131296565;

  public static final int default_activity_button = 2131296566;

  public static final int del = 2131296567;

  public static final int del_invalid_time = 2131296568;

  public static final int delete = 2131296569;

  public static final int delete_btn = 2131296570;

  public static final int delete_button = 2131296571;

  public static final int delete_photo = 2131296572;

  public static final int deltaRelative = 2131296573;

  public static final int des = 2131296575;

  public static final int des_self = 2131296576;

  public static final int des_self_divider = 2131296577;

  public static final int design_bottom_sheet = 2131296578;

  public static final int design_menu_item_action_area = 2131296579;

  public static final int design_menu_item_action_area_stub = 2131296580;

  public static final int design_menu_item_text = 2131296581;

  public static final int design_navigation_view = 2131296582;

  public static final int details = 2131296583;

  public static final int details_tip = 2131296584;

  public static final int determine = 2131296585;

  public static final int determine_btn = 2131296586;

  public static final int device_des = 2131296587;

  public static final int device_icon = 2131296588;

  public static final int device_location = 2131296589;

  public static final int device_name = 2131296590;

  public static final int device_refer = 2131296591;

  public static final int dialog_button = 2131296592;

  public static final int dialog_content = 2131296593;

  public static final int dialog_divider = 2131296594;

  public static final int dialog_divider2 = 2131296595;

  public static final int dialog_left = 2131296596;

  public static final int dialog_right = 2131296597;

  public static final int dialog_title = 2131296598;

  public static final int dir = 2131296600;

  public static final int disjoint = 2131296605;

  public static final int divider = 2131296606;

  public static final int divider1 = 2131296607;

  public static final int divider2 = 2131296608;

  public static final int divider3 = 2131296609;

  /**
   * divider31 (2131296610) sits between divider3 (2131296609) and divider4 (2131296611): string
   * comparison stops at the first differing character, so "divider31" is ordered as divider3
   * extended, not as thirty-one.
   */
  public static final int divider31 = 2131296610;

  public static final int divider4 = 2131296611;

  public static final int divider5 = 2131296612;

  public static final int divider6 = 2131296613;

  public static final int divider7 = 2131296614;

  public static final int divider_deduction_score = 2131296615;

  public static final int down_view = 2131296616;

  public static final int download = 2131296617;

  public static final int download_success_size = 2131296618;

  public static final int dragDown = 2131296619;

  public static final int dragEnd = 2131296620;

  public static final int dragLeft = 2131296621;

  public static final int dragRight = 2131296622;

  public static final int dragStart = 2131296623;

  public static final int dragUp = 2131296624;

  public static final int dropdown_menu = 2131296625;

  public static final int duration_image_tip = 2131296626;

  public static final int duration_progressbar = 2131296627;

  public static final int easeIn = 2131296628;

  public static final int easeInOut = 2131296629;

  public static final int easeOut = 2131296630;

  public static final int easy_swipe = 2131296631;

  public static final int edit = 2131296632;

  public static final int edit_query = 2131296633;

  public static final int elastic = 2131296634;

  public static final int electricity = 2131296635;

  public static final int emptyView = 2131296636;

  public static final int enable_service_text = 2131296637;

  public static final int end = 2131296638;

  public static final int endToStart = 2131296639;

  public static final int end_date = 2131296640;

  /**
   * end_date22 (2131296641) directly follows end_date (2131296640) for the same reason, since
   * end_date is its prefix and no other name falls between them.
   */
  public static final int end_date22 = 2131296641;

  public static final int end_group = 2131296642;

  public static final int end_padder = 2131296643;

  public static final int equipment_date = 2131296646;

  public static final int equipment_imageview = 2131296647;

  public static final int equipment_name = 2131296648;

  public static final int equipment_status = 2131296649;

  /**
   * equipment_textview10 through equipment_textview16 (2131296650 to 2131296656) come before
   * equipment_textview2 (2131296657); a loop that builds IDs as a base plus the suffix number
   * would address the wrong views.
   */
  public static final int equipment_textview10 = 2131296650;

  public static final int equipment_textview11 = 2131296651;

  public static final int equipment_textview12 = 2131296652;

  public static final int equipment_textview13 = 2131296653;

  public static final int equipment_textview14 = 2131296654;

  public static final int equipment_textview15 = 2131296655;

  public static final int equipment_textview16 = 2131296656;

  public static final int equipment_textview2 = 2131296657;

  public static final int equipment_textview3 = 2131296658;

  public static final int equipment_textview4 = 2131296659;

  public static final int equipment_textview6 = 2131296660;

  public static final int equipment_textview7 = 2131296661;

  public static final int equipment_textview8 = 2131296662;

  public static final int equipment_textview9 = 2131296663;

  public static final int equipment_view = 2131296664;

  public static final int error_group = 2131296665;

  public static final int estate = 2131296666;

  public static final int evaluation_content = 2131296667;

  public static final int evaluation_layout = 2131296668;

  public static final int evaluation_recycle = 2131296669;

  public static final int evaluation_title = 2131296670;

  public static final int expand = 2131296672;

  public static final int expand_activities_button = 2131296673;

  public static final int expand_collapse_icon = 2131296674;

  public static final int expand_collapse_layout = 2131296675;

  public static final int expand_collapse_text = 2131296676;

  public static final int expandable_text = 2131296677;

  public static final int expanded_menu = 2131296678;

  public static final int fade = 2131296679;

  public static final int fail = 2131296680;

  public static final int feature_change_company = 2131296681;

  public static final int feature_clear_name = 2131296682;

  public static final int feature_fixstatusbartoolbar = 2131296683;

  public static final int feature_flash = 2131296684;

  public static final int feature_login = 2131296685;

  public static final int feature_login_phone = 2131296686;

  public static final int feature_ninegridview = 2131296687;

  public static final int feature_pay = 2131296688;

  public static final int feature_pay_tip = 2131296689;

  public static final int feature_photo = 2131296690;

  public static final int feature_protocol_tip_id = 2131296691;

  public static final int feature_pwd = 2131296692;

  public static final int feature_remember = 2131296693;

  public static final int feature_textinputlayout = 2131296694;

  public static final int feature_textinputlayout2 = 2131296695;

  public static final int feature_textview = 2131296696;

  public static final int feature_textview2 = 2131296697;

  public static final int feature_textview3 = 2131296698;

  /**
   * feature_textview36 (2131296699) lands between feature_textview3 and feature_textview4, and
   * feature_textview66 (2131296702) right after feature_textview6, so 36 and 66 act as text, not
   * as positions in the sequence.
   */
  public static final int feature_textview36 = 2131296699;

  public static final int feature_textview4 = 2131296700;

  public static final int feature_textview6 = 2131296701;

  public static final int feature_textview66 = 2131296702;

  public static final int feature_timerangepicker = 2131296703;

  public static final int feature_version_content = 2131296704;

  public static final int feature_version_title = 2131296705;

  public static final int feature_view = 2131296706;

  public static final int feature_view2 = 2131296707;

  public static final int feature_view3 = 2131296708;

  public static final int feature_view4 = 2131296709;

  public static final int feature_view5 = 2131296710;

  public static final int feature_view6 = 2131296711;

  public static final int fill = 2131296712;

  public static final int filled = 2131296715;

  public static final int filter = 2131296716;

  public static final int finish_btn = 2131296717;

  public static final int fixStatusBarToolbar = 2131296719;

  public static final int fix_toolbar_back = 2131296720;

  public static final int fix_toolbar_back_img = 2131296721;

  public static final int fix_toolbar_right = 2131296722;

  public static final int fix_toolbar_right_img = 2131296723;

  public static final int fix_toolbar_right_text = 2131296724;

  public static final int fix_toolbar_title = 2131296725;

  public static final int fixed = 2131296726;

  public static final int fl_container = 2131296727;

  public static final int fleamarket_view = 2131296728;

  public static final int flip = 2131296729;

  public static final int floating = 2131296730;

  public static final int floor = 2131296731;

  public static final int forever = 2131296732;

  public static final int foundation_bottom_navigation_item_img = 2131296733;

  public static final int foundation_bottom_navigation_item_name = 2131296734;

  public static final int foundation_edit_content = 2131296735;

  public static final int foundation_edit_send = 2131296736;

  public static final int fragment_container_view_tag = 2131296738;

  public static final int frame = 2131296739;

  public static final int full_id = 2131296740;

  public static final int fullscreen = 2131296741;

  public static final int ghost_view = 2131296742;

  public static final int ghost_view_holder = 2131296743;

  /**
   * Tag-style IDs such as glide_custom_view_target_tag can be keys for View.setTag(int, Object),
   * which throws IllegalArgumentException for keys whose top byte marks the framework or no
   * package; the 0x7F top byte shared by every value here passes that check.
   */
  public static final int glide_custom_view_target_tag = 2131296744;

  public static final int gone = 2131296745;

  public static final int gpVideo = 2131296746;

  public static final int gray = 2131296749;

  public static final int grayDot = 2131296750;

  public static final int gray_band = 2131296751;

  public static final int gray_band1 = 2131296752;

  public static final int gray_band2 = 2131296753;

  public static final int gray_band3 = 2131296754;

  /**
   * gray_band2 (2131296753) and gray_band_2 (2131296755) are different IDs despite reading alike,
   * and so are gray_band3 and gray_band_3 (2131296754, 2131296756).
   */
  public static final int gray_band_2 = 2131296755;

  public static final int gray_band_3 = 2131296756;

  public static final int gray_band_4 = 2131296757;

  public static final int green = 2131296758;

  public static final int grid = 2131296759;

  public static final int grid_image_view = 2131296760;

  public static final int group = 2131296761;

  public static final int group1 = 2131296762;

  public static final int group2 = 2131296763;

  public static final int group_divider = 2131296764;

  public static final int groupinspection_textview2 = 2131296766;

  public static final int groupinspection_textview3 = 2131296767;

  public static final int groupinspection_textview4 = 2131296768;

  public static final int groupinspection_textview5 = 2131296769;

  /**
   * guide_line (2131296771) and guideline (2131296772) are adjacent but separate; one cannot stand
   * in for the other in a lookup.
   */
  public static final int guide_line = 2131296771;

  public static final int guideline = 2131296772;

  public static final int handler_group = 2131296773;

  public static final int hardware = 2131296774;

  public static final int head_icon = 2131296775;

  public static final int header_title = 2131296777;

  public static final int hierarchy = 2131296779;

  public static final int home = 2131296780;

  public static final int honorRequest = 2131296782;

  public static final int horizontal = 2131296783;

  public static final int house = 2131296784;

  public static final int house_address = 2131296785;

  public static final int house_icon = 2131296786;

  public static final int house_recycle = 2131296787;

  public static final int house_support = 2131296788;

  public static final int hvp_photo_picker_preview_content = 2131296789;

  public static final int hvp_photo_preview_content = 2131296790;

  public static final int icon = 2131296791;

  public static final int icon_group = 2131296792;

  public static final int ignore = 2131296794;

  public static final int ignoreRequest = 2131296795;

  public static final int image2 = 2131296798;

  /**
   * imageView (2131296799), image_view (2131296800) and imgView (2131296802) are three separate
   * IDs for similar names; 'V' (0x56) sorts before '_' (0x5F), which is why imageView is numbered
   * first.
   */
  public static final int imageView = 2131296799;

  public static final int image_view = 2131296800;

  public static final int imgRichpushBtnBack = 2131296801;

  public static final int imgView = 2131296802;

  public static final int indicator = 2131296803;

  public static final int info = 2131296804;

  public static final int inner_reply = 2131296805;

  public static final int inner_reply_recycle = 2131296806;

  public static final int input_edit = 2131296807;

  public static final int input_edit_text = 2131296808;

  public static final int input_problem = 2131296809;

  public static final int input_search_text = 2131296810;

  public static final int intent = 2131296811;

  public static final int invalid = 2131296812;

  public static final int invalidTime = 2131296813;

  public static final int invalid_type = 2131296814;

  public static final int invalidtime_space = 2131296815;

  public static final int invisible = 2131296816;

  public static final int inward = 2131296817;

  public static final int isexpand = 2131296818;

  public static final int italic = 2131296819;

  public static final int item = 2131296820;

  public static final int item_album_img_cloud = 2131296821;

  public static final int item_album_img_selected_flag = 2131296822;

  public static final int item_album_img_show_img = 2131296823;

  public static final int item_avatar = 2131296824;

  public static final int item_code = 2131296825;

  public static final int item_code_value = 2131296826;

  public static final int item_divider = 2131296827;

  public static final int item_home_icon = 2131296828;

  public static final int item_home_name = 2131296829;

  public static final int item_icon = 2131296830;

  public static final int item_image_key = 2131296831;

  public static final int item_indicator = 2131296832;

  public static final int item_jump = 2131296833;

  public static final int item_name = 2131296834;

  public static final int item_order_time = 2131296835;

  public static final int item_photo_picker_preview_title = 2131296836;

  public static final int item_photo_picker_title = 2131296837;

  public static final int item_photo_preview_title = 2131296838;

  public static final int item_pre_order_value = 2131296839;

  public static final int item_pre_time = 2131296840;

  public static final int item_pre_time_value = 2131296841;

  public static final int item_root = 2131296842;

  public static final int item_select_part = 2131296843;

  public static final int item_selector_left = 2131296844;

  public static final int item_selector_right_0 = 2131296845;

  public static final int item_selector_right_1 = 2131296846;

  public static final int item_selector_right_2 = 2131296847;

  public static final int item_service_name = 2131296848;

  public static final int item_space = 2131296849;

  public static final int item_status = 2131296850;

  public static final int item_title = 2131296851;

  /**
   * Tag keys and view IDs share one int type and one numbering, so the compiler cannot tell a key
   * such as item_touch_helper_previous_elevation from a view ID; passing it to findViewById
   * compiles and finds a view only if some layout assigned that ID.
   */
  public static final int item_touch_helper_previous_elevation = 2131296852;

  public static final int iv_bga_adapter_empty_view_icon = 2131296853;

  public static final int iv_item_nine_photo_flag = 2131296854;

  public static final int iv_item_nine_photo_photo = 2131296855;

  public static final int iv_item_photo_camera_camera = 2131296856;

  public static final int iv_item_photo_folder_photo = 2131296857;

  public static final int iv_item_photo_picker_flag = 2131296858;

  public static final int iv_item_photo_picker_flag_layout = 2131296859;

  public static final int iv_item_photo_picker_photo = 2131296860;

  public static final int iv_like = 2131296861;

  public static final int iv_msg = 2131296862;

  public static final int iv_photo_picker_arrow = 2131296863;

  public static final int iv_photo_preview_download = 2131296864;

  public static final int iv_tab_icon = 2131296865;

  public static final int jad_action = 2131296866;

  public static final int jad_desc = 2131296867;

  public static final int jad_download_size = 2131296868;

  public static final int jad_download_status = 2131296869;

  public static final int jad_download_success = 2131296870;

  public static final int jad_download_success_status = 2131296871;

  public static final int jad_download_text = 2131296872;

  public static final int jad_icon = 2131296873;

  public static final int jad_root_view = 2131296874;

  public static final int job = 2131296875;

  public static final int job_value = 2131296876;

  public static final int jump = 2131296877;

  public static final int jumpToEnd = 2131296878;

  public static final int jumpToStart = 2131296879;

  public static final int jump_ad = 2131296880;

  public static final int jump_img = 2131296881;

  public static final int l = 2131296882;

  public static final int label = 2131296883;

  public static final int labelGroup = 2131296884;

  public static final int labeled = 2131296885;

  /**
   * lable (2131296886) and label (2131296883) are separate constants three values apart; each
   * matches only a layout that spells the name the same way.
   */
  public static final int lable = 2131296886;

  public static final int largeLabel = 2131296887;

  public static final int last_check_text = 2131296888;

  public static final int last_date = 2131296889;

  public static final int last_gray_band = 2131296890;

  public static final int last_group = 2131296891;

  public static final int last_people = 2131296892;

  public static final int last_status = 2131296893;

  public static final int launch_product_query = 2131296894;

  public static final int layout = 2131296895;

  public static final int layout_bottom = 2131296896;

  public static final int layout_top = 2131296897;

  public static final int layout_version_2 = 2131296898;

  public static final int leave_message = 2131296899;

  public static final int left = 2131296900;

  public static final int leftToRight = 2131296901;

  public static final int left_center = 2131296902;

  public static final int likeButton = 2131296905;

  public static final int limit = 2131296906;

  public static final int line = 2131296907;

  /**
   * line1 and line3 hold consecutive numbers (2131296908, 2131296909) although their suffixes
   * differ by two, because numbers follow the names present, not the digits inside them.
   */
  public static final int line1 = 2131296908;

  public static final int line3 = 2131296909;

  public static final int linear = 2131296910;

  public static final int linearlayout = 2131296911;

  public static final int listMode = 2131296912;

  public static final int list_item = 2131296913;

  public static final int ll_bga_adapter_empty_view_root = 2131296914;

  public static final int ll_photo_folder_root = 2131296915;

  public static final int ll_tap = 2131296916;

  public static final int loPageTurningPoint = 2131296917;

  /**
   * The three load_more_ IDs run from 2131296918 to 2131296920; load_more_loading_view comes last
   * because "load_" sorts before "loadi", '_' being below 'i'.
   */
  public static final int load_more_load_end_view = 2131296918;

  public static final int load_more_load_fail_view = 2131296919;

  public static final int load_more_loading_view = 2131296920;

  public static final int loading = 2131296921;

  public static final int loading_progress = 2131296922;

  public static final int loading_text = 2131296923;

  public static final int location = 2131296924;

  public static final int lock_screen = 2131296925;

  public static final int lottie_layer_name = 2131296926;

  public static final int ltAddDot = 2131296927;

  public static final int m_header_view = 2131296928;

  public static final int mainframe_error_container_id = 2131296929;

  public static final int mainframe_error_viewsub_id = 2131296930;

  public static final int mainmodule_layout = 2131296933;

  public static final int mainmodule_view3 = 2131296938;

  public static final int maintain_refer = 2131296939;

  public static final int map = 2131296940;

  public static final int mapView = 2131296941;

  public static final int mask = 2131296942;

  public static final int masked = 2131296943;

  public static final int material_clock_display = 2131296944;

  public static final int material_clock_face = 2131296945;

  public static final int material_clock_hand = 2131296946;

  public static final int material_clock_period_am_button = 2131296947;

  public static final int material_clock_period_pm_button = 2131296948;

  public static final int material_clock_period_toggle = 2131296949;

  public static final int material_hour_text_input = 2131296950;

  public static final int material_hour_tv = 2131296951;

  public static final int material_label = 2131296952;

  public static final int material_minute_text_input = 2131296953;

  public static final int material_minute_tv = 2131296954;

  public static final int material_textinput_timepicker = 2131296955;

  public static final int material_timepicker_cancel_button = 2131296956;

  public static final int material_timepicker_container = 2131296957;

  public static final int material_timepicker_edit_text = 2131296958;

  public static final int material_timepicker_mode_button = 2131296959;

  public static final int material_timepicker_ok_button = 2131296960;

  public static final int material_timepicker_view = 2131296961;

  public static final int material_value_index = 2131296962;

  public static final int media_actions = 2131296963;

  public static final int media_group = 2131296964;

  public static final int menu = 2131296965;

  /**
   * messageRecyclerView (2131296967) precedes message_avatar (2131296968) because 'R' (0x52) sorts
   * before '_' (0x5F).
   */
  public static final int messageRecyclerView = 2131296967;

  public static final int message_avatar = 2131296968;

  public static final int message_community = 2131296969;

  public static final int message_community2 = 2131296970;

  public static final int message_community3 = 2131296971;

  public static final int message_community4 = 2131296972;

  public static final int message_content = 2131296973;

  public static final int message_del = 2131296974;

  public static final int message_details_item_content = 2131296975;

  public static final int message_details_item_date = 2131296976;

  public static final int message_details_item_img = 2131296977;

  public static final int message_details_item_like = 2131296978;

  public static final int message_details_item_name = 2131296979;

  public static final int message_edit_line = 2131296980;

  public static final int message_icon = 2131296981;

  public static final int message_imageview = 2131296982;

  public static final int message_imageview2 = 2131296983;

  public static final int message_imageview3 = 2131296984;

  public static final int message_imageview4 = 2131296985;

  public static final int message_imageview5 = 2131296986;

  public static final int message_imageview6 = 2131296987;

  public static final int message_line = 2131296988;

  public static final int message_linearlayout = 2131296989;

  public static final int message_linearlayout2 = 2131296990;

  public static final int message_name = 2131296991;

  public static final int message_origin = 2131296992;

  /**
   * message_pagerslidingtabstrip (2131296993) is unrelated to pagerSlidingTabStrip (2131297177)
   * and pagerslidingtabstrip (2131297178); a prefix or a change of case each gives a new identity.
   */
  public static final int message_pagerslidingtabstrip = 2131296993;

  public static final int message_priseFlowLayoutWrapper = 2131296994;

  public static final int message_recyclerview = 2131296995;

  public static final int message_reply = 2131296996;

  public static final int message_reply_likeView = 2131296997;

  public static final int message_reply_recyclerView = 2131296998;

  public static final int message_replynum = 2131296999;

  public static final int message_smartrefreshlayout = 2131297000;

  public static final int message_summary = 2131297001;

  public static final int message_textview = 2131297002;

  /**
   * message_textview10 to message_textview17 (2131297003 to 2131297009) precede message_textview2
   * (2131297010), so message_textview2 is message_textview plus 8, not plus 2, and the suffix
   * offers no arithmetic route to a value.
   */
  public static final int message_textview10 = 2131297003;

  public static final int message_textview11 = 2131297004;

  public static final int message_textview12 = 2131297005;

  public static final int message_textview13 = 2131297006;

  public static final int message_textview15 = 2131297007;

  public static final int message_textview16 = 2131297008;

  public static final int message_textview17 = 2131297009;

  public static final int message_textview2 = 2131297010;

  public static final int message_textview3 = 2131297011;

  public static final int message_textview4 = 2131297012;

  public static final int message_textview5 = 2131297013;

  public static final int message_textview6 = 2131297014;

  public static final int message_textview7 = 2131297015;

  public static final int message_textview8 = 2131297016;

  public static final int message_textview9 = 2131297017;

  public static final int message_time = 2131297018;

  public static final int message_title = 2131297019;

  public static final int message_title_edit = 2131297020;

  public static final int message_title_edit2 = 2131297021;

  public static final int message_title_edit3 = 2131297022;

  public static final int message_title_errtip = 2131297023;

  public static final int message_usertagview = 2131297024;

  public static final int message_view = 2131297025;

  public static final int message_view2 = 2131297026;

  public static final int message_view3 = 2131297027;

  public static final int message_view4 = 2131297028;

  public static final int message_view5 = 2131297029;

  public static final int message_view6 = 2131297030;

  public static final int message_view7 = 2131297031;

  public static final int message_view8 = 2131297032;

  public static final int message_view9 = 2131297033;

  public static final int methodRecyclerView = 2131297034;

  public static final int middle = 2131297035;

  public static final int mine = 2131297036;

  public static final int mini = 2131297042;

  public static final int minus_img = 2131297043;

  public static final int money = 2131297044;

  public static final int month = 2131297045;

  public static final int month_grid = 2131297046;

  public static final int month_navigation_bar = 2131297047;

  public static final int month_navigation_fragment_toggle = 2131297048;

  public static final int month_navigation_next = 2131297049;

  public static final int month_navigation_previous = 2131297050;

  public static final int month_title = 2131297051;

  public static final int motion_base = 2131297052;

  public static final int mtrl_anchor_parent = 2131297053;

  public static final int mtrl_calendar_day_selector_frame = 2131297054;

  public static final int mtrl_calendar_days_of_week = 2131297055;

  public static final int mtrl_calendar_frame = 2131297056;

  public static final int mtrl_calendar_main_pane = 2131297057;

  public static final int mtrl_calendar_months = 2131297058;

  public static final int mtrl_calendar_selection_frame = 2131297059;

  public static final int mtrl_calendar_text_input_frame = 2131297060;

  public static final int mtrl_calendar_year_selector_frame = 2131297061;

  public static final int mtrl_card_checked_layer_id = 2131297062;

  public static final int mtrl_child_content_container = 2131297063;

  public static final int mtrl_internal_children_alpha_tag = 2131297064;

  public static final int mtrl_motion_snapshot_view = 2131297065;

  public static final int mtrl_picker_fullscreen = 2131297066;

  public static final int mtrl_picker_header = 2131297067;

  public static final int mtrl_picker_header_selection_text = 2131297068;

  public static final int mtrl_picker_header_title_and_selection = 2131297069;

  public static final int mtrl_picker_header_toggle = 2131297070;

  public static final int mtrl_picker_text_input_date = 2131297071;

  public static final int mtrl_picker_text_input_range_end = 2131297072;

  public static final int mtrl_picker_text_input_range_start = 2131297073;

  public static final int mtrl_picker_title_text = 2131297074;

  public static final int mtrl_view_tag_bottom_padding = 2131297075;

  public static final int multiply = 2131297076;

  public static final int my_evaluation = 2131297077;

  public static final int navigation_header_container = 2131297079;

  public static final int need_remind = 2131297080;

  public static final int need_remind_radio = 2131297081;

  public static final int need_repair = 2131297082;

  public static final int need_repair_radio = 2131297083;

  public static final int negative = 2131297084;

  public static final int neighbor_addr = 2131297086;

  public static final int neighbor_choose_community = 2131297087;

  public static final int neighbor_comment_text = 2131297088;

  public static final int neighbor_constraintlayout = 2131297089;

  public static final int neighbor_content = 2131297090;

  public static final int neighbor_content_tip = 2131297091;

  public static final int neighbor_date = 2131297092;

  public static final int neighbor_del = 2131297093;

  public static final int neighbor_details_addr = 2131297094;

  public static final int neighbor_details_content = 2131297095;

  public static final int neighbor_details_del = 2131297096;

  public static final int neighbor_details_image = 2131297097;

  public static final int neighbor_details_leaveLayout = 2131297098;

  public static final int neighbor_details_likeView = 2131297099;

  public static final int neighbor_details_name = 2131297100;

  public static final int neighbor_details_name4 = 2131297101;

  public static final int neighbor_details_replyImage = 2131297102;

  public static final int neighbor_imageview = 2131297103;

  public static final int neighbor_leaveMessage = 2131297104;

  public static final int neighbor_like = 2131297105;

  public static final int neighbor_message = 2131297106;

  public static final int neighbor_name = 2131297107;

  public static final int neighbor_textview = 2131297108;

  public static final int neighbor_textview2 = 2131297109;

  public static final int neighbor_textview3 = 2131297110;

  public static final int neighbor_textview4 = 2131297111;

  public static final int neighbor_textview5 = 2131297112;

  public static final int neighbor_textview6 = 2131297113;

  public static final int neighbor_topic = 2131297114;

  public static final int neighbor_topic_title = 2131297115;

  public static final int neighbor_usertagview = 2131297116;

  public static final int neighbor_view = 2131297117;

  public static final int neighbor_view2 = 2131297118;

  public static final int neighbor_view3 = 2131297119;

  public static final int neighbor_view4 = 2131297120;

  /**
   * nest_scroll_view, nestedScrollView and nested_scrollView are three IDs, 2131297121 to
   * 2131297123; "nest_" precedes "neste" since '_' is below 'e', and "nestedS" precedes "nested_"
   * since 'S' is below '_'.
   */
  public static final int nest_scroll_view = 2131297121;

  public static final int nestedScrollView = 2131297122;

  public static final int nested_scrollView = 2131297123;

  public static final int new_require = 2131297125;

  public static final int nine_grid = 2131297126;

  public static final int ninegridlayout = 2131297127;

  public static final int ninegridview = 2131297128;

  /**
   * no_alloc (2131297130) and yes_alloc (2131297825) are independent constants far apart; nothing
   * in the numbering pairs them.
   */
  public static final int no_alloc = 2131297130;

  public static final int no_data = 2131297131;

  public static final int no_data_text = 2131297132;

  public static final int no_limit = 2131297133;

  public static final int node_name_view = 2131297134;

  public static final int none = 2131297135;

  public static final int normal = 2131297136;

  public static final int not_agree = 2131297137;

  public static final int notice_recyclerView = 2131297138;

  public static final int notification_background = 2131297139;

  public static final int notification_main_column = 2131297140;

  public static final int notification_main_column_container = 2131297141;

  public static final int number = 2131297142;

  public static final int number_group = 2131297143;

  /**
   * off (2131297144) and on (2131297147) are two separate IDs, not two states of one value, so
   * code must not toggle between them arithmetically.
   */
  public static final int off = 2131297144;

  public static final int offline_item = 2131297145;

  public static final int old = 2131297146;

  public static final int on = 2131297147;

  public static final int onAttachStateChangeListener = 2131297148;

  public static final int onDateChanged = 2131297149;

  public static final int only_select_left_bottom_num = 2131297150;

  public static final int only_selected_rl = 2131297151;

  public static final int operate0 = 2131297152;

  public static final int operate1 = 2131297153;

  public static final int operate2 = 2131297154;

  public static final int operate3 = 2131297155;

  public static final int order_code = 2131297156;

  public static final int order_count = 2131297157;

  public static final int order_count_text = 2131297158;

  public static final int order_price = 2131297159;

  public static final int order_price_text = 2131297160;

  public static final int order_type = 2131297161;

  public static final int origin = 2131297162;

  public static final int other = 2131297163;

  public static final int other_tip = 2131297164;

  public static final int out_sourcing = 2131297165;

  public static final int out_sourcing_switch = 2131297166;

  public static final int out_sourcing_value = 2131297167;

  public static final int outline = 2131297168;

  public static final int outward = 2131297169;

  public static final int oval = 2131297170;

  public static final int over_days = 2131297171;

  public static final int over_time = 2131297172;

  public static final int owner = 2131297173;

  public static final int packed = 2131297174;

  public static final int page_tab = 2131297175;

  public static final int pager = 2131297176;

  /**
   * pagerSlidingTabStrip (2131297177) and pagerslidingtabstrip (2131297178) are adjacent and
   * differ only by case; findViewById with the other spelling returns null unless the layout
   * defines that one too.
   */
  public static final int pagerSlidingTabStrip = 2131297177;

  public static final int pagerslidingtabstrip = 2131297178;

  public static final int parallax = 2131297179;

  public static final int parent = 2131297180;

  public static final int parentPanel = 2131297181;

  public static final int parentRelative = 2131297182;

  public static final int parent_matrix = 2131297183;

  public static final int part = 2131297184;

  public static final int part_sub = 2131297185;

  public static final int password_toggle = 2131297186;

  public static final int path = 2131297187;

  public static final int pathRelative = 2131297188;

  public static final int pay_type = 2131297189;

  public static final int pay_type_value = 2131297190;

  public static final int penalized_money = 2131297192;

  public static final int penalized_money_symbol = 2131297193;

  public static final int penalized_money_value = 2131297194;

  public static final int penalized_people = 2131297195;

  public static final int penalized_people_value = 2131297196;

  public static final int people_list = 2131297197;

  public static final int people_phone = 2131297198;

  public static final int people_phone_value = 2131297199;

  public static final int people_text = 2131297200;

  public static final int people_value = 2131297201;

  public static final int percent = 2131297202;

  public static final int person = 2131297203;

  public static final int person_group = 2131297204;

  public static final int person_image = 2131297205;

  public static final int person_name = 2131297206;

  public static final int phone = 2131297207;

  public static final int phone2 = 2131297208;

  public static final int photoView = 2131297209;

  public static final int photo_picker = 2131297210;

  public static final int photo_rv = 2131297211;

  public static final int pin = 2131297212;

  public static final int plan_date = 2131297213;

  public static final int plan_gray_band = 2131297214;

  public static final int plan_group = 2131297215;

  public static final int plan_people = 2131297216;

  public static final int plan_root = 2131297217;

  public static final int plan_text = 2131297218;

  public static final int popLayoutId = 2131297219;

  public static final int popRecyclerView = 2131297220;

  public static final int position = 2131297221;

  public static final int positive = 2131297222;

  public static final int postLayout = 2131297223;

  public static final int preview_layout = 2131297224;

  public static final int price = 2131297225;

  public static final int privacy_confirm = 2131297226;

  public static final int problem_num = 2131297227;

  public static final int problem_num_des = 2131297228;

  public static final int process = 2131297229;

  public static final int process_container = 2131297230;

  public static final int progress = 2131297231;

  public static final int progress_circular = 2131297232;

  public static final int progress_horizontal = 2131297233;

  public static final int property_add = 2131297234;

  public static final int propertypayment_back_home = 2131297235;

  public static final int propertypayment_check_pay = 2131297236;

  public static final int propertypayment_pay_again = 2131297237;

  public static final int propertypayment_pay_back = 2131297238;

  public static final int propertypayment_pay_bill_total_money = 2131297239;

  public static final int propertypayment_pay_method_container = 2131297240;

  public static final int propertypayment_pay_method_icon = 2131297241;

  public static final int propertypayment_pay_method_name = 2131297242;

  public static final int propertypayment_pay_method_select = 2131297243;

  public static final int propertypayment_pay_status_img = 2131297244;

  public static final int propertypayment_pay_tip = 2131297245;

  public static final int propertypayment_pay_title = 2131297246;

  public static final int propertypayment_tran_digest = 2131297247;

  public static final int propertypayment_view5 = 2131297248;

  public static final int propertypayment_view6 = 2131297249;

  public static final int protocol = 2131297250;

  public static final int protocol_personal = 2131297251;

  public static final int publish = 2131297252;

  public static final int publish_chooseImage = 2131297253;

  public static final int publish_time_group = 2131297254;

  public static final int publish_wrapper = 2131297255;

  public static final int pushPrograssBar = 2131297256;

  public static final int push_notification_banner_icon = 2131297257;

  public static final int push_notification_banner_img = 2131297258;

  public static final int push_notification_banner_layout = 2131297259;

  public static final int push_notification_big_icon = 2131297260;

  public static final int push_notification_content = 2131297261;

  public static final int push_notification_content_one_line = 2131297262;

  public static final int push_notification_date = 2131297263;

  public static final int push_notification_dot = 2131297264;

  public static final int push_notification_fb_content = 2131297265;

  public static final int push_notification_fb_content_no_like1 = 2131297266;

  public static final int push_notification_fb_content_no_like2 = 2131297267;

  public static final int push_notification_fb_content_no_like3 = 2131297268;

  public static final int push_notification_fb_content_no_like4 = 2131297269;

  public static final int push_notification_for_bottom_margin = 2131297270;

  public static final int push_notification_header_expand = 2131297271;

  public static final int push_notification_header_neg_fb = 2131297272;

  public static final int push_notification_layout_lefttop = 2131297273;

  public static final int push_notification_layout_time = 2131297274;

  public static final int push_notification_main_layout = 2131297275;

  public static final int push_notification_null = 2131297276;

  public static final int push_notification_small_icon = 2131297277;

  public static final int push_notification_style_1 = 2131297278;

  public static final int push_notification_style_1_banner_icon = 2131297279;

  public static final int push_notification_style_1_big_icon = 2131297280;

  public static final int push_notification_style_1_content = 2131297281;

  public static final int push_notification_style_1_date = 2131297282;

  public static final int push_notification_style_1_main_layout = 2131297283;

  public static final int push_notification_style_1_title = 2131297284;

  public static final int push_notification_style_default = 2131297285;

  public static final int push_notification_sub_title = 2131297286;

  public static final int push_notification_title = 2131297287;

  public static final int push_root_view = 2131297288;

  public static final int push_switch = 2131297289;

  public static final int qrCode = 2131297290;

  public static final int quit = 2131297291;

  public static final int radial = 2131297292;

  public static final int radio = 2131297293;

  public static final int reason = 2131297295;

  public static final int reason_group = 2131297296;

  public static final int reason_title = 2131297297;

  public static final int receipt_group = 2131297298;

  public static final int receipt_reason = 2131297299;

  public static final int receipt_title = 2131297300;

  public static final int record_mask = 2131297301;

  public static final int record_play = 2131297302;

  public static final int record_press = 2131297303;

  public static final int record_recyclerView = 2131297304;

  public static final int recording_play_view = 2131297305;

  public static final int rectangle = 2131297306;

  public static final int rectangles = 2131297307;

  public static final int rectification_rate = 2131297308;

  public static final int rectification_rate_des = 2131297309;

  public static final int recycle_view_history = 2131297311;

  public static final int recycle_view_layout = 2131297312;

  public static final int recycle_view_left = 2131297313;

  public static final int recycle_view_right = 2131297314;

  /**
   * recyclerView (2131297315) and recyclerview (2131297316) are another consecutive case-only
   * pair, separate from recycle_view and from the many prefixed *_recyclerview IDs.
   */
  public static final int recyclerView = 2131297315;

  public static final int recyclerview = 2131297316;

  public static final int red = 2131297317;

  public static final int refer_index = 2131297318;

  public static final int refreshLayout = 2131297319;

  public static final int region = 2131297320;

  public static final int reload = 2131297321;

  public static final int remark = 2131297322;

  public static final int remark_content = 2131297323;

  public static final int remark_tip = 2131297324;

  public static final int reminder = 2131297325;

  public static final int reminder_recycle = 2131297326;

  public static final int rental = 2131297327;

  public static final int rental_list = 2131297328;

  public static final int rentalandsalescenter_imageview = 2131297329;

  public static final int rentalandsalescenter_imageview2 = 2131297330;

  public static final int rentalandsalescenter_imageview3 = 2131297331;

  public static final int rentalandsalescenter_imageview5 = 2131297332;

  public static final int rentalandsalescenter_imageview6 = 2131297333;

  public static final int rentalandsalescenter_imageview7 = 2131297334;

  public static final int rentalandsalescenter_imageview8 = 2131297335;

  public static final int rentalandsalescenter_imageview9 = 2131297336;

  public static final int rentalandsalescenter_linearlayout = 2131297337;

  public static final int rentalandsalescenter_nestedscrollview = 2131297338;

  /**
   * rentalandsalescenter_textview is 2131297339 and rentalandsalescenter_textview10 is 2131297340,
   * one above; every two-digit suffix starting with 1 follows before textview2 appears.
   */
  public static final int rentalandsalescenter_textview = 2131297339;

  public static final int rentalandsalescenter_textview10 = 2131297340;

  public static final int rentalandsalescenter_textview11 = 2131297341;

  public static final int rentalandsalescenter_textview12 = 2131297342;

  public static final int rentalandsalescenter_textview13 = 2131297343;

  public static final int rentalandsalescenter_textview14 = 2131297344;

  public static final int rentalandsalescenter_textview15 = 2131297345;

  public static final int rentalandsalescenter_textview16 = 2131297346;

  public static final int rentalandsalescenter_textview17 = 2131297347;

  public static final int rentalandsalescenter_textview18 = 2131297348;

  public static final int rentalandsalescenter_textview19 = 2131297349;

  /**
   * rentalandsalescenter_textview2 sits at 2131297350, eleven above the unsuffixed name, because
   * textview10 to textview19 are numbered before it; textview3 then lands at 2131297361, another
   * eleven on.
   */
  public static final int rentalandsalescenter_textview2 = 2131297350;

  public static final int rentalandsalescenter_textview20 = 2131297351;

  public static final int rentalandsalescenter_textview21 = 2131297352;

  public static final int rentalandsalescenter_textview22 = 2131297353;

  public static final int rentalandsalescenter_textview23 = 2131297354;

  public static final int rentalandsalescenter_textview24 = 2131297355;

  public static final int rentalandsalescenter_textview25 = 2131297356;

  public static final int rentalandsalescenter_textview26 = 2131297357;

  public static final int rentalandsalescenter_textview27 = 2131297358;

  public static final int rentalandsalescenter_textview28 = 2131297359;

  public static final int rentalandsalescenter_textview29 = 2131297360;

  public static final int rentalandsalescenter_textview3 = 2131297361;

  public static final int rentalandsalescenter_textview30 = 2131297362;

  public static final int rentalandsalescenter_textview31 = 2131297363;

  public static final int rentalandsalescenter_textview32 = 2131297364;

  public static final int rentalandsalescenter_textview33 = 2131297365;

  public static final int rentalandsalescenter_textview34 = 2131297366;

  public static final int rentalandsalescenter_textview35 = 2131297367;

  public static final int rentalandsalescenter_textview36 = 2131297368;

  public static final int rentalandsalescenter_textview37 = 2131297369;

  public static final int rentalandsalescenter_textview38 = 2131297370;

  public static final int rentalandsalescenter_textview39 = 2131297371;

  public static final int rentalandsalescenter_textview4 = 2131297372;

  public static final int rentalandsalescenter_textview40 = 2131297373;

  public static final int rentalandsalescenter_textview41 = 2131297374;

  public static final int rentalandsalescenter_textview42 = 2131297375;

  public static final int rentalandsalescenter_textview43 = 2131297376;

  public static final int rentalandsalescenter_textview44 = 2131297377;

  public static final int rentalandsalescenter_textview45 = 2131297378;

  public static final int rentalandsalescenter_textview46 = 2131297379;

  public static final int rentalandsalescenter_textview48 = 2131297380;

  public static final int rentalandsalescenter_textview49 = 2131297381;

  public static final int rentalandsalescenter_textview5 = 2131297382;

  public static final int rentalandsalescenter_textview50 = 2131297383;

  public static final int rentalandsalescenter_textview51 = 2131297384;

  public static final int rentalandsalescenter_textview52 = 2131297385;

  public static final int rentalandsalescenter_textview53 = 2131297386;

  public static final int rentalandsalescenter_textview54 = 2131297387;

  public static final int rentalandsalescenter_textview55 = 2131297388;

  public static final int rentalandsalescenter_textview56 = 2131297389;

  public static final int rentalandsalescenter_textview57 = 2131297390;

  public static final int rentalandsalescenter_textview58 = 2131297391;

  public static final int rentalandsalescenter_textview59 = 2131297392;

  public static final int rentalandsalescenter_textview6 = 2131297393;

  public static final int rentalandsalescenter_textview7 = 2131297394;

  public static final int rentalandsalescenter_textview8 = 2131297395;

  public static final int rentalandsalescenter_textview9 = 2131297396;

  /**
   * rentalandsalescenter_view (2131297397) is followed by rentalandsalescenter_view10
   * (2131297398), while view2 waits until 2131297408; the view series repeats the textview
   * ordering pattern.
   */
  public static final int rentalandsalescenter_view = 2131297397;

  public static final int rentalandsalescenter_view10 = 2131297398;

  public static final int rentalandsalescenter_view11 = 2131297399;

  public static final int rentalandsalescenter_view12 = 2131297400;

  public static final int rentalandsalescenter_view13 = 2131297401;

  public static final int rentalandsalescenter_view14 = 2131297402;

  public static final int rentalandsalescenter_view15 = 2131297403;

  public static final int rentalandsalescenter_view16 = 2131297404;

  public static final int rentalandsalescenter_view17 = 2131297405;

  public static final int rentalandsalescenter_view18 = 2131297406;

  public static final int rentalandsalescenter_view19 = 2131297407;

  public static final int rentalandsalescenter_view2 = 2131297408;

  public static final int rentalandsalescenter_view20 = 2131297409;

  public static final int rentalandsalescenter_view21 = 2131297410;

  public static final int rentalandsalescenter_view22 = 2131297411;

  public static final int rentalandsalescenter_view23 = 2131297412;

  public static final int rentalandsalescenter_view24 = 2131297413;

  public static final int rentalandsalescenter_view25 = 2131297414;

  public static final int rentalandsalescenter_view26 = 2131297415;

  public static final int rentalandsalescenter_view27 = 2131297416;

  public static final int rentalandsalescenter_view28 = 2131297417;

  public static final int rentalandsalescenter_view29 = 2131297418;

  public static final int rentalandsalescenter_view3 = 2131297419;

  public static final int rentalandsalescenter_view30 = 2131297420;

  public static final int rentalandsalescenter_view31 = 2131297421;

  public static final int rentalandsalescenter_view32 = 2131297422;

  public static final int rentalandsalescenter_view33 = 2131297423;

  public static final int rentalandsalescenter_view34 = 2131297424;

  public static final int rentalandsalescenter_view35 = 2131297425;

  public static final int rentalandsalescenter_view36 = 2131297426;

  public static final int rentalandsalescenter_view37 = 2131297427;

  public static final int rentalandsalescenter_view38 = 2131297428;

  public static final int rentalandsalescenter_view39 = 2131297429;

  public static final int rentalandsalescenter_view4 = 2131297430;

  public static final int rentalandsalescenter_view40 = 2131297431;

  public static final int rentalandsalescenter_view41 = 2131297432;

  public static final int rentalandsalescenter_view42 = 2131297433;

  public static final int rentalandsalescenter_view43 = 2131297434;

  public static final int rentalandsalescenter_view44 = 2131297435;

  public static final int rentalandsalescenter_view45 = 2131297436;

  public static final int rentalandsalescenter_view46 = 2131297437;

  public static final int rentalandsalescenter_view47 = 2131297438;

  public static final int rentalandsalescenter_view48 = 2131297439;

  public static final int rentalandsalescenter_view49 = 2131297440;

  public static final int rentalandsalescenter_view5 = 2131297441;

  public static final int rentalandsalescenter_view50 = 2131297442;

  public static final int rentalandsalescenter_view51 = 2131297443;

  public static final int rentalandsalescenter_view52 = 2131297444;

  /**
   * rentalandsalescenter_view59 (2131297445) comes straight after view52 (2131297444) and before
   * view6 (2131297446); under string comparison a suffix's magnitude decides nothing.
   */
  public static final int rentalandsalescenter_view59 = 2131297445;

  public static final int rentalandsalescenter_view6 = 2131297446;

  public static final int rentalandsalescenter_view7 = 2131297447;

  public static final int rentalandsalescenter_view8 = 2131297448;

  public static final int rentalandsalescenter_view9 = 2131297449;

  public static final int repair = 2131297450;

  public static final int repair_kind = 2131297451;

  public static final int repair_part = 2131297452;

  public static final int repair_time = 2131297453;

  public static final int repair_type = 2131297454;

  public static final int repairservice_textview = 2131297455;

  public static final int repairservice_textview3 = 2131297456;

  public static final int repairservice_textview4 = 2131297457;

  public static final int repairservice_textview5 = 2131297458;

  public static final int repairservice_textview6 = 2131297459;

  public static final int repairservice_view = 2131297460;

  public static final int reply = 2131297461;

  public static final int reply_recycle = 2131297462;

  public static final int restart = 2131297463;

  public static final int restart_preview = 2131297464;

  public static final int return_scan_result = 2131297465;

  public static final int reverse = 2131297466;

  public static final int reverseSawtooth = 2131297467;

  public static final int right = 2131297468;

  public static final int rightToLeft = 2131297469;

  public static final int right_arrow = 2131297470;

  public static final int right_center = 2131297471;

  public static final int right_icon = 2131297472;

  public static final int right_side = 2131297473;

  public static final int right_text = 2131297474;

  public static final int ring = 2131297475;

  public static final int rlRichpushTitleBar = 2131297476;

  public static final int rl_photo_picker_preview_choose = 2131297477;

  public static final int rl_view = 2131297478;

  public static final int room = 2131297479;

  public static final int room_tip = 2131297480;

  public static final int root = 2131297481;

  /**
   * root (2131297481), rootView (2131297482) and root_layout (2131297483) are three consecutive
   * IDs; 'V' sorting before '_' puts rootView in the middle.
   */
  public static final int rootView = 2131297482;

  public static final int root_layout = 2131297483;

  public static final int rounded = 2131297484;

  public static final int row_index_key = 2131297485;

  public static final int rtv_msg_tip = 2131297486;

  public static final int rv_photo_folder_content = 2131297487;

  public static final int rv_photo_picker_content = 2131297488;

  /**
   * sCenterViewId and its six s-prefixed siblings (2131297489 to 2131297495) sort before sales
   * because 'C', 'L' and 'R' are capitals with lower codes than 'a'.
   */
  public static final int sCenterViewId = 2131297489;

  public static final int sLeftImgId = 2131297490;

  public static final int sLeftViewId = 2131297491;

  public static final int sRightCheckBoxId = 2131297492;

  public static final int sRightImgId = 2131297493;

  public static final int sRightSwitchId = 2131297494;

  public static final int sRightViewId = 2131297495;

  public static final int sales = 2131297496;

  public static final int save_non_transition_alpha = 2131297497;

  public static final int save_overlay_view = 2131297498;

  public static final int sawtooth = 2131297499;

  public static final int say = 2131297500;

  public static final int scale = 2131297501;

  public static final int score = 2131297502;

  public static final int score_name = 2131297503;

  public static final int screen = 2131297504;

  public static final int scrollIndicatorDown = 2131297506;

  public static final int scrollIndicatorUp = 2131297507;

  /**
   * scrollView (2131297508) is a fourth scroll-view ID beside the three nest* variants; each needs
   * its own lookup.
   */
  public static final int scrollView = 2131297508;

  public static final int scrollable = 2131297509;

  public static final int search = 2131297510;

  public static final int search_badge = 2131297511;

  public static final int search_bar = 2131297512;

  public static final int search_button = 2131297513;

  public static final int search_close_btn = 2131297514;

  public static final int search_edit_frame = 2131297515;

  public static final int search_go_btn = 2131297516;

  public static final int search_image = 2131297517;

  public static final int search_include = 2131297518;

  public static final int search_input = 2131297519;

  public static final int search_layout = 2131297520;

  public static final int search_mag_icon = 2131297521;

  public static final int search_plate = 2131297522;

  public static final int search_src_text = 2131297523;

  public static final int search_voice_btn = 2131297524;

  public static final int select_community = 2131297525;

  public static final int select_dialog_listview = 2131297526;

  public static final int select_handler = 2131297527;

  public static final int select_handler_divider = 2131297528;

  public static final int select_icon = 2131297529;

  public static final int select_image = 2131297530;

  public static final int select_left_bottom_num = 2131297531;

  public static final int selected = 2131297532;

  public static final int selected_rl = 2131297533;

  public static final int selection_type = 2131297534;

  public static final int selector = 2131297535;

  public static final int service_type = 2131297536;

  public static final int setting_about = 2131297537;

  public static final int setting_account = 2131297538;

  public static final int setting_avatar = 2131297539;

  public static final int setting_avatar_name = 2131297540;

  public static final int setting_change_name = 2131297541;

  public static final int setting_change_phone = 2131297542;

  public static final int setting_del = 2131297543;

  public static final int setting_edittext = 2131297544;

  public static final int setting_imageview = 2131297545;

  public static final int setting_logout = 2131297546;

  public static final int setting_password = 2131297547;

  public static final int setting_person_cache = 2131297548;

  public static final int setting_person_info = 2131297549;

  public static final int setting_privacy_policy = 2131297550;

  public static final int setting_remark = 2131297551;

  public static final int setting_save = 2131297552;

  public static final int setting_sex_choose = 2131297553;

  public static final int setting_textview = 2131297554;

  public static final int setting_user_agreement = 2131297555;

  public static final int setting_version = 2131297556;

  public static final int setting_view = 2131297557;

  public static final int shortcut = 2131297558;

  public static final int sin = 2131297562;

  public static final int single_edit_text = 2131297563;

  public static final int single_video_pick_layout = 2131297564;

  public static final int single_video_pick_view = 2131297565;

  public static final int single_video_show_vg = 2131297566;

  public static final int single_video_show_video = 2131297567;

  public static final int slide = 2131297569;

  public static final int slide_tab = 2131297570;

  public static final int smallLabel = 2131297571;

  public static final int small_close = 2131297572;

  public static final int small_id = 2131297573;

  public static final int smart_layout_history = 2131297575;

  public static final int snackbar_action = 2131297576;

  public static final int snackbar_text = 2131297577;

  public static final int software = 2131297580;

  public static final int sort = 2131297581;

  public static final int source_image = 2131297582;

  public static final int space = 2131297583;

  public static final int space2 = 2131297584;

  public static final int space_left = 2131297585;

  public static final int space_right = 2131297586;

  public static final int spacer = 2131297587;

  public static final int spacer2 = 2131297588;

  public static final int special_effects_controller_view_tag = 2131297589;

  public static final int spline = 2131297590;

  public static final int split_action_bar = 2131297591;

  public static final int spread = 2131297592;

  public static final int spread_inside = 2131297593;

  public static final int square = 2131297594;

  public static final int src_atop = 2131297595;

  public static final int src_in = 2131297596;

  public static final int src_over = 2131297597;

  public static final int srl_classics_arrow = 2131297598;

  public static final int srl_classics_center = 2131297599;

  public static final int srl_classics_progress = 2131297600;

  public static final int srl_classics_title = 2131297601;

  public static final int srl_classics_update = 2131297602;

  public static final int srl_tag = 2131297603;

  public static final int standard = 2131297604;

  public static final int standard_name = 2131297605;

  public static final int star_view = 2131297606;

  public static final int start = 2131297607;

  public static final int startHorizontal = 2131297608;

  public static final int startToEnd = 2131297609;

  public static final int startVertical = 2131297610;

  public static final int start_date = 2131297611;

  public static final int state = 2131297612;

  public static final int staticLayout = 2131297613;

  public static final int staticPostLayout = 2131297614;

  public static final int status = 2131297615;

  public static final int status_bar_latest_event_content = 2131297616;

  public static final int status_layout_manager_bt_status_empty_click = 2131297617;

  public static final int status_layout_manager_bt_status_error_click = 2131297618;

  public static final int status_layout_manager_iv_status_empty_img = 2131297619;

  public static final int status_layout_manager_iv_status_error_image = 2131297620;

  public static final int status_layout_manager_pb_status_loading = 2131297621;

  public static final int status_layout_manager_tv_status_empty_content = 2131297622;

  public static final int status_layout_manager_tv_status_error_content = 2131297623;

  public static final int status_layout_manager_tv_status_loading_content = 2131297624;

  public static final int status_name = 2131297625;

  public static final int stop = 2131297626;

  public static final int store = 2131297627;

  public static final int stretch = 2131297628;

  public static final int sub_title = 2131297629;

  public static final int subject = 2131297630;

  public static final int submenuarrow = 2131297631;

  public static final int submit_area = 2131297632;

  public static final int subtitle = 2131297633;

  public static final int suggestions = 2131297634;

  public static final int summary = 2131297635;

  public static final int super_commit = 2131297636;

  public static final int support = 2131297637;

  public static final int support_divider = 2131297638;

  public static final int support_recyclerview = 2131297639;

  public static final int surfaceView = 2131297640;

  public static final int surface_container = 2131297641;

  public static final int sweep = 2131297642;

  public static final int switchBtn = 2131297643;

  public static final int tabMode = 2131297644;

  public static final int tab_strip = 2131297645;

  public static final int tabs = 2131297646;

  /**
   * The tag_ IDs from 2131297647 to 2131297662 are consecutive because they share the prefix; as
   * setTag keys they are compared by exact value, so one key never reads another key's stored
   * object.
   */
  public static final int tag = 2131297647;

  public static final int tag_accessibility_actions = 2131297648;

  public static final int tag_accessibility_clickable_spans = 2131297649;

  public static final int tag_accessibility_heading = 2131297650;

  public static final int tag_accessibility_pane_title = 2131297651;

  public static final int tag_on_apply_window_listener = 2131297652;

  public static final int tag_on_receive_content_listener = 2131297653;

  public static final int tag_on_receive_content_mime_types = 2131297654;

  public static final int tag_screen_reader_focusable = 2131297655;

  public static final int tag_selector = 2131297656;

  public static final int tag_state_description = 2131297657;

  public static final int tag_status = 2131297658;

  public static final int tag_transition_group = 2131297659;

  public static final int tag_unhandled_key_event_manager = 2131297660;

  public static final int tag_unhandled_key_listeners = 2131297661;

  public static final int tag_window_insets_animation_callback = 2131297662;

  public static final int take_photo = 2131297663;

  public static final int tax = 2131297664;

  public static final int tel = 2131297665;

  public static final int temp = 2131297666;

  public static final int temperature = 2131297667;

  public static final int template_item = 2131297668;

  public static final int test_checkbox_android_button_tint = 2131297669;

  public static final int test_checkbox_app_button_tint = 2131297670;

  public static final int test_radiobutton_android_button_tint = 2131297671;

  public static final int test_radiobutton_app_button_tint = 2131297672;

  /**
   * text (2131297673) and text2 (2131297674) are adjacent, and textSpacerNoButtons follows at
   * 2131297676 because 'S' (0x53) sorts after '2' (0x32).
   */
  public static final int text = 2131297673;

  public static final int text2 = 2131297674;

  public static final int textSpacerNoButtons = 2131297676;

  public static final int textSpacerNoTitle = 2131297677;

  public static final int textWatcher = 2131297680;

  public static final int text_input_end_icon = 2131297681;

  public static final int text_input_error_icon = 2131297682;

  public static final int text_input_start_icon = 2131297683;

  public static final int textinput_counter = 2131297684;

  public static final int textinput_error = 2131297685;

  public static final int textinput_helper_text = 2131297686;

  public static final int textinput_placeholder = 2131297687;

  public static final int textinput_prefix_text = 2131297688;

  public static final int textinput_suffix_text = 2131297689;

  public static final int thumb = 2131297690;

  public static final int thumbnail = 2131297691;

  public static final int thumbnail_picker = 2131297692;

  public static final int time = 2131297693;

  public static final int time_line_recycle = 2131297694;

  public static final int time_picker = 2131297695;

  public static final int time_range_picker = 2131297696;

  public static final int timerangepicker = 2131297697;

  public static final int tip = 2131297698;

  public static final int tips_2 = 2131297700;

  public static final int title2 = 2131297702;

  public static final int title3 = 2131297703;

  public static final int title4 = 2131297704;

  public static final int title5 = 2131297705;

  public static final int titleDividerNoCustom = 2131297706;

  public static final int title_bar = 2131297707;

  public static final int title_item = 2131297708;

  public static final int title_template = 2131297709;

  public static final int toolbar = 2131297711;

  public static final int toolbar_back = 2131297712;

  public static final int toolbar_back_container = 2131297713;

  public static final int toolbar_custom = 2131297714;

  public static final int toolbar_icon = 2131297715;

  public static final int toolbar_icon_container = 2131297716;

  public static final int toolbar_text = 2131297717;

  public static final int toolbar_text_container = 2131297718;

  public static final int top = 2131297719;

  public static final int topContainer = 2131297720;

  public static final int topLine = 2131297721;

  public static final int topPanel = 2131297722;

  public static final int top_container = 2131297723;

  public static final int top_group = 2131297724;

  public static final int top_img = 2131297725;

  public static final int top_layout = 2131297726;

  public static final int top_part_divider = 2131297727;

  public static final int total = 2131297728;

  public static final int touch_outside = 2131297729;

  public static final int transition_current_scene = 2131297732;

  public static final int transition_layout_save = 2131297733;

  public static final int transition_position = 2131297734;

  public static final int transition_scene_layoutid_cache = 2131297735;

  public static final int transition_transform = 2131297736;

  public static final int triangle = 2131297737;

  public static final int tvRichpushTitle = 2131297738;

  public static final int tv_bga_adapter_empty_view_msg = 2131297739;

  public static final int tv_content = 2131297740;

  public static final int tv_current = 2131297741;

  public static final int tv_duration = 2131297742;

  public static final int tv_expand_remain_mask = 2131297743;

  public static final int tv_item_photo_folder_count = 2131297744;

  public static final int tv_item_photo_folder_name = 2131297745;

  public static final int tv_item_photo_picker_tip = 2131297746;

  public static final int tv_photo_picker_preview_choose = 2131297747;

  public static final int tv_photo_picker_preview_choose_image = 2131297748;

  public static final int tv_photo_picker_preview_choose_layout = 2131297749;

  public static final int tv_photo_picker_preview_submit = 2131297750;

  public static final int tv_photo_picker_preview_title = 2131297751;

  public static final int tv_photo_picker_submit = 2131297752;

  public static final int tv_photo_picker_title = 2131297753;

  public static final int tv_photo_preview_title = 2131297754;

  public static final int tv_prompt = 2131297755;

  public static final int tv_tab_title = 2131297756;

  public static final int tv_title = 2131297757;

  public static final int tx_number = 2131297758;

  public static final int type = 2131297759;

  public static final int type_close = 2131297760;

  public static final int type_group = 2131297761;

  public static final int type_image_1 = 2131297762;

  public static final int type_image_2 = 2131297763;

  public static final int type_image_3 = 2131297764;

  public static final int type_image_4 = 2131297765;

  public static final int type_list = 2131297766;

  public static final int type_name = 2131297767;

  public static final int type_recycler = 2131297768;

  public static final int unchecked = 2131297769;

  public static final int uniform = 2131297771;

  public static final int unlabeled = 2131297773;

  public static final int up = 2131297774;

  public static final int update = 2131297775;

  public static final int upload = 2131297776;

  public static final int v = 2131297778;

  public static final int v21 = 2131297779;

  public static final int value = 2131297780;

  public static final int vertical = 2131297781;

  public static final int video_img_space = 2131297782;

  public static final int video_player = 2131297783;

  public static final int video_show = 2131297784;

  public static final int video_show_view = 2131297785;

  public static final int view1 = 2131297787;

  public static final int viewPager = 2131297788;

  public static final int viewStub = 2131297789;

  public static final int view_back = 2131297790;

  public static final int view_offset_helper = 2131297791;

  public static final int view_pager = 2131297792;

  public static final int view_star = 2131297793;

  public static final int view_tree_lifecycle_owner = 2131297794;

  public static final int view_tree_saved_state_registry_owner = 2131297795;

  public static final int view_tree_view_model_store_owner = 2131297796;

  public static final int viewfinderView = 2131297797;

  public static final int visible = 2131297798;

  public static final int visible_removing_fragment_view_tag = 2131297799;

  public static final int voice_card_layout = 2131297800;

  public static final int voice_image = 2131297801;

  public static final int voice_layout = 2131297802;

  public static final int voice_space = 2131297803;

  public static final int voice_time = 2131297804;

  public static final int voltage = 2131297805;

  public static final int volume_progressbar = 2131297806;

  public static final int waterPressure = 2131297807;

  public static final int water_kpa = 2131297808;

  public static final int web_parent_layout_id = 2131297809;

  public static final int webview = 2131297810;

  public static final int widget_container = 2131297811;

  public static final int withinBounds = 2131297813;

  public static final int word_edit = 2131297814;

  public static final int word_edit_text = 2131297815;

  public static final int word_limit_edit_text = 2131297816;

  public static final int word_limit_text_view = 2131297817;

  public static final int work = 2131297818;

  public static final int workflow = 2131297819;

  public static final int wrap = 2131297820;

  public static final int wrap_content = 2131297821;

  public static final int wvPopwin = 2131297822;

  public static final int year = 2131297823;

  public static final int yellow = 2131297824;

  public static final int yes_alloc = 2131297825;

  /**
   * zero_corner_chip, at 2131297826 (0x7F090622), holds the largest value in the class; every
   * field declared after it carries a smaller number, so 1570 remains the highest entry index.
   */
  public static final int zero_corner_chip = 2131297826;

  /**
   * banner starts a block of 37 fields whose values break the rising order: banner is 2131296399
   * although the previous declaration holds 2131297826. Each field here fills a number the run
   * above left out; banner sits between back_tiny (2131296398) and bar (2131296407).
   */
  public static final int banner = 2131296399;

  /**
   * container (2131296519) falls between contact (2131296518) and container2 (2131296520), and is
   * distinct from content_container, fl_container and fragment_container.
   */
  public static final int container = 2131296519;

  /**
   * count (2131296531) sits between cos (2131296530) and counterclockwise (2131296532); as a
   * prefix of counterclockwise it sorts right before it.
   */
  public static final int count = 2131296531;

  /**
   * fragment_container (2131296737) falls between foundation_edit_send (2131296736) and
   * fragment_container_view_tag (2131296738); the longer name extends this one but is a different
   * ID.
   */
  public static final int fragment_container = 2131296737;

  /**
   * header (2131296776) lies between head_icon (2131296775) and header_title (2131296777); "head_"
   * sorts before "heade" because '_' is below 'e'.
   */
  public static final int header = 2131296776;

  /**
   * image (2131296796) follows ignoreRequest (2131296795) and is one below image1 and two below
   * image2, so the three are consecutive even though their declarations are far apart.
   */
  public static final int image = 2131296796;

  /**
   * image1 (2131296797) is declared here yet sits just below image2 (2131296798) from the rising
   * run; moving either declaration would change neither value, since each number is a literal.
   */
  public static final int image1 = 2131296797;

  /**
   * left_icon (2131296903) follows left_center (2131296902) in value, not in declaration.
   */
  public static final int left_icon = 2131296903;

  /**
   * left_text (2131296904) is the last value before likeButton (2131296905), so left_icon and
   * left_text fill the two numbers between left_center and likeButton.
   */
  public static final int left_text = 2131296904;

  /**
   * name (2131297078) falls between my_evaluation (2131297077) and navigation_header_container
   * (2131297079), and is separate from every prefixed *_name ID such as item_name or device_name.
   */
  public static final int name = 2131297078;

  /**
   * message (2131296966) lies between menu (2131296965) and messageRecyclerView (2131296967); each
   * message_ field above is its own ID, none derived from this one.
   */
  public static final int message = 2131296966;

  /**
   * recycle_view (2131297310) falls between rectification_rate_des (2131297309) and
   * recycle_view_history (2131297311), sorting before the latter as its prefix.
   */
  public static final int recycle_view = 2131297310;

  /**
   * smart_layout (2131297574) comes after small_id (2131297573) and right before
   * smart_layout_history (2131297575).
   */
  public static final int smart_layout = 2131297574;

  /**
   * title (2131297701) follows tips_2 (2131297700) and precedes title2 (2131297702); it is
   * separate from tv_title, item_title and header_title.
   */
  public static final int title = 2131297701;

  /**
   * choose_community (2131296485) falls between chip_group (2131296484) and chronometer
   * (2131296486), and is unrelated to neighbor_choose_community (2131297087) and select_community
   * (2131297525).
   */
  public static final int choose_community = 2131296485;

  /**
   * banner_content_root (2131296401) is banner plus 2, with banner_body between them at
   * 2131296400.
   */
  public static final int banner_content_root = 2131296401;

  /**
   * tips (2131297699) sits between tip (2131297698) and tips_2 (2131297700); tip and tips are two
   * IDs, not singular and plural forms of one.
   */
  public static final int tips = 2131297699;

  /**
   * unit (2131297772) lies between uniform (2131297771) and unlabeled (2131297773).
   */
  public static final int unit = 2131297772;

  /**
   * mainmodule_title (2131296937) is one below mainmodule_view3 (2131296938) from the rising run,
   * because "title" sorts before "view3".
   */
  public static final int mainmodule_title = 2131296937;

  /**
   * mainmodule_mine (2131296934) directly follows mainmodule_layout (2131296933), the first
   * mainmodule_ ID above to sit in the rising run.
   */
  public static final int mainmodule_mine = 2131296934;

  /**
   * banner_image (2131296402) is one below banner_image_only (2131296403), which the class
   * declares last.
   */
  public static final int banner_image = 2131296402;

  /**
   * view (2131297786) falls between video_show_view (2131297785) and view1 (2131297787).
   */
  public static final int view = 2131297786;

  /**
   * banner_title (2131296406) is the highest banner value, directly below bar (2131296407).
   */
  public static final int banner_title = 2131296406;

  /**
   * banner_root (2131296404) comes after banner_image_only and before banner_text_container in
   * both name and value.
   */
  public static final int banner_root = 2131296404;

  /**
   * mainmodule_tag (2131296936) lies between mainmodule_neighbor and mainmodule_title.
   */
  public static final int mainmodule_tag = 2131296936;

  /**
   * mainmodule_home (2131296931) directly follows mainframe_error_viewsub_id (2131296930), since
   * "mainf" sorts before "mainm".
   */
  public static final int mainmodule_home = 2131296931;

  /**
   * mainmodule_neighbor (2131296935) follows mainmodule_mine (2131296934).
   */
  public static final int mainmodule_neighbor = 2131296935;

  /**
   * mainmodule_imageview (2131296932) sits between mainmodule_home and mainmodule_layout, so
   * mainmodule_ values run unbroken from 2131296931 to 2131296938.
   */
  public static final int mainmodule_imageview = 2131296932;

  /**
   * mine_post (2131297040) falls between mine_offday and mine_set.
   */
  public static final int mine_post = 2131297040;

  /**
   * neighbor_add (2131297085) lies between negative (2131297084) and neighbor_addr (2131297086),
   * sorting before the latter as its prefix.
   */
  public static final int neighbor_add = 2131297085;

  /**
   * banner_body (2131296400) is banner plus 1.
   */
  public static final int banner_body = 2131296400;

  /**
   * banner_text_container (2131296405) sits between banner_root and banner_title.
   */
  public static final int banner_text_container = 2131296405;

  /**
   * mine_offday (2131297039) follows mine_estate (2131297038).
   */
  public static final int mine_offday = 2131297039;

  /**
   * mine_attention (2131297037) directly follows mine (2131297036) and opens the five mine_ values
   * that end at 2131297041.
   */
  public static final int mine_attention = 2131297037;

  /**
   * mine_estate (2131297038) is the second of those five.
   */
  public static final int mine_estate = 2131297038;

  /**
   * mine_set (2131297041) is the last mine_ value, one below mini (2131297042).
   */
  public static final int mine_set = 2131297041;

  /**
   * banner_image_only (2131296403), the final declaration, sits between banner_image and
   * banner_root; declaration position has no effect on its value.
   */
  public static final int banner_image_only = 2131296403;
}
