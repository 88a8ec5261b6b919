/*
 * Builds the answers that handlers return, each a status, headers kept in insertion order and body
 * bytes, with factories for the JSON envelopes (data, meta plus data, errors), empty 204 and 302
 * replies, HTML and raw bytes.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in back end (not the real service): one answer, with the app's envelopes
 * ({@code {data}}, {@code {meta, data}}) and its error form {@code {errors:[{status,title,message}]}}.
 */
public final class Reply {

    public final int status;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.body = body;
        if (contentType != null) headers.put("Content-Type", contentType);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** {@code {"data": data}} with 200. */
    public static Reply data(JsonElement data) {
        return json(200, Json.obj("data", data));
    }

    /** {@code {"data": data}} with 201. */
    public static Reply created(JsonElement data) {
        return json(201, Json.obj("data", data));
    }

    /** {@code {"meta": meta, "data": data}} with 200. */
    public static Reply withMeta(JsonObject meta, JsonArray data) {
        return json(200, Json.obj("meta", meta, "data", data));
    }

    public static Reply noContent() {
        return new Reply(204, null, new byte[0]);
    }

    public static Reply error(int status, String title, String message) {
        JsonArray errors = new JsonArray();
        errors.add(Json.obj("status", String.valueOf(status), "title", title, "message", message));
        return json(status, Json.obj("errors", errors));
    }

    public static Reply redirect(String location) {
        return new Reply(302, null, new byte[0]).header("Location", location);
    }

    public static Reply html(int status, String html) {
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(200, contentType, bytes);
    }
}
