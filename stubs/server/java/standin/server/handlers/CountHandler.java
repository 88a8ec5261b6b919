package standin.server.handlers;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Stand-in for the count service, count-api (not the real service): new-item counts of the main
 * menu, counted from the data each time, and per-mailbox counts of "mails" in "mailboxes".
 * A domain whose count the menu shows puts its counter in {@link #COUNTERS} from its own
 * handler's register ("approval": documents waiting for the user; "shared": the user's unread
 * shared mails, answered as whether one is new).
 */
public final class CountHandler implements ServiceHandler {

    /** Counts one menu's new items for a user. */
    public interface Counter {
        long count(Store store, JsonObject user);
    }

    public static final Map<String, Counter> COUNTERS = new ConcurrentHashMap<>(Map.of(
            "mail", CountHandler::unreadMails,
            "approval", (store, user) -> 0,
            "shared", (store, user) -> 0));

    @Override
    public void register(StandInServer server) {
        server.route("GET", "count-api", "menu", call -> Reply.data(Json.obj(
                "approval", COUNTERS.get("approval").count(call.store, call.user),
                "mail", COUNTERS.get("mail").count(call.store, call.user),
                "shared", COUNTERS.get("shared").count(call.store, call.user) > 0)));
        server.route("GET", "count-api", "mbox/status", call -> {
            String wanted = call.filter("mbox_no");
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject box : call.store.where("mailboxes", "user_no", Json.str(call.user, "user_no"))) {
                String no = Json.str(box, "mbox_no");
                if (wanted != null && !Arrays.asList(wanted.split(",")).contains(no)) continue;
                List<JsonObject> mails = mails(call.store, call.user, no);
                long unread = mails.stream().filter(m -> !Json.bool(m, "is_read")).count();
                long size = mails.stream().mapToLong(m -> m.has("size") ? m.get("size").getAsLong() : 0).sum();
                result.add(Json.obj("mbox_no", no, "unread", unread, "total", mails.size(), "use_size", size));
            }
            return Reply.data(Json.array(result));
        });
    }

    /** Unread mails in the user's inbox-type mailboxes. */
    static long unreadMails(Store store, JsonObject user) {
        long n = 0;
        for (JsonObject box : store.where("mailboxes", "user_no", Json.str(user, "user_no"))) {
            if (!"inbox".equals(Json.str(box, "type"))) continue;
            n += mails(store, user, Json.str(box, "mbox_no")).stream().filter(m -> !Json.bool(m, "is_read")).count();
        }
        return n;
    }

    /** The user's mails in a box: box numbers ("b0" ...) are the same for every user. */
    static List<JsonObject> mails(Store store, JsonObject user, String mboxNo) {
        List<JsonObject> list = new ArrayList<>(store.where("mails", "mbox_no", mboxNo));
        list.removeIf(m -> m.has("user_no") && !Json.str(m, "user_no").equals(Json.str(user, "user_no")));
        return list;
    }
}
