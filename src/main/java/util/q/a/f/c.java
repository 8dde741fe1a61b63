package util.q.a.f;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import util.crypto.ConverterFactory;

/**
 * Picks the adapter for a field value under its scrambled names; hands on to {@link ConverterFactory}
 * (the value's own class when it has one, else the declared type).
 */
public final class c {
    private c() {
    }

    public static TypeAdapter TapAndPay(util.q.a.a.b gson, Class<?> declared, Object value) {
        return ConverterFactory.adapterFor(gson.gson(), declared, value);
    }

    public static TypeAdapter getClient(util.q.a.a.b gson, TypeToken<?> declared, Object value) {
        return ConverterFactory.adapterFor(gson.gson(), declared.getType(), value);
    }
}
