/*
 * Both searches keep seed places whose listed fields contain the trimmed query, case-sensitively.
 * A missing or blank query finds nothing, and a page below 1 counts as 1.
 */
package standin.server.handlers;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.stream.Collectors;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for the Kakao local search API, dapi.kakao.com/v2/local (not the real service): the
 * places of the HR seed ("local_places"), found by name or address, 15 a page, and the nearest
 * place's address for a coordinate.
 */
public final class KakaoLocalHandler implements ServiceHandler {

    static final String SERVICE = "dapi";
    static final int PAGE = 15;

    @Override
    public void register(StandInServer server) {
        HrOffice.seed(server.store);
        server.open("GET", SERVICE, "v2/local/search/keyword.json", call -> page(call, matching(call, "place_name", "address_name", "road_address_name")
                .stream().map(p -> Json.pick(p, "place_name", "address_name", "road_address_name", "x", "y")).collect(Collectors.toList())));
        server.open("GET", SERVICE, "v2/local/search/address.json", call -> page(call, matching(call, "address_name", "road_address_name")
                .stream().map(p -> Json.obj("address_name", Json.str(p, "address_name"), "address_type", "REGION_ADDR",
                        "road_address", Json.obj("address_name", Json.str(p, "road_address_name")), "x", p.get("x"), "y", p.get("y")))
                .collect(Collectors.toList())));
        // Kakao geocodes the coordinate itself; this stub gives the nearest seed place's
        // addresses, however far off it is.
        server.open("GET", SERVICE, "v2/local/geo/coord2address.json", call -> {
            double x = Double.parseDouble(call.query("x")), y = Double.parseDouble(call.query("y"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject p : call.store.all("local_places")) {
                double d = Math.pow(p.get("x").getAsDouble() - x, 2) + Math.pow(p.get("y").getAsDouble() - y, 2);
                if (d < best) {
                    best = d;
                    nearest = p;
                }
            }
            List<JsonObject> documents = nearest == null ? List.of() : List.of(Json.obj(
                    "road_address", Json.obj("address_name", Json.str(nearest, "road_address_name")),
                    "address", Json.obj("address_name", Json.str(nearest, "address_name"))));
            return Reply.json(200, Json.obj("documents", Json.array(documents)));
        });
    }

    private static List<JsonObject> matching(Call call, String... fields) {
        String q = call.query("query") == null ? "" : call.query("query").trim();
        return call.store.all("local_places").stream().filter(p -> {
            for (String f : fields) if (!q.isEmpty() && Json.str(p, f) != null && Json.str(p, f).contains(q)) return true;
            return false;
        }).collect(Collectors.toList());
    }

    private static Reply page(Call call, List<JsonObject> found) {
        int page = Math.max(1, call.query("page") == null ? 1 : Integer.parseInt(call.query("page")));
        int from = Math.min((page - 1) * PAGE, found.size()), to = Math.min(from + PAGE, found.size());
        JsonObject meta = Json.obj("is_end", to >= found.size(), "pageable_count", found.size(), "total_count", found.size());
        return Reply.json(200, Json.obj("meta", meta, "documents", Json.array(found.subList(from, to))));
    }
}
