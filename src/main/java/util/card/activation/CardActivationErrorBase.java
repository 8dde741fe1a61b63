package util.card.activation;

import util.http.HttpRequest;
import util.http.HttpTransport;

/**
 * Base of the card activation requests: the request goes to the endpoint followed by the path that the subclass
 * formats from its details, with the subclass's method.
 */
public abstract class CardActivationErrorBase extends HttpTransport {

    protected CardActivationErrorBase(String endpoint, TextConstants details) {
        super(null);
        this.request = new HttpRequest(endpoint + formatPath(details), getMethod());
    }

    /** The path of the request, formatted from the details. */
    protected abstract String formatPath(TextConstants details);

    protected abstract HttpRequest.ActivationMethod getMethod();
}
