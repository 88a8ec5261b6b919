/*
 * Answers "N" when a seed user has no mail_active value, and 404 for an unknown account number.
 */
package standin.server.handlers;

import com.google.gson.JsonObject;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for the mail account service, mail-account-api (not the real service): whether a
 * user's mail account is active ("mail_active" of the seed's "users", "Y" or "N").
 */
public final class MailAccountHandler implements ServiceHandler {

    @Override
    public void register(StandInServer server) {
        server.route("GET", "mail-account-api", "accounts/me", call -> Reply.data(account(call.user)));
        server.route("GET", "mail-account-api", "accounts/{accountNo}", call -> {
            JsonObject user = call.store.user(call.param("accountNo"));
            return user == null ? Reply.error(404, "Not Found", "no account " + call.param("accountNo")) : Reply.data(account(user));
        });
    }

    private static JsonObject account(JsonObject user) {
        String active = Json.str(user, "mail_active");
        return Json.obj("is_active", active == null ? "N" : active);
    }
}
