package com.garberia.temperature;

/**
 * Color resource ids, type 0x07. out_cicle_color = 2131165184 = 0x7F070000 is entry 0, and bgColor
 * = 2131165295 is entry 111. Entry order follows the resource declarations, not the alphabetical
 * order here.
 */
public final class R$color {
    /**
     * These ints are ids, not ARGB values. Passed straight to Paint.setColor or setTextColor(int),
     * one would draw an arbitrary color, so resolve it first with getResources().getColor(id).
     */
    public static final int acitivity_user_bgcolor = 2131165274;
    public static final int alarm_add_press = 2131165294;
    public static final int alarm_line = 2131165293;
    public static final int bgBeige = 2131165258;
    public static final int bgBlack = 2131165253;
    public static final int bgBlue = 2131165206;
    public static final int bgColor = 2131165295;
    public static final int bgCrimson = 2131165211;
    public static final int bgCyanBlue = 2131165210;
    public static final int bgGray = 2131165204;
    public static final int bgGray1 = 2131165275;
    public static final int bgGray4 = 2131165205;
    public static final int bgItemPos = 2131165202;
    public static final int bgRed = 2131165207;
    public static final int bgRed2 = 2131165208;
    public static final int bgRed3 = 2131165209;
    public static final int bgSubTitle = 2131165201;
    public static final int bgTitle = 2131165200;
    public static final int bgWhite = 2131165203;
    public static final int bg_main = 2131165257;
    public static final int bg_search = 2131165276;
    public static final int black = 2131165291;
    public static final int blue = 2131165249;
    public static final int blue_record_bottombar = 2131165250;
    public static final int chat_gray = 2131165252;
    public static final int chat_text_gray = 2131165289;
    /**
     * Names such as cicle, acitivity and textGay1 must be used exactly as written. They are the
     * resource names, and a corrected spelling matches no field.
     */
    public static final int cicle_blue = 2131165185;
    public static final int cicle_ceng1 = 2131165190;
    public static final int cicle_ceng2 = 2131165191;
    public static final int cicle_gray = 2131165187;
    public static final int cicle_green = 2131165186;
    public static final int cicle_red = 2131165189;
    public static final int cicle_yellow = 2131165188;
    public static final int darkgray = 2131165195;
    public static final int deepgray = 2131165196;
    public static final int device_new_bind = 2131165290;
    public static final int diagnose_btn_blue = 2131165288;
    public static final int diagnose_btn_clean = 2131165285;
    public static final int diagnose_btn_symptom = 2131165286;
    public static final int diagnose_line = 2131165287;
    public static final int dialog_bg = 2131165198;
    public static final int dialog_black = 2131165236;
    public static final int dialog_blue = 2131165238;
    public static final int dialog_gray = 2131165237;
    public static final int dialog_solid = 2131165199;
    /**
     * first_result_topbar_0 to _6 are consecutive entries 81 to 87. Pick among them by field name;
     * the consecutive numbering holds only while their declaration order does.
     */
    public static final int first_result_textcolor = 2131165272;
    public static final int first_result_topbar_0 = 2131165265;
    public static final int first_result_topbar_1 = 2131165266;
    public static final int first_result_topbar_2 = 2131165267;
    public static final int first_result_topbar_3 = 2131165268;
    public static final int first_result_topbar_4 = 2131165269;
    public static final int first_result_topbar_5 = 2131165270;
    public static final int first_result_topbar_6 = 2131165271;
    public static final int first_userpop_text_name = 2131165263;
    public static final int first_userpop_text_time = 2131165264;
    public static final int gray = 2131165259;
    public static final int graytext = 2131165260;
    public static final int green3 = 2131165248;
    public static final int green4 = 2131165251;
    public static final int it_blue = 2131165254;
    public static final int line_bgGray = 2131165279;
    public static final int line_bgGray_d1 = 2131165280;
    public static final int line_calibration_cyanine = 2131165235;
    public static final int line_calibration_gray = 2131165234;
    public static final int line_divider_deepgray = 2131165232;
    public static final int line_divider_gray = 2131165231;
    public static final int line_divider_lightgray = 2131165233;
    public static final int line_gray = 2131165230;
    /**
     * This line_h and R$style.line_h are different resources with different ids, since the type
     * byte differs for every R class.
     */
    public static final int line_h = 2131165262;
    public static final int line_h1 = 2131165247;
    public static final int line_v = 2131165261;
    public static final int list_bgGray = 2131165278;
    public static final int main_bg = 2131165256;
    public static final int main_bg_bottom = 2131165273;
    public static final int more_remind_add = 2131165292;
    public static final int out_cicle_color = 2131165184;
    /**
     * paint_bg_red to paint_bg_blue are entries 55 to 60 in declaration order: red, orange,
     * lorange, yellow, green, blue.
     */
    public static final int paint_bg_blue = 2131165244;
    public static final int paint_bg_green = 2131165243;
    public static final int paint_bg_lorange = 2131165241;
    public static final int paint_bg_orange = 2131165240;
    public static final int paint_bg_red = 2131165239;
    public static final int paint_bg_yellow = 2131165242;
    public static final int paint_point_blue = 2131165245;
    public static final int paint_text_color = 2131165246;
    public static final int pbdialog_bg = 2131165197;
    public static final int re_text_red = 2131165281;
    public static final int record_green12 = 2131165284;
    public static final int record_top_tv_gray = 2131165255;
    public static final int registration_bgColor = 2131165277;
    public static final int temp_text_color = 2131165192;
    public static final int textBlack = 2131165216;
    public static final int textBlack3D = 2131165227;
    public static final int textBlue = 2131165223;
    public static final int textCyanine = 2131165226;
    public static final int textGay1 = 2131165224;
    public static final int textGray = 2131165218;
    public static final int textGray3 = 2131165220;
    public static final int textGray5F = 2131165213;
    public static final int textGray7A = 2131165229;
    public static final int textGray93 = 2131165215;
    public static final int textGrayC3 = 2131165212;
    public static final int textGrayCF = 2131165214;
    public static final int textGreen = 2131165222;
    public static final int textRed = 2131165221;
    public static final int textWhite = 2131165217;
    public static final int textWhiteFF = 2131165228;
    /**
     * text_black and text_gray are separate entries from textBlack and textGray, each with its own
     * id.
     */
    public static final int text_black = 2131165283;
    public static final int text_gray = 2131165282;
    public static final int transparent = 2131165193;
    public static final int transparent_a1 = 2131165194;
    public static final int tv_gray_a3 = 2131165225;
    public static final int tv_gray_b3 = 2131165219;
}
