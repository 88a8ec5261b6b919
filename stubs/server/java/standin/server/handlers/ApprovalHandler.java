/*
 * register seeds the store from a class-path resource, adds an approval counter and binds each
 * route to a lambda; routes under documents/{no} go through withDoc, which answers 404 before the
 * action runs. Reads store nothing derived: view, line, listStatus and boxes recompute from the
 * document's lines, with pending deciding whose turn it is. Writes edit the store's JSON objects
 * in place, and each line change (approvalAction, the approval-line PATCH, a non-draft post) ends
 * with settle, which resets the document status and the WAITING/EXPECTED marks. An action on
 * another user's entry passes only when line offers it to the caller.
 */
package standin.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Stand-in for the electronic approval service, approval-api (not the real service). Documents
 * ("approval_documents", seeded from resources/standin/approval.json) carry their line as groups
 * of office users in order; what a document shows a user (box, actions, approver entry) is worked
 * out from the line each time, so an approval moves the document to the next approver's waiting
 * box and a completed line completes the document. The approver whose turn it is may also agree
 * (in an agreement group), approve for all later approvers, or let them approve afterwards (which
 * they confirm later, AFTER_APPROVAL_CHECK); a line's "universal" flag is its form's; the next approver may approve for one on rest (users.rest_flag "Y"). The licence question is always
 * answered no.
 */
public final class ApprovalHandler implements ServiceHandler {

    static final String SERVICE = "approval-api";
    static final String DOCS = "approval_documents";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Line types whose users approve one after another. */
    static final Set<String> APPROVER_TYPES = Set.of("APPROVAL", "CO_APPROVAL", "AGREEMENT", "FINANCIAL", "APPLICATION", "RESOLUTION");
    /** Line types whose users only confirm that they have seen the document. */
    static final Set<String> CHECK_TYPES = Set.of("CC", "INVOLVEMENT", "RECIPIENT_CC", "RECEIVE", "CIRCULATE");
    /** States of an approver whose turn has passed: approved, agreed, or covered by a deputy, all or after approval (confirmed later or not). */
    static final Set<String> PASSED = Set.of("APPROVED", "PRE_CONSULTED", "DEPUTY_APPROVAL", "ALL_APPROVAL", "AFTER_APPROVAL", "AFTER_APPROVAL_CHECK");

