/*
 * Answers the schedule routes from the in-memory store. Each route first finds the calendar
 * through project(), which sees only the calendars the user owns or is a shared member of, so
 * another user's ids give 404. Each user's visibility, position and colour are kept under
 * settings, keyed by office_user_no, and projectView merges them in. Listing expands each schedule
 * through occurrences, startDays and RepeatRules into dated copies built by view. Editing or
 * deleting one occurrence adds its date to exdates, and editing or deleting the rest ends the
 * series with range 0. is_lunar is always false, and the lunar and birthday lists are always
 * empty.
 */
package standin.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for the schedule service, schedule-api (not the real service). "projects" are the
 * calendars: a personal one belongs to office_user_no, a shared one (is_shared) also to the users
 * in shared_member_list; visibility, position and colour are kept per user in "settings".
 * "schedules" belong to a project; a repeating one (schedule_repeat) is expanded into its
 * occurrences for the asked range, less its "exdates". "special_days" are the holidays.
 */
public final class ScheduleHandler implements ServiceHandler {

    static final String SERVICE = "schedule-api";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    @Override
    public void register(StandInServer server) {
        server.route("GET", SERVICE, "project/list", call -> {
            List<JsonObject> list = projects(call).stream().map(p -> projectView(call, p))
                    .sorted(Comparator.comparingInt(p -> p.get("position").getAsInt())).collect(Collectors.toList());
            return Reply.data(Json.array(list));
        });
        server.route("GET", SERVICE, "project/{id}", call -> {
            JsonObject p = project(call);
            return p == null ? notFound(call) : Reply.data(projectView(call, p));
        });
        server.route("PATCH", SERVICE, "project/{id}", call -> {
            JsonObject p = project(call);
            if (p == null) return notFound(call);
            JsonObject body = call.json();
            if (Json.str(body, "project_name") != null) p.addProperty("project_name", Json.str(body, "project_name"));
            if (body.has("color_code")) settings(call, p).add("color_code", body.get("color_code"));
            return Reply.noContent();
        });
        // A shared calendar's colour for this member.
        server.route("PATCH", SERVICE, "project/{id}/shared/{sharedId}", call -> {
            JsonObject p = project(call);
            if (p == null) return notFound(call);
            if (call.json().has("color_code")) settings(call, p).add("color_code", call.json().get("color_code"));
            return Reply.noContent();
        });
        server.route("PATCH", SERVICE, "project/{id}/visibility", call -> {
            JsonObject p = project(call);
            if (p == null) return notFound(call);
            settings(call, p).addProperty("is_visible", Json.bool(call.json(), "visible"));
            return Reply.data(projectView(call, p));
        });
        // Moves the calendar to to_position (from 1) among the user's calendars.
        server.route("PATCH", SERVICE, "project/{id}/position", call -> {
            JsonObject p = project(call);
            if (p == null) return notFound(call);
            List<JsonObject> order = projects(call).stream()
                    .sorted(Comparator.comparingInt(o -> projectView(call, o).get("position").getAsInt()))
                    .collect(Collectors.toCollection(ArrayList::new));
            order.remove(p);
            int to = Math.max(1, Math.min(order.size() + 1, call.json().get("to_position").getAsInt()));
            order.add(to - 1, p);
            for (int i = 0; i < order.size(); i++) settings(call, order.get(i)).addProperty("position", i + 1);
            return Reply.noContent();
        });

        server.route("GET", SERVICE, "schedule/list", call -> list(call));
        server.route("GET", SERVICE, "project/{id}/schedule/{scheduleId}", call -> {
            JsonObject s = schedule(call);
            if (s == null) return notFound(call);
            String target = call.query("target_date");
            JsonObject occurrence = null;
            if (target != null && !target.isEmpty()) {
                LocalDate day = LocalDate.parse(target.substring(0, 10));
                List<JsonObject> found = occurrences(call, s, day, day);
                if (!found.isEmpty()) occurrence = found.get(0);
            }
            return Reply.data(occurrence != null ? occurrence : view(call, s, start(s), end(s)));
        });
        server.route("POST", SERVICE, "project/{id}/schedule", call -> create(call, false));
        server.route("POST", SERVICE, "project/{id}/shared-schedule", call -> create(call, true));
        server.route("PATCH", SERVICE, "project/{id}/schedule/{scheduleId}", call -> update(call));
        server.route("PATCH", SERVICE, "project/{id}/shared-schedule/{scheduleId}", call -> update(call));
        server.route("POST", SERVICE, "project/{id}/schedule/{scheduleId}", call -> delete(call));
        server.route("POST", SERVICE, "project/{id}/shared-schedule/{scheduleId}", call -> delete(call));
    }

