package util.codec;

/** The kind of value that SecureKeys keeps under its first descriptor; SecureKeys names only the type. */
public class KeyInfoSequence {
}
