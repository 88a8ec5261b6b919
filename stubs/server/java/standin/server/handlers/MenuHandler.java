package standin.server.handlers;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for the menu service, menu-api (not the real service): the seed's "menus" in their
 * order; an entry with a "user_no" is that user's own.
 */
public final class MenuHandler implements ServiceHandler {

    @Override
    public void register(StandInServer server) {
        server.route("GET", "menu-api", "personal/menu", call -> {
            String me = Json.str(call.user, "user_no");
            List<JsonObject> mine = call.store.all("menus").stream()
                    .filter(m -> !m.has("user_no") || me.equals(Json.str(m, "user_no")))
                    .collect(Collectors.toList());
            return Reply.data(Json.array(Json.sorted(mine, Map.of("order", "asc"))));
        });
    }
}
