package com.zenvono.cailaia.http;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.zenvono.cailaia.api.ApiConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A local HTTP server for the tests: records each request and answers 200 with {@link #answer}. */
public final class LocalServer implements AutoCloseable {

    public static final class Hit {
        public String method;
        public String path;
        public String query;
        public String body;
        public Headers headers;
    }

    public final List<Hit> hits = new CopyOnWriteArrayList<>();
    /**
     * Default reply: code 0000 with an empty data array, which RequestManagerTest sees as "success
     * 4 []".
     */
    public volatile String answer = "{\"code\":\"0000\",\"msg\":\"ok\",\"data\":[]}";
    private final HttpServer server;

    public LocalServer() throws IOException {
        this(0);
    }

    /** @param port 0 for a free one */
    LocalServer(int port) throws IOException {
        // Port 0 lets the system choose a free port; url() reads back the port actually bound, so
        // it works either way.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Hit hit = new Hit();
            hit.method = exchange.getRequestMethod();
            hit.path = exchange.getRequestURI().getPath();
            hit.query = exchange.getRequestURI().getRawQuery();
            // The body is read in full before the reply is sent; a GET gives an empty string.
            hit.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            hit.headers = exchange.getRequestHeaders();
            hits.add(hit);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            // The length is sent up front; an empty answer would give 0, which HttpServer treats
            // as a chunked body.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    /**
     * A server where ApiConfig sends its requests: the setting cailaia.server is pointed at a free
     * port of this machine first, unless a run already set it.
     */
    public static LocalServer atApiConfigHost() throws IOException {
        // The property is set only once per JVM, so every later call reuses the same port, and an
        // earlier server on it must be closed first.
        if (System.getProperty("cailaia.server") == null) {
            // Opening and closing a socket on port 0 is how a free port number is found.
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("cailaia.server", "http://127.0.0.1:" + socket.getLocalPort());
            }
        }
        // The port is read back from ApiConfig.host, so the server listens where ApiConfig's
        // requests go.
        return new LocalServer(URI.create(ApiConfig.host).getPort());
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // A delay of 0 stops without waiting for exchanges in progress.
        server.stop(0);
    }
}
