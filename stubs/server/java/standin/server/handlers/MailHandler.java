/*
 * Every route works on the shared Store's JSON collections, scoped to the calling user by user_no.
 * Each route family picks a Finder (an own mail, an own "a0" mail, or a mail of a forwarded
 * inbox), so one set of read, patch, delete and attachment methods serves all three. Box tokens
 * and wrong-password counts live only in this handler's maps, keyed by user and box number, and
 * never in the store. Bulk routes rewrite the call's "no" parameter for each listed number before
 * calling the Finder. Uploads wait in "mail_temp_attachments" until a save with the matching
 * cert_key takes them.
 */
package standin.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Stand-in for the personal mail services (not the real service): webmail-api (mailboxes, mails,
 * sending, attachments, spam senders, read receipts, approval mails, forwarding boxes),
 * mail-config-api (mail settings) and mail-api (the address book of the composer).
 *
 * Seed collections: "mailboxes" (mbox_no "b0".."b5" per user, the user's own boxes, "a0" holding
 * the mails a user is to approve, lock {type, password, password_hint}), "mails" (user_no,
 * mbox_no, from, to, cc, bcc, subject, body, is_read, is_starred, attachments, ...),
 * "mail_senders", "mail_sub_addresses", "forward_mailboxes", "approval_requesters",
 * "spam_addresses", "mail_settings", "mail_encrypt_settings". Sending really delivers: the
 * sender's copy goes to the sent box (or the reserved box), each recipient of the office gets one
 * in the inbox, or in the spam box when the sender is on the recipient's spam list.
 */
public final class MailHandler implements ServiceHandler {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private static final String DOMAIN = "@groupware.example";
    /** Wrong passwords a locked box takes before it refuses further tries for a while. */
    static final int MAX_PASSWORD_TRIES = 5;

    private final Map<String, String> boxTokens = new HashMap<>();
    private final Map<String, Integer> passwordFailures = new HashMap<>();

    @Override
    public void register(StandInServer server) {
        String w = "webmail-api";
        server.route("GET", w, "mailboxes", this::listMailboxes);
        server.route("POST", w, "mailboxes/{id}/access-token", this::accessToken);
        server.route("DELETE", w, "mailboxes/{id}/mails", this::emptyMailbox);
        server.route("GET", w, "mails", this::listMails);
        server.route("PATCH", w, "mails", call -> setReadBulk(call, this::own));
        server.route("POST", w, "mails", call -> saveMail(call, false));
        server.route("POST", w, "mails/send", call -> saveMail(call, true));
        server.route("POST", w, "mails/cert-key", call -> Reply.created(Json.tree(UUID.randomUUID().toString())));
        server.route("POST", w, "mails/move-bulk", this::moveBulk);
        server.route("POST", w, "mails/delete-bulk", call -> deleteBulk(call, this::own));
        server.route("POST", w, "mails/verify-internal-recipients", this::verifyRecipients);
        server.route("POST", w, "mails/temp-attachments", this::uploadTempAttachment);
        server.route("DELETE", w, "mails/temp-attachments/{id}", call -> {
            call.store.remove("mail_temp_attachments", "no", call.param("id"));
            return Reply.noContent();
        });
        server.route("POST", w, "mails/upload-temp-cid", this::uploadCid);
        server.route("POST", w, "mails/classifications/spam-address/delete", call -> removeSpam(call, List.of(call.value("from_address"))));
        server.route("POST", w, "mails/classifications/spam-address-bulk", call -> addSpam(call, strings(call.json().get("from_addresses"))));
        server.route("POST", w, "mails/classifications/spam-address/delete-bulk", call -> removeSpam(call, strings(call.json().get("from_addresses"))));
        server.route("GET", w, "mails/{no}", call -> readMail(call, this::own, true));
        server.route("PATCH", w, "mails/{no}", call -> patchMail(call, this::own));
        server.route("DELETE", w, "mails/{no}", call -> deleteMail(call, this::own));
        server.route("GET", w, "mails/{no}/mailbox", this::mailboxOfMail);
        server.route("POST", w, "mails/{no}/move", this::moveMail);
        server.route("GET", w, "mails/{no}/attachments", call -> attachmentsZip(call, this::own));
        server.route("GET", w, "mails/{no}/attachments/{id}", call -> attachment(call, this::own));
        server.route("GET", w, "mails/{no}/attachments/{id}/inline", call -> attachment(call, this::own));
        server.route("GET", w, "mails/{no}/receipt-confirms", this::receiptConfirms);
        server.route("POST", w, "mails/{no}/receipt-confirms/{id}/cancel-send", this::cancelReceipt);
        server.route("POST", w, "mails/{no}/cancel-send", this::cancelSend);
        server.route("POST", w, "mails/{no}/cancel-reserve", this::cancelReserve);
        server.route("GET", w, "senders", call -> Reply.data(Json.array(mine(call, "mail_senders"))));
        server.route("GET", w, "me/addresses", call -> Reply.data(Json.array(mine(call, "mail_sub_addresses"))));
        server.route("GET", w, "encrypt-settings", call -> {
            JsonObject s = call.store.find("mail_encrypt_settings", "user_no", Json.str(call.user, "user_no"));
            return s == null ? Reply.error(404, "Not Found", "no encrypt settings") : Reply.data(s);
        });
        // approval mails: the ones this user is to approve, kept in the user's "a0" box
        server.route("GET", w, "approval/requesters", call -> Reply.data(Json.array(mine(call, "approval_requesters"))));
        server.route("GET", w, "approval/mails", this::listMails);
        server.route("PATCH", w, "approval/mails", call -> setReadBulk(call, this::approvalMail));
        server.route("GET", w, "approval/mails/{no}", call -> readMail(call, this::approvalMail, false));
        server.route("PATCH", w, "approval/mails/{no}", call -> patchMail(call, this::approvalMail));
        server.route("DELETE", w, "approval/mails/{no}", call -> deleteMail(call, this::approvalMail));
        server.route("POST", w, "approval/mails/delete-bulk", call -> deleteBulk(call, this::approvalMail));
        server.route("POST", w, "approval/mails/accept-bulk", call -> decide(call, "APPROVAL"));
        server.route("POST", w, "approval/mails/reject-bulk", call -> decide(call, "REJECT"));
        server.route("GET", w, "approval/mails/{no}/attachments", call -> attachmentsZip(call, this::approvalMail));
        server.route("GET", w, "approval/mails/{no}/attachments/{id}", call -> attachment(call, this::approvalMail));
        // forwarding boxes: another user's inbox that this user may read
        server.route("GET", w, "forward/mailboxes", call -> Reply.data(Json.array(mine(call, "forward_mailboxes"))));
        server.route("GET", w, "forward/mails", this::listMails);
        server.route("PATCH", w, "forward/mails", call -> setReadBulk(call, this::forwardedMail));
        server.route("GET", w, "forward/mails/{no}", call -> readMail(call, this::forwardedMail, false));
        server.route("PATCH", w, "forward/mails/{no}", call -> patchMail(call, this::forwardedMail));
        server.route("DELETE", w, "forward/mails/{no}", call -> deleteMail(call, this::forwardedMail));
        server.route("POST", w, "forward/mails/delete-bulk", call -> deleteBulk(call, this::forwardedMail));
        server.route("GET", w, "forward/mails/{no}/attachments", call -> attachmentsZip(call, this::forwardedMail));
        server.route("GET", w, "forward/mails/{no}/attachments/{id}", call -> attachment(call, this::forwardedMail));

        server.route("GET", "mail-config-api", "settings/mails", call -> Reply.data(mailSettings(call)));

        server.route("GET", "mail-api", "addresses", this::addresses);
        server.route("GET", "mail-api", "addresses/sent-histories", this::sentHistories);
    }

