// Stands in for the bank's backend: maps request paths of the backend stand-in to handlers.
package bankbackend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Path to handler registry. Paths are relative to the app's base URL ("servico/X/y", "login");
 * a request path may carry any context segments in front of them ("/ctx/servico/X/y").
 */
public final class Routes {

    /** One endpoint; throw to answer 500 with the message. */
    public interface Handler {
        void handle(Exchange ex) throws Exception;
    }

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Map<String, String> announced = new LinkedHashMap<>();

    public Routes get(String path, Handler h) {
        return put("GET " + clean(path), h);
    }

    public Routes post(String path, Handler h) {
        return put("POST " + clean(path), h);
    }

    /** GET or POST (ServerConnector posts every request; Retrofit interfaces may GET the same path). */
    public Routes any(String path, Handler h) {
        get(path, h);
        return post(path, h);
    }

    /** Every method and every path that starts with the given text, e.g. "img/DM/". */
    public Routes prefix(String pathPrefix, Handler h) {
        String key = clean(pathPrefix) + (pathPrefix.endsWith("/") ? "/" : "");
        if (prefixes.putIfAbsent(key, h) != null) {
            System.err.println("bankbackend: prefix registered twice, the first one stays: " + key);
        }
        return this;
    }

    /**
     * Adds an entry to the "endpoints" map that a successful login hands the app (stored by
     * SharedPreferencesEndpointsAvailables): key as the app looks it up, value the path it then
     * requests, e.g. announce("endpointGetClientAccounts", "controller/ModoTransferController/getClientAccounts").
     */
    public Routes announce(String key, String path) {
        announced.put(key, clean(path));
        return this;
    }

    public Map<String, String> announced() {
        return java.util.Collections.unmodifiableMap(announced);
    }

    private Routes put(String key, Handler h) {
        if (exact.putIfAbsent(key, h) != null) {
            System.err.println("bankbackend: route registered twice, the first one stays: " + key);
        }
        return this;
    }

    String describe() {
        List<String> all = new ArrayList<>(exact.keySet());
        for (String p : prefixes.keySet()) {
            all.add("* " + p + "...");
        }
        return all.toString();
    }

    void dispatch(HttpExchange http) throws IOException {
        try {
            String[] segments = clean(http.getRequestURI().getRawPath()).split("/");
            String method = http.getRequestMethod().toUpperCase();
            // The longest path first: the whole path, then without one, two, ... leading context segments.
            for (int skip = 0; skip < segments.length; skip++) {
                String route = String.join("/", java.util.Arrays.copyOfRange(segments, skip, segments.length));
                Handler h = exact.get(method + " " + route);
                String matchedPrefix = null;
                if (h == null) {
                    for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                        if (route.startsWith(e.getKey()) && (matchedPrefix == null || e.getKey().length() > matchedPrefix.length())) {
                            matchedPrefix = e.getKey();
                            h = e.getValue();
                        }
                    }
                }
                if (h != null) {
                    Exchange ex = new Exchange(http, route);
                    try {
                        h.handle(ex);
                    } catch (Exception e) {
                        if (!ex.isSent()) {
                            ex.sendJson(500, Json.obj("codigo", "500", "mensaje", String.valueOf(e)));
                        }
                    }
                    if (!ex.isSent()) {
                        ex.sendText(204, "text/plain", "");
                    }
                    return;
                }
            }
            new Exchange(http, "").sendJson(404, Json.obj("codigo", "404", "mensaje", "no endpoint for " + method + " " + http.getRequestURI().getPath()));
        } finally {
            http.close();
        }
    }

    /** Without leading/trailing slashes and with "//" collapsed. */
    static String clean(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.endsWith("/") && !p.isEmpty()) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
