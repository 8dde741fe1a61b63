package util.crypto;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.lang.reflect.Type;

/** Picks the Gson adapter for a field value: the value's own class when it has one, else the declared type. */
public final class ConverterFactory {
    private ConverterFactory() {
    }

    public static TypeAdapter adapterFor(Gson gson, Type declared, Object value) {
        if (value != null && value.getClass() != declared) {
            return gson.getAdapter(value.getClass());
        }
        return gson.getAdapter(com.google.gson.reflect.TypeToken.get(declared));
    }
}
