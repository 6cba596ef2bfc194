package server;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * Stand-in for the content server that the image views call (https://content.example/api/v1/),
 * which can't be had here. Serves a folder's files by path on this machine: GET with the bytes,
 * HEAD and GET with Last-Modified from the file's modification time, the query string ignored,
 * 404 for a missing file. requests keeps each request's method and URI.
 */
public final class ContentServer {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public ContentServer(int port, File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            boolean head = exchange.getRequestMethod().equals("HEAD");
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] bytes = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME
                        .format(Instant.ofEpochMilli(file.lastModified()).atOffset(ZoneOffset.UTC)));
                exchange.sendResponseHeaders(200, head ? -1 : bytes.length);
                exchange.getResponseBody().write(head ? new byte[0] : bytes);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    /** For the app's "content.base" setting. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
    }

    public void stop() {
        server.stop(0);
    }
}
