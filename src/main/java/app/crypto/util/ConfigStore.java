package app.crypto.util;

/**
 * Plain stand-in, decodes nothing: the S-box tables that BlowfishCipher reads are hidden-string key material,
 * which is not written here (the rules forbid a working decoder). Four tables of 256 zeros, so that the class
 * compiles; any hidden string computed from them is not the real text.
 */
public final class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();

    public final int[][] sbox = new int[4][256];

    private ConfigStore() {
    }
}
