package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in back end (not the real service): small JSON helpers, and paging of lists
 * in the app's two meta forms.
 */
public final class Json {

    private static final Gson GSON = new Gson();

    private Json() {
    }

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** The time now as the app reads it, e.g. 2024-05-01T09:30:00.000Z. */
    public static String now() {
        return STAMP.format(java.time.Instant.now());
    }

    /** An object from name/value pairs; values are turned into JSON as Gson does. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], tree(pairs[i + 1]));
        return o;
    }

    public static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A member as text, or null when absent or JSON null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean()
                : "Y".equalsIgnoreCase(e.getAsString()) || "true".equalsIgnoreCase(e.getAsString()));
    }

    /** Copies of the given members only. */
    public static JsonObject pick(JsonObject o, String... names) {
        JsonObject r = new JsonObject();
        for (String n : names) {
            if (o.has(n)) r.add(n, o.get(n).deepCopy());
        }
        return r;
    }

    /** Sorted by the call's sort fields ({@link Call#sort()}); numbers compare as numbers. */
    public static List<JsonObject> sorted(List<JsonObject> items, Map<String, String> sort) {
        List<JsonObject> list = new ArrayList<>(items);
        Comparator<JsonObject> order = null;
        for (Map.Entry<String, String> s : sort.entrySet()) {
            Comparator<JsonObject> c = (a, b) -> compare(a.get(s.getKey()), b.get(s.getKey()));
            if ("desc".equals(s.getValue())) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) list.sort(order);
        return list;
    }

    static int compare(JsonElement a, JsonElement b) {
        boolean an = a == null || a.isJsonNull(), bn = b == null || b.isJsonNull();
        if (an || bn) return Boolean.compare(!an, !bn);
        if (a.isJsonPrimitive() && b.isJsonPrimitive()
                && ((JsonPrimitive) a).isNumber() && ((JsonPrimitive) b).isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    /**
     * One page by {@code page[limit]} / {@code page[offset]}, with meta
     * {@code {page:{limit, offset, total}}} (ResponseMetaForSolvemex).
     */
    public static Reply pageByOffset(Call call, List<JsonObject> items, int defaultLimit) {
        int limit = Math.max(1, call.page("limit", defaultLimit));
        int offset = Math.max(0, call.page("offset", 0));
        List<JsonObject> slice = items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size()));
        JsonObject page = obj("limit", limit, "offset", offset, "total", items.size());
        return Reply.withMeta(obj("page", page), array(slice));
    }

    /**
     * One page by {@code page[number]} (from 1) / {@code page[size]}, with meta
     * {@code {page:{current-page, per-page, from, to, total, last-page}}} (ResponseMeta).
     */
    public static Reply pageByNumber(Call call, List<JsonObject> items, int defaultSize) {
        int size = Math.max(1, call.page("size", defaultSize));
        int number = Math.max(1, call.page("number", 1));
        int from = Math.min((number - 1) * size, items.size());
        int to = Math.min(from + size, items.size());
        int last = Math.max(1, (items.size() + size - 1) / size);
        JsonObject page = obj("current-page", number, "per-page", size, "from", from + 1, "to", to,
                "total", items.size(), "last-page", last);
        return Reply.withMeta(obj("page", page), array(items.subList(from, to)));
    }
}
