/*
 * Maps string resource names to the int identifiers that Android resource lookups take, and holds
 * nothing but those constants. Calling code passes one of these ints to a call such as
 * Context.getString or Resources.getString, which finds the matching entry in the string table
 * packaged with the app. Apart from the constants there is no shared state. There is nothing to
 * initialize at run time, so no call order applies. All 467 fields are public static final ints
 * with literal initializers, so each one is a compile-time constant.
 */
package top.torrovio.neighbor;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one. No member reads instance state, so callers reach the fields through the class name and an
 * instance gains them nothing. Because the class cannot be extended, no subclass can declare a
 * field of the same name with a different value.
 */
public final class R$string {
    
    /**
     * The values follow the Android resource ID layout 0xPPTTEEEE: a package byte, here 0x7f, a
     * type byte, here 0x11, and a 16-bit entry index. This field is entry 0x0000, or 0. Every
     * constant below shares the high half 0x7f11, and the values climb from 0x7f110000 to
     * 0x7f11034f, which is entry 847. The name starts with an uppercase letter, and uppercase
     * ASCII sorts below lowercase, which is why this field comes first.
     */
    public static final int Playback_failed = 0x7f110000;
    
    /**
     * Compile-time constants are copied into each class that refers to them when that class is
     * compiled; they are not read from here at run time. A changed value here reaches
     * already-compiled callers only after those callers are rebuilt. Because the values are
     * constant expressions, they can also appear as case labels in a switch over an int resource
     * ID.
     */
    public static final int abc_action_bar_home_description = 0x7f110001;
    
    public static final int abc_action_bar_up_description = 0x7f110002;
    
    public static final int abc_action_menu_overflow_description = 0x7f110003;
    
    public static final int abc_action_mode_done = 0x7f110004;
    
    public static final int abc_activity_chooser_view_see_all = 0x7f110005;
    
    public static final int abc_activitychooserview_choose_application = 0x7f110006;
    
    public static final int abc_capital_off = 0x7f110007;
    
    public static final int abc_capital_on = 0x7f110008;
    
    public static final int abc_menu_alt_shortcut_label = 0x7f110009;
    
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;
    
    public static final int abc_menu_delete_shortcut_label = 0x7f11000b;
    
    public static final int abc_menu_enter_shortcut_label = 0x7f11000c;
    
    public static final int abc_menu_function_shortcut_label = 0x7f11000d;
    
    public static final int abc_menu_meta_shortcut_label = 0x7f11000e;
    
    public static final int abc_menu_shift_shortcut_label = 0x7f11000f;
    
    public static final int abc_menu_space_shortcut_label = 0x7f110010;
    
    public static final int abc_menu_sym_shortcut_label = 0x7f110011;
    
    public static final int abc_prepend_shortcut_label = 0x7f110012;
    
    public static final int abc_search_hint = 0x7f110013;
    
    public static final int abc_searchview_description_clear = 0x7f110014;
    
    public static final int abc_searchview_description_query = 0x7f110015;
    
    public static final int abc_searchview_description_search = 0x7f110016;
    
    public static final int abc_searchview_description_submit = 0x7f110017;
    
    public static final int abc_searchview_description_voice = 0x7f110018;
    
    public static final int abc_shareactionprovider_share_with = 0x7f110019;
    
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;
    
    /**
     * This field is entry 0x1b, or 27, and the next field jumps to entry 0x3e, or 62. The 34
     * indexes from 28 to 61 have no field here. Code that adds 1 to an ID, or walks a numeric
     * range, therefore cannot expect a declared name at each step.
     */
    public static final int abc_toolbar_collapse_description = 0x7f11001b;
    
    /**
     * The agentweb_ entries run without a gap from 0x7f11003e to 0x7f110058, which is 27 indexes.
     * That contiguity belongs to these listed values only. Each ID is resolved on its own by the
     * resource lookup, so no caller gains anything by relying on neighbouring numbers.
     */
    public static final int agentweb_camera = 0x7f11003e;
    
    public static final int agentweb_cancel = 0x7f11003f;
    
    public static final int agentweb_click_open = 0x7f110040;
    
    public static final int agentweb_coming_soon_download = 0x7f110041;
    
    public static final int agentweb_continue = 0x7f110042;
    
    public static final int agentweb_current_downloaded_length = 0x7f110043;
    
    public static final int agentweb_current_downloading_progress = 0x7f110044;
    
    public static final int agentweb_default_page_error = 0x7f110045;
    
    public static final int agentweb_download = 0x7f110046;
    
    public static final int agentweb_download_fail = 0x7f110047;
    
    public static final int agentweb_download_task_has_been_exist = 0x7f110048;
    
    public static final int agentweb_file_chooser = 0x7f110049;
    
    public static final int agentweb_file_download = 0x7f11004a;
    
    public static final int agentweb_honeycomblow = 0x7f11004b;
    
