/*
 * Stand-in for the app's backend server (not part of the app): a small HTTP server on 127.0.0.1
 * answering POST api/gateway, POST /api/uploadFile and GET /files/<name>, from the records in
 * stubs/records.json (setting billiards.records) kept in memory.
 */
package com.dortenor.billiards.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * HTTP front and method dispatch. Area classes register their gateway methods with {@link #on}
 * (login needed) or {@link #open} (no login); a method answers the reply's data, or throws
 * {@link Fail} for an error code.
 */
public final class GatewayServer {

    /** A gateway method: biz content in, reply data out (null = no data). */
    public interface Method {
        JsonElement call(JsonObject biz, JsonObject user);
    }

    /** An error reply: code other than "200" and its message. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The record, or a "404" Fail with the message when there is none. */
    public static JsonObject found(JsonObject record, String missing) {
        if (record == null) {
            throw new Fail("404", missing);
        }
        return record;
    }

    private static final Map<String, Method> METHODS = new HashMap<>();
    private static final Map<String, Boolean> OPEN = new HashMap<>();
    /** Login tokens → user id. */
    private static final Map<String, Long> TOKENS = new HashMap<>();

    private static HttpServer server;
    private static Path fileDir;
    private static String baseUrl;

    static {
        AccountMethods.register();
        HomeMethods.register();
        MineMethods.register();
        BattleMethods.register();
        MatchMethods.register();
        TableMethods.register();
        TablePlayMethods.register();
        CardMethods.register();
        CabinetMethods.register();
        RoomMethods.register();
        MarketMethods.register();
        NewsMethods.register();
        CourseMethods.register();
    }

    private GatewayServer() {
    }

    /** Registers a method that needs a signed-in user. */
    public static void on(String name, Method method) {
        METHODS.put(name, method);
        OPEN.put(name, false);
    }

    /** Registers a method anyone may call (the user is null when no valid token came). */
    public static void open(String name, Method method) {
        METHODS.put(name, method);
        OPEN.put(name, true);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port); returns the port. Idempotent. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        Store.load(System.getProperty("billiards.records", "stubs/records.json"), baseUrl);
        fileDir = Files.createTempDirectory("billiards-files");
        s.createContext("/api/gateway", GatewayServer::gateway);
        s.createContext("/api/uploadFile", GatewayServer::upload);
        s.createContext("/files/", GatewayServer::file);
        s.setExecutor(Executors.newCachedThreadPool());
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            TOKENS.clear();
            try (DirectoryStream<Path> files = Files.newDirectoryStream(fileDir)) {
                for (Path file : files) {
                    Files.deleteIfExists(file);
                }
                Files.deleteIfExists(fileDir);
            } catch (IOException e) {
                // Stored uploads are temporary; a leftover file does no harm.
            }
        }
    }

    /** The base URL the app should use (setting billiards.server). */
    public static String baseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(System.getProperty("billiards.port", "8765")));
        System.out.println("Billiards stand-in server on http://127.0.0.1:" + port + "/");
    }

    /** Issues a login token for the user. */
    static synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, Store.num(user, "id"));
        return token;
    }

    private static synchronized JsonObject userOf(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        Long id = token == null ? null : TOKENS.get(token);
        return id == null ? null : Store.byId("users", id);
    }

    private static void gateway(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            JsonObject req = new JsonParser().parse(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            String name = Store.str(req, "method");
            JsonElement bizEl = req.get("bizContent");
            JsonObject biz = new JsonObject();
            if (bizEl != null && bizEl.isJsonObject()) {
                biz = bizEl.getAsJsonObject();
            } else if (bizEl != null && bizEl.isJsonPrimitive() && !bizEl.getAsString().trim().isEmpty()) {
                biz = new JsonParser().parse(bizEl.getAsString()).getAsJsonObject();
            }
            Method method = name == null ? null : METHODS.get(name);
            if (method == null) {
                throw new Fail("404", "未知的方法: " + name);
            }
            JsonObject user;
            synchronized (GatewayServer.class) {
                user = userOf(ex);
                if (user == null && !OPEN.get(name)) {
                    throw new Fail("401", "登录已失效，请重新登录");
                }
                reply = ok(method.call(biz, user));
            }
        } catch (Fail f) {
            reply = error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            reply = error("400", "请求有误: " + e.getMessage());
        }
        send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Multipart upload: stores the part "mainImgFile" and answers its URL. */
    private static void upload(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            if (userOf(ex) == null) {
                throw new Fail("401", "登录已失效，请重新登录");
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) {
                throw new Fail("400", "需要 multipart 上传");
            }
            String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String url = storePart(read(ex.getRequestBody()), boundary);
            JsonObject data = new JsonObject();
            data.addProperty("path", url);
            data.addProperty("url", url);
            reply = ok(data);
        } catch (Fail f) {
            reply = error(f.code, f.getMessage());
        }
        send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String storePart(byte[] body, String boundary) throws IOException {
        // ISO-8859-1 maps bytes 1:1, so indexes in the text are indexes in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String mark = "--" + boundary;
        int at = text.indexOf(mark);
        while (at >= 0) {
            int headEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + mark, headEnd < 0 ? at : headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = text.substring(at, headEnd);
            if (head.contains("name=\"mainImgFile\"")) {
                String name = "upload";
                int f = head.indexOf("filename=\"");
                if (f >= 0) {
                    name = head.substring(f + 10, head.indexOf('"', f + 10));
                }
                name = System.currentTimeMillis() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                byte[] content = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                Files.write(fileDir.resolve(name), content);
                return baseUrl + "files/" + name;
            }
            at = text.indexOf(mark, next + 2);
        }
        throw new Fail("400", "缺少文件 mainImgFile");
    }

    private static void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        Path path = name.isEmpty() || name.contains("/") || name.contains("..") ? null : fileDir.resolve(name);
        if (path == null || !Files.isRegularFile(path)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(path);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(path));
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("msg", "success");
        if (data != null && !data.isJsonNull()) {
            reply.add("data", data);
        }
        return reply;
    }

    private static JsonObject error(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
