/*
 * Integer IDs for the app's two array resources, the adjacent entries 0x7f080000 and 0x7f080001.
 */
package com.zenvono.cailaia;

public final class R$array {
    public static final int rc_emoji_code=0x7f080000;
    public static final int rc_emoji_res=0x7f080001;
}