    public static final int agentweb_leave = 0x7f11004c;
    
    public static final int agentweb_leave_app_and_go_other_page = 0x7f11004d;
    
    public static final int agentweb_loading = 0x7f11004e;
    
    public static final int agentweb_max_file_length_limit = 0x7f11004f;
    
    public static final int agentweb_message_show_continue = 0x7f110050;
    
    /**
     * Five consecutive entries, 0x51 to 0x55, carry the agentweb_message_show_ssl_ prefix. The
     * field names act as the API: renaming one breaks each reference to it at compile time, not at
     * run time, because callers refer to the symbol and not to the number.
     */
    public static final int agentweb_message_show_ssl_error = 0x7f110051;
    
    public static final int agentweb_message_show_ssl_expired = 0x7f110052;
    
    public static final int agentweb_message_show_ssl_hostname_mismatch = 0x7f110053;
    
    public static final int agentweb_message_show_ssl_not_yet_valid = 0x7f110054;
    
    public static final int agentweb_message_show_ssl_untrusted = 0x7f110055;
    
    public static final int agentweb_tips = 0x7f110056;
    
    public static final int agentweb_title_ssl_error = 0x7f110057;
    
    public static final int agentweb_trickter = 0x7f110058;
    
    /**
     * The previous field ends at entry 0x58 and this one is 0x5a, so index 0x59 is undeclared. The
     * field below, at 0x5c, skips 0x5b in the same way. These are single-index gaps, unlike the
     * wide ones elsewhere in the list.
     */
    public static final int app_name = 0x7f11005a;
    
    /**
     * Names ending in _behavior sit among the other entries with the same int type. From the int
     * alone nothing sets a string holding display text apart from one that holds any other text,
     * so the name is the only sign of how a caller uses it.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f11005c;
    
    /**
     * The base_ group spans entries 0x5d to 0x74 with no gap: 116 minus 93 plus 1 gives 24
     * constants. Passing any of these ints to Resources.getString returns the text stored for the
     * current configuration. An ID with no matching entry in the packaged table makes that lookup
     * throw Resources.NotFoundException.
     */
    public static final int base_capture_config_file_path_error = 0x7f11005d;
    
    public static final int base_crash_error_activity_close_app = 0x7f11005e;
    
    public static final int base_crash_error_activity_error_details = 0x7f11005f;
    
    public static final int base_crash_error_activity_error_details_clipboard_label = 0x7f110060;
    
    public static final int base_crash_error_activity_error_details_close = 0x7f110061;
    
    public static final int base_crash_error_activity_error_details_copied = 0x7f110062;
    
    public static final int base_crash_error_activity_error_details_copy = 0x7f110063;
    
    public static final int base_crash_error_activity_error_details_title = 0x7f110064;
    
    public static final int base_crash_error_activity_error_occurred_explanation = 0x7f110065;
    
    public static final int base_crash_error_activity_restart_app = 0x7f110066;
    
    public static final int base_end_tips = 0x7f110067;
    
    public static final int base_file_is_empty = 0x7f110068;
    
    public static final int base_init_capture_video_fail = 0x7f110069;
    
    public static final int base_init_pick_video_fail = 0x7f11006a;
    
    public static final int base_init_upload_video_fail = 0x7f11006b;
    
    public static final int base_please_pick_video = 0x7f11006c;
    
    public static final int base_please_pick_video_less_than_100m = 0x7f11006d;
    
    public static final int base_start_tips = 0x7f11006e;
    
    public static final int base_unavailable_video = 0x7f11006f;
    
    public static final int base_upload_ali_fail = 0x7f110070;
    
    public static final int base_upload_app_album_fail = 0x7f110071;
    
    public static final int base_upload_fail_is_empty = 0x7f110072;
    
    public static final int base_video_empty = 0x7f110073;
    
    public static final int base_video_path_empty = 0x7f110074;
    
    /**
     * The bga_pp_ group covers entries 0x75 to 0x80, which is 12 consecutive indexes, and sits
     * directly after the base_ group. The prefix is only a naming group: the resource table
     * resolves each ID on its own, and no lookup treats a group of constants as a unit.
     */
    public static final int bga_pp_all_image = 0x7f110075;
    
    public static final int bga_pp_choose = 0x7f110076;
    
    public static final int bga_pp_confirm = 0x7f110077;
    
    public static final int bga_pp_download_img_failure = 0x7f110078;
    
    /**
     * Context.getString(int, Object...) formats the stored text with the arguments given. The int
     * does not record how many placeholders, if any, the text has, so the caller has to supply
     * matching arguments. Java's Formatter throws MissingFormatArgumentException when too few are
     * given and ignores any extra ones.
     */
    public static final int bga_pp_format_remain_image = 0x7f110079;
    
    public static final int bga_pp_not_support_crop = 0x7f11007a;
    
    public static final int bga_pp_not_support_take_photo = 0x7f11007b;
    
