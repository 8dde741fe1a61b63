package util.keys;

/** The base type that KeyHolder extends; no caller reads a member of it. */
public interface KeyBase {
}
