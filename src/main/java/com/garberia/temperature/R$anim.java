package com.garberia.temperature;

/**
 * Animation resource ids, packed as 0xPPTTEEEE: cycle_7 = 2130968576 = 0x7F040000, so package
 * 0x7F, type 0x04, entry 0. update_top is entry 35.
 */
public final class R$anim {
    /**
     * These ints are lookup keys for AnimationUtils.loadAnimation or overridePendingTransition,
     * not animation data. A value edited by hand no longer matches the packaged resource table.
     */
    public static final int cycle_7 = 2130968576;
    public static final int enteralpha = 2130968577;
    public static final int exitalpha = 2130968578;
    public static final int in_bottomtotop = 2130968579;
    public static final int in_budong = 2130968580;
    public static final int in_lefttoright = 2130968581;
    public static final int in_righttoleft = 2130968582;
    public static final int out_bottomtotop = 2130968583;
    public static final int out_budong = 2130968584;
    public static final int out_lefttoright = 2130968585;
    public static final int out_righttoleft = 2130968586;
    public static final int out_toptobottom = 2130968587;
    /**
     * out_toptobottom1 is a separate resource from out_toptobottom, not an alias.
     */
    public static final int out_toptobottom1 = 2130968588;
    public static final int shake = 2130968589;
    public static final int umeng_fb_slide_in_from_left = 2130968590;
    public static final int umeng_fb_slide_in_from_right = 2130968591;
    public static final int umeng_fb_slide_out_from_left = 2130968592;
    public static final int umeng_fb_slide_out_from_right = 2130968593;
    public static final int umeng_xp_fade_in = 2130968594;
    public static final int umeng_xp_fade_out = 2130968595;
    public static final int umeng_xp_large_gallery_in = 2130968596;
    public static final int umeng_xp_progressbar = 2130968597;
    public static final int umeng_xp_push_down_out = 2130968598;
    public static final int umeng_xp_push_up_in = 2130968599;
    public static final int umeng_xp_push_up_out = 2130968600;
    public static final int umeng_xp_slide_in_from_bottom = 2130968601;
    public static final int umeng_xp_slide_in_from_left = 2130968602;
    public static final int umeng_xp_slide_in_from_right = 2130968603;
    public static final int umeng_xp_slide_in_from_top = 2130968604;
    public static final int umeng_xp_slide_out_from_bottom = 2130968605;
    public static final int umeng_xp_slide_out_from_left = 2130968606;
    public static final int umeng_xp_slide_out_from_right = 2130968607;
    public static final int umeng_xp_slide_out_from_top = 2130968608;
    public static final int umeng_xp_zoom_in = 2130968609;
    public static final int umeng_xp_zoom_out = 2130968610;
    public static final int update_top = 2130968611;
}
