/*
 * Registers the application-api routes, which read and change the store. The version lookup needs
 * no token and returns the first app_versions entry matching the platform, the server type (any
 * case) and the application uid. Devices are keyed by token, so registering a known token again
 * replaces its entry. A user's push settings are copied from the default record the first time
 * they are read or changed.
 */
package standin.server.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for the application service, application-api (not the real service): app versions
 * from the seed's "app_versions", this user's registered devices ("devices") and push settings
 * ("push_kinds", starting from the seed's "push_kinds_default").
 */
public final class ApplicationHandler implements ServiceHandler {

    static final String SERVICE = "application-api";

    @Override
    public void register(StandInServer server) {
        // Asked at start, before sign-in.
        server.open("GET", SERVICE, "versions/{platform}/{server_type}/{application_uid}", ApplicationHandler::version);
        server.route("POST", SERVICE, "devices", ApplicationHandler::addDevice);
        server.route("DELETE", SERVICE, "devices/{application_uid}", call -> {
            String uid = call.param("application_uid");
            call.store.all("devices").removeIf(d -> userNo(call).equals(Json.str(d, "user_no")) && uid.equals(Json.str(d, "application_uid")));
            return Reply.noContent();
        });
        server.route("GET", SERVICE, "push-kinds", call -> Reply.data(pushKinds(call)));
        server.route("PATCH", SERVICE, "push-kinds", ApplicationHandler::updatePushKinds);
    }

    static String userNo(Call call) {
        return Json.str(call.user, "user_no");
    }

    private static Reply version(Call call) {
        for (JsonObject v : call.store.all("app_versions")) {
            if (call.param("platform").equals(Json.str(v, "platform"))
                    && call.param("server_type").equalsIgnoreCase(Json.str(v, "server_type"))
                    && call.param("application_uid").equals(Json.str(v, "application_uid"))) {
                return Reply.data(Json.pick(v, "version", "min_application_version", "max_application_version"));
            }
        }
        return Reply.error(404, "Not Found", "no version for " + String.join("/", call.path));
    }

    /** Body {application_version, application_uid, device{token, type, model, version}}; one entry per device token. */
    private static Reply addDevice(Call call) {
        JsonObject body = call.json();
        JsonElement device = body.get("device");
        if (device == null || !device.isJsonObject() || Json.str(device.getAsJsonObject(), "token") == null) {
            return Reply.error(422, "Unprocessable Entity", "device.token is required");
        }
        JsonObject d = device.getAsJsonObject();
        String token = Json.str(d, "token");
        call.store.remove("devices", "token", token);
        JsonObject entry = Json.obj("user_no", userNo(call),
                "application_uid", Json.str(body, "application_uid"),
                "application_version", Json.str(body, "application_version"),
                "token", token, "type", Json.str(d, "type"), "model", Json.str(d, "model"), "version", Json.str(d, "version"),
                "registered_at", Json.now());
        return Reply.created(call.store.insert("devices", entry));
    }

    private static JsonObject pushKinds(Call call) {
        JsonObject kinds = call.store.find("push_kinds", "user_no", userNo(call));
        if (kinds == null) {
            kinds = call.store.record("push_kinds_default").deepCopy();
            kinds.addProperty("user_no", userNo(call));
            call.store.all("push_kinds").add(kinds);
        }
        return kinds;
    }

    /** Takes the *_alarm_use flags that the body gives; the others stay. */
    private static Reply updatePushKinds(Call call) {
        JsonObject kinds = pushKinds(call);
        for (Map.Entry<String, JsonElement> e : call.json().entrySet()) {
            if (e.getKey().endsWith("_alarm_use") && e.getValue().isJsonPrimitive()) {
                kinds.addProperty(e.getKey(), e.getValue().getAsBoolean());
            }
        }
        return Reply.noContent();
    }
}
