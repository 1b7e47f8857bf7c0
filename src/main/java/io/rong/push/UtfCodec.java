/*
 * Converts between strings and the DataOutputStream.writeUTF form: two big-endian length bytes
 * followed by modified UTF-8, so "ab" encodes as 00 02 61 62.
 */
package io.rong.push;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class UtfCodec {

    public UtfCodec() {
    }

    public static String decodeUtf(byte[] bytes) {
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        DataInputStream in = new DataInputStream(bais);
        String string = null;
        try {
            // Input that is too short or malformed makes decodeUtf return null.
            string = in.readUTF();
        } catch (IOException ioe) {
        }
        return string;
    }

    public static byte[] encodeUtf(String string) {
        // Both null and a string whose encoding exceeds 65535 bytes, which makes writeUTF throw,
        // yield an empty array with no length prefix.
        if (string == null) {
            return new byte[0];
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(baos);
        try {
            out.writeUTF(string);
            out.flush();
        } catch (IOException ioe) {
            return new byte[0];
        }
        return baos.toByteArray();
    }
}
