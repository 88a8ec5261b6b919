package standin.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Stand-in for the drive service, file-api (not the real service): browsing, search, usage,
 * folders, rename, copy and move, trash, quarantine, stars, sharing with colleagues and external
 * links, on the nodes of {@link Drive}. Errors carry the app's codes as their title
 * (TITLE_CONFLICT, SHARE_CONFLICT, PATH_TOO_LONG). Upload and download bodies go through
 * {@link FileTransferHandler}.
 */
public final class FileHandler implements ServiceHandler {

    static final String SERVICE = "file-api";

    @Override
    public void register(StandInServer server) {
        Drive.seed(server.store);

        // Browsing
        server.route("GET", SERVICE, "self/tree/personal", call -> Reply.data(tree(call.store, Drive.rootOf(call.store, Drive.me(call)))));
        server.route("GET", SERVICE, "self/dir/personal", call -> list(call, Drive.liveChildren(call.store, Drive.rootOf(call.store, Drive.me(call)))));
        server.route("GET", SERVICE, "self/dir/shared", call -> list(call, nodes(call, n -> Drive.sharedDirectly(n, Drive.me(call)))));
        server.route("GET", SERVICE, "self/dir/shareded", call -> list(call, nodes(call, n -> Drive.isMine(n, Drive.me(call)) && Drive.shares(n).size() > 0)));
        server.route("GET", SERVICE, "self/dir/external-shared", call -> list(call, nodes(call, n -> Drive.isMine(n, Drive.me(call)) && n.has("external_share"))));
        server.route("GET", SERVICE, "self/tree/external-shared", call -> Reply.data(Json.array(
                nodes(call, n -> Drive.isMine(n, Drive.me(call)) && n.has("external_share")).stream()
                        .map(n -> tree(call.store, n)).collect(Collectors.toList()))));
        server.route("GET", SERVICE, "self/starred", call -> list(call, nodes(call, n -> starred(n, Drive.me(call)))));
        // Recently: my files, newest first
        server.route("GET", SERVICE, "self/uploaded", call -> list(call, nodes(call, n -> Drive.isMine(n, Drive.me(call)) && !Drive.isDir(n)).stream()
                .sorted((a, b) -> String.valueOf(Json.str(b, "created_at")).compareTo(String.valueOf(Json.str(a, "created_at"))))
                .collect(Collectors.toList())));
        server.route("GET", SERVICE, "nodes/{id}/child", call -> {
            JsonObject dir = readable(call);
            return dir == null ? notFound(call) : list(call, Drive.liveChildren(call.store, dir));
        });
        server.route("GET", SERVICE, "nodes/{id}", call -> {
            JsonObject node = readable(call);
            return node == null ? notFound(call) : Reply.data(Drive.view(call.store, node, Drive.me(call)));
        });
        server.route("GET", SERVICE, "nodes", FileHandler::search);
        server.route("GET", SERVICE, "self/usage", FileHandler::usage);

        // Changes
        server.route("POST", SERVICE, "nodes/{id}/directory", call -> {
            JsonObject dir = readable(call);
            if (dir == null) return notFound(call);
            if (!Drive.canWrite(call.store, dir, Drive.me(call))) return Reply.error(403, "FORBIDDEN", "read only");
            String title = Json.str(call.json(), "title");
            if (title == null || title.isBlank()) return Reply.error(400, "INVALID_TITLE", "title is empty");
            if (Drive.sibling(call.store, dir, title, null) != null) return Reply.error(409, "TITLE_CONFLICT", title);
            if (Drive.pathTooLong(call.store, dir, title)) return Reply.error(400, "PATH_TOO_LONG", title);
            call.store.all(Drive.NODES).add(Json.obj("id", Drive.newId(), "title", title, "node_type", "DIRECTORY",
                    "parent_id", Json.str(dir, "id"), "owner_no", Json.str(dir, "owner_no"), "created_at", Json.now()));
            return Reply.noContent();
        });
        server.route("PATCH", SERVICE, "nodes/{id}", call -> {
            JsonObject node = readable(call);
            if (node == null) return notFound(call);
            if (!Drive.canWrite(call.store, node, Drive.me(call)) || Json.bool(node, "root")) return Reply.error(403, "FORBIDDEN", "read only");
            String title = Json.str(call.json(), "title");
            if (title == null || title.isBlank()) return Reply.error(400, "INVALID_TITLE", "title is empty");
            JsonObject dir = Drive.parent(call.store, node);
            if (dir != null && Drive.sibling(call.store, dir, title, node) != null) return Reply.error(409, "TITLE_CONFLICT", title);
            if (dir != null && Drive.pathTooLong(call.store, dir, title)) return Reply.error(400, "PATH_TOO_LONG", title);
            node.addProperty("title", title);
            return Reply.noContent();
        });
        server.route("PATCH", SERVICE, "nodes-copy", call -> copyOrMove(call, true));
        server.route("PATCH", SERVICE, "nodes-move", call -> copyOrMove(call, false));
        server.route("DELETE", SERVICE, "nodes/{id}", call -> {
            JsonObject node = readable(call);
            if (node == null) return notFound(call);
            if (!Drive.canWrite(call.store, node, Drive.me(call)) || Json.bool(node, "root")) return Reply.error(403, "FORBIDDEN", "read only");
            node.addProperty("deleted_at", Json.now());
            node.addProperty("deleted_by_name", Json.str(call.user, "name"));
            node.addProperty("trashed", true);
            return Reply.noContent();
        });
        server.route("POST", SERVICE, "nodes/{id}/star", call -> star(call, true));
        server.route("DELETE", SERVICE, "nodes/{id}/star", call -> star(call, false));

        // Trash and quarantine
        server.route("GET", SERVICE, "self/trash", call -> trashList(call, trash(call)));
        server.route("GET", SERVICE, "self/trash/count", call -> Reply.data(Json.obj("count", trash(call).size())));
        server.route("POST", SERVICE, "self/trash/{id}", FileHandler::restore);
        server.route("DELETE", SERVICE, "self/trash/bulk", call -> purge(call, trash(call), ids(call)));
        server.route("DELETE", SERVICE, "self/trash/{id}", call -> purge(call, trash(call), List.of(call.param("id"))));
        server.route("DELETE", SERVICE, "self/trash", call -> purge(call, trash(call), null));
        server.route("GET", SERVICE, "self/quarantined", call -> trashList(call, quarantined(call)));
        server.route("GET", SERVICE, "self/quarantined/count", call -> Reply.data(Json.obj("count", quarantined(call).size())));
        server.route("DELETE", SERVICE, "self/quarantined/bulk", call -> purge(call, quarantined(call), ids(call)));
        server.route("DELETE", SERVICE, "self/quarantined/{id}", call -> purge(call, quarantined(call), List.of(call.param("id"))));
        server.route("DELETE", SERVICE, "self/quarantined", call -> purge(call, quarantined(call), null));

        // Sharing with colleagues
        server.route("GET", SERVICE, "nodes/{id}/shareable", call -> {
            JsonObject node = readable(call);
            if (node == null) return notFound(call);
            if (!licensed(call.store)) return Reply.error(403, "NOT_LICENSED", "the office has no drive licence");
            if (!Drive.isDir(node) || !Drive.isMine(node, Drive.me(call)) || Json.bool(node, "root")) {
                return Reply.error(403, "NOT_SHAREABLE", "only your own folders can be shared");
            }
            return Reply.noContent();
        });
        server.route("GET", SERVICE, "nodes/{id}/shareded-users", call -> {
            JsonObject node = owned(call);
            if (node == null) return notFound(call);
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement e : Drive.shares(node)) {
                JsonObject s = e.getAsJsonObject();
                users.add(shareUser(call.store.user(Json.str(s, "user_no")), Json.str(s, "permission")));
            }
            return Reply.data(Json.array(users));
        });
        server.route("GET", SERVICE, "nodes/{id}/shareable-users", call -> {
            JsonObject node = owned(call);
            if (node == null) return notFound(call);
            return Reply.data(Json.array(call.store.all("users").stream().filter(u -> !Drive.isMine(node, Json.str(u, "user_no")))
                    .map(u -> shareUser(u, null)).collect(Collectors.toList())));
        });
        server.route("POST", SERVICE, "nodes/{id}/shareded-users", FileHandler::addShares);
        server.route("PATCH", SERVICE, "nodes/{id}/shareded-users", call -> {
            JsonObject node = owned(call);
            JsonObject user = call.store.find("users", "user_id", Json.str(call.json(), "account_no"));
            if (node == null || user == null) return notFound(call);
            for (JsonElement e : Drive.shares(node)) {
                if (Json.str(user, "user_no").equals(Json.str(e.getAsJsonObject(), "user_no"))) {
                    e.getAsJsonObject().addProperty("permission", Json.str(call.json(), "permission"));
                    return Reply.noContent();
                }
            }
            return Reply.error(404, "Not Found", "not shared with " + Json.str(user, "user_id"));
        });
        // Stop receiving a folder shared with me.
        server.route("DELETE", SERVICE, "nodes/{id}/shareded-users/self", call -> {
            JsonObject node = Drive.node(call.store, call.param("id"));
            if (node == null || !Drive.sharedDirectly(node, Drive.me(call))) return notFound(call);
            Drive.shares(node).asList().removeIf(e -> Drive.me(call).equals(Json.str(e.getAsJsonObject(), "user_no")));
            return Reply.noContent();
        });
        server.route("DELETE", SERVICE, "nodes/{id}/shareded-users/{userId}", call -> {
            JsonObject node = owned(call);
            JsonObject user = call.store.find("users", "user_id", call.param("userId"));
            if (node == null || user == null) return notFound(call);
            Drive.shares(node).asList().removeIf(e -> Json.str(user, "user_no").equals(Json.str(e.getAsJsonObject(), "user_no")));
            return Reply.noContent();
        });
        // Cancel my share of a folder.
        server.route("DELETE", SERVICE, "nodes/{id}/share", call -> {
            JsonObject node = owned(call);
            if (node == null) return notFound(call);
            node.add("shared_with", new JsonArray());
            return Reply.noContent();
        });

