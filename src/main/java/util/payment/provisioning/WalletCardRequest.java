/*
 * Bundles the inputs for one wallet card request: a sensitive byte array, a label, the card
 * scheme, a callback URL, cardholder details and a pay type. All fields are final and set once in
 * the constructor, and wipe acts only on the byte array.
 */
package util.payment.provisioning;

import util.payment.provisioning.model.types.CardScheme;
import com.galtador.gemalto.d1.core.D1CWipeable;
import util.codec3.ByteUtils;

public class WalletCardRequest implements D1CWipeable {
    private final byte[] data;
    private final String label;
    private final CardScheme scheme;
    private final String callbackUrl;
    private final CardholderDetails details;
    private final String payType;

    /**
     * The array is stored by reference, not copied, so wipe also acts on the caller's array.
     */
    public WalletCardRequest(byte[] data, String label, CardScheme scheme, String callbackUrl, CardholderDetails details, String payType) {
        this.data = data;
        this.label = label;
        this.scheme = scheme;
        this.callbackUrl = callbackUrl;
        this.details = details;
        this.payType = payType;
    }

    @Override
    public void wipe() {
        // Other fields, including the cardholder details, are left as they are. getData returns
        // this same array, so anything read through it after wipe sees the wiped contents.
        ByteUtils.wipe(data);
    }

    public final byte[] getData() {
        return data;
    }

    public final String getLabel() {
        return label;
    }

    public final CardScheme getScheme() {
        return scheme;
    }

    public final String getCallbackUrl() {
        return callbackUrl;
    }

    public final CardholderDetails getDetails() {
        return details;
    }

    public final String getPayType() {
        return payType;
    }
}
