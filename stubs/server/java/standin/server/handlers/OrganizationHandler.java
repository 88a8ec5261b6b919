package standin.server.handlers;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Stand-in for the organization part of the HR service, hr-api v1 (not the real service), read
 * from the seed: "departments" are the organization nodes (parents first, the root at depth 1),
 * "positions" the job titles, and each of the "users" a member of its department and an employee.
 */
public final class OrganizationHandler implements ServiceHandler {

    static final String SERVICE = "hr-api";

    @Override
    public void register(StandInServer server) {
        server.route("GET", SERVICE, "v1/organizations", call -> Reply.data(Json.array(organizations(call.store))));
        server.route("GET", SERVICE, "v1/positions", call -> Reply.data(Json.array(
                Json.sorted(call.store.all("positions"), java.util.Map.of("ordering", "asc")))));
        server.route("GET", SERVICE, "v1/members", call -> {
            String user = call.filter("office_user_no");
            return Reply.data(Json.array(call.store.all("users").stream()
                    .filter(u -> user == null || user.equals(Json.str(u, "office_user_no")))
                    .map(u -> Json.obj("id", Long.parseLong(Json.str(u, "office_user_no")),
                            "node_id", u.get("department_id"), "office_user_no", Long.parseLong(Json.str(u, "office_user_no")),
                            "priority", positionNo(call.store, u), "is_admin", "9".equals(Json.str(u, "level")),
                            "master_user_no", Long.parseLong(Json.str(u, "user_no"))))
                    .collect(Collectors.toList())));
        });
        server.route("GET", SERVICE, "v1/employees", call -> {
            String user = call.filter("office_user_no");
            int limit = call.page("limit", Integer.MAX_VALUE);
            return Reply.data(Json.array(call.store.all("users").stream()
                    .filter(u -> user == null || user.equals(Json.str(u, "office_user_no")))
                    .limit(limit).map(u -> employee(call.store, u)).collect(Collectors.toList())));
        });
    }

    /** Departments as organization nodes, each after its parent. */
    static List<JsonObject> organizations(Store store) {
        List<JsonObject> out = new ArrayList<>();
        add(store, null, 1, out);
        return out;
    }

    static void add(Store store, String parent, int depth, List<JsonObject> out) {
        store.all("departments").stream()
                .filter(d -> parent == null ? Json.str(d, "parent_id") == null : parent.equals(Json.str(d, "parent_id")))
                .sorted(Comparator.comparingInt(d -> d.get("order").getAsInt()))
                .forEach(d -> {
                    out.add(Json.obj("node_id", d.get("id"), "node_name", Json.str(d, "name"),
                            "parent_node_id", parent == null ? 0 : Long.parseLong(parent), "lft", d.get("order"),
                            "depth", depth, "no_depth", depth));
                    add(store, Json.str(d, "id"), depth + 1, out);
                });
    }

    static int positionNo(Store store, JsonObject user) {
        JsonObject p = store.find("positions", "code_content", Json.str(user, "position"));
        return p == null ? 0 : p.get("id").getAsInt();
    }

    static JsonObject employee(Store store, JsonObject u) {
        String phone = Json.str(u, "phone");
        return Json.obj("id", Long.parseLong(Json.str(u, "office_user_no")), "master_user_no", Long.parseLong(Json.str(u, "user_no")),
                "user_id", Json.str(u, "user_id"), "name", Json.str(u, "name"), "isgroup", "N", "active", "Y",
                "admin_flag", "9".equals(Json.str(u, "level")) ? "Y" : "N", "company_num", Json.str(u, "office_user_no"),
                "joindate", "2020-01-01", "position_no", positionNo(store, u), "job_no", 0,
                "email", Json.str(u, "email"), "phone", phone, "cell", phone, "zip_code", "", "address", "",
                "birthday", "", "birthday_type", "S", "introduce", "", "cell_visible", "Y", "address_visible", "N",
                "email_visible", "Y", "birth_visible", "N", "company_visible", "Y", "intro_visible", "Y",
                "joindate_visible", "N", "del_flag", "N", "rest_flag", "N");
    }
}
