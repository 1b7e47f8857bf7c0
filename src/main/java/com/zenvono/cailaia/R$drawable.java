/*
 * Holds the app's drawable resource IDs as compile-time int constants, one field per drawable.
 * Calling code passes a field to Android APIs such as Resources.getDrawable or
 * ImageView.setImageResource, which look up the actual image. Each value uses the platform's
 * resource-ID layout: top byte 0x7f for the application package, next byte 0x02 for the drawable
 * type, and the low 16 bits for the entry index. Fields are listed in name order, with indices
 * running without gaps from 0x0000 to 0x01ac, 429 entries in all. The class has no methods and no
 * mutable state, so no call order applies.
 */
package com.zenvono.cailaia;

/**
 * Holds nothing but constants. Because every field is static final with a constant initializer,
 * Java copies the value into each class that reads it at compile time. Changing a value here
 * without recompiling those classes leaves them holding the old number. The same property lets
 * these fields serve as case labels in a switch on a resource ID.
 */
public final class R$drawable {
    /**
     * Entry index 0. 0x7f020000 splits into package byte 0x7f, type byte 0x02 and index 0x0000.
     * The non-zero package byte keeps every ID away from 0, which Android treats as "no resource".
     */
    public static final int address_list=0x7f020000;
    public static final int bg_fg_circle_point=0x7f020001;
    public static final int bg_niu_ren_say=0x7f020002;
    public static final int bg_title_layout=0x7f020003;
    /**
     * Each field has a distinct value, so matching an ID against these constants identifies
     * exactly one field. Adding an entry with a value already used here would make such a match
     * ambiguous.
     */
    public static final int btn_send_click=0x7f020004;
    public static final int btn_send_clicked=0x7f020005;
    public static final int btn_send_title_click=0x7f020006;
    public static final int btn_send_title_clicked=0x7f020007;
    public static final int circule_bg=0x7f020008;
    public static final int comment_pic=0x7f020009;
    public static final int concern_false=0x7f02000a;
    public static final int concern_true=0x7f02000b;
    public static final int cut_over=0x7f02000c;
    public static final int default_head=0x7f02000d;
    /**
     * A field's index equals its distance from address_list in this listing. Here 0x0e is 14, and
     * this is the fifteenth field. That gives a quick check that no value was skipped or repeated.
     */
    public static final int default_ptr_flip=0x7f02000e;
    public static final int default_ptr_rotate=0x7f02000f;
    public static final int dot_focused=0x7f020010;
    public static final int dot_unfocused=0x7f020011;
    public static final int emotionstore_progresscancelbtn=0x7f020012;
    /**
     * The name starts with a digit after the letter, which is legal in a Java identifier. Its
     * index 0x13 is 19, which fits the gapless numbering.
     */
    public static final int f10_listitem_bg=0x7f020013;
    public static final int fee_btn_click=0x7f020014;
    public static final int fee_btn_default=0x7f020015;
    public static final int gray_bt_f=0x7f020016;
    public static final int gray_bt_uf=0x7f020017;
    public static final int gross_income=0x7f020018;
    /**
     * The six icon_dg fields that start here hold consecutive IDs 0x7f020019 through 0x7f02001e.
     * Stepping between them by adding 1 only works while no other name sorts between them.
     */
    public static final int icon_dg_double_cancel_gray=0x7f020019;
    public static final int icon_dg_double_cancel_white=0x7f02001a;
    public static final int icon_dg_double_confirm_gray=0x7f02001b;
    public static final int icon_dg_double_confirm_white=0x7f02001c;
    public static final int icon_dg_single_confirm_gray=0x7f02001d;
    public static final int icon_dg_single_confirm_white=0x7f02001e;
    public static final int icon_dg_top=0x7f02001f;
    public static final int icon_fg_circle_banner=0x7f020020;
    public static final int icon_fg_circle_banner_on=0x7f020021;
    public static final int icon_fg_circle_right=0x7f020022;
    public static final int icon_fg_top=0x7f020023;
    public static final int icon_main_banner_default=0x7f020024;
    public static final int indicator_arrow=0x7f020025;
    public static final int indicator_bg_bottom=0x7f020026;
    public static final int indicator_bg_top=0x7f020027;
    /**
     * The doubled underscore is part of the name as written. Any reference must spell it exactly,
     * or the reference will not compile.
     */
    public static final int loding__circular_progressbar=0x7f020028;
    public static final int marketinfo_btn_bg=0x7f020029;
    /**
     * Worked example: 0x2a is 42, and this field sits 42 places after address_list. The full ID
     * 0x7f02002a is 0x7f020000 plus 42.
     */
    public static final int mine_activity=0x7f02002a;
    public static final int mine_authenticate=0x7f02002b;
    public static final int mine_cobber=0x7f02002c;
    public static final int mine_riches=0x7f02002d;
    public static final int mine_riches_bg=0x7f02002e;
    public static final int mine_setting=0x7f02002f;
    public static final int minute_kline_bg=0x7f020030;
    public static final int orange_bt_f=0x7f020031;
    public static final int orange_bt_uf=0x7f020032;
    /**
     * paramete_bt_f comes before parameter_bt_bg because ordering is by character code. At the
     * first differing position, '_' (0x5F) is lower than 'r' (0x72). That places this field at
     * index 0x33 and the next at 0x34.
     */
    public static final int paramete_bt_f=0x7f020033;
    public static final int parameter_bt_bg=0x7f020034;
    public static final int point_enable=0x7f020035;
    public static final int point_normal=0x7f020036;
    /**
     * poit_ follows point_ because at the fourth character 'n' sorts before 't'. The two poit_
     * fields take 0x37 and 0x38.
     */
    public static final int poit_black=0x7f020037;
    public static final int poit_white=0x7f020038;
    public static final int pop_groups_bt_bg=0x7f020039;
    public static final int praise_false=0x7f02003a;
    public static final int praise_true=0x7f02003b;
    /**
     * The rc_ fields start here at index 0x3c (60) and end with rc_volume_zero at 0xca (202). That
     * is 143 consecutive IDs.
     */
    public static final int rc_add_people=0x7f02003c;
    public static final int rc_an_voice_receive=0x7f02003d;
    public static final int rc_an_voice_sent=0x7f02003e;
    public static final int rc_bar_back=0x7f02003f;
    public static final int rc_bar_logo=0x7f020040;
    public static final int rc_bar_more=0x7f020041;
    public static final int rc_bg_albums_spinner=0x7f020042;
    public static final int rc_bg_editinput=0x7f020043;
    public static final int rc_bg_item=0x7f020044;
    public static final int rc_bg_menu=0x7f020045;
    public static final int rc_bg_text_hover=0x7f020046;
    public static final int rc_bg_text_normal=0x7f020047;
    public static final int rc_bg_voice_popup=0x7f020048;
    public static final int rc_btn_answer_selector=0x7f020049;
    public static final int rc_btn_finish_selector=0x7f02004a;
    public static final int rc_btn_hands_free_selector=0x7f02004b;
    public static final int rc_btn_input=0x7f02004c;
    public static final int rc_btn_over_selector=0x7f02004d;
    public static final int rc_btn_pub_service_enter_hover=0x7f02004e;
    public static final int rc_btn_pub_service_enter_normal=0x7f02004f;
    public static final int rc_btn_pub_service_follow_hover=0x7f020050;
    public static final int rc_btn_pub_service_follow_normal=0x7f020051;
    public static final int rc_btn_public_service_enter_selector=0x7f020052;
    public static final int rc_btn_public_service_unfollow_selector=0x7f020053;
    public static final int rc_btn_refuse_selector=0x7f020054;
    public static final int rc_btn_send=0x7f020055;
    public static final int rc_btn_send_hover=0x7f020056;
    public static final int rc_btn_send_normal=0x7f020057;
    public static final int rc_btn_sound_off_selector=0x7f020058;
    public static final int rc_btn_voice=0x7f020059;
    public static final int rc_btn_voice_hover=0x7f02005a;
    public static final int rc_btn_voice_normal=0x7f02005b;
    /**
     * The rc_call fields that start here come in pairs, with each name's _down variant directly
     * after it. Each pair holds adjacent IDs, for example 0x7f02005c and 0x7f02005d here.
     */
    public static final int rc_call_answer=0x7f02005c;
    public static final int rc_call_answer_down=0x7f02005d;
    public static final int rc_call_over=0x7f02005e;
    public static final int rc_call_over_down=0x7f02005f;
    public static final int rc_call_refuse=0x7f020060;
    public static final int rc_call_refuse_down=0x7f020061;
    public static final int rc_checkbox_normal=0x7f020062;
    public static final int rc_checkbox_pressed=0x7f020063;
    public static final int rc_conversation_list_msg_send_failure=0x7f020064;
    public static final int rc_conversation_list_msg_sending=0x7f020065;
    public static final int rc_conversation_newmsg=0x7f020066;
    public static final int rc_default_discussion_portrait=0x7f020067;
    public static final int rc_default_group_portrait=0x7f020068;
    public static final int rc_default_portrait=0x7f020069;
    public static final int rc_ed_pub_service_search_hover=0x7f02006a;
    public static final int rc_ed_pub_service_search_normal=0x7f02006b;
    public static final int rc_ed_public_service_search_selector=0x7f02006c;
    public static final int rc_group_default_portrait=0x7f02006d;
    public static final int rc_hands_free=0x7f02006e;
    public static final int rc_hands_free_disable=0x7f02006f;
    public static final int rc_hands_free_down=0x7f020070;
    /**
     * The rc_ic_ run starts here at index 0x71. Its entries follow the same character ordering as
     * the rest of the file, so bubble_left sorts before bubble_no_left because 'l' comes before
     * 'n'.
     */
    public static final int rc_ic_albums_checked=0x7f020071;
    public static final int rc_ic_albums_normal=0x7f020072;
    public static final int rc_ic_bubble_left=0x7f020073;
    public static final int rc_ic_bubble_no_left=0x7f020074;
    public static final int rc_ic_bubble_no_right=0x7f020075;
    public static final int rc_ic_bubble_right=0x7f020076;
    public static final int rc_ic_bubble_white=0x7f020077;
    public static final int rc_ic_camera=0x7f020078;
    public static final int rc_ic_def_coversation_portrait=0x7f020079;
    public static final int rc_ic_def_msg_portrait=0x7f02007a;
    public static final int rc_ic_def_rich_content=0x7f02007b;
    public static final int rc_ic_delete=0x7f02007c;
    public static final int rc_ic_emoji_block=0x7f02007d;
    public static final int rc_ic_extend=0x7f02007e;
    public static final int rc_ic_extend_normal=0x7f02007f;
    public static final int rc_ic_extend_selected=0x7f020080;
    public static final int rc_ic_keyboard=0x7f020081;
    public static final int rc_ic_keyboard_normal=0x7f020082;
    public static final int rc_ic_keyboard_selected=0x7f020083;
    public static final int rc_ic_location=0x7f020084;
    public static final int rc_ic_location_item_default=0x7f020085;
    public static final int rc_ic_menu_keyboard=0x7f020086;
    public static final int rc_ic_message_block=0x7f020087;
    public static final int rc_ic_notice_loading=0x7f020088;
    public static final int rc_ic_notice_point=0x7f020089;
    public static final int rc_ic_notice_wraning=0x7f02008a;
    public static final int rc_ic_phone=0x7f02008b;
    public static final int rc_ic_picture=0x7f02008c;
    public static final int rc_ic_portrait_voip=0x7f02008d;
    public static final int rc_ic_setting_friends_add=0x7f02008e;
    public static final int rc_ic_setting_friends_delete=0x7f02008f;
    public static final int rc_ic_smiley=0x7f020090;
    public static final int rc_ic_smiley_normal=0x7f020091;
    public static final int rc_ic_smiley_selected=0x7f020092;
    public static final int rc_ic_text=0x7f020093;
    public static final int rc_ic_trangle=0x7f020094;
    public static final int rc_ic_voice=0x7f020095;
    public static final int rc_ic_voice_normal=0x7f020096;
    public static final int rc_ic_voice_receive=0x7f020097;
    /**
     * The three play fields hold 0x7f020098, 0x7f020099 and 0x7f02009a in suffix order 1, 2, 3.
     * Within a shared prefix, single digits sort in numeric order.
     */
    public static final int rc_ic_voice_receive_play1=0x7f020098;
    public static final int rc_ic_voice_receive_play2=0x7f020099;
    public static final int rc_ic_voice_receive_play3=0x7f02009a;
    public static final int rc_ic_voice_selected=0x7f02009b;
    public static final int rc_ic_voice_sent=0x7f02009c;
    public static final int rc_ic_voice_sent_play1=0x7f02009d;
    public static final int rc_ic_voice_sent_play2=0x7f02009e;
    public static final int rc_ic_voice_sent_play3=0x7f02009f;
    /**
     * rc_ic_volume_1 through rc_ic_volume_8 take 0xa0 through 0xa7. rc_ic_volume_cancel then gets
     * 0xa8 because letters sort after digits.
     */
    public static final int rc_ic_volume_1=0x7f0200a0;
    public static final int rc_ic_volume_2=0x7f0200a1;
    public static final int rc_ic_volume_3=0x7f0200a2;
    public static final int rc_ic_volume_4=0x7f0200a3;
    public static final int rc_ic_volume_5=0x7f0200a4;
    public static final int rc_ic_volume_6=0x7f0200a5;
    public static final int rc_ic_volume_7=0x7f0200a6;
    public static final int rc_ic_volume_8=0x7f0200a7;
    public static final int rc_ic_volume_cancel=0x7f0200a8;
    public static final int rc_ic_volume_wraning=0x7f0200a9;
    public static final int rc_ic_warning=0x7f0200aa;
    public static final int rc_img_camera=0x7f0200ab;
    public static final int rc_item_list_selector=0x7f0200ac;
    public static final int rc_item_top_list_selector=0x7f0200ad;
    public static final int rc_mebmer_delete=0x7f0200ae;
    public static final int rc_photo_checkbox=0x7f0200af;
    public static final int rc_precheckbox_normal=0x7f0200b0;
    public static final int rc_precheckbox_pressed=0x7f0200b1;
    public static final int rc_preview_checkbox=0x7f0200b2;
    public static final int rc_public_service_menu_bg=0x7f0200b3;
    public static final int rc_radio_button_off=0x7f0200b4;
    public static final int rc_radio_button_on=0x7f0200b5;
    /**
     * These three names end in number words, and the IDs follow text order rather than the numbers
     * the words name: one gets 0xb6, three 0xb7, two 0xb8. Code that derives one from another by
     * arithmetic would need that order.
     */
    public static final int rc_receive_voice_one=0x7f0200b6;
    public static final int rc_receive_voice_three=0x7f0200b7;
    public static final int rc_receive_voice_two=0x7f0200b8;
    public static final int rc_send_voice_one=0x7f0200b9;
    public static final int rc_send_voice_three=0x7f0200ba;
    public static final int rc_send_voice_two=0x7f0200bb;
    public static final int rc_sound_off=0x7f0200bc;
    public static final int rc_sound_off_disable=0x7f0200bd;
    public static final int rc_sound_off_down=0x7f0200be;
    public static final int rc_switch_btn=0x7f0200bf;
    public static final int rc_unread_count_bg=0x7f0200c0;
    public static final int rc_unread_message_count=0x7f0200c1;
    public static final int rc_voice_icon_left=0x7f0200c2;
    public static final int rc_voice_icon_right=0x7f0200c3;
    public static final int rc_voice_unread=0x7f0200c4;
    public static final int rc_voide_message_unread=0x7f0200c5;
    /**
     * Text order applies here too: four 0xc6, one 0xc7, three 0xc8, two 0xc9 and zero 0xca.
     * Index-based lookups must use that order, not the numeric meaning of the words.
     */
    public static final int rc_volume_four=0x7f0200c6;
    public static final int rc_volume_one=0x7f0200c7;
    public static final int rc_volume_three=0x7f0200c8;
    public static final int rc_volume_two=0x7f0200c9;
    public static final int rc_volume_zero=0x7f0200ca;
    /**
     * The first field after the rc_ run, at index 0xcb (203), one past rc_volume_zero.
     */
    public static final int real_btn_bg=0x7f0200cb;
    public static final int real_btn_img=0x7f0200cc;
    public static final int real_btn_text=0x7f0200cd;
    public static final int realbtn_default_shape=0x7f0200ce;
    public static final int realbtn_pressed_shape=0x7f0200cf;
    public static final int rect_gray=0x7f0200d0;
    public static final int round_btn_blue=0x7f0200d1;
    public static final int round_btn_blue_dark=0x7f0200d2;
    public static final int round_btn_gray=0x7f0200d3;
    public static final int round_btn_gray_dark=0x7f0200d4;
    public static final int round_btn_white=0x7f0200d5;
    public static final int round_btn_white_f=0x7f0200d6;
    public static final int round_btn_yellow=0x7f0200d7;
    public static final int round_btn_yellow_dark=0x7f0200d8;
    public static final int round_dailog_ac=0x7f0200d9;
    public static final int round_edit_white=0x7f0200da;
    public static final int round_gray=0x7f0200db;
    public static final int round_tab_gray=0x7f0200dc;
    public static final int round_tab_white=0x7f0200dd;
    public static final int search_bar_edit_normal=0x7f0200de;
    public static final int search_bar_edit_pressed=0x7f0200df;
    public static final int search_bar_edit_selector=0x7f0200e0;
    public static final int search_bar_icon_normal=0x7f0200e1;
    /**
     * A name that is a prefix of another sorts first. seek therefore takes 0xe2 and seek_bkg 0xe3,
     * and seekbar_horizontal then gets 0xe4 because '_' (0x5F) is lower than 'b' (0x62).
     */
    public static final int seek=0x7f0200e2;
    public static final int seek_bkg=0x7f0200e3;
    public static final int seekbar_horizontal=0x7f0200e4;
    public static final int selector_blockradio_white=0x7f0200e5;
    public static final int selector_btn_blue_todark=0x7f0200e6;
    public static final int selector_btn_gray_todark=0x7f0200e7;
    public static final int selector_btn_send=0x7f0200e8;
    public static final int selector_btn_send_post=0x7f0200e9;
    public static final int selector_btn_show_pwd=0x7f0200ea;
    public static final int selector_btn_white_togray=0x7f0200eb;
    public static final int selector_btn_white_togray_strock=0x7f0200ec;
    public static final int selector_btn_white_toyellow=0x7f0200ed;
    public static final int selector_btn_yellow_todark=0x7f0200ee;
    public static final int selector_concern_check_box=0x7f0200ef;
    public static final int selector_default_btn=0x7f0200f0;
    public static final int selector_dg_double_cancel_gray=0x7f0200f1;
    public static final int selector_dg_double_confirm_gray=0x7f0200f2;
    /**
     * The name is referenced exactly as written, and renaming the field would break every such
     * reference. Its value 0x7f0200f3 sits directly after the two selector_dg_double fields.
     */
    public static final int selector_dg_singel_confirm_gray=0x7f0200f3;
    public static final int selector_fg_home_title_text=0x7f0200f4;
    public static final int selector_item_white_gray=0x7f0200f5;
    public static final int selector_kline_paramete=0x7f0200f6;
    public static final int selector_kline_pm_text=0x7f0200f7;
    public static final int selector_list_view_item_click=0x7f0200f8;
    /**
     * The six selector_main_tab fields run from 0xf9 to 0xfe, and selector_market_btn follows at
     * 0xff. 0xff is the largest index with a low byte of its own, so the next entry carries into
     * 0x0100.
     */
    public static final int selector_main_tab_circle=0x7f0200f9;
    public static final int selector_main_tab_home=0x7f0200fa;
    public static final int selector_main_tab_market=0x7f0200fb;
    public static final int selector_main_tab_me=0x7f0200fc;
    public static final int selector_main_tab_stock=0x7f0200fd;
    public static final int selector_main_tab_text=0x7f0200fe;
    public static final int selector_market_btn=0x7f0200ff;
    /**
     * Index 0x100 (256) is the first ID whose third-lowest hex digit is non-zero. It is still the
     * drawable type, because only the top two bytes encode package and type.
     */
    public static final int selector_market_comm=0x7f020100;
    public static final int selector_market_news=0x7f020101;
    public static final int selector_market_pub=0x7f020102;
    public static final int selector_mystock_add=0x7f020103;
    public static final int selector_mystock_edit=0x7f020104;
    public static final int selector_praise_check_box=0x7f020105;
    public static final int selector_real_info_radiobtn_btn=0x7f020106;
    public static final int selector_register_btn=0x7f020107;
    public static final int selector_round_graystroke=0x7f020108;
    public static final int selector_round_greenstroke=0x7f020109;
    public static final int selector_round_redstroke=0x7f02010a;
    public static final int selector_roundradio_orange=0x7f02010b;
    public static final int selector_search_add=0x7f02010c;
    public static final int selector_stock_blue=0x7f02010d;
    public static final int selector_stock_orange=0x7f02010e;
    public static final int selector_text_black_orange=0x7f02010f;
    public static final int selector_text_yellow=0x7f020110;
    public static final int selector_yellow_todark=0x7f020111;
    /**
     * The single-word name shadow sorts before every shape_ name: at the fourth character 'd'
     * comes before 'p'. It therefore takes 0x112, ahead of shape_attention at 0x113.
     */
    public static final int shadow=0x7f020112;
    public static final int shape_attention=0x7f020113;
    public static final int shape_block_blue=0x7f020114;
    public static final int shape_block_gray=0x7f020115;
    public static final int shape_block_green=0x7f020116;
    public static final int shape_block_red=0x7f020117;
    public static final int shape_et_post=0x7f020118;
    public static final int shape_real_info_radiobtn_bg=0x7f020119;
    public static final int shape_round_gray=0x7f02011a;
    public static final int shape_round_graystroke=0x7f02011b;
    public static final int shape_round_greenstroke=0x7f02011c;
    public static final int shape_round_redstroke=0x7f02011d;
    public static final int shape_round_white=0x7f02011e;
    public static final int shape_stock_bottom_gray=0x7f02011f;
    public static final int shape_stock_top_gray=0x7f020120;
    public static final int shape_text_round_white=0x7f020121;
    public static final int shape_text_round_yellow=0x7f020122;
    public static final int shape_toast=0x7f020123;
    public static final int show_head_toast_bg=0x7f020124;
    public static final int sidebar_background=0x7f020125;
    public static final int textview_border=0x7f020126;
    public static final int timepiece_pic=0x7f020127;
    public static final int title_bg=0x7f020128;
    public static final int today_transfer_barn=0x7f020129;
    /**
     * The u-prefixed names start here at index 0x12a (298) and end with u2b50 at 0x1ab (427), 130
     * IDs in all. They are ordered as text, one character at a time, so the length of the part
     * after u plays no role.
     */
    public static final int u1f004=0x7f02012a;
    public static final int u1f30f=0x7f02012b;
    public static final int u1f319=0x7f02012c;
    public static final int u1f332=0x7f02012d;
    public static final int u1f339=0x7f02012e;
    public static final int u1f33b=0x7f02012f;
    public static final int u1f349=0x7f020130;
    public static final int u1f356=0x7f020131;
    public static final int u1f35a=0x7f020132;
    public static final int u1f366=0x7f020133;
    public static final int u1f36b=0x7f020134;
    public static final int u1f377=0x7f020135;
    public static final int u1f37b=0x7f020136;
    public static final int u1f381=0x7f020137;
    public static final int u1f382=0x7f020138;
    public static final int u1f384=0x7f020139;
    public static final int u1f389=0x7f02013a;
    public static final int u1f393=0x7f02013b;
    public static final int u1f3a4=0x7f02013c;
    public static final int u1f3b2=0x7f02013d;
    public static final int u1f3b5=0x7f02013e;
    public static final int u1f3c0=0x7f02013f;
    public static final int u1f3c2=0x7f020140;
    public static final int u1f3e1=0x7f020141;
    public static final int u1f434=0x7f020142;
    public static final int u1f436=0x7f020143;
    public static final int u1f437=0x7f020144;
    public static final int u1f44a=0x7f020145;
    public static final int u1f44c=0x7f020146;
    public static final int u1f44d=0x7f020147;
    public static final int u1f44e=0x7f020148;
    public static final int u1f44f=0x7f020149;
    public static final int u1f451=0x7f02014a;
    public static final int u1f46a=0x7f02014b;
    public static final int u1f46b=0x7f02014c;
    public static final int u1f47b=0x7f02014d;
    public static final int u1f47c=0x7f02014e;
    public static final int u1f47d=0x7f02014f;
    public static final int u1f47f=0x7f020150;
    public static final int u1f484=0x7f020151;
    public static final int u1f48a=0x7f020152;
    public static final int u1f48b=0x7f020153;
    public static final int u1f48d=0x7f020154;
    public static final int u1f494=0x7f020155;
    public static final int u1f4a1=0x7f020156;
    public static final int u1f4a2=0x7f020157;
    public static final int u1f4a3=0x7f020158;
    public static final int u1f4a4=0x7f020159;
    public static final int u1f4a9=0x7f02015a;
    public static final int u1f4aa=0x7f02015b;
    public static final int u1f4b0=0x7f02015c;
    public static final int u1f4da=0x7f02015d;
    public static final int u1f4de=0x7f02015e;
    public static final int u1f4e2=0x7f02015f;
    public static final int u1f525=0x7f020160;
    public static final int u1f52b=0x7f020161;
    public static final int u1f556=0x7f020162;
    public static final int u1f600=0x7f020163;
    public static final int u1f601=0x7f020164;
    public static final int u1f602=0x7f020165;
    public static final int u1f603=0x7f020166;
    public static final int u1f605=0x7f020167;
    public static final int u1f606=0x7f020168;
    public static final int u1f607=0x7f020169;
    public static final int u1f608=0x7f02016a;
    public static final int u1f609=0x7f02016b;
    public static final int u1f60a=0x7f02016c;
    public static final int u1f60b=0x7f02016d;
    public static final int u1f60c=0x7f02016e;
    public static final int u1f60d=0x7f02016f;
    public static final int u1f60e=0x7f020170;
    public static final int u1f60f=0x7f020171;
    public static final int u1f611=0x7f020172;
    public static final int u1f612=0x7f020173;
    public static final int u1f613=0x7f020174;
    public static final int u1f614=0x7f020175;
    public static final int u1f615=0x7f020176;
    public static final int u1f616=0x7f020177;
    public static final int u1f618=0x7f020178;
    public static final int u1f61a=0x7f020179;
    public static final int u1f61c=0x7f02017a;
    public static final int u1f61d=0x7f02017b;
    public static final int u1f61e=0x7f02017c;
    public static final int u1f61f=0x7f02017d;
    public static final int u1f621=0x7f02017e;
    public static final int u1f622=0x7f02017f;
    public static final int u1f623=0x7f020180;
    public static final int u1f624=0x7f020181;
    public static final int u1f628=0x7f020182;
    public static final int u1f629=0x7f020183;
    public static final int u1f62a=0x7f020184;
    public static final int u1f62b=0x7f020185;
    public static final int u1f62c=0x7f020186;
    public static final int u1f62d=0x7f020187;
    public static final int u1f62e=0x7f020188;
    public static final int u1f62f=0x7f020189;
    public static final int u1f630=0x7f02018a;
    public static final int u1f631=0x7f02018b;
    public static final int u1f632=0x7f02018c;
    public static final int u1f633=0x7f02018d;
    public static final int u1f634=0x7f02018e;
    public static final int u1f635=0x7f02018f;
    public static final int u1f636=0x7f020190;
    public static final int u1f637=0x7f020191;
    public static final int u1f648=0x7f020192;
    public static final int u1f649=0x7f020193;
    public static final int u1f64a=0x7f020194;
    public static final int u1f64f=0x7f020195;
    public static final int u1f680=0x7f020196;
    public static final int u1f6ab=0x7f020197;
    public static final int u1f6b2=0x7f020198;
    public static final int u1f6bf=0x7f020199;
    public static final int u23f0=0x7f02019a;
    public static final int u23f3=0x7f02019b;
    public static final int u2600=0x7f02019c;
    public static final int u2601=0x7f02019d;
    public static final int u2614=0x7f02019e;
    public static final int u2615=0x7f02019f;
    public static final int u261d=0x7f0201a0;
    public static final int u263a=0x7f0201a1;
    public static final int u26a1=0x7f0201a2;
    public static final int u26bd=0x7f0201a3;
    public static final int u26c4=0x7f0201a4;
    public static final int u26c5=0x7f0201a5;
    public static final int u270a=0x7f0201a6;
    public static final int u270b=0x7f0201a7;
    public static final int u270c=0x7f0201a8;
    public static final int u270f=0x7f0201a9;
    public static final int u2744=0x7f0201aa;
    /**
     * The last u-prefixed field, index 0x1ab, sorts before user_detial because '2' (0x32) is lower
     * than 's' (0x73).
     */
    public static final int u2b50=0x7f0201ab;
    /**
     * Final drawable entry at index 0x1ac (428), which gives 429 IDs from 0x7f020000 through
     * 0x7f0201ac. Any value past 0x7f0201ac does not name one of these fields.
     */
    public static final int user_detial=0x7f0201ac;
}
