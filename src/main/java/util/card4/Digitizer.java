package util.card4;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

/**
 * The card's secure store: named byte entries kept in the app's private preferences under the store's
 * name. CardDigitizer encrypts what it puts here.
 */
public class Digitizer {
    /** Plain markers that the store's users read before they open one. */
    public static char loadMarker;
    public static char guardChar;
    private static final String DEFAULT_NAME = "card_store";

    /** The context whose private storage holds the store. */
    protected final Context context;
    private final SharedPreferences store;

    public Digitizer(Context context) throws SecureStoreException {
        this(context, DEFAULT_NAME);
    }

    public Digitizer(Context context, String name) throws SecureStoreException {
        this.context = context;
        this.store = context.getSharedPreferences(name == null || name.isEmpty() ? DEFAULT_NAME : name,
                Context.MODE_PRIVATE);
    }

    /** The entry under key, or null. */
    public byte[] get(String key) throws SecureStoreException {
        String value = store.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    /** Stores data under key; null data removes the entry. */
    public boolean write(String key, byte[] data) throws SecureStoreException {
        if (data == null) {
            return remove(key);
        }
        return store.edit().putString(key, Base64.encodeToString(data, Base64.NO_WRAP)).commit();
    }

    /** Stores data under key, as write does. */
    public boolean put(String key, byte[] data) throws SecureStoreException {
        return write(key, data);
    }

    /** Removes the entry under key. */
    public boolean remove(String key) throws SecureStoreException {
        return store.edit().remove(key).commit();
    }

    /** Removes every entry (the store can't be read any more). */
    public boolean clear() {
        return store.edit().clear().commit();
    }

    /** Removes every entry. */
    public boolean reset() throws SecureStoreException {
        return clear();
    }

    /** Every entry, by key. */
    public Map<String, byte[]> getAll() {
        Map<String, byte[]> entries = new HashMap<>();
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                entries.put(entry.getKey(), Base64.decode((String) entry.getValue(), Base64.NO_WRAP));
            }
        }
        return entries;
    }

    public void close() throws SecureStoreException {
    }
}
