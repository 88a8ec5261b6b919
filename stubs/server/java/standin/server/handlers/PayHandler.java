package standin.server.handlers;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for the pay service, pay-management-api (not the real service). The pay password
 * (separate from the sign-in password) gives a payment token valid for ten minutes; payslips are
 * read while that token is live (a Payment-Token header may name it). Payslips exist for each
 * month from January of last year to last month, worked out from the user's salary in the HR seed;
 * the company's representative is the office's head (level 9).
 */
public final class PayHandler implements ServiceHandler {

    static final String SERVICE = "pay-management-api";

    @Override
    public void register(StandInServer server) {
        HrOffice.seed(server.store);
        server.route("GET", SERVICE, "managements/usage", call -> Reply.data(Json.obj("is_active",
                call.store.find("pay_accounts", "office_user_no", HrOffice.officeUserNo(call)) != null)));
        server.route("POST", SERVICE, "managements/accounts/verify", call -> {
            JsonObject account = call.store.find("pay_accounts", "office_user_no", HrOffice.officeUserNo(call));
            if (account == null || !Json.str(account, "password").equals(Json.str(call.json(), "password"))) {
                return Reply.error(401, "Unauthorized", "비밀번호가 일치하지 않습니다.");
            }
            String token = UUID.randomUUID().toString();
            String expiry = HrOffice.STAMP.format(LocalDateTime.now().plusMinutes(10));
            call.store.insert("pay_tokens", Json.obj("token", token, "office_user_no", HrOffice.officeUserNo(call), "expiry_time", expiry));
            return Reply.data(Json.obj("expiry_time", expiry, "office_no", Integer.parseInt(Json.str(call.store.record("office"), "office_no")),
                    "office_user_no", Integer.parseInt(HrOffice.officeUserNo(call)), "token", token));
        });
        server.route("GET", SERVICE, "payslips", call -> {
            String user = payer(call);
            if (user == null) return Reply.error(401, "Unauthorized", "payment token missing or expired");
            int year = Integer.parseInt(call.query("filter[year][eq]"));
            List<JsonObject> list = new ArrayList<>();
            for (int month = 1; month <= 12; month++) {
                JsonObject p = payslip(call, user, YearMonth.of(year, month));
                if (p != null) list.add(p);
            }
            String order = call.query("sort[1][month]");
            return Reply.data(Json.array(Json.sorted(list, Map.of("id", "desc".equalsIgnoreCase(order) ? "desc" : "asc"))));
        });
        server.route("GET", SERVICE, "payslips/{id}", call -> {
            JsonObject p = payslipById(call);
            return p == null ? Reply.error(payer(call) == null ? 401 : 404, "Not Found", "no payslip " + call.param("id")) : Reply.data(p);
        });
        server.route("GET", SERVICE, "payslips/{id}/download/pdf", call -> {
            JsonObject p = payslipById(call);
            if (p == null) return Reply.error(payer(call) == null ? 401 : 404, "Not Found", "no payslip " + call.param("id"));
            JsonObject payroll = p.getAsJsonObject("payroll");
            return Reply.bytes("application/pdf", pdf("Payslip " + Json.str(payroll, "payroll_year") + "-" + Json.str(payroll, "payroll_month")
                    + " net " + Json.str(p, "net_pay_amount")));
        });
    }

    /**
     * The signed-in user while a payment token of theirs is live (the one sent in a Payment-Token
     * header, else any), or null.
     */
    private static String payer(Call call) {
        String user = HrOffice.officeUserNo(call), token = call.header("Payment-Token");
        for (JsonObject t : call.store.where("pay_tokens", "office_user_no", user)) {
            boolean live = LocalDateTime.parse(Json.str(t, "expiry_time"), HrOffice.STAMP).isAfter(LocalDateTime.now());
            if (live && (token == null || token.equals(Json.str(t, "token")))) return user;
        }
        return null;
    }

    private static JsonObject payslipById(Call call) {
        String user = payer(call);
        long id = call.paramLong("id");
        if (user == null || id / 1_000_000 != Long.parseLong(user)) return null;
        return payslip(call, user, YearMonth.of((int) (id % 1_000_000 / 100), (int) (id % 100)));
    }

    /** A month's payslip (id = office user no, year and month as digits), or null when none exists. */
    private static JsonObject payslip(Call call, String user, YearMonth month) {
        JsonObject salary = call.store.find("pay_salaries", "office_user_no", user);
        YearMonth now = YearMonth.now();
        if (salary == null || !month.isBefore(now) || month.isBefore(now.minusYears(1).withMonth(1))) return null;
        JsonObject person = call.store.find("users", "office_user_no", user);
        int base = salary.get("base").getAsInt(), meal = salary.get("meal").getAsInt();
        int tax = (int) Math.round(base * salary.get("tax_rate").getAsDouble());
        int pension = (int) Math.round(base * 0.045);
        LocalDate paid = month.atDay(25);
        return Json.obj("id", Long.parseLong(user) * 1_000_000 + month.getYear() * 100L + month.getMonthValue(),
                "office_user_no", Integer.parseInt(user), "user_name", Json.str(person, "name"), "position_name", Json.str(person, "position"),
                "payment_amount", base + meal, "deduction_amount", tax + pension, "net_pay_amount", base + meal - tax - pension,
                "payroll", Json.obj("id", month.getYear() * 100 + month.getMonthValue(), "office_no", Integer.parseInt(Json.str(call.store.record("office"), "office_no")),
                        "company_name", Json.str(call.store.record("office"), "office_name"), "representative_name", Json.str(call.store.find("users", "level", "9"), "name"),
                        "pay_estimate_start_date", HrOffice.DATE.format(month.atDay(1)), "pay_estimate_end_date", HrOffice.DATE.format(month.atEndOfMonth()),
                        "payment_date", HrOffice.DATE.format(paid), "payroll_month", month.getMonthValue(), "payroll_year", month.getYear(), "status", "complete"),
                "payroll_items", Json.array(List.of(
                        Json.obj("amount", base, "name", "기본급", "payroll_item_type", "PAYMENTS"),
                        Json.obj("amount", meal, "name", "식대", "payroll_item_type", "PAYMENTS"),
                        Json.obj("amount", tax, "name", "소득세", "payroll_item_type", "DEDUCTION"),
                        Json.obj("amount", pension, "name", "국민연금", "payroll_item_type", "DEDUCTION"))),
                "payroll_calculations", Json.array(List.of(Json.obj("name", "국민연금", "method", "기본급 × 4.5%"))),
                "user_organization_infos", Json.array(List.of(Json.obj("node_id", person.get("department_id"), "organization", "", "lowest_organization", ""))));
    }

    /** A one-page PDF holding one line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 14 Tf 72 720 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
