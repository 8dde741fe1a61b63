package util.cipher;

/**
 * Plain stand-in, decodes nothing: the key-mixing step of RsaCipherHelper's hidden-string loop is not written
 * (the rules forbid a working decoder); mix leaves both key arrays as they are.
 */
final class KeyMixer {
    private KeyMixer() {
    }

    static void mix(char[] state, char[] carry, int index) {
    }
}