    public static final int bga_pp_save_img_failure = 0x7f11007c;
    
    public static final int bga_pp_save_img_success_folder = 0x7f11007d;
    
    public static final int bga_pp_take_picture = 0x7f11007e;
    
    public static final int bga_pp_toast_photo_picker_max = 0x7f11007f;
    
    public static final int bga_pp_view_photo = 0x7f110080;
    
    public static final int bottom_sheet_behavior = 0x7f110081;
    
    /**
     * This field follows bottom_sheet_behavior because '_' is 0x5F and 's' is 0x73 in ASCII, so
     * the underscore name sorts first. The values rise in that same order: 0x7f110081, then
     * 0x7f110082.
     */
    public static final int bottomsheet_action_expand_halfway = 0x7f110082;
    
    public static final int brvah_app_name = 0x7f110083;
    
    public static final int brvah_load_end = 0x7f110084;
    
    public static final int brvah_load_failed = 0x7f110085;
    
    public static final int brvah_loading = 0x7f110086;
    
    public static final int character_counter_content_description = 0x7f110087;
    
    public static final int character_counter_overflowed_content_description = 0x7f110088;
    
    /**
     * This field is entry 0x89, or 137, and chip_text below is 0x97, or 151. The thirteen indexes
     * from 138 to 150 have no field in this class.
     */
    public static final int character_counter_pattern = 0x7f110089;
    
    public static final int chip_text = 0x7f110097;
    
    public static final int clear_text_end_icon_content_description = 0x7f110098;
    
    /**
     * The field above, at 0x98, and this one at 0xa0 leave the seven indexes 0xa1 down to 0x99
     * undeclared, counting 0x99 to 0x9f. The next field jumps to 0xfc, so 0xa1 through 0xfb, which
     * is 91 indexes, are also undeclared.
     */
    public static final int define_leonids = 0x7f1100a0;
    
    public static final int error_icon_content_description = 0x7f1100fc;
    
    public static final int exposed_dropdown_menu_content_description = 0x7f1100fd;
    
    public static final int fab_transformation_scrim_behavior = 0x7f1100fe;
    
    public static final int fab_transformation_sheet_behavior = 0x7f1100ff;
    
    /**
     * The feature_ entries run from 0x7f110100 to 0x7f110133, which is 52 contiguous indexes. The
     * entry index crosses from 0xff to 0x100 just above. That only changes the hex digits above
     * the low byte, because the entry field is 16 bits wide and has room up to 0xffff.
     */
    public static final int feature_after = 0x7f110100;
    
    public static final int feature_album = 0x7f110101;
    
    public static final int feature_area = 0x7f110102;
    
    public static final int feature_back = 0x7f110103;
    
    public static final int feature_camera = 0x7f110104;
    
    public static final int feature_choose_area = 0x7f110105;
    
    public static final int feature_choose_house = 0x7f110106;
    
    public static final int feature_community = 0x7f110107;
    
    public static final int feature_complete_date = 0x7f110108;
    
    public static final int feature_house = 0x7f110109;
    
    public static final int feature_login_change_company = 0x7f11010a;
    
    public static final int feature_login_company = 0x7f11010b;
    
    public static final int feature_login_remember = 0x7f11010c;
    
    public static final int feature_login_tips = 0x7f11010d;
    
    public static final int feature_new_pwd = 0x7f11010e;
    
    public static final int feature_new_pwd_again = 0x7f11010f;
    
    public static final int feature_new_tip = 0x7f110110;
    
    public static final int feature_no_flash = 0x7f110111;
    
    public static final int feature_old_pwd = 0x7f110112;
    
    public static final int feature_old_tip = 0x7f110113;
    
    public static final int feature_part = 0x7f110114;
    
    public static final int feature_part_inspection = 0x7f110115;
    
    public static final int feature_password = 0x7f110116;
    
    public static final int feature_pay = 0x7f110117;
    
    public static final int feature_pay_check = 0x7f110118;
    
    public static final int feature_pay_failed = 0x7f110119;
    
    public static final int feature_pay_home = 0x7f11011a;
    
    public static final int feature_pay_reload = 0x7f11011b;
    
    public static final int feature_pay_result = 0x7f11011c;
    
    public static final int feature_pay_result_error_tip = 0x7f11011d;
    
    public static final int feature_pay_success = 0x7f11011e;
    
    public static final int feature_pay_tip = 0x7f11011f;
    
    public static final int feature_phone = 0x7f110120;
    
    public static final int feature_pwd_again = 0x7f110121;
    
    public static final int feature_qa_des = 0x7f110122;
    
    public static final int feature_qr = 0x7f110123;
    
    public static final int feature_result = 0x7f110124;
    
    public static final int feature_select_type = 0x7f110125;
    
    public static final int feature_send_login = 0x7f110126;
    
    public static final int feature_take_photo_error = 0x7f110127;
    
