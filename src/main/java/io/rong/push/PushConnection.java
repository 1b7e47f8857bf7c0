package io.rong.push;

import java.io.IOException;
import java.net.Socket;

import io.rong.common.CommonLog;

/**
 * One socket connection to the push server. connect sends CONNECT and starts the ReceiveThread,
 * which hands every message it reads to send: CONNACK goes to the connection listener, PUBLISH to
 * the message listener, PINGRESP to the reconnect listener.
 */
class PushConnection {
    private final String clientId;
    private final String version;
    private final String token;
    private final String info;
    private final MessageListener messageListener;
    private final ReconnectListener reconnectListener;
    ConnectionListener listener;
    MessageReader reader;
    private MessageWriter writer;
    private Socket socket;

    PushConnection(String clientId, String version, String token, String info,
                   MessageListener messageListener, ReconnectListener reconnectListener) {
        this.clientId = clientId;
        this.version = version;
        this.token = token;
        this.info = info;
        this.messageListener = messageListener;
        this.reconnectListener = reconnectListener;
    }

    void connect(String host, int port, ConnectionListener listener) throws IOException {
        this.listener = listener;
        socket = new Socket(host, port);
        writer = new MessageWriter(socket.getOutputStream());
        reader = new MessageReader(socket.getInputStream());
        write(new ConnectMessage(clientId, version, token, info));
        new ReceiveThread(this).start();
    }

    private synchronized void write(PushProtocalStack.Message message) throws IOException {
        writer.write(message);
    }

    void ping() throws IOException {
        write(new PingReqMessage());
    }

    /**
     * Says DISCONNECT and closes the socket; the ReceiveThread then ends with an IOException.
     */
    void disconnect() {
        if (socket == null) {
            return;
        }
        try {
            write(new PushProtocalStack.DisconnectMessage());
        } catch (IOException e) {
            CommonLog.warn(this, "disconnect", e);
        }
        try {
            socket.close();
        } catch (IOException e) {
            CommonLog.warn(this, "disconnect", e);
        }
    }

    /**
     * Hands a message read from the server to its listener.
     */
    void send(PushProtocalStack.Message message) {
        switch (message.getType()) {
            case CONNACK:
                listener.onConnAck((PushProtocalStack.ConnAckMessage) message);
                break;
            case PUBLISH:
                messageListener.onMessage((PublishMessage) message);
                break;
            case PINGRESP:
                reconnectListener.onTrigger();
                break;
            default:
                CommonLog.info(this, "receive", "ignored " + message.getType());
        }
    }
}
