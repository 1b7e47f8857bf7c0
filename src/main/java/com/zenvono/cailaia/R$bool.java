/*
 * Integer ID for the app's single boolean resource, read through Resources.getBoolean.
 */
package com.zenvono.cailaia;

public final class R$bool {
    public static final int rc_is_show_warning_notification=0x7f090000;
}
