package util.q.a.b;

import android.util.Base64;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * A signed JSON web token (header.payload.signature) under the scrambled member names its callers
 * use: it reads the payload's claims with Gson. The signature is not checked here; the callers
 * don't ask for it.
 */
public final class e {
    private final JsonObject claims;

    public e(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            throw new IllegalArgumentException("A token has three parts");
        }
        byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        claims = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The claim of that name; an absent one answers null. */
    public final Claim getClient(String name) {
        return new Claim(claims.get(name));
    }

    /** The expiry ("exp", seconds since the epoch), or null when the token has none. */
    public final Date TapAndPay$CardNetwork() {
        return date("exp");
    }

    /** Whether the token has not expired ("exp"), give or take leeway seconds. */
    public final boolean BuildConstants(long leeway) {
        Date expiry = date("exp");
        return expiry == null || System.currentTimeMillis() - leeway * 1000L <= expiry.getTime();
    }

    private Date date(String name) {
        JsonElement value = claims.get(name);
        if (value == null || !value.isJsonPrimitive()) {
            return null;
        }
        return new Date(value.getAsLong() * 1000L);
    }

    /** One claim of the payload. */
    public static final class Claim {
        private final JsonElement value;

        Claim(JsonElement value) {
            this.value = value;
        }

        /** The claim as text; null when absent or not a single value. */
        public final String TapAndPay() {
            if (value == null || !value.isJsonPrimitive()) {
                return null;
            }
            return value.getAsString();
        }
    }
}
