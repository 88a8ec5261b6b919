package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import standin.server.handlers.Handlers;

/**
 * Stand-in for the app's back end (not the real service): one small HTTP server on the loopback
 * interface that answers the app's REST calls from an in-memory office loaded from
 * resources/standin/office.json.
 *
 * URL layout: the app, with the system property {@code office.server} set to this server's base
 * URL, sends what would go to {@code https://HOST/REST} to {@code <base>/HOST/REST}. The first
 * DNS label of HOST names the service ({@code auth-api}, {@code menu-api}, {@code dapi}, ...);
 * each service's handler class registers its routes in {@link Handlers}.
 */
public final class StandInServer {

    public static final String PROPERTY = "office.server";

    private static StandInServer current;

    public final Store store;
    public final Tokens tokens;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    public StandInServer() {
        store = Store.load("standin/office.json");
        tokens = new Tokens(store);
        for (ServiceHandler handler : Handlers.ALL) handler.register(this);
    }

    /** Starts a fresh server on a free port, points the app at it and returns its base URL. */
    public static synchronized String startForApp() {
        if (current != null) current.stop();
        current = new StandInServer().start(0);
        System.setProperty(PROPERTY, current.baseUrl());
        return current.baseUrl();
    }

    /** The server that {@link #startForApp()} started last, or null. */
    public static synchronized StandInServer current() {
        return current;
    }

    /** Adds a route that needs a valid bearer token; {@code pattern} is the path after the host. */
    public void route(String method, String service, String pattern, Route.Action action) {
        routes.add(new Route(method, service, pattern, true, action));
    }

    /** Adds a route that anyone may call (sign-in pages, token endpoint, outside hosts). */
    public void open(String method, String service, String pattern, Route.Action action) {
        routes.add(new Route(method, service, pattern, false, action));
    }

    public StandInServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        http = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = Call.read(exchange, store);
            reply = dispatch(call);
        } catch (RuntimeException e) {
            reply = Reply.error(500, "Server Error", String.valueOf(e));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        byte[] body = reply.body;
        boolean empty = body.length == 0 || reply.status == 204 || reply.status == 304;
        exchange.sendResponseHeaders(reply.status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** One request at a time touches the store, so handlers need no locking of their own. */
    private synchronized Reply dispatch(Call call) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(call.service, call.path);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            call.params.putAll(params);
            if (route.needsToken) {
                call.user = tokens.userOf(call.bearer());
                if (call.user == null) return Reply.error(401, "Unauthorized", "unknown, expired or revoked token");
            }
            return route.action.handle(call);
        }
        return pathKnown
                ? Reply.error(405, "Method Not Allowed", call.method + " " + String.join("/", call.path))
                : Reply.error(404, "Not Found", call.host + "/" + String.join("/", call.path));
    }

    /**
     * Submits the sign-in page as the WebView would and returns where it redirects: the app's
     * {@code exampleapp} callback URL with the code, for the app's own WebViewClient.
     */
    public String signIn(String userId, String password, String codeChallenge) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + "/auth-api.portal.example/oauth/authorize").openConnection();
            c.setInstanceFollowRedirects(false);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String form = "user_id=" + URLEncoder.encode(userId, StandardCharsets.UTF_8)
                    + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8)
                    + "&code_challenge=" + URLEncoder.encode(codeChallenge, StandardCharsets.UTF_8)
                    + "&code_challenge_method=S256";
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            String location = c.getHeaderField("Location");
            c.disconnect();
            return location;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server on its own: {@code StandInServer [port]} (default 18080). */
    public static void main(String[] args) {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println(server.baseUrl());
    }
}
