/*
 * Builds a publish body with DataOutputStream and reads it back through a stream that returns at
 * most one byte per read. It checks that the message id and the content both survive.
 */
package io.rong.push;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public class PublishMessageTest {

    /** A publish that the socket hands on a byte at a time keeps its message id above 255 and its whole content. */
    @Test
    public void aPublishReadInPiecesKeepsItsIdAndContent() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream body = new DataOutputStream(bytes);
        body.writeLong(0);
        body.writeInt(1);
        body.writeUTF("push");
        body.writeUTF("push-server");
        // 0x1234 (4660) needs both of its bytes, so a reader that kept only one would get 0x34 or
        // 0x12.
        body.writeShort(0x1234);
        body.write(UtfCodec.encodeUtf("hello from the push server"));
        PublishMessage message = new PublishMessage(null);
        message.readMessage(new FilterInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                // Capping each read at one byte means the reader passes only if it keeps reading
                // until it has every byte it asked for.
                return super.read(b, off, Math.min(len, 1));
            }
        }, bytes.size());
        assertEquals(0x1234, message.getMessageId());
        assertEquals("hello from the push server", message.getContent());
    }
}
