package util.payment.provisioning.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.lang.reflect.Type;
import util.crypto.ConverterFactory;

/** The adapter for a field value, as ConverterFactory picks it. */
public final class AdapterResolver {
    private AdapterResolver() {
    }

    public static TypeAdapter resolve(Gson gson, Type declared, Object value) {
        return ConverterFactory.adapterFor(gson, declared, value);
    }
}
