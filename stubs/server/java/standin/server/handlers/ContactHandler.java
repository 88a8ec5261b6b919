package standin.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for the contact service, contact-api v3 (not the real service), in JSON:API form.
 * "contacts" carry label private (the owner's, fk_user_info_no) or shared (everyone's), and
 * "trashed" once moved to the trash; their extra rows are "contact_emails", "contact_phones" and
 * "contact_addresses" (contact_id). "contact_tags" are the tags (label, name, fk_user_info_no) and
 * "contact_tag_links" link contacts to them. The user number is the user's office_user_no.
 */
public final class ContactHandler implements ServiceHandler {

    static final String SERVICE = "contact-api";
    static final String[] ROWS = {"emails", "phones", "addresses"};

    @Override
    public void register(StandInServer server) {
        server.route("GET", SERVICE, "v3/contacts", ContactHandler::list);
        server.route("GET", SERVICE, "v3/contacts/{id}", call -> {
            JsonObject c = contact(call, call.param("id"));
            if (c == null) return notFound(call);
            JsonObject reply = Json.obj("data", resource(call, c), "included", included(call, List.of(c)));
            return Reply.json(200, reply);
        });
        server.route("POST", SERVICE, "v3/contacts", call -> {
            JsonObject a = attributes(call);
            if (Json.str(a, "name") == null || Json.str(a, "label") == null) return Reply.error(422, "Unprocessable Entity", "label and name are required");
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(call.store.nextId("contacts", "id")));
            c.addProperty("fk_user_info_no", Long.parseLong(me(call)));
            c.addProperty("created", Json.now());
            c.addProperty("star", "N");
            c.addProperty("trashed", false);
            copy(a, c);
            call.store.all("contacts").add(c);
            return Reply.created(Json.obj("type", "contacts", "id", Json.str(c, "id"), "attributes", attributes(c)));
        });
        server.route("PATCH", SERVICE, "v3/contacts/{id}", call -> {
            JsonObject c = contact(call, call.param("id"));
            if (c == null) return notFound(call);
            JsonObject data = call.json().has("data") ? call.json().getAsJsonObject("data") : new JsonObject();
            if (data.has("relationships")) {
                // the contact's tags, replaced
                call.store.remove("contact_tag_links", "contact_id", Json.str(c, "id"));
                JsonObject tags = data.getAsJsonObject("relationships").getAsJsonObject("tags");
                if (tags != null && tags.has("data")) {
                    for (JsonElement t : tags.getAsJsonArray("data")) {
                        call.store.all("contact_tag_links").add(Json.obj("contact_id", Json.str(c, "id"), "tag_id", Json.str(t.getAsJsonObject(), "id")));
                    }
                }
            }
            if (data.has("attributes")) copy(data.getAsJsonObject("attributes"), c);
            c.addProperty("updated", Json.now());
            return Reply.noContent();
        });
        // Deletes for good the trashed contacts the user may delete: their own and, for shared ones, any.
        // (before contacts/{id}: the first route that matches answers)
        server.route("DELETE", SERVICE, "v3/contacts/trash", call -> {
            for (JsonObject c : deletable(call)) {
                String id = Json.str(c, "id");
                call.store.remove("contacts", "id", id);
                call.store.remove("contact_tag_links", "contact_id", id);
                for (String row : ROWS) call.store.remove("contact_" + row, "contact_id", id);
            }
            return Reply.noContent();
        });
        server.route("DELETE", SERVICE, "v3/contacts/{id}", call -> {
            JsonObject c = contact(call, call.param("id"));
            if (c == null) return notFound(call);
            c.addProperty("trashed", true);
            c.addProperty("updated", Json.now());
            return Reply.noContent();
        });
        server.route("POST", SERVICE, "v3/contacts/{id}/starred", call -> star(call, "Y"));
        server.route("POST", SERVICE, "v3/contacts/{id}/unstarred", call -> star(call, "N"));
        server.route("POST", SERVICE, "v3/contacts/trash", call -> {
            for (JsonObject c : named(call)) {
                c.addProperty("trashed", true);
                c.addProperty("updated", Json.now());
            }
            return Reply.noContent();
        });
        server.route("POST", SERVICE, "v3/contacts/restore", call -> {
            JsonArray restored = new JsonArray();
            for (JsonObject c : named(call)) {
                if (!Json.bool(c, "trashed")) continue;
                c.addProperty("trashed", false);
                c.addProperty("updated", Json.now());
                restored.add(Long.parseLong(Json.str(c, "id")));
            }
            return Reply.data(Json.obj("restored", restored));
        });
        server.route("GET", SERVICE, "v3/contacts/trash/deletable-count", call ->
                Reply.data(Json.obj("deletable_count", deletable(call).size())));

