package com.garberia.temperature;

/**
 * Layout resource ids, type 0x03. Unlike most classes here, the values rise with the alphabetical
 * order. activitiy_user_register_set_password = 2130903040 = 0x7F030000 is entry 0, and
 * util_customarcview = 2130903149 is entry 109, so there are 110 layouts in all.
 */
public final class R$layout {
    /**
     * activitiy is the actual layout name. setContentView and inflate calls must use this
     * spelling, because a corrected name refers to no layout.
     */
    public static final int activitiy_user_register_set_password = 2130903040;
    public static final int activity_alarm_add_days = 2130903041;
    public static final int activity_ask_details = 2130903042;
    public static final int activity_ask_doctor = 2130903043;
    public static final int activity_first = 2130903044;
    public static final int activity_first_family_add_birthday = 2130903045;
    public static final int activity_first_family_add_height = 2130903046;
    public static final int activity_first_family_add_name = 2130903047;
    public static final int activity_first_family_add_photo = 2130903048;
    public static final int activity_first_family_add_sex = 2130903049;
    public static final int activity_first_family_add_weight = 2130903050;
    public static final int activity_first_family_show_user = 2130903051;
    public static final int activity_main = 2130903052;
    public static final int activity_more = 2130903053;
    public static final int activity_record = 2130903054;
    public static final int activity_record_add_event_time = 2130903055;
    public static final int activity_record_bt_event_lv_item = 2130903056;
    public static final int activity_remind = 2130903057;
    public static final int activity_service_content_layout = 2130903058;
    public static final int activity_service_knowledge_layout = 2130903059;
    public static final int activity_service_knowledge_title_layout = 2130903060;
    public static final int activity_service_statement_layout = 2130903061;
    /**
     * activity_user_login and activity_user_login_new are two distinct layouts.
     */
    public static final int activity_user_find_password = 2130903062;
    public static final int activity_user_login = 2130903063;
    public static final int activity_user_login_new = 2130903064;
    public static final int activity_user_region_selection = 2130903065;
    public static final int activity_user_register = 2130903066;
    public static final int activity_user_register_email = 2130903067;
    public static final int activity_user_verify = 2130903068;
    public static final int adapter_service_knowledge_layout = 2130903069;
    public static final int adapter_service_knowledge_title_layout = 2130903070;
    /**
     * Pass these to setContentView or LayoutInflater.inflate and never persist them. The numbering
     * follows name order, so a new layout sorting earlier would shift every later id.
     */
    public static final int ask_doc_item = 2130903071;
    public static final int ask_doctor_bottom_layout = 2130903072;
    public static final int ask_doctor_gv_item = 2130903073;
    public static final int ask_list_history = 2130903074;
    public static final int bind_new_device_null = 2130903075;
    public static final int device_binding = 2130903076;
    public static final int device_details = 2130903077;
    public static final int device_main_adapter_layout = 2130903078;
    /**
     * This dialog is a layout. R$style.dialog is a style with a different id, and the two are not
     * interchangeable where a theme or a layout is expected.
     */
    public static final int dialog = 2130903079;
    public static final int dialog_actitivy_alarm_alart = 2130903080;
    public static final int dialog_activate = 2130903081;
    public static final int dialog_activity_user_register = 2130903082;
    public static final int dialog_forger_password = 2130903083;
    /**
     * dialog_more_wheel_layout2 to 5 are consecutive entries 44 to 47. This class has no
     * dialog_more_wheel_layout1.
     */
    public static final int dialog_more_wheel_layout2 = 2130903084;
    public static final int dialog_more_wheel_layout3 = 2130903085;
    public static final int dialog_more_wheel_layout4 = 2130903086;
    public static final int dialog_more_wheel_layout5 = 2130903087;
    public static final int doctor_datum = 2130903088;
    /**
     * first_add_list1 and first_add_list3 are entries 49 and 50. No first_add_list2 exists here.
     */
    public static final int first_add_list1 = 2130903089;
    public static final int first_add_list3 = 2130903090;
    public static final int first_family_add_user_null = 2130903091;
    public static final int first_family_update_user = 2130903092;
    public static final int first_family_user_list_view = 2130903093;
    public static final int first_family_user_list_view_foot_view = 2130903094;
    public static final int first_pop_user = 2130903095;
    public static final int imageshower = 2130903096;
    public static final int item_alarm_choose = 2130903097;
    public static final int item_more_user_management = 2130903098;
    public static final int item_pop_menu_select_user = 2130903099;
    public static final int listview_without_scrollview = 2130903100;
    public static final int loadmore = 2130903101;
    public static final int loadpage = 2130903102;
    public static final int login_use_autocompleter_email_item = 2130903103;
    public static final int main_bottom = 2130903104;
    public static final int main_pop_select_device = 2130903105;
    public static final int more_about_us = 2130903106;
    public static final int more_remind = 2130903107;
    public static final int more_remind_add = 2130903108;
    public static final int more_set_email = 2130903109;
    public static final int more_set_password = 2130903110;
    public static final int more_set_sms = 2130903111;
    public static final int more_set_tpt_alarm = 2130903112;
    public static final int more_user_guide = 2130903113;
    public static final int my_bind_or_binding_device = 2130903114;
    public static final int my_device = 2130903115;
    public static final int my_device_if_null = 2130903116;
    public static final int my_device_listview = 2130903117;
    public static final int my_dialog = 2130903118;
    public static final int my_dialog_progressbar = 2130903119;
    /**
     * my_dialog and mydialog are different layouts, 2130903118 and 2130903120, despite the similar
     * names.
     */
    public static final int mydialog = 2130903120;
    public static final int pull_to_refresh_foot = 2130903121;
    public static final int pull_to_refresh_header = 2130903122;
    public static final int record_bt_date_gv = 2130903123;
    public static final int record_grid_view_item = 2130903124;
    public static final int record_pop_menu_select_family = 2130903125;
    public static final int record_pop_select_event = 2130903126;
    public static final int remind_alarm_list_item = 2130903127;
    public static final int service_main_activity_layout = 2130903128;
    /**
     * test_draw_a_cicle_layout keeps the cicle spelling of its resource name.
     */
    public static final int test_draw_a_cicle_layout = 2130903129;
    public static final int titlebar = 2130903130;
    /**
     * tv_no_record is a whole layout, not a view id, despite the tv prefix.
     */
    public static final int tv_no_record = 2130903131;
    public static final int umeng_common_download_notification = 2130903132;
    public static final int umeng_fb_activity_contact = 2130903133;
    public static final int umeng_fb_activity_conversation = 2130903134;
    public static final int umeng_fb_atom = 2130903135;
    public static final int umeng_fb_conversation = 2130903136;
    public static final int umeng_fb_conversation_item = 2130903137;
    public static final int umeng_fb_conversations = 2130903138;
    public static final int umeng_fb_conversations_item = 2130903139;
    public static final int umeng_fb_download_notification = 2130903140;
    public static final int umeng_fb_list_header = 2130903141;
    public static final int umeng_fb_list_item = 2130903142;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903143;
    public static final int umeng_fb_send_feedback = 2130903144;
    public static final int umeng_serverinfo = 2130903145;
    public static final int umeng_update_dialog = 2130903146;
    public static final int user_info_pic_add_style = 2130903147;
    public static final int user_register_region_list_item = 2130903148;
    public static final int util_customarcview = 2130903149;
}