    @Override
    public void register(StandInServer server) {
        seed(server.store, "standin/approval.json");
        CountHandler.COUNTERS.put("approval", (store, user) ->
                store.all(DOCS).stream().filter(d -> "WAITING".equals(listStatus(store, d, me(user)))).count());

        server.route("GET", SERVICE, "license", call -> Reply.data(Json.obj("is_license", false)));
        server.route("GET", SERVICE, "config", call -> Reply.data(call.store.record("approval_config")));
        server.route("GET", SERVICE, "documents", ApprovalHandler::list);
        server.route("GET", SERVICE, "temp-documents", call -> page(call, call.store.all(DOCS).stream()
                .filter(d -> "TEMP".equals(Json.str(d, "status")) && me(call) == num(d, "register_no")).collect(Collectors.toList())));
        server.route("GET", SERVICE, "department-documents", call -> {
            long dept = department(call.store, me(call));
            return page(call, call.store.all(DOCS).stream()
                    .filter(d -> !"TEMP".equals(Json.str(d, "status")) && longs(d, "viewable_departments").contains(dept))
                    .collect(Collectors.toList()));
        });
        server.route("DELETE", SERVICE, "temp-documents", call -> {
            for (JsonElement no : call.json().getAsJsonArray("document_nos")) {
                JsonObject d = doc(call, no.getAsLong());
                if (d != null && "TEMP".equals(Json.str(d, "status")) && num(d, "register_no") == me(call)) call.store.all(DOCS).remove(d);
            }
            return Reply.noContent();
        });
        server.route("GET", SERVICE, "documents/count", call -> {
            String status = call.filter("list_status");
            long n = call.store.all(DOCS).stream().filter(d -> matchesListStatus(listStatus(call.store, d, me(call)), status)).count();
            return Reply.data(Json.obj("count", n));
        });
        server.route("GET", SERVICE, "documents/{no}", call -> withDoc(call, d -> Reply.data(view(call.store, d, me(call)))));
        server.route("GET", SERVICE, "documents/{no}/approval-line", call -> withDoc(call, d -> Reply.data(line(call.store, d, me(call)))));
        server.route("GET", SERVICE, "documents/{no}/form", call -> withDoc(call, d -> {
            JsonObject form = form(call.store, num(d, "form_no"));
            form.addProperty("document_title", Json.str(d, "title"));
            form.addProperty("content", Json.str(d, "content"));
            return Reply.data(form);
        }));
        server.route("GET", SERVICE, "documents/{no}/images", call -> withDoc(call, d -> Reply.data(
                Json.array(longs(d, "images").stream().map(id -> Json.obj("id", id, "document_no", num(d, "id"))).collect(Collectors.toList())))));
        server.route("GET", SERVICE, "documents/{no}/attached-files", call -> withDoc(call, d -> Reply.data(
                Json.array(objects(d, "attachments").stream().map(a -> Json.obj("id", num(a, "id"), "file_name", Json.str(a, "file_name"),
                        "file_size", num(a, "file_size"), "file_type", Json.str(a, "file_type"),
                        "delete_action", num(d, "register_no") == me(call) && "PROGRESS".equals(Json.str(d, "status")) ? "Y" : "N"))
                        .collect(Collectors.toList())))));
        server.route("GET", SERVICE, "documents/{no}/attached-files/{fileNo}", call -> withDoc(call, d -> {
            JsonObject a = objects(d, "attachments").stream().filter(f -> call.param("fileNo").equals(Json.str(f, "id"))).findFirst().orElse(null);
            return a == null ? Reply.error(404, "Not Found", "no file " + call.param("fileNo"))
                    : Reply.bytes("application/octet-stream", Json.str(a, "text").getBytes(StandardCharsets.UTF_8));
        }));
        server.route("GET", SERVICE, "documents/{no}/attached-files-zip", call -> withDoc(call, d -> {
            String type = call.filter("type");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (JsonObject a : objects(d, "attachments")) {
                    if (type != null && !type.equals(Json.str(a, "file_type"))) continue;
                    zip.putNextEntry(new ZipEntry(Json.str(a, "file_name")));
                    zip.write(Json.str(a, "text").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return Reply.bytes("application/zip", bytes.toByteArray());
        }));
        server.route("GET", SERVICE, "documents/{no}/viewable-departments", call -> withDoc(call, d -> Reply.data(
                Json.array(longs(d, "viewable_departments").stream().map(id -> Json.obj("id", id, "node_id", id,
                        "node_name", departmentName(call.store, id))).collect(Collectors.toList())))));
        server.route("GET", SERVICE, "documents/{no}/related-documents", call -> withDoc(call, d -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : objects(d, "related")) {
                JsonObject other = doc(call, num(r, "related_document_no"));
                list.add(Json.obj("id", num(r, "id"), "document_no", num(d, "id"), "related_document_no", num(r, "related_document_no"),
                        "document_code", other == null ? "" : Json.str(other, "document_code"),
                        "title", other == null ? "" : Json.str(other, "title"), "is_origin", Json.bool(r, "is_origin")));
            }
            return Reply.data(Json.array(list));
        }));
        server.route("DELETE", SERVICE, "documents/{no}/related-documents/{id}", call -> withDoc(call, d -> {
            d.getAsJsonArray("related").asList().removeIf(r -> call.param("id").equals(Json.str(r.getAsJsonObject(), "id")));
            return Reply.noContent();
        }));
        server.route("GET", SERVICE, "documents/{no}/comments", call -> withDoc(call, d -> Reply.data(entries(call.store, d, "comments"))));
        server.route("POST", SERVICE, "documents/{no}/comments", call -> withDoc(call, d -> {
            addEntry(d, "comments", me(call), call.value("comment"), null);
            return Reply.created(entries(call.store, d, "comments"));
        }));
        server.route("DELETE", SERVICE, "documents/{no}/comments/{id}", call -> withDoc(call, d -> {
            boolean removed = d.getAsJsonArray("comments").asList().removeIf(c -> call.param("id").equals(Json.str(c.getAsJsonObject(), "id"))
                    && num(c.getAsJsonObject(), "office_user_no") == me(call));
            return removed ? Reply.noContent() : Reply.error(403, "Forbidden", "not your comment");
        }));
        server.route("GET", SERVICE, "documents/{no}/histories", call -> withDoc(call, d -> Reply.data(entries(call.store, d, "histories"))));
        server.route("PUT", SERVICE, "documents/{no}/favorite", call -> withDoc(call, d -> {
            JsonArray favorites = d.getAsJsonArray("favorites");
            favorites.asList().removeIf(e -> e.getAsLong() == me(call));
            if ("Y".equals(call.value("use_flag"))) favorites.add(me(call));
            return Reply.noContent();
        }));
        server.route("POST", SERVICE, "documents/{no}/actions", call -> withDoc(call, d -> documentAction(call, d, call.value("action"))));
        server.route("POST", SERVICE, "documents/{no}/approval-users/{id}/actions", call -> withDoc(call, d ->
                approvalAction(call, d, call.paramLong("id"), call.value("action"), call.value("comment"))));
        server.route("PATCH", SERVICE, "documents/{no}/cc", call -> withDoc(call, d -> replaceGroup(call, d, "CC")));
        server.route("PATCH", SERVICE, "documents/{no}/circulation", call -> withDoc(call, d -> replaceGroup(call, d, "CIRCULATE")));
        server.route("POST", SERVICE, "documents/{no}/viewable-departments", call -> withDoc(call, d -> {
            if (num(d, "register_no") != me(call)) return approvalError(403, "register_not_allowed");
            for (JsonElement id : call.json().getAsJsonArray("node_ids")) {
                if (!longs(d, "viewable_departments").contains(id.getAsLong())) d.getAsJsonArray("viewable_departments").add(id.getAsLong());
            }
            return Reply.noContent();
        }));
        server.route("DELETE", SERVICE, "documents/{no}/viewable-departments/{id}", call -> withDoc(call, d -> {
            if (num(d, "register_no") != me(call)) return approvalError(403, "register_not_allowed");
            d.getAsJsonArray("viewable_departments").asList().removeIf(e -> call.param("id").equals(e.getAsString()));
            return Reply.noContent();
        }));
        server.route("POST", SERVICE, "documents/{no}/attached-files", call -> withDoc(call, d -> {
            for (JsonElement f : call.json().getAsJsonArray("file_nos")) {
                JsonObject up = call.store.find("approval_uploads", "id", f.getAsString());
                if (up != null) d.getAsJsonArray("attachments").add(Json.obj("id", num(up, "id"), "file_name", Json.str(up, "file_name"),
                        "file_size", num(up, "file_size"), "file_type", "NORMAL", "text", Json.str(up, "text")));
            }
            return Reply.noContent();
        }));
        server.route("DELETE", SERVICE, "documents/{no}/attached-files/{fileNo}", call -> withDoc(call, d -> {
            if (num(d, "register_no") != me(call)) return approvalError(403, "delete_users_not_allowed");
            d.getAsJsonArray("attachments").asList().removeIf(a -> call.param("fileNo").equals(Json.str(a.getAsJsonObject(), "id")));
            return Reply.noContent();
        }));
        // Asks line members (by their entry ids) to approve the completed document afterwards.
        server.route("POST", SERVICE, "documents/{no}/post-approval", call -> withDoc(call, d -> {
            if (num(d, "register_no") != me(call) || !"COMPLETE".equals(Json.str(d, "status"))) return approvalError(400, "register_not_allowed");
            for (JsonElement id : call.json().getAsJsonArray("approval_user_nos")) {
                for (JsonObject g : objects(d, "lines")) {
                    for (JsonObject u : objects(g, "users")) if (num(u, "id") == id.getAsLong()) u.addProperty("post_approval", "WAITING");
                }
            }
            return Reply.noContent();
        }));
        server.route("PATCH", SERVICE, "documents/{no}/approval-line", call -> withDoc(call, d -> {
            if (num(d, "register_no") != me(call) || !"PROGRESS".equals(Json.str(d, "status"))) return approvalError(400, "register_not_allowed");
            JsonObject req = call.json();
            JsonArray groups = req.has("lines") && !req.get("lines").isJsonNull() ? req.getAsJsonArray("lines") : req.getAsJsonArray("groups");
            JsonArray lines = new JsonArray();
            long entryId = num(d, "id") * 10 + 50;
            for (JsonElement ge : groups) {
                JsonArray users = new JsonArray();
                for (JsonElement ue : ge.getAsJsonObject().getAsJsonArray("approval_users")) {
                    long no = person(call.store, ue.getAsJsonObject().get("office_user_no").getAsLong());
                    if (no > 0) users.add(Json.obj("id", ++entryId, "office_user_no", no, "status", "EXPECTED"));
                }
                if (users.size() > 0) lines.add(Json.obj("group_no", lines.size() + 1, "approval_type", Json.str(ge.getAsJsonObject(), "approval_type"), "users", users));
            }
            d.add("lines", lines);
            settle(d);
            return Reply.noContent();
        }));
        server.route("GET", SERVICE, "forms/{formNo}/approval-line", call -> {
            JsonObject form = form(call.store, call.paramLong("formNo"));
            if (form == null) return Reply.error(404, "Not Found", "no form");
            return Reply.data(Json.obj("approval_method", Json.str(form, "approval_method"), "universal", "N",
                    "allowed_types", List.of("APPROVAL", "AGREEMENT", "CC", "CIRCULATE"), "lines", new JsonArray()));
        });
        server.route("POST", SERVICE, "documents", ApprovalHandler::post);
        server.route("GET", SERVICE, "form-categories", call -> Reply.data(Json.array(call.store.all("approval_form_categories"))));
        server.route("GET", SERVICE, "forms", call -> Reply.data(Json.array(call.store.all("approval_forms").stream()
                .map(f -> Json.pick(f, "id", "category_no", "title", "form_type", "comment", "order", "module_flag")).collect(Collectors.toList()))));
        server.route("GET", SERVICE, "forms/{formNo}", call -> {
            JsonObject form = form(call.store, call.paramLong("formNo"));
            return form == null ? Reply.error(404, "Not Found", "no form") : Reply.data(form);
        });
        server.route("POST", SERVICE, "attached-files", call -> Reply.created(Json.obj("file_no", upload(call, "approval_uploads"))));
        server.route("POST", SERVICE, "images", call -> Reply.created(Json.obj("image_no", upload(call, "approval_images"))));
    }

