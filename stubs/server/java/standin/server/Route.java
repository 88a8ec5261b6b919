package standin.server;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in back end (not the real service): one route, matched by service (the first
 * DNS label of the original host), HTTP method and a path pattern such as {@code alarms/{id}}.
 */
public final class Route {

    /** What a route does with a call. */
    public interface Action {
        Reply handle(Call call);
    }

    final String method;
    final String service;
    final String[] parts;
    final boolean needsToken;
    final Action action;

    Route(String method, String service, String pattern, boolean needsToken, Action action) {
        this.method = method;
        this.service = service;
        this.parts = split(pattern);
        this.needsToken = needsToken;
        this.action = action;
    }

    static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    /** The path parameters when service and path match, else null. */
    Map<String, String> match(String service, String[] path) {
        if (!this.service.equals(service) || path.length != parts.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (part.startsWith("{") && part.endsWith("}")) {
                params.put(part.substring(1, part.length() - 1), path[i]);
            } else if (!part.equals(path[i])) {
                return null;
            }
        }
        return params;
    }
}
