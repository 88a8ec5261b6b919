/*
 * Passes standin/board.json to ApprovalHandler.seed, then registers the board-api and
 * board-file-api routes over the store's boards, posts, board_comments and board_uploads. Most
 * post routes go through withPost, which finds the post by the path's postId and its board by the
 * post's board_id, answering 404 only when the post is absent. The caller is identified by the
 * office_user_no of the token's user. Uploads wait in board_uploads under the path serial until
 * fill moves the non-inline ones into the post's files. Post lists drop notices except on the
 * important pseudo-board, apply each *.like filter as a substring test, and page 30 at a time.
 */
package standin.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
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
 * Stand-in for the bulletin board, board-api and board-file-api (not the real service). Boards
 * and posts live in "boards" and "posts" (office.json, plus resources/standin/board.json); a
 * post's comments are the "board_comments" of its thread key. Likes, important marks, readers,
 * survey answers and board alarms are lists of office user numbers on the board or post. Lists
 * give 30 posts a page; notices are listed apart, by boards/notice.
 */
public final class BoardHandler implements ServiceHandler {

    static final String SERVICE = "board-api";
    static final String FILES = "board-file-api";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    @Override
    public void register(StandInServer server) {
        ApprovalHandler.seed(server.store, "standin/board.json");

        server.route("GET", SERVICE, "boards/category", call -> {
            boolean writable = "true".equals(call.filter("write_permission"));
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject c : Json.sorted(call.store.all("board_categories"), Map.of("order", "asc"))) {
                List<JsonObject> boards = boards(call, writable).stream()
                        .filter(b -> Json.str(c, "category_id").equals(Json.str(b, "category_id"))).map(b -> board(call, b)).collect(Collectors.toList());
                if (!boards.isEmpty()) categories.add(Json.obj("category_id", num(c, "category_id"), "category_name", Json.str(c, "category_name"),
                        "board_type", Json.str(c, "board_type"), "board_list", boards));
            }
            List<JsonObject> loose = boards(call, writable).stream().filter(b -> Json.str(b, "category_id") == null)
                    .map(b -> board(call, b)).collect(Collectors.toList());
            return Reply.data(Json.obj("category_list", categories, "no_category_board_list", loose));
        });
        // board 0: the write screen asks before its board is known, and no board has no tags
        server.route("GET", SERVICE, "boards/{boardId}/tags", call -> "0".equals(call.param("boardId")) ? Reply.data(new JsonArray())
                : withBoard(call, b -> Reply.data(b.has("tags") ? b.get("tags") : new JsonArray())));
        server.route("PATCH", SERVICE, "boards/{boardId}/alarm", call -> withBoard(call, b -> {
            boolean on = !ApprovalHandler.longs(b, "alarm_users").contains(me(call));
            toggle(b, "alarm_users", me(call), on);
            return Reply.data(Json.tree(on));
        }));
        server.route("GET", SERVICE, "boards/notice", call -> {
            String boardId = call.filter("board_id");
            List<JsonObject> notices = listed(call, "BASIC".equals(call.filter("type")) ? boardId : call.filter("type")).stream()
                    .filter(p -> Json.bool(p, "notice")).map(p -> post(call, p)).collect(Collectors.toList());
            return Reply.data(Json.array(notices));
        });
        server.route("GET", SERVICE, "boards/{boardId}/posts", call -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : listed(call, call.param("boardId"))) {
                if (Json.bool(p, "notice") && !"important".equals(call.param("boardId"))) continue;
                JsonObject view = post(call, p);
                boolean ok = true;
                for (Map.Entry<String, String> f : call.filters().entrySet()) {
                    if (!f.getKey().endsWith(".like")) continue;
                    String key = f.getKey().substring(0, f.getKey().length() - 5);
                    String writer = Json.str(view.getAsJsonObject("writer"), "name");
                    String value = "writer".equals(key) ? writer
                            : "word".equals(key) ? Json.str(view, "title") + " " + Json.str(view, "content") + " " + writer
                            : Json.str(view, key);
                    ok &= value != null && value.contains(f.getValue());
                }
                if (ok) posts.add(view);
            }
            return Json.pageByOffset(call, posts, 30);
        });
        server.route("GET", SERVICE, "boards/{boardId}/post/create", call -> withBoard(call, b -> Reply.data(Json.obj(
                "board_id", num(b, "id"), "board_title", title(b), "file_serial", serial(call)))));
        server.route("POST", SERVICE, "boards/{boardId}/post/create", call -> withBoard(call, b -> {
            if (!writable(b)) return Reply.error(403, "Forbidden", "no write permission");
            JsonObject req = call.json();
            JsonObject p = call.store.insert("posts", Json.obj("id", call.store.nextId("posts", "id"), "board_id", num(b, "id"),
                    "writer_no", String.valueOf(me(call)), "created_at", Json.now(), "goodjob_users", new JsonArray(),
                    "important_users", new JsonArray(), "readers", new JsonArray()));
            fill(call, p, req);
            if (req.has("root_no") && !req.get("root_no").isJsonNull()) {
                p.addProperty("root_post_id", req.get("root_no").getAsLong());
                p.addProperty("reply_depth", req.has("sibling_depth") ? req.get("sibling_depth").getAsLong() : 1);
            }
            for (long user : ApprovalHandler.longs(b, "alarm_users")) {
                JsonObject u = person(call.store, user);
                if (u != null && user != me(call)) OfficeAlarmHandler.notify(call.store, Json.str(u, "user_no"), "bbs", title(b),
                        "새 글: " + Json.str(p, "title"), Json.obj("no", me(call), "name", Json.str(call.user, "name")),
                        Json.obj("action", "post", "params", Json.obj("boardId", num(b, "id"), "postId", num(p, "id"))));
            }
            return Reply.data(Json.tree(num(p, "id")));
        }));
        server.route("GET", SERVICE, "boards/{boardId}/posts/{postId}", call -> withPost(call, (b, p) -> {
            if (!ApprovalHandler.longs(p, "readers").contains(me(call))) p.getAsJsonArray("readers").add(me(call));
            return Reply.data(detail(call, b, p));
        }));
        server.route("PATCH", SERVICE, "boards/{boardId}/posts/{postId}", call -> withPost(call, (b, p) -> {
            if (writer(p) != me(call)) return Reply.error(403, "Forbidden", "not the writer");
            fill(call, p, call.json());
            p.addProperty("updated_at", Json.now());
            return Reply.noContent();
        }));
        server.route("DELETE", SERVICE, "boards/{boardId}/posts/{postId}", call -> withPost(call, (b, p) -> {
            if (writer(p) != me(call) && !Json.bool(b, "manager")) return Reply.error(403, "Forbidden", "not the writer");
            call.store.all("posts").remove(p);
            call.store.all("board_comments").removeIf(c -> threadKey(p).equals(Json.str(c, "thread_key")));
            return Reply.noContent();
        }));
        server.route("GET", SERVICE, "boards/{boardId}/posts/{postId}/modify", call -> withPost(call, (b, p) -> Reply.data(Json.obj(
                "board_id", num(b, "id"), "board_title", title(b), "content", Json.str(p, "content"), "file", files(p),
                "file_serial", serial(call), "is_notice", Json.bool(p, "notice"), "is_recent_notice", false,
                "post_id", num(p, "id"), "post_title", Json.str(p, "title"), "survey", survey(p),
                "tag", tag(b, p), "did_survey", p.has("survey") && p.getAsJsonObject("survey").getAsJsonObject("answers").size() > 0,
                "total_size", files(p).asList().stream().mapToLong(f -> f.getAsJsonObject().get("file_size").getAsLong()).sum(),
                "use_survey", p.has("survey")))));
        server.route("GET", SERVICE, "boards/{boardId}/posts/{postId}/reply", call -> withPost(call, (b, p) -> Reply.data(Json.obj(
                "title", "RE: " + Json.str(p, "title"), "board_id", num(b, "id"), "board_title", title(b), "file_serial", serial(call),
                "sibling_depth", num(p, "reply_depth") + 1, "sibling_order", 1, "root_no", p.has("root_post_id") ? num(p, "root_post_id") : num(p, "id")))));
        server.route("PATCH", SERVICE, "boards/{boardId}/posts/{postId}/to/{destination}", call -> withPost(call, (b, p) -> {
            JsonObject dest = call.store.find("boards", "id", call.param("destination"));
            if (dest == null || !writable(dest)) return Reply.error(403, "Forbidden", "cannot move there");
            p.addProperty("board_id", num(dest, "id"));
            return Reply.noContent();
        }));
        server.route("POST", SERVICE, "boards/{boardId}/posts/{postId}/share/{destination}", call -> withPost(call, (b, p) -> {
            JsonObject dest = call.store.find("boards", "id", call.param("destination"));
            if (dest == null || !writable(dest)) return Reply.error(403, "Forbidden", "cannot share there");
            JsonObject copy = call.store.insert("posts", Json.obj("id", call.store.nextId("posts", "id"), "board_id", num(dest, "id"),
                    "title", Json.str(p, "title"), "content", call.value("content"), "writer_no", String.valueOf(me(call)),
                    "created_at", Json.now(), "shared_from", num(p, "id"), "goodjob_users", new JsonArray(),
                    "important_users", new JsonArray(), "readers", new JsonArray(), "files", new JsonArray()));
            return Reply.data(Json.tree(num(copy, "id")));
        }));
        // Takes the post off the notices (the app's "release notice").
        server.route("PATCH", SERVICE, "boards/{boardId}/posts/{postId}/notify", call -> withPost(call, (b, p) -> {
            if (writer(p) != me(call) && !Json.bool(b, "manager")) return Reply.error(403, "Forbidden", "not the writer");
            p.addProperty("notice", false);
            return Reply.noContent();
        }));
        server.route("POST", SERVICE, "boards/{boardId}/posts/{postId}/goodjob", call -> withPost(call, (b, p) -> {
            toggle(p, "goodjob_users", me(call), true);
            return Reply.data(Json.obj("id", Json.str(p, "id"), "goodjob_count", ApprovalHandler.longs(p, "goodjob_users").size(), "did_goodjob", true));
        }));
        server.route("DELETE", SERVICE, "boards/{boardId}/posts/{postId}/goodjob", call -> withPost(call, (b, p) -> {
            toggle(p, "goodjob_users", me(call), false);
            return Reply.data(Json.tree(ApprovalHandler.longs(p, "goodjob_users").size()));
        }));
        server.route("POST", SERVICE, "boards/{boardId}/posts/{postId}/important", call -> withPost(call, (b, p) -> {
            boolean on = !ApprovalHandler.longs(p, "important_users").contains(me(call));
            toggle(p, "important_users", me(call), on);
            return Reply.data(Json.obj("board_id", num(b, "id"), "post_id", num(p, "id"), "important_flag", on));
        }));
        server.route("POST", SERVICE, "boards/{boardId}/posts/{postId}/comment", call -> withPost(call, (b, p) -> {
            String content = call.value("content");
            if (content == null || content.isBlank()) return Reply.error(400, "Bad Request", "empty comment");
            long id = call.store.all("board_comments").stream().mapToLong(c -> Long.parseLong(Json.str(c, "id"))).max().orElse(0) + 1;
            call.store.all("board_comments").add(Json.obj("id", String.valueOf(id), "thread_key", threadKey(p), "parent_id", null,
                    "creator", me(call), "content", content, "goodjob_users", new JsonArray(),
                    "created_at", LocalDateTime.now(ZoneOffset.UTC).format(STAMP)));
            return Reply.noContent();
        }));
        server.route("DELETE", SERVICE, "boards/{boardId}/posts/{postId}/comment/{commentId}", call -> withPost(call, (b, p) -> {
            boolean removed = call.store.all("board_comments").removeIf(c -> call.param("commentId").equals(Json.str(c, "id"))
                    && num(c, "creator") == me(call));
            return removed ? Reply.noContent() : Reply.error(403, "Forbidden", "not your comment");
        }));
        for (String method : List.of("POST", "DELETE")) {
            server.route(method, SERVICE, "boards/{boardId}/posts/{postId}/comment/{commentId}/goodjob", call -> withPost(call, (b, p) -> {
                JsonObject c = call.store.find("board_comments", "id", call.param("commentId"));
                if (c == null) return Reply.error(404, "Not Found", "no comment");
                toggle(c, "goodjob_users", me(call), "POST".equals(method));
                return Reply.data(comment(call, c));
            }));
        }
        server.route("GET", SERVICE, "boards/{boardId}/posts/{postId}/survey", call -> withPost(call, (b, p) -> Reply.data(surveyResult(p))));
        server.route("POST", SERVICE, "boards/{boardId}/posts/{postId}/survey/{surveyId}", call -> withPost(call, (b, p) -> {
            if (!p.has("survey")) return Reply.error(404, "Not Found", "no survey");
            p.getAsJsonObject("survey").getAsJsonObject("answers").addProperty(String.valueOf(me(call)), Long.parseLong(call.param("surveyId")));
            return Reply.noContent();
        }));
        server.route("GET", SERVICE, "boards/{boardId}/posts/{postId}/users", call -> withPost(call, (b, p) -> {
            List<JsonObject> readers = ApprovalHandler.longs(p, "readers").stream().map(no -> Json.obj("id", no,
                    "is_owner", no == writer(p), "name", Json.str(person(call.store, no), "name"),
                    "thumbnail_file_url", "")).collect(Collectors.toList());
            return Json.pageByOffset(call, readers, 20);
        }));
        server.route("POST", SERVICE, "file/{serial}", call -> Reply.data(uploaded(call, false)));
        server.route("POST", SERVICE, "file/{serial}/inline", call -> {
            JsonObject f = uploaded(call, true);
            return Reply.json(200, Json.obj("uploadPath", "https://board-api.portal.example/file/" + num(f, "id") + "/download"));
        });
        server.route("DELETE", SERVICE, "file/temp-file/{id}", call -> {
            call.store.remove("board_uploads", "id", call.param("id"));
            return Reply.noContent();
        });
        server.route("GET", SERVICE, "file/{fileId}/download", call -> {
            JsonObject f = call.store.find("board_uploads", "id", call.param("fileId"));
            if (f == null) {
                for (JsonObject p : call.store.all("posts")) {
                    for (JsonObject x : ApprovalHandler.objects(p, "files")) if (call.param("fileId").equals(Json.str(x, "id"))) f = x;
                }
            }
            return f == null ? Reply.error(404, "Not Found", "no file") : Reply.bytes("application/octet-stream", Json.str(f, "text").getBytes(StandardCharsets.UTF_8));
        });
        server.route("GET", SERVICE, "posts/{postId}/download", call -> {
            JsonObject p = call.store.find("posts", "id", call.param("postId"));
            if (p == null) return Reply.error(404, "Not Found", "no post");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (JsonObject f : ApprovalHandler.objects(p, "files")) {
                    zip.putNextEntry(new ZipEntry(Json.str(f, "file_name")));
                    zip.write(Json.str(f, "text").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return Reply.bytes("application/zip", bytes.toByteArray());
        });
        server.route("GET", FILES, "threads/{key}/comments", call -> {
            List<JsonObject> comments = call.store.where("board_comments", "thread_key", call.param("key")).stream()
                    .map(c -> comment(call, c)).collect(Collectors.toList());
            return Reply.data(Json.obj("total_count", comments.size(), "comments", comments));
        });
    }

    // ---- reading ----

    /** The boards the user sees; with writable only those the user may write in. */
    static List<JsonObject> boards(Call call, boolean writable) {
        return call.store.all("boards").stream().filter(b -> !writable || writable(b)).collect(Collectors.toList());
    }

    static boolean writable(JsonObject b) {
        return b.has("write") ? Json.bool(b, "write") : Json.bool(b, "manager");
    }

    static String title(JsonObject b) {
        return Json.str(b, b.has("title") ? "title" : "name");
    }

    static JsonObject board(Call call, JsonObject b) {
        return Json.obj("title", title(b), "category_detail_id", num(b, "category_id"), "board_id", num(b, "id"),
                "created_at", Json.str(b, "created_at"), "is_anonymous", false, "is_use", true, "is_read_permission", true,
                "is_write_permission", writable(b), "is_tag", Json.bool(b, "tag"), "is_share", Json.bool(b, "share"),
                "is_alarm", true, "is_user_recent", false, "is_user_alarm", ApprovalHandler.longs(b, "alarm_users").contains(me(call)),
                "is_manager", Json.bool(b, "manager"), "recent_post_count", call.store.where("posts", "board_id", Json.str(b, "id")).size(),
                "public_access_type", "ALL", "board_type", b.has("board_type") ? Json.str(b, "board_type") : "PUBLIC");
    }

    /** The posts of a board, or of the pseudo-boards "recent" and "important", newest first. */
    static List<JsonObject> listed(Call call, String boardId) {
        List<JsonObject> posts;
        if ("important".equalsIgnoreCase(boardId)) {
            posts = call.store.all("posts").stream().filter(p -> ApprovalHandler.longs(p, "important_users").contains(me(call))).collect(Collectors.toList());
        } else if ("recent".equalsIgnoreCase(boardId)) {
            posts = new ArrayList<>(call.store.all("posts"));
        } else {
            posts = call.store.where("posts", "board_id", boardId);
        }
        return Json.sorted(posts, Map.of("created_at", "desc"));
    }

    static JsonObject post(Call call, JsonObject p) {
        JsonObject b = call.store.find("boards", "id", Json.str(p, "board_id"));
        JsonObject writer = person(call.store, writer(p));
        JsonObject result = surveyResult(p);
        List<JsonObject> files = ApprovalHandler.objects(p, "files").stream().map(f -> Json.obj("id", num(f, "id"),
                "title", Json.str(f, "file_name"), "size", num(f, "file_size"), "type", "FILE")).collect(Collectors.toList());
        return Json.obj("board_id", num(p, "board_id"), "board_title", title(b),
                "comment_count", call.store.where("board_comments", "thread_key", threadKey(p)).size(),
                "created_at", Json.str(p, "created_at"), "use_survey", p.has("survey"), "id", num(p, "id"),
                "is_anonymous", false, "is_new_post", !ApprovalHandler.longs(p, "readers").contains(me(call)),
                "read_count", ApprovalHandler.longs(p, "readers").size(), "reply_post_depth", num(p, "reply_depth"),
                "reply_post_order", 0, "root_post_id", p.has("root_post_id") ? num(p, "root_post_id") : num(p, "id"),
                "tag_id", num(p, "tag_id"), "tag_title", tagTitle(b, p), "thread_key", threadKey(p),
                "title", Json.str(p, "title"), "content", Json.str(p, "content"), "user_id", writer(p),
                "writer", Json.obj("id", writer(p), "name", Json.str(writer, "name"), "thumbnail_file_name", ""),
                "shared_post", p.has("shared_from"), "use_file", !files.isEmpty(),
                "goodjob_count", ApprovalHandler.longs(p, "goodjob_users").size(),
                "goodjob", Json.obj("did_goodjob", ApprovalHandler.longs(p, "goodjob_users").contains(me(call))),
                "survey", p.has("survey") ? Json.obj("title", Json.str(result, "title"), "total_count",
                        p.getAsJsonObject("survey").getAsJsonObject("answers").size(), "list", result.get("list")) : null,
                "attach_file", files, "important_flag", ApprovalHandler.longs(p, "important_users").contains(me(call)));
    }

    static JsonObject detail(Call call, JsonObject b, JsonObject p) {
        JsonObject writer = person(call.store, writer(p));
        List<JsonObject> related = call.store.all("posts").stream().filter(o -> o != p && (num(o, "root_post_id") == num(p, "id")
                || (p.has("root_post_id") && num(o, "id") == num(p, "root_post_id"))))
                .map(o -> Json.obj("id", num(o, "id"), "create_at", Json.str(o, "created_at"), "title", Json.str(o, "title"),
                        "is_notice", Json.bool(o, "notice"), "use_survey", o.has("survey"), "is_anonymous", false,
                        "reply_post_order", 0, "reply_post_depth", num(o, "reply_depth"), "tag_id", num(o, "tag_id"), "tag_title", tagTitle(b, o),
                        "writer", Json.obj("id", writer(o), "user_no", writer(o), "name", Json.str(person(call.store, writer(o)), "name"), "thumbnail_file_name", ""),
                        "is_new_post", !ApprovalHandler.longs(o, "readers").contains(me(call)), "comment_count", call.store.where("board_comments", "thread_key", threadKey(o)).size(),
                        "read_count", ApprovalHandler.longs(o, "readers").size(), "shared_post", o.has("shared_from"), "use_file", !ApprovalHandler.objects(o, "files").isEmpty(),
                        "goodjob_count", ApprovalHandler.longs(o, "goodjob_users").size(), "important_flag", ApprovalHandler.longs(o, "important_users").contains(me(call))))
                .collect(Collectors.toList());
        List<JsonObject> shared = call.store.all("posts").stream().filter(o -> num(o, "shared_from") == num(p, "id"))
                .map(o -> Json.obj("board_id", num(o, "board_id"), "board_name", title(call.store.find("boards", "id", Json.str(o, "board_id"))),
                        "content", Json.str(o, "content"), "created_at", Json.str(o, "created_at"), "id", num(o, "id"),
                        "post_id", num(o, "id"), "user", Json.str(person(call.store, writer(o)), "name"))).collect(Collectors.toList());
        return Json.obj(
                "post_info", Json.obj("id", num(p, "id"), "title", Json.str(p, "title"), "board_title", title(b),
                        "created_at", Json.str(p, "created_at"), "updated_at", p.has("updated_at") ? Json.str(p, "updated_at") : Json.str(p, "created_at"),
                        "content", Json.str(p, "content"), "hidden", false, "is_admin", Json.bool(b, "manager"),
                        "is_writer", writer(p) == me(call), "is_recent_notice", false, "is_notice", Json.bool(p, "notice"),
                        "important_flag", ApprovalHandler.longs(p, "important_users").contains(me(call)),
                        "thread_key", threadKey(p), "shared_post", p.has("shared_from"), "is_shareable", Json.bool(b, "share"),
                        "is_hidden_board", false, "read_count", ApprovalHandler.longs(p, "readers").size(),
                        "tag_id", num(p, "tag_id"), "tag_title", tagTitle(b, p), "is_reply_post", p.has("root_post_id")),
                "writer_info", Json.obj("id", writer(p), "user_no", writer(p), "name", Json.str(writer, "name"), "thumbnail_file_name", ""),
                "survey", survey(p),
                "attach_file", Json.array(ApprovalHandler.objects(p, "files").stream().map(f -> Json.obj("id", num(f, "id"),
                        "file_name", Json.str(f, "file_name"), "file_type", "FILE", "file_size", num(f, "file_size"),
                        "store_file_dir", "", "store_file_name", Json.str(f, "file_name"), "inline", false)).collect(Collectors.toList())),
                "releated_post", related,
                "goodjob", Json.obj("total_count", ApprovalHandler.longs(p, "goodjob_users").size(),
                        "did_goodjob", ApprovalHandler.longs(p, "goodjob_users").contains(me(call))),
                "shared_post", shared,
                "other_post", new JsonArray());
    }

    static JsonObject survey(JsonObject p) {
        if (!p.has("survey")) return null;
        JsonObject s = p.getAsJsonObject("survey");
        return Json.obj("id", num(s, "id"), "title", Json.str(s, "title"), "contents", s.get("contents"));
    }

    static JsonObject surveyResult(JsonObject p) {
        if (!p.has("survey")) return Json.obj("title", "", "list", new JsonArray());
        JsonObject s = p.getAsJsonObject("survey");
        JsonObject answers = s.getAsJsonObject("answers");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : ApprovalHandler.objects(s, "contents")) {
            long n = answers.entrySet().stream().filter(e -> e.getValue().getAsLong() == num(c, "id")).count();
            list.add(Json.obj("id", num(c, "id"), "title", Json.str(c, "value"), "survey_count", n,
                    "percent", answers.size() == 0 ? 0.0 : 100.0 * n / answers.size()));
        }
        return Json.obj("title", Json.str(s, "title"), "list", list);
    }

    static JsonObject tag(JsonObject b, JsonObject p) {
        if (b == null || !p.has("tag_id")) return null;
        for (JsonObject t : ApprovalHandler.objects(b, "tags")) if (Json.str(t, "id").equals(Json.str(p, "tag_id"))) return t;
        return null;
    }

    static String tagTitle(JsonObject b, JsonObject p) {
        JsonObject t = tag(b, p);
        return t == null ? "" : Json.str(t, "title");
    }

    static JsonArray files(JsonObject p) {
        return Json.array(ApprovalHandler.objects(p, "files").stream().map(f -> Json.obj("id", num(f, "id"),
                "file_name", Json.str(f, "file_name"), "file_size", num(f, "file_size"), "file_type", "FILE",
                "inline", false, "file_viewer", "")).collect(Collectors.toList()));
    }

    static JsonObject comment(Call call, JsonObject c) {
        long creator = num(c, "creator");
        return Json.obj("id", Json.str(c, "id"), "parent_id", Json.str(c, "parent_id"),
                "creator", Json.obj("account_no", creator, "name", Json.str(person(call.store, creator), "name"), "profile_image", ""),
                "content", Json.str(c, "content"), "deletable", creator == me(call),
                "goodjob_count", ApprovalHandler.longs(c, "goodjob_users").size(),
                "did_goodjob", ApprovalHandler.longs(c, "goodjob_users").contains(me(call)), "created_at", Json.str(c, "created_at"));
    }

    // ---- writing ----

    /** Title, content, notice, tag, survey and the files uploaded under the request's serial. */
    static void fill(Call call, JsonObject p, JsonObject req) {
        p.addProperty("title", Json.str(req, "title"));
        p.addProperty("content", Json.str(req, "content"));
        p.addProperty("notice", Json.bool(req, "is_notice"));
        if (req.has("tag_no") && !req.get("tag_no").isJsonNull()) p.addProperty("tag_id", req.get("tag_no").getAsLong());
        if (Json.bool(req, "use_survey") && req.has("survey") && !req.get("survey").isJsonNull()) {
            JsonObject s = req.getAsJsonObject("survey");
            JsonArray contents = new JsonArray();
            long id = 0;
            for (JsonElement c : s.getAsJsonArray("contents")) {
                if (!c.getAsString().isBlank()) contents.add(Json.obj("id", ++id, "value", c.getAsString()));
            }
            p.add("survey", Json.obj("id", num(p, "id"), "title", Json.str(s, "title"), "contents", contents, "answers", new JsonObject()));
        }
        JsonArray files = p.has("files") ? p.getAsJsonArray("files") : new JsonArray();
        String serial = Json.str(req, "file_serial");
        for (JsonObject up : call.store.where("board_uploads", "serial", serial)) {
            if (!Json.bool(up, "inline")) files.add(Json.obj("id", num(up, "id"), "file_name", Json.str(up, "file_name"),
                    "file_size", num(up, "file_size"), "text", Json.str(up, "text")));
        }
        call.store.all("board_uploads").removeIf(up -> serial != null && serial.equals(Json.str(up, "serial")) && !Json.bool(up, "inline"));
        p.add("files", files);
    }

    static JsonObject uploaded(Call call, boolean inline) {
        long id = ApprovalHandler.upload(call, "board_uploads") + 1000;
        JsonObject up = call.store.all("board_uploads").get(call.store.all("board_uploads").size() - 1);
        up.addProperty("id", id);
        up.addProperty("serial", call.param("serial"));
        up.addProperty("inline", inline);
        return Json.obj("id", id, "file_name", Json.str(up, "file_name"), "file_size", num(up, "file_size"),
                "file_type", "FILE", "inline", inline, "file_viewer", "");
    }

    static String serial(Call call) {
        return UUID.randomUUID().toString();
    }

    static void toggle(JsonObject o, String list, long me, boolean on) {
        if (!o.has(list)) o.add(list, new JsonArray());
        JsonArray a = o.getAsJsonArray(list);
        a.asList().removeIf(e -> e.getAsLong() == me);
        if (on) a.add(me);
    }

    // ---- helpers ----

    interface PostAction {
        Reply handle(JsonObject board, JsonObject post);
    }

    static Reply withBoard(Call call, java.util.function.Function<JsonObject, Reply> action) {
        JsonObject b = call.store.find("boards", "id", call.param("boardId"));
        return b == null ? Reply.error(404, "Not Found", "no board " + call.param("boardId")) : action.apply(b);
    }

    static Reply withPost(Call call, PostAction action) {
        JsonObject p = call.store.find("posts", "id", call.param("postId"));
        if (p == null) return Reply.error(404, "Not Found", "no post " + call.param("postId"));
        JsonObject b = call.store.find("boards", "id", Json.str(p, "board_id"));
        return action.handle(b, p);
    }

    static String threadKey(JsonObject p) {
        return "post-" + Json.str(p, "id");
    }

    static long writer(JsonObject p) {
        return Long.parseLong(Json.str(p, "writer_no"));
    }

    /** The board numbers people by their office user number (users.office_user_no). */
    static long me(Call call) {
        return Long.parseLong(Json.str(call.user, "office_user_no"));
    }

    static JsonObject person(Store store, long officeUserNo) {
        return store.find("users", "office_user_no", String.valueOf(officeUserNo));
    }

    static long num(JsonObject o, String name) {
        return ApprovalHandler.num(o, name);
    }
}
