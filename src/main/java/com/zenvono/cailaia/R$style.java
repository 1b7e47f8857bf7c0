/*
 * Declares sixty-seven named int constants and nothing else. The values run in steps of one from
 * 0x7f0d0000 to 0x7f0d0042. The names are ordered by character code, so every name starting with a
 * capital comes before the lowercase ones.
 */
package com.zenvono.cailaia;

/**
 * Each field is a compile-time constant, so Java code that reads one copies the value into its own
 * class file; changing a value here does not reach callers compiled earlier.
 */
public final class R$style {
    /**
     * The first value ends in 0000 and each following line adds one, so a name's offset from this
     * base is its position in the list: AppTheme is 0x7f0d0001.
     */
    public static final int AnimationPreview = 0x7f0d0000;
    public static final int AppTheme = 0x7f0d0001;
    public static final int RCTheme = 0x7f0d0002;
    public static final int RCTheme_Message_RichContent_TextView = 0x7f0d0003;
    public static final int RCTheme_Message_TextView = 0x7f0d0004;
    public static final int RCTheme_Message_Username_TextView = 0x7f0d0005;
    public static final int RCTheme_Notification = 0x7f0d0006;
    public static final int RCTheme_TextView = 0x7f0d0007;
    public static final int RCTheme_TextView_Large = 0x7f0d0008;
    public static final int RCTheme_TextView_Large_Inverse = 0x7f0d0009;
    public static final int RCTheme_TextView_Medium = 0x7f0d000a;
    public static final int RCTheme_TextView_New = 0x7f0d000b;
    public static final int RCTheme_TextView_Small = 0x7f0d000c;
    /**
     * RcDialog follows the RCTheme names because lowercase c has a higher character code than
     * capital C, and SeekBar_Normal closes the capitalised group at 0x7f0d000e.
     */
    public static final int RcDialog = 0x7f0d000d;
    public static final int SeekBar_Normal = 0x7f0d000e;
    /**
     * The lowercase names start here at 0x7f0d000f and continue the same sequence without a gap.
     */
    public static final int agree_title = 0x7f0d000f;
    public static final int base_activity_dialog = 0x7f0d0010;
    public static final int circle_adapter_text_black_title = 0x7f0d0011;
    public static final int circle_adapter_text_content = 0x7f0d0012;
    public static final int circle_adapter_text_date = 0x7f0d0013;
    public static final int circle_adapter_text_name = 0x7f0d0014;
    public static final int circle_adapter_text_yellow = 0x7f0d0015;
    public static final int circle_detail_text_black_title = 0x7f0d0016;
    public static final int circle_detail_text_content = 0x7f0d0017;
    public static final int circle_detail_text_date = 0x7f0d0018;
    public static final int circle_detail_text_name = 0x7f0d0019;
    public static final int circle_detail_text_reply = 0x7f0d001a;
    public static final int circle_detail_text_yellow = 0x7f0d001b;
    public static final int combine_detail_text_normal = 0x7f0d001c;
    public static final int combine_detail_text_small = 0x7f0d001d;
    public static final int custom_checkbox = 0x7f0d001e;
    public static final int dialogActivity = 0x7f0d001f;
    public static final int edit_loginRegister_style = 0x7f0d0020;
    public static final int edit_text_content = 0x7f0d0021;
    public static final int font_black_max = 0x7f0d0022;
    public static final int font_black_max_big = 0x7f0d0023;
    public static final int font_black_min = 0x7f0d0024;
    public static final int font_gray_max = 0x7f0d0025;
    public static final int font_gray_min = 0x7f0d0026;
    public static final int font_text_smail_white = 0x7f0d0027;
    public static final int head_style = 0x7f0d0028;
    public static final int list_title = 0x7f0d0029;
    /**
     * load_dialog sorts ahead of loading because the underscore's code, 95, is below that of i,
     * 105.
     */
    public static final int load_dialog = 0x7f0d002a;
    public static final int loading = 0x7f0d002b;
    public static final int loadingStyle = 0x7f0d002c;
    public static final int main_tab_but_linear = 0x7f0d002d;
    public static final int main_tab_img = 0x7f0d002e;
    public static final int main_tab_text = 0x7f0d002f;
    public static final int market_bottom_btn = 0x7f0d0030;
    public static final int market_more_btn = 0x7f0d0031;
    public static final int market_title_code = 0x7f0d0032;
    public static final int market_title_name = 0x7f0d0033;
    public static final int market_title_time = 0x7f0d0034;
    public static final int mystock_btn = 0x7f0d0035;
    public static final int normal_dot_style = 0x7f0d0036;
    public static final int preview_checkbox = 0x7f0d0037;
    public static final int real_more_info_center_left = 0x7f0d0038;
    public static final int real_more_info_center_right = 0x7f0d0039;
    public static final int real_more_info_left = 0x7f0d003a;
    public static final int real_more_info_right = 0x7f0d003b;
    public static final int showcharts_context = 0x7f0d003c;
    public static final int showcharts_title = 0x7f0d003d;
    public static final int showcharts_title_layout = 0x7f0d003e;
    public static final int tablehost_btn_stock_char = 0x7f0d003f;
    public static final int trade_radiobtn = 0x7f0d0040;
    public static final int trade_search_radio = 0x7f0d0041;
    /**
     * Last value, 0x7f0d0042, is 66 above the base, matching sixty-seven names counted from zero.
     */
    public static final int trade_title_btn = 0x7f0d0042;
}
