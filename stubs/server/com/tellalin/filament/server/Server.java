/*
 * The backend replacement: an in-process HTTP server (JDK com.sun.net.httpserver and fastjson)
 * that does the work of the app's server on data held in memory, seeded from data.json beside it.
 * Every interface answers the envelope {code, message, data}; "000" is success. Requests identify
 * their user with "Authorization: bearer<token>", the token that /user/login hands out. Uploaded
 * files and the pages the data names are served back under /files/ and /pages/.
 */
package com.tellalin.filament.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

public class Server {

    /** What an interface does with a request; it answers the envelope's data. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** A refusal: answered as the envelope with this code and message. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request's parameters, its uploaded files and its caller. */
    public static class Request {
        public final Map<String, String> params;
        public final Map<String, byte[]> files;
        public final String userId;

        Request(Map<String, String> params, Map<String, byte[]> files, String userId) {
            this.params = params;
            this.files = files;
            this.userId = userId;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The caller's id; refuses a caller that is not logged in. */
        public String user() {
            if (userId == null) {
                throw new Refusal("401", "请先登录");
            }
            return userId;
        }
    }

    private final HttpServer http;
    private final String base;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    public JSONObject data;

    public Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + port;
        http.createContext("/", this::serve);
        reset();
    }

    public void start() {
        http.start();
    }

    /** Back to the seed data and the usual interfaces, with no one logged in and nothing uploaded. */
    public void reset() {
        String seed = new String(resource("data.json"), StandardCharsets.UTF_8)
                .replace("\"/files/", "\"" + base + "/files/").replace("\"/pages/", "\"" + base + "/pages/")
                .replace(",/files/", "," + base + "/files/");
        data = JSON.parseObject(seed, Feature.OrderedField);
        tokens.clear();
        uploads.clear();
        Users.register(this);
        Supplies.register(this);
        Offers.register(this);
        Cards.register(this);
        Circles.register(this);
        Mine.register(this);
    }

    public String url(String path) {
        return base + path;
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    public JSONArray table(String name) {
        return data.getJSONArray(name);
    }

    public List<JSONObject> rows(String table, Predicate<JSONObject> filter) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < table(table).size(); i++) {
            if (filter.test(table(table).getJSONObject(i))) {
                rows.add(table(table).getJSONObject(i));
            }
        }
        return rows;
    }

    public JSONObject find(String table, String id) {
        List<JSONObject> rows = rows(table, row -> id.equals(row.getString("id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The row with this id, or a refusal. */
    public JSONObject get(String table, String id) {
        JSONObject row = find(table, id);
        if (row == null) {
            throw new Refusal("404", "信息不存在");
        }
        return row;
    }

    /** A new id for a row of the table: one past the largest. */
    public String nextId(String table) {
        long max = 0;
        for (JSONObject row : rows(table, row -> true)) {
            max = Math.max(max, row.getLongValue("id"));
        }
        return String.valueOf(max + 1);
    }

    /** One page of the rows (0-based "page", "size"), as {content, last}. */
    public static JSONObject page(List<JSONObject> rows, Request request, Function<JSONObject, Object> view) {
        int size = request.param("size").isEmpty() ? 10 : Integer.parseInt(request.param("size"));
        int page = request.param("page").isEmpty() ? 0 : Integer.parseInt(request.param("page"));
        List<Object> content = new ArrayList<>();
        for (int i = page * size; i < Math.min(rows.size(), (long) (page + 1) * size); i++) {
            content.add(view.apply(rows.get(i)));
        }
        JSONObject result = new JSONObject(true);
        result.put("content", content);
        result.put("last", (long) (page + 1) * size >= rows.size());
        return result;
    }

    public boolean isAdmin(String userId) {
        JSONObject user = find("users", userId);
        return user != null && "2".equals(user.getString("role"));
    }

    String login(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** Keeps an uploaded file and answers its address. */
    String store(String folder, String name, byte[] bytes) {
        String path = "/files" + (folder.startsWith("/") ? folder : "/" + folder) + "/" + UUID.randomUUID() + "_" + name;
        uploads.put(path, bytes);
        return base + path;
    }

    private static byte[] resource(String name) {
        try (InputStream in = Server.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/") || path.startsWith("/pages/")) {
            byte[] body = path.startsWith("/pages/") ? Pages.page(this, path)
                    : uploads.containsKey(path) ? uploads.get(path) : resource(path.substring("/files/".length()));
            String type = path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            send(exchange, body, type);
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(exchange, null, null);
            return;
        }
        byte[] raw = readAll(exchange.getRequestBody());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        Map<String, byte[]> files = new LinkedHashMap<>();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(raw, contentType.substring(contentType.indexOf("boundary=") + 9), params, files);
        } else {
            params.putAll(parse(new String(raw, StandardCharsets.UTF_8)));
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String userId = authorization != null && authorization.startsWith("bearer")
                ? tokens.get(authorization.substring("bearer".length())) : null;
        JSONObject answer = new JSONObject(true);
        try {
            Object result = endpoint.handle(new Request(params, files, userId));
            if (result instanceof Answer) {
                answer = ((Answer) result).json;
            } else {
                answer.put("code", "000");
                answer.put("message", "成功");
                answer.put("data", result);
            }
        } catch (Refusal refusal) {
            answer.put("code", refusal.code);
            answer.put("message", refusal.getMessage());
        }
        send(exchange, answer.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** An answer that is not the usual envelope (the upload interface's). */
    static class Answer {
        final JSONObject json;

        Answer(JSONObject json) {
            this.json = json;
        }
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> params = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return params;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** Splits a multipart body into its fields and its files (by file name, in order). */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> starts = new ArrayList<>();
        for (int i = 0; i + delimiter.length <= body.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(body, i, i + delimiter.length), delimiter)) {
                starts.add(i);
                i += delimiter.length - 1;
            }
        }
        for (int n = 0; n + 1 < starts.size(); n++) {
            byte[] part = Arrays.copyOfRange(body, starts.get(n) + delimiter.length + 2, starts.get(n + 1) - 2);
            String text = new String(part, StandardCharsets.ISO_8859_1);
            int split = text.indexOf("\r\n\r\n");
            String headers = new String(Arrays.copyOfRange(part, 0, split), StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(part, split + 4, part.length);
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String file = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                files.put(files.containsKey(file) ? files.size() + "_" + file : file, content);
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
