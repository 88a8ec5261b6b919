package standin.server.handlers;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Stand-in for the HR (personnel) service, hr-api/v1 (not the real service): the organization
 * chart built from the office's departments (the office itself is the root node 1), members (one
 * per user, in the user's department) and employee records, positions and jobs from the HR seed.
 */
public final class HrHandler implements ServiceHandler {

    static final String SERVICE = "hr-api";

    @Override
    public void register(StandInServer server) {
        HrOffice.seed(server.store);
        server.route("GET", SERVICE, "v1/organizations", call -> Reply.data(Json.array(organizations(call.store))));
        server.route("GET", SERVICE, "v1/positions", call -> Json.pageByOffset(call, call.store.all("hr_positions"), 1000));
        server.route("GET", SERVICE, "v1/jobs", call -> Json.pageByOffset(call, call.store.all("hr_jobs"), 1000));
        server.route("GET", SERVICE, "v1/members", call -> Reply.data(Json.array(users(call).stream().map(HrHandler::member).collect(Collectors.toList()))));
        server.route("GET", SERVICE, "v1/employees", call -> Reply.data(Json.array(users(call).stream()
                .map(u -> employee(call.store, u)).collect(Collectors.toList()))));
    }

    /** The office's users, or only those in filter[office_user_no] (comma separated). */
    private static List<JsonObject> users(Call call) {
        String only = call.filter("office_user_no");
        List<String> wanted = only == null || only.isEmpty() ? null : Arrays.asList(only.split(","));
        return call.store.all("users").stream()
                .filter(u -> wanted == null || wanted.contains(Json.str(u, "office_user_no"))).collect(Collectors.toList());
    }

    /** Parents come before their children. */
    static List<JsonObject> organizations(Store store) {
        List<JsonObject> list = new ArrayList<>();
        list.add(Json.obj("node_id", 1, "node_name", Json.str(store.record("office"), "office_name"), "parent_node_id", 0,
                "lft", 0, "depth", 1, "no_depth", 0));
        List<JsonObject> departments = store.all("departments");
        for (int depth = 2; list.size() < departments.size() + 1 && depth < 10; depth++) {
            for (JsonObject d : departments) {
                String parent = Json.str(d, "parent_id");
                long parentNode = parent == null ? 1 : Long.parseLong(parent);
                JsonObject parentOrg = list.stream().filter(o -> Json.str(o, "node_id").equals(String.valueOf(parentNode))).findFirst().orElse(null);
                if (parentOrg == null || parentOrg.get("depth").getAsInt() != depth - 1) continue;
                list.add(Json.obj("node_id", d.get("id"), "node_name", Json.str(d, "name"), "parent_node_id", parentNode,
                        "lft", d.get("order"), "depth", depth, "no_depth", depth - 1));
            }
        }
        return list;
    }

    static JsonObject member(JsonObject user) {
        return Json.obj("node_id", user.get("department_id"), "office_user_no", Long.parseLong(Json.str(user, "office_user_no")),
                "priority", Integer.parseInt(Json.str(user, "user_no")), "is_admin", "9".equals(Json.str(user, "level")),
                "master_user_no", Long.parseLong(Json.str(user, "user_no")));
    }

    static JsonObject employee(Store store, JsonObject user) {
        return Json.obj("id", Long.parseLong(Json.str(user, "office_user_no")), "master_user_no", Long.parseLong(Json.str(user, "user_no")),
                "user_id", Json.str(user, "user_id"), "name", Json.str(user, "name"), "active", "Y", "admin_flag", HrOffice.yn("9".equals(Json.str(user, "level"))),
                "company_num", "EX-" + Json.str(user, "office_user_no"), "joindate", Json.str(user, "joindate"),
                "position_no", code(store, "hr_positions", Json.str(user, "position")), "job_no", code(store, "hr_jobs", Json.str(user, "job")),
                "email", Json.str(user, "email"), "phone", Json.str(user, "phone"), "cell", Json.str(user, "phone"),
                "zip_code", "", "address", "", "birthday", "", "birthday_type", "S", "introduce", "",
                "cell_visible", "Y", "address_visible", "N", "email_visible", "Y", "birth_visible", "N", "company_visible", "Y",
                "intro_visible", "Y", "joindate_visible", "Y", "rest_flag", Json.str(user, "rest_flag"));
    }

    private static int code(Store store, String collection, String name) {
        JsonObject c = store.find(collection, "code_content", name);
        return c == null ? 0 : c.get("id").getAsInt();
    }
}
