package util.q.a.a;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Gson's {@link TypeAdapter} under the scrambled member names its callers use: write is
 * {@code TapAndPay$DataChangedListener}, read is {@code TapAndPay}. A subclass is a Gson adapter.
 */
public abstract class y<T> extends TypeAdapter<T> {

    public abstract void TapAndPay$DataChangedListener(JsonWriter writer, T value) throws IOException;

    public abstract T TapAndPay(JsonReader reader) throws IOException;

    @Override
    public final void write(JsonWriter out, T value) throws IOException {
        TapAndPay$DataChangedListener(out, value);
    }

    @Override
    public final T read(JsonReader in) throws IOException {
        return TapAndPay(in);
    }

    /** Gives Gson's adapter under the scrambled names (itself when it is one already). */
    public static <T> y<T> of(final TypeAdapter<T> adapter) {
        if (adapter instanceof y) {
            return (y<T>) adapter;
        }
        return new y<T>() {
            @Override
            public void TapAndPay$DataChangedListener(JsonWriter writer, T value) throws IOException {
                adapter.write(writer, value);
            }

            @Override
            public T TapAndPay(JsonReader reader) throws IOException {
                return adapter.read(reader);
            }
        };
    }
}