    /** Adds the collections and records of a seed resource to the store. */
    static void seed(Store store, String resource) {
        try (InputStream in = ApprovalHandler.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("seed data " + resource + " is not on the class path");
            JsonObject root = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    e.getValue().getAsJsonArray().forEach(item -> store.all(e.getKey()).add(item.getAsJsonObject()));
                } else if (e.getValue().isJsonObject()) {
                    e.getValue().getAsJsonObject().entrySet().forEach(m -> store.record(e.getKey()).add(m.getKey(), m.getValue()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- lists ----

    private static Reply list(Call call) {
        long me = me(call);
        String listStatus = call.filter("list_status");
        String boxes = call.filter("box_status", "in");
        String favorite = call.filter("favorite_flag");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : call.store.all(DOCS)) {
            if ("TEMP".equals(Json.str(d, "status"))) continue;
            if (listStatus != null && !matchesListStatus(listStatus(call.store, d, me), listStatus)) continue;
            if (boxes != null && boxes(call.store, d, me).stream().noneMatch(Arrays.asList(boxes.split(","))::contains)) continue;
            if (favorite != null && !longs(d, "favorites").contains(me)) continue;
            if (listStatus == null && boxes == null && favorite == null && !involved(d, me)) continue;
            found.add(d);
        }
        return page(call, found);
    }

    /** Newest first, searched by {@code filter[x][like]}, one page, each document as the user sees it. */
    private static Reply page(Call call, List<JsonObject> docs) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : docs) {
            JsonObject v = view(call.store, d, me(call));
            boolean ok = true;
            for (Map.Entry<String, String> f : call.filters().entrySet()) {
                if (!f.getKey().endsWith(".like")) continue;
                String key = f.getKey().substring(0, f.getKey().length() - 5);
                String value = "search_all".equals(key)
                        ? Json.str(v, "title") + " " + Json.str(v, "register_name") + " " + Json.str(v, "document_code")
                        : Json.str(v, key);
                ok &= value != null && value.contains(f.getValue());
            }
            if (ok) found.add(v);
        }
        return Json.pageByOffset(call, Json.sorted(found, Map.of("regist_date", "desc")), 20);
    }

    static boolean matchesListStatus(String status, String wanted) {
        return status != null && ("ALL".equals(wanted) || status.equals(wanted));
    }

    // ---- one document as a user sees it ----

    /** WAITING (the user's turn), CHECK (to confirm), EXPECT (a later turn), PROGRESS (drafted or passed on) or null. */
    static String listStatus(Store store, JsonObject d, long me) {
        // a document completed with the user let approve afterwards waits for their confirmation
        if ("COMPLETE".equals(Json.str(d, "status")) && objects(d, "lines").stream().flatMap(g -> objects(g, "users").stream())
                .anyMatch(u -> num(u, "office_user_no") == me && "AFTER_APPROVAL".equals(Json.str(u, "status")))) return "WAITING";
        if (!"PROGRESS".equals(Json.str(d, "status"))) return null;
        JsonObject pending = pending(d);
        if (pending != null && num(pending, "office_user_no") == me) return "WAITING";
        for (JsonObject g : objects(d, "lines")) {
            for (JsonObject u : objects(g, "users")) {
                if (num(u, "office_user_no") != me) continue;
                if (CHECK_TYPES.contains(Json.str(g, "approval_type")) && "WAITING".equals(Json.str(u, "status"))) return "CHECK";
                if (APPROVER_TYPES.contains(Json.str(g, "approval_type")) && "EXPECTED".equals(Json.str(u, "status"))) return "EXPECT";
            }
        }
        return involved(d, me) ? "PROGRESS" : null;
    }

    /** The boxes of "my documents" the document belongs to for the user. */
    static Set<String> boxes(Store store, JsonObject d, long me) {
        Set<String> boxes = new LinkedHashSet<>();
        String status = Json.str(d, "status");
        if (num(d, "register_no") == me) boxes.add("RETURN".equals(status) ? "RETURN" : "WRITER");
        for (JsonObject g : objects(d, "lines")) {
            String type = Json.str(g, "approval_type");
            for (JsonObject u : objects(g, "users")) {
                if (num(u, "office_user_no") != me) continue;
                if (APPROVER_TYPES.contains(type) && Set.of("APPROVED", "REJECT").contains(Json.str(u, "status"))) boxes.add("APPROVAL");
                if ("CC".equals(type)) boxes.add("CC");
                if ("CIRCULATE".equals(type)) boxes.add("CIRCULATION");
                if (Set.of("RECEIVE", "RECIPIENT_CC", "INVOLVEMENT").contains(type)) boxes.add("REFER");
            }
        }
        if (boxes.isEmpty() && longs(d, "viewable_departments").contains(department(store, me))) boxes.add("AUTH_READ");
        return boxes;
    }

    static boolean involved(JsonObject d, long me) {
        if (num(d, "register_no") == me) return true;
        for (JsonObject g : objects(d, "lines")) {
            for (JsonObject u : objects(g, "users")) if (num(u, "office_user_no") == me) return true;
        }
        return false;
    }

    /** The approver whose turn it is, or null when nobody's is. */
    static JsonObject pending(JsonObject d) {
        if (!"PROGRESS".equals(Json.str(d, "status"))) return null;
        for (JsonObject g : objects(d, "lines")) {
            if (!APPROVER_TYPES.contains(Json.str(g, "approval_type"))) continue;
            for (JsonObject u : objects(g, "users")) {
                if (!PASSED.contains(Json.str(u, "status"))) return u;
            }
        }
        return null;
    }

    /** The user's own entry in the line: the pending one first, then any. */
    static JsonObject[] entryOf(JsonObject d, long me) {
        JsonObject[] found = null;
        for (JsonObject g : objects(d, "lines")) {
            for (JsonObject u : objects(g, "users")) {
                if (num(u, "office_user_no") != me) continue;
                if (u == pending(d) || (CHECK_TYPES.contains(Json.str(g, "approval_type")) && "WAITING".equals(Json.str(u, "status")))) {
                    return new JsonObject[]{g, u};
                }
                if (found == null) found = new JsonObject[]{g, u};
            }
        }
        return found;
    }

    static JsonObject view(Store store, JsonObject d, long me) {
        JsonObject form = form(store, num(d, "form_no"));
        JsonObject drafter = user(store, num(d, "register_no"));
        JsonObject[] entry = entryOf(d, me);
        List<String> actions = new ArrayList<>(List.of("FAVORITE"));
        boolean mineInProgress = num(d, "register_no") == me && "PROGRESS".equals(Json.str(d, "status"));
        if (mineInProgress) {
            boolean nobodyActed = objects(d, "lines").stream().flatMap(g -> objects(g, "users").stream())
                    .noneMatch(u -> Set.of("APPROVED", "REJECT").contains(Json.str(u, "status")));
            if (nobodyActed) actions.add("UNDO");
            actions.addAll(List.of("ATTACHMENT", "VIEWABLE_DEPARTMENT", "RELATED_DOCUMENT"));
        }
        return Json.obj("id", num(d, "id"), "document_type", form == null ? "general" : Json.str(form, "form_type"),
                "document_code", Json.str(d, "document_code"),
                "approval_method", form == null ? "ADF" : Json.str(form, "approval_method"),
                "title", Json.str(d, "title"), "register_no", num(d, "register_no"),
                "register_name", Json.str(drafter, "name"), "form_no", num(d, "form_no"),
                "form_title", form == null ? "" : Json.str(form, "title"),
                "form_category", form == null ? "" : Json.str(store.find("approval_form_categories", "id", Json.str(form, "category_no")), "category_name"),
                "regist_date", Json.str(d, "regist_date"), "complete_date", Json.str(d, "complete_date"),
                "attached_file_flag", objects(d, "attachments").isEmpty() ? "N" : "Y",
                "favorite_flag", longs(d, "favorites").contains(me) ? "Y" : "N",
                "approval_type", entry == null ? null : Json.str(entry[0], "approval_type"),
                "list_status", listStatus(store, d, me),
                "comment_count", objects(d, "comments").size(),
                "approval_user_no", entry == null ? null : num(entry[1], "id"),
                "status", Json.str(d, "status"), "node_id", num(d, "node_id"),
                "node_name", departmentName(store, num(d, "node_id")),
                "preserved_term", 5, "security_level", "A", "content", Json.str(d, "content"),
                "actions", actions);
    }

    static JsonObject line(Store store, JsonObject d, long me) {
        JsonObject pending = pending(d);
        // the user's approver entry whose turn it is, or that approved with a later turn still open
        JsonObject mine = null;
        for (JsonObject g : objects(d, "lines")) {
            if (!APPROVER_TYPES.contains(Json.str(g, "approval_type"))) continue;
            for (JsonObject u : objects(g, "users")) {
                if (num(u, "office_user_no") == me && pending != null
                        && (u == pending || ("APPROVED".equals(Json.str(u, "status")) && order(d, pending) > order(d, u)))) mine = u;
            }
        }
        boolean mineInProgress = num(d, "register_no") == me && "PROGRESS".equals(Json.str(d, "status"));
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : objects(d, "lines")) {
            String type = Json.str(g, "approval_type");
            List<JsonObject> users = new ArrayList<>();
            int order = 0;
            for (JsonObject u : objects(g, "users")) {
                long no = num(u, "office_user_no");
                JsonObject person = user(store, no);
                List<String> actions = new ArrayList<>();
                String status = Json.str(u, "status");
                // the approver whose turn it is: approval (agreement in an agreement group) or return, and
                // with approvers after them the all approval that ends the line
                if (no == me && u == pending) actions.addAll(List.of("AGREEMENT".equals(type) ? "CONSULT" : "APPROVAL", "RETURN"));
                if (no == me && u == pending && next(d, u) != null) actions.add("ALL_APPROVAL");
                // an approver on rest (users.rest_flag) can be covered by the next approver
                if (u == pending && "Y".equals(Json.str(person, "rest_flag")) && next(d, u) != null
                        && num(next(d, u), "office_user_no") == me) actions.add("DEPUTY_APPROVAL");
                // the later approvers that the user at or past their own turn can let approve afterwards
                if (APPROVER_TYPES.contains(type) && mine != null && order(d, u) > order(d, mine) && !PASSED.contains(status)) actions.add("AFTER_APPROVAL");
                if (no == me && CHECK_TYPES.contains(type) && "WAITING".equals(status) && "PROGRESS".equals(Json.str(d, "status"))) actions.add("CHECK");
                if (no == me && APPROVER_TYPES.contains(type) && "APPROVED".equals(status) && pending != null
                        && pending == next(d, u) && "WAITING".equals(Json.str(pending, "status"))) actions.add("APPROVAL_CANCEL");
                if (num(d, "register_no") == me && "COMPLETE".equals(Json.str(d, "status")) && APPROVER_TYPES.contains(type)
                        && no != me && !u.has("post_approval")) actions.add("POST_APPROVAL");
                if (no == me && "WAITING".equals(Json.str(u, "post_approval"))) actions.add("POST_APPROVAL_CHECK");
                // an approver let approve afterwards confirms it later
                if (no == me && "AFTER_APPROVAL".equals(status)) actions.add("AFTER_APPROVAL_CHECK");
                long dept = person == null ? 0 : person.get("department_id").getAsLong();
                users.add(Json.obj("id", num(u, "id"), "office_user_no", no, "user_name", Json.str(person, "name"),
                        "node_id", dept, "node_name", departmentName(store, dept), "position", Json.str(person, "position"),
                        "delete_action", "N", "status", status, "approval_date", Json.str(u, "approval_date"),
                        "actions", actions, "sequence_no", ++order, "approval_order", order));
            }
            groups.add(Json.obj("approval_type", type, "disabled", "N", "move_action", "N", "delete_action", "N",
                    "group_no", num(g, "group_no"), "approval_users", users));
        }
        JsonObject form = form(store, num(d, "form_no"));
        String universal = form == null ? "N" : Json.str(form, "universal");
        JsonObject out = Json.obj("approval_method", form == null ? "ADF" : Json.str(form, "approval_method"), "universal", universal,
                "allowed_types", mineInProgress ? List.of("CC", "CIRCULATE") : List.of(), "lines", groups);
        // a universal line comes as its groups
        if ("Y".equals(universal)) out.add("groups", out.get("lines"));
        return out;
    }

