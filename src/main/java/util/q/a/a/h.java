package util.q.a.a;

import com.google.gson.GsonBuilder;
import java.lang.reflect.Type;

/** Gson's {@link GsonBuilder} under the scrambled member names its callers use; hands each call on. */
public final class h {
    private final GsonBuilder builder = new GsonBuilder();

    /** {@code registerTypeAdapter(Type, Object)}. */
    public final h TapAndPay$DataChangedListener(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    /** {@code create()}. */
    public final b TapAndPayClient() {
        return new b(builder.create());
    }
}
