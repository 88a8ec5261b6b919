package standin.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Stand-in for the work (attendance) service, hr-work-api/v4 (not the real service). Everyone works
 * the seed's day rule 1 (09:00-18:00) unless a plan change says otherwise; a day's data comes from
 * the time-check records. Requests (overtime, holiday work, correction, plan change, vacation)
 * become approval documents of the user in "hr_documents", in the state their approval document has
 * in the approval service; vacations are counted against the grants of the calendar year.
 */
public final class HrWorkHandler implements ServiceHandler {

    static final String SERVICE = "hr-work-api";
    static final Map<String, String> FORM_TYPES = Map.of("overwork", "hr_overwork", "work-holiday", "hr_work_holiday",
            "work-modify", "hr_work_modify", "day-plan-personal", "hr_plan_personal");
    static final Map<String, String> CATEGORIES = Map.of("overwork", "hr_overwork", "work_holiday", "hr_work_holiday",
            "work_modify", "hr_work_modify", "plan", "hr_plan_personal");
    static final Map<String, Integer> STATUSES = Map.of("temp", 1, "progress", 7, "completed", 9, "rejected", 10);

    @Override
    public void register(StandInServer server) {
        HrOffice.seed(server.store);
        server.route("GET", SERVICE, "v4/configs/use", call -> Reply.data(call.store.record("hr_work_config")));
        server.route("GET", SERVICE, "v4/my-perm", call -> {
            boolean manager = "Y".equals(Json.str(HrOffice.settings(call.store, HrOffice.officeUserNo(call)), "is_manager"));
            return Reply.data(Json.obj("is_office_admin", HrOffice.yn("9".equals(Json.str(call.user, "level"))), "is_insa_manager", "N",
                    "is_org_manager", "N", "org_managed_nodes", new JsonArray(), "is_work_manager", HrOffice.yn(manager),
                    "work_managed_nodes", new JsonArray(), "closed_old_version", "Y", "show_old_link", "N", "is_activated", "Y",
                    "can_modify_my_plan", "Y", "can_staggered_work", "N", "can_time_card", "N"));
        });
        server.route("GET", SERVICE, "v4/holidays", call -> Reply.data(Json.array(HrOffice.holidays(
                HrOffice.date(call.filter("start_date"), LocalDate.now()), HrOffice.date(call.filter("end_date"), LocalDate.now())))));
        server.route("GET", SERVICE, "v4/my-work-data-calendar", call -> {
            LocalDate from = HrOffice.date(call.filter("work_date", "gte"), LocalDate.now());
            LocalDate to = HrOffice.date(call.filter("work_date", "lte"), from);
            List<JsonObject> days = days(call, from, to);
            JsonObject data = person(call);
            Duration total = sum(call, from, to, HrOffice::worked), over = sum(call, from, to, (r, d) -> overwork(call.store, HrOffice.officeUserNo(call), d, r));
            data.addProperty("sum_total_work_hour", HrOffice.hours(total));
            data.addProperty("sum_work_hour", HrOffice.hours(total.minus(over)));
            data.addProperty("sum_overwork_hour", HrOffice.hours(over));
            data.addProperty("sum_night_work_hour", HrOffice.hours(sum(call, from, to, HrOffice::night)));
            data.addProperty("is_select_type", "N");
            data.addProperty("remain_work_hour", HrOffice.hours(Duration.ofHours(40).minus(total).plus(over)));
            data.addProperty("remain_overwork_hour", HrOffice.hours(Duration.ofHours(12).minus(over)));
            data.addProperty("sum_plan_work_hour", HrOffice.hours(Duration.ofHours(8L * workdays(from, to))));
            data.add("user_work_data", Json.array(days));
            return Reply.data(data);
        });
        server.route("GET", SERVICE, "v4/my-monthly-work-data-calendar", call -> {
            YearMonth month = YearMonth.of(Integer.parseInt(call.filter("year")), Integer.parseInt(call.filter("month")));
            List<JsonObject> days = days(call, month.atDay(1), month.atEndOfMonth());
            JsonObject data = person(call);
            data.addProperty("check_data_allowed", "Y");
            data.addProperty("monthly_sum_work_hour", HrOffice.hours(sum(call, month.atDay(1), month.atEndOfMonth(), HrOffice::worked)));
            data.addProperty("monthly_sum_plan_hour", HrOffice.hours(Duration.ofHours(8L * workdays(month.atDay(1), month.atEndOfMonth()))));
            data.addProperty("total_late", days.stream().filter(d -> Integer.valueOf(1).equals(intOrNull(d, "start_status"))).count());
            data.addProperty("total_early_leave", days.stream().filter(d -> Integer.valueOf(1).equals(intOrNull(d, "end_status"))).count());
            // Past work days with no record and no vacation; past days begun and never ended.
            String today = HrOffice.DATE.format(LocalDate.now());
            data.addProperty("total_no_work", days.stream().filter(d -> Json.str(d, "work_date").compareTo(today) < 0 && "Y".equals(Json.str(d, "plan_exists"))
                    && "N".equals(Json.str(d, "work_data_exists")) && d.getAsJsonArray("vacation_data").size() == 0).count());
            data.addProperty("total_no_leave_check", days.stream().filter(d -> Json.str(d, "work_date").compareTo(today) < 0
                    && Json.str(d, "start_at") != null && Json.str(d, "end_at") == null).count());
            data.add("weekly_sum_list", new JsonArray());
            data.add("user_work_data", Json.array(days));
            return Reply.data(data);
        });
        server.route("GET", SERVICE, "v4/daily-user-work-data", call -> {
            LocalDate day = HrOffice.date(call.filter("work_date"), LocalDate.now());
            List<JsonObject> records = HrOffice.records(call.store, HrOffice.officeUserNo(call), day);
            if (records.isEmpty()) return Reply.error(404, "Not Found", "no work data on " + day);
            JsonObject start = HrOffice.first(records, "start", "outside_start"), end = HrOffice.last(records, "end", "outside_end");
            String worked = HrOffice.hours(HrOffice.worked(records, day)), user = HrOffice.officeUserNo(call);
            return Reply.data(Json.obj("work_data_no", day.toEpochDay(), "work_date", HrOffice.DATE.format(day),
                    "vacation_data", Json.array(vacationData(call.store, user, day)), "overwork_data", new JsonArray(),
                    "extra_work_time_data", new JsonArray(), "sum_work_time", worked, "sum_over_work_time", HrOffice.hours(overwork(call.store, user, day, records)),
                    "sum_night_work_time", HrOffice.hours(HrOffice.night(records, day)),
                    "total_work_time", worked, "start_check_type", "gps", "start_at", start == null ? "" : Json.str(start, "time"),
                    "start_status", status(call.store, user, start, true), "end_check_type", "gps", "end_at", end == null ? "" : Json.str(end, "time"),
                    "end_status", status(call.store, user, end, false), "details", Json.array(details(records))));
        });
        server.route("GET", SERVICE, "v4/user-work-data-detail", call -> Reply.data(Json.array(details(
                HrOffice.records(call.store, HrOffice.officeUserNo(call), HrOffice.date(call.filter("work_date"), LocalDate.now()))))));
        server.route("GET", SERVICE, "v4/daily-user-work-plan", call -> {
            LocalDate day = HrOffice.date(call.filter("work_date"), LocalDate.now());
            JsonObject rule = rule(call.store, HrOffice.officeUserNo(call), day);
            JsonObject rules = rule.getAsJsonObject("rules");
            return Reply.data(Json.obj("work_data_exists", HrOffice.yn(!HrOffice.records(call.store, HrOffice.officeUserNo(call), day).isEmpty()),
                    "work_data_no", day.toEpochDay(), "work_date", HrOffice.DATE.format(day), "plan_exists", HrOffice.yn(!HrOffice.isDayOff(day)),
                    "day_off_type", dayOffType(day), "rule_type", Json.str(rule, "rule_type"), "rule_name", Json.str(rule, "name"),
                    "work_time_data", Json.obj("rule_id", Json.str(rule, "id"), "rule_name", Json.str(rule, "name"), "rule_code", Json.str(rule, "code"),
                            "rest_type", Json.str(rule, "rest_type"), "rest_times", rule.get("rest_times"), "work_hour", Json.str(rule, "work_hour"),
                            "overwork_hour", Json.str(rule, "overwork_hour"),
                            "work_times", Json.obj("start_at", Json.str(rules, "start_at"), "end_at", Json.str(rules, "end_at"), "next_day", "N")),
                    "overwork_data", new JsonArray(), "approval_overwork_hour", HrOffice.hours(approvedOverwork(call.store, HrOffice.officeUserNo(call), day)), "approval_holiday_extra_work_hour", "0:00",
                    "vacation_data", Json.array(vacationData(call.store, HrOffice.officeUserNo(call), day)), "extra_work_time_data", new JsonArray()));
        });
        server.route("GET", SERVICE, "v4/user-work-plan/{userNo}", call -> {
            YearMonth month = YearMonth.of(Integer.parseInt(call.filter("year")), Integer.parseInt(call.filter("month")));
            List<JsonObject> plans = new ArrayList<>();
            for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
                JsonObject rule = rule(call.store, HrOffice.officeUserNo(call), d);
                plans.add(Json.obj("work_date", HrOffice.DATE.format(d), "day_off_type", dayOffType(d), "is_vacation", HrOffice.yn(!vacationData(call.store, HrOffice.officeUserNo(call), d).isEmpty()),
                        "rule_id", Json.str(rule, "id"), "rule_code", Json.str(rule, "code"), "rule_name", Json.str(rule, "name"), "rule_type", Json.str(rule, "rule_type"),
                        "rules", rule.get("rules"), "rest_type", Json.str(rule, "rest_type"), "rest_times", rule.get("rest_times"),
                        "work_hour", Json.str(rule, "work_hour"), "overwork_hour", Json.str(rule, "overwork_hour"), "working_type", "1",
                        "working_type_name", "기본 근무제", "working_code", "basic", "exist_work_plan", HrOffice.yn(!HrOffice.isDayOff(d)),
                        "exist_record", HrOffice.yn(!HrOffice.records(call.store, HrOffice.officeUserNo(call), d).isEmpty()), "prev_next", "N"));
            }
            return Reply.data(Json.array(plans));
        });
        server.route("GET", SERVICE, "v4/configs/day-rules", call -> Json.pageByOffset(call, call.store.all("hr_day_rules"), 300));
        server.route("GET", SERVICE, "v4/work-modify-reasons", call -> Reply.data(Json.array(call.store.all("hr_work_modify_reasons"))));
        // Overtime is offered from the end of the day's rule, two hours long.
        server.route("GET", SERVICE, "v4/overwork-content", call -> {
            JsonObject rules = rule(call.store, HrOffice.officeUserNo(call), HrOffice.date(call.filter("date"), LocalDate.now())).getAsJsonObject("rules");
            LocalTime end = LocalTime.parse(Json.str(rules, "end_at"));
            return Reply.data(Json.obj("work_date", call.filter("date"), "start_at", end.toString(), "end_at", end.plusHours(2).toString()));
        });
        server.route("GET", SERVICE, "v4/etc-work-check", call -> {
            List<JsonObject> today = HrOffice.records(call.store, HrOffice.officeUserNo(call), HrOffice.date(call.filter("work_date"), LocalDate.now()));
            JsonObject module = today.isEmpty() ? null : today.get(today.size() - 1);
            boolean active = module != null && "module_start".equals(Json.str(module, "type"));
            return Reply.data(Json.obj("work_type_name", active ? Json.str(module, "title") : "", "is_exits", active));
        });
        server.route("POST", SERVICE, "v4/calc-plan", call -> {
            JsonObject body = call.json().getAsJsonObject("data");
            return Reply.data(plan(body.getAsJsonArray("work_data"), "holiday".equals(Json.str(body, "calc_type"))));
        });
        for (String kind : new String[]{"overwork", "work-holiday", "day-plan-personal", "vacation-request"}) {
            server.route("GET", SERVICE, "v4/forms/" + kind + "/node/{nodeId}", call -> Reply.data(form(call, kind)));
        }
        server.route("GET", SERVICE, "v4/forms/work-modify/date/{date}/node/{nodeId}/user/{userNo}", call -> Reply.data(form(call, "work-modify")));
        for (String kind : FORM_TYPES.keySet()) {
            server.route("POST", SERVICE, "v4/documents/" + kind, call -> {
                JsonObject body = call.json().getAsJsonObject("data");
                if (body == null || Json.str(body, "title") == null) return Reply.error(400, "Bad Request", "신청서 내용이 없습니다.");
                if (!body.has("line_users") || body.getAsJsonArray("line_users").size() == 0) return Reply.error(400, "Bad Request", "결재선을 지정해 주세요.");
                document(call, FORM_TYPES.get(kind), Json.str(body, "title"), body);
                return Reply.json(201, new JsonObject());
            });
        }
        server.route("GET", SERVICE, "v4/approval-history/personal", call -> {
            String categories = call.filter("document_category"), statuses = call.filter("status");
            List<String> forms = categories == null ? new ArrayList<>(CATEGORIES.values())
                    : Arrays.stream(categories.split(",")).map(CATEGORIES::get).collect(Collectors.toList());
            List<Integer> wanted = statuses == null ? new ArrayList<>(STATUSES.values())
                    : Arrays.stream(statuses.split(",")).map(STATUSES::get).collect(Collectors.toList());
            String ym = String.format("%s-%02d", call.filter("year"), Integer.parseInt(call.filter("month")));
            return Reply.data(Json.array(call.store.where("hr_documents", "office_user_no", HrOffice.officeUserNo(call)).stream()
                    .filter(d -> forms.contains(Json.str(d, "form_type")) && wanted.contains(state(call.store, d))
                            && Json.str(d, "create_at").startsWith(ym))
                    .map(d -> {
                        JsonObject r = Json.pick(d, "id", "create_at", "title", "office_user_no", "approval_document_no", "user_name",
                                "complete_at", "form_type", "link", "has_template_content");
                        r.addProperty("status", state(call.store, d));
                        return r;
                    }).collect(Collectors.toList())));
        });
        server.route("GET", SERVICE, "v4/approval-documents/{no}/content", call -> {
            JsonObject d = call.store.find("hr_documents", "approval_document_no", call.param("no"));
            if (d == null || !HrOffice.officeUserNo(call).equals(Json.str(d, "office_user_no"))) return Reply.error(404, "Not Found", "no document " + call.param("no"));
            return Reply.data(content(call, d));
        });
        HrVacation.register(server);
        server.route("GET", SERVICE, "v4/remote-work-locations/usage", call -> Reply.data(Json.obj("is_active",
                "Y".equals(Json.str(HrOffice.settings(call.store, HrOffice.officeUserNo(call)), "remote_work")))));
        server.route("GET", SERVICE, "v4/remote-work-locations", call -> {
            JsonObject l = call.store.find("hr_remote_locations", "office_user_no", HrOffice.officeUserNo(call));
            return Reply.data(l != null ? l : Json.obj("id", 0, "office_user_no", Integer.parseInt(HrOffice.officeUserNo(call)), "range", 100,
                    "created_at", "", "updated_at", ""));
        });
        server.route("POST", SERVICE, "v4/remote-work-locations", call -> saveRemote(call, true));
        server.route("PATCH", SERVICE, "v4/remote-work-locations", call -> saveRemote(call, false));
    }

    private static Reply saveRemote(Call call, boolean create) {
        JsonObject body = call.json().getAsJsonObject("data");
        if (body == null || Json.str(body, "location_name") == null) return Reply.error(400, "Bad Request", "위치를 지정해 주세요.");
        JsonObject l = call.store.find("hr_remote_locations", "office_user_no", HrOffice.officeUserNo(call));
        if (create == (l != null)) return Reply.error(409, "Conflict", create ? "이미 등록된 재택 근무지가 있습니다." : "등록된 재택 근무지가 없습니다.");
        if (l == null) {
            l = call.store.insert("hr_remote_locations", Json.obj("office_user_no", Integer.parseInt(HrOffice.officeUserNo(call)), "range", 100, "created_at", Json.now()));
        }
        l.add("location_name", body.get("location_name"));
        l.add("latitude", body.get("latitude"));
        l.add("longitude", body.get("longitude"));
        l.addProperty("updated_at", Json.now());
        return create ? Reply.json(201, new JsonObject()) : Reply.noContent();
    }

    private static JsonObject person(Call call) {
        JsonObject dept = call.store.find("departments", "id", Json.str(call.user, "department_id"));
        return Json.obj("user_no", Integer.parseInt(Json.str(call.user, "office_user_no")), "name", Json.str(call.user, "name"),
                "nodes", Json.array(dept == null ? List.of() : List.of(Json.obj("id", dept.get("id"), "name", Json.str(dept, "name")))),
                "working_type_no", 1, "working_type_name", "기본 근무제");
    }

    static int dayOffType(LocalDate d) {
        return !HrOffice.holidays(d, d).isEmpty() ? 3 : d.getDayOfWeek().getValue() == 7 ? 2 : d.getDayOfWeek().getValue() == 6 ? 1 : 0;
    }

    static long workdays(LocalDate from, LocalDate to) {
        long n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) if (!HrOffice.isDayOff(d)) n++;
        return n;
    }

    /** One part of each day's work (from its records) summed over the days. */
    private static Duration sum(Call call, LocalDate from, LocalDate to, BiFunction<List<JsonObject>, LocalDate, Duration> part) {
        Duration total = Duration.ZERO;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            total = total.plus(part.apply(HrOffice.records(call.store, HrOffice.officeUserNo(call), d), d));
        }
        return total;
    }

    /** Overtime of a day: work past the day rule's hours, all of it on a day off. */
    static Duration overwork(Store store, String user, LocalDate day, List<JsonObject> records) {
        Duration over = HrOffice.worked(records, day).minus(HrOffice.isDayOff(day) ? Duration.ZERO : HrOffice.duration(Json.str(rule(store, user, day), "work_hour")));
        return over.isNegative() ? Duration.ZERO : over;
    }

    /** The hours of the user's overtime requests for a day that their approval line has approved. */
    static Duration approvedOverwork(Store store, String user, LocalDate day) {
        Duration total = Duration.ZERO;
        for (JsonObject d : store.where("hr_documents", "office_user_no", user)) {
            JsonObject body = d.getAsJsonObject("body"), doc = store.find(ApprovalHandler.DOCS, "id", Json.str(d, "approval_document_no"));
            if ("hr_overwork".equals(Json.str(d, "form_type")) && HrOffice.DATE.format(day).equals(Json.str(body, "work_date"))
                    && doc != null && "COMPLETE".equals(Json.str(doc, "status"))) {
                total = total.plus(HrOffice.duration(Json.str(body, "end_at")).minus(HrOffice.duration(Json.str(body, "start_at"))));
            }
        }
        return total;
    }

    private static Integer intOrNull(JsonObject o, String name) {
        return o.get(name) == null || o.get(name).isJsonNull() ? null : o.get(name).getAsInt();
    }

    /** A start after the day rule's start is late (1), an end before its end early (1); none is 2. */
    static int status(Store store, String user, JsonObject record, boolean start) {
        if (record == null) return 2;
        LocalDateTime t = HrOffice.at(record);
        JsonObject rules = rule(store, user, t.toLocalDate()).getAsJsonObject("rules");
        LocalTime bound = LocalTime.parse(Json.str(rules, start ? "start_at" : "end_at"));
        return (start ? t.toLocalTime().isAfter(bound) : t.toLocalTime().isBefore(bound)) ? 1 : 0;
    }

    /** The day rule of a day: the latest plan change for it, else rule 1. */
    static JsonObject rule(Store store, String user, LocalDate day) {
        String ruleId = "1";
        for (JsonObject p : store.where("hr_day_plans", "office_user_no", user)) {
            if (HrOffice.DATE.format(day).equals(Json.str(p, "work_date"))) ruleId = Json.str(p, "rule_id");
        }
        JsonObject rule = store.find("hr_day_rules", "id", ruleId);
        return rule != null ? rule : store.all("hr_day_rules").get(0);
    }

    private static List<JsonObject> days(Call call, LocalDate from, LocalDate to) {
        List<JsonObject> days = new ArrayList<>();
        String user = HrOffice.officeUserNo(call);
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            List<JsonObject> records = HrOffice.records(call.store, user, d);
            JsonObject start = HrOffice.first(records, "start", "outside_start"), end = HrOffice.last(records, "end", "outside_end");
            JsonObject rule = rule(call.store, user, d), rules = rule.getAsJsonObject("rules");
            boolean off = HrOffice.isDayOff(d);
            Duration worked = HrOffice.worked(records, d), over = overwork(call.store, user, d, records);
            days.add(Json.obj("work_date", HrOffice.DATE.format(d), "work_data_exists", HrOffice.yn(!records.isEmpty()), "day_off_type", dayOffType(d),
                    "plan_exists", HrOffice.yn(!off), "rule_type", off ? "OFF1" : Json.str(rule, "rule_type"), "except_flag", "N",
                    "rule_code", Json.str(rule, "code"), "plan_start_at", off ? null : Json.str(rules, "start_at"), "plan_end_at", off ? null : Json.str(rules, "end_at"),
                    "plan_work_hour", off ? "0:00" : Json.str(rule, "work_hour"), "plan_overwork_hour", "0:00", "sum_plan_work_hour", off ? "0:00" : Json.str(rule, "work_hour"),
                    "next_day", "N", "vacation_data", Json.array(vacationData(call.store, user, d)), "overwork_data", new JsonArray(),
                    "start_at", start == null ? null : Json.str(start, "time"), "start_status", start == null ? null : status(call.store, user, start, true),
                    "end_at", end == null ? null : Json.str(end, "time"), "end_status", end == null ? null : status(call.store, user, end, false),
                    "work_hour", HrOffice.hours(worked.minus(over)), "overwork_hour", HrOffice.hours(over), "night_work_hour", HrOffice.hours(HrOffice.night(records, d)),
                    "sum_work_hour", HrOffice.hours(worked),
                    "layer_type", records.isEmpty() ? (off ? "none" : "plan") : "data"));
        }
        return days;
    }

    private static List<JsonObject> details(List<JsonObject> records) {
        return records.stream().map(r -> Json.obj("id", Json.str(r, "id"), "time", Json.str(r, "time"), "name", Json.str(r, "title"),
                "include_work", "Y", "type", Json.str(r, "type"))).collect(Collectors.toList());
    }

    /** Approved or pending vacation of a day, as work data lists it. */
    static List<JsonObject> vacationData(Store store, String user, LocalDate day) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.where("hr_vacation_requests", "office_user_no", user)) {
            if (!"R".equals(Json.str(r, "type"))) continue;
            for (JsonElement e : r.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject();
                if (HrOffice.DATE.format(day).equals(Json.str(d, "vacation_date")) && !Json.bool(d, "canceled")) {
                    list.add(Json.pick(d, "vacation_date", "days", "end_time", "hours", "start_time", "time_type", "vacation_request_detail_no", "vacation_type_no", "vacation_type_title"));
                }
            }
        }
        return list;
    }

    /** The month's basis and its plan with the given days' times (work_date, start_time, end_time) as overtime or holiday work. */
    static JsonObject plan(JsonArray days, boolean holiday) {
        long minutes = 0;
        for (JsonElement e : days) {
            JsonObject w = e.getAsJsonObject();
            String start = Json.str(w, "start_time"), end = Json.str(w, "end_time");
            if (start != null && end != null && !start.isEmpty() && !end.isEmpty()) {
                minutes += HrOffice.duration(end).minus(HrOffice.duration(start)).toMinutes();
            }
        }
        // The month of the first day worked; the year and month fields are not relied on.
        YearMonth month = YearMonth.from(days.size() == 0 ? LocalDate.now() : HrOffice.date(Json.str(days.get(0).getAsJsonObject(), "work_date"), LocalDate.now()));
        long planned = 8L * 60 * workdays(month.atDay(1), month.atEndOfMonth());
        return Json.obj("month_basis", time(Duration.ofMinutes(planned), Duration.ZERO, Duration.ZERO),
                "month_plan", time(Duration.ofMinutes(planned), holiday ? Duration.ZERO : Duration.ofMinutes(minutes), holiday ? Duration.ofMinutes(minutes) : Duration.ZERO));
    }

    private static JsonObject time(Duration work, Duration over, Duration holiday) {
        return Json.obj("work", HrOffice.hours(work), "overwork", HrOffice.hours(over), "holiday", "0:00",
                "holiday_overwork", HrOffice.hours(holiday), "total", HrOffice.hours(work.plus(over).plus(holiday)));
    }

    /** The request form: its approver is the office's head (level 9), in his department. */
    private static JsonObject form(Call call, String kind) {
        List<JsonObject> approvers = call.store.where("users", "level", "9").stream().map(u -> Json.obj("office_user_no",
                Long.parseLong(Json.str(u, "office_user_no")), "node_id", u.get("department_id"), "approval_type", "APPROVAL", "delete_action", true,
                "name", Json.str(u, "name"), "position_name", Json.str(u, "position"))).collect(Collectors.toList());
        return Json.obj("id", kind, "preserved_term", 5, "security_level", "C", "approval_method", "ADF",
                "line_users", Json.array(approvers), "hr_form_config", Json.obj("is_reason_modifiable", "Y"));
    }

    /**
     * Files a request of the user as a new approval document in progress: the HR record, and the
     * approval service's document under the same number with the request's line.
     */
    static JsonObject document(Call call, String formType, String title, JsonObject body) {
        long no = Math.max(call.store.nextId("hr_documents", "approval_document_no"), call.store.nextId(ApprovalHandler.DOCS, "id"));
        approvalDocument(call, no, title, body.getAsJsonArray("line_users"));
        return call.store.insert("hr_documents", Json.obj("approval_document_no", no, "create_at", HrOffice.STAMP.format(java.time.LocalDateTime.now()),
                "title", title, "office_user_no", Long.parseLong(HrOffice.officeUserNo(call)), "user_name", Json.str(call.user, "name"),
                "complete_at", null, "form_type", formType, "link", "", "has_template_content", true, "body", body));
    }

    /** A filed request's state as the approval service holds its document: 7 in progress, 9 completed, 10 returned, 1 withdrawn. */
    static int state(Store store, JsonObject d) {
        String status = Json.str(store.find(ApprovalHandler.DOCS, "id", Json.str(d, "approval_document_no")), "status");
        return "COMPLETE".equals(status) ? 9 : "RETURN".equals(status) ? 10 : "TEMP".equals(status) ? 1 : 7;
    }

    /** The request line's type letters (as the app sends them) as the approval service's line types. */
    static final Map<String, String> LINE_TYPES = Map.of("B", "APPLICATION", "C", "RESOLUTION", "F", "CC");

    /**
     * The approval document of a filed request: runs of users of one type make a group, in the
     * request's order; the first approver waits, the approvers after wait their turn.
     */
    private static void approvalDocument(Call call, long no, String title, JsonArray lineUsers) {
        JsonArray lines = new JsonArray();
        JsonArray users = null;
        String last = null;
        long entry = no * 10;
        boolean first = true;
        for (JsonObject u : jsonList(lineUsers)) {
            String type = LINE_TYPES.getOrDefault(Json.str(u, "approval_type"), "APPROVAL");
            if (!type.equals(last)) {
                users = new JsonArray();
                lines.add(Json.obj("group_no", lines.size() + 1, "approval_type", type, "users", users));
                last = type;
            }
            boolean approver = ApprovalHandler.APPROVER_TYPES.contains(type);
            users.add(Json.obj("id", ++entry, "office_user_no", ApprovalHandler.person(call.store, u.get("office_user_no").getAsLong()),
                    "status", approver && !first ? "EXPECTED" : "WAITING"));
            if (approver) first = false;
        }
        call.store.insert(ApprovalHandler.DOCS, Json.obj("id", no, "document_code", "HR-" + no, "form_no", 21, "title", title,
                "register_no", ApprovalHandler.me(call), "regist_date", HrOffice.STAMP.format(java.time.LocalDateTime.now()), "status", "PROGRESS",
                "node_id", call.user.get("department_id"), "content", "", "favorites", new JsonArray(), "viewable_departments", new JsonArray(),
                "lines", lines, "attachments", new JsonArray(), "comments", new JsonArray(), "histories", new JsonArray(), "related", new JsonArray()));
    }

    private static JsonObject content(Call call, JsonObject d) {
        JsonObject body = d.getAsJsonObject("body");
        String date = Json.str(body, "work_date");
        JsonObject target = Json.obj("office_user_no", Integer.parseInt(HrOffice.officeUserNo(call)), "user_id", Json.str(call.user, "user_id"),
                "name", Json.str(call.user, "name"));
        // The month as calc-plan works it out for the request's days.
        JsonObject month = plan(body.has("plan") ? body.getAsJsonArray("plan") : Json.array(List.of(Json.obj("work_date", date,
                "start_time", body.get("start_at"), "end_time", body.get("end_at")))), "hr_work_holiday".equals(Json.str(d, "form_type")));
        JsonObject content = Json.obj("title", Json.str(d, "title"), "work_date", date, "kor_work_date", date, "target_user", target,
                "comment", Json.str(body, "comment"), "month_basis", month.get("month_basis"), "month_plan", month.get("month_plan"));
        switch (Json.str(d, "form_type")) {
            case "hr_overwork":
                content.addProperty("start_at", stamp(date, Json.str(body, "start_at")));
                content.addProperty("end_at", stamp(date, Json.str(body, "end_at")));
                break;
            case "hr_work_holiday":
                content.add("work_data", Json.obj("use_rule", "Y".equals(Json.str(body, "use_rule")), "use_time", !"Y".equals(Json.str(body, "use_rule")),
                        "overwork_start_at", Json.str(body, "start_at"), "overwork_end_at", Json.str(body, "end_at")));
                // A day rule request names its rule and carries no times of its own.
                JsonObject rule = "Y".equals(Json.str(body, "use_rule")) ? call.store.find("hr_day_rules", "id", Json.str(body, "rule_id")) : null;
                if (rule != null) {
                    JsonObject work = content.getAsJsonObject("work_data");
                    work.add("day_rules", Json.obj("no", Integer.parseInt(Json.str(rule, "id")), "name", Json.str(rule, "name"), "code", Json.str(rule, "code"),
                            "rule_type", Json.str(rule, "rule_type"), "rules", rule.get("rules"), "rest_type", Json.str(rule, "rest_type"),
                            "rest_time", rule.get("rest_times"), "work_hour", decimalHours(Json.str(rule, "work_hour")), "overwork_hour", decimalHours(Json.str(rule, "overwork_hour"))));
                    work.addProperty("overwork_start_at", "");
                    work.addProperty("overwork_end_at", "");
                }
                break;
            case "hr_work_modify":
                // A modify or a deletion names the record it changes (by its id) and that record's time.
                content.add("work_data", Json.array(body.has("work_data") ? jsonList(body.getAsJsonArray("work_data")).stream().map(w -> {
                    JsonObject record = Json.str(w, "id") == null ? null : call.store.find("hr_time_records", "id", Json.str(w, "id"));
                    return Json.obj("id", Json.str(w, "id"), "mode", Json.str(w, "mode"),
                            "name", record != null ? Json.str(record, "title") : recordTypeName(call.store, Json.str(w, "work_status_type")),
                            "before_time", record != null ? Json.str(record, "time") : "", "after_time", Json.str(w, "time") == null ? "" : Json.str(w, "time"),
                            "reason", Json.str(call.store.find("hr_work_modify_reasons", "id", Json.str(w, "modify_reason_id")), "comment"));
                }).collect(Collectors.toList()) : List.of()));
                content.addProperty("use_reason_field", true);
                break;
            default:
                content.add("plans", new JsonArray());
        }
        return Json.obj("content_type", "json", "document_type", Json.str(d, "form_type"), "content", content);
    }

    /** A request's time "HH:mm" on its work day as "yyyy-MM-dd HH:mm:ss"; hours of 24 and more fall on the next day. */
    private static String stamp(String date, String time) {
        return HrOffice.STAMP.format(LocalDate.parse(date).atStartOfDay().plus(HrOffice.duration(time)));
    }

    /** A correction's record type by name: the start or end of work, or a work-status type. */
    private static String recordTypeName(Store store, String type) {
        if ("start".equals(type) || "end".equals(type)) return "start".equals(type) ? "출근" : "퇴근";
        JsonObject t = store.find("hr_work_status_types", "id", type);
        return t == null ? type : Json.str(t, "name");
    }

    /** A document's rule counts its hours as a decimal number: "08:30" is "8.5". */
    private static String decimalHours(String hm) {
        return java.math.BigDecimal.valueOf(HrOffice.duration(hm).toMinutes()).divide(java.math.BigDecimal.valueOf(60), 2, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    static List<JsonObject> jsonList(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        a.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }
}
