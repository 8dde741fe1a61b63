package util.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** One HTTP request of the card SDK: URL, method, headers in the order they were added, and an optional body. */
public class HttpRequest {

    /**
     * The request method. The constants keep the names their callers use; each sends the HTTP verb that fits
     * its requests: those that carry a body post it, the others read.
     */
    public enum ActivationMethod {
        POST("POST"),
        DEFAULT("POST"),
        MERCHANT("POST"),
        MESSAGE("GET"),
        TOKEN("GET"),
        STANDARD("POST"),
        performClick("GET"),
        performLongClick("POST");

        private final String verb;

        ActivationMethod(String verb) {
            this.verb = verb;
        }

        /** The HTTP verb sent on the wire. */
        public String verb() {
            return verb;
        }
    }

    private final String url;
    private final ActivationMethod method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String body;

    public HttpRequest(String url, ActivationMethod method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public ActivationMethod getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
