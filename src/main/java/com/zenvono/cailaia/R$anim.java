/*
 * Integer IDs for the app's animation resources: twelve entries, 0x7f050000 to 0x7f05000b, in
 * declaration order. Android APIs that take an animation ID resolve them.
 */
package com.zenvono.cailaia;

public final class R$anim {
    public static final int load_dialog=0x7f050000;
    public static final int pop_fade_in=0x7f050001;
    public static final int pop_fade_out=0x7f050002;
    public static final int push_left_in=0x7f050003;
    public static final int push_left_out=0x7f050004;
    public static final int push_right_in=0x7f050005;
    public static final int push_right_out=0x7f050006;
    /**
     * Paired names such as slide_in_from_bottom and slide_out_to_bottom are separate entries, each
     * with its own ID.
     */
    public static final int slide_in_from_bottom=0x7f050007;
    public static final int slide_in_from_top=0x7f050008;
    public static final int slide_out_to_bottom=0x7f050009;
    public static final int slide_out_to_top=0x7f05000a;
    public static final int splash_loading=0x7f05000b;
}
