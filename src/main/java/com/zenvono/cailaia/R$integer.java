/*
 * Four integer resource IDs; each field holds an ID for Resources.getInteger, not the value
 * itself.
 */
package com.zenvono.cailaia;

public final class R$integer {
    public static final int rc_audio_encoding_bit_rate=0x7f0c0000;
    public static final int rc_chatroom_first_pull_message_count=0x7f0c0001;
    public static final int rc_image_quality=0x7f0c0002;
    public static final int rc_image_size=0x7f0c0003;
}
