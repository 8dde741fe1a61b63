package util.q.a.h;

import com.google.gson.stream.JsonToken;

/**
 * Gson's {@link JsonToken} under its scrambled name, constant for constant in Gson's order; the
 * callers name only the null token, {@code MstPaymentInfo$1}.
 */
public enum b {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, MstPaymentInfo$1, END_DOCUMENT;

    static b of(JsonToken token) {
        return values()[token.ordinal()];
    }
}
