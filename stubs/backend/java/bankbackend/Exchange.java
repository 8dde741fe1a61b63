// Stands in for the bank's backend: one request to the backend stand-in and its answer.
package bankbackend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads what the app sent (query string, form-encoded or JSON body, session cookie) and writes
 * the answer. The session cookie is JSESSIONID, opened by the login endpoint.
 */
public final class Exchange {

    public static final String SESSION_COOKIE = "JSESSIONID";

    private final HttpExchange http;
    private final String route;
    private final Map<String, String> query;
    private byte[] body;
    private Map<String, String> form;
    private boolean sent;

    Exchange(HttpExchange http, String route) {
        this.http = http;
        this.route = route;
        this.query = decode(http.getRequestURI().getRawQuery());
    }

    public String method() {
        return http.getRequestMethod().toUpperCase();
    }

    /** The matched path without context, e.g. "img/DM/LOGO.IMAGEN". */
    public String route() {
        return route;
    }

    public String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** A field of a form-encoded body (application/x-www-form-urlencoded). */
    public synchronized String form(String name) {
        if (form == null) {
            String type = header("Content-Type");
            form = type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")
                    ? decode(body())
                    : new LinkedHashMap<>();
        }
        return form.get(name);
    }

    /** A form field, else a query parameter of the same name. */
    public String param(String name) {
        String v = form(name);
        return v != null ? v : query(name);
    }

    public synchronized byte[] bodyBytes() {
        if (body == null) {
            try (InputStream in = http.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            } catch (IOException e) {
                body = new byte[0];
            }
        }
        return body;
    }

    public String body() {
        return new String(bodyBytes(), StandardCharsets.UTF_8);
    }

    /** The body parsed as JSON (Map, List, String, BigDecimal, Boolean or null). */
    public Object json() {
        String b = body();
        return b.isBlank() ? null : Json.parse(b);
    }

    public String cookie(String name) {
        List<String> headers = http.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String h : headers) {
            for (String part : h.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                    return part.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    /** The session opened by login whose cookie came with this request, or null. */
    public Bank.Session session() {
        return Bank.get().session(cookie(SESSION_COOKIE));
    }

    public Customer customer() {
        Bank.Session s = session();
        return s == null ? null : s.customer;
    }

    /**
     * The logged-in customer. Without a session answers (a tela/... route gets the expired-session
     * screen, any other 401 with a JSON message) and returns null.
     */
    public Customer requireCustomer() throws IOException {
        Customer c = customer();
        if (c == null) {
            if (route.startsWith("tela/")) {
                sendJson(200, Screens.sessionExpired());
            } else {
                sendJson(401, Json.obj("codigo", "401", "mensaje", "Sesión expirada. Volvé a ingresar."));
            }
        }
        return c;
    }

    public void setCookie(String name, String value) {
        http.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/; HttpOnly");
    }

    public void clearCookie(String name) {
        http.getResponseHeaders().add("Set-Cookie", name + "=; Path=/; Max-Age=0");
    }

    public boolean isSent() {
        return sent;
    }

    public void sendJson(int status, Object json) throws IOException {
        sendText(status, "application/json; charset=UTF-8", Json.write(json));
    }

    public void sendText(int status, String contentType, String text) throws IOException {
        sendBytes(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    public void sendBytes(int status, String contentType, byte[] bytes) throws IOException {
        if (sent) {
            throw new IllegalStateException("answer already sent");
        }
        sent = true;
        http.getResponseHeaders().set("Content-Type", contentType);
        boolean empty = bytes.length == 0 || status == 204 || "HEAD".equals(method());
        http.sendResponseHeaders(status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = http.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> decode(byte[] bytes) {
        return decode(new String(bytes, StandardCharsets.UTF_8));
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // The first value of a repeated name wins (the app's interceptor appends device fields after the caller's).
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
