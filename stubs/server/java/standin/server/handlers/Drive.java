package standin.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import standin.server.Call;
import standin.server.Json;
import standin.server.Store;

/**
 * Part of the stand-in drive (not the real service): the nodes of "drive_nodes" and what a user
 * may do with them. A node is {id, title, node_type DIRECTORY|FILE, parent_id, owner_no, root,
 * created_at, mime_type, text|base64, starred_by[user_no], shared_with[{user_no, permission,
 * shared_at}], external_share{key, access_type, permission, expired_at, password}, deleted_at,
 * deleted_by_name, trashed (the node that was deleted), quarantined_at, virus_title}.
 */
final class Drive {

    static final String NODES = "drive_nodes";

    private Drive() {
    }

    /** Adds the drive seed (resources/standin/drive.json) to the store once. */
    static void seed(Store store) {
        if (!store.all(NODES).isEmpty()) return;
        ClassLoader loader = Drive.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream("standin/drive.json")) {
            JsonObject root = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            root.getAsJsonArray(NODES).forEach(e -> store.all(NODES).add(e.getAsJsonObject()));
            JsonObject settings = store.record("drive");
            root.getAsJsonObject("drive").entrySet().forEach(e -> settings.add(e.getKey(), e.getValue()));
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("drive seed data cannot be read", e);
        }
    }

    static String me(Call call) {
        return Json.str(call.user, "user_no");
    }

    static JsonObject node(Store store, String id) {
        return store.find(NODES, "id", id);
    }

    static JsonObject parent(Store store, JsonObject node) {
        String parentId = Json.str(node, "parent_id");
        return parentId == null ? null : node(store, parentId);
    }

    static boolean isDir(JsonObject node) {
        return "DIRECTORY".equals(Json.str(node, "node_type"));
    }

    static boolean isMine(JsonObject node, String me) {
        return me.equals(Json.str(node, "owner_no"));
    }

    /** Deleted to the trash, itself or through a folder above it. */
    static boolean inTrash(Store store, JsonObject node) {
        for (JsonObject n = node; n != null; n = parent(store, n)) {
            if (n.has("deleted_at")) return true;
        }
        return false;
    }

    static boolean live(Store store, JsonObject node) {
        return !inTrash(store, node) && !node.has("quarantined_at");
    }

    /** The share entry of the user on this node or the nearest folder above it, or null. */
    static JsonObject shareOf(Store store, JsonObject node, String me) {
        for (JsonObject n = node; n != null; n = parent(store, n)) {
            for (JsonElement e : shares(n)) {
                if (me.equals(Json.str(e.getAsJsonObject(), "user_no"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray shares(JsonObject node) {
        if (!node.has("shared_with")) node.add("shared_with", new JsonArray());
        return node.getAsJsonArray("shared_with");
    }

    static boolean canRead(Store store, JsonObject node, String me) {
        return node != null && (isMine(node, me) || shareOf(store, node, me) != null);
    }

    static boolean canWrite(Store store, JsonObject node, String me) {
        if (node == null) return false;
        if (isMine(node, me)) return true;
        JsonObject share = shareOf(store, node, me);
        return share != null && String.valueOf(Json.str(share, "permission")).contains("W");
    }

    static List<JsonObject> children(Store store, JsonObject dir) {
        String id = Json.str(dir, "id");
        return store.all(NODES).stream().filter(n -> id.equals(Json.str(n, "parent_id"))).collect(Collectors.toList());
    }

    static List<JsonObject> liveChildren(Store store, JsonObject dir) {
        return children(store, dir).stream().filter(n -> !n.has("deleted_at") && !n.has("quarantined_at")).collect(Collectors.toList());
    }

    /** The node and everything below it. */
    static List<JsonObject> subtree(Store store, JsonObject node) {
        List<JsonObject> all = new ArrayList<>();
        all.add(node);
        for (int i = 0; i < all.size(); i++) {
            if (isDir(all.get(i))) all.addAll(children(store, all.get(i)));
        }
        return all;
    }

    static boolean isBelow(Store store, JsonObject node, JsonObject ancestor) {
        for (JsonObject n = parent(store, node); n != null; n = parent(store, n)) {
            if (n == ancestor) return true;
        }
        return false;
    }

    static JsonObject rootOf(Store store, String me) {
        return store.all(NODES).stream().filter(n -> Json.bool(n, "root") && isMine(n, me)).findFirst().orElseGet(() ->
                store.insert(NODES, Json.obj("id", newId(), "title", "내 드라이브", "node_type", "DIRECTORY",
                        "owner_no", me, "root", true, "created_at", Json.now())));
    }

    static String newId() {
        return "n" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /** The titles from the top down to the node, as "/a/b/c". */
    static String pathText(Store store, JsonObject node) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject n = node; n != null; n = parent(store, n)) sb.insert(0, "/" + Json.str(n, "title"));
        return sb.toString();
    }

    static boolean pathTooLong(Store store, JsonObject dir, String title) {
        int max = store.record("drive").has("max_path") ? store.record("drive").get("max_path").getAsInt() : 200;
        return pathText(store, dir).length() + 1 + title.length() > max;
    }

    /** A live child of the folder with that title, other than the node itself. */
    static JsonObject sibling(Store store, JsonObject dir, String title, JsonObject except) {
        return liveChildren(store, dir).stream().filter(n -> n != except && title.equals(Json.str(n, "title"))).findFirst().orElse(null);
    }

    static byte[] bytes(JsonObject node) {
        String b64 = Json.str(node, "base64");
        if (b64 != null) return Base64.getDecoder().decode(b64);
        String text = Json.str(node, "text");
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    static long size(Store store, JsonObject node) {
        if (!isDir(node)) return bytes(node).length;
        return children(store, node).stream().mapToLong(n -> size(store, n)).sum();
    }

    static String ext(String title) {
        int dot = title.lastIndexOf('.');
        return dot < 0 ? "" : title.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    static String userName(Store store, String userNo) {
        JsonObject u = store.user(userNo);
        return u == null ? "" : Json.str(u, "name");
    }

    /** The node as ResponseFileOrDir for this user; the path runs from the top the user sees. */
    static JsonObject view(Store store, JsonObject node, String me) {
        boolean mine = isMine(node, me);
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject n = node; n != null; n = parent(store, n)) chain.add(0, n);
        int top = 0;
        // 공유받은 항목은 공유받은 가장 위 폴더부터 보인다
        while (!mine && top < chain.size() - 1 && !sharedDirectly(chain.get(top), me)) top++;
        JsonArray path = new JsonArray();
        chain.subList(top, chain.size()).forEach(n -> path.add(Json.obj("id", Json.str(n, "id"), "title", Json.str(n, "title"))));
        JsonObject share = mine ? null : shareOf(store, node, me);
        JsonObject external = node.has("external_share") ? node.getAsJsonObject("external_share") : null;
        JsonObject v = Json.obj("id", Json.str(node, "id"), "title", Json.str(node, "title"),
                "node_type", Json.str(node, "node_type"),
                "starred", node.has("starred_by") && node.getAsJsonArray("starred_by").toString().contains("\"" + me + "\""),
                "permission", canWrite(store, node, me) ? "RW" : "R",
                "path", path,
                "owner_name", userName(store, Json.str(node, "owner_no")),
                "created_at", Json.str(node, "created_at"),
                "parent_id", Json.str(node, "parent_id"),
                "shared_status", Json.obj("is_office_shared", shares(node).size() > 0, "is_external_shared", external != null),
                "is_mine", mine);
        if (!isDir(node)) {
            v.add("file_info", Json.obj("ext", ext(Json.str(node, "title")), "size", size(store, node),
                    "mime_type", Json.str(node, "mime_type")));
        }
        if (share != null) v.addProperty("shared_at", Json.str(share, "shared_at"));
        else if (shares(node).size() > 0) v.addProperty("shared_at", Json.str(shares(node).get(0).getAsJsonObject(), "shared_at"));
        if (external != null) {
            v.addProperty("access_type", Json.str(external, "access_type"));
            v.addProperty("external_shared_at", Json.str(external, "created_at"));
        }
        return v;
    }

    static boolean sharedDirectly(JsonObject node, String me) {
        for (JsonElement e : shares(node)) {
            if (me.equals(Json.str(e.getAsJsonObject(), "user_no"))) return true;
        }
        return false;
    }

    /** A trashed or quarantined node as ResponseTrashFileOrDir. */
    static JsonObject trashView(Store store, JsonObject node) {
        JsonObject v = Json.obj("id", Json.str(node, "id"), "title", Json.str(node, "title"),
                "node_type", Json.str(node, "node_type"),
                "path", pathText(store, parent(store, node) == null ? node : parent(store, node)),
                "created_by_name", userName(store, Json.str(node, "owner_no")),
                "created_at", Json.str(node, "created_at"),
                "delete_by_name", Json.str(node, "deleted_by_name"),
                "deleted_at", Json.str(node, "deleted_at"),
                "virus_title", Json.str(node, "virus_title"),
                "quarantined_at", Json.str(node, "quarantined_at"));
        if (!isDir(node)) {
            v.add("file_info", Json.obj("ext", ext(Json.str(node, "title")), "size", size(store, node),
                    "mime_type", Json.str(node, "mime_type")));
        }
        if (node.has("quarantined_at")) v.addProperty("download_link", FileTransferHandler.link(store, node));
        return v;
    }

    /** Sorted by the call's sort[field] (title, created_at, file_info.size, removed_at). */
    static List<JsonObject> sorted(Store store, List<JsonObject> nodes, Call call) {
        List<JsonObject> list = new ArrayList<>(nodes);
        for (Map.Entry<String, String> s : call.sort().entrySet()) {
            Comparator<JsonObject> c;
            switch (s.getKey()) {
                case "file_info.size": c = Comparator.comparingLong(n -> size(store, n)); break;
                case "removed_at": c = Comparator.comparing(n -> String.valueOf(Json.str(n, "deleted_at"))); break;
                case "created_at": c = Comparator.comparing(n -> String.valueOf(Json.str(n, "created_at"))); break;
                default: c = Comparator.comparing(n -> String.valueOf(Json.str(n, "title")));
            }
            list.sort("desc".equals(s.getValue()) ? c.reversed() : c);
        }
        return list;
    }

    /** page[after] (an id) and page[limit]; no limit, no paging. */
    static List<JsonObject> pageAfter(Call call, List<JsonObject> list) {
        String after = call.query("page[after]");
        int from = 0;
        if (after != null) {
            for (int i = 0; i < list.size(); i++) {
                if (after.equals(Json.str(list.get(i), "id"))) from = i + 1;
            }
        }
        int limit = call.page("limit", Integer.MAX_VALUE);
        return list.subList(Math.min(from, list.size()), (int) Math.min((long) from + limit, list.size()));
    }

    /** The search type filter of the file list: image, video, audio, pdf, document, ... */
    static boolean ofType(JsonObject node, String type) {
        if (type == null) return true;
        String mime = String.valueOf(Json.str(node, "mime_type"));
        String ext = ext(Json.str(node, "title"));
        switch (type) {
            case "directory": return isDir(node);
            case "image": return mime.startsWith("image/");
            case "video": return mime.startsWith("video/");
            case "audio": return mime.startsWith("audio/");
            case "pdf": return ext.equals("pdf");
            case "document": return List.of("txt", "md", "hwp", "rtf", "odt").contains(ext);
            case "words": return List.of("doc", "docx").contains(ext);
            case "excel": return List.of("xls", "xlsx", "csv").contains(ext);
            case "ppt": return List.of("ppt", "pptx").contains(ext);
            case "archive": return List.of("zip", "7z", "rar", "tar", "gz").contains(ext);
            case "etc": return !isDir(node) && !mime.startsWith("image/") && !mime.startsWith("video/") && !mime.startsWith("audio/")
                    && !List.of("pdf", "txt", "md", "hwp", "rtf", "odt", "doc", "docx", "xls", "xlsx", "csv", "ppt", "pptx", "zip", "7z", "rar", "tar", "gz").contains(ext);
            default: return true;
        }
    }

    /** Removes the node and all below it for good. */
    static void purge(Store store, JsonObject node) {
        List<JsonObject> gone = subtree(store, node);
        store.all(NODES).removeIf(n -> gone.stream().anyMatch(g -> g == n));
    }

    /** A copy of the node and all below it under the folder, owned by the folder's owner. */
    static JsonObject copyInto(Store store, JsonObject node, JsonObject dir) {
        JsonObject copy = node.deepCopy();
        for (String k : List.of("shared_with", "starred_by", "external_share", "root")) copy.remove(k);
        copy.addProperty("id", newId());
        copy.addProperty("parent_id", Json.str(dir, "id"));
        copy.addProperty("owner_no", Json.str(dir, "owner_no"));
        copy.addProperty("created_at", Json.now());
        store.all(NODES).add(copy);
        if (isDir(node)) {
            for (JsonObject child : liveChildren(store, node)) copyInto(store, child, copy);
        }
        return copy;
    }
}
