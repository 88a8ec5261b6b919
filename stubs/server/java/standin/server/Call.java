package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in back end (not the real service): one request as the handlers see it. The
 * path is split into the original host (its first DNS label is the service) and the rest;
 * JSON:API-style queries ({@code filter[..]}, {@code page[..]}, {@code sort[..]}) have helpers.
 */
public final class Call {

    public final String method;
    public final String host;
    public final String service;
    /** The path after the host, one decoded segment each. */
    public final String[] path;
    public final Map<String, String> params = new HashMap<>();
    public final Store store;
    /** The signed-in user (an entry of "users") on routes that need a token. */
    public JsonObject user;

    private final Map<String, List<String>> query;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private Map<String, List<String>> form;
    private JsonElement json;

    private Call(String method, String rawPath, String rawQuery, Map<String, List<String>> headers, byte[] body, Store store) {
        this.method = method;
        String[] segments = Route.split(rawPath == null ? "" : rawPath);
        this.host = segments.length > 0 ? decode(segments[0]) : "";
        int dot = host.indexOf('.');
        this.service = dot < 0 ? host : host.substring(0, dot);
        this.path = new String[Math.max(0, segments.length - 1)];
        for (int i = 1; i < segments.length; i++) path[i - 1] = decode(segments[i]);
        this.query = parsePairs(rawQuery);
        this.headers = headers;
        this.body = body;
        this.store = store;
    }

    static Call read(HttpExchange exchange, Store store) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Map<String, List<String>> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v));
        return new Call(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                exchange.getRequestURI().getRawQuery(), headers, body, store);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, List<String>> parsePairs(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    public String param(String name) {
        return params.get(name);
    }

    public long paramLong(String name) {
        return Long.parseLong(params.get(name));
    }

    public String query(String name) {
        List<String> values = query.get(name);
        return values == null ? null : values.get(0);
    }

    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase());
        return values == null ? null : values.get(0);
    }

    /** The token of an {@code Authorization: Bearer ...} header, or null. */
    public String bearer() {
        String value = header("Authorization");
        return value != null && value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : null;
    }

    /** {@code filter[a]} for filter("a"), {@code filter[a][like]} for filter("a", "like"). */
    public String filter(String... keys) {
        return query("filter[" + String.join("][", keys) + "]");
    }

    /** All {@code filter[..]} values, keyed "a" or "a.like". */
    public Map<String, String> filters() {
        Map<String, String> map = new LinkedHashMap<>();
        query.forEach((k, v) -> {
            if (k.startsWith("filter[") && k.endsWith("]")) {
                map.put(k.substring(7, k.length() - 1).replace("][", "."), v.get(0));
            }
        });
        return map;
    }

    /** {@code page[name]} as a number, or {@code otherwise} when absent or not a number. */
    public int page(String name, int otherwise) {
        try {
            return Integer.parseInt(query("page[" + name + "]"));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Sort fields in order, each "asc" or "desc": {@code sort[f]=desc} or {@code sort=-f,g}. */
    public Map<String, String> sort() {
        Map<String, String> map = new LinkedHashMap<>();
        String plain = query("sort");
        if (plain != null) {
            for (String f : plain.split(",")) {
                if (!f.isEmpty()) map.put(f.startsWith("-") ? f.substring(1) : f, f.startsWith("-") ? "desc" : "asc");
            }
        }
        query.forEach((k, v) -> {
            if (k.startsWith("sort[") && k.endsWith("]")) map.put(k.substring(5, k.length() - 1), v.get(0).toLowerCase());
        });
        return map;
    }

    public byte[] body() {
        return body;
    }

    /** The body parsed as JSON (JsonNull when it is empty or not JSON). */
    public JsonElement jsonElement() {
        if (json == null) {
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                json = com.google.gson.JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** The body as a JSON object; an empty object when it is something else. */
    public JsonObject json() {
        JsonElement e = jsonElement();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Fields of a form-encoded body. */
    public Map<String, List<String>> form() {
        if (form == null) {
            String type = header("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parsePairs(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
        }
        return form;
    }

    /** A named value from a form body, a JSON body's top level, or the query, in that order. */
    public String value(String name) {
        List<String> f = form().get(name);
        if (f != null) return f.get(0);
        JsonElement e = json().get(name);
        if (e != null && e.isJsonPrimitive()) return e.getAsString();
        return query(name);
    }
}
