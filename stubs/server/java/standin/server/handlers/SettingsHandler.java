/*
 * Serves the settings routes from the in-memory store. A profile read lays the user's saved
 * changes from profiles over the seed fields. A picture request with no upload gets a PNG square
 * coloured from the hash of the user number. Uploads are cut from the raw multipart body by part()
 * and kept as Base64. Office-session codes are one-time: verify removes the code it redeems and
 * answers with a fresh random UUID as the session.
 */
package standin.server.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for what the settings screens ask of the back end (not the real services):
 * <ul>
 * <li>account-api: the signed-in user's profile ({@code GET/PUT me}, kept in "profiles" per user on
 * top of the seed's "users"), profile pictures (uploaded ones in "profile_images", otherwise a
 * plain square in a colour of the user's own) and their upload ({@code POST me/profile-image},
 * multipart part "profile") and removal;</li>
 * <li>webmail-api: the user's mail signatures ({@code GET signatures}, the seed's "signatures");</li>
 * <li>zipcode-api: address search in XML ({@code GET zipcodes?keyword=&page=}, ten a page, the
 * seed's "zipcodes");</li>
 * <li>www: the terms of service page;</li>
 * <li>auth-api: the web office session for pages such as the document preview: {@code POST
 * office-session/authorize} answers with the target (Location) carrying a one-time code, which
 * {@code POST office-session/verify} turns into a web session id.</li>
 * </ul>
 */
public final class SettingsHandler implements ServiceHandler {

    static final int ZIP_PAGE = 10;

    @Override
    public void register(StandInServer server) {
        server.route("GET", "account-api", "me", call -> Reply.data(profile(call, call.user)));
        server.route("PUT", "account-api", "me", SettingsHandler::changeMyInfo);
        server.route("GET", "account-api", "me/profile-image", call -> picture(call, userNo(call)));
        server.route("POST", "account-api", "me/profile-image", SettingsHandler::uploadPicture);
        server.route("DELETE", "account-api", "me/profile-image", call -> {
            call.store.remove("profile_images", "user_no", userNo(call));
            return Reply.data(Json.tree("deleted"));
        });
        server.route("GET", "account-api", "profile-images/blank", call -> Reply.bytes("image/png", square(0xBDBDBD, size(call))));
        server.route("GET", "account-api", "users/{user_no}/profile-image", call -> picture(call, call.param("user_no")));
        server.route("GET", "account-api", "offices/{office_no}/users/{user_no}/profile-image", call -> {
            JsonObject user = call.store.find("users", "office_user_no", call.param("user_no"));
            return user == null ? Reply.error(404, "Not Found", "no user " + call.param("user_no")) : picture(call, Json.str(user, "user_no"));
        });

        server.route("GET", "webmail-api", "signatures", call -> Reply.data(Json.array(call.store.where("signatures", "user_no", userNo(call))
                .stream().map(s -> Json.pick(s, "no", "name", "content")).collect(Collectors.toList()))));

        server.open("GET", "zipcode-api", "zipcodes", SettingsHandler::zipcodes);
        // The terms of service page that the policy screen shows.
        server.open("GET", "www", "agreement/index", call -> Reply.html(200, "<!DOCTYPE html><html><body><h3>"
                + Json.str(call.store.record("office"), "office_name") + "</h3><p>서비스 이용약관</p></body></html>"));

        server.open("POST", "auth-api", "office-session/authorize", SettingsHandler::authorizeOfficeSession);
        server.open("POST", "auth-api", "office-session/verify", call -> {
            JsonObject grant = call.store.find("office_session_codes", "code", Json.str(call.json(), "office_web_session_authorization_code"));
            if (grant == null) return Reply.error(401, "Unauthorized", "unknown authorization code");
            call.store.all("office_session_codes").remove(grant);
            String target = Json.str(grant, "target_url");
            return Reply.redirect(target + (target.contains("?") ? "&" : "?") + "office_session=" + UUID.randomUUID());
        });
    }

    static String userNo(Call call) {
        return Json.str(call.user, "user_no");
    }

    /** The user's profile in the app's form (ResponseUserInfo): seed fields, changed ones over them. */
    private static JsonObject profile(Call call, JsonObject user) {
        String no = Json.str(user, "user_no");
        JsonObject changed = call.store.find("profiles", "user_no", no);
        JsonObject department = call.store.find("departments", "id", Json.str(user, "department_id"));
        JsonObject p = Json.obj("id", Long.parseLong(Json.str(user, "office_user_no")), "master_user_no", Long.parseLong(no),
                "user_id", Json.str(user, "user_id"), "name", Json.str(user, "name"),
                "company_num", "", "joindate", Json.str(user, "joindate"), "position", Json.str(user, "position"),
                "position_no", codeOf(call, "hr_positions", Json.str(user, "position")),
                "job_no", codeOf(call, "hr_jobs", Json.str(user, "job")),
                "email", Json.str(user, "email"), "phone", Json.str(user, "phone"), "cell", "", "zip_code", "", "address", "",
                "birthday", "", "birthday_type", "S", "introduce", "");
        for (String flag : new String[]{"cell_visible", "email_visible", "birth_visible", "company_visible", "intro_visible", "joindate_visible", "address_visible"}) {
            p.addProperty(flag, "Y");
        }
        if (changed != null) {
            for (String key : changed.keySet()) {
                if (!key.equals("user_no")) p.add(key, changed.get(key).deepCopy());
            }
        }
        if (department != null) {
            p.add("nodes", Json.array(List.of(Json.obj("id", department.get("id"), "name", Json.str(department, "name"),
                    "full_name", fullName(call, department)))));
        }
        return p;
    }

    private static String fullName(Call call, JsonObject department) {
        String parent = Json.str(department, "parent_id");
        JsonObject up = parent == null ? null : call.store.find("departments", "id", parent);
        return up == null ? Json.str(department, "name") : fullName(call, up) + "|" + Json.str(department, "name");
    }

    private static int codeOf(Call call, String codes, String content) {
        JsonObject code = call.store.find(codes, "code_content", content);
        return code == null ? 0 : code.get("id").getAsInt();
    }

    /** Takes the RequestChangeMyInfo fields; the job is kept by number and by name. */
    private static Reply changeMyInfo(Call call) {
        JsonObject body = call.json();
        JsonObject changed = call.store.find("profiles", "user_no", userNo(call));
        if (changed == null) {
            changed = Json.obj("user_no", userNo(call));
            call.store.all("profiles").add(changed);
        }
        for (String key : body.keySet()) {
            JsonElement value = body.get(key);
            if (value.isJsonPrimitive()) changed.add(key, value.deepCopy());
        }
        JsonObject job = call.store.find("hr_jobs", "id", Json.str(body, "job_no"));
        if (job != null) call.user.addProperty("job", Json.str(job, "code_content"));
        return Reply.noContent();
    }

    private static Reply picture(Call call, String userNo) {
        JsonObject uploaded = call.store.find("profile_images", "user_no", userNo);
        if (uploaded != null) {
            return Reply.bytes(Json.str(uploaded, "content_type"), java.util.Base64.getDecoder().decode(Json.str(uploaded, "data")));
        }
        if (userNo == null || call.store.user(userNo) == null) return Reply.error(404, "Not Found", "no user " + userNo);
        return Reply.bytes("image/png", square(Color.HSBtoRGB((userNo.hashCode() % 12) / 12f, 0.5f, 0.8f), size(call)));
    }

    private static int size(Call call) {
        try {
            return Math.max(1, Math.min(512, Integer.parseInt(call.query("size"))));
        } catch (NumberFormatException e) {
            return 150;
        }
    }

    private static byte[] square(int rgb, int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Keeps the multipart part "profile"; an image over 5 MB is refused with 413. */
    private static Reply uploadPicture(Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return Reply.error(400, "Bad Request", "multipart body expected");
        byte[][] part = part(call.body(), type.substring(at + 9).replace("\"", ""), "profile");
        if (part == null) return Reply.error(422, "Unprocessable Entity", "part \"profile\" is missing");
        if (part[1].length > 5 * 1024 * 1024) return Reply.error(413, "Payload Too Large", "profile image over 5 MB");
        call.store.remove("profile_images", "user_no", userNo(call));
        String headers = new String(part[0], StandardCharsets.UTF_8);
        int ct = headers.toLowerCase(Locale.ROOT).indexOf("content-type:");
        String contentType = ct < 0 ? "application/octet-stream" : headers.substring(ct + 13).split("\r\n")[0].trim();
        call.store.insert("profile_images", Json.obj("user_no", userNo(call), "content_type", contentType,
                "data", java.util.Base64.getEncoder().encodeToString(part[1])));
        return Reply.created(Json.obj("user_no", userNo(call)));
    }

    /** The headers and the content of the named part of a multipart body, or null. */
    static byte[][] part(byte[] body, String boundary, String name) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i + delimiter.length <= body.length; i++) {
            if (Arrays.equals(body, i, i + delimiter.length, delimiter, 0, delimiter.length)) marks.add(i);
        }
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + delimiter.length + 2;
            int end = marks.get(m + 1) - 2;
            String text = new String(body, start, Math.max(0, end - start), StandardCharsets.ISO_8859_1);
            int blank = text.indexOf("\r\n\r\n");
            if (blank < 0) continue;
            String headers = text.substring(0, blank);
            if (!headers.contains("name=\"" + name + "\"")) continue;
            return new byte[][]{headers.getBytes(StandardCharsets.ISO_8859_1), Arrays.copyOfRange(body, start + blank + 4, end)};
        }
        return null;
    }

    /** Addresses whose road or lot address holds the keyword, in the zip code service's XML. */
    private static Reply zipcodes(Call call) {
        String keyword = call.query("keyword");
        if (keyword == null || keyword.trim().length() < 2) {
            return xml("<response><error><error_code>E0001</error_code><message>검색어를 두 글자 이상 입력해 주세요.</message></error></response>");
        }
        List<JsonObject> found = call.store.all("zipcodes").stream()
                .filter(z -> Json.str(z, "address").contains(keyword.trim()) || Json.str(z, "addr_jibun").contains(keyword.trim()))
                .collect(Collectors.toList());
        int pages = Math.max(1, (found.size() + ZIP_PAGE - 1) / ZIP_PAGE);
        int page = 1;
        try {
            page = Math.max(1, Math.min(pages, Integer.parseInt(call.query("page"))));
        } catch (NumberFormatException e) {
            // no page: the first
        }
        StringBuilder x = new StringBuilder("<response><post><pageinfo>")
                .append("<totalCount>").append(found.size()).append("</totalCount>")
                .append("<totalPage>").append(pages).append("</totalPage>")
                .append("<countPerPage>").append(ZIP_PAGE).append("</countPerPage>")
                .append("<currentPage>").append(page).append("</currentPage></pageinfo><itemlist>");
        for (JsonObject z : found.subList((page - 1) * ZIP_PAGE, Math.min(found.size(), page * ZIP_PAGE))) {
            x.append("<item><postcd>").append(escape(Json.str(z, "zipcode"))).append("</postcd><address>")
                    .append(escape(Json.str(z, "address"))).append("</address><addrjibun>")
                    .append(escape(Json.str(z, "addr_jibun"))).append("</addrjibun></item>");
        }
        return xml(x.append("</itemlist></post></response>").toString());
    }

    private static Reply xml(String body) {
        return new Reply(200, "application/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Body {session, user_id, target_url}: the target's address with a one-time code. */
    private static Reply authorizeOfficeSession(Call call) {
        JsonObject body = call.json();
        String session = Json.str(body, "session");
        String target = Json.str(body, "target_url");
        if (session == null || session.isEmpty() || target == null || call.store.find("users", "user_id", Json.str(body, "user_id")) == null) {
            return Reply.error(401, "Unauthorized", "no office session for this user");
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        call.store.insert("office_session_codes", Json.obj("code", code, "user_id", Json.str(body, "user_id"), "target_url", target));
        // 201 with the address in Location: the app reads the header of this answer itself (its client would follow a 3xx).
        return new Reply(201, null, new byte[0]).header("Location", target + (target.contains("?") ? "&" : "?") + "office_web_session_authorization_code=" + code);
    }
}
