package util.q.a.i;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson's {@link TypeToken} under its scrambled name: a subclass names the type as its type argument,
 * which this hands on to Gson as a {@link TypeToken}.
 */
public abstract class e<T> {
    private final TypeToken<T> token;

    @SuppressWarnings("unchecked")
    protected e() {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        token = (TypeToken<T>) TypeToken.get(type);
    }

    public final TypeToken<T> typeToken() {
        return token;
    }
}
