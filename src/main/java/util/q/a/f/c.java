package util.q.a.f;

import com.google.gson.Gson;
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

    public static TypeAdapter TapAndPay(Gson gson, Class<?> declared, Object value) {
        return ConverterFactory.adapterFor(gson, declared, value);
    }

    public static TypeAdapter getClient(Gson gson, TypeToken<?> declared, Object value) {
        return ConverterFactory.adapterFor(gson, declared.getType(), value);
    }
}