    public static final int feature_trouble_details = 0x7f110128;
    
    public static final int feature_try = 0x7f110129;
    
    public static final int feature_type = 0x7f11012a;
    
    public static final int feature_unavailable_camera = 0x7f11012b;
    
    public static final int feature_unavailable_video = 0x7f11012c;
    
    public static final int feature_upgrade = 0x7f11012d;
    
    public static final int feature_upload_ali_fail = 0x7f11012e;
    
    public static final int feature_upload_app_album_fail = 0x7f11012f;
    
    public static final int feature_upload_fail_is_empty = 0x7f110130;
    
    public static final int feature_urge_date = 0x7f110131;
    
    public static final int feature_urge_details = 0x7f110132;
    
    public static final int feature_urge_record = 0x7f110133;
    
    /**
     * The foundation_ group is the largest block, entries 0x134 through 0x1e0 with no gap. 480
     * minus 308 plus 1 gives 173 constants.
     */
    public static final int foundation_add = 0x7f110134;
    
    public static final int foundation_add_role_user = 0x7f110135;
    
    public static final int foundation_album = 0x7f110136;
    
    public static final int foundation_already_comment = 0x7f110137;
    
    public static final int foundation_app_name = 0x7f110138;
    
    public static final int foundation_audio_object = 0x7f110139;
    
    public static final int foundation_auth_fail = 0x7f11013a;
    
    public static final int foundation_auth_success = 0x7f11013b;
    
    public static final int foundation_cancel = 0x7f11013c;
    
    public static final int foundation_cancel_problem = 0x7f11013d;
    
    public static final int foundation_check_audio_success = 0x7f11013e;
    
    public static final int foundation_commit = 0x7f11013f;
    
    public static final int foundation_community_all = 0x7f110140;
    
    public static final int foundation_complaint_comment = 0x7f110141;
    
    public static final int foundation_complaint_handle = 0x7f110142;
    
    public static final int foundation_concat = 0x7f110143;
    
    public static final int foundation_concat_phone = 0x7f110144;
    
    public static final int foundation_concat_phone_tip = 0x7f110145;
    
    public static final int foundation_concat_tip = 0x7f110146;
    
    public static final int foundation_confirm = 0x7f110147;
    
    public static final int foundation_del = 0x7f110148;
    
    public static final int foundation_del_moment = 0x7f110149;
    
    public static final int foundation_delete = 0x7f11014a;
    
    public static final int foundation_deleted = 0x7f11014b;
    
    public static final int foundation_des_first = 0x7f11014c;
    
    public static final int foundation_details = 0x7f11014d;
    
    public static final int foundation_determine = 0x7f11014e;
    
    public static final int foundation_dialog_tip = 0x7f11014f;
    
    public static final int foundation_download_fail = 0x7f110150;
    
    public static final int foundation_empty = 0x7f110151;
    
    public static final int foundation_end_time = 0x7f110152;
    
    public static final int foundation_error = 0x7f110153;
    
    public static final int foundation_evaluation_des = 0x7f110154;
    
    public static final int foundation_evaluation_tips = 0x7f110155;
    
    public static final int foundation_exit = 0x7f110156;
    
    public static final int foundation_female = 0x7f110157;
    
    public static final int foundation_finish_assignment = 0x7f110158;
    
    public static final int foundation_get_msg_code = 0x7f110159;
    
    public static final int foundation_good_level = 0x7f11015a;
    
    public static final int foundation_gotoset = 0x7f11015b;
    
    public static final int foundation_handled = 0x7f11015c;
    
    public static final int foundation_input_comment = 0x7f11015d;
    
    public static final int foundation_input_hint = 0x7f11015e;
    
    public static final int foundation_input_total_amount = 0x7f11015f;
    
    public static final int foundation_inspection_hint = 0x7f110160;
    
    public static final int foundation_inspection_part = 0x7f110161;
    
    public static final int foundation_jpush_logout = 0x7f110162;
    
    public static final int foundation_jump = 0x7f110163;
    
    public static final int foundation_keeping_pay = 0x7f110164;
    
    public static final int foundation_keeping_pay_offline = 0x7f110165;
    
    public static final int foundation_keeping_pay_online = 0x7f110166;
    
    public static final int foundation_leave_message = 0x7f110167;
    
    public static final int foundation_loading = 0x7f110168;
    
    public static final int foundation_login = 0x7f110169;
    
    public static final int foundation_login_invalid = 0x7f11016a;
    
    public static final int foundation_logout = 0x7f11016b;
    
    public static final int foundation_male = 0x7f11016c;
    
    public static final int foundation_manager = 0x7f11016d;
    
    public static final int foundation_message_details = 0x7f11016e;
    
    public static final int foundation_moment_say = 0x7f11016f;
    
    public static final int foundation_need_remind = 0x7f110170;
    
    public static final int foundation_need_remind_tips = 0x7f110171;
    
