package com.garberia.temperature;

/**
 * Style and theme ids, type 0x0A: AppBaseTheme = 2131361792 = 0x7F0A0000 is entry 0. Numbering
 * follows the declaration order of the styles, not this alphabetical list.
 */
public final class R$style {
    /**
     * Pass these to setTheme, a Dialog constructor or a style attribute. setTheme takes effect
     * only if called before any views are created.
     */
    public static final int AppBaseTheme = 2131361792;
    public static final int AppTheme = 2131361793;
    public static final int AskImageStyle = 2131361839;
    public static final int AskPhotoLinearLayoutStyle = 2131361838;
    public static final int AskProgressBarStyle = 2131361840;
    public static final int ButtonStyleBgUnsel = 2131361817;
    public static final int DoctorTextViewStyle = 2131361843;
    public static final int ImageButtonStyleBgSl = 2131361815;
    public static final int ImageButtonStyleBgUnsel = 2131361816;
    public static final int ListViewEventStyle = 2131361813;
    public static final int ListViewStyle = 2131361812;
    public static final int MoreImageViewStyle = 2131361828;
    public static final int MoreInfoTextViewStyle = 2131361827;
    public static final int MoreLineStyle = 2131361858;
    public static final int MoreLinearLayoutStyle = 2131361825;
    /**
     * MoreLinearLayoutStyle and MoreLinearLayoutStyles differ by one letter but are separate
     * styles, entries 33 and 65.
     */
    public static final int MoreLinearLayoutStyles = 2131361857;
    public static final int MoreTextViewStyle = 2131361826;
    public static final int MoreTextViewStyle2 = 2131361829;
    public static final int Pop_Bottom_To_Top_Animation = 2131361822;
    public static final int RegistrationLinearLayoutStyles = 2131361842;
    public static final int ScrollViewStyle = 2131361824;
    public static final int TextViewGrayBlueStyle = 2131361804;
    public static final int TitleProgressBar = 2131361797;
    public static final int ToggleButtonStyle = 2131361834;
    public static final int UserLinearLayoutStyle = 2131361819;
    public static final int bodyTvStyle = 2131361832;
    public static final int bodyTvStyle1 = 2131361837;
    public static final int device_binding = 2131361800;
    /**
     * dialog, myDialog and device_binding share names with layouts, but the style ids differ. Use
     * the R$style field wherever a theme is expected.
     */
    public static final int dialog = 2131361805;
    public static final int dialogContentTvStyle = 2131361807;
    public static final int dialogTitleTvStyle = 2131361806;
    public static final int docTextStyle = 2131361844;
    /**
     * enioyhealth and enjoyhealth are prefixes of separate styles. Both spellings are real
     * resource names, and neither redirects to the other.
     */
    public static final int enioyhealth_ask_text_image_style = 2131361865;
    public static final int enioyhealth_one_text_image_style = 2131361847;
    public static final int enioyhealth_two_text_image_style = 2131361848;
    public static final int enjoyhealth_left_eighty_dp_line_style = 2131361860;
    public static final int enjoyhealth_left_seventy_dp_line_style = 2131361859;
    public static final int enjoyhealth_one_text_style = 2131361854;
    public static final int enjoyhealth_ones_text_style = 2131361855;
    public static final int enjoyhealth_onetext_linearLayout_style = 2131361845;
    public static final int enjoyhealth_text_style = 2131361852;
    public static final int enjoyhealth_third_text_style = 2131361856;
    public static final int enjoyhealth_two_text_style = 2131361853;
    public static final int enjoyhealth_twoext_linearLayout_style = 2131361846;
    public static final int family_layout1 = 2131361803;
    public static final int first_record_bt_tv = 2131361821;
    public static final int horizon_line = 2131361814;
    public static final int line_h = 2131361811;
    public static final int more_layout3 = 2131361801;
    public static final int more_set_pwd = 2131361830;
    public static final int more_set_pwd_btn = 2131361831;
    public static final int more_tv_black = 2131361795;
    public static final int more_tv_black2 = 2131361796;
    public static final int more_tv_gray = 2131361802;
    public static final int myDialog = 2131361810;
    public static final int myDialogMsgTvStyle = 2131361809;
    public static final int myDialogTitleTvStyle = 2131361808;
    public static final int my_device_null_btn = 2131361799;
    public static final int my_device_null_tv = 2131361798;
    public static final int my_edit_text_style = 2131361823;
    public static final int style_fill_fill = 2131361836;
    public static final int style_fill_wrap = 2131361833;
    public static final int style_wrap_wrap = 2131361841;
    public static final int theme_loadpage = 2131361794;
    public static final int titleBlackTvStyle = 2131361835;
    public static final int userButtonNextStyle = 2131361820;
    public static final int userClearEditTextStyle = 2131361818;
    public static final int vip_home_text_style = 2131361863;
    public static final int vip_linearlayout_style = 2131361849;
    public static final int vip_linearlayout_style_horizontal = 2131361851;
    public static final int vip_linearlayout_style_vertical = 2131361850;
    public static final int vip_text1_style = 2131361864;
    public static final int vip_text_style = 2131361861;
    public static final int vip_text_style2 = 2131361862;
}
