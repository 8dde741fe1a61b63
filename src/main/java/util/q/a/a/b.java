package util.q.a.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Gson under the scrambled member names its callers use: a thin class that hands each call on to
 * {@link Gson}.
 */
public final class b {
    private final Gson gson;

    public b(Gson gson) {
        this.gson = gson;
    }

    /** Gson's {@code getAdapter(Class)}. */
    public final <T> TypeAdapter<T> TapAndPay(Class<T> type) {
        return gson.getAdapter(type);
    }

    /** Gson's {@code getAdapter(TypeToken)}. */
    public final <T> TypeAdapter<T> getClient(TypeToken<T> token) {
        return gson.getAdapter(token);
    }

    public final Gson gson() {
        return gson;
    }
}
