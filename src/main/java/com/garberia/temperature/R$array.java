package com.garberia.temperature;

/**
 * Array resource ids, type 0x06 (rows = 2131099648 = 0x7F060000, entry 0). Entry numbers follow
 * the declaration order of the resources, not this alphabetical list: firstaid_classify is entry 5
 * while disease_about is entry 26.
 */
public final class R$array {
    /**
     * Resolve with getResources().getStringArray or getIntArray. The int itself is only a lookup
     * key.
     */
    public static final int UMageList = 2131099672;
    public static final int UMgenderList = 2131099673;
    public static final int disease_about = 2131099674;
    public static final int firstaid_classify = 2131099653;
    public static final int firstaid_mycollection = 2131099655;
    public static final int firstaid_personal = 2131099654;
    /**
     * The prefix prepheral is the resource name as declared and must be used exactly as written.
     */
    public static final int prepheral_info_bluetooths = 2131099679;
    public static final int prepheral_info_id1 = 2131099680;
    public static final int prepheral_info_id2 = 2131099681;
    public static final int prepheral_info_id3 = 2131099682;
    public static final int prepheral_info_id4 = 2131099683;
    public static final int prepheral_info_id5 = 2131099684;
    public static final int prepheral_info_id6 = 2131099685;
    public static final int record_info_items = 2131099675;
    public static final int rows = 2131099648;
    public static final int rows_value = 2131099649;
    public static final int search_clinicalDepartments_1 = 2131099670;
    public static final int search_clinicalDepartments_2 = 2131099671;
    public static final int text_size = 2131099650;
    public static final int text_size_value = 2131099651;
    public static final int topicSubId = 2131099676;
    public static final int topicSubName = 2131099677;
    public static final int topicSubParentId = 2131099678;
    public static final int userIdentityArray = 2131099652;
    public static final int user_arraytext1 = 2131099662;
    public static final int user_arraytext3 = 2131099663;
    public static final int user_arraytext4 = 2131099664;
    public static final int user_arraytext5 = 2131099665;
    public static final int user_arraytext6 = 2131099666;
    public static final int user_arraytext7 = 2131099667;
    public static final int user_arraytext8 = 2131099668;
    public static final int user_arraytext9 = 2131099669;
    public static final int yuanmeng_arraytext1 = 2131099656;
    public static final int yuanmeng_arraytext2 = 2131099657;
    public static final int yuanmeng_arraytext3 = 2131099658;
    public static final int yuanmeng_arraytext4 = 2131099659;
    public static final int yuanmeng_arraytext5 = 2131099660;
    public static final int yuanmeng_arraytext6 = 2131099661;
}
