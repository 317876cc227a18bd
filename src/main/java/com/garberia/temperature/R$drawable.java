package com.garberia.temperature;

/**
 * Each field is the int id of one drawable resource, matched to the resource table packaged with
 * the app. The values must stay in step with that table: an id with no matching entry makes
 * lookups such as Resources.getDrawable throw Resources.NotFoundException, and an id shifted onto
 * another entry silently loads the wrong image. Change the resources and rebuild, rather than
 * editing these numbers.
 */
public final class R$drawable {
    /**
     * An id splits into three parts: the top byte 0x7f is the app's own package, the next byte
     * 0x02 is the type shared by every field here, and the low 16 bits are the entry index. For
     * this field that gives package 0x7f, type 0x02, entry 0x0000, the first entry.
     */
    public static final int a=0x7f020000;
    /**
     * Entries rise one by one with the names in plain character order. '_' (0x5F) sorts before 'c'
     * (0x63), so a_1 gets entry 1 and comes ahead of activity_family_photo_mask at entry 2. Adding
     * a drawable whose name sorts early shifts every later value by one. Do not store these ints
     * in files, databases or saved state that must outlive a build.
     */
    public static final int a_1=0x7f020001;
    /**
     * Each field name is the resource's file or entry name and is referenced by that exact
     * spelling. Renaming a field here without renaming the resource leaves callers compiling
     * against a name the resource system does not know.
     */
    public static final int activity_family_photo_mask=0x7f020002;
    public static final int activity_family_photo_sl=0x7f020003;
    public static final int activity_family_sex_f_image_sl=0x7f020004;
    public static final int activity_family_sex_m_image_sl=0x7f020005;
    public static final int activity_first_connect_device=0x7f020006;
    public static final int activity_first_family_height_arrow=0x7f020007;
    public static final int activity_first_family_height_horizontal_arrow=0x7f020008;
    public static final int alarm_bg=0x7f020009;
    public static final int alarm_bg_listitem_full_sel=0x7f02000a;
    public static final int alarm_clock_null=0x7f02000b;
    public static final int alarm_icon_listitem_choose=0x7f02000c;
    public static final int alarm_icon_listitem_choose_false=0x7f02000d;
    public static final int alarm_icon_listitem_choose_false_pressed=0x7f02000e;
    public static final int alarm_icon_listitem_choose_normal=0x7f02000f;
    public static final int alarm_list_bg=0x7f020010;
    public static final int alarm_switcher_off=0x7f020011;
    public static final int alarm_switcher_on=0x7f020012;
    /**
     * alarm_title sorts before alarmstop_button_nor because '_' is lower than 's'. That is why the
     * entry indexes run 0x13 and then 0x14 across this point.
     */
    public static final int alarm_title=0x7f020013;
    public static final int alarmstop_button_nor=0x7f020014;
    public static final int alarmstop_button_sel=0x7f020015;
    public static final int alarmstop_button_sl=0x7f020016;
    public static final int alarmwait_button_nor=0x7f020017;
    public static final int alarmwait_button_sel=0x7f020018;
    public static final int alarmwait_button_sl=0x7f020019;
    /**
     * A name ending in a digit, such as ask_doctor_btn_sh1, is a separate entry with its own id,
     * not a variant chosen at run time. Here it sits at 0x1b, right after ask_doctor_btn_sh at
     * 0x1a.
     */
    public static final int ask_doctor_btn_sh=0x7f02001a;
    public static final int ask_doctor_btn_sh1=0x7f02001b;
    public static final int ask_doctor_import_photo=0x7f02001c;
    public static final int avatar_default=0x7f02001d;
    public static final int bg_home_page=0x7f02001e;
    public static final int bg_listitem_bottom_sl=0x7f02001f;
    public static final int bg_listitem_full_white_sl=0x7f020020;
    public static final int bg_listitem_top_sl=0x7f020021;
    public static final int bind_device=0x7f020022;
    public static final int btn_activation_normal=0x7f020023;
    public static final int btn_activation_pressed=0x7f020024;
    public static final int btn_add_normal=0x7f020025;
    public static final int btn_add_pressed=0x7f020026;
    public static final int btn_body_right_bg_sh=0x7f020027;
    public static final int btn_body_right_bg_sh2=0x7f020028;
    public static final int btn_camera_normal=0x7f020029;
    public static final int btn_camera_pressed=0x7f02002a;
    public static final int btn_camera_sl=0x7f02002b;
    public static final int btn_close_normal=0x7f02002c;
    public static final int btn_close_pressed=0x7f02002d;
    public static final int btn_done_normal=0x7f02002e;
    public static final int btn_done_pressed=0x7f02002f;
    public static final int btn_edit_normal=0x7f020030;
    public static final int btn_first_user_out_sl=0x7f020031;
    public static final int btn_more_about_back=0x7f020032;
    public static final int btn_more_about_back_sel=0x7f020033;
    public static final int btn_send_normal=0x7f020034;
    public static final int btn_title_back_normal=0x7f020035;
    public static final int btn_title_back_pressed=0x7f020036;
    public static final int btn_title_white_back_normal=0x7f020037;
    public static final int btn_title_white_back_pressed=0x7f020038;
    /**
     * Every field is a static final int set from a constant, so javac copies the number into each
     * class that uses it. Those uses can then serve as switch case labels. If these values change
     * without recompiling every referencing class, the other classes keep the old numbers.
     */
    public static final int colorcolor=0x7f020039;
    public static final int device_battery_empty=0x7f02003a;
    public static final int device_battery_full=0x7f02003b;
    public static final int device_battery_half=0x7f02003c;
    public static final int device_battery_low=0x7f02003d;
    public static final int device_bind_new_bg=0x7f02003e;
    public static final int device_binding=0x7f02003f;
    public static final int device_connected=0x7f020040;
    public static final int device_connectioning=0x7f020041;
    public static final int device_connectioning_progressbar_bg=0x7f020042;
    public static final int device_synchronous=0x7f020043;
    public static final int dialog_btn_bg2_sl=0x7f020044;
    public static final int dialog_btn_bg_sl=0x7f020045;
    public static final int dialog_shape_dialog_white=0x7f020046;
    public static final int dialog_shape_mydialog_bg=0x7f020047;
    public static final int dialog_shape_pbdialog=0x7f020048;
    public static final int dialog_sure_btn_left=0x7f020049;
    public static final int dialog_sure_btn_left_sel=0x7f02004a;
    public static final int dialog_sure_btn_left_sl=0x7f02004b;
    public static final int dialog_sure_btn_right=0x7f02004c;
    public static final int dialog_sure_btn_right_sel=0x7f02004d;
    public static final int dialog_sure_btn_right_sl=0x7f02004e;
    public static final int downloading=0x7f02004f;
    public static final int family_photo_image_normal=0x7f020050;
    public static final int family_photo_image_pressed=0x7f020051;
    public static final int family_sex_f_image_normal=0x7f020052;
    public static final int family_sex_f_image_pressed=0x7f020053;
    public static final int family_sex_m_image_normal=0x7f020054;
    public static final int family_sex_m_image_pressed=0x7f020055;
    public static final int family_sex_slash=0x7f020056;
    public static final int first_btn_activate_close_sl=0x7f020057;
    public static final int first_btn_activate_sl=0x7f020058;
    public static final int first_family_add_name_style=0x7f020059;
    public static final int first_family_add_user_shape=0x7f02005a;
    public static final int first_middle_no_user=0x7f02005b;
    public static final int first_page=0x7f02005c;
    public static final int first_page_sel=0x7f02005d;
    public static final int first_result_pop_btn_save=0x7f02005e;
    public static final int first_result_pop_btn_save_sel=0x7f02005f;
    public static final int first_result_pop_btn_save_sl=0x7f020060;
    public static final int first_shape_dialog_white=0x7f020061;
    public static final int first_temperature_data_icon_high=0x7f020062;
    public static final int first_temperature_data_icon_low=0x7f020063;
    public static final int first_temperature_data_icon_sound_off=0x7f020064;
    public static final int first_temperature_data_icon_sound_on=0x7f020065;
    public static final int first_title_btn_right=0x7f020066;
    public static final int first_user_image_out=0x7f020067;
    public static final int first_user_image_out_pressed=0x7f020068;
    public static final int first_vf_right_enter=0x7f020069;
    public static final int goicon=0x7f02006a;
    public static final int guest=0x7f02006b;
    /**
     * A value equal to this constant passed through a Bundle, an Intent extra or a saved
     * preference is valid only within the same build. After a rebuild the same number may name a
     * different drawable.
     */
    public static final int ic_launcher=0x7f02006c;
    public static final int icon_login=0x7f02006d;
    public static final int icon_nodata=0x7f02006e;
    public static final int icon_now_page=0x7f02006f;
    public static final int icon_photot_add=0x7f020070;
    public static final int icon_service_ask=0x7f020071;
    public static final int icon_service_call=0x7f020072;
    public static final int icon_service_history=0x7f020073;
    public static final int icon_service_knowledge=0x7f020074;
    public static final int icon_service_statement=0x7f020075;
    public static final int item_enter=0x7f020076;
    public static final int loadpage_bg_text=0x7f020077;
    public static final int loadpage_cn=0x7f020078;
    public static final int loadpage_cn1=0x7f020079;
    public static final int loadpage_en=0x7f02007a;
    public static final int loadpage_en1=0x7f02007b;
    public static final int loadpage_gradient=0x7f02007c;
    public static final int main_bg_botom=0x7f02007d;
    public static final int main_bottom_btn_seclect=0x7f02007e;
    public static final int main_btn_menu1_normal=0x7f02007f;
    public static final int main_btn_menu1_pressed=0x7f020080;
    public static final int main_btn_menu2_normal=0x7f020081;
    public static final int main_btn_menu2_pressed=0x7f020082;
    public static final int main_btn_menu3_normal=0x7f020083;
    public static final int main_btn_menu3_pressed=0x7f020084;
    public static final int main_btn_menu4_normal=0x7f020085;
    public static final int main_btn_menu4_pressed=0x7f020086;
    public static final int main_button_button_style=0x7f020087;
    public static final int main_new_btn_menu1_normal=0x7f020088;
    public static final int main_new_btn_menu1_selected=0x7f020089;
    public static final int main_new_btn_menu2_normal=0x7f02008a;
    public static final int main_new_btn_menu2_selected=0x7f02008b;
    public static final int main_new_btn_menu3_normal=0x7f02008c;
    public static final int main_new_btn_menu3_selected=0x7f02008d;
    public static final int main_new_btn_menu4_normal=0x7f02008e;
    public static final int main_new_btn_menu4_selected=0x7f02008f;
    public static final int main_new_btn_menu5_normal=0x7f020090;
    public static final int main_new_btn_menu5_selected=0x7f020091;
    public static final int more_about_back_bg=0x7f020092;
    public static final int more_btn_bg=0x7f020093;
    public static final int more_btn_exit_sl=0x7f020094;
    public static final int more_off=0x7f020095;
    public static final int more_on=0x7f020096;
    public static final int more_password_btn_shape=0x7f020097;
    public static final int more_password_shape=0x7f020098;
    public static final int more_user_image_out_white=0x7f020099;
    public static final int my_dialog=0x7f02009a;
    public static final int mydialog_btn_bg=0x7f02009b;
    public static final int mydialog_btn_bg2=0x7f02009c;
    public static final int mydialog_btn_sel_bg=0x7f02009d;
    public static final int mydialog_btn_sel_bg2=0x7f02009e;
    public static final int mydialog_panel_bg=0x7f02009f;
    public static final int name_bg=0x7f0200a0;
    public static final int non_icon_now_page=0x7f0200a1;
    public static final int paint_text_view_bg_shape_sl=0x7f0200a2;
    public static final int paint_view_button_bg_shape_sel=0x7f0200a3;
    public static final int pop_select_device_white_bg=0x7f0200a4;
    public static final int progree=0x7f0200a5;
    public static final int progress_rotate=0x7f0200a6;
    public static final int record_add=0x7f0200a7;
    public static final int record_add_event_bg_normal_sel=0x7f0200a8;
    public static final int record_add_event_bg_press_sel=0x7f0200a9;
    public static final int record_add_event_bg_sl=0x7f0200aa;
    public static final int record_add_sel=0x7f0200ab;
    public static final int record_calendar_day_bg=0x7f0200ac;
    public static final int record_calendar_day_bg_normal=0x7f0200ad;
    public static final int record_calendar_day_bg_press=0x7f0200ae;
    public static final int record_calendar_day_bt_gv_sl=0x7f0200af;
    public static final int record_item_pop_menu_bg_normal_sel=0x7f0200b0;
    public static final int record_item_pop_menu_bg_press_sel=0x7f0200b1;
    public static final int record_item_pop_menu_sl=0x7f0200b2;
    public static final int record_pop_select_event_sel=0x7f0200b3;
    public static final int red_point=0x7f0200b4;
    public static final int registration_background=0x7f0200b5;
    public static final int registration_icon_nodata=0x7f0200b6;
    public static final int shape_dialog=0x7f0200b7;
    public static final int sharp_bg=0x7f0200b8;
    public static final int sharp_bg_1px=0x7f0200b9;
    public static final int sl_ib=0x7f0200ba;
    public static final int sl_listview_item=0x7f0200bb;
    public static final int sound_off=0x7f0200bc;
    public static final int sound_on_3=0x7f0200bd;
    public static final int tab_temperature=0x7f0200be;
    public static final int tb_munion_icon=0x7f0200bf;
    /**
     * Paired entries such as temp_bg_c and temp_bg_f are distinct ids. Code that picks one by
     * condition must pick between these two constants; it cannot derive one from the other by
     * arithmetic. Their adjacent values come only from the sort order and are not part of any
     * contract.
     */
    public static final int temp_bg_c=0x7f0200c0;
    public static final int temp_bg_f=0x7f0200c1;
    public static final int temp_value=0x7f0200c2;
    public static final int test_register_photo2=0x7f0200c3;
    public static final int text_white_black_sl=0x7f0200c4;
    public static final int titlebar=0x7f0200c5;
    public static final int titlebar_btn_back_sl=0x7f0200c6;
    public static final int titlebar_btn_left=0x7f0200c7;
    public static final int titlebar_btn_left_sel=0x7f0200c8;
    public static final int titlebar_btn_left_sl=0x7f0200c9;
    public static final int titlebar_btn_right_sl=0x7f0200ca;
    public static final int titlebar_btn_white_back_sl=0x7f0200cb;
    public static final int tv_title_image_bg_sl=0x7f0200cc;
    public static final int tv_title_image_down=0x7f0200cd;
    public static final int tv_title_image_up=0x7f0200ce;
    /**
     * umeng, umeng_1 and umeng_2 get consecutive entries 0xcf, 0xd0 and 0xd1 only because no other
     * name sorts between them. Computing umeng + 1 to reach umeng_1 breaks as soon as a name
     * sorting in that gap is added.
     */
    public static final int umeng=0x7f0200cf;
    public static final int umeng_1=0x7f0200d0;
    public static final int umeng_2=0x7f0200d1;
    public static final int umeng_bar_logo=0x7f0200d2;
    public static final int umeng_big_event=0x7f0200d3;
    public static final int umeng_btn_send=0x7f0200d4;
    public static final int umeng_btn_send_sel=0x7f0200d5;
    public static final int umeng_btn_send_sl=0x7f0200d6;
    public static final int umeng_common_gradient_green=0x7f0200d7;
    public static final int umeng_common_gradient_orange=0x7f0200d8;
    public static final int umeng_common_gradient_red=0x7f0200d9;
    public static final int umeng_fb_arrow_right=0x7f0200da;
    public static final int umeng_fb_back_normal=0x7f0200db;
    public static final int umeng_fb_back_selected=0x7f0200dc;
    public static final int umeng_fb_back_selector=0x7f0200dd;
    public static final int umeng_fb_bar_bg=0x7f0200de;
    public static final int umeng_fb_blank_selector=0x7f0200df;
    public static final int umeng_fb_bottom_banner=0x7f0200e0;
    public static final int umeng_fb_conversation_bg=0x7f0200e1;
    public static final int umeng_fb_dev_bubble=0x7f0200e2;
    public static final int umeng_fb_gradient_green=0x7f0200e3;
    public static final int umeng_fb_gradient_orange=0x7f0200e4;
    public static final int umeng_fb_gray_frame=0x7f0200e5;
    public static final int umeng_fb_list_item=0x7f0200e6;
    public static final int umeng_fb_list_item_pressed=0x7f0200e7;
    public static final int umeng_fb_list_item_selector=0x7f0200e8;
    public static final int umeng_fb_logo=0x7f0200e9;
    public static final int umeng_fb_point_new=0x7f0200ea;
    public static final int umeng_fb_point_normal=0x7f0200eb;
    public static final int umeng_fb_reply_left_bg=0x7f0200ec;
    public static final int umeng_fb_reply_right_bg=0x7f0200ed;
    public static final int umeng_fb_see_list_normal=0x7f0200ee;
    public static final int umeng_fb_see_list_pressed=0x7f0200ef;
    public static final int umeng_fb_see_list_selector=0x7f0200f0;
    public static final int umeng_fb_statusbar_icon=0x7f0200f1;
    public static final int umeng_fb_submit_selector=0x7f0200f2;
    public static final int umeng_fb_tick_normal=0x7f0200f3;
    public static final int umeng_fb_tick_selected=0x7f0200f4;
    public static final int umeng_fb_tick_selector=0x7f0200f5;
    public static final int umeng_fb_top_banner=0x7f0200f6;
    public static final int umeng_fb_user_bubble=0x7f0200f7;
    public static final int umeng_fb_write_normal=0x7f0200f8;
    public static final int umeng_fb_write_pressed=0x7f0200f9;
    public static final int umeng_fb_write_selector=0x7f0200fa;
    public static final int umeng_footerbar=0x7f0200fb;
    public static final int umeng_icon=0x7f0200fc;
    public static final int umeng_icon_plane=0x7f0200fd;
    public static final int umeng_jiuyuanlianmeng=0x7f0200fe;
    /**
     * Each state image, such as a focused, normal or pressed variant, has its own id, separate
     * from the selector that combines them. Code that sets a background should reference the
     * selector entry when the state changes are meant to be automatic.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0200ff;
    public static final int umeng_update_btn_check_off_holo_light=0x7f020100;
    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020101;
    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020102;
    public static final int umeng_update_btn_check_on_holo_light=0x7f020103;
    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020104;
    public static final int umeng_update_button_cancel_bg_focused=0x7f020105;
    public static final int umeng_update_button_cancel_bg_normal=0x7f020106;
    public static final int umeng_update_button_cancel_bg_selector=0x7f020107;
    public static final int umeng_update_button_cancel_bg_tap=0x7f020108;
    public static final int umeng_update_button_cancel_normal=0x7f020109;
    public static final int umeng_update_button_cancel_selector=0x7f02010a;
    public static final int umeng_update_button_cancel_tap=0x7f02010b;
    public static final int umeng_update_button_check_selector=0x7f02010c;
    public static final int umeng_update_button_close_bg_selector=0x7f02010d;
    public static final int umeng_update_button_ok_bg_focused=0x7f02010e;
    public static final int umeng_update_button_ok_bg_normal=0x7f02010f;
    public static final int umeng_update_button_ok_bg_selector=0x7f020110;
    public static final int umeng_update_button_ok_bg_tap=0x7f020111;
    public static final int umeng_update_button_ok_normal=0x7f020112;
    public static final int umeng_update_button_ok_selector=0x7f020113;
    public static final int umeng_update_button_ok_tap=0x7f020114;
    public static final int umeng_update_close_bg_normal=0x7f020115;
    public static final int umeng_update_close_bg_tap=0x7f020116;
    public static final int umeng_update_dialog_bg=0x7f020117;
    public static final int umeng_update_title_bg=0x7f020118;
    public static final int umeng_update_wifi_disable=0x7f020119;
    public static final int umeng_well_server=0x7f02011a;
    public static final int umeng_xp_ad_action_bg=0x7f02011b;
    public static final int umeng_xp_ad_action_bg_clicked=0x7f02011c;
    public static final int umeng_xp_ad_action_bg_selector=0x7f02011d;
    public static final int umeng_xp_ad_action_browse=0x7f02011e;
    public static final int umeng_xp_ad_action_browse_clicked=0x7f02011f;
    public static final int umeng_xp_ad_action_browse_selector=0x7f020120;
    public static final int umeng_xp_ad_action_download=0x7f020121;
    public static final int umeng_xp_ad_action_download_clicked=0x7f020122;
    public static final int umeng_xp_ad_action_download_selector=0x7f020123;
    public static final int umeng_xp_ad_action_open=0x7f020124;
    public static final int umeng_xp_ad_action_open_clicked=0x7f020125;
    public static final int umeng_xp_ad_action_open_selector=0x7f020126;
    public static final int umeng_xp_ad_action_phone=0x7f020127;
    public static final int umeng_xp_ad_action_phone_clicked=0x7f020128;
    public static final int umeng_xp_ad_action_phone_selector=0x7f020129;
    public static final int umeng_xp_back=0x7f02012a;
    public static final int umeng_xp_back_button=0x7f02012b;
    public static final int umeng_xp_back_button_normal=0x7f02012c;
    public static final int umeng_xp_back_button_selected=0x7f02012d;
    public static final int umeng_xp_back_click=0x7f02012e;
    public static final int umeng_xp_banner_grey=0x7f02012f;
    public static final int umeng_xp_btn_gradient_dark_grey=0x7f020130;
    public static final int umeng_xp_btn_gradient_grey=0x7f020131;
    public static final int umeng_xp_button_cancel=0x7f020132;
    public static final int umeng_xp_button_cancel_click=0x7f020133;
    public static final int umeng_xp_button_cancel_selector=0x7f020134;
    public static final int umeng_xp_button_download=0x7f020135;
    public static final int umeng_xp_button_download_click=0x7f020136;
    public static final int umeng_xp_button_download_selector=0x7f020137;
    public static final int umeng_xp_container_banner_background_selector=0x7f020138;
    public static final int umeng_xp_darkbg=0x7f020139;
    public static final int umeng_xp_detail=0x7f02013a;
    public static final int umeng_xp_detail365=0x7f02013b;
    public static final int umeng_xp_detail_bg=0x7f02013c;
    public static final int umeng_xp_download_dialog_bg=0x7f02013d;
    public static final int umeng_xp_download_dialog_close=0x7f02013e;
    public static final int umeng_xp_download_dialog_close_clicked=0x7f02013f;
    public static final int umeng_xp_download_dialog_close_selector=0x7f020140;
    public static final int umeng_xp_download_gradient_grey=0x7f020141;
    public static final int umeng_xp_gradient_grey=0x7f020142;
    public static final int umeng_xp_gradient_grey1=0x7f020143;
    public static final int umeng_xp_gradient_grey2=0x7f020144;
    public static final int umeng_xp_greenbg_selector=0x7f020145;
    public static final int umeng_xp_handler_rc=0x7f020146;
    public static final int umeng_xp_highlight_banner_background_selector=0x7f020147;
    public static final int umeng_xp_highlight_banner_bg=0x7f020148;
    public static final int umeng_xp_highlight_footview_dashed_line=0x7f020149;
    public static final int umeng_xp_highlight_footview_loading=0x7f02014a;
    public static final int umeng_xp_highlight_item_bg=0x7f02014b;
    public static final int umeng_xp_highlight_item_bg_clicked=0x7f02014c;
    public static final int umeng_xp_highlight_item_bg_selector=0x7f02014d;
    public static final int umeng_xp_horizontal_divider=0x7f02014e;
    public static final int umeng_xp_icon_background=0x7f02014f;
    public static final int umeng_xp_icon_background_clicked=0x7f020150;
    public static final int umeng_xp_icon_background_selector=0x7f020151;
    public static final int umeng_xp_kaijuan_bg=0x7f020152;
    public static final int umeng_xp_large_gallery_failed=0x7f020153;
    public static final int umeng_xp_large_gallery_item_bg=0x7f020154;
    public static final int umeng_xp_link_radius_shape=0x7f020155;
    public static final int umeng_xp_list_item_text_selector=0x7f020156;
    public static final int umeng_xp_loading=0x7f020157;
    public static final int umeng_xp_loading_seek=0x7f020158;
    public static final int umeng_xp_more_bottom=0x7f020159;
    public static final int umeng_xp_more_top=0x7f02015a;
    public static final int umeng_xp_new_tip=0x7f02015b;
    public static final int umeng_xp_new_tip_bg=0x7f02015c;
    public static final int umeng_xp_new_tip_button=0x7f02015d;
    public static final int umeng_xp_normal_banner_background_selector=0x7f02015e;
    public static final int umeng_xp_point_normal=0x7f02015f;
    public static final int umeng_xp_point_selected=0x7f020160;
    public static final int umeng_xp_progressbar=0x7f020161;
    public static final int umeng_xp_radius_shape=0x7f020162;
    public static final int umeng_xp_recommend_titile_bg=0x7f020163;
    public static final int umeng_xp_recoright=0x7f020164;
    public static final int umeng_xp_seek=0x7f020165;
    public static final int umeng_xp_seek_bg=0x7f020166;
    public static final int umeng_xp_selector_back=0x7f020167;
    public static final int umeng_xp_selector_cancel=0x7f020168;
    public static final int umeng_xp_selector_download=0x7f020169;
    public static final int umeng_xp_shadow_bg=0x7f02016a;
    public static final int umeng_xp_shape_conner_blackish_green=0x7f02016b;
    public static final int umeng_xp_shape_conner_green=0x7f02016c;
    public static final int umeng_xp_shape_gradient_blue=0x7f02016d;
    public static final int umeng_xp_shape_gradient_blue_container=0x7f02016e;
    public static final int umeng_xp_shape_gradient_blue_v2=0x7f02016f;
    public static final int umeng_xp_shape_gradient_gray_stroke=0x7f020170;
    public static final int umeng_xp_shape_gradient_grey_0=0x7f020171;
    public static final int umeng_xp_shape_gradient_grey_1=0x7f020172;
    public static final int umeng_xp_shape_gradient_grey_2=0x7f020173;
    public static final int umeng_xp_shape_gradient_grey_3=0x7f020174;
    public static final int umeng_xp_shape_gradient_grey_4=0x7f020175;
    public static final int umeng_xp_shape_gradient_grey_5=0x7f020176;
    public static final int umeng_xp_shape_gradient_grey_7=0x7f020177;
    public static final int umeng_xp_shape_gradient_grey_list=0x7f020178;
    public static final int umeng_xp_shape_grey=0x7f020179;
    public static final int umeng_xp_standalone_bg=0x7f02017a;
    public static final int umeng_xp_strock_bg_1=0x7f02017b;
    public static final int umeng_xp_vertical_divider=0x7f02017c;
    public static final int umeng_xp_x_button=0x7f02017d;
    public static final int umeng_xp_x_button_clicked=0x7f02017e;
    public static final int umeng_xp_x_button_selector=0x7f02017f;
    public static final int umeng_xp_zhanwei=0x7f020180;
    public static final int user_cet_btn_cancel=0x7f020181;
    public static final int user_cet_btn_cancle_normal=0x7f020182;
    public static final int user_cet_btn_cancle_pressed=0x7f020183;
    public static final int user_cet_btn_view_pwd=0x7f020184;
    public static final int user_cet_btn_view_pwd_normal=0x7f020185;
    public static final int user_cet_btn_view_pwd_pressed=0x7f020186;
    public static final int user_cet_cancle=0x7f020187;
    public static final int user_find_password_phone=0x7f020188;
    public static final int user_find_password_warning_shape=0x7f020189;
    public static final int user_login_account=0x7f02018a;
    public static final int user_login_button_bg_shape=0x7f02018b;
    public static final int user_login_button_bg_shape_sel=0x7f02018c;
    public static final int user_login_button_bg_shape_sel2=0x7f02018d;
    public static final int user_login_find_pwd_tv_sl=0x7f02018e;
    public static final int user_login_key=0x7f02018f;
    public static final int user_login_layout_bg_shape=0x7f020190;
    public static final int user_login_layout_bg_shape_err=0x7f020191;
    public static final int user_login_register_clearet_btn_clear=0x7f020192;
    public static final int user_regisiter_myview_sildebar_bg=0x7f020193;
    public static final int user_register_arrow=0x7f020194;
    public static final int user_register_verify_button_sl=0x7f020195;
    public static final int user_text_hint_color_sl=0x7f020196;
    public static final int user_tv_title_right_sl=0x7f020197;
    public static final int user_verify_btn_bg_shape_normal=0x7f020198;
    public static final int user_verify_btn_bg_shape_pressed=0x7f020199;
    public static final int user_verify_btn_bg_shape_sl=0x7f02019a;
    public static final int util_customarcview_bg=0x7f02019b;
    public static final int util_customarcview_circle=0x7f02019c;
    public static final int wheel_bg=0x7f02019d;
    public static final int wheel_full=0x7f02019e;
    /**
     * This is the last entry at index 0x19f, which is 415, so this type holds 416 drawables
     * numbered 0x000 through 0x19f with no gaps. The 16-bit entry field allows at most 65536
     * entries per type.
     */
    public static final int wheel_val=0x7f02019f;
}
