/*
 * Wraps a byte array by reference so it can be passed as a wipeable value and cleared through
 * wipe.
 */
package util.payment.provisioning;

import com.galtador.gemalto.d1.core.D1CWipeable;
import util.codec3.ByteUtils;

public class WipeableBytes implements D1CWipeable {
    private final byte[] data;

    public WipeableBytes(final byte[] data) {
        this.data = data;
    }

    public final byte[] getData() {
        return data;
    }

    @Override
    public void wipe() {
        ByteUtils.wipe(data);
    }
}
