package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.rong.push.ConnectMessage;
import io.rong.push.MessageReader;
import io.rong.push.MessageWriter;
import io.rong.push.PingRespMessage;
import io.rong.push.PushProtocalStack;
import io.rong.push.UtfCodec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * REPLACEMENT for the chat SDK's push server and its navigation host (io.rong.push). It listens
 * on 127.0.0.1: the push protocol on the given port (0 = a free one), speaking the messages of
 * io.rong.push (CONNECT is answered with CONNACK ACCEPTED, PINGREQ with PINGRESP, DISCONNECT
 * closes), and publish sends a PUBLISH to every connected client. An HTTP server on a free port
 * answers POST /navipush.json with {"server":"127.0.0.1:port"} and takes /user/offline.json;
 * the app finds it through the system property rong.server (navigationUrl()).
 */
public final class PushServer {
    private final ServerSocket socket;
    private final HttpServer http;
    private final Map<Socket, MessageWriter> clients = new ConcurrentHashMap<>();
    /** The client ids of the CONNECTs received, in order. */
    public final List<String> clientIds = new CopyOnWriteArrayList<>();
    /** The PINGREQs received. */
    public final AtomicInteger pings = new AtomicInteger();
    private final AtomicInteger messageIds = new AtomicInteger();

    private PushServer(int port) throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        socket = new ServerSocket(port, 50, local);
        http = HttpServer.create(new InetSocketAddress(local, 0), 0);
        http.createContext("/navipush.json", exchange -> answer(exchange, "{\"server\":\"127.0.0.1:" + port() + "\"}"));
        http.createContext("/user/offline.json", exchange -> answer(exchange, "{\"code\":200}"));
        http.start();
        Thread accept = new Thread(this::accept, "PushServer");
        accept.setDaemon(true);
        accept.start();
    }

    public static PushServer start(int port) throws IOException {
        return new PushServer(port);
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The value for the system property rong.server. */
    public String navigationUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread thread = new Thread(() -> serve(client), "PushServer-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            MessageReader reader = new MessageReader(s.getInputStream());
            MessageWriter writer = new MessageWriter(s.getOutputStream());
            while (true) {
                PushProtocalStack.Message message = reader.readMessage();
                if (message == null || message.getType() == PushProtocalStack.Message.Type.DISCONNECT) {
                    return;
                }
                switch (message.getType()) {
                    case CONNECT:
                        clientIds.add(((ConnectMessage) message).getClientId());
                        clients.put(s, writer);
                        write(writer, new PushProtocalStack.ConnAckMessage(
                                PushProtocalStack.ConnAckMessage.ConnectionStatus.ACCEPTED));
                        break;
                    case PINGREQ:
                        pings.incrementAndGet();
                        write(writer, new PingRespMessage());
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            clients.remove(client);
        }
    }

    private static void write(MessageWriter writer, PushProtocalStack.Message message) throws IOException {
        synchronized (writer) {
            writer.write(message);
        }
    }

    /**
     * Sends a PUBLISH with the content (the JSON the client's PushHandler reads) to every
     * connected client; returns how many got it.
     */
    public int publish(String topic, String content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream body = new DataOutputStream(bytes);
        body.writeLong(System.currentTimeMillis());
        body.writeInt(messageIds.incrementAndGet());
        body.writeUTF(topic);
        body.writeUTF("push-server");
        body.writeShort(messageIds.get());
        body.write(UtfCodec.encodeUtf(content));
        byte[] message = bytes.toByteArray();
        PushProtocalStack.Message publish = new PushProtocalStack.Message(PushProtocalStack.Message.Type.PUBLISH) {
            @Override
            protected int messageLength() {
                return message.length;
            }

            @Override
            protected void writeMessage(OutputStream out) throws IOException {
                out.write(message);
            }
        };
        int sent = 0;
        for (MessageWriter writer : clients.values()) {
            write(writer, publish);
            sent++;
        }
        return sent;
    }

    public void stop() {
        http.stop(0);
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        for (Socket client : clients.keySet()) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }
}