    // ---- mailboxes ----

    private Reply listMailboxes(Call call) {
        List<JsonObject> boxes = new ArrayList<>();
        for (JsonObject box : Json.sorted(mine(call, "mailboxes"), Map.of("order", "asc"))) {
            String type = Json.str(box, "type");
            if ("approval".equals(type)) continue;
            boxes.add(mailbox(box));
        }
        return Reply.data(Json.array(boxes));
    }

    private static JsonObject mailbox(JsonObject box) {
        JsonObject lock = box.has("lock") ? box.getAsJsonObject("lock") : new JsonObject();
        String type = lock.has("type") ? Json.str(lock, "type") : "UNLOCK";
        return Json.obj("no", Json.str(box, "mbox_no"), "name", Json.str(box, "name"),
                "order", box.has("order") ? box.get("order").getAsInt() : 0,
                "lock_info", Json.obj("type", type, "password_hint", Json.str(lock, "password_hint"),
                        "limited_to", Json.str(lock, "limited_to")));
    }

    private JsonObject box(Call call, String mboxNo) {
        for (JsonObject box : mine(call, "mailboxes")) {
            if (mboxNo.equals(Json.str(box, "mbox_no"))) return box;
        }
        return null;
    }

    private static boolean locked(JsonObject box) {
        return box != null && box.has("lock") && !"UNLOCK".equals(Json.str(box.getAsJsonObject("lock"), "type"));
    }

    /** 201 with a token for the right password, 400 for a wrong one, 403 once the tries are used up. */
    private Reply accessToken(Call call) {
        JsonObject box = box(call, call.param("id"));
        if (box == null) return Reply.error(404, "Not Found", "no mailbox " + call.param("id"));
        if (!locked(box)) return Reply.created(Json.obj("token", token(call, box)));
        JsonObject lock = box.getAsJsonObject("lock");
        if ("LIMIT".equals(Json.str(lock, "type"))) return Reply.error(403, "LIMIT", "too many wrong passwords");
        String key = key(call, box);
        if (!String.valueOf(Json.str(lock, "password")).equals(call.value("password"))) {
            int failures = passwordFailures.merge(key, 1, Integer::sum);
            if (failures >= MAX_PASSWORD_TRIES) {
                lock.addProperty("type", "LIMIT");
                lock.addProperty("limited_to", DATE.format(Instant.now().plusSeconds(600)));
                return Reply.error(403, "LIMIT", "too many wrong passwords");
            }
            return Reply.error(400, "INVALID_PASSWORD", "wrong mailbox password");
        }
        passwordFailures.remove(key);
        return Reply.created(Json.obj("token", token(call, box)));
    }

