/*
 * Registers the shared-mailbox routes and the users lookup on the server. It also seeds the store
 * once from a class-path JSON resource and adds a "shared" counter, which counts the mails the
 * user has not read in accounts the user may read. Most routes first pass through member, onMail
 * or onMails. These look up the account directly, through one mail, or through a list of mails
 * that must all belong to one account, and they answer 404 or 403 before the action runs; may lets
 * an is_managed member do anything. Files and images are stored under a serial key issued by POST
 * mails/serial-key, and send copies that key's uploads into the new mails and then removes them,
 * so the key must be requested and the files uploaded before sending. Multipart bodies are split
 * by hand on the boundary bytes.
 */
package standin.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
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
 * Stand-in for the shared (team) mailbox service, ixvomex-api (not the real service), and for the
 * users lookup of office-account-api/v3 that its screens use. Seed: resources/standin/ixvomex.json
 * joins the office's store once.
 *
 * People are numbered by their office user number (users.office_user_no), stored as user_no.
 * Collections: "ixvomex_accounts" (account_no, mail_id, name, mail_size, order, members
 * [{user_no, read, write, delete, is_managed}]), "ixvomex_labels" (the accounts' own labels; all_,
 * inbox_ and sent_ are made per account), "ixvomex_mails" (mail_no, account_no, label_no (0 = no
 * label), kind receive|send, addresses, subject, content, received, is_star, readers [user_no],
 * attachments [{id, file_name, file_type, content, is_cid}]), "ixvomex_workers" (managers: id,
 * mail_no, user_no), "ixvomex_comments", "ixvomex_signatures", "ixvomex_rules" (unsubscribed
 * senders per account), "ixvomex_uploads" (files and images of mails being written, by serial key).
 * Reading, starring, moving, managers, comments and deleting change the store; a sent mail goes to
 * the account's sent box with the uploads of its serial key, and to every other account it is
 * addressed to that has not unsubscribed the sender.
 */
public final class IxvoMexHandler implements ServiceHandler {

