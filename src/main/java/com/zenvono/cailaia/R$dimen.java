/*
 * Integer IDs for the app's dimension resources: 48 entries, 0x7f070000 to 0x7f07002f, in
 * declaration order with no gap. Code resolves an ID through Resources. getDimension returns a
 * float in pixels, getDimensionPixelSize rounds it to a whole pixel count, and
 * getDimensionPixelOffset truncates it.
 */
package com.zenvono.cailaia;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f070000;
    public static final int buy_sell_padding=0x7f070001;
    public static final int charts_padding_left_right=0x7f070002;
    public static final int charts_x_textsize=0x7f070003;
    public static final int charts_xpadding=0x7f070004;
    public static final int charts_y_textsize=0x7f070005;
    public static final int divider_height=0x7f070006;
    public static final int divider_line=0x7f070007;
    /**
     * The number in names such as font_size_36 belongs to the name only. ID 0x7f070008 carries no
     * size, and the actual measure comes from the resource when it is resolved.
     */
    public static final int font_size_36=0x7f070008;
    public static final int font_size_42=0x7f070009;
    public static final int font_size_46=0x7f07000a;
    public static final int font_size_55=0x7f07000b;
    public static final int font_size_70=0x7f07000c;
    public static final int header_footer_left_right_padding=0x7f07000d;
    public static final int header_footer_top_bottom_padding=0x7f07000e;
    public static final int index_list_size=0x7f07000f;
    public static final int index_market_size=0x7f070010;
    public static final int indicator_corner_radius=0x7f070011;
    public static final int indicator_internal_padding=0x7f070012;
    public static final int indicator_right_padding=0x7f070013;
    public static final int kline_parameter_textsize=0x7f070014;
    public static final int line_size=0x7f070015;
    public static final int login_agreement_textsize=0x7f070016;
    public static final int margin_all_bottom=0x7f070017;
    public static final int margin_all_left_right=0x7f070018;
    public static final int margin_all_top=0x7f070019;
    public static final int margin_all_top_bottom=0x7f07001a;
    public static final int margin_text_bottom=0x7f07001b;
    public static final int margin_text_left=0x7f07001c;
    public static final int margin_text_right=0x7f07001d;
    public static final int margin_text_top=0x7f07001e;
    public static final int minute_grp_textsize=0x7f07001f;
    /**
     * margin_ and padding_ entries have distinct IDs even where the rest of the name matches. For
     * example, margin_all_top is 0x7f070019 and padding_all_top is 0x7f070022, so swapping the
     * prefix selects a different value.
     */
    public static final int padding_all_bottom=0x7f070020;
    public static final int padding_all_left_right=0x7f070021;
    public static final int padding_all_top=0x7f070022;
    public static final int padding_all_top_bottom=0x7f070023;
    public static final int padding_btn_bottom=0x7f070024;
    public static final int padding_btn_left=0x7f070025;
    public static final int padding_btn_right=0x7f070026;
    public static final int padding_btn_top=0x7f070027;
    public static final int padding_text_bottom=0x7f070028;
    public static final int padding_text_left=0x7f070029;
    public static final int padding_text_right=0x7f07002a;
    public static final int padding_text_top=0x7f07002b;
    /**
     * The three rc_ dimensions close the list together with text_diver, 0x2c to 0x2f. Any resource
     * added to the set can shift the numbers, so callers should keep to the field names.
     */
    public static final int rc_conversation_item_data_size=0x7f07002c;
    public static final int rc_conversation_item_name_size=0x7f07002d;
    public static final int rc_message_send_status_image_size=0x7f07002e;
    public static final int text_diver=0x7f07002f;
}
