// Stand-in for the S3-style upload store that SpacesFileRepository reaches through the AWS SDK's
// TransferUtility: a minimal in-memory object store (path-style /bucket/key) on the JDK HttpServer.
// PUT stores an object, GET/HEAD read it (public read, so the object's URL also serves players);
// requests are not authenticated.
package com.dk.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ObjectStore {

    private final HttpServer http;
    private final ExecutorService executor;
    private final String root;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();

    private ObjectStore(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-store");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    public static ObjectStore start(int port) {
        try {
            return new ObjectStore(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub store", e);
        }
    }

    /** The S3 endpoint (path-style addressing, since the host is an IP address). */
    public String endpoint() {
        return root;
    }

    /** The public URL of an object. */
    public String url(String bucket, String key) {
        return root + "/" + bucket + "/" + key;
    }

    public void put(String bucket, String key, byte[] bytes) {
        objects.put(bucket + "/" + key, bytes);
    }

    public byte[] get(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String name = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).replaceFirst("^/", "");
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            if (method.equals("PUT")) {
                byte[] body = ex.getRequestBody().readAllBytes();
                objects.put(name, body);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null) types.put(name, type);
                ex.getResponseHeaders().set("ETag", etag(body));
                ex.sendResponseHeaders(200, -1);
                return;
            }
            byte[] bytes = objects.get(name);
            if (bytes == null || !(method.equals("GET") || method.equals("HEAD"))) {
                byte[] err = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>"
                        + (bytes == null ? "NoSuchKey" : "MethodNotAllowed") + "</Code><Message>" + name
                        + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/xml");
                ex.sendResponseHeaders(bytes == null ? 404 : 405, method.equals("HEAD") ? -1 : err.length);
                if (!method.equals("HEAD")) try (OutputStream os = ex.getResponseBody()) { os.write(err); }
                return;
            }
            int from = 0;
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null && range.matches("bytes=\\d+-\\d*")) {
                from = Math.min(bytes.length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            }
            SimpleDateFormat http1 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            http1.setTimeZone(TimeZone.getTimeZone("GMT"));
            ex.getResponseHeaders().set("Content-Type", types.getOrDefault(name, "application/octet-stream"));
            ex.getResponseHeaders().set("ETag", etag(bytes));
            ex.getResponseHeaders().set("Last-Modified", http1.format(new Date()));
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            int length = bytes.length - from;
            ex.sendResponseHeaders(range != null ? 206 : 200, method.equals("HEAD") || length == 0 ? -1 : length);
            if (!method.equals("HEAD") && length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes, from, length); }
        } finally {
            ex.close();
        }
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
