package standin.server.handlers;

import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.Route;
import standin.server.ServiceHandler;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Stand-in for the GPS time-check service, hr-timecheck-api/v4 (not the real service). A phone
 * becomes a user's work-check device by taking an account key; start, end and other records must
 * carry that key, and their type and outside flag come sealed under it (see HrOffice.open).
 * Recording outside a work place needs the user's allowed_outside setting. Work places are the
 * office's GPS places (managers edit them).
 */
public final class TimeCheckHandler implements ServiceHandler {

    static final String SERVICE = "hr-timecheck-api";

    @Override
    public void register(StandInServer server) {
        HrOffice.seed(server.store);
        server.route("POST", SERVICE, "v4/gps/account-auth", call -> {
            String key = UUID.randomUUID().toString();
            call.store.remove("hr_account_keys", "office_user_no", HrOffice.officeUserNo(call));
            call.store.insert("hr_account_keys", Json.obj("office_user_no", HrOffice.officeUserNo(call), "account_key", key));
            return Reply.created(Json.obj("account_key", key));
        });
        // A phone not yet registered holds an empty key and asks valid/ with none: not valid either.
        Route.Action valid = call -> Reply.data(Json.obj("valid", call.params.getOrDefault("key", "").equals(accountKey(call))));
        server.route("GET", SERVICE, "v4/gps/account-auth/valid/{key}", valid);
        server.route("GET", SERVICE, "v4/gps/account-auth/valid", valid);
        server.route("GET", SERVICE, "v4/gps/user-work-info", call -> Reply.data(workInfo(call.store, HrOffice.officeUserNo(call))));
        server.route("GET", SERVICE, "v4/gps/manager/valid",
                call -> Reply.data(Json.obj("is_manager", Json.str(HrOffice.settings(call.store, HrOffice.officeUserNo(call)), "is_manager"))));
        server.route("GET", SERVICE, "v4/work-status-types", call -> Reply.data(Json.array(call.store.all("hr_work_status_types"))));
        server.route("POST", SERVICE, "v4/gps/time-record", call -> record(call, false));
        server.route("POST", SERVICE, "v4/gps/etc-time-record", call -> record(call, true));
        server.route("GET", SERVICE, "v4/gps/work-places", call -> Reply.data(Json.array(call.store.all("hr_global_work_places"))));
        server.route("GET", SERVICE, "v4/gps/locations", call -> Reply.data(Json.array(call.store.all("hr_work_places"))));
        server.route("POST", SERVICE, "v4/gps/locations", call -> {
            if (!isManager(call)) return Reply.error(403, "Forbidden", "근무지는 관리자만 등록할 수 있습니다.");
            JsonObject place = place(call.json().getAsJsonObject("data"));
            String id = String.valueOf(call.store.nextId("hr_work_places", "id"));
            place.addProperty("id", id);
            call.store.insert("hr_work_places", place);
            return Reply.created(place);
        });
        server.route("PUT", SERVICE, "v4/gps/locations/{id}", call -> {
            if (!isManager(call)) return Reply.error(403, "Forbidden", "근무지는 관리자만 수정할 수 있습니다.");
            JsonObject old = call.store.find("hr_work_places", "id", call.param("id"));
            if (old == null) return Reply.error(404, "Not Found", "no work place " + call.param("id"));
            JsonObject place = place(call.json().getAsJsonObject("data"));
            place.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
            return Reply.noContent();
        });
        server.route("DELETE", SERVICE, "v4/gps/locations/{id}", call -> {
            if (!isManager(call)) return Reply.error(403, "Forbidden", "근무지는 관리자만 삭제할 수 있습니다.");
            return call.store.remove("hr_work_places", "id", call.param("id")) == 0
                    ? Reply.error(404, "Not Found", "no work place " + call.param("id")) : Reply.noContent();
        });
    }

    private static boolean isManager(Call call) {
        return "Y".equals(Json.str(HrOffice.settings(call.store, HrOffice.officeUserNo(call)), "is_manager"));
    }

    private static String accountKey(Call call) {
        JsonObject k = call.store.find("hr_account_keys", "office_user_no", HrOffice.officeUserNo(call));
        return k == null ? null : Json.str(k, "account_key");
    }