    /** The place of approver u in line order (approvers only), or -1. */
    static int order(JsonObject d, JsonObject u) {
        int i = 0;
        for (JsonObject g : objects(d, "lines")) {
            if (!APPROVER_TYPES.contains(Json.str(g, "approval_type"))) continue;
            for (JsonObject x : objects(g, "users")) {
                if (x == u) return i;
                i++;
            }
        }
        return -1;
    }

    /** Whether the line as the user sees it offers [action] on entry [entryId]. */
    static boolean offers(Store store, JsonObject d, long me, long entryId, String action) {
        for (JsonElement g : line(store, d, me).getAsJsonArray("lines")) {
            for (JsonElement u : g.getAsJsonObject().getAsJsonArray("approval_users")) {
                if (u.getAsJsonObject().get("id").getAsLong() == entryId && u.getAsJsonObject().getAsJsonArray("actions").contains(Json.tree(action))) return true;
            }
        }
        return false;
    }

    /** The approver after u in line order, or null. */
    static JsonObject next(JsonObject d, JsonObject u) {
        boolean seen = false;
        for (JsonObject g : objects(d, "lines")) {
            if (!APPROVER_TYPES.contains(Json.str(g, "approval_type"))) continue;
            for (JsonObject x : objects(g, "users")) {
                if (seen) return x;
                if (x == u) seen = true;
            }
        }
        return null;
    }

