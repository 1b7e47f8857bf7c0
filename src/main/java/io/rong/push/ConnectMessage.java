/*
 * The first message a client sends on the push connection, holding its client id, protocol
 * version, token and device info. On the writing side each string is encoded through UtfCodec, and
 * the encoded lengths are summed as the message length. On the reading side
 * DataInputStream.readUTF decodes them, so the order clientId, version, token, info must stay the
 * same on both sides.
 */
package io.rong.push;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * CONNECT, the client's first message: its client id (the device id), protocol version, token
 * and device information, each as a length-prefixed UTF string.
 */
public class ConnectMessage extends PushProtocalStack.Message {
    private String clientId;
    private String version;
    private String token;
    private String info;

    /**
     * Used when reading: the four fields stay null until readMessage fills them.
     */
    public ConnectMessage(FixedHeader header) {
        super(header);
    }

    public ConnectMessage(String clientId, String version, String token, String info) {
        super(Type.CONNECT);
        this.clientId = clientId;
        this.version = version;
        this.token = token;
        this.info = info;
    }

    public String getClientId() {
        return clientId;
    }

    @Override
    protected int messageLength() {
        // Each string is encoded here only to count its bytes, and encoded again in writeMessage,
        // so the two must agree.
        return UtfCodec.encodeUtf(clientId).length + UtfCodec.encodeUtf(version).length
                + UtfCodec.encodeUtf(token).length + UtfCodec.encodeUtf(info).length;
    }

    @Override
    protected void readMessage(InputStream in, int remainLen) throws IOException {
        // remainLen is not used; each readUTF reads its own two-byte length prefix and then that
        // many bytes.
        DataInputStream ds = new DataInputStream(in);
        clientId = ds.readUTF();
        version = ds.readUTF();
        token = ds.readUTF();
        info = ds.readUTF();
    }

    @Override
    protected void writeMessage(OutputStream out) throws IOException {
        out.write(UtfCodec.encodeUtf(clientId));
        out.write(UtfCodec.encodeUtf(version));
        out.write(UtfCodec.encodeUtf(token));
        out.write(UtfCodec.encodeUtf(info));
    }
}