    private static JsonObject place(JsonObject data) {
        JsonObject p = Json.pick(data == null ? new JsonObject() : data, "work_place_id", "work_place_name", "title", "address", "lat", "lng", "range");
        if (!p.has("title") && p.has("work_place_name")) p.add("title", p.get("work_place_name"));
        return p;
    }

    /** Start or end of work (type 1 / 2), or another record (a work-status type id). */
    private static Reply record(Call call, boolean etc) {
        JsonObject data = call.json().getAsJsonObject("data");
        String key = accountKey(call);
        if (data == null || key == null || !key.equals(Json.str(data, "account_key"))) {
            return Reply.error(403, "등록되지 않은 기기", "이 기기는 출퇴근 기기로 등록되어 있지 않습니다.");
        }
        String type = HrOffice.open(key, Json.str(data, etc ? "work_status_type_id" : "type"));
        String outside = HrOffice.open(key, Json.str(data, "outside"));
        if (type == null || outside == null) return Reply.error(400, "Bad Request", "기록을 읽을 수 없습니다.");
        String user = HrOffice.officeUserNo(call);
        boolean out = "Y".equals(outside);
        if (out && !"Y".equals(Json.str(HrOffice.settings(call.store, user), "allowed_outside"))) {
            return Reply.error(403, "근무지 외 출퇴근", "근무지 밖에서는 출퇴근할 수 없습니다.");
        }
        List<JsonObject> today = HrOffice.records(call.store, user, LocalDate.now());
        boolean started = HrOffice.first(today, "start", "outside_start") != null;
        boolean ended = HrOffice.last(today, "end", "outside_end") != null;
        String title, kind;
        if (etc) {
            JsonObject t = call.store.find("hr_work_status_types", "id", type);
            if (t == null) return Reply.error(400, "Bad Request", "없는 근무 상태입니다.");
            if (!started) return Reply.error(403, "출근 전", "출근한 뒤에 기록할 수 있습니다.");
            title = Json.str(t, "name");
            kind = "module_start";
        } else if ("1".equals(type)) {
            if (started) return Reply.error(403, "이미 출근", "이미 출근했습니다.");
            title = "출근";
            kind = out ? "outside_start" : "start";
        } else if ("2".equals(type)) {
            if (!started || ended) return Reply.error(403, "퇴근할 수 없음", started ? "이미 퇴근했습니다." : "출근 기록이 없습니다.");
            title = "퇴근";
            kind = out ? "outside_end" : "end";
        } else {
            return Reply.error(400, "Bad Request", "없는 기록 종류입니다.");
        }
        LocalDateTime now = LocalDateTime.now();
        call.store.insert("hr_time_records", Json.obj("office_user_no", user, "date", HrOffice.DATE.format(now),
                "time", HrOffice.STAMP.format(now), "title", title, "type", kind, "outside", HrOffice.yn(out)));
        return Reply.created(workInfo(call.store, user));
    }

    /** Today's work of a user as the work-check screen shows it. */
    static JsonObject workInfo(Store store, String user) {
        LocalDate day = LocalDate.now();
        List<JsonObject> records = HrOffice.records(store, user, day);
        JsonObject start = HrOffice.first(records, "start", "outside_start");
        JsonObject end = HrOffice.last(records, "end", "outside_end");
        JsonObject rules = HrWorkHandler.rule(store, user, day).getAsJsonObject("rules");
        int startStatus = HrWorkHandler.status(store, user, start, true), endStatus = HrWorkHandler.status(store, user, end, false);
        String status = start == null ? "출근전" : end == null ? "근무중" : "근무 종료";
        Duration worked = HrOffice.worked(records, day);
        List<JsonObject> details = records.stream().map(r -> Json.pick(r, "time", "title", "type")).collect(Collectors.toList());
        return Json.obj("date", HrOffice.DATE.format(day),
                "start_at", start == null ? "" : Json.str(start, "time"), "enable_start", HrOffice.yn(start == null), "start_status", startStatus,
                "end_at", end == null ? "" : Json.str(end, "time"), "enable_end", HrOffice.yn(start != null && end == null), "end_status", endStatus,
                "enable_etc", HrOffice.yn(start != null && end == null), "work_status", status,
                "work_plan_txt", Json.str(rules, "start_at") + " ~ " + Json.str(rules, "end_at"), "work_time_txt", HrOffice.hours(worked),
                "allowed_outside", Json.str(HrOffice.settings(store, user), "allowed_outside"),
                "details", Json.array(details));
    }
}
