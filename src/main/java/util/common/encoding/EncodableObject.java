package util.common.encoding;

/** An object of the card SDK's encoded messages; toPrimitive gives the encoded value it stands for. */
public abstract class EncodableObject {
    public abstract EncodedPrimitive toPrimitive();
}
