/*
 * Gives each named string entry a fixed int identifier, so other code can refer to a string
 * through a checked constant instead of a raw number. The class holds only public static final int
 * fields, with no methods and no state that changes. Every value starts with 0x7f06 and differs
 * only in its low bits. The fields are listed in ordinal name order, but the pull_to_refresh_* and
 * rc_* groups take the lowest numbers, so a field's place in the listing does not predict its
 * value. Each value is a compile-time constant, so Java copies it into every class that reads it,
 * and an edit here only reaches callers that are compiled again.
 */
package com.zenvono.cailaia;

/**
 * Declared final and holding only static fields, so it cannot be extended. The implicit public
 * no-argument constructor would build an instance that carries no data, since every member is
 * reached through the class name.
 */
public final class R$string
{
    /**
     * Starts the main ascending run, where each line is one more than the line before. For
     * example, 0x7f06006c here becomes 0x7f060076 ten lines later at ac_combine_no_stock (0x76 -
     * 0x6c = 10). The run starts at 0x6c because the values 0x00 to 0x6b belong to the
     * pull_to_refresh_* and rc_* fields further down.
     */
    public static final int ac_combine_detail_day_income=0x7f06006c;
    public static final int ac_combine_detail_day_rate=0x7f06006d;
    public static final int ac_combine_detail_history=0x7f06006e;
    public static final int ac_combine_detail_month_rate=0x7f06006f;
    public static final int ac_combine_detail_notice_numb=0x7f060070;
    public static final int ac_combine_detail_rate_end=0x7f060071;
    public static final int ac_combine_detail_title=0x7f060072;
    public static final int ac_combine_detail_total_money=0x7f060073;
    public static final int ac_combine_detail_total_rate=0x7f060074;
    public static final int ac_combine_detail_week_rate=0x7f060075;
    public static final int ac_combine_no_stock=0x7f060076;
    /**
     * ac_splash_cancel_update is one above ac_combine_no_stock (0x76 to 0x77). Fields with a
     * shared prefix sit side by side only because of name ordering. Nothing in this class groups
     * or lists them, so every new string needs its own field.
     */
    public static final int ac_splash_cancel_update=0x7f060077;
    public static final int ac_splash_net_cancel=0x7f060078;
    public static final int ac_splash_net_error=0x7f060079;
    public static final int ac_splash_net_error_two=0x7f06007a;
    public static final int ac_splash_net_sure=0x7f06007b;
    public static final int ac_splash_net_sure_set=0x7f06007c;
    public static final int ac_splash_net_wrong=0x7f06007d;
    public static final int ac_splash_quit_update=0x7f06007e;
    public static final int ac_splash_sure_update=0x7f06007f;
    public static final int ac_splash_text=0x7f060080;
    public static final int ac_splash_update_content=0x7f060081;
    public static final int ac_splash_update_size=0x7f060082;
    public static final int ac_splash_update_title=0x7f060083;
    public static final int ac_splash_update_version=0x7f060084;
    public static final int action_settings=0x7f060085;
    public static final int address_list=0x7f060086;
    public static final int all_genius=0x7f060087;
    public static final int all_groups=0x7f060088;
    public static final int all_recommend=0x7f060089;
    /**
     * The allgp_* fields are separate from dayincoming (0x7f0600b0) and weekincoming (0x7f0601ab),
     * even though the names look alike. Similar names never share a value here. Writing one in
     * place of another compiles without error and just yields a different id.
     */
    public static final int allgp_allincm=0x7f06008a;
    public static final int allgp_dayincm=0x7f06008b;
    public static final int allgp_mouthincm=0x7f06008c;
    public static final int allgp_showindx=0x7f06008d;
    public static final int allgp_weekincm=0x7f06008e;
    public static final int allgroup_gtitle=0x7f06008f;
    public static final int allgroup_title=0x7f060090;
    public static final int allincoming=0x7f060091;
    public static final int app_name=0x7f060092;
    public static final int att_groups=0x7f060093;
    public static final int attention=0x7f060094;
    public static final int attnum=0x7f060095;
    public static final int au_rank=0x7f060096;
    public static final int aulogin_title=0x7f060097;
    public static final int base_ac_cancel=0x7f060098;
    public static final int base_ac_confirm=0x7f060099;
    public static final int binding_phone=0x7f06009a;
    /**
     * The charts_* block runs from 0x7f06009b to 0x7f0600a1, seven fields in a row, because the
     * names fall together in ordinal order. charts_kline_next comes before charts_kline_noEx
     * because 'e' sorts before 'o' at the first letter where they differ.
     */
    public static final int charts_kline_day_title=0x7f06009b;
    public static final int charts_kline_mouth_title=0x7f06009c;
    public static final int charts_kline_next=0x7f06009d;
    public static final int charts_kline_noEx=0x7f06009e;
    public static final int charts_kline_pre=0x7f06009f;
    public static final int charts_kline_week_title=0x7f0600a0;
    public static final int charts_minute_title=0x7f0600a1;
    public static final int circle_detail_adapter_replay=0x7f0600a2;
    public static final int circle_detail_content_left=0x7f0600a3;
    public static final int circle_detail_hint=0x7f0600a4;
    public static final int circle_detail_hint_none=0x7f0600a5;
    public static final int circle_detail_name_date=0x7f0600a6;
    public static final int circle_detail_replay=0x7f0600a7;
    public static final int circle_detail_replay_content=0x7f0600a8;
    public static final int circle_detail_send=0x7f0600a9;
    public static final int circle_detail_stock=0x7f0600aa;
    public static final int circle_detail_success=0x7f0600ab;
    public static final int circle_detail_title=0x7f0600ac;
    public static final int code_name=0x7f0600ad;
    public static final int concern_num=0x7f0600ae;
    public static final int coterie=0x7f0600af;
    public static final int dayincoming=0x7f0600b0;
    public static final int dg_trade_code=0x7f0600b1;
    public static final int dg_trade_name=0x7f0600b2;
    public static final int dg_trade_price=0x7f0600b3;
    public static final int dg_trade_title=0x7f0600b4;
    public static final int dg_trade_vol=0x7f0600b5;
    public static final int editself_choseall=0x7f0600b6;
    public static final int editself_del_title=0x7f0600b7;
    public static final int editself_ontop_title=0x7f0600b8;
    public static final int editself_stock_title=0x7f0600b9;
    public static final int editself_title=0x7f0600ba;
    public static final int f10_brief_cname=0x7f0600bb;
    public static final int f10_brief_dividend=0x7f0600bc;
    public static final int f10_finance_debt=0x7f0600bd;
    public static final int f10_finance_flow=0x7f0600be;
    public static final int f10_finance_income=0x7f0600bf;
    public static final int f10_title=0x7f0600c0;
    public static final int fans_num=0x7f0600c1;
    public static final int fg_circle_combine_info=0x7f0600c2;
    public static final int fg_circle_item_content=0x7f0600c3;
    public static final int fg_circle_item_left=0x7f0600c4;
    public static final int fg_circle_item_name_date=0x7f0600c5;
    public static final int fg_circle_item_stock=0x7f0600c6;
    public static final int fg_circle_message=0x7f0600c7;
    public static final int fg_circle_official_info=0x7f0600c8;
    public static final int fg_circle_select=0x7f0600c9;
    public static final int fg_circle_title=0x7f0600ca;
    public static final int fg_circle_user_all=0x7f0600cb;
    public static final int fg_circle_user_info=0x7f0600cc;
    public static final int fg_home_title_smart_man=0x7f0600cd;
    public static final int fg_home_title_view_point=0x7f0600ce;
    public static final int fg_view_point_item_bottom=0x7f0600cf;
    public static final int fg_view_point_list=0x7f0600d0;
    public static final int friends_groups=0x7f0600d1;
    public static final int genius_groups=0x7f0600d2;
    public static final int genius_recommend=0x7f0600d3;
    public static final int getcode=0x7f0600d4;
    public static final int group_filter=0x7f0600d5;
    public static final int group_sort=0x7f0600d6;
    public static final int grp_bid=0x7f0600d7;
    public static final int grp_offer=0x7f0600d8;
    public static final int head_portrait=0x7f0600d9;
    public static final int hei_say=0x7f0600da;
    public static final int hello_blank_fragment=0x7f0600db;
    public static final int hello_world=0x7f0600dc;
    public static final int hint_groupname=0x7f0600dd;
    public static final int hint_num=0x7f0600de;
    public static final int index=0x7f0600df;
    /**
     * Callers must spell identifiers exactly as declared, for example kline_hight or kline_closs.
     * The compiler resolves each field by name, so a different spelling is a compile error, not a
     * lookup that fails at run time.
     */
    public static final int kline_closs=0x7f0600e0;
    public static final int kline_datainit=0x7f0600e1;
    public static final int kline_dateinit=0x7f0600e2;
    public static final int kline_down=0x7f0600e3;
    public static final int kline_hight=0x7f0600e4;
    public static final int kline_newtime=0x7f0600e5;
    public static final int kline_open=0x7f0600e6;
    public static final int kline_volume=0x7f0600e7;
    public static final int load_fail=0x7f0600e8;
    public static final int load_success=0x7f0600e9;
    public static final int load_time_out=0x7f0600ea;
    /**
     * These are static final ints set from literals, so they count as constant expressions. A
     * switch statement can therefore use them directly as case labels, which a field set at run
     * time could not do.
     */
    public static final int login=0x7f0600eb;
    public static final int login_acc_nofound=0x7f0600ec;
    public static final int login_acc_pwd_error=0x7f0600ed;
    public static final int login_acc_unused=0x7f0600ee;
    public static final int login_agreement=0x7f0600ef;
    public static final int login_agreement_title=0x7f0600f0;
    public static final int login_agreement_url=0x7f0600f1;
    public static final int login_bt=0x7f0600f2;
    public static final int login_no_acc_error=0x7f0600f3;
    public static final int m_date=0x7f0600f4;
    public static final int main_circle=0x7f0600f5;
    public static final int main_home=0x7f0600f6;
    public static final int main_market=0x7f0600f7;
    public static final int main_me=0x7f0600f8;
    public static final int main_stock=0x7f0600f9;
    public static final int maklist_amplitude=0x7f0600fa;
    public static final int maklist_downrange=0x7f0600fb;
    public static final int maklist_hand=0x7f0600fc;
    public static final int maklist_hot_block=0x7f0600fd;
    public static final int maklist_hot_notion=0x7f0600fe;
    public static final int maklist_title=0x7f0600ff;
    public static final int maklist_uprange=0x7f060100;
    public static final int market_comm=0x7f060101;
    public static final int market_comm_null=0x7f060102;
    public static final int market_comm_tow=0x7f060103;
    public static final int market_following=0x7f060104;
    public static final int market_index_downRate=0x7f060105;
    public static final int market_index_turnOverRatio=0x7f060106;
    public static final int market_index_upRate=0x7f060107;
    public static final int market_nofollowing=0x7f060108;
    public static final int market_order=0x7f060109;
    public static final int market_reminding=0x7f06010a;
    public static final int market_sharing=0x7f06010b;
    public static final int market_wcomm=0x7f06010c;
    public static final int me_fee=0x7f06010d;
    public static final int me_recommend=0x7f06010e;
    public static final int memberName_eidt=0x7f06010f;
    public static final int mine=0x7f060110;
    public static final int minute_avg=0x7f060111;
    public static final int minute_price=0x7f060112;
    public static final int minute_range=0x7f060113;
    public static final int minute_time=0x7f060114;
    public static final int minute_volume=0x7f060115;
    /**
     * mouth_income (0x7f060116) and mouthincoming (0x7f060117) are adjacent but distinct
     * constants. Code that reads one never reaches the other's entry, even though the names differ
     * by only one underscore and one suffix.
     */
    public static final int mouth_income=0x7f060116;
    public static final int mouthincoming=0x7f060117;
    public static final int mstock_addgroup_allasset=0x7f060118;
    public static final int mstock_addgroup_allgroup=0x7f060119;
    public static final int mstock_addgroup_cancel=0x7f06011a;
    public static final int mstock_addgroup_cur=0x7f06011b;
    public static final int mstock_addgroup_dayincome=0x7f06011c;
    public static final int mstock_addgroup_edithint=0x7f06011d;
    public static final int mstock_addgroup_ftitle=0x7f06011e;
    public static final int mstock_addgroup_stitle=0x7f06011f;
    public static final int mstock_addstock=0x7f060120;
    public static final int mstock_curpx_title=0x7f060121;
    public static final int mstock_edit=0x7f060122;
    public static final int mstock_index_cy=0x7f060123;
    public static final int mstock_index_ss=0x7f060124;
    public static final int mstock_index_sz=0x7f060125;
    public static final int mstock_namecode_title=0x7f060126;
    public static final int mstock_range_title=0x7f060127;
    public static final int mstock_tabtitle=0x7f060128;
    public static final int my_stock=0x7f060129;
    public static final int name=0x7f06012a;
    public static final int network_error=0x7f06012b;
    public static final int no_data=0x7f06012c;
    public static final int no_new_data=0x7f06012d;
    public static final int now_load=0x7f06012e;
    /**
     * password (0x7f06012f) and password_two (0x7f060130) are also separate ids. Choosing the
     * wrong one still compiles and only changes which entry is referenced.
     */
    public static final int password=0x7f06012f;
    public static final int password_two=0x7f060130;
    public static final int please_login_in=0x7f060131;
    public static final int positional_title=0x7f060132;
    public static final int post_ac_et_content=0x7f060133;
    public static final int post_ac_et_title=0x7f060134;
    public static final int post_ac_fail_content_none=0x7f060135;
    public static final int post_ac_fail_sen=0x7f060136;
    public static final int post_ac_fail_title_none=0x7f060137;
    public static final int post_ac_fail_too_long=0x7f060138;
    public static final int post_ac_send=0x7f060139;
    public static final int post_ac_success=0x7f06013a;
    /**
     * post_ac_title at 0x7f06013b ends the first stretch of the main run. The next value,
     * 0x7f06013c, turns up at pwd_name after the six pull_to_refresh_* lines, so the main run
     * passes over them without skipping a number.
     */
    public static final int post_ac_title=0x7f06013b;
    /**
     * The three from_bottom labels break the ascending order. They hold 0x69 to 0x6b, directly
     * after rc_yesterday_format (0x68) and directly before ac_combine_detail_day_income (0x6c). By
     * value they sit between the rc_* run and the main run, but by name they sit here.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f060069;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f06006a;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f06006b;
    /**
     * These three hold the lowest values in the class, 0x7f060000 to 0x7f060002, which are
     * 2131099648 to 2131099650 in decimal. That decimal form is what appears when an id is printed
     * as a plain int.
     */
    public static final int pull_to_refresh_pull_label=0x7f060000;
    public static final int pull_to_refresh_refreshing_label=0x7f060001;
    public static final int pull_to_refresh_release_label=0x7f060002;
    public static final int pwd_name=0x7f06013c;
    /**
     * rc_called_accept opens the rc_* run at 0x7f060003, and the run ends at rc_yesterday_format
     * with 0x7f060068. That span holds 0x68 - 0x03 + 1 = 102 numbers, and 102 rc_* fields are
     * declared.
     */
    public static final int rc_called_accept=0x7f060003;
    public static final int rc_called_is_calling=0x7f060004;
    public static final int rc_called_not_accept=0x7f060005;
    public static final int rc_called_on_hook=0x7f060006;
    /**
     * The capital L puts this name before rc_conversation_list_app_public_service, because ordinal
     * order ranks 'L' (0x4C) ahead of 'l' (0x6C). Its value, 0x7f060007, is still one below the
     * next line's 0x7f060008. Case counts in Java identifiers, so the exact case must be used.
     */
    public static final int rc_conversation_List_operation_failure=0x7f060007;
    public static final int rc_conversation_list_app_public_service=0x7f060008;
    public static final int rc_conversation_list_default_discussion_name=0x7f060009;
    public static final int rc_conversation_list_dialog_cancel_top=0x7f06000a;
    public static final int rc_conversation_list_dialog_remove=0x7f06000b;
    public static final int rc_conversation_list_dialog_set_top=0x7f06000c;
    public static final int rc_conversation_list_empty_prompt=0x7f06000d;
    public static final int rc_conversation_list_my_chatroom=0x7f06000e;
    public static final int rc_conversation_list_my_customer_service=0x7f06000f;
    public static final int rc_conversation_list_my_discussion=0x7f060010;
    public static final int rc_conversation_list_my_group=0x7f060011;
    public static final int rc_conversation_list_my_private_conversation=0x7f060012;
    public static final int rc_conversation_list_not_connected=0x7f060013;
    public static final int rc_conversation_list_popup_cancel_top=0x7f060014;
    public static final int rc_conversation_list_popup_set_top=0x7f060015;
    public static final int rc_conversation_list_public_service=0x7f060016;
    public static final int rc_conversation_list_system_conversation=0x7f060017;
    public static final int rc_dialog_cancel=0x7f060018;
    public static final int rc_dialog_item_message_copy=0x7f060019;
    public static final int rc_dialog_item_message_delete=0x7f06001a;
    public static final int rc_dialog_ok=0x7f06001b;
    public static final int rc_discussion_nt_msg_for_add=0x7f06001c;
    public static final int rc_discussion_nt_msg_for_added=0x7f06001d;
    public static final int rc_discussion_nt_msg_for_exit=0x7f06001e;
    public static final int rc_discussion_nt_msg_for_is_open_invite_close=0x7f06001f;
    public static final int rc_discussion_nt_msg_for_is_open_invite_open=0x7f060020;
    public static final int rc_discussion_nt_msg_for_removed=0x7f060021;
    public static final int rc_discussion_nt_msg_for_rename=0x7f060022;
    public static final int rc_discussion_nt_msg_for_who_removed=0x7f060023;
    public static final int rc_discussion_nt_msg_for_you=0x7f060024;
    public static final int rc_exit_calling=0x7f060025;
    public static final int rc_file_not_exist=0x7f060026;
    public static final int rc_info_forbidden_to_talk=0x7f060027;
    public static final int rc_info_not_in_chatroom=0x7f060028;
    public static final int rc_info_not_in_discussion=0x7f060029;
    public static final int rc_info_not_in_group=0x7f06002a;
    public static final int rc_input_send=0x7f06002b;
    public static final int rc_input_voice=0x7f06002c;
    public static final int rc_message_content_draft=0x7f06002d;
    public static final int rc_message_content_image=0x7f06002e;
    public static final int rc_message_content_location=0x7f06002f;
    public static final int rc_message_content_rich_text=0x7f060030;
    public static final int rc_message_content_voice=0x7f060031;
    public static final int rc_message_unknown=0x7f060032;
    /**
     * The rc_* values keep climbing by one through this part of the listing, from 0x7f060033 here
     * to 0x7f060068 at the end of the group. These numbers are far below those of the neighbouring
     * real_* fields, which start at 0x7f06013d.
     */
    public static final int rc_message_unread_count=0x7f060033;
    public static final int rc_name=0x7f060034;
    public static final int rc_network_error=0x7f060035;
    public static final int rc_network_exception=0x7f060036;
    public static final int rc_network_is_busy=0x7f060037;
    public static final int rc_notice_connecting=0x7f060038;
    public static final int rc_notice_create_discussion=0x7f060039;
    public static final int rc_notice_create_discussion_fail=0x7f06003a;
    public static final int rc_notice_data_is_loading=0x7f06003b;
    public static final int rc_notice_disconnect=0x7f06003c;
    public static final int rc_notice_download_fail=0x7f06003d;
    public static final int rc_notice_enter_chatroom=0x7f06003e;
    public static final int rc_notice_input_conversation_error=0x7f06003f;
    public static final int rc_notice_load_data_fail=0x7f060040;
    public static final int rc_notice_network_unavailable=0x7f060041;
    public static final int rc_notice_select_one_picture_at_last=0x7f060042;
    public static final int rc_notice_tick=0x7f060043;
    public static final int rc_notification_contact=0x7f060044;
    public static final int rc_notification_msg=0x7f060045;
    public static final int rc_notification_send=0x7f060046;
    public static final int rc_notification_ticker_text=0x7f060047;
    public static final int rc_plugins_camera=0x7f060048;
    public static final int rc_plugins_image=0x7f060049;
    public static final int rc_plugins_location=0x7f06004a;
    public static final int rc_plugins_voip=0x7f06004b;
    public static final int rc_pub_service_info_account=0x7f06004c;
    public static final int rc_pub_service_info_description=0x7f06004d;
    public static final int rc_pub_service_info_enter=0x7f06004e;
    public static final int rc_pub_service_info_follow=0x7f06004f;
    public static final int rc_pub_service_info_unfollow=0x7f060050;
    public static final int rc_read_all=0x7f060051;
    public static final int rc_rejected_by_blacklist_prompt=0x7f060052;
    public static final int rc_send_format=0x7f060053;
    public static final int rc_setting_clear_msg_fail=0x7f060054;
    public static final int rc_setting_clear_msg_name=0x7f060055;
    public static final int rc_setting_clear_msg_prompt=0x7f060056;
    public static final int rc_setting_clear_msg_success=0x7f060057;
    public static final int rc_setting_conversation_notify=0x7f060058;
    public static final int rc_setting_conversation_notify_fail=0x7f060059;
    public static final int rc_setting_get_conversation_notify_fail=0x7f06005a;
    public static final int rc_setting_name=0x7f06005b;
    public static final int rc_setting_set_top=0x7f06005c;
    public static final int rc_setting_set_top_fail=0x7f06005d;
    public static final int rc_voice_cancel=0x7f06005e;
    public static final int rc_voice_dialog_cancel_send=0x7f06005f;
    public static final int rc_voice_dialog_swipe=0x7f060060;
    public static final int rc_voice_dialog_time_short=0x7f060061;
    public static final int rc_voice_failure=0x7f060062;
    public static final int rc_voice_rec=0x7f060063;
    public static final int rc_voice_short=0x7f060064;
    public static final int rc_voip_cpu_error=0x7f060065;
    public static final int rc_waiting=0x7f060066;
    public static final int rc_yes=0x7f060067;
    public static final int rc_yesterday_format=0x7f060068;
    /**
     * real_btn_comm at 0x7f06013d resumes the main run after the rc_* lines, one above pwd_name
     * (0x7f06013c). From here to the end of the class, the values rise by one per line.
     */
    public static final int real_btn_comm=0x7f06013d;
    public static final int real_btn_downRate=0x7f06013e;
    public static final int real_btn_f10=0x7f06013f;
    public static final int real_btn_news=0x7f060140;
    public static final int real_btn_pub=0x7f060141;
    public static final int real_btn_turnOverRatio=0x7f060142;
    public static final int real_btn_upRate=0x7f060143;
    public static final int real_info_amount=0x7f060144;
    public static final int real_info_amplitude=0x7f060145;
    public static final int real_info_highpx=0x7f060146;
    public static final int real_info_lowpx=0x7f060147;
    public static final int real_info_openPx=0x7f060148;
    public static final int real_info_preClosePx=0x7f060149;
    public static final int real_info_rate=0x7f06014a;
    public static final int real_info_title=0x7f06014b;
    public static final int real_info_title_account=0x7f06014c;
    public static final int real_info_title_closepx=0x7f06014d;
    public static final int real_info_title_openpx=0x7f06014e;
    public static final int real_info_title_turnOverRatio=0x7f06014f;
    public static final int real_info_title_vol=0x7f060150;
    public static final int real_info_turnOverRatio=0x7f060151;
    public static final int real_price_title=0x7f060152;
    public static final int real_vol_title=0x7f060153;
    public static final int recom_group=0x7f060154;
    public static final int recommended_stock=0x7f060155;
    public static final int refresh_success=0x7f060156;
    public static final int refuse_access=0x7f060157;
    public static final int register=0x7f060158;
    public static final int register_bt=0x7f060159;
    public static final int register_code_error=0x7f06015a;
    public static final int register_email_error=0x7f06015b;
    public static final int register_hasRegister_error=0x7f06015c;
    public static final int register_memberName=0x7f06015d;
    public static final int register_phone_error=0x7f06015e;
    public static final int search_nocontent=0x7f06015f;
    public static final int search_title=0x7f060160;
    public static final int service_link_error=0x7f060161;
    public static final int signature=0x7f060162;
    public static final int splash=0x7f060163;
    public static final int stkcom_title=0x7f060164;
    /**
     * The top byte of every value is 0x7f, so every value is below 0x80000000 and is a positive
     * int. Storing these ids in an int never gives a negative number. Also, 0 is not among them,
     * so 0 can never be confused with one of these ids.
     */
    public static final int stkhistory_am=0x7f060165;
    public static final int stkhistory_px=0x7f060166;
    public static final int stkhistory_time=0x7f060167;
    public static final int stkhistory_title=0x7f060168;
    public static final int stkhistory_vol=0x7f060169;
    public static final int stock_name=0x7f06016a;
    public static final int title_activity_f10=0x7f06016b;
    public static final int title_activity_f10_child=0x7f06016c;
    public static final int title_activity_guide=0x7f06016d;
    public static final int title_activity_login=0x7f06016e;
    public static final int title_activity_main=0x7f06016f;
    public static final int title_activity_market=0x7f060170;
    public static final int title_activity_register_user=0x7f060171;
    public static final int title_activity_show_charts=0x7f060172;
    public static final int title_activity_stock_history=0x7f060173;
    public static final int title_activity_trade=0x7f060174;
    public static final int title_activity_trade_search=0x7f060175;
    public static final int title_activity_user_info_edit=0x7f060176;
    public static final int to_become_niu_ren=0x7f060177;
    /**
     * The trade_* fields fill 0x7f060178 to 0x7f0601a8 as one unbroken block of 49 names (0x1a8 -
     * 0x178 + 1 = 49), because every trade_ name falls together in ordinal order. The
     * trade_search_* fields sit inside this block rather than forming a range of their own.
     */
    public static final int trade_bugvol=0x7f060178;
    public static final int trade_buy=0x7f060179;
    public static final int trade_buybtn=0x7f06017a;
    public static final int trade_buybymarket=0x7f06017b;
    public static final int trade_buypx=0x7f06017c;
    public static final int trade_cansellvol=0x7f06017d;
    public static final int trade_canvol=0x7f06017e;
    public static final int trade_charge=0x7f06017f;
    public static final int trade_comite_buy=0x7f060180;
    public static final int trade_comite_sell=0x7f060181;
    public static final int trade_costCarry=0x7f060182;
    public static final int trade_down=0x7f060183;
    public static final int trade_error_buy_vol=0x7f060184;
    public static final int trade_error_down=0x7f060185;
    public static final int trade_error_input_vol=0x7f060186;
    public static final int trade_error_sell_vol=0x7f060187;
    public static final int trade_error_up=0x7f060188;
    public static final int trade_hint_num=0x7f060189;
    public static final int trade_hint_px=0x7f06018a;
    public static final int trade_nocode=0x7f06018b;
    public static final int trade_noprice=0x7f06018c;
    public static final int trade_novol=0x7f06018d;
    public static final int trade_pl=0x7f06018e;
    public static final int trade_prod=0x7f06018f;
    public static final int trade_prodcode=0x7f060190;
    public static final int trade_quantity=0x7f060191;
    /**
     * trade_seach_history sorts before trade_search because 'c' ranks below 'r' at the first
     * letter where they differ. It gets 0x7f060192, one below trade_search's 0x7f060193, and it
     * must be written exactly as spelled here.
     */
    public static final int trade_seach_history=0x7f060192;
    public static final int trade_search=0x7f060193;
    public static final int trade_search_alllose=0x7f060194;
    public static final int trade_search_cancel=0x7f060195;
    public static final int trade_search_comite_cancel=0x7f060196;
    public static final int trade_search_dg_title=0x7f060197;
    public static final int trade_search_entrust=0x7f060198;
    public static final int trade_search_entrusttime=0x7f060199;
    public static final int trade_search_entrustvol=0x7f06019a;
    public static final int trade_search_failure=0x7f06019b;
    public static final int trade_search_hadcancel=0x7f06019c;
    public static final int trade_search_name=0x7f06019d;
    public static final int trade_search_success=0x7f06019e;
    public static final int trade_search_title=0x7f06019f;
    public static final int trade_search_today=0x7f0601a0;
    public static final int trade_search_yesterday=0x7f0601a1;
    public static final int trade_sell=0x7f0601a2;
    public static final int trade_sellbtn=0x7f0601a3;
    public static final int trade_sellbymarket=0x7f0601a4;
    public static final int trade_sellpx=0x7f0601a5;
    public static final int trade_sellvol=0x7f0601a6;
    public static final int trade_title=0x7f0601a7;
    public static final int trade_up=0x7f0601a8;
    public static final int upadown=0x7f0601a9;
    public static final int week_profit=0x7f0601aa;
    public static final int weekincoming=0x7f0601ab;
    public static final int wei_xin=0x7f0601ac;
    /**
     * The weixin_* fields run from 0x7f0601ad to 0x7f0601b2, with weixin_errorcode_state_error
     * placed after the four weixin_errcode_* names because "errcode" sorts before "errorcode" in
     * ordinal order.
     */
    public static final int weixin_errcode_cancel=0x7f0601ad;
    public static final int weixin_errcode_deny=0x7f0601ae;
    public static final int weixin_errcode_success=0x7f0601af;
    public static final int weixin_errcode_unknown=0x7f0601b0;
    public static final int weixin_errorcode_state_error=0x7f0601b1;
    public static final int weixin_title=0x7f0601b2;
    /**
     * wrong_data holds the highest value, 0x7f0601b3, which is 2131100083 in decimal. The lowest
     * value is 0x7f060000, so the span covers 0x1b3 + 1 = 436 numbers, and the class declares 436
     * fields.
     */
    public static final int wrong_data=0x7f0601b3;
}
