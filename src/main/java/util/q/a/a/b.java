package util.q.a.a;

import com.google.gson.Gson;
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
    public final <T> y<T> TapAndPay(Class<T> type) {
        return y.of(gson.getAdapter(type));
    }

    /** Gson's {@code getAdapter(TypeToken)}. */
    public final <T> y<T> getClient(TypeToken<T> token) {
        return y.of(gson.getAdapter(token));
    }

    public final Gson gson() {
        return gson;
    }
}