    public static final int foundation_need_repair = 0x7f110172;
    
    public static final int foundation_no_handler = 0x7f110173;
    
    public static final int foundation_no_permission = 0x7f110174;
    
    public static final int foundation_no_record = 0x7f110175;
    
    public static final int foundation_no_record_permission = 0x7f110176;
    
    public static final int foundation_no_say = 0x7f110177;
    
    public static final int foundation_no_we_chat = 0x7f110178;
    
    public static final int foundation_offline_download_tips = 0x7f110179;
    
    public static final int foundation_offline_tips = 0x7f11017a;
    
    public static final int foundation_operate = 0x7f11017b;
    
    public static final int foundation_origin = 0x7f11017c;
    
    public static final int foundation_owner_comment = 0x7f11017d;
    
    public static final int foundation_people_first = 0x7f11017e;
    
    public static final int foundation_phone_first = 0x7f11017f;
    
    public static final int foundation_please_input_score = 0x7f110180;
    
    public static final int foundation_please_select = 0x7f110181;
    
    public static final int foundation_press_long = 0x7f110182;
    
    public static final int foundation_protocol = 0x7f110183;
    
    public static final int foundation_protocol_personal = 0x7f110184;
    
    public static final int foundation_protocol_personal_agree = 0x7f110185;
    
    public static final int foundation_protocol_personal_agreed = 0x7f110186;
    
    public static final int foundation_protocol_personal_i_agreed = 0x7f110187;
    
    public static final int foundation_protocol_personal_not_agreed = 0x7f110188;
    
    public static final int foundation_protocol_tip = 0x7f110189;
    
    public static final int foundation_re_evaluation_tips = 0x7f11018a;
    
    public static final int foundation_receipt = 0x7f11018b;
    
    public static final int foundation_record_check = 0x7f11018c;
    
    public static final int foundation_relogin = 0x7f11018d;
    
    public static final int foundation_remark_say = 0x7f11018e;
    
    public static final int foundation_repair = 0x7f11018f;
    
    public static final int foundation_repair_type = 0x7f110190;
    
    public static final int foundation_repair_type_tips = 0x7f110191;
    
    public static final int foundation_repairservice_name = 0x7f110192;
    
    public static final int foundation_replay_say = 0x7f110193;
    
    public static final int foundation_reply = 0x7f110194;
    
    public static final int foundation_reply_all = 0x7f110195;
    
    public static final int foundation_reply_details = 0x7f110196;
    
    public static final int foundation_reply_name = 0x7f110197;
    
    public static final int foundation_reply_tip = 0x7f110198;
    
    public static final int foundation_reset = 0x7f110199;
    
    public static final int foundation_retry = 0x7f11019a;
    
    public static final int foundation_return_level = 0x7f11019b;
    
    public static final int foundation_return_level_tips = 0x7f11019c;
    
    public static final int foundation_return_visit = 0x7f11019d;
    
    public static final int foundation_save = 0x7f11019e;
    
    public static final int foundation_save_success = 0x7f11019f;
    
    public static final int foundation_say = 0x7f1101a0;
    
    /**
     * foundation_searc and foundation_search are separate constants with distinct values, 0x1a1
     * and 0x1a2. A reference to one never resolves to the other's text. The shorter name sorts
     * first because it is a prefix of the longer one.
     */
    public static final int foundation_searc = 0x7f1101a1;
    
    public static final int foundation_search = 0x7f1101a2;
    
    public static final int foundation_search_organization = 0x7f1101a3;
    
    public static final int foundation_search_tips = 0x7f1101a4;
    
    public static final int foundation_see = 0x7f1101a5;
    
    public static final int foundation_select_amount = 0x7f1101a6;
    
    public static final int foundation_select_area_first = 0x7f1101a7;
    
    public static final int foundation_select_area_title = 0x7f1101a8;
    
    public static final int foundation_select_arrival = 0x7f1101a9;
    
    public static final int foundation_select_cancel = 0x7f1101aa;
    
    public static final int foundation_select_cancel_reason = 0x7f1101ab;
    
    public static final int foundation_select_clean = 0x7f1101ac;
    
    public static final int foundation_select_community = 0x7f1101ad;
    
    public static final int foundation_select_community_already = 0x7f1101ae;
    
    public static final int foundation_select_community_first = 0x7f1101af;
    
    public static final int foundation_select_complaint_type = 0x7f1101b0;
    
    public static final int foundation_select_date = 0x7f1101b1;
    
    public static final int foundation_select_handler = 0x7f1101b2;
    
    public static final int foundation_select_handler_role = 0x7f1101b3;
    
    public static final int foundation_select_house = 0x7f1101b4;
    
    public static final int foundation_select_house_first = 0x7f1101b5;
    
    public static final int foundation_select_image = 0x7f1101b6;
    
    public static final int foundation_select_org = 0x7f1101b7;
    
