package standin.server.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import standin.server.Call;
import standin.server.Json;
import standin.server.Store;

/**
 * Part of the stand-in back end (not the real service): what the HR services share. The HR seed
 * (resources/standin/hr.json) joins the office's store once; people and departments are the
 * office's own. Work records are kept per office user and day in "hr_time_records"
 * ({office_user_no, date, time "yyyy-MM-dd HH:mm:ss", title, type}).
 */
final class HrOffice {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private HrOffice() {
    }

    static synchronized void seed(Store store) {
        if (Json.bool(store.record("hr_state"), "seeded")) return;
        try (InputStream in = HrOffice.class.getClassLoader().getResourceAsStream("standin/hr.json")) {
            if (in == null) throw new IllegalStateException("seed data standin/hr.json is not on the class path");
            JsonObject root = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(item -> store.all(e.getKey()).add(item.getAsJsonObject()));
                else if (e.getValue().isJsonObject()) e.getValue().getAsJsonObject().entrySet().forEach(f -> store.record(e.getKey()).add(f.getKey(), f.getValue()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store.record("hr_state").addProperty("seeded", true);
    }

    static String officeUserNo(Call call) {
        return Json.str(call.user, "office_user_no");
    }

    static JsonObject settings(Store store, String officeUserNo) {
        JsonObject s = store.find("hr_work_settings", "office_user_no", officeUserNo);
        return s != null ? s : Json.obj("office_user_no", officeUserNo, "allowed_outside", "N", "is_manager", "N", "remote_work", "N");
    }

    static String yn(boolean value) {
        return value ? "Y" : "N";
    }

    static LocalDate date(String text, LocalDate otherwise) {
        try {
            return text == null || text.isEmpty() ? otherwise : LocalDate.parse(text.substring(0, 10), DATE);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A duration as the app reads it, "H:mm". */
    static String hours(Duration d) {
        long minutes = Math.max(0, d.toMinutes());
        return (minutes / 60) + ":" + String.format("%02d", minutes % 60);
    }

    /** The user's records of one day, oldest first. */
    static List<JsonObject> records(Store store, String officeUserNo, LocalDate day) {
        String d = DATE.format(day);
        return store.where("hr_time_records", "office_user_no", officeUserNo).stream()
                .filter(r -> d.equals(Json.str(r, "date")))
                .sorted((a, b) -> Json.str(a, "time").compareTo(Json.str(b, "time")))
                .collect(Collectors.toList());
    }

    static JsonObject first(List<JsonObject> records, String... types) {
        List<String> wanted = Arrays.asList(types);
        return records.stream().filter(r -> wanted.contains(Json.str(r, "type"))).findFirst().orElse(null);
    }

    static JsonObject last(List<JsonObject> records, String... types) {
        JsonObject found = null;
        for (JsonObject r : records) if (Arrays.asList(types).contains(Json.str(r, "type"))) found = r;
        return found;
    }

    static LocalDateTime at(JsonObject record) {
        return record == null ? null : LocalDateTime.parse(Json.str(record, "time"), STAMP);
    }

    /** Worked time of a day: start to end (or now while at work) less the lunch hour. */
    static Duration worked(List<JsonObject> records, LocalDate day) {
        LocalDateTime start = at(first(records, "start", "outside_start"));
        if (start == null) return Duration.ZERO;
        LocalDateTime end = at(last(records, "end", "outside_end"));
        if (end == null) end = day.equals(LocalDate.now()) ? LocalDateTime.now() : start;
        Duration d = Duration.between(start, end);
        return d.toMinutes() > 5 * 60 ? d.minusHours(1) : d;
    }

    /** Night work of a day: the part of start to end (or now while at work) between 22:00 and 06:00. */
    static Duration night(List<JsonObject> records, LocalDate day) {
        LocalDateTime start = at(first(records, "start", "outside_start"));
        if (start == null) return Duration.ZERO;
        LocalDateTime end = at(last(records, "end", "outside_end"));
        if (end == null) end = day.equals(LocalDate.now()) ? LocalDateTime.now() : start;
        Duration night = Duration.ZERO;
        for (LocalDateTime from = day.minusDays(1).atTime(22, 0); from.isBefore(end); from = from.plusDays(1)) {
            LocalDateTime a = start.isAfter(from) ? start : from, b = end.isBefore(from.plusHours(8)) ? end : from.plusHours(8);
            if (a.isBefore(b)) night = night.plus(Duration.between(a, b));
        }
        return night;
    }

    /** "H:mm" (hours may pass 24) as a duration. */
    static Duration duration(String hm) {
        String[] p = hm.split(":");
        return Duration.ofMinutes(Integer.parseInt(p[0].trim()) * 60L + Integer.parseInt(p[1].substring(0, 2)));
    }

    /** Public holidays on fixed dates, plus every Saturday and Sunday as days off. */
    static List<JsonObject> holidays(LocalDate from, LocalDate to) {
        List<JsonObject> list = new ArrayList<>();
        // Only these eight fixed dates are ever returned. The South Korean public holiday calendar
        // also has Seollal, Buddha's Birthday and Chuseok on lunar dates, plus substitute
        // holidays, and none of these appear here. So isDayOff, and everything built on it, treats
        // those days as workdays unless they fall on a weekend.
        String[][] fixed = {{"01-01", "신정"}, {"03-01", "삼일절"}, {"05-05", "어린이날"}, {"06-06", "현충일"},
                {"08-15", "광복절"}, {"10-03", "개천절"}, {"10-09", "한글날"}, {"12-25", "성탄절"}};
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            String md = String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth());
            for (String[] h : fixed) {
                if (h[0].equals(md)) list.add(Json.obj("date", DATE.format(d), "dayoff_type", 3, "title", h[1], "rest", "Y", "type", "public"));
            }
        }
        return list;
    }

    static boolean isDayOff(LocalDate d) {
        return d.getDayOfWeek().getValue() >= 6 || !holidays(d, d).isEmpty();
    }

    /**
     * Opens a field sealed by the app's TimeCheckSession: AES-GCM under SHA-256 of the account key
     * this server issued, Base64 of nonce (12 bytes) and sealed bytes. Null when it does not open.
     */
    static String open(String accountKey, String sealed) {
        try {
            byte[] all = Base64.getDecoder().decode(sealed);
            byte[] key = MessageDigest.getInstance("SHA-256").digest(accountKey.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, all, 0, 12));
            return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }
}