    private String token(Call call, JsonObject box) {
        return boxTokens.computeIfAbsent(key(call, box), k -> UUID.randomUUID().toString());
    }

    private static String key(Call call, JsonObject box) {
        return Json.str(call.user, "user_no") + "/" + Json.str(box, "mbox_no");
    }

    private boolean unlocked(Call call, JsonObject box) {
        if (!locked(box)) return true;
        String token = call.header("X-Mailbox-Token");
        return token != null && token.equals(boxTokens.get(key(call, box)));
    }

    private Reply emptyMailbox(Call call) {
        String no = call.param("id");
        String userNo = Json.str(call.user, "user_no");
        call.store.all("mails").removeIf(m -> userNo.equals(Json.str(m, "user_no")) && no.equals(Json.str(m, "mbox_no")));
        return Reply.noContent();
    }

    // ---- mail lists ----

    private Reply listMails(Call call) {
        String userNo = Json.str(call.user, "user_no");
        String route = call.path[0];
        List<JsonObject> items = new ArrayList<>();
        if ("approval".equals(route)) {
            String status = call.filter("status", "eq");
            for (JsonObject m : approvalMails(call)) {
                if (status == null || status.equals(Json.str(m, "approval_status"))) items.add(m);
            }
        } else if ("forward".equals(route)) {
            String forwarder = call.filter("forwarder_office_user_no", "eq");
            for (JsonObject fb : mine(call, "forward_mailboxes")) {
                String office = Json.str(fb, "forward_office_user_no");
                if (forwarder != null && !forwarder.equals(office)) continue;
                JsonObject owner = call.store.find("users", "office_user_no", office);
                if (owner == null) continue;
                for (JsonObject m : call.store.where("mails", "user_no", Json.str(owner, "user_no"))) {
                    if ("b0".equals(Json.str(m, "mbox_no"))) items.add(m);
                }
            }
        } else {
            String mbox = call.filter("mailbox_id", "eq");
            JsonObject box = mbox == null ? null : box(call, mbox);
            if (box != null && !unlocked(call, box)) return Reply.error(403, "LOCKED", "mailbox is locked");
            String addressNo = call.filter("address_no", "eq");
            boolean receipts = "true".equals(call.filter("has_receipt_confirm", "eq"));
            for (JsonObject m : call.store.where("mails", "user_no", userNo)) {
                if (mbox != null && !mbox.equals(Json.str(m, "mbox_no"))) continue;
                if (addressNo != null && !addressNo.equals(Json.str(m, "address_no"))) continue;
                if (receipts && !m.has("receipt_confirms")) continue;
                items.add(m);
            }
        }
        items.removeIf(searchFilter(call).negate());
        List<JsonObject> sorted = Json.sorted(items, Map.of("received_at", "desc"));
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject m : sorted) page.add(mailJson(call, m, false));
        return Json.pageByOffset(call, page, 20);
    }

    /** The search of the list ([like] on from, to, subject or all) and its quick filters. */
    private static Predicate<JsonObject> searchFilter(Call call) {
        Predicate<JsonObject> p = m -> true;
        String from = call.filter("from", "like"), to = call.filter("to", "like"), subject = call.filter("subject", "like"),
                all = call.filter("search_all", "like");
        if (from != null) p = p.and(m -> contains(Json.str(m, "from"), from));
        if (to != null) p = p.and(m -> contains(String.valueOf(m.get("to")), to));
        if (subject != null) p = p.and(m -> contains(Json.str(m, "subject"), subject));
        if (all != null) p = p.and(m -> contains(Json.str(m, "from"), all) || contains(String.valueOf(m.get("to")), all)
                || contains(Json.str(m, "subject"), all) || contains(Json.str(m, "body"), all));
        String starred = call.filter("is_starred", "eq"), attached = call.filter("file_attached", "eq"), isNew = call.filter("is_new", "eq");
        if (starred != null) p = p.and(m -> Json.bool(m, "is_starred") == Boolean.parseBoolean(starred));
        if (attached != null) p = p.and(m -> hasFiles(m) == Boolean.parseBoolean(attached));
        if (isNew != null) p = p.and(m -> !Json.bool(m, "is_read") == Boolean.parseBoolean(isNew));
        return p;
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static boolean hasFiles(JsonObject m) {
        if (!m.has("attachments")) return false;
        for (JsonElement a : m.getAsJsonArray("attachments")) {
            if (!Json.bool(a.getAsJsonObject(), "cid")) return true;
        }
        return false;
    }

    /** A mail as the app reads it (ResponseMail); with the body and attachments when {@code full}. */
    private JsonObject mailJson(Call call, JsonObject m, boolean full) {
        JsonArray attachments = new JsonArray();
        if (m.has("attachments")) {
            for (JsonElement e : m.getAsJsonArray("attachments")) {
                attachments.add(Json.pick(e.getAsJsonObject(), "part_id", "name", "size", "content_type", "cid"));
            }
        }
        JsonObject with = new JsonObject();
        with.addProperty("encrypted", Json.bool(m, "is_encrypted"));
        if (m.has("reserve_date")) with.add("reserve_info", Json.obj("reserve_date", Json.str(m, "reserve_date")));
        if (m.has("approval_status")) with.add("approval_mail", Json.obj("status", Json.str(m, "approval_status")));
        if (m.has("receipt_confirms")) {
            JsonArray rc = m.getAsJsonArray("receipt_confirms");
            int confirmed = 0;
            for (JsonElement e : rc) if (Json.bool(e.getAsJsonObject(), "is_confirmed")) confirmed++;
            JsonObject first = rc.size() > 0 ? receipt(m, rc.get(0).getAsJsonObject()) : null;
            if (first != null) {
                first.addProperty("count", rc.size());
                first.addProperty("confirmed_count", confirmed);
                with.add("receipt_confirm", first);
            }
        }
        with.add("mail_send_option", Json.obj("is_separate_send", Json.bool(m, "is_separate_send")));
        JsonObject o = Json.obj("no", m.get("id").getAsLong(), "mailbox_id", Json.str(m, "mbox_no"),
                "from", Json.str(m, "from"), "to_address", list(m, "to"), "cc_address", list(m, "cc"),
                "bcc_address", list(m, "bcc"), "is_important", Json.bool(m, "is_important"), "received_date", Json.str(m, "received_at"),
                "subject", Json.str(m, "subject"), "file_attached", hasFiles(m), "size", m.has("size") ? m.get("size").getAsLong() : 0,
                "memo", m.has("memo") ? Json.str(m, "memo") : "", "reply_status", m.has("reply_status") ? Json.str(m, "reply_status") : "NONE",
                "is_starred", Json.bool(m, "is_starred"), "is_new", !Json.bool(m, "is_read"), "with", with,
                "return_path", Json.str(m, "from"), "status", Json.str(m, "approval_status"));
        if (full) o.add("message", Json.obj("content", Json.str(m, "body"), "attachments", attachments));
        return o;
    }

    private static JsonArray list(JsonObject m, String name) {
        return m.has(name) && m.get(name).isJsonArray() ? m.getAsJsonArray(name) : new JsonArray();
    }

    // ---- one mail ----

    /** The user's own mail with the path's number, or null. */
    private JsonObject own(Call call) {
        JsonObject m = call.store.find("mails", "id", call.param("no"));
        return m != null && Json.str(call.user, "user_no").equals(Json.str(m, "user_no")) ? m : null;
    }

    private List<JsonObject> approvalMails(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : call.store.where("mails", "user_no", Json.str(call.user, "user_no"))) {
            if ("a0".equals(Json.str(m, "mbox_no"))) list.add(m);
        }
        return list;
    }

    private JsonObject approvalMail(Call call) {
        JsonObject m = own(call);
        return m != null && "a0".equals(Json.str(m, "mbox_no")) ? m : null;
    }

    /** A mail of an inbox this user reads through a forwarding box. */
    private JsonObject forwardedMail(Call call) {
        JsonObject m = call.store.find("mails", "id", call.param("no"));
        if (m == null) return null;
        JsonObject owner = call.store.user(Json.str(m, "user_no"));
        for (JsonObject fb : mine(call, "forward_mailboxes")) {
            if (owner != null && Json.str(owner, "office_user_no").equals(Json.str(fb, "forward_office_user_no"))) return m;
        }
        return null;
    }

    private interface Finder {
        JsonObject find(Call call);
    }

    private Reply readMail(Call call, Finder finder, boolean ownBox) {
        JsonObject m = finder.find(call);
        if (m == null) return notFound(call);
        JsonObject box = box(call, Json.str(m, "mbox_no"));
        if (ownBox && box != null && !unlocked(call, box)) return Reply.error(403, "LOCKED", "mailbox is locked");
        return Reply.data(mailJson(call, m, true));
    }

    /** {is_starred} or {is_read}; reading a mail confirms its read receipt for the sender. */
    private Reply patchMail(Call call, Finder finder) {
        JsonObject m = finder.find(call);
        if (m == null) return notFound(call);
        JsonObject body = call.json();
        if (body.has("is_starred")) m.addProperty("is_starred", body.get("is_starred").getAsBoolean());
        if (body.has("is_read")) setRead(call.store, m, body.get("is_read").getAsBoolean());
        return Reply.noContent();
    }

    private static void setRead(Store store, JsonObject m, boolean read) {
        m.addProperty("is_read", read);
        if (!read || !m.has("sent_mail_no")) return;
        JsonObject sent = store.find("mails", "id", Json.str(m, "sent_mail_no"));
        if (sent == null || !sent.has("receipt_confirms")) return;
        JsonObject reader = store.user(Json.str(m, "user_no"));
        for (JsonElement e : sent.getAsJsonArray("receipt_confirms")) {
            JsonObject r = e.getAsJsonObject();
            if (reader != null && Json.str(reader, "email").equals(Json.str(r, "receipt_email")) && !Json.bool(r, "is_confirmed")) {
                r.addProperty("is_confirmed", true);
                r.addProperty("is_send_cancelable", false);
                r.addProperty("receipt_date", DATE.format(Instant.now()));
                r.addProperty("receipt_status", "COMPLETED");
            }
        }
    }

    private Reply setReadBulk(Call call, Finder finder) {
        boolean read = call.json().get("is_read").getAsBoolean();
        for (String no : strings(call.json().get("no_list"))) {
            call.params.put("no", no);
            JsonObject m = finder.find(call);
            if (m != null) setRead(call.store, m, read);
        }
        return Reply.noContent();
    }

    private Reply deleteMail(Call call, Finder finder) {
        JsonObject m = finder.find(call);
        if (m == null) return notFound(call);
        call.store.all("mails").remove(m);
        return Reply.noContent();
    }

    private Reply deleteBulk(Call call, Finder finder) {
        for (String no : strings(call.json().get("no_list"))) {
            call.params.put("no", no);
            JsonObject m = finder.find(call);
            if (m != null) call.store.all("mails").remove(m);
        }
        return Reply.noContent();
    }

    private Reply moveMail(Call call) {
        JsonObject m = own(call);
        if (m == null) return notFound(call);
        String target = call.value("mailbox_id");
        if (box(call, target) == null) return Reply.error(404, "Not Found", "no mailbox " + target);
        m.addProperty("mbox_no", target);
        return Reply.noContent();
    }

    private Reply moveBulk(Call call) {
        String target = call.value("mailbox_id");
        if (box(call, target) == null) return Reply.error(404, "Not Found", "no mailbox " + target);
        for (String no : strings(call.json().get("no_list"))) {
            call.params.put("no", no);
            JsonObject m = own(call);
            if (m != null) m.addProperty("mbox_no", target);
        }
        return Reply.noContent();
    }

    private Reply mailboxOfMail(Call call) {
        JsonObject m = own(call);
        JsonObject box = m == null ? null : box(call, Json.str(m, "mbox_no"));
        return box == null ? notFound(call) : Reply.data(mailbox(box));
    }

    /** Approves or rejects the listed approval mails of this user with the memo. */
    private Reply decide(Call call, String status) {
        for (String no : strings(call.json().get("no_list"))) {
            call.params.put("no", no);
            JsonObject m = approvalMail(call);
            if (m == null) continue;
            m.addProperty("approval_status", status);
            m.addProperty("memo", call.value("memo"));
        }
        return Reply.noContent();
    }

    // ---- attachments ----

    private Reply attachment(Call call, Finder finder) {
        JsonObject m = finder.find(call);
        if (m == null) return notFound(call);
        for (JsonElement e : list(m, "attachments")) {
            JsonObject a = e.getAsJsonObject();
            if (call.param("id").equals(Json.str(a, "part_id"))) {
                return Reply.bytes(Json.str(a, "content_type"), content(a));
            }
        }
        return Reply.error(404, "Not Found", "no attachment " + call.param("id"));
    }

    private Reply attachmentsZip(Call call, Finder finder) {
        JsonObject m = finder.find(call);
        if (m == null) return notFound(call);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonElement e : list(m, "attachments")) {
                JsonObject a = e.getAsJsonObject();
                if (Json.bool(a, "cid")) continue;
                zip.putNextEntry(new ZipEntry(Json.str(a, "name")));
                zip.write(content(a));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.bytes("application/zip", bytes.toByteArray());
    }

    private static byte[] content(JsonObject a) {
        String text = Json.str(a, "text");
        return (text == null ? Json.str(a, "name") : text).getBytes(StandardCharsets.UTF_8);
    }

    /** Multipart mail_serial + file: kept until a send with that cert key takes it along. */
    private Reply uploadTempAttachment(Call call) {
        Map<String, Part> parts = multipart(call);
        Part file = parts.get("file");
        if (file == null) return Reply.error(400, "Bad Request", "no file");
        long no = call.store.nextId("mail_temp_attachments", "no");
        Part serial = parts.get("mail_serial");
        JsonObject a = Json.obj("no", no, "name", file.filename, "mail_serial", serial == null ? "" : serial.text(),
                "cid", false, "file_size", file.data.length, "content_type", file.type, "text", file.text());
        call.store.all("mail_temp_attachments").add(a);
        return Reply.created(Json.pick(a, "no", "name", "mail_serial", "cid", "file_size"));
    }

    /** Multipart mail_serial + file: an image of the body, kept as an inline part of that cert key's send; answers its address. */
    private Reply uploadCid(Call call) {
        Map<String, Part> parts = multipart(call);
        Part file = parts.get("file");
        if (file == null) return Reply.error(400, "Bad Request", "no file");
        long no = call.store.nextId("mail_temp_attachments", "no");
        String url = "https://webmail-api.portal.example/cid/" + no;
        Part serial = parts.get("mail_serial");
        call.store.all("mail_temp_attachments").add(Json.obj("no", no, "name", file.filename, "mail_serial", serial == null ? "" : serial.text(),
                "cid", true, "url", url, "file_size", file.data.length, "content_type", file.type, "text", file.text()));
        return Reply.created(Json.tree(url));
    }

    // ---- sending ----

    /** Checks the office's own addresses: unknown ones are NOT_EXIST, inactive accounts INACTIVE. */
    private Reply verifyRecipients(Call call) {
        List<JsonObject> result = new ArrayList<>();
        for (String r : strings(call.json().get("recipients"))) {
            result.add(Json.obj("full_address", r, "validation_type", validation(call.store, address(r))));
        }
        return Reply.data(Json.array(result));
    }

    static String validation(Store store, String address) {
        if (!address.endsWith(DOMAIN)) return "VALIDATED";
        JsonObject user = store.find("users", "email", address);
        if (user == null) return "NOT_EXIST";
        return "N".equals(Json.str(user, "mail_active")) ? "INACTIVE" : "VALIDATED";
    }

    /** The address inside angle brackets, or the text itself. */
    static String address(String recipient) {
        int s = recipient.indexOf('<'), e = recipient.indexOf('>');
        return (s >= 0 && e > s ? recipient.substring(s + 1, e) : recipient).trim().toLowerCase(Locale.ROOT);
    }

    /** POST mails (draft or reserved mail) and POST mails/send. */
    private Reply saveMail(Call call, boolean send) {
        JsonObject req = call.json();
        String userNo = Json.str(call.user, "user_no");
        JsonObject sender = null;
        for (JsonObject s : mine(call, "mail_senders")) {
            if (Json.str(s, "no").equals(Json.str(req, "sender_no"))) sender = s;
        }
        if (sender == null) return Reply.error(422, "SENDER_NOT_MATCH", "unknown sender " + Json.str(req, "sender_no"));
        List<String> to = strings(req.get("to")), cc = strings(req.get("cc")), bcc = strings(req.get("bcc"));
        if (send && to.size() + cc.size() + bcc.size() == 0) return Reply.error(422, "NO_RECIPIENT", "no recipient");
        String from = Json.str(sender, "name") + " <" + Json.str(sender, "address") + ">";
        String reserve = req.has("reserve_date") && !req.get("reserve_date").isJsonNull() ? Json.str(req, "reserve_date") : null;
        JsonArray attachments = takeAttachments(call, Json.str(req, "cert_key"), String.valueOf(Json.str(req, "content")));
        JsonObject original = copyOriginalParts(call, req, attachments);
        JsonObject mine = mail(call.store, userNo, send ? (reserve != null ? "b2" : "b1") : (reserve != null ? "b2" : "b3"),
                from, to, cc, bcc, Json.str(req, "subject"), Json.str(req, "content"), attachments);
        if (reserve != null) mine.addProperty("reserve_date", reserve);
        boolean important = Json.bool(req, "is_important");
        mine.addProperty("is_important", important);
        mine.addProperty("is_separate_send", Json.bool(req, "is_separate_send"));
        if (!send) return Reply.noContent();
        // the mail answered or forwarded keeps which it was
        if (original != null && (Json.bool(req, "is_reply") || Json.bool(req, "is_forward"))) {
            original.addProperty("reply_status", Json.bool(req, "is_reply") ? "REPLY" : "FORWARD");
        }
        boolean encrypted = req.has("is_encrypt") && req.get("is_encrypt").getAsBoolean();
        if (reserve == null) {
            JsonArray receipts = new JsonArray();
            List<String> all = new ArrayList<>(to);
            all.addAll(cc);
            all.addAll(bcc);
            for (String r : all) {
                String addr = address(r);
                JsonObject user = call.store.find("users", "email", addr);
                long receiptNo = receipts.size() + 1;
                receipts.add(Json.obj("no", receiptNo, "receipt_email", addr, "receipt_date", null, "receipt_status", "PENDING",
                        "send_date", Json.str(mine, "received_at"), "is_confirmed", false, "is_send_cancelable", user != null));
                if (user == null) continue;
                String box = spam(call.store, Json.str(user, "user_no"), address(from)) ? "b4" : "b0";
                JsonObject copy = mail(call.store, Json.str(user, "user_no"), box, from, to, cc, List.of(), Json.str(req, "subject"),
                        Json.str(req, "content"), attachments.deepCopy());
                copy.addProperty("sent_mail_no", mine.get("id").getAsLong());
                copy.addProperty("receipt_no", receiptNo);
                copy.addProperty("is_important", important);
            }
            // read receipts only when asked for (is_receipt_confirm, true unless sent); without is_save Sent keeps no copy
            if (!req.has("is_receipt_confirm") || Json.bool(req, "is_receipt_confirm")) mine.add("receipt_confirms", receipts);
            if (req.has("is_save") && !Json.bool(req, "is_save")) call.store.all("mails").remove(mine);
        }
        return Reply.data(Json.obj("is_encrypted", encrypted, "send_type", reserve != null ? "RESERVE" : "NORMAL"));
    }

    private static JsonObject mail(Store store, String userNo, String mbox, String from, List<String> to, List<String> cc,
                                   List<String> bcc, String subject, String body, JsonArray attachments) {
        long size = body == null ? 0 : body.length();
        for (JsonElement a : attachments) size += a.getAsJsonObject().get("size").getAsLong();
        JsonObject m = Json.obj("id", store.nextId("mails", "id"), "user_no", userNo, "mbox_no", mbox, "from", from,
                "to", to, "cc", cc, "bcc", bcc, "subject", subject, "body", body, "is_read", !"b0".equals(mbox) && !"b4".equals(mbox),
                "is_starred", false, "size", size, "received_at", DATE.format(Instant.now()), "attachments", attachments);
        store.all("mails").add(m);
        return m;
    }

    /** The cert key's uploads; an image of the body goes along (inline) only while the body still shows it. */
    private static JsonArray takeAttachments(Call call, String certKey, String content) {
        JsonArray list = new JsonArray();
        List<JsonObject> temp = call.store.all("mail_temp_attachments");
        for (JsonObject t : new ArrayList<>(temp)) {
            if (certKey == null || !certKey.equals(Json.str(t, "mail_serial"))) continue;
            boolean cid = Json.bool(t, "cid");
            if (!cid || content.contains(Json.str(t, "url"))) list.add(Json.obj("part_id", Json.str(t, "no"), "name", Json.str(t, "name"),
                    "size", t.get("file_size").getAsLong(), "content_type", Json.str(t, "content_type"), "cid", cid, "text", Json.str(t, "text")));
            temp.remove(t);
        }
        return list;
    }

    /** Forwards and drafts carry the listed parts of the original mail along; a draft gives way to the mail made from it. Answers the original, or null. */
    private JsonObject copyOriginalParts(Call call, JsonObject req, JsonArray attachments) {
        if (!req.has("original_mail_no") || req.get("original_mail_no").isJsonNull()) return null;
        call.params.put("no", Json.str(req, "original_mail_no"));
        JsonObject original = own(call);
        if (original != null && "b3".equals(Json.str(original, "mbox_no"))) call.store.all("mails").remove(original);
        if (original == null) original = forwardedMail(call);
        if (original == null) return null;
        List<String> parts = strings(req.get("original_temp_part_id_list"));
        for (JsonElement e : list(original, "attachments")) {
            if (parts.contains(Json.str(e.getAsJsonObject(), "part_id"))) attachments.add(e.deepCopy());
        }
        return original;
    }

    // ---- read receipts and cancelling ----

    private Reply receiptConfirms(Call call) {
        JsonObject m = own(call);
        if (m == null) return notFound(call);
        List<JsonObject> all = new ArrayList<>();
        int confirmed = 0;
        for (JsonElement e : list(m, "receipt_confirms")) {
            JsonObject r = e.getAsJsonObject();
            if (Json.bool(r, "is_confirmed")) confirmed++;
            all.add(receipt(m, r));
        }
        int limit = Math.max(1, call.page("limit", 20)), offset = Math.max(0, call.page("offset", 0));
        List<JsonObject> slice = all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
        return Reply.json(200, Json.obj("meta", Json.obj("page", Json.obj("limit", limit, "offset", offset, "total", all.size())),
                "data", Json.obj("receipt_confirms", Json.array(slice), "confirmed_count", confirmed)));
    }

    private static JsonObject receipt(JsonObject mail, JsonObject r) {
        JsonObject o = Json.pick(r, "no", "receipt_email", "receipt_date", "receipt_status", "send_date", "is_confirmed", "is_send_cancelable");
        o.addProperty("mail_no", mail.get("id").getAsLong());
        return o;
    }

    /** Takes the copy back from one recipient who has not read it yet. */
    private Reply cancelReceipt(Call call) {
        JsonObject m = own(call);
        if (m == null) return notFound(call);
        for (JsonElement e : list(m, "receipt_confirms")) {
            JsonObject r = e.getAsJsonObject();
            if (call.param("id").equals(Json.str(r, "no"))) {
                if (!Json.bool(r, "is_send_cancelable")) return Reply.error(409, "NOT_CANCELABLE", "already read");
                recall(call.store, m, r);
                return Reply.noContent();
            }
        }
        return Reply.error(404, "Not Found", "no receipt " + call.param("id"));
    }

    private Reply cancelSend(Call call) {
        JsonObject m = own(call);
        if (m == null) return notFound(call);
        int count = 0;
        for (JsonElement e : list(m, "receipt_confirms")) {
            JsonObject r = e.getAsJsonObject();
            if (Json.bool(r, "is_send_cancelable")) {
                recall(call.store, m, r);
                count++;
            }
        }
        return Reply.data(Json.obj("success_count", count));
    }

    private static void recall(Store store, JsonObject sent, JsonObject receipt) {
        String id = Json.str(sent, "id"), no = Json.str(receipt, "no");
        store.all("mails").removeIf(c -> id.equals(Json.str(c, "sent_mail_no")) && no.equals(Json.str(c, "receipt_no")));
        receipt.addProperty("is_send_cancelable", false);
        receipt.addProperty("receipt_status", "CANCELLED");
    }

    /** A reserved mail goes back to the drafts. */
    private Reply cancelReserve(Call call) {
        JsonObject m = own(call);
        if (m == null || !"b2".equals(Json.str(m, "mbox_no"))) return notFound(call);
        m.addProperty("mbox_no", "b3");
        m.remove("reserve_date");
        return Reply.noContent();
    }

    // ---- spam senders ----

    private static boolean spam(Store store, String userNo, String address) {
        for (JsonObject s : store.where("spam_addresses", "user_no", userNo)) {
            if (address.equalsIgnoreCase(Json.str(s, "from_address"))) return true;
        }
        return false;
    }

    private Reply addSpam(Call call, List<String> addresses) {
        String userNo = Json.str(call.user, "user_no");
        for (String a : addresses) {
            if (a == null || a.isEmpty()) return Reply.error(422, "INVALID_ADDRESS", "no address");
            if (!spam(call.store, userNo, address(a))) call.store.all("spam_addresses").add(Json.obj("user_no", userNo, "from_address", address(a)));
        }
        return Reply.noContent();
    }

    private Reply removeSpam(Call call, List<String> addresses) {
        String userNo = Json.str(call.user, "user_no");
        for (String a : addresses) {
            call.store.all("spam_addresses").removeIf(s -> userNo.equals(Json.str(s, "user_no")) && a != null
                    && address(a).equalsIgnoreCase(Json.str(s, "from_address")));
        }
        return Reply.noContent();
    }

    // ---- settings and address book ----

    private static JsonObject mailSettings(Call call) {
        JsonObject s = call.store.find("mail_settings", "user_no", Json.str(call.user, "user_no"));
        if (s == null) s = Json.obj("send_mail_save", true, "receipt_confirm", true);
        JsonObject o = Json.pick(s, "send_mail_save", "receipt_confirm");
        o.add("auto_complete", Json.obj("use_organization", true, "use_private_contacts", false,
                "use_shared_contacts", false, "use_history", true));
        return o;
    }

    /** The office's users as the address book of the composer (ResponseAddress / autocomplete). */
    private Reply addresses(Call call) {
        String search = call.filter("search", "like");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : call.store.all("users")) {
            if (search != null && !contains(Json.str(u, "name"), search) && !contains(Json.str(u, "email"), search)) continue;
            list.add(Json.obj("no", Long.parseLong(Json.str(u, "office_user_no")), "email", Json.str(u, "email"),
                    "name", Json.str(u, "name"), "type", "NORMAL"));
        }
        int limit = Math.max(1, call.page("limit", 20));
        return Reply.data(Json.array(list.subList(0, Math.min(limit, list.size()))));
    }

    /** Addresses this user has sent to, from the sent box. */
    private Reply sentHistories(Call call) {
        String search = call.filter("search", "like");
        List<JsonObject> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject m : call.store.where("mails", "user_no", Json.str(call.user, "user_no"))) {
            if (!"b1".equals(Json.str(m, "mbox_no"))) continue;
            for (String r : strings(m.get("to"))) {
                String a = address(r);
                if (seen.contains(a) || (search != null && !contains(a, search))) continue;
                seen.add(a);
                list.add(Json.obj("no", seen.size(), "name", a, "email", a, "type", "HISTORY"));
            }
        }
        return Reply.data(Json.array(list));
    }

    // ---- helpers ----

    private static List<JsonObject> mine(Call call, String collection) {
        return call.store.where(collection, "user_no", Json.str(call.user, "user_no"));
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) list.add(i.getAsString());
        return list;
    }

    private static Reply notFound(Call call) {
        return Reply.error(404, "Not Found", "no mail " + call.param("no"));
    }

    private static final class Part {
        String filename;
        String type = "application/octet-stream";
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, Part> multipart(Call call) {
        Map<String, Part> parts = new HashMap<>();
        String type = call.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] body = call.body();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        int pos = text.indexOf(boundary);
        while (pos >= 0) {
            int headerStart = pos + boundary.length() + 2;
            int headerEnd = text.indexOf("\r\n\r\n", headerStart);
            int next = text.indexOf(boundary, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = text.substring(headerStart, headerEnd);
            Part part = new Part();
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition")) {
                    name = attr(line, "name");
                    String filename = attr(line, "filename");
                    if (filename != null) part.filename = new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                } else if (lower.startsWith("content-type")) {
                    part.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            part.data = text.substring(headerEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (name != null) parts.put(name, part);
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String name) {
        String key = " " + name + "=\"";
        int i = line.indexOf(key);
        if (i < 0) key = ";" + name + "=\"";
        i = line.indexOf(key);
        if (i < 0) return null;
        int s = i + key.length();
        return line.substring(s, line.indexOf('"', s));
    }
}
