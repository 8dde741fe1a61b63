package util.http;

import java.util.Arrays;

/** An HTTP response of a card request: its status code and body bytes, which the caller wipes after use. */
public final class KeyMaterial {
    private final int statusCode;
    private final byte[] body;

    public KeyMaterial(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getBody() {
        return body;
    }

    /** Overwrites the body with zeros. */
    public void wipe() {
        if (body != null) {
            Arrays.fill(body, (byte) 0);
        }
    }
}
