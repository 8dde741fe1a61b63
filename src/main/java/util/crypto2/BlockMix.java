package util.crypto2;

/**
 * Plain stand-in, decodes nothing: the mixing round of the hidden-string decoding in buffer.ObjectList and
 * loader.SafetyNetScanner is not written (the rules forbid a working decoder); mixRound leaves the key and
 * state as they are.
 */
public final class BlockMix {
    private BlockMix() {
    }

    public static void mixRound(char[] key, char[] state, int round) {
    }
}
