package standin.server.handlers;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for the certificate service, hr-certificate-api/v1 (not the real service): a user asks
 * for a certificate of an active form with a purpose; the stand-in issues it at once (status
 * "complete", issued once, valid for 90 days, numbered EX-year-id).
 */
public final class CertificateHandler implements ServiceHandler {

    static final String SERVICE = "hr-certificate-api";

    @Override
    public void register(StandInServer server) {
        HrOffice.seed(server.store);
        server.route("GET", SERVICE, "v1/configs/usage", call -> Reply.data(call.store.record("certificate_usage")));
        server.route("GET", SERVICE, "v1/forms", call -> Reply.data(Json.array(call.store.all("certificate_forms"))));
        server.route("GET", SERVICE, "v1/users/issuances", call -> {
            List<JsonObject> mine = Json.sorted(call.store.where("certificates", "office_user_no", HrOffice.officeUserNo(call)),
                    Map.of("created_at", "desc".equals(call.query("sort[created_at]")) ? "desc" : "asc"));
            return Json.pageByOffset(call, mine, 20);
        });
        server.route("POST", SERVICE, "v1/users/issuances", call -> {
            JsonObject form = call.store.find("certificate_forms", "id", Json.str(call.json(), "form_id"));
            String purpose = Json.str(call.json(), "purpose");
            if (form == null || !"Y".equals(Json.str(form, "active_type"))) return Reply.error(400, "Bad Request", "발급할 수 없는 증명서입니다.");
            if (purpose == null || purpose.isBlank()) return Reply.error(400, "Bad Request", "용도를 입력해 주세요.");
            String id = String.valueOf(call.store.nextId("certificates", "id"));
            call.store.insert("certificates", Json.obj("id", id, "office_user_no", HrOffice.officeUserNo(call), "status", "complete",
                    "document_code", "EX-" + LocalDate.now().getYear() + "-" + id, "form_id", Json.str(form, "id"),
                    "form_name", Json.str(form, "form_name"), "document_title", Json.str(form, "document_title"), "issuance_cnt", 1,
                    "expire_date", HrOffice.DATE.format(LocalDate.now().plusDays(90)), "created_at", Json.now(), "purpose", purpose));
            return Reply.json(201, new JsonObject());
        });
        server.route("GET", SERVICE, "v1/users/issuances/{id}/details", call -> {
            JsonObject c = call.store.find("certificates", "id", call.param("id"));
            if (c == null || !HrOffice.officeUserNo(call).equals(Json.str(c, "office_user_no"))) return Reply.error(404, "Not Found", "no certificate " + call.param("id"));
            return Reply.data(c);
        });
    }
}
