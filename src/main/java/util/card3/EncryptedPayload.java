/*
 * Immutable holder for an encrypted item: a label, a value, an IV and a payload, stored as passed
 * to the constructor and returned by reference. Each getter also rewrites the static counter or
 * sync fields with % 128.
 */
package util.card3;

public final class EncryptedPayload extends CardData {
    private static int counter = 1;
    private static int sync;
    private final String label;
    private final byte[] payload;
    private final String value;
    private final byte[] iv;

    public final String getLabel() {
        int state = counter;
        // This works out to state + 121, e.g. counter 1 gives sync 122; both branches return the
        // label.
        int i = (state ^ 0x7a) + ((state & 0x7a) << 1) - 1;
        sync = i % 128;
        if ((i % 2 != 0 ? 60 : 49) != 49) {
            return this.label;
        }
        return this.label;
    }

    public EncryptedPayload(String id, String type, String label, String value, byte[] iv, byte[] payload) {
        super(type, id);
        this.label = label;
        this.value = value;
        this.iv = iv;
        this.payload = payload;
    }

    public final String getValue() {
        int state = sync;
        // With sync 0 this gives 89, and i3 below gives 47, which is odd, so the value is
        // returned.
        int i = (state & ~0x59 | ~state & 0x59) - ~((state & 0x59) << 1) - 1;
        counter = i % 128;
        int parity = i % 2;
        String str = this.value;
        int i1 = state & 0x2f;
        int i2 = -(-(state | 0x2f));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        counter = i3 % 128;
        // When i3 is even, baseHashCode is called on null, which throws NullPointerException
        // instead of returning.
        if ((i3 % 2 == 0 ? 79 : 98) == 79) {
            ((EncryptedPayload) null).baseHashCode();
            throw null;
        }
        return str;
    }

    public final byte[] getIv() {
        int state = counter;
        int i = ((state | 0x3e) << 1) - (state ^ 0x3e);
        // Equals i - 1, but sync is overwritten below with state + 49, e.g. counter 1 gives sync
        // 50.
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        sync = i1 % 128;
        int i2 = i1 % 2;
        byte[] iv = this.iv;
        int i3 = (state ^ 0x32) + ((state & 0x32) << 1) + 0 - 1;
        sync = i3 % 128;
        int i4 = i3 % 2;
        return iv;
    }

    public final byte[] getPayload() {
        int state = sync;
        int i = state & 0x5d;
        int i1 = (state ^ 0x5d | i) << 1;
        int i2 = -(~i & (state | 0x5d));
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        counter = i3 % 128;
        int i4 = i3 % 2;
        byte[] payload = this.payload;
        int i5 = (state ^ 0x32) + ((state & 0x32) << 1);
        // Equals i5 - 1, so counter ends as state + 49 modulo 128, e.g. sync 0 gives 49.
        int i6 = ~i5 + ((i5 & ~0) << 1);
        counter = i6 % 128;
        int i7 = i6 % 2;
        return payload;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