    // ---- changes ----

    private static Reply approvalAction(Call call, JsonObject d, long entryId, String action, String comment) {
        long me = me(call);
        JsonObject entry = null, group = null;
        for (JsonObject g : objects(d, "lines")) {
            for (JsonObject u : objects(g, "users")) {
                if (num(u, "id") == entryId) {
                    entry = u;
                    group = g;
                }
            }
        }
        // another's entry only for what the line offers the user on it (an after approval)
        if (entry == null || (num(entry, "office_user_no") != me && !offers(call.store, d, me, entryId, action))) {
            return Reply.error(403, "Forbidden", "not your turn");
        }
        String type = Json.str(group, "approval_type");
        String now = LocalDateTime.now().format(DATE);
        JsonObject pending = pending(d);
        switch (action == null ? "" : action) {
            case "AFTER_APPROVAL":
                if (num(entry, "office_user_no") != me) {
                    entry.addProperty("status", "AFTER_APPROVAL");
                    break;
                }
                // on the user's own turn: approved, and every later approver approves afterwards
            case "APPROVAL":
            case "ALL_APPROVAL":
            case "CONSULT":
            case "RETURN":
                if (entry != pending || (Set.of("APPROVAL", "CONSULT").contains(action) && "CONSULT".equals(action) != "AGREEMENT".equals(type))
                        || (Set.of("ALL_APPROVAL", "AFTER_APPROVAL").contains(action) && next(d, entry) == null)) {
                    return approvalError(400, "approval_method_changed");
                }
                entry.addProperty("status", "RETURN".equals(action) ? "REJECT" : "CONSULT".equals(action) ? "PRE_CONSULTED" : "APPROVED");
                entry.addProperty("approval_date", now);
                if (Set.of("ALL_APPROVAL", "AFTER_APPROVAL").contains(action)) {
                    for (JsonObject rest = pending(d); rest != null; rest = pending(d)) rest.addProperty("status", action);
                }
                break;
            case "DEPUTY_APPROVAL":
                // sent on the deputy's own entry: the approver on rest before it counts as approved by the deputy
                if (pending == null || next(d, pending) != entry || !offers(call.store, d, me, num(pending, "id"), action)) {
                    return approvalError(400, "approval_method_changed");
                }
                pending.addProperty("status", "DEPUTY_APPROVAL");
                pending.addProperty("approval_date", now);
                break;
            case "CHECK":
                if (!CHECK_TYPES.contains(type) || !"WAITING".equals(Json.str(entry, "status"))) return approvalError(400, "approval_method_changed");
                entry.addProperty("status", "APPROVED");
                entry.addProperty("approval_date", now);
                break;
            case "POST_APPROVAL_CHECK":
                if (!"WAITING".equals(Json.str(entry, "post_approval"))) return approvalError(400, "approval_method_changed");
                entry.addProperty("post_approval", "CHECKED");
                break;
            case "AFTER_APPROVAL_CHECK":
                if (!"AFTER_APPROVAL".equals(Json.str(entry, "status"))) return approvalError(400, "approval_method_changed");
                entry.addProperty("status", "AFTER_APPROVAL_CHECK");
                entry.addProperty("approval_date", now);
                break;
            case "APPROVAL_CANCEL":
                JsonObject after = next(d, entry);
                if (!"APPROVED".equals(Json.str(entry, "status")) || after == null || after != pending(d)) return approvalError(400, "approval_method_changed");
                entry.addProperty("status", "WAITING");
                entry.remove("approval_date");
                break;
            default:
                return approvalError(400, "register_not_allowed");
        }
        addEntry(d, "histories", me, action, action);
        if (comment != null && !comment.isBlank()) addEntry(d, "comments", me, comment, null);
        settle(d);
        return Reply.noContent();
    }

