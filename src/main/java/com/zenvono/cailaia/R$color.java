/*
 * Integer IDs for the app's color resources: 89 entries, 0x7f0a0000 to 0x7f0a0058, numbered in
 * declaration order with no gap. Each field names a color entry, not a color. Code passes the ID
 * to a getColor call on Resources or ContextCompat, and layouts refer to it by name, to get the
 * ARGB value the resource holds.
 */
package com.zenvono.cailaia;

public final class R$color {
    /**
     * An ID is not an ARGB value. Passed straight to a setter that expects a color, 0x7f0a0000
     * reads as alpha 0x7f, red 0x0a, green and blue 0: a dark red at about half opacity.
     */
    public static final int aulogin_bg=0x7f0a0000;
    public static final int aulogin_line=0x7f0a0001;
    public static final int bg_all_new=0x7f0a0002;
    public static final int bg_color_black=0x7f0a0003;
    public static final int bg_color_blue=0x7f0a0004;
    public static final int bg_color_gray=0x7f0a0005;
    public static final int bg_color_green=0x7f0a0006;
    public static final int bg_color_orange=0x7f0a0007;
    public static final int bg_color_red=0x7f0a0008;
    public static final int bg_color_white=0x7f0a0009;
    public static final int bg_color_yellow=0x7f0a000a;
    public static final int bg_divider_color=0x7f0a000b;
    public static final int bg_item_selected_gray=0x7f0a000c;
    public static final int bg_title_second_gray=0x7f0a000d;
    /**
     * Colors such as btn_blue and btn_blue_p come in pairs with adjacent IDs, here 0x0f and 0x10.
     * Each member of a pair is its own entry and must be resolved separately.
     */
    public static final int btn_block=0x7f0a000e;
    public static final int btn_blue=0x7f0a000f;
    public static final int btn_blue_p=0x7f0a0010;
    public static final int btn_gray=0x7f0a0011;
    public static final int btn_gray_p=0x7f0a0012;
    public static final int btn_white=0x7f0a0013;
    public static final int btn_white_press=0x7f0a0014;
    public static final int btn_yellow=0x7f0a0015;
    public static final int btn_yellow_p=0x7f0a0016;
    public static final int btn_yellow_title=0x7f0a0017;
    public static final int charts_block_line=0x7f0a0018;
    public static final int charts_index_bg=0x7f0a0019;
    public static final int charts_index_block=0x7f0a001a;
    public static final int circle_photo_inside_color=0x7f0a001b;
    public static final int circle_photo_outside_color=0x7f0a001c;
    public static final int font_black=0x7f0a001d;
    public static final int font_blue=0x7f0a001e;
    public static final int font_gray=0x7f0a001f;
    public static final int font_green=0x7f0a0020;
    public static final int font_hint=0x7f0a0021;
    public static final int font_red=0x7f0a0022;
    public static final int font_white=0x7f0a0023;
    public static final int font_yellow=0x7f0a0024;
    public static final int guide_dot_focused=0x7f0a0025;
    public static final int guide_dot_unfocused=0x7f0a0026;
    public static final int index_gray=0x7f0a0027;
    public static final int index_w_gray=0x7f0a0028;
    /**
     * The kline_ entries sit together at 0x29 to 0x37. Code choosing a color per chart line must
     * name these fields, because the IDs only reflect declaration order.
     */
    public static final int kline_boll_lower=0x7f0a0029;
    public static final int kline_boll_mid=0x7f0a002a;
    public static final int kline_boll_upper=0x7f0a002b;
    public static final int kline_green=0x7f0a002c;
    public static final int kline_kdj_D=0x7f0a002d;
    public static final int kline_kdj_J=0x7f0a002e;
    public static final int kline_kdj_k=0x7f0a002f;
    public static final int kline_ma10=0x7f0a0030;
    public static final int kline_ma20=0x7f0a0031;
    public static final int kline_ma30=0x7f0a0032;
    public static final int kline_ma5=0x7f0a0033;
    public static final int kline_macd_dea=0x7f0a0034;
    public static final int kline_macd_diff=0x7f0a0035;
    public static final int kline_macd_macd=0x7f0a0036;
    public static final int kline_red=0x7f0a0037;
    public static final int login_dark_yellow=0x7f0a0038;
    public static final int login_dark_yellow_p=0x7f0a0039;
    public static final int login_gray=0x7f0a003a;
    public static final int login_gray_p=0x7f0a003b;
    public static final int login_yellow=0x7f0a003c;
    public static final int login_yellow_p=0x7f0a003d;
    public static final int minute_avg_line=0x7f0a003e;
    public static final int minute_down_bg=0x7f0a003f;
    public static final int minute_last_line=0x7f0a0040;
    public static final int mystock_l_yellow=0x7f0a0041;
    public static final int mystock_ll_yellow=0x7f0a0042;
    public static final int post_ac_title_btn_color=0x7f0a0043;
    public static final int post_ac_title_right=0x7f0a0044;
    /**
     * The rc_ colors take sixteen contiguous entries, 0x45 to 0x54. Replacing one field with its
     * neighbour's ID would silently pick a different color.
     */
    public static final int rc_conversation_top_bg=0x7f0a0045;
    public static final int rc_draft_color=0x7f0a0046;
    public static final int rc_input_bg=0x7f0a0047;
    public static final int rc_message_user_name=0x7f0a0048;
    public static final int rc_normal_bg=0x7f0a0049;
    public static final int rc_notice_normal=0x7f0a004a;
    public static final int rc_notice_text=0x7f0a004b;
    public static final int rc_notice_warning=0x7f0a004c;
    public static final int rc_notification_bg=0x7f0a004d;
    public static final int rc_plugins_bg=0x7f0a004e;
    public static final int rc_text_color_primary=0x7f0a004f;
    public static final int rc_text_color_primary_inverse=0x7f0a0050;
    public static final int rc_text_color_secondary=0x7f0a0051;
    public static final int rc_text_color_tertiary=0x7f0a0052;
    public static final int rc_text_voice=0x7f0a0053;
    public static final int rc_voice_color=0x7f0a0054;
    public static final int stock_btn_bg=0x7f0a0055;
    public static final int stock_btn_bg_f=0x7f0a0056;
    public static final int toast_color=0x7f0a0057;
    /**
     * transparent only identifies a color entry. Read as a raw ARGB int, 0x7f0a0058 has alpha
     * 0x7f, so it must go through getColor before it can make a view see-through.
     */
    public static final int transparent=0x7f0a0058;
}
