package standin.server.handlers;

import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Stand-in for the alarm service, office-alarm-api (not the real service): the user's "alarms",
 * newest first. An alarm is {id, user_no, service, message{title, text}, creator{no, name},
 * meta{action, params{..}}, links{link}, read (1 new, 2 read), created_at}. Domains add alarms
 * with {@link #notify}.
 */
public final class OfficeAlarmHandler implements ServiceHandler {

    static final String SERVICE = "office-alarm-api";

    @Override
    public void register(StandInServer server) {
        server.route("GET", SERVICE, "alarms", call -> {
            String services = call.filter("service");
            List<JsonObject> list = mine(call).stream()
                    .filter(a -> services == null || services.isEmpty() || Arrays.asList(services.split(",")).contains(Json.str(a, "service")))
                    .collect(Collectors.toList());
            list = Json.sorted(list, Map.of("created_at", "desc"));
            return Json.pageByOffset(call, list, 20);
        });
        server.route("GET", SERVICE, "alarms/count", call -> {
            Map<String, Long> byService = new TreeMap<>();
            for (JsonObject a : mine(call)) {
                if (!"2".equals(Json.str(a, "read"))) byService.merge(Json.str(a, "service"), 1L, Long::sum);
            }
            List<JsonObject> counts = byService.entrySet().stream()
                    .map(e -> Json.obj("service", e.getKey(), "count", e.getValue())).collect(Collectors.toList());
            return Reply.data(Json.obj("services", Json.array(counts)));
        });
        // Marks the alarm read.
        server.route("PATCH", SERVICE, "alarms/{id}", call -> {
            JsonObject alarm = mine(call).stream().filter(a -> call.param("id").equals(Json.str(a, "id"))).findFirst().orElse(null);
            if (alarm == null) return Reply.error(404, "Not Found", "no alarm " + call.param("id"));
            alarm.addProperty("read", 2);
            return Reply.noContent();
        });
    }

    private static List<JsonObject> mine(Call call) {
        return call.store.where("alarms", "user_no", Json.str(call.user, "user_no"));
    }

    /** Adds a new alarm for a user (user_no); meta may be null. */
    public static JsonObject notify(Store store, String userNo, String service, String title, String text,
                                    JsonObject creator, JsonObject meta) {
        return store.insert("alarms", Json.obj("user_no", userNo, "service", service,
                "message", Json.obj("title", title, "text", text),
                "creator", creator == null ? new JsonObject() : creator,
                "meta", meta == null ? new JsonObject() : meta,
                "links", new JsonObject(), "read", 1,
                "created_at", Json.now()));
    }
}