        for (String row : ROWS) {
            server.route("POST", SERVICE, "v3/" + row, call -> {
                JsonObject a = attributes(call);
                JsonObject c = contact(call, Json.str(a, "contact_id"));
                if (c == null) return Reply.error(422, "Unprocessable Entity", "unknown contact_id");
                JsonObject r = a.deepCopy();
                r.addProperty("id", String.valueOf(call.store.nextId("contact_" + row, "id")));
                call.store.all("contact_" + row).add(r);
                return Reply.created(Json.obj("type", row, "id", Json.str(r, "id"), "attributes", r));
            });
            server.route("DELETE", SERVICE, "v3/" + row + "/{id}", call ->
                    call.store.remove("contact_" + row, "id", call.param("id")) > 0 ? Reply.noContent() : notFound(call));
        }

        server.route("GET", SERVICE, "v3/tags", call -> {
            List<JsonObject> tags = tags(call).stream().map(t -> Json.obj("type", "tags", "id", Json.str(t, "id"),
                    "attributes", Json.pick(t, "fk_user_info_no", "label", "name"),
                    "relationships", Json.obj("contacts", Json.obj("data", Json.array(call.store.where("contact_tag_links", "tag_id", Json.str(t, "id"))
                            .stream().filter(l -> contact(call, Json.str(l, "contact_id")) != null)
                            .map(l -> Json.obj("type", "contacts", "id", Json.str(l, "contact_id"))).collect(Collectors.toList()))))))
                    .collect(Collectors.toList());
            return Json.pageByNumber(call, tags, 1000);
        });
        server.route("POST", SERVICE, "v3/tags", call -> {
            JsonObject a = attributes(call);
            String label = Json.str(a, "label"), name = Json.str(a, "name");
            if (name == null || label == null) return Reply.error(422, "Unprocessable Entity", "label and name are required");
            if (tags(call).stream().anyMatch(t -> label.equals(Json.str(t, "label")) && name.equals(Json.str(t, "name")))) {
                return Reply.error(409, "Conflict", "a tag named " + name + " exists");
            }
            JsonObject t = Json.obj("id", String.valueOf(call.store.nextId("contact_tags", "id")), "label", label, "name", name,
                    "fk_user_info_no", Long.parseLong(me(call)));
            call.store.all("contact_tags").add(t);
            return Reply.created(Json.obj("type", "tags", "id", Json.str(t, "id"), "attributes", Json.pick(t, "fk_user_info_no", "label", "name")));
        });
        server.route("PATCH", SERVICE, "v3/tags/{id}", call -> {
            JsonObject t = tag(call);
            if (t == null) return notFound(call);
            String name = Json.str(attributes(call), "name");
            if (name != null) t.addProperty("name", name);
            return Reply.noContent();
        });
        server.route("DELETE", SERVICE, "v3/tags/{id}", call -> {
            JsonObject t = tag(call);
            if (t == null) return notFound(call);
            call.store.remove("contact_tags", "id", call.param("id"));
            call.store.remove("contact_tag_links", "tag_id", call.param("id"));
            return Reply.noContent();
        });
    }

    static String me(Call call) {
        return Json.str(call.user, "office_user_no");
    }

    /** The user's private contacts and the shared ones, trashed or not. */
    static List<JsonObject> visible(Call call) {
        return call.store.all("contacts").stream().filter(c -> "shared".equals(Json.str(c, "label"))
                || me(call).equals(Json.str(c, "fk_user_info_no"))).collect(Collectors.toList());
    }

    static JsonObject contact(Call call, String id) {
        return id == null ? null : visible(call).stream().filter(c -> id.equals(Json.str(c, "id"))).findFirst().orElse(null);
    }

    static List<JsonObject> tags(Call call) {
        return call.store.all("contact_tags").stream().filter(t -> "shared".equals(Json.str(t, "label"))
                || me(call).equals(Json.str(t, "fk_user_info_no"))).collect(Collectors.toList());
    }

    static JsonObject tag(Call call) {
        return tags(call).stream().filter(t -> call.param("id").equals(Json.str(t, "id"))).findFirst().orElse(null);
    }

    static List<JsonObject> deletable(Call call) {
        return visible(call).stream().filter(c -> Json.bool(c, "trashed")).collect(Collectors.toList());
    }

    /** The contacts named by a {data: [{type, id}]} body. */
    static List<JsonObject> named(Call call) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement data = call.json().get("data");
        if (data != null && data.isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject c = contact(call, Json.str(e.getAsJsonObject(), "id"));
                if (c != null) list.add(c);
            }
        }
        return list;
    }

    static JsonObject attributes(Call call) {
        JsonObject data = call.json().has("data") && call.json().get("data").isJsonObject() ? call.json().getAsJsonObject("data") : new JsonObject();
        return data.has("attributes") ? data.getAsJsonObject("attributes") : new JsonObject();
    }

    static final String[] FIELDS = {"label", "name", "email", "phone_type", "phone", "company", "birth_lunar", "birth",
            "department", "grade", "homepage", "memo", "star", "allow_editing"};

    static void copy(JsonObject from, JsonObject to) {
        for (String f : FIELDS) {
            if (from.has(f)) to.add(f, from.get(f).deepCopy());
        }
    }

    static JsonObject attributes(JsonObject c) {
        JsonObject a = Json.pick(c, FIELDS);
        a.add("fk_user_info_no", c.get("fk_user_info_no"));
        a.addProperty("created", Json.str(c, "created"));
        a.addProperty("updated", Json.str(c, "updated"));
        if (!a.has("phone_type")) a.addProperty("phone_type", "");
        return a;
    }

    static JsonObject resource(Call call, JsonObject c) {
        List<JsonObject> tags = call.store.where("contact_tag_links", "contact_id", Json.str(c, "id")).stream()
                .map(l -> Json.obj("type", "tags", "id", Json.str(l, "tag_id"))).collect(Collectors.toList());
        return Json.obj("type", "contacts", "id", Json.str(c, "id"), "attributes", attributes(c),
                "relationships", Json.obj("tags", Json.obj("data", Json.array(tags))));
    }

    /** The contacts' emails, phones, addresses and tags as included resources. */
    static JsonArray included(Call call, List<JsonObject> contacts) {
        JsonArray out = new JsonArray();
        Set<String> tagIds = new LinkedHashSet<>();
        for (JsonObject c : contacts) {
            for (String row : ROWS) {
                for (JsonObject r : call.store.where("contact_" + row, "contact_id", Json.str(c, "id"))) {
                    JsonObject a = r.deepCopy();
                    a.remove("id");
                    out.add(Json.obj("type", row, "id", Json.str(r, "id"), "attributes", a));
                }
            }
            call.store.where("contact_tag_links", "contact_id", Json.str(c, "id")).forEach(l -> tagIds.add(Json.str(l, "tag_id")));
        }
        for (String id : tagIds) {
            JsonObject t = call.store.find("contact_tags", "id", id);
            if (t != null) out.add(Json.obj("type", "tags", "id", id, "attributes", Json.pick(t, "fk_user_info_no", "label", "name")));
        }
        return out;
    }

    /**
     * filter[label] (trash: the trashed ones), filter[update-date][gte] (changed since),
     * filter[keyword] (name, company, email or phone), sort=name,company, page[size]/page[number].
     */
    static Reply list(Call call) {
        String label = call.filter("label");
        String since = call.filter("update-date", "gte");
        String keyword = call.filter("keyword");
        List<JsonObject> list = visible(call).stream().filter(c -> "trash".equals(label) ? Json.bool(c, "trashed")
                        : !Json.bool(c, "trashed") && (label == null || label.equals(Json.str(c, "label"))))
                .filter(c -> since == null || !java.time.Instant.parse(Json.str(c, "updated") == null ? Json.str(c, "created") : Json.str(c, "updated")).isBefore(java.time.Instant.parse(since)))
                .filter(c -> keyword == null || keyword.isEmpty() || matches(c, keyword))
                .collect(Collectors.toList());
        list = Json.sorted(list, call.sort());
        int size = Math.max(1, call.page("size", Math.max(1, list.size())));
        int number = Math.max(1, call.page("number", 1));
        int from = Math.min((number - 1) * size, list.size());
        List<JsonObject> slice = list.subList(from, Math.min(from + size, list.size()));
        JsonObject page = Json.obj("current-page", number, "per-page", size, "from", from + 1, "to", from + slice.size(),
                "total", list.size(), "last-page", Math.max(1, (list.size() + size - 1) / size));
        return Reply.json(200, Json.obj("meta", Json.obj("page", page),
                "data", Json.array(slice.stream().map(c -> resource(call, c)).collect(Collectors.toList())),
                "included", included(call, slice)));
    }

    static boolean matches(JsonObject c, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String f : new String[]{"name", "company", "email", "phone"}) {
            String v = Json.str(c, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    static Reply star(Call call, String value) {
        JsonObject c = contact(call, call.param("id"));
        if (c == null) return notFound(call);
        c.addProperty("star", value);
        c.addProperty("updated", Json.now());
        return Reply.noContent();
    }

    static Reply notFound(Call call) {
        return Reply.error(404, "Not Found", String.join("/", call.path));
    }
}