    /** The document's state and each approver's WAITING / EXPECTED mark, from the line. */
    static void settle(JsonObject d) {
        boolean rejected = objects(d, "lines").stream().flatMap(g -> objects(g, "users").stream())
                .anyMatch(u -> "REJECT".equals(Json.str(u, "status")));
        if (rejected) {
            d.addProperty("status", "RETURN");
            return;
        }
        d.addProperty("status", "PROGRESS");
        JsonObject pending = pending(d);
        if (pending == null) {
            d.addProperty("status", "COMPLETE");
            d.addProperty("complete_date", LocalDateTime.now().format(DATE));
            return;
        }
        for (JsonObject g : objects(d, "lines")) {
            if (!APPROVER_TYPES.contains(Json.str(g, "approval_type"))) continue;
            for (JsonObject u : objects(g, "users")) {
                if (!PASSED.contains(Json.str(u, "status"))) u.addProperty("status", u == pending ? "WAITING" : "EXPECTED");
            }
        }
    }

    private static Reply documentAction(Call call, JsonObject d, String action) {
        JsonObject view = view(call.store, d, me(call));
        boolean offered = false;
        for (JsonElement a : view.getAsJsonArray("actions")) offered |= a.getAsString().equals(action);
        if (!"UNDO".equals(action) || !offered) return approvalError(400, "register_not_allowed");
        d.addProperty("status", "TEMP");
        for (JsonObject g : objects(d, "lines")) {
            for (JsonObject u : objects(g, "users")) u.addProperty("status", "EXPECTED");
        }
        return Reply.noContent();
    }