    public static final int foundation_select_owner = 0x7f1101b8;
    
    public static final int foundation_select_owner_title = 0x7f1101b9;
    
    public static final int foundation_select_problem = 0x7f1101ba;
    
    public static final int foundation_select_repair_tips = 0x7f1101bb;
    
    public static final int foundation_select_repair_type = 0x7f1101bc;
    
    public static final int foundation_select_role = 0x7f1101bd;
    
    public static final int foundation_select_role_tips = 0x7f1101be;
    
    public static final int foundation_select_type = 0x7f1101bf;
    
    public static final int foundation_select_user = 0x7f1101c0;
    
    public static final int foundation_select_user_tips = 0x7f1101c1;
    
    public static final int foundation_select_video = 0x7f1101c2;
    
    public static final int foundation_send = 0x7f1101c3;
    
    public static final int foundation_service_comment = 0x7f1101c4;
    
    public static final int foundation_service_level = 0x7f1101c5;
    
    public static final int foundation_service_only_selected_one = 0x7f1101c6;
    
    /**
     * Each _2 variant is its own entry, one index above the base name it follows. Each ID points
     * to its own string, so the calling code decides which one to use.
     */
    public static final int foundation_service_only_selected_one_2 = 0x7f1101c7;
    
    public static final int foundation_service_selected_one = 0x7f1101c8;
    
    public static final int foundation_service_selected_one_2 = 0x7f1101c9;
    
    public static final int foundation_service_template = 0x7f1101ca;
    
    public static final int foundation_set = 0x7f1101cb;
    
    public static final int foundation_single_edit_tip = 0x7f1101cc;
    
    public static final int foundation_start_time = 0x7f1101cd;
    
    public static final int foundation_survey_agree = 0x7f1101ce;
    
    public static final int foundation_text_too_long = 0x7f1101cf;
    
    public static final int foundation_think_think = 0x7f1101d0;
    
    public static final int foundation_timeline_remark = 0x7f1101d1;
    
    public static final int foundation_timeline_reminder = 0x7f1101d2;
    
    public static final int foundation_timeline_reply = 0x7f1101d3;
    
    public static final int foundation_to_say = 0x7f1101d4;
    
    public static final int foundation_un_select_role_user = 0x7f1101d5;
    
    public static final int foundation_un_select_tips = 0x7f1101d6;
    
    public static final int foundation_unselect = 0x7f1101d7;
    
    public static final int foundation_user_comment = 0x7f1101d8;
    
    public static final int foundation_video_album = 0x7f1101d9;
    
    public static final int foundation_video_recording = 0x7f1101da;
    
    /**
     * foundation_voice_1 to foundation_voice_5 occupy consecutive entries 0x1db to 0x1df. For
     * example, 0x7f1101db plus 2 gives 0x7f1101dd, which is foundation_voice_3. That arithmetic
     * holds only for the values as listed. Referring to each field by name stays correct even if
     * the numbering shifts.
     */
    public static final int foundation_voice_1 = 0x7f1101db;
    
    public static final int foundation_voice_2 = 0x7f1101dc;
    
    public static final int foundation_voice_3 = 0x7f1101dd;
    
    public static final int foundation_voice_4 = 0x7f1101de;
    
    public static final int foundation_voice_5 = 0x7f1101df;
    
    public static final int foundation_voice_play_fail = 0x7f1101e0;
    
    /**
     * The two fragmentation_stack_ fields are 0x1e1 and 0x1e2. The next field, at 0x1ef, leaves
     * twelve indexes, 0x1e3 to 0x1ee, undeclared.
     */
    public static final int fragmentation_stack_help = 0x7f1101e1;
    
    public static final int fragmentation_stack_view = 0x7f1101e2;
    
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1101ef;
    
    /**
     * The hms_ entries fill 0x1f0 to 0x1f8, which is nine constants. icon_content_description
     * below jumps to 0x20c, leaving the 19 indexes 0x1f9 to 0x20b without a field.
     */
    public static final int hms_apk_not_installed_hints = 0x7f1101f0;
    
    public static final int hms_bindfaildlg_message = 0x7f1101f1;
    
    public static final int hms_bindfaildlg_title = 0x7f1101f2;
    
    public static final int hms_confirm = 0x7f1101f3;
    
    public static final int hms_is_spoof = 0x7f1101f4;
    
    public static final int hms_push_channel = 0x7f1101f5;
    
    public static final int hms_push_google = 0x7f1101f6;
    
    public static final int hms_push_vmall = 0x7f1101f7;
    
    public static final int hms_spoof_hints = 0x7f1101f8;
    
    public static final int icon_content_description = 0x7f11020c;
    
    public static final int ijkplayer_dummy = 0x7f11020d;
    
    public static final int item_view_role_description = 0x7f11020e;
    
