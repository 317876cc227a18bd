package com.garberia.temperature;

/**
 * Each index constant is a position in the matching array. roundedimageview_border_thickness = 0
 * because RoundedImageViewAttrs[0] is border_thickness.
 */
public final class R$styleable {
    public static final int AutofitTextView_minTextSize = 0;
    public static final int AutofitTextView_precision = 1;
    public static final int AutofitTextView_sizeToFit = 2;
    public static final int CompoundButton_android_button = 0;
    public static final int PullActivateLayout_actionViewId = 0;
    public static final int PullActivateLayout_toolViewId = 1;
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    public static final int roundedimageview_border_thickness = 0;
    /**
     * Entries are in ascending attribute-id order. Adding one means renumbering the index
     * constants above.
     */
    public static final int[] RoundedImageViewAttrs = {R$attr.border_thickness, R$attr.border_inside_color, R$attr.border_outside_color};
    public static final int[] PullActivateLayoutAttrs = {R$attr.actionViewId, R$attr.toolViewId};
    public static final int[] AutofitTextViewAttrs = {R$attr.minTextSize, R$attr.precision, R$attr.sizeToFit};
    public static final int[] CompoundButtonAttrs = {android.R.attr.button};
}