    private static Reply replaceGroup(Call call, JsonObject d, String type) {
        if (num(d, "register_no") != me(call) || !"PROGRESS".equals(Json.str(d, "status"))) return approvalError(400, "delete_users_not_allowed");
        JsonArray users = new JsonArray();
        long id = 0;
        for (JsonObject g : objects(d, "lines")) for (JsonObject u : objects(g, "users")) id = Math.max(id, num(u, "id"));
        for (JsonElement e : call.json().getAsJsonArray("users")) {
            users.add(Json.obj("id", ++id, "office_user_no", person(call.store, e.getAsJsonObject().get("office_user_no").getAsLong()), "status", "WAITING"));
        }
        JsonObject group = objects(d, "lines").stream().filter(g -> type.equals(Json.str(g, "approval_type"))).findFirst().orElse(null);
        if (group == null) {
            group = Json.obj("group_no", objects(d, "lines").size() + 1, "approval_type", type);
            d.getAsJsonArray("lines").add(group);
        }
        group.add("users", users);
        return Reply.noContent();
    }

    /** Creates or saves a document (mode TEMP / SAVE keeps it as a draft); a draft's number is reused. */
    private static Reply post(Call call) {
        JsonObject req = call.json();
        long me = me(call);
        JsonObject d = req.has("temp_document_no") && !req.get("temp_document_no").isJsonNull()
                ? doc(call, req.get("temp_document_no").getAsLong()) : null;
        if (d != null && (num(d, "register_no") != me || !"TEMP".equals(Json.str(d, "status")))) return approvalError(400, "register_not_allowed");
        if (d == null) {
            d = call.store.insert(DOCS, Json.obj("id", call.store.nextId(DOCS, "id"), "register_no", me,
                    "favorites", new JsonArray(), "attachments", new JsonArray(), "comments", new JsonArray(),
                    "histories", new JsonArray(), "related", new JsonArray(), "images", new JsonArray()));
        }
        JsonObject form = form(call.store, req.get("form_no").getAsLong());
        if (form == null || !"N".equals(Json.str(form, "module_flag"))) return approvalError(400, "register_not_allowed");
        boolean temp = Set.of("TEMP", "SAVE").contains(Json.str(req, "mode"));
        d.addProperty("form_no", num(form, "id"));
        d.addProperty("title", Json.str(req, "title"));
        d.addProperty("content", Json.str(req, "content"));
        d.addProperty("node_id", department(call.store, me));
        d.addProperty("regist_date", LocalDateTime.now().format(DATE));
        d.addProperty("document_code", temp ? "" : "DOC-" + num(d, "id"));
        d.add("viewable_departments", req.has("viewable_department_nos") ? req.get("viewable_department_nos") : new JsonArray());
        d.add("images", req.has("image_nos") ? req.get("image_nos") : new JsonArray());
        JsonArray related = new JsonArray();
        if (req.has("related_document_nos")) {
            int n = 0;
            for (JsonElement r : req.getAsJsonArray("related_document_nos")) related.add(Json.obj("id", ++n, "related_document_no", r.getAsLong(), "is_origin", false));
        }
        d.add("related", related);
        JsonArray attachments = new JsonArray();
        if (req.has("file_nos")) {
            for (JsonElement f : req.getAsJsonArray("file_nos")) {
                JsonObject up = call.store.find("approval_uploads", "id", f.getAsString());
                if (up != null) attachments.add(Json.obj("id", num(up, "id"), "file_name", Json.str(up, "file_name"),
                        "file_size", num(up, "file_size"), "file_type", "NORMAL", "text", Json.str(up, "text")));
            }
        }
        d.add("attachments", attachments);
        JsonArray lines = new JsonArray();
        JsonObject line = req.getAsJsonObject("approval_line");
        JsonArray groups = line == null ? null : line.has("lines") && !line.get("lines").isJsonNull() ? line.getAsJsonArray("lines") : line.getAsJsonArray("groups");
        long entryId = num(d, "id") * 10;
        if (groups != null) {
            for (JsonElement ge : groups) {
                JsonObject g = ge.getAsJsonObject();
                JsonArray users = new JsonArray();
                for (JsonElement ue : g.getAsJsonArray("approval_users")) {
                    long no = person(call.store, ue.getAsJsonObject().get("office_user_no").getAsLong());
                    if (no > 0) users.add(Json.obj("id", ++entryId, "office_user_no", no, "status", "EXPECTED"));
                }
                if (users.size() > 0) lines.add(Json.obj("group_no", lines.size() + 1, "approval_type", Json.str(g, "approval_type"), "users", users));
            }
        }
        d.add("lines", lines);
        if (temp) {
            d.addProperty("status", "TEMP");
        } else {
            if (lines.asList().stream().noneMatch(g -> APPROVER_TYPES.contains(Json.str(g.getAsJsonObject(), "approval_type")))) {
                d.addProperty("status", "TEMP");
                return approvalError(400, "users_not_exist");
            }
            settle(d);
            for (JsonObject g : objects(d, "lines")) {
                if (CHECK_TYPES.contains(Json.str(g, "approval_type"))) objects(g, "users").forEach(u -> u.addProperty("status", "WAITING"));
            }
            addEntry(d, "histories", me, "기안", "REQUEST");
        }
        return Reply.noContent();
    }