    /**
     * The four jg_channel_name_p_ fields take entries 0x20f to 0x212 in alphabetical order:
     * default, high, low, min. Their numeric order follows the spelling of the suffix words, not
     * any order the words themselves suggest.
     */
    public static final int jg_channel_name_p_default = 0x7f11020f;
    
    public static final int jg_channel_name_p_high = 0x7f110210;
    
    public static final int jg_channel_name_p_low = 0x7f110211;
    
    public static final int jg_channel_name_p_min = 0x7f110212;
    
    public static final int jump_ad = 0x7f110213;
    
    /**
     * Mixed-case names sort by ASCII code. authorWebsite comes after author because the shorter
     * prefix comes first, and isOpenSource comes before libraryDescription because 'i' is below
     * 'l'. The library_leonids_ group holds ten entries, 0x214 to 0x21d.
     */
    public static final int library_leonids_author = 0x7f110214;
    
    public static final int library_leonids_authorWebsite = 0x7f110215;
    
    public static final int library_leonids_classPath = 0x7f110216;
    
    public static final int library_leonids_isOpenSource = 0x7f110217;
    
    public static final int library_leonids_libraryDescription = 0x7f110218;
    
    public static final int library_leonids_libraryName = 0x7f110219;
    
    public static final int library_leonids_libraryVersion = 0x7f11021a;
    
    public static final int library_leonids_libraryWebsite = 0x7f11021b;
    
    public static final int library_leonids_licenseId = 0x7f11021c;
    
    public static final int library_leonids_repositoryLink = 0x7f11021d;
    
    /**
     * The field above ends at 0x21d and this one starts at 0x223, so the five indexes 0x21e to
     * 0x222 are undeclared. The material_ group then runs without a gap to 0x231, which is 15
     * constants.
     */
    public static final int material_clock_display_divider = 0x7f110223;
    
    public static final int material_clock_toggle_content_description = 0x7f110224;
    
    public static final int material_hour_selection = 0x7f110225;
    
    public static final int material_hour_suffix = 0x7f110226;
    
    public static final int material_minute_selection = 0x7f110227;
    
    public static final int material_minute_suffix = 0x7f110228;
    
    public static final int material_slider_range_end = 0x7f110229;
    
    public static final int material_slider_range_start = 0x7f11022a;
    
    public static final int material_timepicker_am = 0x7f11022b;
    
    public static final int material_timepicker_clock_mode_description = 0x7f11022c;
    
    public static final int material_timepicker_hour = 0x7f11022d;
    
    public static final int material_timepicker_minute = 0x7f11022e;
    
    public static final int material_timepicker_pm = 0x7f11022f;
    
    public static final int material_timepicker_select_time = 0x7f110230;
    
    public static final int material_timepicker_text_input_mode_description = 0x7f110231;
    
    /**
     * After material_ ends at 0x231, this field at 0x245 leaves 0x232 to 0x244, 19 indexes,
     * undeclared. The mtrl_ block then runs to 0x267: 615 minus 581 plus 1 gives 35 constants.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110245;
    
    public static final int mtrl_chip_close_icon_content_description = 0x7f110246;
    
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110247;
    
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110248;
    
    public static final int mtrl_picker_a11y_next_month = 0x7f110249;
    
    public static final int mtrl_picker_a11y_prev_month = 0x7f11024a;
    
    public static final int mtrl_picker_announce_current_selection = 0x7f11024b;
    
    public static final int mtrl_picker_cancel = 0x7f11024c;
    
    public static final int mtrl_picker_confirm = 0x7f11024d;
    
    public static final int mtrl_picker_date_header_selected = 0x7f11024e;
    
    public static final int mtrl_picker_date_header_title = 0x7f11024f;
    
    public static final int mtrl_picker_date_header_unselected = 0x7f110250;
    
    public static final int mtrl_picker_day_of_week_column_header = 0x7f110251;
    
    public static final int mtrl_picker_invalid_format = 0x7f110252;
    
    public static final int mtrl_picker_invalid_format_example = 0x7f110253;
    
    public static final int mtrl_picker_invalid_format_use = 0x7f110254;
    
    public static final int mtrl_picker_invalid_range = 0x7f110255;
    
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110256;
    
    public static final int mtrl_picker_out_of_range = 0x7f110257;
    
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110258;
    
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110259;
    
    public static final int mtrl_picker_range_header_selected = 0x7f11025a;
    
    public static final int mtrl_picker_range_header_title = 0x7f11025b;
    
    public static final int mtrl_picker_range_header_unselected = 0x7f11025c;
    
    public static final int mtrl_picker_save = 0x7f11025d;
    
    public static final int mtrl_picker_text_input_date_hint = 0x7f11025e;
    
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11025f;
    
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110260;
    
    public static final int mtrl_picker_text_input_day_abbr = 0x7f110261;
    
    public static final int mtrl_picker_text_input_month_abbr = 0x7f110262;
    
    public static final int mtrl_picker_text_input_year_abbr = 0x7f110263;
    
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110264;
    
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110265;
    
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110266;
    
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110267;
    
    /**
     * The neighbor_ entries follow the mtrl_ block with no gap, at 0x268 to 0x26e, which is seven
     * constants.
     */
    public static final int neighbor_empty_str = 0x7f110268;
    
