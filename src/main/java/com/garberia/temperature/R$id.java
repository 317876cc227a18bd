package com.garberia.temperature;

/**
 * View ids for this app's own resource package. Each value follows the platform's 0xPPTTEEEE
 * layout: package byte 0x7f is the application, type byte 0x0c is the type every id in this class
 * carries, and the low 16 bits are the entry number. For example, 0x7f0c0190 is entry 0x0190 =
 * 400. A value only means something against the resource table built alongside it. Every field is
 * a static final int set to a constant, so javac copies the number into each class that reads it.
 * If the ids are renumbered, every class that uses them must be recompiled, or it will keep
 * looking up the old numbers.
 */
public final class R$id {
	/**
	 * Fields are sorted by name, not by value, and the sort uses character codes. That is why this
	 * name, starting with a capital S, comes before every lowercase name. A field's position in
	 * the list says nothing about its number.
	 */
	public static final int Service_askdoc_showphoto_layout = 0x7f0c012f;
	/**
	 * This is the highest entry here, 0x01fe = 510. The 511 fields span entries 0x0000 (titlebar)
	 * to 0x01fe. Code should always use the field name rather than a literal number, because ids
	 * can be reassigned when resources are added or removed.
	 */
	public static final int action_settings = 0x7f0c01fe;
	/**
	 * The one, two and three variants hold entries 0x0009, 0x000c and 0x000f. In the listing,
	 * "three" sorts ahead of "two". Look ids up by field name only, never by list position or by
	 * arithmetic on neighbouring values.
	 */
	public static final int activity_ask_details_progess_bar_one = 0x7f0c0009;
	public static final int activity_ask_details_progess_bar_three = 0x7f0c000f;
	public static final int activity_ask_details_progess_bar_two = 0x7f0c000c;
	public static final int activity_family_member_age_text = 0x7f0c002a;
	public static final int activity_family_member_height_text = 0x7f0c002b;
	public static final int activity_family_member_icon = 0x7f0c0027;
	public static final int activity_family_member_icon2 = 0x7f0c002d;
	public static final int activity_family_member_icon_relativelayout = 0x7f0c0026;
	public static final int activity_family_member_text = 0x7f0c0028;
	public static final int activity_family_member_weight_text = 0x7f0c002c;
	public static final int activity_first_bottom_point1 = 0x7f0c0035;
	public static final int activity_first_bottom_point2 = 0x7f0c0036;
	public static final int activity_first_device_connected_icon = 0x7f0c001f;
	public static final int activity_first_device_connected_icon2 = 0x7f0c0024;
	public static final int activity_first_device_connected_icon3 = 0x7f0c0023;
	public static final int activity_first_device_connected_text = 0x7f0c0021;
	public static final int activity_first_device_connected_text2 = 0x7f0c0022;
	public static final int activity_first_device_icon = 0x7f0c001d;
	public static final int activity_first_device_layout1 = 0x7f0c001c;
	public static final int activity_first_device_text = 0x7f0c001e;
	public static final int activity_first_draw_round = 0x7f0c0031;
	public static final int activity_first_family_date_button = 0x7f0c0045;
	public static final int activity_first_family_date_title_name = 0x7f0c003e;
	public static final int activity_first_family_editor = 0x7f0c0052;
	public static final int activity_first_family_editor_name = 0x7f0c0051;
	public static final int activity_first_family_editor_name_button = 0x7f0c0053;
	public static final int activity_first_family_height_arrow = 0x7f0c004f;
	public static final int activity_first_family_height_button = 0x7f0c0050;
	public static final int activity_first_family_height_horizontal_arrow = 0x7f0c0063;
	public static final int activity_first_family_height_text = 0x7f0c0049;
	public static final int activity_first_family_height_text_cm = 0x7f0c004d;
	public static final int activity_first_family_height_text_cm_unit = 0x7f0c004e;
	public static final int activity_first_family_height_text_m = 0x7f0c004b;
	public static final int activity_first_family_height_text_m_unit = 0x7f0c004c;
	public static final int activity_first_family_height_text_value = 0x7f0c004a;
	public static final int activity_first_family_height_titlebar = 0x7f0c0048;
	public static final int activity_first_family_layout2 = 0x7f0c0025;
	public static final int activity_first_family_photo_button = 0x7f0c0056;
	public static final int activity_first_family_photo_image = 0x7f0c0055;
	public static final int activity_first_family_photo_title_name = 0x7f0c0054;
	public static final int activity_first_family_sex_button = 0x7f0c005d;
	public static final int activity_first_family_sex_f_image = 0x7f0c0059;
	public static final int activity_first_family_sex_f_linear = 0x7f0c0058;
	public static final int activity_first_family_sex_m_image = 0x7f0c005c;
	public static final int activity_first_family_sex_m_linear = 0x7f0c005b;
	public static final int activity_first_family_sex_title_name = 0x7f0c0057;
	public static final int activity_first_family_weight = 0x7f0c0060;
	public static final int activity_first_family_weight_button = 0x7f0c0064;
	public static final int activity_first_family_weight_unti = 0x7f0c0062;
	public static final int activity_first_family_weight_value = 0x7f0c0061;
	public static final int activity_first_main = 0x7f0c0005;
	public static final int activity_first_main_device = 0x7f0c0067;
	public static final int activity_first_paint_Moment = 0x7f0c0039;
	public static final int activity_first_paint_rl = 0x7f0c002e;
	public static final int activity_first_paint_vf = 0x7f0c002f;
	public static final int activity_first_paint_vf_one = 0x7f0c0030;
	public static final int activity_first_paint_vf_two = 0x7f0c0032;
	public static final int activity_first_paint_view = 0x7f0c0033;
	public static final int activity_record_bt_item_event = 0x7f0c0091;
	public static final int activity_record_bt_item_event_time = 0x7f0c0092;
	public static final int activity_record_bt_linear = 0x7f0c0090;
	public static final int activity_record_main = 0x7f0c007f;
	public static final int activity_user_guest_mode = 0x7f0c00a5;
	public static final int activity_user_login_bn = 0x7f0c00a4;
	public static final int activity_user_login_bottom_ll = 0x7f0c00a6;
	public static final int activity_user_login_bottom_tv = 0x7f0c00a7;
	public static final int activity_user_register_bn = 0x7f0c00a3;
	public static final int add_data_list1 = 0x7f0c016d;
	public static final int add_data_list2 = 0x7f0c016e;
	public static final int add_data_list3 = 0x7f0c008f;
	public static final int add_data_mywheel = 0x7f0c016c;
	public static final int add_record_am_bm = 0x7f0c0115;
	public static final int add_record_bg_am_bm = 0x7f0c0119;
	public static final int add_record_bg_y_m_r = 0x7f0c0118;
	public static final int add_record_dbp = 0x7f0c0113;
	public static final int add_record_h = 0x7f0c0116;
	public static final int add_record_m = 0x7f0c0117;
	public static final int add_record_sbp = 0x7f0c0112;
	public static final int add_record_y_m_r = 0x7f0c0114;
	public static final int add_user_linearlayout = 0x7f0c011b;
	public static final int age = 0x7f0c0136;
	public static final int alarm_item_iv_check = 0x7f0c0132;
	public static final int alarm_item_tv_day = 0x7f0c0131;
	public static final int alarm_ll_sport = 0x7f0c015c;
	public static final int alarm_ll_test_body = 0x7f0c015e;
	/**
	 * This low entry, 0x0004, shows that entry numbers do not follow name order. Alphabetically
	 * this field sits far from titlebar (0x0000) and the user_register_ps_* ids (0x0001 to
	 * 0x0003), even though their numbers are adjacent.
	 */
	public static final int alarm_lv_choose = 0x7f0c0004;
	public static final int alarm_not_null = 0x7f0c015b;
	public static final int alarm_null = 0x7f0c0160;
	public static final int alarm_null_btn = 0x7f0c0161;
	public static final int alarm_view_body = 0x7f0c015f;
	public static final int alarm_view_sport = 0x7f0c015d;
	public static final int alarmon = 0x7f0c01a8;
	public static final int alarmstop = 0x7f0c00f8;
	public static final int alarmtdate = 0x7f0c00f5;
	public static final int alarmtitle = 0x7f0c00f4;
	public static final int alarmwait = 0x7f0c00f7;
	public static final int album = 0x7f0c01f9;
	public static final int ampm = 0x7f0c01a5;
	public static final int ask_avatar = 0x7f0c00c0;
	public static final int ask_date_time = 0x7f0c00c5;
	public static final int ask_doc_had_replay = 0x7f0c0014;
	public static final int ask_doc_header = 0x7f0c0006;
	public static final int ask_doc_linearLayout = 0x7f0c0015;
	public static final int ask_doc_no_replay = 0x7f0c0011;
	public static final int ask_doctor_bottom = 0x7f0c00c9;
	public static final int ask_doctor_bottom_center = 0x7f0c00ca;
	public static final int ask_doctor_edit = 0x7f0c001a;
	public static final int ask_doctor_gv = 0x7f0c00c8;
	public static final int ask_doctor_import_photo = 0x7f0c00cb;
	public static final int ask_doctor_iv = 0x7f0c00cc;
	public static final int ask_doctor_mid_linear = 0x7f0c00c7;
	public static final int ask_history = 0x7f0c00d3;
	public static final int ask_history_list = 0x7f0c00d2;
	public static final int ask_image_one = 0x7f0c000a;
	public static final int ask_image_three = 0x7f0c0010;
	public static final int ask_image_two = 0x7f0c000d;
	public static final int ask_one_Linearlayout = 0x7f0c0008;
	public static final int ask_red_point = 0x7f0c00c4;
	public static final int ask_reply = 0x7f0c00c3;
	public static final int ask_reply_states = 0x7f0c00c2;
	public static final int ask_three_Linearlayout = 0x7f0c000e;
	public static final int ask_title = 0x7f0c00c6;
	public static final int ask_two_Linearlayout = 0x7f0c000b;
	public static final int ask_username = 0x7f0c00c1;
	public static final int bind_layout = 0x7f0c0179;
	public static final int bind_new_device = 0x7f0c017d;
	public static final int birthday_horizontal_calibration_view1 = 0x7f0c003f;
	public static final int birthday_horizontal_calibration_view2 = 0x7f0c0041;
	public static final int birthday_horizontal_calibration_view3 = 0x7f0c0043;
	public static final int bottom_add_family = 0x7f0c012a;
	/**
	 * The double underscore in this name and the next one is part of the id. The field name must
	 * match the android:id in the layout exactly, so keep it as written unless the layout and
	 * every reference change with it.
	 */
	public static final int btn_register_dialog_btn__cancel = 0x7f0c0100;
	public static final int btn_register_dialog_btn__sure = 0x7f0c0101;
	public static final int btn_title_left = 0x7f0c01b4;
	public static final int btn_title_right = 0x7f0c01b5;
	public static final int btn_user_login_sure = 0x7f0c009e;
	public static final int btn_user_register_next = 0x7f0c00b0;
	public static final int calendar_linear = 0x7f0c0080;
	public static final int cet_user_region_phone = 0x7f0c00af;
	public static final int confirm_pwd = 0x7f0c0172;
	/**
	 * This is not the platform's android.R.id.content, which lives in package 0x01. A view tagged
	 * with this id (0x7f0c0190) is not found by a lookup for the platform id, and the reverse is
	 * also true.
	 */
	public static final int content = 0x7f0c0190;
	/**
	 * This name also exists in the platform package. As with content, the app's value (0x7f0c018c)
	 * and the platform's value are different numbers, so the two are not interchangeable.
	 */
	public static final int custom = 0x7f0c018c;
	/**
	 * This one is likewise separate from any platform id with the same name. It is entry 0x0189,
	 * next to custom_title at 0x018a.
	 */
	public static final int customPanel = 0x7f0c0189;
	public static final int custom_title = 0x7f0c018a;
	public static final int day = 0x7f0c01a7;
	public static final int device_adapter_bottom = 0x7f0c00f0;
	public static final int device_adapter_top = 0x7f0c00ed;
	public static final int device_binding_et1 = 0x7f0c00d6;
	public static final int device_binding_et2 = 0x7f0c00d7;
	public static final int device_binding_et3 = 0x7f0c00d8;
	public static final int device_binding_et4 = 0x7f0c00d9;
	public static final int device_binding_tv1 = 0x7f0c00da;
	public static final int device_binding_tv2 = 0x7f0c00dc;
	public static final int device_binding_tv3 = 0x7f0c00dd;
	public static final int device_connectioning_progressbar = 0x7f0c0020;
	public static final int device_conneted_tv = 0x7f0c00f1;
	public static final int device_name_tv = 0x7f0c00ee;
	public static final int device_type_tv = 0x7f0c00ef;
	public static final int diaglog_edt_forget_pwd = 0x7f0c0102;
	public static final int dialog_text = 0x7f0c00f3;
	public static final int digitalClock = 0x7f0c00f6;
	public static final int doc_avatar = 0x7f0c0016;
	public static final int doc_background_iv = 0x7f0c010a;
	public static final int doc_background_rl = 0x7f0c0109;
	public static final int doc_date_time = 0x7f0c0018;
	public static final int doc_department = 0x7f0c0110;
	public static final int doc_description = 0x7f0c0111;
	public static final int doc_image_iv = 0x7f0c010b;
	public static final int doc_name = 0x7f0c0017;
	public static final int doc_name_tv = 0x7f0c010c;
	public static final int doc_post_title = 0x7f0c010e;
	public static final int doc_title = 0x7f0c0019;
	public static final int enter_btn = 0x7f0c0173;
	public static final int et_more_alert_tpt = 0x7f0c006f;
	public static final int et_more_user_management_add_user_username = 0x7f0c011f;
	public static final int et_user_login_password = 0x7f0c009d;
	public static final int et_user_login_username = 0x7f0c009c;
	public static final int family_info_ll = 0x7f0c0029;
	public static final int family_sex_slash = 0x7f0c005a;
	public static final int first_activate_iv_close = 0x7f0c00fd;
	public static final int first_activate_password = 0x7f0c00fb;
	public static final int first_activate_username = 0x7f0c00fa;
	public static final int first_btn_activate = 0x7f0c00fc;
	public static final int first_dialog_user_close = 0x7f0c012e;
	public static final int first_dialog_user_lv = 0x7f0c012c;
	public static final int first_include_user = 0x7f0c0066;
	public static final int first_include_user_null = 0x7f0c0065;
	public static final int first_main_activity_cicle = 0x7f0c01af;
	public static final int first_record_bt_add_event = 0x7f0c008e;
	public static final int first_record_bt_date = 0x7f0c0082;
	public static final int first_record_bt_date_1 = 0x7f0c0083;
	public static final int first_record_bt_date_2 = 0x7f0c0084;
	public static final int first_record_bt_date_3 = 0x7f0c0085;
	public static final int first_record_bt_event_lv = 0x7f0c008d;
	public static final int first_record_bt_paint_view = 0x7f0c008a;
	public static final int first_record_bt_scroll_view = 0x7f0c0086;
	public static final int first_record_bt_top_date = 0x7f0c0081;
	/**
	 * This name, and the temperature_sount_* ids below, must be spelled exactly as in the layout
	 * XML. Renaming one here without changing its android:id and every Java reference makes the
	 * build fail or makes the lookup miss.
	 */
	public static final int fiset_activity_sount_tv = 0x7f0c0038;
	public static final int fisrt_dialog_userpop_btn_adduser = 0x7f0c012d;
	public static final int gender = 0x7f0c0135;
	public static final int gv = 0x7f0c0195;
	public static final int gv_tv = 0x7f0c0196;
	public static final int height = 0x7f0c0137;
	public static final int horizontal_calibration_view = 0x7f0c005e;
	public static final int ib_title_left = 0x7f0c01b2;
	public static final int ib_title_right = 0x7f0c01b3;
	public static final int ib_user_login_arrow = 0x7f0c00a0;
	public static final int ib_user_register_arrow = 0x7f0c00ae;
	public static final int icon_photot_tv = 0x7f0c00ce;
	public static final int imageView1 = 0x7f0c0133;
	public static final int imageView2 = 0x7f0c0138;
	public static final int item_pop_menu_select_age = 0x7f0c013c;
	public static final int item_pop_menu_select_gender = 0x7f0c013b;
	public static final int item_pop_menu_select_height = 0x7f0c013d;
	public static final int item_pop_menu_select_image = 0x7f0c0139;
	public static final int item_pop_menu_select_imageView2 = 0x7f0c013e;
	public static final int item_pop_menu_select_username = 0x7f0c013a;
	public static final int item_right_img = 0x7f0c00bd;
	public static final int item_right_img_title = 0x7f0c00bf;
	public static final int iv_more_propelling_is_btalarm = 0x7f0c0072;
	public static final int iv_more_propelling_is_shake = 0x7f0c006b;
	public static final int iv_more_propelling_is_sound = 0x7f0c006d;
	public static final int iv_more_propelling_temperature_test = 0x7f0c0076;
	public static final int iv_nodata = 0x7f0c0012;
	public static final int iv_title = 0x7f0c01b9;
	public static final int line_gray = 0x7f0c0078;
	public static final int line_gray2 = 0x7f0c007a;
	public static final int list_device = 0x7f0c0157;
	public static final int listl = 0x7f0c01a3;
	public static final int ll1 = 0x7f0c01ae;
	public static final int ll_about_copyright_1 = 0x7f0c0159;
	public static final int ll_about_copyright_2 = 0x7f0c015a;
	public static final int ll_add_remind_list1 = 0x7f0c0162;
	public static final int ll_add_remind_list2 = 0x7f0c0165;
	public static final int ll_add_remind_list3 = 0x7f0c0169;
	public static final int ll_calibration_date_view_day = 0x7f0c0044;
	public static final int ll_calibration_date_view_month = 0x7f0c0042;
	public static final int ll_calibration_date_view_year = 0x7f0c0040;
	public static final int ll_calibration_view = 0x7f0c0047;
	public static final int ll_device_binding_01 = 0x7f0c00d4;
	public static final int ll_device_binding_02 = 0x7f0c00d5;
	public static final int ll_device_binding_03 = 0x7f0c00db;
	public static final int ll_device_details_01 = 0x7f0c00de;
	public static final int ll_device_details_02 = 0x7f0c00e0;
	public static final int ll_device_details_03 = 0x7f0c00e3;
	public static final int ll_device_details_04 = 0x7f0c00e5;
	public static final int ll_device_details_05 = 0x7f0c00e7;
	public static final int ll_device_details_06 = 0x7f0c00e9;
	public static final int ll_device_details_07 = 0x7f0c00eb;
	public static final int ll_first_point = 0x7f0c0034;
	public static final int ll_fisrt_top = 0x7f0c001b;
	public static final int ll_horizontal_calibration_view = 0x7f0c005f;
	public static final int ll_lv = 0x7f0c00d1;
	public static final int ll_more_propelling_is_shake = 0x7f0c006a;
	public static final int ll_more_propelling_is_sound = 0x7f0c006c;
	public static final int ll_more_propelling_temperature_test = 0x7f0c0075;
	public static final int ll_more_user_management_add_user_birthday = 0x7f0c0122;
	public static final int ll_more_user_management_add_user_gender = 0x7f0c0120;
	public static final int ll_more_user_management_add_user_height = 0x7f0c0127;
	public static final int ll_more_user_management_add_user_portrait = 0x7f0c011c;
	public static final int ll_more_user_management_add_user_username = 0x7f0c011e;
	/**
	 * This is entry 0x00f9, while its ll_more_user_management_add_user_* siblings run from 0x011c
	 * to 0x0128. Numbering cannot be used to tell which screen or group an id belongs to.
	 */
	public static final int ll_more_user_management_add_user_w = 0x7f0c00f9;
	public static final int ll_more_user_management_add_user_weight = 0x7f0c0124;
	public static final int ll_my_device_01 = 0x7f0c0180;
	public static final int ll_mytabview = 0x7f0c0068;
	public static final int ll_user_register_region = 0x7f0c00ab;
	public static final int loadMoreButton = 0x7f0c0143;
	public static final int loadMoreProgress = 0x7f0c0145;
	public static final int load_more_now_loading = 0x7f0c0144;
	public static final int load_page_ll = 0x7f0c0146;
	public static final int loadpage_image = 0x7f0c0147;
	public static final int loadpage_logo = 0x7f0c00a1;
	public static final int loadpage_tv = 0x7f0c0148;
	public static final int login_pwd = 0x7f0c0170;
	public static final int look_history_list = 0x7f0c00cf;
	public static final int lv = 0x7f0c0142;
	public static final int lv_service_knowledge = 0x7f0c0095;
	public static final int lv_service_knowledge_title = 0x7f0c0096;
	public static final int lv_user_management = 0x7f0c012b;
	public static final int lv_user_region_selection = 0x7f0c00a8;
	public static final int ly_titlebar = 0x7f0c01b1;
	public static final int main_menu1_iv = 0x7f0c014b;
	public static final int main_menu1_ll = 0x7f0c014a;
	public static final int main_menu1_tv = 0x7f0c014c;
	public static final int main_menu2_iv = 0x7f0c014e;
	public static final int main_menu2_ll = 0x7f0c014d;
	public static final int main_menu2_tv = 0x7f0c014f;
	public static final int main_menu3_iv = 0x7f0c0151;
	public static final int main_menu3_ll = 0x7f0c0150;
	public static final int main_menu3_tv = 0x7f0c0152;
	public static final int main_menu4_iv = 0x7f0c0154;
	public static final int main_menu4_ll = 0x7f0c0153;
	public static final int main_menu4_tv = 0x7f0c0155;
	public static final int measure_wheel_food_name = 0x7f0c0105;
	public static final int measure_wheel_food_name2 = 0x7f0c0103;
	public static final int measure_wheel_food_name3 = 0x7f0c0104;
	public static final int measure_wheel_food_wheel1 = 0x7f0c0106;
	public static final int measure_wheel_food_wheel2 = 0x7f0c0107;
	public static final int menu = 0x7f0c0069;
	/**
	 * This is the app's own message id (0x7f0c0188), not the platform one. A lookup must use the
	 * same package's field that the layout used.
	 */
	public static final int message = 0x7f0c0188;
	public static final int more_about_us = 0x7f0c007d;
	public static final int more_about_us_versionName = 0x7f0c0158;
	public static final int more_disconnect_alarm = 0x7f0c0071;
	public static final int more_email_phone_number_et = 0x7f0c016f;
	public static final int more_exit_btn = 0x7f0c007e;
	public static final int more_feedback = 0x7f0c007c;
	public static final int more_ib_add_user = 0x7f0c011a;
	public static final int more_iv_add_user_image = 0x7f0c011d;
	public static final int more_knowledge = 0x7f0c0079;
	public static final int more_set_pwd = 0x7f0c007b;
	public static final int more_set_tpt_alarm_list = 0x7f0c0176;
	public static final int more_sms_phone_number_et = 0x7f0c0174;
	public static final int more_tpt_alarm = 0x7f0c006e;
	public static final int more_tv = 0x7f0c0175;
	public static final int more_user_guide = 0x7f0c0077;
	public static final int my_device = 0x7f0c017e;
	public static final int my_device_bind_lv = 0x7f0c017a;
	public static final int my_device_if_null = 0x7f0c0181;
	public static final int my_device_if_null_btn = 0x7f0c0182;
	public static final int my_device_lv = 0x7f0c017f;
	public static final int my_device_lv_tv01 = 0x7f0c0183;
	public static final int my_device_lv_tv02 = 0x7f0c0184;
	public static final int my_device_lv_tv03 = 0x7f0c0185;
	public static final int my_device_not_bind_lv = 0x7f0c017c;
	public static final int my_surfaceView = 0x7f0c003d;
	/**
	 * The negativeButton (0x018e) and positiveButton (0x018f) entries are the app's own ids, even
	 * though the names also appear in the platform package. Do not mix the two when finding these
	 * views.
	 */
	public static final int negativeButton = 0x7f0c018e;
	public static final int new_pwd = 0x7f0c0171;
	public static final int not_bind_layout = 0x7f0c017b;
	public static final int not_null_linear_layout = 0x7f0c0178;
	public static final int pager = 0x7f0c0130;
	public static final int paint_coordinate = 0x7f0c008b;
	public static final int pat_image_all = 0x7f0c0007;
	public static final int pop_select_device_main = 0x7f0c0156;
	public static final int positiveButton = 0x7f0c018f;
	public static final int progressBar = 0x7f0c00f2;
	public static final int pull_to_refresh_header = 0x7f0c0191;
	public static final int pull_to_refresh_progress = 0x7f0c0192;
	public static final int pull_to_refresh_text = 0x7f0c0193;
	public static final int pull_to_refresh_updated_at = 0x7f0c0194;
	public static final int record_paint_view_title = 0x7f0c0087;
	public static final int record_paint_view_title_right = 0x7f0c0088;
	public static final int record_pop_menu_lv = 0x7f0c0199;
	public static final int record_pop_menu_main = 0x7f0c0197;
	public static final int record_pop_menu_select_add_user = 0x7f0c019a;
	public static final int record_pop_menu_select_family_layout = 0x7f0c0198;
	public static final int record_pop_select_event_bath = 0x7f0c01a1;
	public static final int record_pop_select_event_cancel = 0x7f0c019d;
	public static final int record_pop_select_event_cancel_layout = 0x7f0c019c;
	public static final int record_pop_select_event_cold = 0x7f0c01a0;
	public static final int record_pop_select_event_doctor = 0x7f0c01a2;
	public static final int record_pop_select_event_layout = 0x7f0c019e;
	public static final int record_pop_select_event_main = 0x7f0c019b;
	public static final int record_pop_select_event_medication = 0x7f0c019f;
	public static final int registration_common_patient_ll = 0x7f0c01ab;
	public static final int registration_patient_card_number_ll = 0x7f0c010f;
	public static final int registration_patient_name_ll = 0x7f0c010d;
	public static final int registration_reservation_ll = 0x7f0c01aa;
	public static final int registration_reservation_rule_ll = 0x7f0c01ac;
	public static final int registration_reservation_telephone = 0x7f0c01a9;
	public static final int registration_sc = 0x7f0c0108;
	public static final int rl_arc = 0x7f0c01fc;
	public static final int sb_user_selection_slidebar = 0x7f0c00aa;
	public static final int scroll_horizontal_view = 0x7f0c0089;
	public static final int setting_image_tv = 0x7f0c00a2;
	public static final int showl = 0x7f0c01a4;
	public static final int showline = 0x7f0c018d;
	public static final int sumbit_ask = 0x7f0c00cd;
	public static final int takePhoto = 0x7f0c01f8;
	public static final int tempcoordinateview = 0x7f0c008c;
	public static final int temperature_sount_btn = 0x7f0c003b;
	public static final int temperature_sount_btn1 = 0x7f0c0037;
	public static final int temperature_sount_ll = 0x7f0c003a;
	public static final int temperature_sount_tv = 0x7f0c003c;
	public static final int test_viewflipper = 0x7f0c01ad;
	public static final int text1 = 0x7f0c0093;
	public static final int time = 0x7f0c01a6;
	/**
	 * This is the app's title id (0x7f0c0187), which is not the same as any platform id with this
	 * name. It is also separate from tv_title, iv_title, btn_title_left and the other title ids in
	 * this class. Each is its own number.
	 */
	public static final int title = 0x7f0c0187;
	public static final int title_data = 0x7f0c018b;
	public static final int title_progessbar = 0x7f0c01bb;
	public static final int title_tv_titlename = 0x7f0c01c6;
	/**
	 * This is entry 0x0000, the lowest number in the class. Treat 0 as an ordinary id here, not as
	 * "no id".
	 */
	public static final int titlebar = 0x7f0c0000;
	/**
	 * topPanel (0x0186), title (0x0187), message (0x0188), customPanel (0x0189) and custom
	 * (0x018c) all carry the app's package byte. This holds even where the same names exist in the
	 * platform's own dialog resources.
	 */
	public static final int topPanel = 0x7f0c0186;
	public static final int tpt_unit = 0x7f0c0070;
	public static final int tv1 = 0x7f0c01b0;
	public static final int tv_accontent_content = 0x7f0c0094;
	public static final int tv_adapter_service_knowledge = 0x7f0c00bc;
	public static final int tv_adapter_service_knowledge_title = 0x7f0c00be;
	public static final int tv_add_remind_left_list1 = 0x7f0c0163;
	public static final int tv_add_remind_left_list2 = 0x7f0c0166;
	public static final int tv_add_remind_left_list3 = 0x7f0c016a;
	public static final int tv_add_remind_list1 = 0x7f0c0164;
	public static final int tv_add_remind_list2 = 0x7f0c0167;
	public static final int tv_add_remind_list2_unit = 0x7f0c0168;
	public static final int tv_add_remind_list3 = 0x7f0c016b;
	public static final int tv_device_brand = 0x7f0c00e4;
	public static final int tv_device_details_03 = 0x7f0c00e2;
	public static final int tv_device_name = 0x7f0c00e1;
	public static final int tv_device_noteRight = 0x7f0c00df;
	public static final int tv_device_number = 0x7f0c00e8;
	public static final int tv_device_type = 0x7f0c00e6;
	public static final int tv_device_version = 0x7f0c00ea;
	public static final int tv_more_user_management_add_user_birthday = 0x7f0c0123;
	public static final int tv_more_user_management_add_user_gender = 0x7f0c0121;
	public static final int tv_more_user_management_add_user_height = 0x7f0c0128;
	public static final int tv_more_user_management_add_user_height_unit = 0x7f0c0129;
	public static final int tv_more_user_management_add_user_weight = 0x7f0c0125;
	public static final int tv_more_user_management_add_user_weight_unit = 0x7f0c0126;
	public static final int tv_no_record = 0x7f0c013f;
	public static final int tv_no_record_ask = 0x7f0c00d0;
	public static final int tv_no_record_img = 0x7f0c0140;
	public static final int tv_no_record_text = 0x7f0c0141;
	public static final int tv_nodata = 0x7f0c0013;
	public static final int tv_register_dialog_tv_content = 0x7f0c00ff;
	public static final int tv_register_dialog_tv_title = 0x7f0c00fe;
	public static final int tv_reliefbinding = 0x7f0c00ec;
	public static final int tv_show_pro = 0x7f0c01fd;
	public static final int tv_title = 0x7f0c01b7;
	public static final int tv_title_image = 0x7f0c01b8;
	public static final int tv_title_relative_layout = 0x7f0c01b6;
	public static final int tv_title_right = 0x7f0c01ba;
	public static final int tv_user_region_selection_popwindow = 0x7f0c00a9;
	public static final int tv_user_register_numregion = 0x7f0c00ad;
	public static final int tv_user_register_region = 0x7f0c00ac;
	/**
	 * Ids with the umeng_ prefix go with the layouts that use those exact names. Their entries
	 * range from 0x01bc to 0x01f7, but unrelated ids such as title_tv_titlename (0x01c6) fall in
	 * between, so the range does not mark off a block.
	 */
	public static final int umeng_common_icon_view = 0x7f0c01bc;
	public static final int umeng_common_notification = 0x7f0c01c0;
	public static final int umeng_common_notification_controller = 0x7f0c01bd;
	public static final int umeng_common_progress_bar = 0x7f0c01c3;
	public static final int umeng_common_progress_text = 0x7f0c01c2;
	public static final int umeng_common_rich_notification_cancel = 0x7f0c01bf;
	public static final int umeng_common_rich_notification_continue = 0x7f0c01be;
	public static final int umeng_common_title = 0x7f0c01c1;
	/**
	 * The umeng_fb_* names must stay as they are for the same reason as the other prefixed ids:
	 * each field matches an android:id in a layout, and a rename on one side only breaks the
	 * match.
	 */
	public static final int umeng_fb_age_spinner = 0x7f0c01ee;
	public static final int umeng_fb_app = 0x7f0c01e0;
	public static final int umeng_fb_appIcon = 0x7f0c01e1;
	public static final int umeng_fb_atomLinearLayout = 0x7f0c01d1;
	public static final int umeng_fb_atom_left_margin = 0x7f0c01d2;
	public static final int umeng_fb_atom_right_margin = 0x7f0c01d6;
	public static final int umeng_fb_atomtxt = 0x7f0c01d4;
	public static final int umeng_fb_back = 0x7f0c01c5;
	public static final int umeng_fb_bottom_sub = 0x7f0c01d8;
	public static final int umeng_fb_btnSendFb = 0x7f0c01da;
	public static final int umeng_fb_bubble = 0x7f0c01d3;
	public static final int umeng_fb_contact_header = 0x7f0c01c4;
	public static final int umeng_fb_contact_info = 0x7f0c01c8;
	public static final int umeng_fb_contact_update_at = 0x7f0c01c9;
	public static final int umeng_fb_content = 0x7f0c01ed;
	public static final int umeng_fb_conversation_contact_entry = 0x7f0c01cb;
	public static final int umeng_fb_conversation_header = 0x7f0c01ca;
	public static final int umeng_fb_conversation_list_wrapper = 0x7f0c01cc;
	public static final int umeng_fb_conversation_title = 0x7f0c01d7;
	public static final int umeng_fb_conversation_umeng_logo = 0x7f0c01e7;
	public static final int umeng_fb_description = 0x7f0c01e5;
	public static final int umeng_fb_dev_reply = 0x7f0c01de;
	public static final int umeng_fb_editTxtFb = 0x7f0c01d9;
	public static final int umeng_fb_feedbackpreview = 0x7f0c01dd;
	public static final int umeng_fb_gender_spinner = 0x7f0c01ef;
	public static final int umeng_fb_goback_btn = 0x7f0c01eb;
	public static final int umeng_fb_imgBtn_submitFb = 0x7f0c01db;
	public static final int umeng_fb_list_reply_header = 0x7f0c01e8;
	public static final int umeng_fb_new_reply_notifier = 0x7f0c01dc;
	public static final int umeng_fb_notification = 0x7f0c01e3;
	public static final int umeng_fb_progress_bar = 0x7f0c01e6;
	public static final int umeng_fb_progress_text = 0x7f0c01e2;
	public static final int umeng_fb_reply_content = 0x7f0c01d0;
	public static final int umeng_fb_reply_content_wrapper = 0x7f0c01ce;
	public static final int umeng_fb_reply_date = 0x7f0c01e9;
	public static final int umeng_fb_reply_list = 0x7f0c01cd;
	public static final int umeng_fb_rootId = 0x7f0c01ea;
	public static final int umeng_fb_save = 0x7f0c01c7;
	public static final int umeng_fb_see_list_btn = 0x7f0c01ec;
	public static final int umeng_fb_send = 0x7f0c01cf;
	public static final int umeng_fb_stateOrTime = 0x7f0c01d5;
	public static final int umeng_fb_state_or_date = 0x7f0c01df;
	public static final int umeng_fb_submit = 0x7f0c01f0;
	public static final int umeng_fb_title = 0x7f0c01e4;
	/**
	 * The umeng_update_* ids occupy entries 0x01f1 to 0x01f7. The entry that follows, takePhoto
	 * (0x01f8), is unrelated, so adding an id can shift these numbers on the next resource build.
	 */
	public static final int umeng_update_content = 0x7f0c01f3;
	public static final int umeng_update_id_cancel = 0x7f0c01f6;
	public static final int umeng_update_id_check = 0x7f0c01f4;
	public static final int umeng_update_id_close = 0x7f0c01f2;
	public static final int umeng_update_id_ignore = 0x7f0c01f7;
	public static final int umeng_update_id_ok = 0x7f0c01f5;
	public static final int umeng_update_wifi_indicator = 0x7f0c01f1;
	public static final int unit_t = 0x7f0c0074;
	public static final int unit_t_linearlayout = 0x7f0c0073;
	public static final int user_find_password_btn_verify = 0x7f0c009b;
	public static final int user_find_password_layout = 0x7f0c0098;
	public static final int user_find_password_phone_et_tv_tips = 0x7f0c009a;
	public static final int user_find_password_phone_et_user_phone = 0x7f0c0099;
	public static final int user_login_email_tv = 0x7f0c0149;
	public static final int user_login_find_password_tv = 0x7f0c009f;
	public static final int user_register_cet_email = 0x7f0c00b5;
	public static final int user_register_cet_nickname = 0x7f0c00b6;
	public static final int user_register_cet_pwd = 0x7f0c00b7;
	public static final int user_register_edt_layout = 0x7f0c00b4;
	public static final int user_register_img_layout = 0x7f0c00b3;
	/**
	 * The user_register_ps_* ids hold entries 0x0001 to 0x0003, just after titlebar. That
	 * placement reflects how the entries were assigned, not where the views appear on screen.
	 */
	public static final int user_register_ps_btn_next = 0x7f0c0003;
	public static final int user_register_ps_cet_input_ps = 0x7f0c0001;
	public static final int user_register_ps_cet_sure_ps = 0x7f0c0002;
	public static final int user_register_region_selection_catalog = 0x7f0c01fa;
	public static final int user_register_region_selection_title = 0x7f0c01fb;
	public static final int user_register_tv_tx1 = 0x7f0c00b2;
	public static final int user_register_tv_tx2 = 0x7f0c00b1;
	public static final int user_verify_btn_next = 0x7f0c00bb;
	public static final int user_verify_btn_repeat = 0x7f0c00ba;
	public static final int user_verify_et_code = 0x7f0c00b9;
	public static final int user_verify_tv_phone = 0x7f0c00b8;
	public static final int username = 0x7f0c0134;
	public static final int vertical_calibration_view = 0x7f0c0046;
	public static final int wb_service_statement = 0x7f0c0097;
	/**
	 * This is last in name order but is entry 0x0177. The final field in the listing is not the
	 * newest or highest id.
	 */
	public static final int webview = 0x7f0c0177;
}
