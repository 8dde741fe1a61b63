package util.common.encoding;

/** The first, required entry of a NavigationConfig list: an encoded value that stands for itself. */
public abstract class PrimaryElement extends EncodedPrimitive {
}
