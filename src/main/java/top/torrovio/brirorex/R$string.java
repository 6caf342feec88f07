/*
 * Gives each listed name a fixed int value, all drawn from one ascending series, so code elsewhere
 * can refer to an entry by field name instead of by raw number. Every member is a static final
 * int, and the class declares no methods. Most fields get a literal at declaration. Seven are
 * blank finals that get their value only in the static block at the end, which runs after every
 * initializer above it. In declaration order the values rise strictly from 2131820544 to
 * 2131821391, so no two fields share a value, though some runs of numbers are skipped.
 */
package top.torrovio.brirorex;

/**
 * The class is final, so it cannot be extended, and it holds only static fields, so an instance
 * would carry no state; every value is read through the class name. Declaration order follows the
 * values rather than the names, as brirorex_add_title at 2131821186 placed after
 * permission_requesting at 2131821185 shows.
 */
public final class R$string {
    /**
     * A static final int with a literal initializer is a compile-time constant, so the Java
     * compiler copies 2131820544 into any class that reads this field. Changing a value here
     * without recompiling those readers leaves them holding the old number. This is the lowest
     * value in the class, and every later field holds a larger one.
     */
    public final static int Playback_failed = 2131820544;
    /**
     * From here through abc_toolbar_collapse_description the values step by exactly one,
     * 2131820545 to 2131820571, so these 27 names fill a block with no holes.
     */
    public final static int abc_action_bar_home_description = 2131820545;
    public final static int abc_action_bar_up_description = 2131820546;
    public final static int abc_action_menu_overflow_description = 2131820547;
    public final static int abc_action_mode_done = 2131820548;
    public final static int abc_activity_chooser_view_see_all = 2131820549;
    public final static int abc_activitychooserview_choose_application = 2131820550;
    public final static int abc_capital_off = 2131820551;
    public final static int abc_capital_on = 2131820552;
    public final static int abc_menu_alt_shortcut_label = 2131820553;
    public final static int abc_menu_ctrl_shortcut_label = 2131820554;
    public final static int abc_menu_delete_shortcut_label = 2131820555;
    public final static int abc_menu_enter_shortcut_label = 2131820556;
    public final static int abc_menu_function_shortcut_label = 2131820557;
    public final static int abc_menu_meta_shortcut_label = 2131820558;
    public final static int abc_menu_shift_shortcut_label = 2131820559;
    public final static int abc_menu_space_shortcut_label = 2131820560;
    public final static int abc_menu_sym_shortcut_label = 2131820561;
    public final static int abc_prepend_shortcut_label = 2131820562;
    public final static int abc_search_hint = 2131820563;
    public final static int abc_searchview_description_clear = 2131820564;
    public final static int abc_searchview_description_query = 2131820565;
    public final static int abc_searchview_description_search = 2131820566;
    public final static int abc_searchview_description_submit = 2131820567;
    public final static int abc_searchview_description_voice = 2131820568;
    public final static int abc_shareactionprovider_share_with = 2131820569;
    public final static int abc_shareactionprovider_share_with_application = 2131820570;
    public final static int abc_toolbar_collapse_description = 2131820571;
    /**
     * The series jumps here from 2131820571 to 2131820606, so no field in this class holds any of
     * the 34 numbers in between. An ID must never be derived by adding an offset to a neighbouring
     * field across such a jump.
     */
    public final static int agentweb_camera = 2131820606;
    public final static int agentweb_cancel = 2131820607;
    public final static int agentweb_click_open = 2131820608;
    public final static int agentweb_coming_soon_download = 2131820609;
    public final static int agentweb_continue = 2131820610;
    public final static int agentweb_current_downloaded_length = 2131820611;
    public final static int agentweb_current_downloading_progress = 2131820612;
    public final static int agentweb_default_page_error = 2131820613;
    public final static int agentweb_download = 2131820614;
    public final static int agentweb_download_fail = 2131820615;
    public final static int agentweb_download_task_has_been_exist = 2131820616;
    public final static int agentweb_file_chooser = 2131820617;
    public final static int agentweb_file_download = 2131820618;
    public final static int agentweb_honeycomblow = 2131820619;
    public final static int agentweb_leave = 2131820620;
    public final static int agentweb_leave_app_and_go_other_page = 2131820621;
    public final static int agentweb_loading = 2131820622;
    public final static int agentweb_max_file_length_limit = 2131820623;
    public final static int agentweb_message_show_continue = 2131820624;
    public final static int agentweb_message_show_ssl_error = 2131820625;
    public final static int agentweb_message_show_ssl_expired = 2131820626;
    public final static int agentweb_message_show_ssl_hostname_mismatch = 2131820627;
    public final static int agentweb_message_show_ssl_not_yet_valid = 2131820628;
    public final static int agentweb_message_show_ssl_untrusted = 2131820629;
    public final static int agentweb_tips = 2131820630;
    public final static int agentweb_title_ssl_error = 2131820631;
    public final static int agentweb_trickter = 2131820632;
    /**
     * 2131820633 is skipped between agentweb_trickter at 2131820632 and this value, and 2131820635
     * is skipped right after it, so even inside a short run the numbers are not always
     * consecutive.
     */
    public final static int app_name = 2131820634;
    public final static int appbar_scrolling_view_behavior = 2131820636;
    public final static int base_capture_config_file_path_error = 2131820637;
    public final static int base_crash_error_activity_close_app = 2131820638;
    public final static int base_crash_error_activity_error_details = 2131820639;
    public final static int base_crash_error_activity_error_details_clipboard_label = 2131820640;
    public final static int base_crash_error_activity_error_details_close = 2131820641;
    public final static int base_crash_error_activity_error_details_copied = 2131820642;
    public final static int base_crash_error_activity_error_details_copy = 2131820643;
    public final static int base_crash_error_activity_error_details_title = 2131820644;
    public final static int base_crash_error_activity_error_occurred_explanation = 2131820645;
    public final static int base_crash_error_activity_restart_app = 2131820646;
    public final static int base_end_tips = 2131820647;
    public final static int base_file_is_empty = 2131820648;
    public final static int base_init_capture_video_fail = 2131820649;
    public final static int base_init_pick_video_fail = 2131820650;
    public final static int base_init_upload_video_fail = 2131820651;
    public final static int base_please_pick_video = 2131820652;
    public final static int base_please_pick_video_less_than_100m = 2131820653;
    public final static int base_start_tips = 2131820654;
    public final static int base_unavailable_video = 2131820655;
    public final static int base_upload_ali_fail = 2131820656;
    public final static int base_upload_app_album_fail = 2131820657;
    public final static int base_upload_fail_is_empty = 2131820658;
    public final static int base_video_empty = 2131820659;
    public final static int base_video_path_empty = 2131820660;
    public final static int bga_pp_all_image = 2131820661;
    public final static int bga_pp_choose = 2131820662;
    public final static int bga_pp_confirm = 2131820663;
    public final static int bga_pp_download_img_failure = 2131820664;
    public final static int bga_pp_format_remain_image = 2131820665;
    public final static int bga_pp_not_support_crop = 2131820666;
    public final static int bga_pp_not_support_take_photo = 2131820667;
    public final static int bga_pp_save_img_failure = 2131820668;
    public final static int bga_pp_save_img_success_folder = 2131820669;
    public final static int bga_pp_take_picture = 2131820670;
    public final static int bga_pp_toast_photo_picker_max = 2131820671;
    public final static int bga_pp_view_photo = 2131820672;
    public final static int bottom_sheet_behavior = 2131820673;
    /**
     * bottom_sheet_behavior, declared just above, is a different name from this one and holds a
     * different value: 2131820673 against 2131820674.
     */
    public final static int bottomsheet_action_expand_halfway = 2131820674;
    public final static int brvah_app_name = 2131820675;
    public final static int brvah_load_end = 2131820676;
    public final static int brvah_load_failed = 2131820677;
    public final static int brvah_loading = 2131820678;
    public final static int character_counter_content_description = 2131820679;
    public final static int character_counter_overflowed_content_description = 2131820680;
    public final static int character_counter_pattern = 2131820681;
    /**
     * Another jump: character_counter_pattern ends at 2131820681 and this field starts at
     * 2131820695, leaving 13 numbers, 2131820682 through 2131820694, with no field.
     */
    public final static int chip_text = 2131820695;
    public final static int clear_text_end_icon_content_description = 2131820696;
    /**
     * Seven numbers, 2131820697 through 2131820703, are skipped before this value, and the next
     * field jumps a further 91 numbers to 2131820796, so this field sits alone between two gaps.
     */
    public final static int define_leonids = 2131820704;
    /**
     * From this value, 2131820796, the series runs without a single gap through
     * fragmentation_stack_view at 2131821026. Three slots in that run, 2131820923, 2131820961 and
     * 2131820983, are filled by blank finals from the static block rather than by literals here.
     */
    public final static int error_icon_content_description = 2131820796;
    public final static int exposed_dropdown_menu_content_description = 2131820797;
    public final static int fab_transformation_scrim_behavior = 2131820798;
    public final static int fab_transformation_sheet_behavior = 2131820799;
    /**
     * The feature_ names take 2131820800 through 2131820851, one apiece in declaration order, 52
     * values in all.
     */
    public final static int feature_after = 2131820800;
    public final static int feature_album = 2131820801;
    public final static int feature_area = 2131820802;
    public final static int feature_back = 2131820803;
    public final static int feature_camera = 2131820804;
    public final static int feature_choose_area = 2131820805;
    public final static int feature_choose_house = 2131820806;
    public final static int feature_community = 2131820807;
    public final static int feature_complete_date = 2131820808;
    public final static int feature_house = 2131820809;
    public final static int feature_login_change_company = 2131820810;
    public final static int feature_login_company = 2131820811;
    public final static int feature_login_remember = 2131820812;
    public final static int feature_login_tips = 2131820813;
    public final static int feature_new_pwd = 2131820814;
    public final static int feature_new_pwd_again = 2131820815;
    public final static int feature_new_tip = 2131820816;
    public final static int feature_no_flash = 2131820817;
    public final static int feature_old_pwd = 2131820818;
    public final static int feature_old_tip = 2131820819;
    public final static int feature_part = 2131820820;
    public final static int feature_part_inspection = 2131820821;
    public final static int feature_password = 2131820822;
    public final static int feature_pay = 2131820823;
    public final static int feature_pay_check = 2131820824;
    public final static int feature_pay_failed = 2131820825;
    public final static int feature_pay_home = 2131820826;
    public final static int feature_pay_reload = 2131820827;
    public final static int feature_pay_result = 2131820828;
    public final static int feature_pay_result_error_tip = 2131820829;
    public final static int feature_pay_success = 2131820830;
    public final static int feature_pay_tip = 2131820831;
    public final static int feature_phone = 2131820832;
    public final static int feature_pwd_again = 2131820833;
    public final static int feature_qa_des = 2131820834;
    public final static int feature_qr = 2131820835;
    public final static int feature_result = 2131820836;
    public final static int feature_select_type = 2131820837;
    public final static int feature_send_login = 2131820838;
    public final static int feature_take_photo_error = 2131820839;
    public final static int feature_trouble_details = 2131820840;
    public final static int feature_try = 2131820841;
    public final static int feature_type = 2131820842;
    public final static int feature_unavailable_camera = 2131820843;
    public final static int feature_unavailable_video = 2131820844;
    public final static int feature_upgrade = 2131820845;
    public final static int feature_upload_ali_fail = 2131820846;
    public final static int feature_upload_app_album_fail = 2131820847;
    public final static int feature_upload_fail_is_empty = 2131820848;
    public final static int feature_urge_date = 2131820849;
    public final static int feature_urge_details = 2131820850;
    public final static int feature_urge_record = 2131820851;
    /**
     * The foundation_ names span 2131820852 through 2131821024, 173 values. Only 170 of them are
     * given here. The other three, foundation_operate, foundation_searc and foundation_select_org,
     * are set in the static block, so a count of literal initializers in this group comes out
     * three short.
     */
    public final static int foundation_add = 2131820852;
    public final static int foundation_add_role_user = 2131820853;
    public final static int foundation_album = 2131820854;
    public final static int foundation_already_comment = 2131820855;
    public final static int foundation_app_name = 2131820856;
    public final static int foundation_audio_object = 2131820857;
    public final static int foundation_auth_fail = 2131820858;
    public final static int foundation_auth_success = 2131820859;
    public final static int foundation_cancel = 2131820860;
    public final static int foundation_cancel_problem = 2131820861;
    public final static int foundation_check_audio_success = 2131820862;
    public final static int foundation_commit = 2131820863;
    public final static int foundation_community_all = 2131820864;
    public final static int foundation_complaint_comment = 2131820865;
    public final static int foundation_complaint_handle = 2131820866;
    public final static int foundation_concat = 2131820867;
    public final static int foundation_concat_phone = 2131820868;
    public final static int foundation_concat_phone_tip = 2131820869;
    public final static int foundation_concat_tip = 2131820870;
    public final static int foundation_confirm = 2131820871;
    public final static int foundation_del = 2131820872;
    public final static int foundation_del_moment = 2131820873;
    public final static int foundation_delete = 2131820874;
    public final static int foundation_deleted = 2131820875;
    public final static int foundation_des_first = 2131820876;
    public final static int foundation_details = 2131820877;
    public final static int foundation_determine = 2131820878;
    public final static int foundation_dialog_tip = 2131820879;
    public final static int foundation_download_fail = 2131820880;
    public final static int foundation_empty = 2131820881;
    public final static int foundation_end_time = 2131820882;
    public final static int foundation_error = 2131820883;
    public final static int foundation_evaluation_des = 2131820884;
    public final static int foundation_evaluation_tips = 2131820885;
    public final static int foundation_exit = 2131820886;
    public final static int foundation_female = 2131820887;
    public final static int foundation_finish_assignment = 2131820888;
    public final static int foundation_get_msg_code = 2131820889;
    public final static int foundation_good_level = 2131820890;
    public final static int foundation_gotoset = 2131820891;
    public final static int foundation_handled = 2131820892;
    public final static int foundation_input_comment = 2131820893;
    public final static int foundation_input_hint = 2131820894;
    public final static int foundation_input_total_amount = 2131820895;
    public final static int foundation_inspection_hint = 2131820896;
    public final static int foundation_inspection_part = 2131820897;
    public final static int foundation_jpush_logout = 2131820898;
    public final static int foundation_jump = 2131820899;
    public final static int foundation_keeping_pay = 2131820900;
    public final static int foundation_keeping_pay_offline = 2131820901;
    public final static int foundation_keeping_pay_online = 2131820902;
    public final static int foundation_leave_message = 2131820903;
    public final static int foundation_loading = 2131820904;
    public final static int foundation_login = 2131820905;
    public final static int foundation_login_invalid = 2131820906;
    public final static int foundation_logout = 2131820907;
    public final static int foundation_male = 2131820908;
    public final static int foundation_manager = 2131820909;
    public final static int foundation_message_details = 2131820910;
    public final static int foundation_moment_say = 2131820911;
    public final static int foundation_need_remind = 2131820912;
    public final static int foundation_need_remind_tips = 2131820913;
    public final static int foundation_need_repair = 2131820914;
    public final static int foundation_no_handler = 2131820915;
    public final static int foundation_no_permission = 2131820916;
    public final static int foundation_no_record = 2131820917;
    public final static int foundation_no_record_permission = 2131820918;
    public final static int foundation_no_say = 2131820919;
    public final static int foundation_no_we_chat = 2131820920;
    public final static int foundation_offline_download_tips = 2131820921;
    public final static int foundation_offline_tips = 2131820922;
    /**
     * This is a blank final, declared without a value and set to 2131820923 in the static block,
     * which fills the slot between foundation_offline_tips at 2131820922 and foundation_origin at
     * 2131820924. Unlike the fields with literal initializers it is not a compile-time constant.
     * So it cannot serve as a switch case label or an annotation value, and every read fetches it
     * at run time after this class has been initialized.
     */
    public final static int foundation_operate;
    public final static int foundation_origin = 2131820924;
    public final static int foundation_owner_comment = 2131820925;
    public final static int foundation_people_first = 2131820926;
    public final static int foundation_phone_first = 2131820927;
    public final static int foundation_please_input_score = 2131820928;
    public final static int foundation_please_select = 2131820929;
    public final static int foundation_press_long = 2131820930;
    public final static int foundation_protocol = 2131820931;
    public final static int foundation_protocol_personal = 2131820932;
    public final static int foundation_protocol_personal_agree = 2131820933;
    public final static int foundation_protocol_personal_agreed = 2131820934;
    public final static int foundation_protocol_personal_i_agreed = 2131820935;
    public final static int foundation_protocol_personal_not_agreed = 2131820936;
    public final static int foundation_protocol_tip = 2131820937;
    public final static int foundation_re_evaluation_tips = 2131820938;
    public final static int foundation_receipt = 2131820939;
    public final static int foundation_record_check = 2131820940;
    public final static int foundation_relogin = 2131820941;
    public final static int foundation_remark_say = 2131820942;
    public final static int foundation_repair = 2131820943;
    public final static int foundation_repair_type = 2131820944;
    public final static int foundation_repair_type_tips = 2131820945;
    public final static int foundation_repairservice_name = 2131820946;
    public final static int foundation_replay_say = 2131820947;
    public final static int foundation_reply = 2131820948;
    public final static int foundation_reply_all = 2131820949;
    public final static int foundation_reply_details = 2131820950;
    public final static int foundation_reply_name = 2131820951;
    public final static int foundation_reply_tip = 2131820952;
    public final static int foundation_reset = 2131820953;
    public final static int foundation_retry = 2131820954;
    public final static int foundation_return_level = 2131820955;
    public final static int foundation_return_level_tips = 2131820956;
    public final static int foundation_return_visit = 2131820957;
    public final static int foundation_save = 2131820958;
    public final static int foundation_save_success = 2131820959;
    public final static int foundation_say = 2131820960;
    /**
     * This is also a blank final. The static block gives it 2131820961, one above foundation_say
     * at 2131820960 and one below foundation_search at 2131820962. foundation_search, declared
     * next, is this name plus one more letter, and the two are separate fields with separate
     * values.
     */
    public final static int foundation_searc;
    public final static int foundation_search = 2131820962;
    public final static int foundation_search_organization = 2131820963;
    public final static int foundation_search_tips = 2131820964;
    public final static int foundation_see = 2131820965;
    public final static int foundation_select_amount = 2131820966;
    public final static int foundation_select_area_first = 2131820967;
    public final static int foundation_select_area_title = 2131820968;
    public final static int foundation_select_arrival = 2131820969;
    public final static int foundation_select_cancel = 2131820970;
    public final static int foundation_select_cancel_reason = 2131820971;
    public final static int foundation_select_clean = 2131820972;
    public final static int foundation_select_community = 2131820973;
    public final static int foundation_select_community_already = 2131820974;
    public final static int foundation_select_community_first = 2131820975;
    public final static int foundation_select_complaint_type = 2131820976;
    public final static int foundation_select_date = 2131820977;
    public final static int foundation_select_handler = 2131820978;
    public final static int foundation_select_handler_role = 2131820979;
    public final static int foundation_select_house = 2131820980;
    public final static int foundation_select_house_first = 2131820981;
    public final static int foundation_select_image = 2131820982;
    /**
     * This is a blank final set to 2131820983 in the static block, between foundation_select_image
     * at 2131820982 and foundation_select_owner at 2131820984. Like the other blank finals it must
     * be assigned exactly once there, or compilation fails.
     */
    public final static int foundation_select_org;
    public final static int foundation_select_owner = 2131820984;
    public final static int foundation_select_owner_title = 2131820985;
    public final static int foundation_select_problem = 2131820986;
    public final static int foundation_select_repair_tips = 2131820987;
    public final static int foundation_select_repair_type = 2131820988;
    public final static int foundation_select_role = 2131820989;
    public final static int foundation_select_role_tips = 2131820990;
    public final static int foundation_select_type = 2131820991;
    public final static int foundation_select_user = 2131820992;
    public final static int foundation_select_user_tips = 2131820993;
    public final static int foundation_select_video = 2131820994;
    public final static int foundation_send = 2131820995;
    public final static int foundation_service_comment = 2131820996;
    public final static int foundation_service_level = 2131820997;
    public final static int foundation_service_only_selected_one = 2131820998;
    /**
     * The _2 variants here and two lines below are separate fields with their own values,
     * 2131820999 and 2131821001. Neither is computed from its unsuffixed partner.
     */
    public final static int foundation_service_only_selected_one_2 = 2131820999;
    public final static int foundation_service_selected_one = 2131821000;
    public final static int foundation_service_selected_one_2 = 2131821001;
    public final static int foundation_service_template = 2131821002;
    public final static int foundation_set = 2131821003;
    public final static int foundation_single_edit_tip = 2131821004;
    public final static int foundation_start_time = 2131821005;
    public final static int foundation_survey_agree = 2131821006;
    public final static int foundation_text_too_long = 2131821007;
    public final static int foundation_think_think = 2131821008;
    public final static int foundation_timeline_remark = 2131821009;
    public final static int foundation_timeline_reminder = 2131821010;
    public final static int foundation_timeline_reply = 2131821011;
    public final static int foundation_to_say = 2131821012;
    public final static int foundation_un_select_role_user = 2131821013;
    public final static int foundation_un_select_tips = 2131821014;
    public final static int foundation_unselect = 2131821015;
    public final static int foundation_user_comment = 2131821016;
    public final static int foundation_video_album = 2131821017;
    public final static int foundation_video_recording = 2131821018;
    /**
     * foundation_voice_1 through foundation_voice_5 hold 2131821019 through 2131821023, rising
     * with the digit in the name. Each should still be read by name rather than by adding the
     * digit to a base number.
     */
    public final static int foundation_voice_1 = 2131821019;
    public final static int foundation_voice_2 = 2131821020;
    public final static int foundation_voice_3 = 2131821021;
    public final static int foundation_voice_4 = 2131821022;
    public final static int foundation_voice_5 = 2131821023;
    public final static int foundation_voice_play_fail = 2131821024;
    public final static int fragmentation_stack_help = 2131821025;
    public final static int fragmentation_stack_view = 2131821026;
    /**
     * Twelve numbers, 2131821027 through 2131821038, are skipped before this value, which ends the
     * gap-free run that began at 2131820796.
     */
    public final static int hide_bottom_view_on_scroll_behavior = 2131821039;
    public final static int hms_apk_not_installed_hints = 2131821040;
    public final static int hms_bindfaildlg_message = 2131821041;
    public final static int hms_bindfaildlg_title = 2131821042;
    public final static int hms_confirm = 2131821043;
    public final static int hms_is_spoof = 2131821044;
    public final static int hms_push_channel = 2131821045;
    public final static int hms_push_google = 2131821046;
    public final static int hms_push_vmall = 2131821047;
    public final static int hms_spoof_hints = 2131821048;
    /**
     * After hms_spoof_hints at 2131821048 the series jumps to 2131821068, so 19 numbers are
     * skipped here.
     */
    public final static int icon_content_description = 2131821068;
    public final static int ijkplayer_dummy = 2131821069;
    public final static int item_view_role_description = 2131821070;
    public final static int jg_channel_name_p_default = 2131821071;
    public final static int jg_channel_name_p_high = 2131821072;
    public final static int jg_channel_name_p_low = 2131821073;
    public final static int jg_channel_name_p_min = 2131821074;
    public final static int jump_ad = 2131821075;
    public final static int library_leonids_author = 2131821076;
    public final static int library_leonids_authorWebsite = 2131821077;
    public final static int library_leonids_classPath = 2131821078;
    public final static int library_leonids_isOpenSource = 2131821079;
    public final static int library_leonids_libraryDescription = 2131821080;
    public final static int library_leonids_libraryName = 2131821081;
    public final static int library_leonids_libraryVersion = 2131821082;
    public final static int library_leonids_libraryWebsite = 2131821083;
    public final static int library_leonids_licenseId = 2131821084;
    public final static int library_leonids_repositoryLink = 2131821085;
    /**
     * Five numbers, 2131821086 through 2131821090, are skipped between
     * library_leonids_repositoryLink and this field.
     */
    public final static int material_clock_display_divider = 2131821091;
    public final static int material_clock_toggle_content_description = 2131821092;
    public final static int material_hour_selection = 2131821093;
    public final static int material_hour_suffix = 2131821094;
    public final static int material_minute_selection = 2131821095;
    public final static int material_minute_suffix = 2131821096;
    public final static int material_slider_range_end = 2131821097;
    public final static int material_slider_range_start = 2131821098;
    public final static int material_timepicker_am = 2131821099;
    public final static int material_timepicker_clock_mode_description = 2131821100;
    public final static int material_timepicker_hour = 2131821101;
    public final static int material_timepicker_minute = 2131821102;
    public final static int material_timepicker_pm = 2131821103;
    public final static int material_timepicker_select_time = 2131821104;
    public final static int material_timepicker_text_input_mode_description = 2131821105;
    /**
     * The series skips 19 numbers, 2131821106 through 2131821124, after
     * material_timepicker_text_input_mode_description.
     */
    public final static int mtrl_badge_numberless_content_description = 2131821125;
    public final static int mtrl_chip_close_icon_content_description = 2131821126;
    public final static int mtrl_exceed_max_badge_number_content_description = 2131821127;
    public final static int mtrl_exceed_max_badge_number_suffix = 2131821128;
    /**
     * The mtrl_picker_ fields run from 2131821129 to 2131821159, 31 in all, continuing without a
     * gap from the mtrl_ fields that start at 2131821125.
     */
    public final static int mtrl_picker_a11y_next_month = 2131821129;
    public final static int mtrl_picker_a11y_prev_month = 2131821130;
    public final static int mtrl_picker_announce_current_selection = 2131821131;
    public final static int mtrl_picker_cancel = 2131821132;
    public final static int mtrl_picker_confirm = 2131821133;
    public final static int mtrl_picker_date_header_selected = 2131821134;
    public final static int mtrl_picker_date_header_title = 2131821135;
    public final static int mtrl_picker_date_header_unselected = 2131821136;
    public final static int mtrl_picker_day_of_week_column_header = 2131821137;
    public final static int mtrl_picker_invalid_format = 2131821138;
    public final static int mtrl_picker_invalid_format_example = 2131821139;
    public final static int mtrl_picker_invalid_format_use = 2131821140;
    public final static int mtrl_picker_invalid_range = 2131821141;
    public final static int mtrl_picker_navigate_to_year_description = 2131821142;
    public final static int mtrl_picker_out_of_range = 2131821143;
    public final static int mtrl_picker_range_header_only_end_selected = 2131821144;
    public final static int mtrl_picker_range_header_only_start_selected = 2131821145;
    public final static int mtrl_picker_range_header_selected = 2131821146;
    public final static int mtrl_picker_range_header_title = 2131821147;
    public final static int mtrl_picker_range_header_unselected = 2131821148;
    public final static int mtrl_picker_save = 2131821149;
    public final static int mtrl_picker_text_input_date_hint = 2131821150;
    public final static int mtrl_picker_text_input_date_range_end_hint = 2131821151;
    public final static int mtrl_picker_text_input_date_range_start_hint = 2131821152;
    public final static int mtrl_picker_text_input_day_abbr = 2131821153;
    public final static int mtrl_picker_text_input_month_abbr = 2131821154;
    public final static int mtrl_picker_text_input_year_abbr = 2131821155;
    public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131821156;
    public final static int mtrl_picker_toggle_to_day_selection = 2131821157;
    public final static int mtrl_picker_toggle_to_text_input_mode = 2131821158;
    public final static int mtrl_picker_toggle_to_year_selection = 2131821159;
    /**
     * Seven numbers, 2131821160 through 2131821166, are skipped before this value. From here the
     * values again step by one, 27 fields in all, up to push_cat_head at 2131821193, including the
     * four blank finals set in the static block.
     */
    public final static int no_net = 2131821167;
    public final static int no_url = 2131821168;
    public final static int password_toggle_content_description = 2131821169;
    public final static int path_password_eye = 2131821170;
    public final static int path_password_eye_mask_strike_through = 2131821171;
    public final static int path_password_eye_mask_visible = 2131821172;
    public final static int path_password_strike_through = 2131821173;
    /**
     * The eleven permission_name_ fields take 2131821174 through 2131821184 in declaration order.
     */
    public final static int permission_name_activity_recognition = 2131821174;
    public final static int permission_name_calendar = 2131821175;
    public final static int permission_name_call_log = 2131821176;
    public final static int permission_name_camera = 2131821177;
    public final static int permission_name_contacts = 2131821178;
    public final static int permission_name_location = 2131821179;
    public final static int permission_name_microphone = 2131821180;
    public final static int permission_name_phone = 2131821181;
    public final static int permission_name_sensors = 2131821182;
    public final static int permission_name_sms = 2131821183;
    public final static int permission_name_storage = 2131821184;
    public final static int permission_requesting = 2131821185;
    /**
     * Its value, 2131821186, continues the series straight after permission_requesting, even
     * though this name sorts earlier alphabetically. A new field therefore belongs where its value
     * falls, not where its name would sort.
     */
    public final static int brirorex_add_title = 2131821186;
    /**
     * This field and the three after it are blank finals that the static block fills in with
     * 2131821187 to 2131821190. That run follows brirorex_add_title and leads into
     * brirorex_upcoming, so the block must keep these four values in this order to
     * preserve the ascending sequence.
     */
    public final static int brirorex_app_name;
    public final static int brirorex_details;
    public final static int brirorex_owner;
    public final static int brirorex_remove_tip;
    /**
     * In the brirorex_ group only this field and brirorex_add_title are compile-time constants
     * that readers compile in. The four between them are read from the class at run time.
     */
    public final static int brirorex_upcoming = 2131821191;
    /**
     * This field and push_cat_head close the gap-free run that began at no_net, ending at
     * 2131821193, which is 26 above no_net's 2131821167.
     */
    public final static int push_cat_body = 2131821192;
    public final static int push_cat_head = 2131821193;
    /**
     * This is the largest jump in the class. push_cat_head ends at 2131821193 and this field holds
     * 2131821332, leaving 138 numbers, 2131821194 through 2131821331, with no field here.
     */
    public final static int search_menu_title = 2131821332;
    /**
     * Another 35 numbers, 2131821333 through 2131821367, are skipped before this value. From here
     * to the end the values step by one.
     */
    public final static int srl_component_falsify = 2131821368;
    public final static int srl_content_empty = 2131821369;
    public final static int srl_footer_failed = 2131821370;
    public final static int srl_footer_finish = 2131821371;
    public final static int srl_footer_loading = 2131821372;
    public final static int srl_footer_nothing = 2131821373;
    public final static int srl_footer_pulling = 2131821374;
    public final static int srl_footer_refreshing = 2131821375;
    public final static int srl_footer_release = 2131821376;
    public final static int srl_header_failed = 2131821377;
    public final static int srl_header_finish = 2131821378;
    public final static int srl_header_loading = 2131821379;
    public final static int srl_header_pulling = 2131821380;
    public final static int srl_header_refreshing = 2131821381;
    public final static int srl_header_release = 2131821382;
    public final static int srl_header_secondary = 2131821383;
    public final static int srl_header_update = 2131821384;
    public final static int status_bar_notification_info_overflow = 2131821385;
    public final static int string_count = 2131821386;
    public final static int system_default_channel = 2131821387;
    public final static int thumb = 2131821388;
    public final static int tips_not_wifi = 2131821389;
    public final static int tips_not_wifi_cancel = 2131821390;
    /**
     * This is the highest value in the class, 2131821391. It stays below Integer.MAX_VALUE,
     * 2147483647, so every value in the class fits a positive int.
     */
    public final static int tips_not_wifi_confirm = 2131821391;

    static {
        // The block is the last static initializer in the class, so it runs after every literal
        // field above has been set. It must assign each of the seven blank finals exactly once;
        // leaving one out or assigning one twice is a compile error. Until this block runs those
        // seven fields read as 0, though nothing in this class reads them earlier.
        foundation_operate = 2131820923;
        // This sets the value that sits between foundation_say and foundation_search.
        foundation_searc = 2131820961;
        // This sets the value that sits between foundation_select_image and
        // foundation_select_owner.
        foundation_select_org = 2131820983;
        brirorex_app_name = 2131821187;
        brirorex_details = 2131821188;
        brirorex_owner = 2131821189;
        // After this last assignment all seven blank finals hold values. The whole series from
        // 2131820544 to 2131821391 is then fixed for as long as the class stays loaded, because a
        // final field cannot be reassigned.
        brirorex_remove_tip = 2131821190;
    }

}
