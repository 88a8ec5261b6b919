package standin.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Part of the stand-in work service, hr-work-api/v4 (not the real service): vacations. A vacation
 * year is a calendar year; grants come from the HR seed. A request ("hr_vacation_requests") is
 * checked against the remaining days first and refused when it would go below zero; it files an
 * approval document; a cancellation gives the days back.
 */
final class HrVacation {

    static final String SERVICE = HrWorkHandler.SERVICE;

    private HrVacation() {
    }

    static void register(StandInServer server) {
        server.route("GET", SERVICE, "v4/vacation-types", call -> Reply.data(Json.array(call.store.all("hr_vacation_types"))));
        server.route("GET", SERVICE, "v4/vacation-config/public", call -> Reply.data(call.store.record("hr_vacation_config")));
        server.route("GET", SERVICE, "v4/vacation-request-calendar", call -> {
            LocalDate from = HrOffice.date(call.filter("date", "gte"), LocalDate.now()), to = HrOffice.date(call.filter("date", "lte"), from);
            String user = HrOffice.officeUserNo(call);
            List<JsonObject> days = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                List<JsonObject> holiday = HrOffice.holidays(d, d);
                List<JsonObject> taken = HrWorkHandler.vacationData(call.store, user, d).stream().map(v -> Json.obj("request_detail_id", v.get("vacation_request_detail_no"),
                        "vacation_type_no", v.get("vacation_type_no"), "vacation_type_title", v.get("vacation_type_title"), "time_type", v.get("time_type"),
                        "days", v.get("days"), "start_time", v.get("start_time"), "end_time", v.get("end_time"), "hours", v.get("hours"))).collect(Collectors.toList());
                days.add(Json.obj("date", HrOffice.DATE.format(d), "day_off", HrWorkHandler.dayOffType(d), "day_title", holiday.isEmpty() ? null : Json.str(holiday.get(0), "title"),
                        "request_enabled", HrOffice.yn(!HrOffice.isDayOff(d) && taken.isEmpty()), "vacation_request_details", Json.array(taken)));
            }
            return Reply.json(200, Json.obj("meta", meta(from), "data", Json.obj("remain_days_list", Json.array(remains(call.store, user, from.getYear())),
                    "usable_types", Json.array(usable(call.store)), "calendar_data", Json.array(days))));
        });
        server.route("GET", SERVICE, "v4/vacation-request-info", call -> {
            LocalDate day = HrOffice.date(call.filter("vacation_date"), LocalDate.now());
            String user = call.filter("office_user_no") != null ? call.filter("office_user_no") : HrOffice.officeUserNo(call);
            return Reply.json(200, Json.obj("meta", meta(day), "data", Json.obj("remain_days_list", Json.array(remains(call.store, user, day.getYear())),
                    "usable_types", Json.array(usable(call.store)))));
        });
        server.route("POST", SERVICE, "v4/vacation-request-check", call -> Reply.data(check(call, call.json().getAsJsonObject("data"))));
        server.route("POST", SERVICE, "v4/vacation-request", call -> {
            JsonObject body = call.json().getAsJsonObject("data");
            JsonObject check = check(call, body);
            if (check.getAsJsonArray("remain_days_exceptions").size() > 0) return Reply.error(400, "잔여 휴가 부족", "남은 휴가가 부족합니다.");
            if (body.getAsJsonArray("line_users") == null || body.getAsJsonArray("line_users").size() == 0) return Reply.error(400, "Bad Request", "결재선을 지정해 주세요.");
            JsonObject doc = HrWorkHandler.document(call, "hr_vacation", Json.str(body, "title"), body);
            String user = HrOffice.officeUserNo(call);
            long id = call.store.nextId("hr_vacation_requests", "id");
            List<JsonObject> details = new ArrayList<>();
            long detailNo = id * 100;
            for (JsonObject d : HrWorkHandler.jsonList(body.getAsJsonArray("details"))) {
                JsonObject type = call.store.find("hr_vacation_types", "id", Json.str(d, "vacation_type_no"));
                boolean hours = "H".equals(Json.str(d, "time_type"));
                details.add(Json.obj("vacation_request_detail_no", ++detailNo, "id", detailNo, "vacation_request_no", id, "office_user_no", Integer.parseInt(user),
                        "vacation_type_no", d.get("vacation_type_no"), "vacation_type_title", Json.str(type, "title"), "vacation_date", Json.str(d, "vacation_date"),
                        "time_type", hours ? "H" : "D", "days", hours ? 0 : 1, "hours", hours ? d.get("hours") : null, "hours_per_day", 8,
                        "start_time", Json.str(d, "start_time") == null ? "09:00" : Json.str(d, "start_time"),
                        "end_time", Json.str(d, "end_time") == null ? "18:00" : Json.str(d, "end_time"), "cancel_flag", "N", "use_regular_flag", "Y", "vacation_cancel_no", 0));
            }
            JsonObject request = call.store.insert("hr_vacation_requests", Json.obj("id", id, "office_user_no", user, "type", "R",
                    "document_no", doc.get("approval_document_no"), "comment", Json.str(body, "comment"), "regist_date", Json.now(), "details", Json.array(details)));
            JsonObject reply = result(call, request, doc);
            reply.add("request_details", Json.array(details));
            for (String empty : new String[]{"date_exceptions", "inactive_user_exceptions", "invalid_joindate_user_exceptions", "remain_days_exceptions",
                    "rest_user_exceptions", "unavailable_user_exceptions"}) reply.add(empty, new JsonArray());
            return Reply.data(reply);
        });
        server.route("POST", SERVICE, "v4/vacation-cancel", call -> {
            JsonObject body = call.json().getAsJsonObject("data");
            List<String> nos = new ArrayList<>();
            body.getAsJsonArray("vacation_request_detail_nos").forEach(e -> nos.add(e.getAsString()));
            List<JsonObject> canceled = new ArrayList<>();
            JsonObject request = null;
            for (JsonObject r : call.store.where("hr_vacation_requests", "office_user_no", HrOffice.officeUserNo(call))) {
                for (JsonObject d : HrWorkHandler.jsonList(r.getAsJsonArray("details"))) {
                    if (nos.contains(Json.str(d, "vacation_request_detail_no")) && !Json.bool(d, "canceled")) {
                        d.addProperty("canceled", true);
                        d.addProperty("cancel_flag", "Y");
                        canceled.add(d);
                        request = r;
                    }
                }
            }
            if (request == null) return Reply.error(404, "Not Found", "취소할 휴가가 없습니다.");
            JsonObject doc = HrWorkHandler.document(call, "hr_vacation_cancel", Json.str(body, "title"), body);
            JsonObject reply = result(call, request, doc);
            reply.addProperty("type", "C");
            reply.add("cancel_details", Json.array(canceled.stream().map(d -> Json.pick(d, "days", "hours_per_day", "id", "office_user_no", "time_type",
                    "vacation_date", "vacation_request_detail_no", "vacation_request_no", "vacation_type_no", "vacation_type_title")).collect(Collectors.toList())));
            return Reply.data(reply);
        });
        server.route("GET", SERVICE, "v4/my-vacations/create-details", call -> {
            int year = HrOffice.date(call.filter("date", "gte"), LocalDate.now()).getYear();
            List<JsonObject> grants = call.store.where("hr_vacation_grants", "office_user_no", HrOffice.officeUserNo(call)).stream()
                    .map(g -> Json.obj("date", year + "-01-01", "content", Json.str(g, "content"), "occur_days", Json.str(g, "days"), "occur_hours", "0",
                            "after_days", Json.str(g, "days"), "after_hours", "0", "comment", "")).collect(Collectors.toList());
            return Reply.json(200, Json.obj("meta", historyMeta(year), "data", Json.array(grants)));
        });
        server.route("GET", SERVICE, "v4/my-vacations/use-details", call -> {
            int year = HrOffice.date(call.filter("date", "gte"), LocalDate.now()).getYear();
            return Reply.data(Json.array(call.store.where("hr_vacation_requests", "office_user_no", HrOffice.officeUserNo(call)).stream()
                    .filter(r -> HrWorkHandler.jsonList(r.getAsJsonArray("details")).stream().anyMatch(d -> Json.str(d, "vacation_date").startsWith(year + "-")))
                    .map(r -> requested(call, r)).collect(Collectors.toList())));
        });
        server.route("GET", SERVICE, "v4/my-stats/summary/vacation", call -> {
            int year = HrOffice.date(call.filter("date", "gte"), LocalDate.now()).getYear();
            String user = HrOffice.officeUserNo(call);
            double created = 0, used = 0;
            List<JsonObject> remains = new ArrayList<>();
            for (JsonObject r : remains(call.store, user, year)) {
                JsonObject type = call.store.find("hr_vacation_types", "id", Json.str(r, "type_no"));
                double remain = Double.parseDouble(Json.str(r, "remain_days"));
                double granted = granted(call.store, user, r.get("type_no").getAsInt());
                created += granted;
                used += granted - remain;
                remains.add(Json.obj("title", Json.str(type, "title"), "days", Json.str(r, "remain_days"), "hours", "0"));
            }
            return Reply.data(Json.obj("user_no", Integer.parseInt(Json.str(call.user, "office_user_no")), "apply_start_date", year + "-01-01", "apply_end_date", year + "-12-31",
                    "total_created_days", days(created), "total_created_hours", "0", "total_used_days", days(used), "total_used_hours", "0",
                    "total_remain_days", days(created - used), "total_remain_hours", "0", "remain_days", Json.array(remains)));
        });
        server.route("GET", SERVICE, "v4/officeapp/vacation-request/{id}", call -> {
            JsonObject r = call.store.find("hr_vacation_requests", "id", call.param("id"));
            if (r == null || !HrOffice.officeUserNo(call).equals(Json.str(r, "office_user_no"))) return Reply.error(404, "Not Found", "no vacation request " + call.param("id"));
            JsonObject dept = call.store.find("departments", "id", Json.str(call.user, "department_id"));
            List<JsonObject> details = HrWorkHandler.jsonList(r.getAsJsonArray("details"));
            // the filed approval document: its line by names, its comments and its state
            JsonObject doc = call.store.find(ApprovalHandler.DOCS, "id", Json.str(r, "document_no"));
            return Reply.data(Json.obj("id", r.get("id"), "regist_date", Json.str(r, "regist_date"), "status", statusName(call.store, r),
                    "register", Json.str(call.user, "name"), "vacation_users", Json.array(List.of(Json.tree(Json.str(call.user, "name")))), "node_name", dept == null ? "" : Json.str(dept, "name"),
                    "type", Json.str(r, "type"), "used_days", days(details.stream().filter(d -> !Json.bool(d, "canceled")).mapToDouble(HrVacation::dayCount).sum()),
                    "comment", Json.str(r, "comment"), "replys", Json.array(ApprovalHandler.objects(doc, "comments").stream().map(c -> Json.tree(Json.str(c, "comment"))).collect(Collectors.toList())),
                    "approval_lines", Json.obj("first_line", line(call.store, doc, "결재", t -> ApprovalHandler.APPROVER_TYPES.contains(t) && !"AGREEMENT".equals(t)),
                            "second_line", line(call.store, doc, "합의", "AGREEMENT"::equals), "third_line", line(call.store, doc, "참조", ApprovalHandler.CHECK_TYPES::contains)),
                    "details", Json.array(details.stream().map(d -> Json.pick(d, "vacation_date", "days", "end_time", "hours", "start_time", "time_type",
                            "vacation_request_detail_no", "vacation_type_no", "vacation_type_title")).collect(Collectors.toList()))));
        });
    }

    /** A request's state as the app labels it, from its approval document. */
    private static String statusName(Store store, JsonObject request) {
        JsonObject doc = store.find("hr_documents", "approval_document_no", Json.str(request, "document_no"));
        int status = doc == null ? 7 : HrWorkHandler.state(store, doc);
        return status == 9 ? "결재 완료" : status == 10 ? "반려" : "결재중";
    }

    /** The names of a document's line groups whose type [types] takes, as a vacation detail's line. */
    private static JsonObject line(Store store, JsonObject doc, String title, java.util.function.Predicate<String> types) {
        List<JsonElement> names = new ArrayList<>();
        for (JsonObject g : ApprovalHandler.objects(doc, "lines")) {
            if (!types.test(Json.str(g, "approval_type"))) continue;
            for (JsonObject u : ApprovalHandler.objects(g, "users")) names.add(Json.tree(Json.str(ApprovalHandler.user(store, ApprovalHandler.num(u, "office_user_no")), "name")));
        }
        return Json.obj("line_users", Json.array(names), "title", title);
    }

    private static String days(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static double dayCount(JsonObject detail) {
        return "H".equals(Json.str(detail, "time_type")) ? detail.get("hours").getAsDouble() / 8 : 1;
    }

    private static double granted(Store store, String user, int typeNo) {
        return store.where("hr_vacation_grants", "office_user_no", user).stream()
                .filter(g -> g.get("type_no").getAsInt() == typeNo).mapToDouble(g -> g.get("days").getAsDouble()).sum();
    }

    /** What is left of each granted type in a year. */
    static List<JsonObject> remains(Store store, String user, int year) {
        Map<Integer, Double> left = new LinkedHashMap<>();
        for (JsonObject g : store.where("hr_vacation_grants", "office_user_no", user)) left.merge(g.get("type_no").getAsInt(), g.get("days").getAsDouble(), Double::sum);
        for (JsonObject r : store.where("hr_vacation_requests", "office_user_no", user)) {
            for (JsonObject d : HrWorkHandler.jsonList(r.getAsJsonArray("details"))) {
                if (!Json.bool(d, "canceled") && Json.str(d, "vacation_date").startsWith(year + "-")) left.merge(d.get("vacation_type_no").getAsInt(), -dayCount(d), Double::sum);
            }
        }
        return left.entrySet().stream().map(e -> {
            JsonObject type = store.find("hr_vacation_types", "id", String.valueOf(e.getKey()));
            return Json.obj("type_no", e.getKey(), "type_title", Json.str(type, "title"), "category", "YEAR", "remain_days", days(e.getValue()), "remain_hours", "0");
        }).collect(Collectors.toList());
    }

    private static List<JsonObject> usable(Store store) {
        return store.all("hr_vacation_types").stream().filter(t -> "Y".equals(Json.str(t, "use_flag"))).map(t -> Json.obj("type_no", t.get("id"),
                "type_title", Json.str(t, "title"), "allow_time_range_flag", Json.str(t, "allow_time_range_flag"), "time_range_unit", Json.str(t, "time_range_unit")))
                .collect(Collectors.toList());
    }

    private static JsonObject meta(LocalDate day) {
        return Json.obj("start_date", day.getYear() + "-01-01", "end_date", day.getYear() + "-12-31", "use_total_hours", "N");
    }

    private static JsonObject historyMeta(int year) {
        return Json.obj("create_type", "year", "year", String.valueOf(year), "current_start_date", year + "-01-01", "current_end_date", year + "-12-31",
                "prev_start_date", (year - 1) + "-01-01", "prev_end_date", (year - 1) + "-12-31", "next_start_date", (year + 1) + "-01-01",
                "next_end_date", (year + 1) + "-12-31", "use_total_hours", "N");
    }

    /** Per requested type: days asked for against days left; empty when everything fits. */
    private static JsonObject check(Call call, JsonObject body) {
        String user = HrOffice.officeUserNo(call);
        Map<Integer, Double> asked = new LinkedHashMap<>();
        int year = LocalDate.now().getYear();
        for (JsonObject d : HrWorkHandler.jsonList(body.getAsJsonArray("details"))) {
            year = HrOffice.date(Json.str(d, "vacation_date"), LocalDate.now()).getYear();
            asked.merge(d.get("vacation_type_no").getAsInt(), "H".equals(Json.str(d, "time_type")) && d.has("hours") && !d.get("hours").isJsonNull()
                    ? d.get("hours").getAsDouble() / 8 : 1, Double::sum);
        }
        List<JsonObject> exceptions = new ArrayList<>();
        List<JsonObject> remains = remains(call.store, user, year);
        for (Map.Entry<Integer, Double> e : asked.entrySet()) {
            double left = remains.stream().filter(r -> r.get("type_no").getAsInt() == e.getKey()).mapToDouble(r -> Double.parseDouble(Json.str(r, "remain_days"))).sum();
            if (e.getValue() > left) {
                JsonObject type = call.store.find("hr_vacation_types", "id", String.valueOf(e.getKey()));
                exceptions.add(Json.obj("name", Json.str(call.user, "name"), "no", Integer.parseInt(user), "vacation_type_no", e.getKey(),
                        "vacation_type_title", Json.str(type, "title")));
            }
        }
        JsonObject r = Json.obj("available_user_nos", Json.array(List.of(Json.tree(user))), "remain_days_exceptions", Json.array(exceptions));
        for (String empty : new String[]{"date_exceptions", "inactive_user_exceptions", "invalid_joindate_user_exceptions", "rest_user_exceptions",
                "unavailable_user_exceptions"}) r.add(empty, new JsonArray());
        return r;
    }

    private static JsonObject result(Call call, JsonObject request, JsonObject doc) {
        // The vacation year is the requested days' year.
        List<JsonObject> details = HrWorkHandler.jsonList(request.getAsJsonArray("details"));
        JsonObject dept = call.store.find("departments", "id", Json.str(call.user, "department_id"));
        return Json.obj("approval_date", "", "approval_document_no", Json.str(doc, "approval_document_no"), "approval_status", HrWorkHandler.state(call.store, doc),
                "comment", Json.str(request, "comment"), "id", request.get("id"), "node_id", call.user.get("department_id"),
                "node_name", dept == null ? "" : Json.str(dept, "name"), "regist_date", Json.now(), "register_name", Json.str(call.user, "name"),
                "register_no", Integer.parseInt(HrOffice.officeUserNo(call)), "type", "R",
                "year", HrOffice.date(details.isEmpty() ? null : Json.str(details.get(0), "vacation_date"), LocalDate.now()).getYear());
    }

    private static JsonObject requested(Call call, JsonObject r) {
        List<JsonObject> details = HrWorkHandler.jsonList(r.getAsJsonArray("details"));
        boolean canceled = details.stream().allMatch(d -> Json.bool(d, "canceled"));
        Map<String, List<JsonObject>> byType = details.stream().collect(Collectors.groupingBy(d -> Json.str(d, "vacation_type_no"), LinkedHashMap::new, Collectors.toList()));
        List<JsonObject> types = byType.values().stream().map(ds -> Json.obj("vacation_type_id", Json.str(ds.get(0), "vacation_type_no"),
                "vacation_type_name", Json.str(ds.get(0), "vacation_type_title"), "days", days(ds.stream().mapToDouble(HrVacation::dayCount).sum()), "hours", "0",
                "date_range_start", Json.str(ds.get(0), "vacation_date"), "date_range_end", Json.str(ds.get(ds.size() - 1), "vacation_date"))).collect(Collectors.toList());
        return Json.obj("id", r.get("id"), "type", canceled ? "C" : "R", "register_no", Integer.parseInt(HrOffice.officeUserNo(call)),
                "register_name", Json.str(call.user, "name"), "document_no", r.get("document_no"),
                "approval_status", statusName(call.store, r),
                "link", "", "vacation_types", Json.array(types));
    }
}