    static final String SERVICE = "ixvomex-api";
    static final String HOST = "https://ixvomex-api.portal.example/";
    static final DateTimeFormatter RECEIVED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);

    @Override
    public void register(StandInServer server) {
        seed(server.store);
        // The menu marks shared mail new while a mail of an account the user may read is unread by the user.
        CountHandler.COUNTERS.put("shared", (store, user) -> store.all("ixvomex_mails").stream().filter(m -> !m.getAsJsonArray("readers").contains(user.get("office_user_no"))
                && may(rights(store.find("ixvomex_accounts", "account_no", Json.str(m, "account_no")), user), null)).count());
        String s = SERVICE;
        server.route("GET", s, "accounts", this::accounts);
        server.route("GET", s, "accounts/{no}/labels", call -> member(call, call.param("no"), null, a -> Reply.data(Json.array(labels(call, a)))));
        server.route("GET", s, "labels/{id}", this::label);
        server.route("GET", s, "accounts/{no}/members", call -> member(call, call.param("no"), null, a -> {
            List<JsonObject> members = new ArrayList<>();
            for (JsonElement m : a.getAsJsonArray("members")) {
                String userNo = Json.str(m.getAsJsonObject(), "user_no");
                members.add(item("members", userNo, Json.obj("user_info_no", Long.parseLong(userNo))));
            }
            return Reply.data(Json.array(members));
        }));
        server.route("GET", s, "accounts/{no}/mails", this::listMails);
        server.route("GET", s, "mails/{no}", this::readMail);
        server.route("POST", s, "mails/{no}/readers", call -> onMail(call, null, (m, a) -> {
            JsonArray readers = m.getAsJsonArray("readers");
            if (!readers.contains(call.user.get("office_user_no"))) readers.add(call.user.get("office_user_no"));
            return Reply.json(201, new JsonObject());
        }));
        server.route("PATCH", s, "mails/{no}", call -> onMail(call, null, (m, a) -> {
            String star = Json.str(call.json(), "is_star");
            if (star != null) m.addProperty("is_star", "Y".equals(star) ? "Y" : "N");
            return Reply.data(mailItem(m, call));
        }));
        server.route("POST", s, "mails/move", this::move);
        server.route("POST", s, "mails/delete", call -> onMails(call, "delete", (mails, a) -> {
            for (JsonObject m : mails) {
                String no = Json.str(m, "mail_no");
                call.store.remove("ixvomex_mails", "mail_no", no);
                call.store.remove("ixvomex_workers", "mail_no", no);
                call.store.remove("ixvomex_comments", "mail_no", no);
            }
            return Reply.noContent();
        }));
        server.route("POST", s, "mails/workers", this::addWorkers);
        server.route("POST", s, "workers/delete", this::removeWorkers);
        server.route("POST", s, "accounts/{no}/unsubscribe-rules", call -> member(call, call.param("no"), "unsubscribe", a -> {
            for (String address : strings(call.json().get("addresses"))) {
                if (address.isBlank() || rulesOf(call.store, call.param("no")).stream().anyMatch(address::equalsIgnoreCase)) continue;
                call.store.insert("ixvomex_rules", Json.obj("account_no", call.param("no"), "address", address,
                        "user_no", Json.str(call.user, "office_user_no")));
            }
            return Reply.json(201, Json.obj("data", Json.array(call.store.where("ixvomex_rules", "account_no", call.param("no")))));
        }));
        server.route("POST", s, "mails/{no}/comments", call -> onMail(call, null, (m, a) -> {
            String content = Json.str(call.json(), "content");
            if (content == null || content.isEmpty()) return Reply.error(400, "Bad Request", "empty comment");
            JsonObject c = call.store.insert("ixvomex_comments", Json.obj("id", String.valueOf(call.store.nextId("ixvomex_comments", "id")),
                    "mail_no", Json.str(m, "mail_no"), "user_no", Json.str(call.user, "office_user_no"), "content", content,
                    "action_date", RECEIVED.format(Instant.now()), "is_display", "Y"));
            return Reply.created(comment(c, a));
        }));
        server.route("DELETE", s, "comments/{id}", this::removeComment);
        server.route("GET", s, "mails/{no}/download", this::mailZip);
        server.route("GET", s, "attachments/{id}/download", call -> attachment(call, false));
        server.route("GET", s, "attachments/{id}/inline", call -> attachment(call, true));
        server.route("POST", s, "mails/serial-key", call -> {
            String key = UUID.randomUUID().toString();
            call.store.insert("ixvomex_serial_keys", Json.obj("serial_key", key, "user_no", Json.str(call.user, "office_user_no")));
            return Reply.json(201, Json.obj("meta", Json.obj("serial_key", key), "data", JsonNull.INSTANCE));
        });
        server.route("GET", s, "accounts/{no}/writing-settings", call -> member(call, call.param("no"), null, a -> {
            JsonArray data = new JsonArray();
            data.add(item("writing-settings", Json.str(a, "account_no"), Json.obj("return_path", Json.str(a, "mail_id"),
                    "sender_name", Json.str(a, "name"), "account_no", Long.parseLong(Json.str(a, "account_no")))));
            return Reply.data(data);
        }));
        server.route("GET", s, "signatures", call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject sig : call.store.all("ixvomex_signatures")) {
                JsonObject a = call.store.find("ixvomex_accounts", "account_no", Json.str(sig, "account_no"));
                if (a == null || rights(a, call) == null) continue;
                mine.add(item("signatures", Json.str(sig, "id"), Json.obj("subject", Json.str(sig, "subject"), "is_default",
                        Json.str(sig, "is_default"), "content", Json.str(sig, "content"), "account_no", Long.parseLong(Json.str(sig, "account_no")))));
            }
            return Reply.data(Json.array(mine));
        });
        server.route("POST", s, "attachments", this::upload);
        server.route("DELETE", s, "attachments/{id}", call -> {
            JsonObject u = call.store.find("ixvomex_uploads", "id", call.param("id"));
            if (u == null || !Json.str(call.user, "office_user_no").equals(Json.str(u, "user_no"))) return Reply.error(404, "Not Found", "no upload " + call.param("id"));
            call.store.remove("ixvomex_uploads", "id", call.param("id"));
            return Reply.noContent();
        });
        server.route("POST", s, "images", this::uploadImage);
        server.open("GET", s, "images/{id}", call -> {
            JsonObject u = call.store.find("ixvomex_uploads", "id", call.param("id"));
            return u == null ? Reply.error(404, "Not Found", "no image") : Reply.bytes(Json.str(u, "file_type"), Base64.getDecoder().decode(Json.str(u, "data")));
        });
        server.route("POST", s, "mails", this::send);
        server.route("GET", "office-account-api", "v3/users", this::users);
    }

    static synchronized void seed(Store store) {
        if (Json.bool(store.record("ixvomex_state"), "seeded")) return;
        try (InputStream in = IxvoMexHandler.class.getClassLoader().getResourceAsStream("standin/ixvomex.json")) {
            if (in == null) throw new IllegalStateException("seed data standin/ixvomex.json is not on the class path");
            JsonObject root = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                e.getValue().getAsJsonArray().forEach(item -> store.all(e.getKey()).add(item.getAsJsonObject()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store.record("ixvomex_state").addProperty("seeded", true);
    }

    // ---- accounts, rights and labels

    /** The user's entry among the account's members, or null when the user is none of them. */
    static JsonObject rights(JsonObject account, Call call) {
        return rights(account, call.user);
    }

    static JsonObject rights(JsonObject account, JsonObject user) {
        for (JsonElement m : account.getAsJsonArray("members")) {
            if (Json.str(user, "office_user_no").equals(Json.str(m.getAsJsonObject(), "user_no"))) return m.getAsJsonObject();
        }
        return null;
    }

    /** Whether the member may do it: read (null), "write", "delete", or "unsubscribe" (write or delete). */
    static boolean may(JsonObject rights, String what) {
        if (rights == null) return false;
        if (Json.bool(rights, "is_managed")) return true;
        if (what == null) return Json.bool(rights, "read");
        if ("unsubscribe".equals(what)) return Json.bool(rights, "write") || Json.bool(rights, "delete");
        return Json.bool(rights, what);
    }

    interface AccountAction {
        Reply run(JsonObject account);
    }

    interface MailAction {
        Reply run(JsonObject mail, JsonObject account);
    }

    interface MailsAction {
        Reply run(List<JsonObject> mails, JsonObject account);
    }

    static Reply member(Call call, String accountNo, String what, AccountAction action) {
        JsonObject a = call.store.find("ixvomex_accounts", "account_no", accountNo);
        if (a == null) return Reply.error(404, "Not Found", "no account " + accountNo);
        if (!may(rights(a, call), what)) return Reply.error(403, "Forbidden", "no right to " + (what == null ? "read" : what));
        return action.run(a);
    }

    static Reply onMail(Call call, String what, MailAction action) {
        JsonObject m = call.store.find("ixvomex_mails", "mail_no", call.param("no"));
        if (m == null) return Reply.error(404, "Not Found", "no mail " + call.param("no"));
        return member(call, Json.str(m, "account_no"), what, a -> action.run(m, a));
    }

    /** The mails of "mail_nos", all of one account on which the user may do it. */
    static Reply onMails(Call call, String what, MailsAction action) {
        List<JsonObject> mails = new ArrayList<>();
        for (String no : strings(call.json().get("mail_nos"))) {
            JsonObject m = call.store.find("ixvomex_mails", "mail_no", no);
            if (m == null) return Reply.error(404, "Not Found", "no mail " + no);
            mails.add(m);
        }
        if (mails.isEmpty()) return Reply.error(400, "Bad Request", "no mails");
        String accountNo = Json.str(mails.get(0), "account_no");
        if (mails.stream().anyMatch(m -> !accountNo.equals(Json.str(m, "account_no")))) return Reply.error(400, "Bad Request", "mails of several accounts");
        return member(call, accountNo, what, a -> action.run(mails, a));
    }

    Reply accounts(Call call) {
        List<JsonObject> data = new ArrayList<>();
        List<JsonObject> included = new ArrayList<>();
        for (JsonObject a : call.store.all("ixvomex_accounts")) {
            JsonObject r = rights(a, call);
            if (r == null) continue;
            String no = Json.str(a, "account_no");
            data.add(item("accounts", no, Json.pick(a, "mail_id", "name", "mail_size", "order")));
            included.add(item("permissions", no, Json.obj("account_no", no, "read", Json.bool(r, "read") ? "Y" : "N",
                    "write", Json.bool(r, "write") ? "Y" : "N", "delete", Json.bool(r, "delete") ? "Y" : "N",
                    "is_managed", Json.bool(r, "is_managed"))));
        }
        return Reply.json(200, Json.obj("data", Json.array(data), "included", Json.array(included)));
    }

    /** all_, inbox_ and sent_ of the account, then its own labels; is_new while a mail in it is unread by the user. */
    static List<JsonObject> labels(Call call, JsonObject account) {
        String no = Json.str(account, "account_no");
        List<JsonObject> labels = new ArrayList<>();
        String[][] fixed = {{"all", "전체 메일함"}, {"inbox", "받은 메일함"}, {"sent", "보낸 메일함"}};
        for (int i = 0; i < fixed.length; i++) {
            labels.add(labelItem(call, no, fixed[i][0] + "_" + no, fixed[i][1], i - fixed.length, fixed[i][0]));
        }
        for (JsonObject l : call.store.where("ixvomex_labels", "account_no", no)) {
            labels.add(labelItem(call, no, Json.str(l, "id"), Json.str(l, "name"), l.get("order").getAsInt(), Json.str(l, "id")));
        }
        return labels;
    }

    static JsonObject labelItem(Call call, String accountNo, String id, String name, int order, String filter) {
        boolean isNew = inLabel(call.store, accountNo, filter).stream().anyMatch(m -> !m.getAsJsonArray("readers").contains(call.user.get("office_user_no")));
        return item("labels", id, Json.obj("id", id, "name", name, "order", order, "account_no", Long.parseLong(accountNo),
                "is_new", isNew ? "Y" : "N"));
    }

    Reply label(Call call) {
        String id = call.param("id");
        String accountNo = id.contains("_") ? id.substring(id.indexOf('_') + 1) : Json.str(call.store.find("ixvomex_labels", "id", id), "account_no");
        if (accountNo == null) return Reply.error(404, "Not Found", "no label " + id);
        return member(call, accountNo, null, a -> labels(call, a).stream().filter(l -> id.equals(Json.str(l, "id"))).findFirst()
                .map(Reply::data).orElse(Reply.error(404, "Not Found", "no label " + id)));
    }

    /** The account's mails under a label filter: all, inbox (received, no label of its own), sent, or a label number. */
    static List<JsonObject> inLabel(Store store, String accountNo, String label) {
        Predicate<JsonObject> in;
        if (label == null || "all".equals(label)) in = m -> true;
        else if ("inbox".equals(label)) in = m -> "receive".equals(Json.str(m, "kind")) && m.get("label_no").getAsLong() == 0;
        else if ("sent".equals(label)) in = m -> "send".equals(Json.str(m, "kind"));
        else in = m -> label.equals(Json.str(m, "label_no"));
        return store.where("ixvomex_mails", "account_no", accountNo).stream().filter(in).collect(Collectors.toList());
    }

    // ---- mails

    Reply listMails(Call call) {
        return member(call, call.param("no"), null, a -> {
            Map<String, String> f = call.filters();
            List<JsonObject> mails = inLabel(call.store, call.param("no"), f.get("label")).stream().filter(m -> {
                for (Map.Entry<String, String> e : f.entrySet()) {
                    String v = e.getValue().toLowerCase(Locale.ROOT);
                    boolean read = m.getAsJsonArray("readers").contains(call.user.get("office_user_no"));
                    boolean ok = switch (e.getKey()) {
                        case "from_addr", "to_addr", "subject" -> String.valueOf(Json.str(m, e.getKey())).toLowerCase(Locale.ROOT).contains(v);
                        case "keyword" -> (Json.str(m, "subject") + " " + Json.str(m, "from_addr") + " " + Json.str(m, "to_addr") + " "
                                + Json.str(m, "content")).toLowerCase(Locale.ROOT).contains(v);
                        case "star" -> "Y".equals(Json.str(m, "is_star")) == "y".equals(v);
                        case "attach" -> !m.getAsJsonArray("attachments").isEmpty() == "y".equals(v);
                        case "read" -> read == "y".equals(v);
                        default -> true;
                    };
                    if (!ok) return false;
                }
                return true;
            }).collect(Collectors.toList());
            mails = Json.sorted(mails, call.sort().isEmpty() ? Map.of("received", "desc") : call.sort());
            int size = Math.max(1, call.page("size", 20));
            int number = Math.max(1, call.page("number", 1));
            int from = Math.min((number - 1) * size, mails.size());
            int to = Math.min(from + size, mails.size());
            List<JsonObject> page = mails.subList(from, to);
            JsonObject meta = Json.obj("page", Json.obj("current-page", number, "per-page", size, "from", from + 1, "to", to,
                    "total", mails.size(), "last-page", Math.max(1, (mails.size() + size - 1) / size)));
            List<JsonObject> data = new ArrayList<>();
            List<JsonObject> included = new ArrayList<>();
            Set<String> users = new LinkedHashSet<>();
            for (JsonObject m : page) {
                data.add(mailItem(m, call));
                String no = Json.str(m, "mail_no");
                for (JsonElement r : m.getAsJsonArray("readers")) {
                    included.add(item("readers", no + "_" + r.getAsString(), Json.obj("id", no + "_" + r.getAsString(),
                            "mail_no", Long.parseLong(no), "user_info_no", r.getAsLong())));
                }
                for (JsonObject w : call.store.where("ixvomex_workers", "mail_no", no)) {
                    included.add(worker(w));
                    users.add(Json.str(w, "user_no"));
                }
                for (JsonObject c : comments(call.store, no)) included.add(comment(c, a));
            }
            for (String u : users) {
                JsonObject user = call.store.find("users", "office_user_no", u);
                if (user != null) included.add(item("users", u, Json.obj("id", u, "name", Json.str(user, "name"), "email", Json.str(user, "email"))));
            }
            return Reply.json(200, Json.obj("meta", meta, "data", Json.array(data), "included", Json.array(included)));
        });
    }

    Reply readMail(Call call) {
        return onMail(call, null, (m, a) -> {
            String no = Json.str(m, "mail_no");
            List<JsonObject> included = new ArrayList<>();
            for (JsonElement e : m.getAsJsonArray("attachments")) {
                JsonObject at = e.getAsJsonObject();
                included.add(item("attachments", Json.str(at, "id"), Json.obj("id", Json.str(at, "id"), "mail_no", Long.parseLong(no),
                        "file_name", Json.str(at, "file_name"), "file_size", bytes(at).length, "part_no", Json.str(at, "id"),
                        "is_cid", "Y".equals(Json.str(at, "is_cid")) ? "Y" : "N")));
            }
            for (JsonObject c : comments(call.store, no)) included.add(comment(c, a));
            for (JsonObject w : call.store.where("ixvomex_workers", "mail_no", no)) included.add(worker(w));
            JsonObject item = mailItem(m, call);
            item.remove("relationships");
            return Reply.json(200, Json.obj("data", item, "included", Json.array(included)));
        });
    }

    static JsonObject mailItem(JsonObject m, Call call) {
        JsonObject at = Json.pick(m, "content", "from_addr", "to_addr", "cc_addr", "bcc_addr", "subject", "is_star", "received",
                "return_path", "account_no", "label_no", "write_account_no", "board_depth", "kind");
        long size = String.valueOf(Json.str(m, "content")).getBytes(StandardCharsets.UTF_8).length;
        for (JsonElement e : m.getAsJsonArray("attachments")) size += bytes(e.getAsJsonObject()).length;
        at.addProperty("mail_size", size);
        at.addProperty("is_attach", m.getAsJsonArray("attachments").isEmpty() ? "N" : "Y");
        JsonArray refs = new JsonArray();
        for (JsonObject c : comments(call.store, Json.str(m, "mail_no"))) refs.add(Json.obj("type", "comments", "id", Json.str(c, "id")));
        JsonObject item = item("mails", Json.str(m, "mail_no"), at);
        item.add("relationships", Json.obj("comments", Json.obj("data", refs)));
        return item;
    }

    /** The comments shown (is_display "Y") of a mail, oldest first. */
    static List<JsonObject> comments(Store store, String mailNo) {
        return Json.sorted(store.where("ixvomex_comments", "mail_no", mailNo).stream().filter(c -> "Y".equals(Json.str(c, "is_display")))
                .collect(Collectors.toList()), Map.of("action_date", "asc"));
    }

    static JsonObject comment(JsonObject c, JsonObject account) {
        return item("comments", Json.str(c, "id"), Json.obj("id", Json.str(c, "id"), "mail_no", Json.str(c, "mail_no"),
                "action_date", Json.str(c, "action_date"), "content", Json.str(c, "content"), "is_display", Json.str(c, "is_display"),
                "depth_no", "0", "account_no", Json.str(account, "account_no"), "user_info_no", Json.str(c, "user_no")));
    }

    static JsonObject worker(JsonObject w) {
        return item("workers", Json.str(w, "id"), Json.obj("id", Json.str(w, "id"), "mail_no", Json.str(w, "mail_no"),
                "user_info_no", Json.str(w, "user_no")));
    }

    /** Into one of the account's own labels, or out of every label with 0. */
    Reply move(Call call) {
        return onMails(call, null, (mails, a) -> {
            long label = call.json().has("label_no") ? call.json().get("label_no").getAsLong() : 0;
            JsonObject l = call.store.find("ixvomex_labels", "id", String.valueOf(label));
            if (label != 0 && (l == null || !Json.str(a, "account_no").equals(Json.str(l, "account_no")))) {
                return Reply.error(400, "Bad Request", "no label " + label + " in this account");
            }
            mails.forEach(m -> m.addProperty("label_no", label));
            return Reply.noContent();
        });
    }

    /** The users become managers of every mail; they must be members of the account. */
    Reply addWorkers(Call call) {
        return onMails(call, null, (mails, a) -> {
            List<JsonObject> added = new ArrayList<>();
            for (String userNo : strings(call.json().get("user_info_nos"))) {
                boolean isMember = false;
                for (JsonElement m : a.getAsJsonArray("members")) isMember |= userNo.equals(Json.str(m.getAsJsonObject(), "user_no"));
                if (!isMember) return Reply.error(400, "Bad Request", "user " + userNo + " is no member of the account");
            }
            for (JsonObject m : mails) {
                for (String userNo : strings(call.json().get("user_info_nos"))) {
                    String no = Json.str(m, "mail_no");
                    if (call.store.where("ixvomex_workers", "mail_no", no).stream().anyMatch(w -> userNo.equals(Json.str(w, "user_no")))) continue;
                    JsonObject w = call.store.insert("ixvomex_workers", Json.obj("id", String.valueOf(call.store.nextId("ixvomex_workers", "id")),
                            "mail_no", no, "user_no", userNo));
                    added.add(worker(w));
                }
            }
            return Reply.json(201, Json.obj("data", Json.array(added)));
        });
    }

    Reply removeWorkers(Call call) {
        for (String id : strings(call.json().get("ids"))) {
            JsonObject w = call.store.find("ixvomex_workers", "id", id);
            if (w == null) continue;
            JsonObject m = call.store.find("ixvomex_mails", "mail_no", Json.str(w, "mail_no"));
            JsonObject a = m == null ? null : call.store.find("ixvomex_accounts", "account_no", Json.str(m, "account_no"));
            if (a == null || !may(rights(a, call), null)) return Reply.error(403, "Forbidden", "not a member");
            call.store.remove("ixvomex_workers", "id", id);
        }
        return Reply.noContent();
    }

    /** The writer or a manager of the account takes a comment away. */
    Reply removeComment(Call call) {
        JsonObject c = call.store.find("ixvomex_comments", "id", call.param("id"));
        if (c == null) return Reply.error(404, "Not Found", "no comment " + call.param("id"));
        JsonObject m = call.store.find("ixvomex_mails", "mail_no", Json.str(c, "mail_no"));
        JsonObject a = call.store.find("ixvomex_accounts", "account_no", Json.str(m, "account_no"));
        JsonObject r = rights(a, call);
        if (r == null || !(Json.bool(r, "is_managed") || Json.str(call.user, "office_user_no").equals(Json.str(c, "user_no")))) {
            return Reply.error(403, "Forbidden", "only its writer or a manager deletes a comment");
        }
        call.store.remove("ixvomex_comments", "id", call.param("id"));
        return Reply.noContent();
    }

    // ---- files

    static byte[] bytes(JsonObject attachment) {
        String data = Json.str(attachment, "data");
        if (data != null) return Base64.getDecoder().decode(data);
        return String.valueOf(Json.str(attachment, "content")).getBytes(StandardCharsets.UTF_8);
    }

    /** The attachment with its mail (the user must read the mail's account). */
    Reply attachment(Call call, boolean inline) {
        for (JsonObject m : call.store.all("ixvomex_mails")) {
            for (JsonElement e : m.getAsJsonArray("attachments")) {
                JsonObject at = e.getAsJsonObject();
                if (!call.param("id").equals(Json.str(at, "id"))) continue;
                return member(call, Json.str(m, "account_no"), null, a -> inline
                        ? Reply.bytes(Json.str(at, "file_type") + "; charset=utf-8", bytes(at))
                        : Reply.bytes(Json.str(at, "file_type"), bytes(at)).header("Content-Disposition", "attachment; filename=\"" + Json.str(at, "id") + "\""));
            }
        }
        return Reply.error(404, "Not Found", "no attachment " + call.param("id"));
    }

    /** The mail as mail.html with its attachments, zipped. */
    Reply mailZip(Call call) {
        return onMail(call, null, (m, a) -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("mail.html"));
                zip.write(String.valueOf(Json.str(m, "content")).getBytes(StandardCharsets.UTF_8));
                for (JsonElement e : m.getAsJsonArray("attachments")) {
                    zip.putNextEntry(new ZipEntry(Json.str(e.getAsJsonObject(), "file_name")));
                    zip.write(bytes(e.getAsJsonObject()));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return Reply.bytes("application/zip", out.toByteArray());
        });
    }

    static long nextFileId(Store store) {
        long max = Math.max(500, store.nextId("ixvomex_uploads", "id") - 1);
        for (JsonObject m : store.all("ixvomex_mails")) {
            for (JsonElement e : m.getAsJsonArray("attachments")) max = Math.max(max, Long.parseLong(Json.str(e.getAsJsonObject(), "id")));
        }
        return max + 1;
    }

    /** A file of the mail being written (multipart account_no, serial_key, Filedata, is_cid). */
    Reply upload(Call call) {
        Map<String, Part> parts = multipart(call);
        Part file = parts.get("Filedata");
        String key = text(parts.get("serial_key"));
        String accountNo = text(parts.get("account_no"));
        if (file == null || file.filename == null) return Reply.error(400, "Bad Request", "no file");
        if (call.store.find("ixvomex_serial_keys", "serial_key", key) == null) return Reply.error(400, "Bad Request", "unknown serial key");
        if (file.bytes.length > 20 * 1024 * 1024) return Reply.error(413, "Payload Too Large", "file too large");
        return member(call, accountNo, "write", a -> {
            JsonObject u = storeUpload(call, key, accountNo, file, "Y".equals(text(parts.get("is_cid"))) ? "Y" : "N");
            return Reply.created(item("attachments", Json.str(u, "id"), Json.obj("serial_key", key, "file_name", file.filename,
                    "file_size", file.bytes.length, "file_type", Json.str(u, "file_type"), "is_cid", Json.str(u, "is_cid"),
                    "upload_date", Json.str(u, "upload_date"), "account_no", accountNo)));
        });
    }

    /** An image of the mail's body (multipart userData {account_no, serial_key} and Filedata). */
    Reply uploadImage(Call call) {
        Map<String, Part> parts = multipart(call);
        Part file = parts.get("Filedata");
        JsonObject user;
        try {
            user = JsonParser.parseString(text(parts.get("userData"))).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.error(400, "Bad Request", "no userData");
        }
        String key = Json.str(user, "serial_key");
        String accountNo = Json.str(user, "account_no");
        if (file == null || call.store.find("ixvomex_serial_keys", "serial_key", key) == null) return Reply.error(400, "Bad Request", "no image or serial key");
        return member(call, accountNo, "write", a -> {
            JsonObject u = storeUpload(call, key, accountNo, file, "Y");
            return Reply.json(200, Json.obj("uploadPath", HOST + "images/" + Json.str(u, "id")));
        });
    }

    static JsonObject storeUpload(Call call, String key, String accountNo, Part file, String isCid) {
        return call.store.insert("ixvomex_uploads", Json.obj("id", String.valueOf(nextFileId(call.store)), "serial_key", key,
                "account_no", accountNo, "user_no", Json.str(call.user, "office_user_no"), "file_name", file.filename,
                "file_type", file.contentType == null ? "application/octet-stream" : file.contentType, "is_cid", isCid,
                "upload_date", Json.now(), "data", Base64.getEncoder().encodeToString(file.bytes)));
    }

    /**
     * Sends from the account: its sent box keeps the mail with the serial key's files; every other
     * account it is addressed to receives it unless that account unsubscribed the sender.
     */
    Reply send(Call call) {
        JsonObject body = call.json();
        return member(call, Json.str(body, "account_no"), "write", a -> {
            List<String> to = strings(body.get("to"));
            if (to.isEmpty()) return Reply.error(400, "Bad Request", "no recipient");
            String key = Json.str(body, "serial_key");
            JsonArray files = new JsonArray();
            for (JsonObject u : call.store.where("ixvomex_uploads", "serial_key", key)) {
                files.add(Json.obj("id", Json.str(u, "id"), "file_name", Json.str(u, "file_name"), "file_type", Json.str(u, "file_type"),
                        "data", Json.str(u, "data"), "is_cid", Json.str(u, "is_cid")));
            }
            call.store.remove("ixvomex_uploads", "serial_key", key);
            String from = "\"" + Json.str(a, "name") + "\" <" + Json.str(a, "mail_id") + ">";
            String received = RECEIVED.format(Instant.now());
            JsonObject sent = newMail(call.store, a, "send", from, body, received, files);
            sent.getAsJsonArray("readers").add(call.user.get("office_user_no"));
            List<String> all = new ArrayList<>(to);
            all.addAll(strings(body.get("cc")));
            all.addAll(strings(body.get("bcc")));
            for (JsonObject other : call.store.all("ixvomex_accounts")) {
                String mailId = Json.str(other, "mail_id");
                boolean addressed = all.stream().anyMatch(r -> mailId.equalsIgnoreCase(bracketed(r)));
                if (!addressed || other == a || rulesOf(call.store, Json.str(other, "account_no")).stream()
                        .anyMatch(s -> s.equalsIgnoreCase(Json.str(a, "mail_id")))) continue;
                newMail(call.store, other, "receive", from, body, received, files.deepCopy());
            }
            return Reply.created(item("mails", Json.str(sent, "mail_no"), new JsonObject()));
        });
    }

    static JsonObject newMail(Store store, JsonObject account, String kind, String from, JsonObject body, String received, JsonArray files) {
        return store.insert("ixvomex_mails", Json.obj("mail_no", String.valueOf(store.nextId("ixvomex_mails", "mail_no")),
                "account_no", Json.str(account, "account_no"), "label_no", 0, "kind", kind, "from_addr", from,
                "to_addr", String.join(",", strings(body.get("to"))), "cc_addr", String.join(",", strings(body.get("cc"))),
                "bcc_addr", "send".equals(kind) ? String.join(",", strings(body.get("bcc"))) : "",
                "subject", String.valueOf(Json.str(body, "subject")), "content", String.valueOf(Json.str(body, "content")),
                "received", received, "is_star", "N", "return_path", Json.str(account, "mail_id"),
                "write_account_no", "send".equals(kind) ? Long.parseLong(Json.str(account, "account_no")) : 0,
                "board_depth", Json.str(body, "parent_mail_no") == null || Json.str(body, "parent_mail_no").isEmpty() ? "0" : "1",
                "readers", new JsonArray(), "attachments", files));
    }

    static List<String> rulesOf(Store store, String accountNo) {
        return store.where("ixvomex_rules", "account_no", accountNo).stream().map(r -> Json.str(r, "address")).collect(Collectors.toList());
    }

    // ---- office-account-api

    /** Users by office user number (filter[office_account_no] = "101,102"), each with its number as id. */
    Reply users(Call call) {
        String filter = call.filter("office_account_no");
        List<JsonObject> data = new ArrayList<>();
        JsonObject office = call.store.record("office");
        for (String no : filter == null ? List.<String>of() : List.of(filter.split(","))) {
            JsonObject u = call.store.find("users", "office_user_no", no.trim());
            if (u == null) continue;
            data.add(item("users", no.trim(), Json.obj("solvemex_account_no", no.trim(), "office_no", Json.str(office, "office_no"),
                    "account_id", Json.str(u, "user_id"), "email", Json.str(u, "email"), "language", Json.str(u, "language"),
                    "name", Json.str(u, "name"), "is_office_admin", false, "is_active", true, "is_deleted", false,
                    "is_registed", true, "admin_tutorial", "", "user_tutorial", "")));
        }
        return Reply.data(Json.array(data));
    }

    // ---- helpers

    static JsonObject item(String type, String id, JsonObject attributes) {
        return Json.obj("type", type, "id", id, "attributes", attributes);
    }

    static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> list.add(x.getAsString()));
        return list;
    }

    static String bracketed(String address) {
        int s = address.indexOf('<'), e = address.indexOf('>');
        return (s >= 0 && e > s ? address.substring(s + 1, e) : address).trim();
    }

    static final class Part {
        String filename;
        String contentType;
        byte[] bytes;
    }

    static String text(Part p) {
        return p == null ? null : new String(p.bytes, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, Part> multipart(Call call) {
        Map<String, Part> parts = new HashMap<>();
        String type = call.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            int end = next - 2; // the CRLF before the delimiter
            byte[] data = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            part.bytes = data;
            if (name != null) parts.put(name, part);
            at = next;
        }
        return parts;
    }

    static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) return p.substring(name.length() + 1).replace("\"", "");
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
}
