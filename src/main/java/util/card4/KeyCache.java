package util.card4;

import java.util.HashMap;
import java.util.Map;

public class KeyCache {

    private static Map<String, byte[]> cache;
    private static final int initialMaxEntries = 16;
    private static byte[] key;

    static
    {
        cache = new HashMap<>();
        key = util.secure.crypto.KeyMaterial.generate(initialMaxEntries);
    }

    // Returns a decoded copy of the cached entry, or null if none is stored.
    public static byte[] read(String packageName)
    {
            byte[] b;
            byte[] c;
            if (null == (b = cache.get(packageName)))
            {
                return null;
            }
        c = new byte[b.length];
        for (int i1 = 0; i1 < b.length; i1++)
        {
            // The key repeats every 16 bytes, so byte 17 uses key[1]; the key must hold at least
            // 16 bytes.
            c[i1] = (byte) (b[i1] ^ key[i1 % 16]);
        }
        return c;
    }

    // Stores a copy of the data, XOR-masked with the current key.
    public static boolean write(String packageName, byte[] b)
    {
        byte[] bytes = new byte[b.length];

        for (int j2= 0; j2 < b.length;j2++)
        {
            bytes[j2] = (byte) (b[j2] ^ key[j2 % 16]);
        }
        // Replaces any earlier entry for this name without wiping it.
        cache.put(packageName, bytes);
        return true;
    }

    // Removes and wipes an entry; a fresh key is generated once the cache is empty.
    public static boolean remove(String packageName)
    {
        byte[] cached;
        if ((cached = cache.get(packageName)) == null) {
            return false;
        }

        cache.remove(packageName);

        // Every stored entry is masked with the current key, so the key is replaced only once none
        // remain; a new key would make older entries decode wrongly.
        if (cache.isEmpty())
        {
            key = util.secure.crypto.KeyMaterial.generate(initialMaxEntries);
        }

        util.secure.crypto.SecureMemory.wipe(cached);

        return true;
    }

}