        // External links
        server.route("GET", SERVICE, "nodes/{id}/external-share", call -> {
            JsonObject node = owned(call);
            if (node == null || !node.has("external_share")) return notFound(call);
            return Reply.data(link(node));
        });
        server.route("POST", SERVICE, "nodes/{id}/external-share", call -> {
            JsonObject node = owned(call);
            if (node == null) return notFound(call);
            if (!licensed(call.store)) return Reply.error(403, "NOT_LICENSED", "the office has no drive licence");
            if (!node.has("external_share")) {
                node.add("external_share", Json.obj("key", Drive.newId().substring(1), "access_type", "ANYONE", "permission", "R",
                        "expired_at", LocalDate.now().plusDays(7).toString(), "created_at", Json.now()));
            }
            return Reply.created(link(node));
        });
        server.route("PATCH", SERVICE, "nodes/{id}/external-share", call -> {
            JsonObject node = owned(call);
            if (node == null || !node.has("external_share")) return notFound(call);
            JsonObject share = node.getAsJsonObject("external_share"), body = call.json();
            String access = Json.str(body, "access_type");
            if (access != null && !access.isEmpty()) share.addProperty("access_type", access);
            if (Json.str(body, "permission") != null) share.addProperty("permission", Json.str(body, "permission"));
            if (Json.str(body, "password") != null) share.addProperty("password", Json.str(body, "password"));
            if (Json.str(body, "expire_days") != null) {
                share.addProperty("expired_at", LocalDate.now().plusDays(body.get("expire_days").getAsInt()).toString());
            }
            return Reply.noContent();
        });
        server.route("DELETE", SERVICE, "nodes/{id}/external-share", call -> {
            JsonObject node = owned(call);
            if (node == null || node.remove("external_share") == null) return notFound(call);
            return Reply.noContent();
        });
    }

    static Reply notFound(Call call) {
        return Reply.error(404, "Not Found", "no node " + call.param("id"));
    }

    static boolean licensed(Store store) {
        return Json.bool(store.record("drive"), "licensed");
    }

    static boolean starred(JsonObject node, String me) {
        return node.has("starred_by") && node.getAsJsonArray("starred_by").asList().stream().anyMatch(e -> me.equals(e.getAsString()));
    }

    /** The node of the {id} parameter when the user may read it and it is not in the trash. */
    static JsonObject readable(Call call) {
        JsonObject node = Drive.node(call.store, call.param("id"));
        return Drive.canRead(call.store, node, Drive.me(call)) && Drive.live(call.store, node) ? node : null;
    }

    static JsonObject owned(Call call) {
        JsonObject node = readable(call);
        return node != null && Drive.isMine(node, Drive.me(call)) ? node : null;
    }

    /** Live nodes the user can read that match. */
    static List<JsonObject> nodes(Call call, Predicate<JsonObject> test) {
        String me = Drive.me(call);
        return call.store.all(Drive.NODES).stream()
                .filter(n -> !Json.bool(n, "root") && test.test(n) && Drive.canRead(call.store, n, me) && Drive.live(call.store, n))
                .collect(Collectors.toList());
    }

    static Reply list(Call call, List<JsonObject> nodes) {
        String me = Drive.me(call);
        return Reply.data(Json.array(Drive.pageAfter(call, Drive.sorted(call.store, nodes, call)).stream()
                .map(n -> Drive.view(call.store, n, me)).collect(Collectors.toList())));
    }

    static JsonObject tree(Store store, JsonObject dir) {
        return Json.obj("id", Json.str(dir, "id"), "title", Json.str(dir, "title"), "branches", Json.array(
                Drive.liveChildren(store, dir).stream().filter(Drive::isDir).map(d -> tree(store, d)).collect(Collectors.toList())));
    }

    static Reply search(Call call) {
        String me = Drive.me(call);
        String title = call.filter("title", "like");
        String rootId = call.filter("root_node_id");
        JsonObject root = rootId == null ? null : Drive.node(call.store, rootId);
        String after = call.filter("created_at", "gte"), before = call.filter("created_at", "lte");
        boolean starredOnly = "true".equals(call.filter("starred"));
        return list(call, nodes(call, n -> (title == null || Json.str(n, "title").toLowerCase().contains(title.toLowerCase()))
                && Drive.ofType(n, call.filter("type"))
                && (root == null || Drive.isBelow(call.store, n, root))
                && inDays(Json.str(n, "created_at"), after, before)
                && (!starredOnly || starred(n, me))));
    }

    static boolean inDays(String stamp, String from, String to) {
        String day = stamp == null ? "" : stamp.substring(0, Math.min(10, stamp.length()));
        return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
    }

    static Reply usage(Call call) {
        String me = Drive.me(call);
        JsonObject settings = call.store.record("drive");
        long used = call.store.all(Drive.NODES).stream().filter(n -> Drive.isMine(n, me) && !Drive.isDir(n))
                .mapToLong(n -> Drive.bytes(n).length).sum();
        boolean infected = call.store.all(Drive.NODES).stream().anyMatch(n -> Drive.isMine(n, me) && n.has("quarantined_at"));
        return Reply.data(Json.obj("quota", settings.get("quota").getAsLong(), "usage", used,
                "status", Json.str(settings, "status"), "is_licensed", licensed(call.store), "has_infected", infected));
    }

    static Reply copyOrMove(Call call, boolean copy) {
        String me = Drive.me(call);
        JsonObject body = call.json();
        JsonObject node = Drive.node(call.store, Json.str(body, "node_id"));
        JsonObject target = Drive.node(call.store, Json.str(body, "target_id"));
        if (!Drive.canRead(call.store, node, me) || !Drive.live(call.store, node)
                || !Drive.canRead(call.store, target, me) || !Drive.live(call.store, target) || !Drive.isDir(target)) {
            return Reply.error(404, "Not Found", "no node");
        }
        if (!Drive.canWrite(call.store, target, me) || (!copy && !Drive.canWrite(call.store, node, me))) {
            return Reply.error(403, "FORBIDDEN", "read only");
        }
        if (node == target || Drive.isBelow(call.store, target, node)) return Reply.error(400, "INVALID_TARGET", "into itself");
        String title = Json.str(node, "title");
        // A shared folder cannot go into a shared tree.
        boolean targetShared = false;
        for (JsonObject n = target; n != null; n = Drive.parent(call.store, n)) targetShared |= Drive.shares(n).size() > 0;
        if (targetShared && Drive.subtree(call.store, node).stream().anyMatch(n -> Drive.shares(n).size() > 0)) {
            return Reply.error(409, "SHARE_CONFLICT", title);
        }
        // A copy meets its own original in the folder it comes from.
        JsonObject existing = Drive.sibling(call.store, target, title, copy ? null : node);
        if (existing != null && (!Json.bool(body, "overwrite_on_conflict") || Drive.isDir(existing) || Drive.isDir(node))) {
            return Reply.error(409, "TITLE_CONFLICT", title);
        }
        if (existing == node || (!copy && Json.str(node, "parent_id").equals(Json.str(target, "id")))) return Reply.noContent();
        if (Drive.pathTooLong(call.store, target, title)) return Reply.error(400, "PATH_TOO_LONG", title);
        if (existing != null) Drive.purge(call.store, existing);
        if (copy) {
            Drive.copyInto(call.store, node, target);
        } else {
            node.addProperty("parent_id", Json.str(target, "id"));
            for (JsonObject n : Drive.subtree(call.store, node)) n.addProperty("owner_no", Json.str(target, "owner_no"));
        }
        return Reply.noContent();
    }

    static Reply star(Call call, boolean on) {
        JsonObject node = readable(call);
        if (node == null) return notFound(call);
        String me = Drive.me(call);
        if (!node.has("starred_by")) node.add("starred_by", new JsonArray());
        JsonArray by = node.getAsJsonArray("starred_by");
        by.asList().removeIf(e -> me.equals(e.getAsString()));
        if (on) by.add(me);
        return Reply.noContent();
    }

    static List<JsonObject> trash(Call call) {
        String me = Drive.me(call);
        return call.store.all(Drive.NODES).stream().filter(n -> Json.bool(n, "trashed") && Drive.isMine(n, me)).collect(Collectors.toList());
    }

    static List<JsonObject> quarantined(Call call) {
        String me = Drive.me(call);
        return call.store.all(Drive.NODES).stream().filter(n -> n.has("quarantined_at") && Drive.isMine(n, me)).collect(Collectors.toList());
    }

    static Reply trashList(Call call, List<JsonObject> nodes) {
        String title = call.filter("title", "like");
        String from = call.filter("removed_at", "gte"), to = call.filter("removed_at", "lte");
        List<JsonObject> found = nodes.stream()
                .filter(n -> (title == null || Json.str(n, "title").toLowerCase().contains(title.toLowerCase()))
                        && Drive.ofType(n, call.filter("type")) && inDays(Json.str(n, "deleted_at"), from, to))
                .collect(Collectors.toList());
        List<JsonObject> sorted = Drive.sorted(call.store, found, call);
        int offset = Math.max(0, call.page("offset", 0));
        int limit = call.page("limit", Integer.MAX_VALUE);
        List<JsonObject> page = sorted.subList(Math.min(offset, sorted.size()), (int) Math.min((long) offset + limit, sorted.size()));
        return Reply.data(Json.array(page.stream().map(n -> Drive.trashView(call.store, n)).collect(Collectors.toList())));
    }

    static List<String> ids(Call call) {
        List<String> ids = new ArrayList<>();
        JsonArray a = call.json().getAsJsonArray("ids");
        if (a != null) a.forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    /** Deletes for good the listed nodes among these (all of them when ids is null). */
    static Reply purge(Call call, List<JsonObject> among, List<String> ids) {
        List<JsonObject> gone = among.stream().filter(n -> ids == null || ids.contains(Json.str(n, "id"))).collect(Collectors.toList());
        if (ids != null && ids.size() == 1 && gone.isEmpty()) return notFound(call);
        gone.forEach(n -> Drive.purge(call.store, n));
        return Reply.noContent();
    }

    static Reply restore(Call call) {
        JsonObject node = trash(call).stream().filter(n -> call.param("id").equals(Json.str(n, "id"))).findFirst().orElse(null);
        if (node == null) return notFound(call);
        JsonObject dir = Drive.parent(call.store, node);
        // A folder that is gone or in the trash itself gives the item back to the root.
        if (dir == null || !Drive.live(call.store, dir)) dir = Drive.rootOf(call.store, Drive.me(call));
        String title = Json.str(node, "title");
        JsonObject existing = Drive.sibling(call.store, dir, title, node);
        if (existing != null && (!Json.bool(call.json(), "overwrite_on_conflict") || Drive.isDir(existing) || Drive.isDir(node))) {
            return Reply.error(409, "TITLE_CONFLICT", title);
        }
        if (Drive.pathTooLong(call.store, dir, title)) return Reply.error(400, "PATH_TOO_LONG", title);
        if (existing != null) Drive.purge(call.store, existing);
        node.addProperty("parent_id", Json.str(dir, "id"));
        for (String k : List.of("deleted_at", "deleted_by_name", "trashed")) node.remove(k);
        return Reply.noContent();
    }

    static JsonObject shareUser(JsonObject user, String permission) {
        return Json.obj("owner_type", "USER", "user_id", Json.str(user, "user_id"), "name", Json.str(user, "name"),
                "profile_image", "", "permission", permission);
    }

    static Reply addShares(Call call) {
        JsonObject node = owned(call);
        if (node == null) return notFound(call);
        if (!licensed(call.store)) return Reply.error(403, "NOT_LICENSED", "the office has no drive licence");
        JsonArray list = call.json().getAsJsonArray("account_no_list");
        if (list == null) return Reply.error(400, "INVALID", "account_no_list is missing");
        for (JsonElement e : list) {
            JsonObject user = call.store.find("users", "user_id", e.getAsString());
            if (user == null || Drive.sharedDirectly(node, Json.str(user, "user_no")) || Drive.isMine(node, Json.str(user, "user_no"))) continue;
            Drive.shares(node).add(Json.obj("user_no", Json.str(user, "user_no"), "permission", "RW", "shared_at", Json.now()));
            OfficeAlarmHandler.notify(call.store, Json.str(user, "user_no"), "drive", Json.str(node, "title"),
                    Json.str(call.user, "name") + "님이 폴더를 공유했습니다.",
                    Json.obj("no", Json.str(call.user, "office_user_no"), "name", Json.str(call.user, "name")),
                    Json.obj("action", "shareToMe", "params", Json.obj("nodeId", Json.str(node, "id"))));
        }
        return Reply.noContent();
    }

    static JsonObject link(JsonObject node) {
        JsonObject share = node.getAsJsonObject("external_share");
        return Json.obj("key", Json.str(share, "key"), "node_id", Json.str(node, "id"), "access_type", Json.str(share, "access_type"),
                "permission", Json.str(share, "permission"), "expired_at", Json.str(share, "expired_at"), "name", Json.str(node, "title"));
    }
}
