package standin.server.handlers;

import com.google.gson.JsonObject;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for the cache service, cache-api (not the real service): the signed-in user and the
 * office, from the seed's "users" and "office".
 */
public final class CacheHandler implements ServiceHandler {

    @Override
    public void register(StandInServer server) {
        server.route("GET", "cache-api", "me", call -> {
            JsonObject office = call.store.record("office");
            JsonObject me = Json.pick(call.user, "user_no", "office_user_no", "user_id", "name", "language", "level", "notice_read_flag");
            me.add("office", Json.pick(office, "office_no", "office_id", "office_type"));
            return Reply.data(me);
        });
        server.route("GET", "cache-api", "offices/current", call -> Reply.data(Json.pick(call.store.record("office"),
                "id", "office_id", "office_name", "type", "is_license_target_office", "is_managed")));
    }
}
