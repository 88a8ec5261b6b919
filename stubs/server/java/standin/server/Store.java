package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Part of the stand-in back end (not the real service): the office's data, in memory. The seed
 * file's top-level arrays become named collections of JSON objects ("users", "mailboxes", ...),
 * its top-level objects named single records ("office", "settings", ...). Handlers read and
 * change them; nothing is written back to the file.
 */
public final class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, JsonObject> records = new LinkedHashMap<>();

    public static Store load(String resource) {
        Store store = new Store();
        ClassLoader loader = Store.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("seed data " + resource + " is not on the class path");
            JsonObject root = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> list = new ArrayList<>();
                    e.getValue().getAsJsonArray().forEach(item -> list.add(item.getAsJsonObject()));
                    store.collections.put(e.getKey(), list);
                } else if (e.getValue().isJsonObject()) {
                    store.records.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return store;
    }

    /** The named collection itself (changes stay); an empty one is made when absent. */
    public List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** The named single record itself; an empty one is made when absent. */
    public JsonObject record(String name) {
        return records.computeIfAbsent(name, k -> new JsonObject());
    }

    /** Items whose field, as text, equals value. */
    public List<JsonObject> where(String collection, String field, String value) {
        return all(collection).stream().filter(o -> value != null && value.equals(Json.str(o, field)))
                .collect(Collectors.toList());
    }

    public JsonObject find(String collection, String field, String value) {
        List<JsonObject> found = where(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the largest number in that field of the collection. */
    public long nextId(String collection, String field) {
        long max = 0;
        for (JsonObject o : all(collection)) {
            try {
                max = Math.max(max, Long.parseLong(Json.str(o, field)));
            } catch (NumberFormatException e) {
                // not a number: not counted
            }
        }
        return max + 1;
    }

    /** Adds the item, giving it the next numeric "id" when it has none. */
    public JsonObject insert(String collection, JsonObject item) {
        if (!item.has("id")) item.addProperty("id", nextId(collection, "id"));
        all(collection).add(item);
        return item;
    }

    /** Removes the items whose field equals value; the number removed. */
    public int remove(String collection, String field, String value) {
        int before = all(collection).size();
        all(collection).removeIf(o -> value != null && value.equals(Json.str(o, field)));
        return before - all(collection).size();
    }

    public JsonObject user(String userNo) {
        return find("users", "user_no", userNo);
    }
}
