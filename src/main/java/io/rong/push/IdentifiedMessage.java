/*
 * Base for messages whose variable header carries a two-byte message ID, which is read and written
 * big-endian, high byte first.
 */
package io.rong.push;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 带有消息ID的消息类
 *
 */
public  abstract class IdentifiedMessage extends PushProtocalStack.Message {
    private int messageId = 0;



    /**
     * 算出可变报头长度，包括MESSAGE ID
     */
    @Override
    protected int messageLength() {
        return 2;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    @Override
    protected void readMessage(InputStream in,int remainLen) throws IOException {
        final int short1 = in.read();
        final int short2 = in.read();
        // The bytes combine as high*256+low, so 0x12 then 0x34 gives 4660, and writeMessage splits
        // 4660 back into 0x12 and 0x34. Only the low 16 bits of an ID are written.
        setMessageId((short1 * 256) + short2);
    }

    @Override
    protected void writeMessage(OutputStream out) throws IOException {
        final int msgId = getMessageId();
        final int short1 = (msgId & 0xff00) >> 8;
        out.write(short1);
        final int short2 = msgId & 0x00ff;
        out.write(short2);
    }

    public int getMessageId() {
        return messageId;
    }

    /**
     * Constructor
     *
     * @param header
     * 固定头
     */
    public IdentifiedMessage(FixedHeader header){
        super(header);
    }
}
