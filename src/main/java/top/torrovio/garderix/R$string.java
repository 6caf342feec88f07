/*
 * Maps string resource names to the int ids Android uses to find them, with one public static
 * final int per string. Code can then write R$string.garderix_confirm instead of a bare number
 * when it calls Context.getString or Resources.getText. There are no methods, no mutable state and
 * no required call order, so reading a field is just reading a constant. Each initializer is a
 * constant expression, so javac copies the value into every class that reads the field, and an
 * edited value reaches callers only once they are recompiled. A lookup succeeds only while its
 * number matches an entry in the app's compiled resource table.
 */
package top.torrovio.garderix;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry no state, and all use goes through the static fields. javac treats the
 * dollar sign as an ordinary identifier character, so callers name the class as R$string. That
 * same string is the binary name javac gives a class string nested inside a class R. A top-level
 * R$string and such a nested class therefore cannot both be compiled into this package, since both
 * would produce R$string.class.
 */
public final class R$string {
    /**
     * Playback_failed holds the smallest value in the class, 2131820544, and each later field
     * holds a larger value, so the file reads in strictly ascending value order and no two fields
     * share an id. That order matters to no lookup, because Java resolves fields by name and
     * moving a line changes nothing. Two fields with one value, however, would make two names
     * fetch the same text.
     */
    public static final int Playback_failed = 2131820544;
    /**
     * The abc_ fields run over 27 consecutive values, 2131820545 through 2131820571, one per
     * field; for example abc_action_bar_home_description + 26 = 2131820571, which is
     * abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    /**
     * Values are not contiguous across the whole class: after abc_toolbar_collapse_description at
     * 2131820571, the next value here is agentweb_camera at 2131820606. Arithmetic on an id can
     * therefore land on a number no field names, as abc_toolbar_collapse_description + 1 =
     * 2131820572 shows. Only a field name, not an offset from another field, ties a string to its
     * id here.
     */
    public static final int agentweb_camera = 2131820606;
    public static final int agentweb_cancel = 2131820607;
    public static final int agentweb_click_open = 2131820608;
    public static final int agentweb_coming_soon_download = 2131820609;
    public static final int agentweb_continue = 2131820610;
    public static final int agentweb_current_downloaded_length = 2131820611;
    public static final int agentweb_current_downloading_progress = 2131820612;
    public static final int agentweb_default_page_error = 2131820613;
    public static final int agentweb_download = 2131820614;
    public static final int agentweb_download_fail = 2131820615;
    public static final int agentweb_download_task_has_been_exist = 2131820616;
    public static final int agentweb_file_chooser = 2131820617;
    public static final int agentweb_file_download = 2131820618;
    public static final int agentweb_honeycomblow = 2131820619;
    public static final int agentweb_leave = 2131820620;
    public static final int agentweb_leave_app_and_go_other_page = 2131820621;
    public static final int agentweb_loading = 2131820622;
    public static final int agentweb_max_file_length_limit = 2131820623;
    public static final int agentweb_message_show_continue = 2131820624;
    public static final int agentweb_message_show_ssl_error = 2131820625;
    public static final int agentweb_message_show_ssl_expired = 2131820626;
    public static final int agentweb_message_show_ssl_hostname_mismatch = 2131820627;
    public static final int agentweb_message_show_ssl_not_yet_valid = 2131820628;
    public static final int agentweb_message_show_ssl_untrusted = 2131820629;
    public static final int agentweb_tips = 2131820630;
    public static final int agentweb_title_ssl_error = 2131820631;
    public static final int agentweb_trickter = 2131820632;
    /**
     * app_name holds 2131820634 and appbar_scrolling_view_behavior holds 2131820636; no field here
     * holds 2131820635. When a log prints a raw id, Resources.getResourceEntryName(id) turns it
     * back into a name such as app_name. Resources.getIdentifier("app_name", "string",
     * packageName) goes the other way at run time, returning 2131820634 only while the compiled
     * resource table agrees with this class.
     */
    public static final int app_name = 2131820634;
    public static final int appbar_scrolling_view_behavior = 2131820636;
    /**
     * The base_ fields take 24 consecutive values, 2131820637 through 2131820660, following
     * appbar_scrolling_view_behavior with no gap.
     */
    public static final int base_capture_config_file_path_error = 2131820637;
    /**
     * Passing an id to Context.getString returns the text chosen for the device's current
     * configuration. The same constant, for instance base_crash_error_activity_close_app at
     * 2131820638, can therefore yield different text per locale without any change in this class.
     */
    public static final int base_crash_error_activity_close_app = 2131820638;
    public static final int base_crash_error_activity_error_details = 2131820639;
    public static final int base_crash_error_activity_error_details_clipboard_label = 2131820640;
    public static final int base_crash_error_activity_error_details_close = 2131820641;
    public static final int base_crash_error_activity_error_details_copied = 2131820642;
    public static final int base_crash_error_activity_error_details_copy = 2131820643;
    public static final int base_crash_error_activity_error_details_title = 2131820644;
    public static final int base_crash_error_activity_error_occurred_explanation = 2131820645;
    public static final int base_crash_error_activity_restart_app = 2131820646;
    public static final int base_end_tips = 2131820647;
    public static final int base_file_is_empty = 2131820648;
    public static final int base_init_capture_video_fail = 2131820649;
    public static final int base_init_pick_video_fail = 2131820650;
    public static final int base_init_upload_video_fail = 2131820651;
    public static final int base_please_pick_video = 2131820652;
    public static final int base_please_pick_video_less_than_100m = 2131820653;
    public static final int base_start_tips = 2131820654;
    public static final int base_unavailable_video = 2131820655;
    public static final int base_upload_ali_fail = 2131820656;
    public static final int base_upload_app_album_fail = 2131820657;
    public static final int base_upload_fail_is_empty = 2131820658;
    public static final int base_video_empty = 2131820659;
    public static final int base_video_path_empty = 2131820660;
    /**
     * bga_pp_ covers 12 consecutive values, 2131820661 through 2131820672, and
     * bottom_sheet_behavior continues at 2131820673.
     */
    public static final int bga_pp_all_image = 2131820661;
    public static final int bga_pp_choose = 2131820662;
    public static final int bga_pp_confirm = 2131820663;
    public static final int bga_pp_download_img_failure = 2131820664;
    public static final int bga_pp_format_remain_image = 2131820665;
    public static final int bga_pp_not_support_crop = 2131820666;
    public static final int bga_pp_not_support_take_photo = 2131820667;
    public static final int bga_pp_save_img_failure = 2131820668;
    public static final int bga_pp_save_img_success_folder = 2131820669;
    public static final int bga_pp_take_picture = 2131820670;
    public static final int bga_pp_toast_photo_picker_max = 2131820671;
    public static final int bga_pp_view_photo = 2131820672;
    public static final int bottom_sheet_behavior = 2131820673;
    public static final int bottomsheet_action_expand_halfway = 2131820674;
    /**
     * brvah_ holds four values, 2131820675 through 2131820678, and the character_counter_ fields
     * continue at 2131820679 through 2131820681.
     */
    public static final int brvah_app_name = 2131820675;
    public static final int brvah_load_end = 2131820676;
    public static final int brvah_load_failed = 2131820677;
    public static final int brvah_loading = 2131820678;
    public static final int character_counter_content_description = 2131820679;
    public static final int character_counter_overflowed_content_description = 2131820680;
    public static final int character_counter_pattern = 2131820681;
    /**
     * chip_text at 2131820695 sits 14 above character_counter_pattern at 2131820681.
     * define_leonids at 2131820704 is followed by error_icon_content_description at 2131820796, a
     * jump of 92, and no field here holds any value in between.
     */
    public static final int chip_text = 2131820695;
    public static final int clear_text_end_icon_content_description = 2131820696;
    public static final int define_leonids = 2131820704;
    public static final int error_icon_content_description = 2131820796;
    public static final int exposed_dropdown_menu_content_description = 2131820797;
    public static final int fab_transformation_scrim_behavior = 2131820798;
    public static final int fab_transformation_sheet_behavior = 2131820799;
    /**
     * The feature_ fields span 52 consecutive values, 2131820800 through 2131820851; the first,
     * feature_after, directly follows fab_transformation_sheet_behavior at 2131820799.
     */
    public static final int feature_after = 2131820800;
    public static final int feature_album = 2131820801;
    public static final int feature_area = 2131820802;
    public static final int feature_back = 2131820803;
    public static final int feature_camera = 2131820804;
    public static final int feature_choose_area = 2131820805;
    public static final int feature_choose_house = 2131820806;
    public static final int feature_community = 2131820807;
    public static final int feature_complete_date = 2131820808;
    public static final int feature_house = 2131820809;
    public static final int feature_login_change_company = 2131820810;
    public static final int feature_login_company = 2131820811;
    public static final int feature_login_remember = 2131820812;
    public static final int feature_login_tips = 2131820813;
    public static final int feature_new_pwd = 2131820814;
    public static final int feature_new_pwd_again = 2131820815;
    public static final int feature_new_tip = 2131820816;
    public static final int feature_no_flash = 2131820817;
    public static final int feature_old_pwd = 2131820818;
    public static final int feature_old_tip = 2131820819;
    public static final int feature_part = 2131820820;
    public static final int feature_part_inspection = 2131820821;
    public static final int feature_password = 2131820822;
    public static final int feature_pay = 2131820823;
    public static final int feature_pay_check = 2131820824;
    public static final int feature_pay_failed = 2131820825;
    public static final int feature_pay_home = 2131820826;
    public static final int feature_pay_reload = 2131820827;
    public static final int feature_pay_result = 2131820828;
    public static final int feature_pay_result_error_tip = 2131820829;
    public static final int feature_pay_success = 2131820830;
    public static final int feature_pay_tip = 2131820831;
    public static final int feature_phone = 2131820832;
    public static final int feature_pwd_again = 2131820833;
    public static final int feature_qa_des = 2131820834;
    public static final int feature_qr = 2131820835;
    public static final int feature_result = 2131820836;
    public static final int feature_select_type = 2131820837;
    public static final int feature_send_login = 2131820838;
    public static final int feature_take_photo_error = 2131820839;
    public static final int feature_trouble_details = 2131820840;
    public static final int feature_try = 2131820841;
    public static final int feature_type = 2131820842;
    public static final int feature_unavailable_camera = 2131820843;
    public static final int feature_unavailable_video = 2131820844;
    public static final int feature_upgrade = 2131820845;
    public static final int feature_upload_ali_fail = 2131820846;
    public static final int feature_upload_app_album_fail = 2131820847;
    public static final int feature_upload_fail_is_empty = 2131820848;
    public static final int feature_urge_date = 2131820849;
    public static final int feature_urge_details = 2131820850;
    public static final int feature_urge_record = 2131820851;
    /**
     * foundation_ is the largest prefix block, with 173 fields on the consecutive values
     * 2131820852 through 2131821024, starting one above feature_urge_record at 2131820851. Worked:
     * foundation_add + 172 = 2131821024, which is foundation_voice_play_fail.
     */
    public static final int foundation_add = 2131820852;
    public static final int foundation_add_role_user = 2131820853;
    public static final int foundation_album = 2131820854;
    public static final int foundation_already_comment = 2131820855;
    public static final int foundation_app_name = 2131820856;
    public static final int foundation_audio_object = 2131820857;
    public static final int foundation_auth_fail = 2131820858;
    public static final int foundation_auth_success = 2131820859;
    /**
     * Several names share a last word, such as foundation_cancel at 2131820860, agentweb_cancel at
     * 2131820607, garderix_cancel at 2131821116 and mtrl_picker_cancel at 2131821132. Each is a
     * separate id, so editing the text behind one leaves the others unchanged.
     */
    public static final int foundation_cancel = 2131820860;
    public static final int foundation_cancel_problem = 2131820861;
    public static final int foundation_check_audio_success = 2131820862;
    public static final int foundation_commit = 2131820863;
    public static final int foundation_community_all = 2131820864;
    public static final int foundation_complaint_comment = 2131820865;
    public static final int foundation_complaint_handle = 2131820866;
    public static final int foundation_concat = 2131820867;
    public static final int foundation_concat_phone = 2131820868;
    public static final int foundation_concat_phone_tip = 2131820869;
    public static final int foundation_concat_tip = 2131820870;
    public static final int foundation_confirm = 2131820871;
    public static final int foundation_del = 2131820872;
    public static final int foundation_del_moment = 2131820873;
    public static final int foundation_delete = 2131820874;
    public static final int foundation_deleted = 2131820875;
    public static final int foundation_des_first = 2131820876;
    public static final int foundation_details = 2131820877;
    public static final int foundation_determine = 2131820878;
    public static final int foundation_dialog_tip = 2131820879;
    public static final int foundation_download_fail = 2131820880;
    public static final int foundation_empty = 2131820881;
    public static final int foundation_end_time = 2131820882;
    public static final int foundation_error = 2131820883;
    public static final int foundation_evaluation_des = 2131820884;
    public static final int foundation_evaluation_tips = 2131820885;
    public static final int foundation_exit = 2131820886;
    public static final int foundation_female = 2131820887;
    public static final int foundation_finish_assignment = 2131820888;
    public static final int foundation_get_msg_code = 2131820889;
    public static final int foundation_good_level = 2131820890;
    public static final int foundation_gotoset = 2131820891;
    public static final int foundation_handled = 2131820892;
    public static final int foundation_input_comment = 2131820893;
    public static final int foundation_input_hint = 2131820894;
    public static final int foundation_input_total_amount = 2131820895;
    public static final int foundation_inspection_hint = 2131820896;
    public static final int foundation_inspection_part = 2131820897;
    public static final int foundation_jpush_logout = 2131820898;
    public static final int foundation_jump = 2131820899;
    public static final int foundation_keeping_pay = 2131820900;
    public static final int foundation_keeping_pay_offline = 2131820901;
    public static final int foundation_keeping_pay_online = 2131820902;
    public static final int foundation_leave_message = 2131820903;
    public static final int foundation_loading = 2131820904;
    public static final int foundation_login = 2131820905;
    public static final int foundation_login_invalid = 2131820906;
    public static final int foundation_logout = 2131820907;
    public static final int foundation_male = 2131820908;
    public static final int foundation_manager = 2131820909;
    public static final int foundation_message_details = 2131820910;
    public static final int foundation_moment_say = 2131820911;
    public static final int foundation_need_remind = 2131820912;
    public static final int foundation_need_remind_tips = 2131820913;
    public static final int foundation_need_repair = 2131820914;
    public static final int foundation_no_handler = 2131820915;
    public static final int foundation_no_permission = 2131820916;
    public static final int foundation_no_record = 2131820917;
    public static final int foundation_no_record_permission = 2131820918;
    public static final int foundation_no_say = 2131820919;
    public static final int foundation_no_we_chat = 2131820920;
    public static final int foundation_offline_download_tips = 2131820921;
    public static final int foundation_offline_tips = 2131820922;
    public static final int foundation_operate = 2131820923;
    public static final int foundation_origin = 2131820924;
    public static final int foundation_owner_comment = 2131820925;
    public static final int foundation_people_first = 2131820926;
    public static final int foundation_phone_first = 2131820927;
    public static final int foundation_please_input_score = 2131820928;
    public static final int foundation_please_select = 2131820929;
    public static final int foundation_press_long = 2131820930;
    public static final int foundation_protocol = 2131820931;
    public static final int foundation_protocol_personal = 2131820932;
    /**
     * Names that differ only in a suffix still name separate resources.
     * foundation_protocol_personal_agreed (2131820934) and foundation_protocol_personal_i_agreed
     * (2131820935) are one apart. Picking the wrong one fetches other text with no compile or
     * run-time error, since both are plain ints that any int parameter accepts.
     */
    public static final int foundation_protocol_personal_agree = 2131820933;
    public static final int foundation_protocol_personal_agreed = 2131820934;
    public static final int foundation_protocol_personal_i_agreed = 2131820935;
    public static final int foundation_protocol_personal_not_agreed = 2131820936;
    public static final int foundation_protocol_tip = 2131820937;
    public static final int foundation_re_evaluation_tips = 2131820938;
    public static final int foundation_receipt = 2131820939;
    public static final int foundation_record_check = 2131820940;
    public static final int foundation_relogin = 2131820941;
    public static final int foundation_remark_say = 2131820942;
    public static final int foundation_repair = 2131820943;
    public static final int foundation_repair_type = 2131820944;
    public static final int foundation_repair_type_tips = 2131820945;
    public static final int foundation_repairservice_name = 2131820946;
    public static final int foundation_replay_say = 2131820947;
    public static final int foundation_reply = 2131820948;
    public static final int foundation_reply_all = 2131820949;
    public static final int foundation_reply_details = 2131820950;
    public static final int foundation_reply_name = 2131820951;
    public static final int foundation_reply_tip = 2131820952;
    public static final int foundation_reset = 2131820953;
    public static final int foundation_retry = 2131820954;
    public static final int foundation_return_level = 2131820955;
    public static final int foundation_return_level_tips = 2131820956;
    public static final int foundation_return_visit = 2131820957;
    public static final int foundation_save = 2131820958;
    public static final int foundation_save_success = 2131820959;
    public static final int foundation_say = 2131820960;
    public static final int foundation_searc = 2131820961;
    public static final int foundation_search = 2131820962;
    public static final int foundation_search_organization = 2131820963;
    public static final int foundation_search_tips = 2131820964;
    public static final int foundation_see = 2131820965;
    public static final int foundation_select_amount = 2131820966;
    public static final int foundation_select_area_first = 2131820967;
    public static final int foundation_select_area_title = 2131820968;
    public static final int foundation_select_arrival = 2131820969;
    public static final int foundation_select_cancel = 2131820970;
    public static final int foundation_select_cancel_reason = 2131820971;
    public static final int foundation_select_clean = 2131820972;
    public static final int foundation_select_community = 2131820973;
    public static final int foundation_select_community_already = 2131820974;
    public static final int foundation_select_community_first = 2131820975;
    public static final int foundation_select_complaint_type = 2131820976;
    public static final int foundation_select_date = 2131820977;
    public static final int foundation_select_handler = 2131820978;
    public static final int foundation_select_handler_role = 2131820979;
    public static final int foundation_select_house = 2131820980;
    public static final int foundation_select_house_first = 2131820981;
    public static final int foundation_select_image = 2131820982;
    public static final int foundation_select_org = 2131820983;
    public static final int foundation_select_owner = 2131820984;
    public static final int foundation_select_owner_title = 2131820985;
    public static final int foundation_select_problem = 2131820986;
    public static final int foundation_select_repair_tips = 2131820987;
    public static final int foundation_select_repair_type = 2131820988;
    public static final int foundation_select_role = 2131820989;
    public static final int foundation_select_role_tips = 2131820990;
    public static final int foundation_select_type = 2131820991;
    public static final int foundation_select_user = 2131820992;
    public static final int foundation_select_user_tips = 2131820993;
    public static final int foundation_select_video = 2131820994;
    public static final int foundation_send = 2131820995;
    public static final int foundation_service_comment = 2131820996;
    public static final int foundation_service_level = 2131820997;
    /**
     * These fields are compile-time constants, so they may serve as case labels in a switch over
     * an id; for example, case R$string.foundation_service_only_selected_one matches 2131820998.
     * If the fields lost final, such switches would no longer compile.
     */
    public static final int foundation_service_only_selected_one = 2131820998;
    public static final int foundation_service_only_selected_one_2 = 2131820999;
    public static final int foundation_service_selected_one = 2131821000;
    public static final int foundation_service_selected_one_2 = 2131821001;
    public static final int foundation_service_template = 2131821002;
    public static final int foundation_set = 2131821003;
    public static final int foundation_single_edit_tip = 2131821004;
    public static final int foundation_start_time = 2131821005;
    public static final int foundation_survey_agree = 2131821006;
    public static final int foundation_text_too_long = 2131821007;
    public static final int foundation_think_think = 2131821008;
    public static final int foundation_timeline_remark = 2131821009;
    public static final int foundation_timeline_reminder = 2131821010;
    public static final int foundation_timeline_reply = 2131821011;
    public static final int foundation_to_say = 2131821012;
    public static final int foundation_un_select_role_user = 2131821013;
    public static final int foundation_un_select_tips = 2131821014;
    public static final int foundation_unselect = 2131821015;
    public static final int foundation_user_comment = 2131821016;
    public static final int foundation_video_album = 2131821017;
    public static final int foundation_video_recording = 2131821018;
    /**
     * foundation_voice_1 through foundation_voice_5 sit on consecutive values, 2131821019 through
     * 2131821023, so foundation_voice_1 + 2 = 2131821021 equals foundation_voice_3 here. That
     * relation holds only while the resource table assigns them in that order, whereas an array
     * listing the five fields keeps each index tied to its name.
     */
    public static final int foundation_voice_1 = 2131821019;
    public static final int foundation_voice_2 = 2131821020;
    public static final int foundation_voice_3 = 2131821021;
    public static final int foundation_voice_4 = 2131821022;
    public static final int foundation_voice_5 = 2131821023;
    public static final int foundation_voice_play_fail = 2131821024;
    /**
     * The fragmentation_ fields hold 2131821025 and 2131821026. They end an unbroken run of 227
     * values that began at feature_after, 2131820800; the next value,
     * hide_bottom_view_on_scroll_behavior, is 2131821039.
     */
    public static final int fragmentation_stack_help = 2131821025;
    public static final int fragmentation_stack_view = 2131821026;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821039;
    /**
     * hms_ takes nine consecutive values, 2131821040 through 2131821048, and
     * icon_content_description follows 20 higher, at 2131821068.
     */
    public static final int hms_apk_not_installed_hints = 2131821040;
    public static final int hms_bindfaildlg_message = 2131821041;
    public static final int hms_bindfaildlg_title = 2131821042;
    public static final int hms_confirm = 2131821043;
    public static final int hms_is_spoof = 2131821044;
    public static final int hms_push_channel = 2131821045;
    public static final int hms_push_google = 2131821046;
    public static final int hms_push_vmall = 2131821047;
    public static final int hms_spoof_hints = 2131821048;
    public static final int icon_content_description = 2131821068;
    public static final int ijkplayer_dummy = 2131821069;
    public static final int item_view_role_description = 2131821070;
    public static final int jg_channel_name_p_default = 2131821071;
    public static final int jg_channel_name_p_high = 2131821072;
    public static final int jg_channel_name_p_low = 2131821073;
    public static final int jg_channel_name_p_min = 2131821074;
    public static final int jump_ad = 2131821075;
    /**
     * library_leonids_ takes ten consecutive values, 2131821076 through 2131821085. Every field in
     * this class indexes a string resource, so library_leonids_isOpenSource and
     * library_leonids_libraryVersion are read as text through getString, and any conversion of
     * that text is up to the caller.
     */
    public static final int library_leonids_author = 2131821076;
    public static final int library_leonids_authorWebsite = 2131821077;
    public static final int library_leonids_classPath = 2131821078;
    public static final int library_leonids_isOpenSource = 2131821079;
    public static final int library_leonids_libraryDescription = 2131821080;
    public static final int library_leonids_libraryName = 2131821081;
    public static final int library_leonids_libraryVersion = 2131821082;
    public static final int library_leonids_libraryWebsite = 2131821083;
    public static final int library_leonids_licenseId = 2131821084;
    public static final int library_leonids_repositoryLink = 2131821085;
    /**
     * The material_ fields take 15 consecutive values, 2131821091 through 2131821105, six above
     * library_leonids_repositoryLink at 2131821085.
     */
    public static final int material_clock_display_divider = 2131821091;
    public static final int material_clock_toggle_content_description = 2131821092;
    public static final int material_hour_selection = 2131821093;
    public static final int material_hour_suffix = 2131821094;
    public static final int material_minute_selection = 2131821095;
    public static final int material_minute_suffix = 2131821096;
    public static final int material_slider_range_end = 2131821097;
    public static final int material_slider_range_start = 2131821098;
    public static final int material_timepicker_am = 2131821099;
    public static final int material_timepicker_clock_mode_description = 2131821100;
    public static final int material_timepicker_hour = 2131821101;
    public static final int material_timepicker_minute = 2131821102;
    public static final int material_timepicker_pm = 2131821103;
    public static final int material_timepicker_select_time = 2131821104;
    public static final int material_timepicker_text_input_mode_description = 2131821105;
    /**
     * The garderix_ entries (2131821115 to 2131821124) are this module's own strings.
     * garderix_select_at_least_one_image is the message for the empty-selection case when
     * images are submitted.
     */
    public static final int garderix_app_name = 2131821115;
    /**
     * Although garderix sorts before material by name, the garderix_ fields follow
     * material_timepicker_text_input_mode_description because the file runs in ascending value
     * order. garderix_cancel, at 2131821116, is one above garderix_app_name.
     */
    public static final int garderix_cancel = 2131821116;
    public static final int garderix_cancel_select_all = 2131821117;
    public static final int garderix_confirm = 2131821118;
    public static final int garderix_delete = 2131821119;
    public static final int garderix_img_source_local = 2131821120;
    public static final int garderix_img_source_net = 2131821121;
    public static final int garderix_select = 2131821122;
    public static final int garderix_select_all = 2131821123;
    public static final int garderix_select_at_least_one_image = 2131821124;
    /**
     * The mtrl_ fields take 35 consecutive values, 2131821125 through 2131821159, beginning
     * directly after garderix_select_at_least_one_image at 2131821124. garderix_app_name, at
     * 2131821115, sits ten above the last material_ value.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821125;
    public static final int mtrl_chip_close_icon_content_description = 2131821126;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821127;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821128;
    public static final int mtrl_picker_a11y_next_month = 2131821129;
    public static final int mtrl_picker_a11y_prev_month = 2131821130;
    public static final int mtrl_picker_announce_current_selection = 2131821131;
    public static final int mtrl_picker_cancel = 2131821132;
    public static final int mtrl_picker_confirm = 2131821133;
    public static final int mtrl_picker_date_header_selected = 2131821134;
    public static final int mtrl_picker_date_header_title = 2131821135;
    public static final int mtrl_picker_date_header_unselected = 2131821136;
    public static final int mtrl_picker_day_of_week_column_header = 2131821137;
    public static final int mtrl_picker_invalid_format = 2131821138;
    public static final int mtrl_picker_invalid_format_example = 2131821139;
    public static final int mtrl_picker_invalid_format_use = 2131821140;
    public static final int mtrl_picker_invalid_range = 2131821141;
    public static final int mtrl_picker_navigate_to_year_description = 2131821142;
    public static final int mtrl_picker_out_of_range = 2131821143;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821144;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821145;
    public static final int mtrl_picker_range_header_selected = 2131821146;
    public static final int mtrl_picker_range_header_title = 2131821147;
    public static final int mtrl_picker_range_header_unselected = 2131821148;
    public static final int mtrl_picker_save = 2131821149;
    public static final int mtrl_picker_text_input_date_hint = 2131821150;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821151;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821152;
    public static final int mtrl_picker_text_input_day_abbr = 2131821153;
    public static final int mtrl_picker_text_input_month_abbr = 2131821154;
    public static final int mtrl_picker_text_input_year_abbr = 2131821155;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821156;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821157;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821158;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821159;
    /**
     * no_net and no_url hold 2131821167 and 2131821168, eight above
     * mtrl_picker_toggle_to_year_selection at 2131821159.
     */
    public static final int no_net = 2131821167;
    public static final int no_url = 2131821168;
    public static final int password_toggle_content_description = 2131821169;
    public static final int path_password_eye = 2131821170;
    public static final int path_password_eye_mask_strike_through = 2131821171;
    public static final int path_password_eye_mask_visible = 2131821172;
    public static final int path_password_strike_through = 2131821173;
    /**
     * The permission_name_ fields take 11 consecutive values, 2131821174 through 2131821184, and
     * permission_requesting follows at 2131821185. An id that the resource table lacks makes
     * Resources.getString throw Resources.NotFoundException at run time, a failure javac cannot
     * catch since these fields are plain ints.
     */
    public static final int permission_name_activity_recognition = 2131821174;
    public static final int permission_name_calendar = 2131821175;
    public static final int permission_name_call_log = 2131821176;
    public static final int permission_name_camera = 2131821177;
    public static final int permission_name_contacts = 2131821178;
    public static final int permission_name_location = 2131821179;
    public static final int permission_name_microphone = 2131821180;
    public static final int permission_name_phone = 2131821181;
    public static final int permission_name_sensors = 2131821182;
    public static final int permission_name_sms = 2131821183;
    public static final int permission_name_storage = 2131821184;
    public static final int permission_requesting = 2131821185;
    /**
     * push_cat_body and push_cat_head hold 2131821192 and 2131821193. The following
     * search_menu_title, at 2131821332, is 139 higher, the largest jump between neighbouring
     * fields in the class.
     */
    public static final int push_cat_body = 2131821192;
    public static final int push_cat_head = 2131821193;
    public static final int search_menu_title = 2131821332;
    /**
     * The srl_ fields take 17 consecutive values, 2131821368 through 2131821384. The seven
     * srl_footer_ fields hold 2131821370 through 2131821376, and the eight srl_header_ fields hold
     * 2131821377 through 2131821384.
     */
    public static final int srl_component_falsify = 2131821368;
    public static final int srl_content_empty = 2131821369;
    public static final int srl_footer_failed = 2131821370;
    public static final int srl_footer_finish = 2131821371;
    public static final int srl_footer_loading = 2131821372;
    public static final int srl_footer_nothing = 2131821373;
    public static final int srl_footer_pulling = 2131821374;
    public static final int srl_footer_refreshing = 2131821375;
    public static final int srl_footer_release = 2131821376;
    public static final int srl_header_failed = 2131821377;
    public static final int srl_header_finish = 2131821378;
    public static final int srl_header_loading = 2131821379;
    public static final int srl_header_pulling = 2131821380;
    public static final int srl_header_refreshing = 2131821381;
    public static final int srl_header_release = 2131821382;
    public static final int srl_header_secondary = 2131821383;
    public static final int srl_header_update = 2131821384;
    /**
     * The last seven fields, status_bar_notification_info_overflow through tips_not_wifi_confirm,
     * take the consecutive values 2131821385 through 2131821391.
     */
    public static final int status_bar_notification_info_overflow = 2131821385;
    public static final int string_count = 2131821386;
    public static final int system_default_channel = 2131821387;
    public static final int thumb = 2131821388;
    public static final int tips_not_wifi = 2131821389;
    public static final int tips_not_wifi_cancel = 2131821390;
    /**
     * tips_not_wifi_confirm holds the largest value, 2131821391, so every id lies between
     * 2131820544 and 2131821391. All values are positive and 15662256 below Integer.MAX_VALUE, so
     * none overflows an int. None is 0, the value Android reserves for no resource, so a field
     * here cannot be mistaken for an unset id.
     */
    public static final int tips_not_wifi_confirm = 2131821391;
}