    public static final int neighbor_mine = 0x7f110269;
    
    public static final int neighbor_name = 0x7f11026a;
    
    public static final int neighbor_publish = 0x7f11026b;
    
    public static final int neighbor_publish_title = 0x7f11026c;
    
    public static final int neighbor_top = 0x7f11026d;
    
    public static final int neighbor_topic = 0x7f11026e;
    
    /**
     * no_net and no_url sort after the neighbor_ names because the second letter 'o' comes after
     * 'e'. They take the adjacent entries 0x26f and 0x270.
     */
    public static final int no_net = 0x7f11026f;
    
    public static final int no_url = 0x7f110270;
    
    public static final int password_toggle_content_description = 0x7f110271;
    
    public static final int path_password_eye = 0x7f110272;
    
    public static final int path_password_eye_mask_strike_through = 0x7f110273;
    
    public static final int path_password_eye_mask_visible = 0x7f110274;
    
    public static final int path_password_strike_through = 0x7f110275;
    
    /**
     * The permission_name_ fields cover 0x276 to 0x280: 640 minus 630 plus 1 gives eleven
     * constants. permission_requesting follows directly at 0x281.
     */
    public static final int permission_name_activity_recognition = 0x7f110276;
    
    public static final int permission_name_calendar = 0x7f110277;
    
    public static final int permission_name_call_log = 0x7f110278;
    
    public static final int permission_name_camera = 0x7f110279;
    
    public static final int permission_name_contacts = 0x7f11027a;
    
    public static final int permission_name_location = 0x7f11027b;
    
    public static final int permission_name_microphone = 0x7f11027c;
    
    public static final int permission_name_phone = 0x7f11027d;
    
    public static final int permission_name_sensors = 0x7f11027e;
    
    public static final int permission_name_sms = 0x7f11027f;
    
    public static final int permission_name_storage = 0x7f110280;
    
    public static final int permission_requesting = 0x7f110281;
    
    /**
     * After 0x281 the next field is 0x288, so 0x282 to 0x287 are undeclared. Past push_cat_head at
     * 0x289 comes the widest gap in the list: 0x28a to 0x313, which is 787 minus 650 plus 1, or
     * 138 indexes.
     */
    public static final int push_cat_body = 0x7f110288;
    
    public static final int push_cat_head = 0x7f110289;
    
    /**
     * search_menu_title sits at 0x314. The next field, at 0x338, skips the 35 indexes 0x315 to
     * 0x337.
     */
    public static final int search_menu_title = 0x7f110314;
    
    /**
     * The srl_ group fills entries 0x338 to 0x348 with no gap: 840 minus 824 plus 1 gives 17
     * constants.
     */
    public static final int srl_component_falsify = 0x7f110338;
    
    public static final int srl_content_empty = 0x7f110339;
    
    public static final int srl_footer_failed = 0x7f11033a;
    
    public static final int srl_footer_finish = 0x7f11033b;
    
    public static final int srl_footer_loading = 0x7f11033c;
    
    public static final int srl_footer_nothing = 0x7f11033d;
    
    public static final int srl_footer_pulling = 0x7f11033e;
    
    public static final int srl_footer_refreshing = 0x7f11033f;
    
    public static final int srl_footer_release = 0x7f110340;
    
    public static final int srl_header_failed = 0x7f110341;
    
    public static final int srl_header_finish = 0x7f110342;
    
    public static final int srl_header_loading = 0x7f110343;
    
    public static final int srl_header_pulling = 0x7f110344;
    
    public static final int srl_header_refreshing = 0x7f110345;
    
    public static final int srl_header_release = 0x7f110346;
    
    public static final int srl_header_secondary = 0x7f110347;
    
    public static final int srl_header_update = 0x7f110348;
    
    public static final int status_bar_notification_info_overflow = 0x7f110349;
    
    /**
     * string_count is an ordinary constant whose value is the resource ID 0x7f11034a, entry 842.
     * It is not a count of the fields in this class.
     */
    public static final int string_count = 0x7f11034a;
    
    public static final int system_default_channel = 0x7f11034b;
    
    public static final int thumb = 0x7f11034c;
    
    public static final int tips_not_wifi = 0x7f11034d;
    
    public static final int tips_not_wifi_cancel = 0x7f11034e;
    
    /**
     * This field holds the highest value, 0x7f11034f, which is entry 847. Across the 848 indexes
     * from 0 to 847, 467 have a field here and 381 fall in the gaps noted above. The values rise
     * with the names, so no two constants share a value.
     */
    public static final int tips_not_wifi_confirm = 0x7f11034f;
}
