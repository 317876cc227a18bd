package com.garberia.temperature;

/**
 * Dimension resource ids, type 0x08: menu_height = 2131230720 = 0x7F080000 is entry 0. Read values
 * through getDimension or getDimensionPixelSize, which apply the screen density; the int itself is
 * not a size.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131230734;
    public static final int bar_height = 2131230721;
    public static final int first_top_btn_margin_r = 2131230724;
    public static final int first_top_height = 2131230722;
    public static final int first_top_margin_r = 2131230732;
    public static final int first_top_padding = 2131230723;
    public static final int first_top_text_h = 2131230726;
    public static final int first_top_text_padding = 2131230727;
    public static final int first_top_text_size = 2131230728;
    public static final int first_top_text_size_unit = 2131230729;
    public static final int first_top_text_unit_b = 2131230731;
    public static final int first_top_text_unit_r = 2131230730;
    public static final int first_top_text_w = 2131230725;
    public static final int menu_height = 2131230720;
    public static final int report_text_size = 2131230733;
}