    // ---- projects

    static String me(Call call) {
        return Json.str(call.user, "office_user_no");
    }

    /** The calendars the user owns or shares. */
    static List<JsonObject> projects(Call call) {
        String me = me(call);
        return call.store.all("projects").stream().filter(p -> me.equals(Json.str(p, "office_user_no"))
                || (Json.bool(p, "is_shared") && p.has("shared_member_list") && members(p).stream()
                .anyMatch(m -> me.equals(Json.str(m, "office_user_no"))))).collect(Collectors.toList());
    }

    static List<JsonObject> members(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        p.getAsJsonArray("shared_member_list").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static JsonObject project(Call call) {
        String id = call.param("id");
        return projects(call).stream().filter(p -> id.equals(Json.str(p, "id"))).findFirst().orElse(null);
    }

    /** This user's visibility, position and colour of the calendar. */
    static JsonObject settings(Call call, JsonObject p) {
        if (!p.has("settings")) p.add("settings", new JsonObject());
        JsonObject all = p.getAsJsonObject("settings");
        if (!all.has(me(call))) all.add(me(call), new JsonObject());
        return all.getAsJsonObject(me(call));
    }

    static JsonObject projectView(Call call, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.remove("settings");
        JsonObject mine = settings(call, p);
        v.addProperty("is_visible", !mine.has("is_visible") || mine.get("is_visible").getAsBoolean());
        if (mine.has("position")) v.add("position", mine.get("position"));
        if (!v.has("position")) v.addProperty("position", p.get("id").getAsInt());
        if (mine.has("color_code")) v.add("color_code", mine.get("color_code"));
        boolean owner = me(call).equals(Json.str(p, "office_user_no"));
        boolean writer = owner || (p.has("shared_member_list") && members(p).stream()
                .anyMatch(m -> me(call).equals(Json.str(m, "office_user_no")) && Json.bool(m, "write_permission")));
        v.addProperty("write_permission", writer);
        // the owner's address and phone, for the alarms of a personal schedule
        JsonObject user = call.store.find("users", "office_user_no", Json.str(p, "office_user_no"));
        if (user != null) {
            v.addProperty("email", Json.str(user, "email"));
            v.addProperty("cell_phone", Json.str(user, "phone"));
        }
        return v;
    }

    // ---- schedules

    static JsonObject schedule(Call call) {
        JsonObject p = project(call);
        if (p == null) return null;
        String id = call.param("scheduleId");
        return call.store.all("schedules").stream().filter(s -> id.equals(Json.str(s, "id"))
                && Json.str(p, "id").equals(Json.str(s, "project_id"))).findFirst().orElse(null);
    }

    static LocalDateTime start(JsonObject s) {
        return LocalDateTime.parse(Json.str(s, "start_date"), STAMP);
    }

    static LocalDateTime end(JsonObject s) {
        return LocalDateTime.parse(Json.str(s, "end_date"), STAMP);
    }

    /** One occurrence as the app reads it, with the series' own dates as original_*. */
    static JsonObject view(Call call, JsonObject s, LocalDateTime from, LocalDateTime to) {
        JsonObject v = s.deepCopy();
        v.remove("exdates");
        JsonObject p = call.store.find("projects", "id", Json.str(s, "project_id"));
        JsonObject pv = projectView(call, p);
        v.addProperty("start_date", STAMP.format(from));
        v.addProperty("end_date", STAMP.format(to));
        v.addProperty("original_start_date", Json.str(s, "start_date"));
        v.addProperty("original_end_date", Json.str(s, "end_date"));
        v.add("color_code", pv.get("color_code"));
        v.addProperty("schedule_category", Json.bool(p, "is_shared") ? "SHARED" : "PERSONAL");
        v.addProperty("is_repeat", repeat(s) != null);
        v.addProperty("is_lunar", false);
        // An occurrence that starts on one of the office's holidays.
        v.addProperty("is_holiday", call.store.where("special_days", "date", from.toLocalDate().toString()).stream().anyMatch(d -> Json.bool(d, "is_holiday")));
        return v;
    }

    static JsonObject repeat(JsonObject s) {
        JsonElement r = s.get("schedule_repeat");
        if (r == null || !r.isJsonObject()) return null;
        String kind = Json.str(r.getAsJsonObject(), "kind");
        return kind == null || "NONE".equals(kind) ? null : r.getAsJsonObject();
    }

    /** Occurrences of s that overlap the days from..to. */
    static List<JsonObject> occurrences(Call call, JsonObject s, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        Duration length = Duration.between(start(s), end(s));
        for (LocalDate day : startDays(s, from.minusDays(length.toDays()), to)) {
            LocalDateTime a = day.atTime(start(s).toLocalTime());
            LocalDateTime b = a.plus(length);
            if (!b.toLocalDate().isBefore(from) && !a.toLocalDate().isAfter(to)) out.add(view(call, s, a, b));
        }
        return out;
    }

    /** The days on which s starts an occurrence, up to last. */
    static List<LocalDate> startDays(JsonObject s, LocalDate first, LocalDate last) {
        List<LocalDate> days = new ArrayList<>();
        LocalDate origin = start(s).toLocalDate();
        JsonObject r = repeat(s);
        if (r == null) {
            if (!origin.isBefore(first) && !origin.isAfter(last)) days.add(origin);
            return days;
        }
        List<String> exdates = new ArrayList<>();
        if (s.has("exdates")) s.getAsJsonArray("exdates").forEach(e -> exdates.add(e.getAsString()));
        // range: -1 no end, 0 until end_date, n the first n occurrences.
        int count = r.has("range") ? r.get("range").getAsInt() : -1;
        String until = count == 0 ? Json.str(r, "end_date") : null;
        LocalDate end = until == null || until.isEmpty() ? last : min(last, LocalDate.parse(until.substring(0, 10)));
        int n = 0;
        for (LocalDate day : RepeatRules.days(Json.str(r, "kind"), Math.max(1, r.has("freq") ? r.get("freq").getAsInt() : 1),
                Json.str(r, "kind_value"), origin, end)) {
            if (count > 0 && n >= count) break;
            n++;
            if (!day.isBefore(first) && !exdates.contains(day.toString())) days.add(day);
        }
        return days;
    }

    static LocalDate min(LocalDate a, LocalDate b) {
        return a.isBefore(b) ? a : b;
    }

    static Reply list(Call call) {
        LocalDate from = LocalDate.parse(call.query("start_date").substring(0, 10));
        LocalDate to = LocalDate.parse(call.query("end_date").substring(0, 10));
        boolean all = "ALL".equals(call.filter("visible_flag", "eq"));
        List<String> words = new ArrayList<>();
        for (Map.Entry<String, String> f : call.filters().entrySet()) {
            if (f.getKey().endsWith(".like") && !f.getKey().startsWith("visible_flag")) words.add(f.getKey() + "=" + f.getValue());
        }
        JsonArray personal = new JsonArray(), shared = new JsonArray(), special = new JsonArray();
        for (JsonObject p : projects(call)) {
            if (!all && !projectView(call, p).get("is_visible").getAsBoolean()) continue;
            for (JsonObject s : call.store.where("schedules", "project_id", Json.str(p, "id"))) {
                if (!matches(s, words)) continue;
                for (JsonObject o : occurrences(call, s, from, to)) (Json.bool(p, "is_shared") ? shared : personal).add(o);
            }
        }
        for (JsonObject d : call.store.all("special_days")) {
            LocalDate day = LocalDate.parse(Json.str(d, "date"));
            if (day.isBefore(from) || day.isAfter(to) || !words.isEmpty()) continue;
            special.add(Json.obj("id", d.get("id"), "title", Json.str(d, "title"), "schedule_category", "SPECIAL_DAY",
                    "is_all_day", true, "is_holiday", Json.bool(d, "is_holiday"), "is_lunar", false,
                    "start_date", STAMP.format(day.atStartOfDay()), "end_date", STAMP.format(day.atTime(23, 59, 59))));
        }
        return Reply.data(Json.obj("personal_schedule_list", personal, "shared_schedule_list", shared,
                "special_day_list", special, "lunar_day_list", new JsonArray(), "birthday_list", new JsonArray()));
    }

    /** Search filters: title, content, or word (either), each as a case-blind substring. */
    static boolean matches(JsonObject s, List<String> words) {
        for (String w : words) {
            String field = w.substring(0, w.indexOf('.'));
            String text = w.substring(w.indexOf('=') + 1).toLowerCase(Locale.ROOT);
            String title = String.valueOf(Json.str(s, "title")).toLowerCase(Locale.ROOT);
            String content = String.valueOf(Json.str(s, "content")).toLowerCase(Locale.ROOT);
            boolean hit = switch (field) {
                case "title" -> title.contains(text);
                case "content" -> content.contains(text);
                default -> title.contains(text) || content.contains(text);
            };
            if (!hit) return false;
        }
        return true;
    }

    static boolean canWrite(Call call, JsonObject p) {
        return projectView(call, p).get("write_permission").getAsBoolean();
    }

    /** A new schedule from a RequestSchedule body. */
    static JsonObject fromBody(Call call, JsonObject body, String projectId) {
        JsonObject s = new JsonObject();
        s.addProperty("id", call.store.nextId("schedules", "id"));
        s.addProperty("project_id", Long.parseLong(projectId));
        s.addProperty("office_user_no", Long.parseLong(me(call)));
        s.addProperty("created_by_name", Json.str(call.user, "name"));
        s.addProperty("created_at", STAMP.format(LocalDateTime.now()));
        apply(call, s, body);
        return s;
    }

    static void apply(Call call, JsonObject s, JsonObject body) {
        for (String f : new String[]{"title", "content", "start_date", "end_date", "is_all_day", "schedule_repeat", "schedule_alarm_list"}) {
            if (body.has(f)) s.add(f, body.get(f).deepCopy());
        }
        // a personal schedule sends its one alarm as schedule_alarm
        if (body.has("schedule_alarm") && body.get("schedule_alarm").isJsonObject()) {
            JsonArray one = new JsonArray();
            one.add(body.get("schedule_alarm").deepCopy());
            s.add("schedule_alarm_list", one);
        }
        // dates come as yyyy-MM-dd'T'HH:mm:ss or with a space
        for (String f : new String[]{"start_date", "end_date"}) {
            if (Json.str(s, f) != null) s.addProperty(f, Json.str(s, f).replace(' ', 'T'));
        }
        if (body.has("schedule_repeat") && body.get("schedule_repeat").isJsonObject() && !body.getAsJsonObject("schedule_repeat").has("id")) {
            s.getAsJsonObject("schedule_repeat").addProperty("id", s.get("id").getAsLong());
        }
        s.addProperty("updated_by_name", Json.str(call.user, "name"));
        s.addProperty("updated_at", STAMP.format(LocalDateTime.now()));
    }

    static Reply create(Call call, boolean shared) {
        JsonObject p = project(call);
        if (p == null) return notFound(call);
        if (Json.bool(p, "is_shared") != shared || !canWrite(call, p)) return Reply.error(403, "Forbidden", "no write permission");
        JsonObject body = call.json();
        if (Json.str(body, "title") == null || Json.str(body, "start_date") == null || Json.str(body, "end_date") == null) {
            return Reply.error(422, "Unprocessable Entity", "title, start_date and end_date are required");
        }
        call.store.insert("schedules", fromBody(call, body, Json.str(p, "id")));
        return Reply.created(Json.obj());
    }

    /**
     * Edits a schedule. For a repeating one, modify_target_data {date, type} tells which part:
     * ONE makes that occurrence a schedule of its own, AFTER ends the series before date and
     * starts a new one there, ALL (or none) changes the whole series. after_project_id moves it.
     */
    static Reply update(Call call) {
        JsonObject s = schedule(call);
        if (s == null) return notFound(call);
        JsonObject p = project(call);
        if (!canWrite(call, p)) return Reply.error(403, "Forbidden", "no write permission");
        JsonObject body = call.json();
        String projectId = body.has("after_project_id") && !body.get("after_project_id").isJsonNull()
                ? Json.str(body, "after_project_id") : Json.str(p, "id");
        JsonObject target = body.has("modify_target_data") && body.get("modify_target_data").isJsonObject()
                ? body.getAsJsonObject("modify_target_data") : null;
        String type = target == null ? null : Json.str(target, "type");
        JsonObject result = s;
        if (repeat(s) != null && "ONE".equals(type)) {
            exclude(s, Json.str(target, "date"));
            JsonObject copy = fromBody(call, body, projectId);
            copy.remove("schedule_repeat");
            call.store.insert("schedules", copy);
            result = copy;
        } else if (repeat(s) != null && "AFTER".equals(type)) {
            LocalDate day = LocalDate.parse(Json.str(target, "date").substring(0, 10));
            if (!day.isAfter(start(s).toLocalDate())) {
                apply(call, s, body);
                s.addProperty("project_id", Long.parseLong(projectId));
            } else {
                endBefore(s, day);
                result = fromBody(call, body, projectId);
                call.store.insert("schedules", result);
            }
        } else {
            apply(call, s, body);
            s.addProperty("project_id", Long.parseLong(projectId));
        }
        return Reply.data(view(call, result, start(result), end(result)));
    }

    static void endBefore(JsonObject s, LocalDate day) {
        repeat(s).addProperty("range", 0);
        repeat(s).addProperty("end_date", day.minusDays(1).toString());
    }

    static void exclude(JsonObject s, String date) {
        if (!s.has("exdates")) s.add("exdates", new JsonArray());
        s.getAsJsonArray("exdates").add(date.substring(0, 10));
    }

    /** Deletes a schedule, or for a repeating one the occurrence (ONE) or the rest (AFTER). */
    static Reply delete(Call call) {
        JsonObject s = schedule(call);
        if (s == null) return notFound(call);
        if (!canWrite(call, project(call))) return Reply.error(403, "Forbidden", "no write permission");
        String type = Json.str(call.json(), "type");
        String date = Json.str(call.json(), "date");
        if (repeat(s) != null && date != null && "ONE".equals(type)) {
            exclude(s, date);
        } else if (repeat(s) != null && date != null && "AFTER".equals(type)
                && LocalDate.parse(date.substring(0, 10)).isAfter(start(s).toLocalDate())) {
            endBefore(s, LocalDate.parse(date.substring(0, 10)));
        } else {
            call.store.remove("schedules", "id", Json.str(s, "id"));
        }
        return Reply.noContent();
    }

    static Reply notFound(Call call) {
        return Reply.error(404, "Not Found", String.join("/", call.path));
    }

    /**
     * The days a repeat rule yields from origin to last, in order. kind D every freq days; W every
     * freq weeks on the weekdays flagged Y in kind_value (Sunday first); MD on day dd of every freq
     * months; MW on the w-th (0 = last) weekday d (0 = Sunday) of every freq months; YD on MM/dd and
     * YW on MM/w/d of every freq years.
     */
    static final class RepeatRules {
        static List<LocalDate> days(String kind, int freq, String value, LocalDate origin, LocalDate last) {
            List<LocalDate> out = new ArrayList<>();
            String[] parts = value == null ? new String[0] : value.split("/");
            switch (kind) {
                case "D" -> {
                    for (LocalDate d = origin; !d.isAfter(last); d = d.plusDays(freq)) out.add(d);
                }
                case "W" -> {
                    LocalDate week = origin.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
                    for (; !week.isAfter(last); week = week.plusWeeks(freq)) {
                        for (int i = 0; i < 7; i++) {
                            LocalDate d = week.plusDays(i);
                            boolean on = value != null && value.length() == 7 ? value.charAt(i) == 'Y' : i == origin.getDayOfWeek().getValue() % 7;
                            if (on && !d.isBefore(origin) && !d.isAfter(last)) out.add(d);
                        }
                    }
                }
                case "MD", "MW", "YD", "YW" -> {
                    boolean yearly = kind.startsWith("Y");
                    int step = yearly ? 12 * freq : freq;
                    YearMonth month = YearMonth.from(origin);
                    if (yearly && parts.length > 0 && !parts[0].isEmpty()) month = YearMonth.of(origin.getYear(), Integer.parseInt(parts[0]));
                    for (; !month.atDay(1).isAfter(last); month = month.plusMonths(step)) {
                        LocalDate d = kind.endsWith("D") ? dayOfMonth(month, parts, yearly, origin) : weekday(month, parts, yearly, origin);
                        if (d != null && !d.isBefore(origin) && !d.isAfter(last)) out.add(d);
                    }
                }
                default -> {
                    if (!origin.isAfter(last)) out.add(origin);
                }
            }
            return out;
        }

        static LocalDate dayOfMonth(YearMonth month, String[] parts, boolean yearly, LocalDate origin) {
            String dd = yearly ? (parts.length > 1 ? parts[1] : null) : (parts.length > 0 ? parts[0] : null);
            int day = dd == null || dd.isEmpty() ? origin.getDayOfMonth() : Integer.parseInt(dd);
            return day <= month.lengthOfMonth() ? month.atDay(day) : null;
        }

        static LocalDate weekday(YearMonth month, String[] parts, boolean yearly, LocalDate origin) {
            int o = yearly ? 1 : 0;
            int week = parts.length > o ? Integer.parseInt(parts[o]) : (origin.getDayOfMonth() - 1) / 7 + 1;
            int dow = parts.length > o + 1 ? Integer.parseInt(parts[o + 1]) : origin.getDayOfWeek().getValue() % 7;
            DayOfWeek day = DayOfWeek.of(dow == 0 ? 7 : dow);
            if (week == 0) return month.atEndOfMonth().with(TemporalAdjusters.previousOrSame(day));
            LocalDate d = month.atDay(1).with(TemporalAdjusters.dayOfWeekInMonth(week, day));
            return YearMonth.from(d).equals(month) ? d : null;
        }
    }
}