    /** Keeps an uploaded part (its name, size and text) and returns its number. */
    static long upload(Call call, String collection) {
        String body = new String(call.body(), StandardCharsets.ISO_8859_1);
        Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(body);
        String fileName = name.find() ? new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "file";
        int start = body.indexOf("\r\n\r\n");
        int end = body.lastIndexOf("\r\n--");
        String content = start < 0 || end < start ? "" : body.substring(start + 4, end);
        JsonObject up = call.store.insert(collection, Json.obj("id", call.store.nextId(collection, "id"), "file_name", fileName,
                "file_size", content.length(), "text", new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
        return num(up, "id");
    }

    // ---- helpers ----

    private static Reply withDoc(Call call, java.util.function.Function<JsonObject, Reply> action) {
        JsonObject d = doc(call, call.paramLong("no"));
        if (d == null) return Reply.error(404, "Not Found", "no document " + call.param("no"));
        return action.apply(d);
    }

    static JsonObject doc(Call call, long no) {
        return call.store.find(DOCS, "id", String.valueOf(no));
    }

    static JsonObject form(Store store, long no) {
        JsonObject f = store.find("approval_forms", "id", String.valueOf(no));
        return f == null ? null : f.deepCopy();
    }

    static Reply approvalError(int status, String key) {
        return Reply.json(status, Json.obj("errors", Json.obj("message", Json.obj("key", key, "values", null))));
    }

    static void addEntry(JsonObject d, String list, long me, String comment, String type) {
        JsonArray entries = d.getAsJsonArray(list);
        long id = 0;
        for (JsonElement e : entries) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        entries.add(Json.obj("id", id + 1, "office_user_no", me, "comment", comment,
                "regist_date", LocalDateTime.now().format(DATE), "type", type));
    }

    static JsonArray entries(Store store, JsonObject d, String list) {
        JsonArray out = new JsonArray();
        for (JsonObject e : objects(d, list)) {
            JsonObject copy = e.deepCopy();
            copy.addProperty("user_name", Json.str(user(store, num(e, "office_user_no")), "name"));
            out.add(copy);
        }
        return out;
    }

    /** A person number sent by the app: an office user number, which the service keeps as it is. */
    static long person(Store store, long no) {
        return no;
    }

    static long me(Call call) {
        return me(call.user);
    }

    /** The approval service numbers people by their office user number (users.office_user_no). */
    static long me(JsonObject user) {
        return Long.parseLong(Json.str(user, "office_user_no"));
    }

    static JsonObject user(Store store, long officeUserNo) {
        return store.find("users", "office_user_no", String.valueOf(officeUserNo));
    }

    static long department(Store store, long officeUserNo) {
        JsonObject u = user(store, officeUserNo);
        return u == null ? 0 : u.get("department_id").getAsLong();
    }

    static String departmentName(Store store, long id) {
        return Json.str(store.find("departments", "id", String.valueOf(id)), "name");
    }

    static long num(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static List<JsonObject> objects(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray()) return List.of();
        List<JsonObject> list = new ArrayList<>();
        e.getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
        return list;
    }

    static List<Long> longs(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray()) return List.of();
        List<Long> list = new ArrayList<>();
        e.getAsJsonArray().forEach(x -> list.add(x.getAsLong()));
        return list;
    }
}
