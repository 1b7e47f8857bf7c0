package io.rong.push;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The push protocol's message types. On the wire a message is: the fixed header byte
 * (FixedHeader), a check byte that MessageReader skips, the remaining length (7 bits a byte, low
 * group first, high bit set while more follow), then messageLength() bytes of the message.
 */
public class PushProtocalStack {

    public enum QoS {
        AT_MOST_ONCE(0), AT_LEAST_ONCE(1), EXACTLY_ONCE(2);

        final int value;

        QoS(int value) {
            this.value = value;
        }

        public static QoS fromValue(int value) {
            for (QoS qos : values()) {
                if (qos.value == value) {
                    return qos;
                }
            }
            return null;
        }
    }

    public abstract static class Message {

        public enum Type {
            CONNECT(1), CONNACK(2), PUBLISH(3), PINGREQ(12), PINGRESP(13), DISCONNECT(14);

            final int value;

            Type(int value) {
                this.value = value;
            }

            public static Type fromValue(int value) {
                for (Type type : values()) {
                    if (type.value == value) {
                        return type;
                    }
                }
                return null;
            }
        }

        private final FixedHeader header;

        protected Message(Type type) {
            this(new FixedHeader(type, false, QoS.AT_MOST_ONCE, false));
        }

        protected Message(FixedHeader header) {
            this.header = header;
        }

        public Type getType() {
            return header.getType();
        }

        /** Bytes the message writes after the remaining length. */
        protected int messageLength() {
            return 0;
        }

        protected void readMessage(InputStream in, int remainLen) throws IOException {
        }

        protected void writeMessage(OutputStream out) throws IOException {
        }

        /**
         * Reads the remaining length and the message; the header and check bytes are read already.
         */
        final void read(InputStream in) throws IOException {
            int remainLen = 0;
            int shift = 0;
            int b;
            do {
                b = in.read();
                if (b < 0) {
                    throw new IOException("End of stream in the remaining length");
                }
                remainLen |= (b & 0x7F) << shift;
                shift += 7;
            } while ((b & 0x80) != 0);
            readMessage(in, remainLen);
        }

        final void write(OutputStream out) throws IOException {
            byte headerByte = header.encode();
            int length = messageLength();
            byte[] lengthBytes = new byte[5];
            int n = 0;
            do {
                int digit = length & 0x7F;
                length >>>= 7;
                lengthBytes[n++] = (byte) (length > 0 ? digit | 0x80 : digit);
            } while (length > 0);
            // The check byte: the header byte and the length bytes XORed together.
            int check = headerByte;
            for (int i = 0; i < n; i++) {
                check ^= lengthBytes[i];
            }
            out.write(headerByte);
            out.write(check);
            out.write(lengthBytes, 0, n);
            writeMessage(out);
        }
    }

    /**
     * The server's answer to CONNECT: a reserved byte, then the connection status.
     */
    public static class ConnAckMessage extends Message {

        public enum ConnectionStatus {
            ACCEPTED, UNACCEPTABLE_PROTOCOL_VERSION, IDENTIFIER_REJECTED, SERVER_UNAVAILABLE,
            BAD_USERNAME_OR_PASSWORD, NOT_AUTHORIZED
        }

        private ConnectionStatus status;

        public ConnAckMessage(FixedHeader header) {
            super(header);
        }

        public ConnAckMessage(ConnectionStatus status) {
            super(Type.CONNACK);
            this.status = status;
        }

        public ConnectionStatus getStatus() {
            return status;
        }

        @Override
        protected int messageLength() {
            return 2;
        }

        @Override
        protected void readMessage(InputStream in, int remainLen) throws IOException {
            in.read();
            int code = in.read();
            if (code < 0 || code >= ConnectionStatus.values().length) {
                throw new IOException("Unknown connection status " + code);
            }
            status = ConnectionStatus.values()[code];
        }

        @Override
        protected void writeMessage(OutputStream out) throws IOException {
            out.write(0);
            out.write(status.ordinal());
        }
    }

    /**
     * Ends the connection; it has only the fixed header.
     */
    public static class DisconnectMessage extends Message {
        public DisconnectMessage() {
            super(Type.DISCONNECT);
        }

        public DisconnectMessage(FixedHeader header) {
            super(header);
        }
    }
}
