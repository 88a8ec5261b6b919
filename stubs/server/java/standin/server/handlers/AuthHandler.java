package standin.server.handlers;

import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import standin.server.Call;
import standin.server.Json;
import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for the sign-in service, auth-api (not the real service; sign-in is not rebuilt). The
 * authorize page takes the app's PKCE code_challenge, checks a user id and password of the seed's
 * "users" and redirects to the app's {@code exampleapp} callback with a one-time code; the token
 * endpoint checks the code_verifier against the challenge (S256) and issues tokens; refresh and
 * revoke work on the tokens issued.
 */
public final class AuthHandler implements ServiceHandler {

    static final String SERVICE = "auth-api";
    static final String CALLBACK = "exampleapp://oauth";

    @Override
    public void register(StandInServer server) {
        server.open("GET", SERVICE, "oauth/authorize", call -> page(call, ""));
        server.open("POST", SERVICE, "oauth/authorize", call -> signIn(server, call));
        server.open("POST", SERVICE, "oauth/token", call -> token(server, call));
        server.open("POST", SERVICE, "oauth/revoke", call -> {
            server.tokens.revoke(call.value("token"));
            return Reply.json(200, new JsonObject());
        });
    }

    private static Reply page(Call call, String message) {
        String challenge = call.value("code_challenge");
        if (challenge == null || challenge.isEmpty()) return Reply.html(400, "<p>code_challenge missing</p>");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><form method=\"post\">");
        if (!message.isEmpty()) html.append("<p>").append(escape(message)).append("</p>");
        html.append("<input name=\"user_id\" placeholder=\"ID\"><input name=\"password\" type=\"password\">");
        for (String name : new String[]{"code_challenge", "code_challenge_method", "redirect_uri", "state"}) {
            String v = call.value(name);
            if (v != null) html.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"").append(escape(v)).append("\">");
        }
        return Reply.html(message.isEmpty() ? 200 : 401, html.append("<button>Sign in</button></form></body></html>").toString());
    }

    private static Reply signIn(StandInServer server, Call call) {
        String challenge = call.value("code_challenge");
        if (challenge == null || challenge.isEmpty()) return page(call, "");
        JsonObject user = call.store.find("users", "user_id", call.value("user_id"));
        if (user == null || !Json.str(user, "password").equals(call.value("password"))) {
            return page(call, "Wrong ID or password");
        }
        String code = server.tokens.code(Json.str(user, "user_no"), challenge, call.value("code_challenge_method"));
        String redirect = call.value("redirect_uri");
        // Any redirect_uri that begins with exampleapp is used, and any other is quietly replaced
        // by CALLBACK, with no client_id check; an OAuth 2.0 server requires client_id and must
        // not redirect to a URI that does not match the one registered for that client.
        if (redirect == null || !redirect.startsWith("exampleapp")) redirect = CALLBACK;
        String state = call.value("state");
        return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + (state == null ? "" : "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8)));
    }

    /** grant_type authorization_code (code, code_verifier) or refresh_token (refresh_token). */
    private static Reply token(StandInServer server, Call call) {
        String grant = call.value("grant_type");
        // When grant_type is missing, this stub guesses it from whether refresh_token was sent;
        // the OAuth 2.0 token endpoint requires grant_type and answers a request without it with
        // an error.
        if (grant == null) grant = call.value("refresh_token") != null ? "refresh_token" : "authorization_code";
        try {
            JsonObject token = "refresh_token".equals(grant)
                    ? server.tokens.refresh(call.value("refresh_token"))
                    : server.tokens.exchange(call.value("code"), call.value("code_verifier"));
            return Reply.json(200, token);
        } catch (IllegalArgumentException e) {
            return Reply.error(400, "invalid_grant", e.getMessage());
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
