package standin.server.handlers;

import standin.server.Reply;
import standin.server.ServiceHandler;
import standin.server.StandInServer;

/**
 * Stand-in for the office's mobile security settings on main-api (not the real service): the
 * seed's "mobile_security" {allow_file_download, allow_screen_capture}.
 */
public final class MobileSecurityHandler implements ServiceHandler {

    @Override
    public void register(StandInServer server) {
        server.route("GET", "main-api", "mobile-security/settings", call -> Reply.data(call.store.record("mobile_security")));
    }
}
