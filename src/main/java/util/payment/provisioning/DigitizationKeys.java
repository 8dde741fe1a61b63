/*
 * Keeps four byte arrays supplied at construction, returns each unchanged through its own getter,
 * and on wipe passes all four to ByteUtils.wipe to fulfil D1CWipeable. The arrays are held and
 * returned by reference, so the constructor's caller, callers of the getters and wipe all act on
 * the same array objects.
 */
package util.payment.provisioning;

import com.galtador.gemalto.d1.core.D1CWipeable;
import util.codec3.ByteUtils;

public final class DigitizationKeys implements D1CWipeable {

    /**
     * Final only as a reference: the array's contents stay writable by whoever holds it, and the
     * same goes for the three fields below.
     */
    private final byte[] hpayDigitizationStatus;

    private final byte[] spayDigitizationStatus;

    private final byte[] userDetails;

    private final byte[] gpayDigitizationStatus;
    // Counters advanced by every accessor; no returned value depends on them.
    private static int inputTypeState = 0;
    /**
     * Starts at 1 while inputTypeState starts at 0; both are static, so every instance and thread
     * shares them without locking.
     */
    private static int textSelectableState = 1;

    /**
     * Stores the four references as given, with no copy and no null check.
     */
    public DigitizationKeys(final byte[] hpayDigitizationStatus, final byte[] spayDigitizationStatus, final byte[] userDetails, final byte[] gpayDigitizationStatus) {
        this.hpayDigitizationStatus = hpayDigitizationStatus;
        this.spayDigitizationStatus = spayDigitizationStatus;
        this.userDetails = userDetails;
        this.gpayDigitizationStatus = gpayDigitizationStatus;
    }

    public byte[] getHpayDigitizationStatus() {
        int i = textSelectableState;
        int i2 = i + 123;
        inputTypeState = i2 % 128;
        if (i2 % 2 != 0) {}
        byte[] bArr = this.hpayDigitizationStatus;
        // The bit expression equals i + 27; from the starting value 1, the first call sets
        // inputTypeState to 124 and then to 28.
        int i3 = ((i & -28) | ((~i) & 27)) + ((i & 27) << 1);
        inputTypeState = i3 % 128;
        int i4 = i3 % 2;
        return bArr;
    }

    public byte[] getSpayDigitizationStatus() {
        int i = textSelectableState;
        int i2 = i & 47;
        int i3 = ((i | 47) & (~i2)) + (i2 << 1);
        int i4 = i3 % 128;
        inputTypeState = i4;
        int i5 = i3 % 2;
        byte[] bArr = this.spayDigitizationStatus;
        int i6 = (i4 & 111) - (~(-(-(i4 | 111)))) - 1;
        textSelectableState = i6 % 128;
        int i7 = i6 % 2;
        return bArr;
    }

    public byte[] getUserDetails() {
        int i = inputTypeState;
        int i2 = (i & 92) + (i | 92) - 1;
        textSelectableState = i2 % 128;
        if (i2 % 2 == 0) {}
        byte[] bArr = this.userDetails;
        int i3 = (i & 41) + (i | 41);
        textSelectableState = i3 % 128;
        int i4 = i3 % 2;
        return bArr;
    }

    public byte[] getGpayDigitizationStatus() {
        int i = inputTypeState;
        int i2 = i & 25;
        int i3 = -(-((i ^ 25) | i2));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        textSelectableState = i4 % 128;
        int i5 = i4 % 2;
        byte[] bArr = this.gpayDigitizationStatus;
        int i6 = (i ^ 13) + ((i & 13) << 1);
        textSelectableState = i6 % 128;
        int i7 = i6 % 2;
        return bArr;
    }

    @Override
    public final void wipe() {
        int i = textSelectableState;
        int i2 = (i & 24) + (i | 24);
        int i3 = ((i2 | (-1)) << 1) - (~i2);
        inputTypeState = i3 % 128;
        int i4 = i3 % 2;
        // The order matches the constructor's parameters; any array a getter returned earlier is
        // the very object handed to ByteUtils.wipe here.
        ByteUtils.wipe(this.hpayDigitizationStatus);
        ByteUtils.wipe(this.spayDigitizationStatus);
        ByteUtils.wipe(this.userDetails);
        ByteUtils.wipe(this.gpayDigitizationStatus);
        int i5 = textSelectableState;
        int i6 = (i5 | 25) << 1;
        int i7 = -(((~i5) & 25) | (i5 & (-26)));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        inputTypeState = i8 % 128;
        int i9 = i8 % 2;
    }
}
