package com.garberia.temperature;

/**
 * Custom attribute ids, type 0x01. actionViewId = 2130771968 = 0x7F010000 is entry 0 and sizeToFit
 * is entry 7.
 */
public final class R$attr {
    public static final int actionViewId = 2130771968;
    public static final int border_inside_color = 2130771971;
    public static final int border_outside_color = 2130771972;
    public static final int border_thickness = 2130771970;
    public static final int minTextSize = 2130771973;
    public static final int precision = 2130771974;
    public static final int sizeToFit = 2130771975;
    public static final int toolViewId = 2130771969;
}
