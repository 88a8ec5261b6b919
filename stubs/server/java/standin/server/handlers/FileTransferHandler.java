package standin.server.handlers;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Stand-in for the drive's transfer hosts, file-transfer (not the real service). The app sends a
 * transfer to the host of its upload key or download link (OfficeApp.dynamicHost), keeping only
 * the path of the call, so each key or link is a host of its own: an upload key (POST
 * nodes/upload-key on file-api) gives {@code https://file-transfer.kKEY.portal.example/} whose
 * {@code upload} takes the multipart body; a download link (POST nodes/download) gives
 * {@code https://file-transfer.dTOKEN.portal.example/} whose {@code download}, {@code inline} or
 * bare URL return the bytes, a folder as a zip of its live files.
 */
public final class FileTransferHandler implements ServiceHandler {

    static final String SERVICE = "file-transfer";
    static final String HOST = "https://file-transfer.%s.portal.example/";
    static final String KEYS = "drive_upload_keys";
    static final String LINKS = "drive_links";

    @Override
    public void register(StandInServer server) {
        server.route("POST", FileHandler.SERVICE, "nodes/upload-key", FileTransferHandler::uploadKey);
        server.route("POST", FileHandler.SERVICE, "nodes/download", call -> {
            List<String> ids = FileHandler.ids(call);
            JsonObject node = ids.isEmpty() ? null : Drive.node(call.store, ids.get(0));
            if (!Drive.canRead(call.store, node, Drive.me(call))) return Reply.error(404, "Not Found", "no node");
            return Reply.data(Json.obj("status", "READY", "is_archive", Drive.isDir(node), "download_link", link(call.store, node),
                    "expired_at", java.time.LocalDate.now().plusDays(1).toString()));
        });
        server.open("POST", SERVICE, "upload", FileTransferHandler::upload);
        server.open("GET", SERVICE, "download", FileTransferHandler::download);
        server.open("GET", SERVICE, "inline", FileTransferHandler::download);
        server.open("GET", SERVICE, "", FileTransferHandler::download);
    }

    /** A new download link for the node. */
    static String link(Store store, JsonObject node) {
        String token = Drive.newId().substring(1);
        store.insert(LINKS, Json.obj("token", token, "node_id", Json.str(node, "id")));
        return String.format(HOST, "d" + token);
    }

    static Reply uploadKey(Call call) {
        JsonObject body = call.json();
        JsonObject dir = Drive.node(call.store, Json.str(body, "parent_id"));
        String me = Drive.me(call);
        if (!Drive.canRead(call.store, dir, me) || !Drive.live(call.store, dir)) return Reply.error(404, "Not Found", "no folder");
        if (!Drive.canWrite(call.store, dir, me)) return Reply.error(403, "FORBIDDEN", "read only");
        String title = Json.str(body, "title");
        if (title == null || title.isBlank()) return Reply.error(400, "INVALID_TITLE", "title is empty");
        JsonObject existing = Drive.sibling(call.store, dir, title, null);
        if (existing != null && (!Json.bool(body, "overwrite_on_conflict") || Drive.isDir(existing))) {
            return Reply.error(409, "TITLE_CONFLICT", title);
        }
        if (Drive.pathTooLong(call.store, dir, title)) return Reply.error(400, "PATH_TOO_LONG", title);
        long free = call.store.record("drive").get("quota").getAsLong()
                - call.store.all(Drive.NODES).stream().filter(n -> Drive.isMine(n, me)).mapToLong(n -> Drive.bytes(n).length).sum();
        if (body.has("size") && body.get("size").getAsLong() > free) return Reply.error(400, "OVER_QUOTA", title);
        String key = Drive.newId().substring(1);
        call.store.insert(KEYS, Json.obj("key", key, "parent_id", Json.str(dir, "id"), "title", title, "user_no", me));
        return Reply.data(Json.obj("key", key, "url", String.format(HOST, "k" + key)));
    }

    static Reply upload(Call call) {
        JsonObject key = call.store.find(KEYS, "key", hostToken(call, 'k'));
        if (key == null) return Reply.error(404, "Not Found", "unknown upload key");
        byte[] data = filePart(call);
        if (data == null) return Reply.error(400, "INVALID", "no file part");
        call.store.remove(KEYS, "key", Json.str(key, "key"));
        JsonObject dir = Drive.node(call.store, Json.str(key, "parent_id"));
        String title = Json.str(key, "title");
        JsonObject existing = Drive.sibling(call.store, dir, title, null);
        if (existing != null) Drive.purge(call.store, existing);
        String type = java.net.URLConnection.guessContentTypeFromName(title);
        call.store.all(Drive.NODES).add(Json.obj("id", Drive.newId(), "title", title, "node_type", "FILE",
                "parent_id", Json.str(dir, "id"), "owner_no", Json.str(dir, "owner_no"), "created_at", Json.now(),
                "mime_type", type == null ? "application/octet-stream" : type, "base64", Base64.getEncoder().encodeToString(data)));
        return new Reply(201, null, new byte[0]);
    }

    /** The key or token in the second label of the host, after its one-letter kind. */
    static String hostToken(Call call, char kind) {
        String[] labels = call.host.split("\\.");
        return labels.length > 1 && labels[1].length() > 1 && labels[1].charAt(0) == kind ? labels[1].substring(1) : null;
    }

    /** The bytes of the multipart part named "file". */
    static byte[] filePart(Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, boundary, headersEnd + 4);
            if (next < 0) return null;
            if (headers.contains("name=\"file\"")) {
                byte[] part = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, part, 0, part.length);
                return part;
            }
            start = next;
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static Reply download(Call call) {
        JsonObject link = call.store.find(LINKS, "token", hostToken(call, 'd'));
        JsonObject node = link == null ? null : Drive.node(call.store, Json.str(link, "node_id"));
        if (node == null) return Reply.error(404, "Not Found", "unknown download link");
        String title = Json.str(node, "title");
        if (!Drive.isDir(node)) {
            String type = Json.str(node, "mime_type");
            return Reply.bytes(type == null ? "application/octet-stream" : type, Drive.bytes(node))
                    .header("Content-Disposition", (call.path.length > 0 && "download".equals(call.path[0]) ? "attachment" : "inline")
                            + "; filename*=UTF-8''" + java.net.URLEncoder.encode(title, StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (JsonObject n : Drive.subtree(call.store, node)) {
                if (Drive.isDir(n) || !Drive.live(call.store, n)) continue;
                zip.putNextEntry(new ZipEntry(Drive.pathText(call.store, n).substring(Drive.pathText(call.store, node).length() - title.length())));
                zip.write(Drive.bytes(n));
                zip.closeEntry();
            }
        } catch (IOException e) {
            return Reply.error(500, "Server Error", String.valueOf(e));
        }
        return Reply.bytes("application/zip", out.toByteArray())
                .header("Content-Disposition", "attachment; filename*=UTF-8''" + java.net.URLEncoder.encode(title + ".zip", StandardCharsets.UTF_8));
    }
}
