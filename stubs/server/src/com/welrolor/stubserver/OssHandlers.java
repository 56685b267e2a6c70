/*
 * STAND-IN of the app's object storage (Aliyun OSS), for tests and the start command only; it is
 * not part of the app. The app's OSS client (com.welrolor.oss, the served OSS SDK) is pointed here by
 * the settings welrolor.oss.endpoint / accessKeyId / accessKeySecret (AppServer.pointAppHere()).
 */
package com.welrolor.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The object store the OSS SDK talks to, path style ("/bucket/key" on the stand-in's address):
 * PUT stores the object's bytes in {@link Data} (read by other handlers with
 * {@link Data#object(String, String)}), HEAD and GET answer for a stored object, else 404. Every
 * request must be signed (OSS signature V1) with this stand-in's key pair, else 403.
 */
final class OssHandlers {

    /** The buckets the app's code names (AliYunManager.DEFAULT_BUCKET, the face check's photos). */
    static final String[] BUCKETS = {"ipufiles", "userauth"};
    /** The key pair the stand-in accepts (pointAppHere() hands it to the app's settings). */
    static final String ACCESS_KEY_ID = "stand-in-oss-key";
    static final String ACCESS_KEY_SECRET = UUID.randomUUID().toString();

    private OssHandlers() {
    }

    static void register(AppServer server) {
        for (String bucket : BUCKETS) {
            server.routePrefix("/" + bucket + "/", exchange -> serve(exchange, server.getData(), bucket));
        }
    }

    private static void serve(HttpExchange exchange, Data data, String bucket) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String key = exchange.getRequestURI().getPath().substring(bucket.length() + 2);
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (key.isEmpty()) {
                error(exchange, 400, "InvalidObjectName", method);
            } else if (!signedByUs(exchange, method, "/" + bucket + "/" + key)) {
                error(exchange, 403, "SignatureDoesNotMatch", method);
            } else if ("PUT".equals(method)) {
                synchronized (data) {
                    data.putObject(bucket, key, body);
                }
                exchange.getResponseHeaders().set("ETag", etag(body));
                send(exchange, 200, new byte[0], false);
            } else if ("HEAD".equals(method) || "GET".equals(method)) {
                byte[] stored;
                synchronized (data) {
                    stored = data.object(bucket, key);
                }
                if (stored == null) {
                    error(exchange, 404, "NoSuchKey", method);
                    return;
                }
                exchange.getResponseHeaders().set("ETag", etag(stored));
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.getResponseHeaders().set("Last-Modified", httpDate(new Date()));
                send(exchange, 200, stored, "HEAD".equals(method));
            } else {
                error(exchange, 405, "MethodNotAllowed", method);
            }
        } finally {
            exchange.close();
        }
    }

    /** Checks "Authorization: OSS keyId:signature" against the request (OSS signature V1). */
    private static boolean signedByUs(HttpExchange exchange, String method, String resource) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String prefix = "OSS " + ACCESS_KEY_ID + ":";
        if (auth == null || !auth.startsWith(prefix)) {
            return false;
        }
        Map<String, String> ossHeaders = new TreeMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> {
            String lower = name.toLowerCase(Locale.ROOT);
            if (lower.startsWith("x-oss-") && !values.isEmpty()) {
                ossHeaders.put(lower, values.get(0).trim());
            }
        });
        StringBuilder toSign = new StringBuilder(method).append('\n')
                .append(header(exchange, "Content-MD5")).append('\n')
                .append(header(exchange, "Content-Type")).append('\n')
                .append(header(exchange, "Date")).append('\n');
        ossHeaders.forEach((name, value) -> toSign.append(name).append(':').append(value).append('\n'));
        toSign.append(resource);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ACCESS_KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(
                    mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
            return expected.equals(auth.substring(prefix.length()).trim());
        } catch (Exception e) {
            return false;
        }
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value.trim();
    }

    private static void error(HttpExchange exchange, int status, String code, String method) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + code + "</Message><RequestId>" + requestId() + "</RequestId></Error>";
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        send(exchange, status, xml.getBytes(StandardCharsets.UTF_8), "HEAD".equals(method));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, boolean headOnly) throws IOException {
        exchange.getResponseHeaders().set("x-oss-request-id", requestId());
        exchange.getResponseHeaders().set("Date", httpDate(new Date()));
        if (headOnly) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
    }

    private static String httpDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }
}
