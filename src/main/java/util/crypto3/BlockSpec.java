package util.crypto3;

/** Marks a cipher block specification of the card SDK; no caller reads a member of it. */
public interface BlockSpec {
}
