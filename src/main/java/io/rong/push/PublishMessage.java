/*
 * Holds a pushed message parsed from the stream: an 8-byte value that is skipped, a 4-byte int,
 * two length-prefixed strings, the two-byte message ID, and then the payload. getContent decodes
 * the payload as one length-prefixed string.
 */
package io.rong.push;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * PUBLISH消息
 *
 */
public class PublishMessage extends IdentifiedMessage  {
    private String topic;
    private byte[] payload;
    private String sourceId;
    private int messageId2;


    /**
     * Constructor
     *
     * @param header
     * 固定头
     */
    public PublishMessage(FixedHeader header){
        super(header);
    }

    @Override
    protected int messageLength() {
        return 0;
    }

    @Override
    protected void readMessage(InputStream in, int remainLen) throws IOException {
        DataInputStream ds=new DataInputStream(in);
        ds.readLong();
        messageId2 = ds.readInt();
        topic =ds.readUTF();
        sourceId=ds.readUTF();
        // 14 counts the long (8), the int (4) and the message ID (2), and each encodeUtf length
        // includes its 2-byte prefix. Example: topic "ab" and sourceId "x" give 14+4+3=21, so a
        // remainLen of 30 leaves a 9-byte payload.
        int used=14+UtfCodec.encodeUtf(topic).length+UtfCodec.encodeUtf(sourceId).length;

        super.readMessage(in, remainLen);
        int payloadLen = remainLen - used;
        if (payloadLen < 0 || payloadLen > remainLen) {
            throw new IOException("Invalid PUBLISH payload length: " + payloadLen);
        }
        payload = new byte[payloadLen];
        ds.readFully(payload);
    }

    @Override
    protected void writeMessage(OutputStream out) throws IOException {
        super.writeMessage(out);
    }

    public String getContent() {
        return UtfCodec.decodeUtf(payload);
    }
}
