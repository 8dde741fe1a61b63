/*
 * Loads an encrypted XML configuration, decrypts it and turns it into a ConfigMap of per-channel
 * option tables. loadConfig reads the ciphertext from the given stream or, when none is given,
 * from Decryptor's asset loader, builds an XmlPullParser through reflective calls made by invoke,
 * and hands it to parseConfig. parseConfig walks the document and requires a root element with
 * three nonblank attributes before any channel element is read. It passes each channel element to
 * parseOptions, which gathers key/text pairs from its children into up to three maps. Tag,
 * attribute and member names are produced at run time by decodeString and unscrambleString from
 * the static tables, and most failures are reported as a CodedException carrying a numeric code.
 */
package util.loader;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import util.buffer.CodedException;

public final class XmlConfigParser {

    /**
     * Source tables read by unscrambleString and decodeString; charKey is multiplied by the
     * character index in decodeString.
     */
    private static char[] stringTable = {};
    private static char[] charTable = {};
    private static long charKey = -1193198834875619103L;

    /**
     * Builds a string of length chars from charTable starting at start. Each char is the table
     * char XORed with i*charKey and with key, and only the low 16 bits are kept. At i = 0 the
     * product is zero, so the first char is just charTable[start] ^ key, while later positions
     * also depend on their index. start + length must stay within charTable.
     */
    private static String decodeString(int start, char key, int length) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (charTable[start + i] ^ i * charKey ^ key);
        }
        return new String(decoded);
    }

    /**
     * params holds start, length, shift and rotation in that order, so it needs at least four
     * entries, and chars are copied from stringTable[start, start+length). The stages run in a
     * fixed order: an optional difference decode driven by the bytes of str, a left rotation, an
     * optional reversal, then subtraction of shift. Changing the order changes the output.
     */
    private static String unscrambleString(int[] params, String str, boolean reverse) {
        final byte[] flags;
        try {
            // A null str yields null flags, which skips the difference-decoding stage below.
            flags = str != null ? str.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(stringTable, start, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int index = 0; index < length; index++) {
                // Each output char is twice the stored char plus the flag bit, minus the previous
                // output char (zero for the first), so every char depends on all earlier ones;
                // flags needs at least length bytes.
                if (flags[index] == 1) {
                    decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                } else {
                    decoded[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = decoded[index];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
            // rotation must not exceed length.
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        // Each char is lowered by shift (params[2]); char arithmetic wraps modulo 65536 when a
        // char is smaller than shift.
        if (shift > 0) {
            for (int index = 0; index < length; index++) {
                chars[index] -= params[2];
            }
        }
        return new String(chars);
    }

    /**
     * A null inputStream selects the asset copy. Either way the bytes are decrypted with
     * Decryptor.secretKey(), turned into a string with the platform default charset, then
     * re-encoded as UTF-8 for the parser. The byte stream is closed on both the success path and
     * the failure path.
     */
    static ConfigMap loadConfig(
            final InputStream inputStream) throws CodedException {
        final Decryptor decryptor = new Decryptor();
        final String doc;
        try {
            if (inputStream == null) {
                final byte[] data = decryptor.loadFromAssets();
                doc = new String(decryptor.decrypt(data, Decryptor.secretKey()));
            } else {
                final byte[] data = decryptor.readStream(inputStream);
                doc = new String(decryptor.decrypt(data, Decryptor.secretKey()));
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException |
                InvalidAlgorithmParameterException | InvalidKeyException |
                BadPaddingException | IllegalBlockSizeException |
                IllegalStateException | IllegalArgumentException |
                IOException e) {
            // All decryption and read errors, including unchecked IllegalStateException and
            // IllegalArgumentException, collapse into code 127, and the original exception is
            // dropped.
            throw new CodedException(127, (String) null);
        }
        final InputStream xmlStream = new ByteArrayInputStream(doc.getBytes(StandardCharsets.UTF_8));
        final ConfigMap result;
        try {
            // factory and parser are obtained reflectively
            final Object inputFactory = invoke(
                    unscrambleString(new int[]{}, "", false).intern(),
                    decodeString(0, '\uf20c', 11).intern(), null, null);
            final XmlPullParser parser = (XmlPullParser) invoke(
                    unscrambleString(new int[]{}, "", false).intern(),
                    decodeString(11, '\u5a40', 13).intern(), null, inputFactory);
            // Calls a (String, boolean) method of the parser class with this name and false, then
            // a (InputStream, String) method with the XML stream and an encoding name; both run
            // before parseConfig reads any event.
            final String feature = unscrambleString(new int[]{}, "", false).intern();
            invoke(decodeString(24, '\u7b52', 28).intern(),
                    decodeString(52, '\u3c72', 10).intern(),
                    new Class<?>[]{String.class, boolean.class}, parser, feature, false);
            final String encoding = decodeString(62, '\0', 5).intern();
            invoke(decodeString(24, '\u7b52', 28).intern(),
                    unscrambleString(new int[]{}, "", true).intern(),
                    new Class<?>[]{InputStream.class, String.class}, parser, xmlStream, encoding);
            // parseConfig starts from the parser's current event, so the input must be attached
            // before this call.
            result = parseConfig(parser);
        } catch (final Throwable e) {
            // An XmlPullParserException becomes code 109. Anything else, including a
            // CodedException from parseConfig or an unwrapped reflective failure, is rethrown
            // unchanged after the stream is closed.
            final Throwable failure = e instanceof XmlPullParserException
                    ? new CodedException(109, (String) null) : e;
            try {
                xmlStream.close();
            } catch (final IOException ignored) {
            }
            throw sneakyThrow(failure);
        }
        try {
            xmlStream.close();
        } catch (final IOException ignored) {
        }
        return result;
    }

    /**
     * Drives the pull loop from the parser's current event to END_DOCUMENT and returns the
     * ConfigMap built from the root element. Channel elements are only recognized after the root
     * has been accepted. Each one goes to parseOptions, which consumes events up to its own end
     * tag, and this loop's next() then moves on. A null parser gives 115, an
     * XmlPullParserException 109 and an IOException 110.
     */
    private static ConfigMap parseConfig(final XmlPullParser parser) throws CodedException {
        final String parserClass = decodeString(24, '\u7b52', 28).intern();
        if (parser == null) {
            throw new CodedException(115, (String) null);
        }
        // decoded constants whose values are never used
        unscrambleString(new int[]{}, "", false).intern();
        unscrambleString(new int[]{}, "", false).intern();
        decodeString(67, '\u822f', 8).intern();
        unscrambleString(new int[]{}, "", true).intern();
        unscrambleString(new int[]{}, "", false).intern();
        unscrambleString(new int[]{}, "", false).intern();
        unscrambleString(new int[]{}, "", true).intern();
        unscrambleString(new int[]{}, "", false).intern();
        unscrambleString(new int[]{}, "", true).intern();

        try {
            // The starting event type is read reflectively, so the first iteration processes
            // whatever event the parser is already on.
            int eventType = (Integer) invoke(parserClass,
                    decodeString(75, '\u8167', 12).intern(), null, parser);
            ConfigMap configMap = null;
            ConfigMap.Options refreshOptions = null;
            ConfigMap.Options confirmOptions = null;
            ConfigMap.Options rollbackOptions = null;
            ConfigMap.Options valueOptions = null;
            boolean rootFound = false;
            while (true) {
                if (eventType == 1) {  // END_DOCUMENT
                    // Without an accepted root element the result is code 126, even if the
                    // document was otherwise well formed.
                    if (configMap == null) {
                        throw new CodedException(126, (String) null);
                    }
                    // The root's FIRST attribute is tested against each channel by
                    // PackageVerifier.matchVersion. A matching channel whose options are still
                    // null, because its element was absent or held no entries, fails with 126.
                    // Channels that do not match may be absent.
                    final String version = configMap.getAttribute(ConfigMap.Attribute.FIRST);
                    final boolean value = PackageVerifier.matchVersion(ConfigMap.Channel.FIRST, version);
                    final boolean confirm = PackageVerifier.matchVersion(ConfigMap.Channel.SECOND, version);
                    final boolean refresh = PackageVerifier.matchVersion(ConfigMap.Channel.THIRD, version);
                    final boolean rollback = PackageVerifier.matchVersion(ConfigMap.Channel.FOURTH, version);
                    // every matching channel needs its options
                    if (refresh && refreshOptions == null) {
                        throw new CodedException(126, (String) null);
                    }
                    if (confirm && confirmOptions == null) {
                        throw new CodedException(126, (String) null);
                    }
                    if (rollback && rollbackOptions == null) {
                        throw new CodedException(126, (String) null);
                    }
                    if (value && valueOptions == null) {
                        throw new CodedException(126, (String) null);
                    }
                    return configMap;
                }

                if (eventType == 2) {  // START_TAG
                    final Object name = invoke(parserClass,
                            unscrambleString(new int[]{}, "", false).intern(), null, parser);
                    // Attribute lookups pass a null namespace, so only unqualified attribute names
                    // are read.
                    if (unscrambleString(new int[]{}, "", false).intern().equals(name)) {
                        // root element: read its three attributes
                        final String firstName = unscrambleString(new int[]{}, "", false).intern();
                        final String first = (String) invoke(parserClass,
                                decodeString(87, '\0', 17).intern(),
                                new Class<?>[]{String.class, String.class}, parser, null, firstName);
                        final String secondName = decodeString(67, '\u822f', 8).intern();
                        final String second = (String) invoke(parserClass,
                                decodeString(87, '\0', 17).intern(),
                                new Class<?>[]{String.class, String.class}, parser, null, secondName);
                        final String thirdName = unscrambleString(new int[]{}, "", true).intern();
                        final String third = (String) invoke(parserClass,
                                decodeString(87, '\0', 17).intern(),
                                new Class<?>[]{String.class, String.class}, parser, null, thirdName);
                        // Blank means null or whitespace only; for example, an attribute of "  "
                        // counts as missing.
                        final boolean hasFirst = first != null && first.trim().length() != 0;
                        final boolean hasSecond = second != null && second.trim().length() != 0;
                        final boolean hasThird = third != null && third.trim().length() != 0;
                        // decoded constants whose values are never used
                        if (hasFirst) {
                            if (!hasSecond) {
                                decodeString(67, '\u822f', 8).intern();
                            } else if (!hasThird) {
                                unscrambleString(new int[]{}, "", true).intern();
                            }
                        } else {
                            unscrambleString(new int[]{}, "", false).intern();
                        }
                        // A nonblank second attribute must equal one fixed decoded value,
                        // otherwise code 128. This check runs before the completeness check, so a
                        // wrong value yields 128 even when the third attribute is missing.
                        if (hasSecond) {
                            if (!unscrambleString(new int[]{}, "", false).intern().equals(second)) {
                                throw new CodedException(128, (String) null);
                            }
                        }
                        // All three attributes must be nonblank, otherwise 125. A later root
                        // element would replace configMap with a fresh map, while the option
                        // locals keep what earlier channel elements set.
                        if (hasFirst && hasSecond && hasThird) {
                            configMap = new ConfigMap();
                            configMap.setAttribute(ConfigMap.Attribute.FIRST, first);
                            configMap.setAttribute(ConfigMap.Attribute.SECOND, second);
                            configMap.setAttribute(ConfigMap.Attribute.THIRD, third);
                            rootFound = true;
                        } else {
                            throw new CodedException(125, (String) null);
                        }
                    } else if (rootFound) {
                        // Channel names are compared exactly here, unlike the case-insensitive
                        // child names in parseOptions. The returned options are stored under the
                        // matching Channel and also kept locally for the END_DOCUMENT check.
                        if (unscrambleString(new int[]{}, "", false).intern().equals(name)) {
                            rollbackOptions = parseOptions(configMap, parser,
                                    unscrambleString(new int[]{}, "", false).intern());
                            if (configMap != null) {
                                configMap.put(ConfigMap.Channel.FOURTH, rollbackOptions);
                            }
                        } else if (unscrambleString(new int[]{}, "", true).intern().equals(name)) {
                            refreshOptions = parseOptions(configMap, parser,
                                    unscrambleString(new int[]{}, "", true).intern());
                            if (configMap != null) {
                                configMap.put(ConfigMap.Channel.THIRD, refreshOptions);
                            }
                        } else if (unscrambleString(new int[]{}, "", false).intern().equals(name)) {
                            confirmOptions = parseOptions(configMap, parser,
                                    unscrambleString(new int[]{}, "", false).intern());
                            if (configMap != null) {
                                configMap.put(ConfigMap.Channel.SECOND, confirmOptions);
                            }
                        } else if (unscrambleString(new int[]{}, "", true).intern().equals(name)) {
                            valueOptions = parseOptions(configMap, parser,
                                    unscrambleString(new int[]{}, "", true).intern());
                            if (configMap != null) {
                                configMap.put(ConfigMap.Channel.FIRST, valueOptions);
                            }
                        }
                    }
                }

                // After parseOptions returns, the parser sits on the channel's end tag, so this
                // call moves to the event after it.
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            throw new CodedException(109, (String) null);
        } catch (IOException e) {
            throw new CodedException(110, (String) null);
        }
    }

    /**
     * Reads events from the parser's current position until an END_TAG whose name equals tag,
     * ignoring case, and collects attribute pairs from recognized child elements into up to three
     * maps. It leaves the parser on that end tag for the caller to advance. It returns null when
     * no child entries were found; otherwise it returns an Options inner instance of configMap
     * that holds each non-null map under its OptionKey.
     */
    private static ConfigMap.Options parseOptions(final ConfigMap configMap, final XmlPullParser parser,
                                                  final String tag) throws CodedException {
        final String parserClass = decodeString(24, '\u7b52', 28).intern();
        // Argument checks give 114 for a null configMap, 115 for a null parser and 116 for a null
        // or empty tag.
        if (configMap == null) {
            throw new CodedException(114, (String) null);
        }
        if (parser == null) {
            throw new CodedException(115, (String) null);
        }
        if (TextUtils.isEmpty(tag)) {
            throw new CodedException(116, (String) null);
        }
        // decoded constants whose values are never used
        decodeString(104, '\u037a', 7).intern();
        unscrambleString(new int[]{}, "", false).intern();
        unscrambleString(new int[]{}, "", false).intern();
        unscrambleString(new int[]{}, null, true).intern();
        decodeString(111, '\u2877', 5).intern();

        try {
            int eventType = (Integer) invoke(parserClass,
                    decodeString(75, '\u8167', 12).intern(), null, parser);
            Map<String, String> values = null;
            Map<String, String> refreshes = null;
            Map<String, String> confirms = null;
            boolean elementEnd = false;
            while (true) {
                if (elementEnd) {
                    if (values == null && refreshes == null && confirms == null) {
                        return null;
                    }
                    final ConfigMap.Options options = configMap.new Options();
                    if (values != null) {
                        options.setValues(ConfigMap.OptionKey.FIRST, values);
                    }
                    if (refreshes != null) {
                        options.setValues(ConfigMap.OptionKey.SECOND, refreshes);
                    }
                    if (confirms != null) {
                        options.setValues(ConfigMap.OptionKey.THIRD, confirms);
                    }
                    return options;
                }

                if (eventType == 2) {  // START_TAG
                    final String name = (String) invoke(parserClass,
                            unscrambleString(new int[]{}, "", false).intern(), null, parser);
                    // Child names are matched ignoring case; unrecognized elements, text and other
                    // events are skipped without error.
                    final boolean known = decodeString(104, '\u037a', 7).intern().equalsIgnoreCase(name)
                            || unscrambleString(new int[]{}, "", false).intern().equalsIgnoreCase(name)
                            || unscrambleString(new int[]{}, "", false).intern().equalsIgnoreCase(name);
                    if (known) {
                        // Each recognized child needs a nonblank key attribute and a nonblank text
                        // attribute, otherwise 125. A repeated key in the same map overwrites the
                        // earlier text.
                        final String keyName = unscrambleString(new int[]{}, null, true).intern();
                        final String key = (String) invoke(parserClass,
                                decodeString(87, '\0', 17).intern(),
                                new Class<?>[]{String.class, String.class}, parser, null, keyName);
                        final String textName = decodeString(111, '\u2877', 5).intern();
                        final String text = (String) invoke(parserClass,
                                decodeString(87, '\0', 17).intern(),
                                new Class<?>[]{String.class, String.class}, parser, null, textName);
                        if (text == null || text.trim().length() == 0
                                || key == null || key.trim().length() == 0) {
                            throw new CodedException(125, (String) null);
                        }
                        // Maps are created lazily, so a kind with no children stays null and is
                        // not set on the Options.
                        if (decodeString(104, '\u037a', 7).intern().equalsIgnoreCase(name)) {
                            if (values == null) {
                                values = new HashMap<>();
                            }
                            values.put(key, text);
                        } else if (unscrambleString(new int[]{}, "", false).intern().equalsIgnoreCase(name)) {
                            if (refreshes == null) {
                                refreshes = new HashMap<>();
                            }
                            refreshes.put(key, text);
                        } else if (unscrambleString(new int[]{}, "", false).intern().equalsIgnoreCase(name)) {
                            if (confirms == null) {
                                confirms = new HashMap<>();
                            }
                            confirms.put(key, text);
                        }
                    }
                } else if (eventType == 3) {  // END_TAG
                    final String name = (String) invoke(parserClass,
                            unscrambleString(new int[]{}, "", false).intern(), null, parser);
                    // Any end tag with a matching name ends the loop, including one from a nested
                    // element of the same name.
                    if (tag.equalsIgnoreCase(name)) {
                        elementEnd = true;
                    }
                }

                // Stopping without next() keeps the parser on the end tag, so parseConfig's own
                // next() is the one that moves past it.
                if (!elementEnd) {
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException e) {
            throw new CodedException(109, (String) null);
        } catch (IOException e) {
            throw new CodedException(110, (String) null);
        }
    }

    /**
     * Looks up a public method by class name, method name and parameter types, where null means
     * none, and calls it on target, which is null for static methods. It declares
     * XmlPullParserException and IOException so callers can catch what the reflected parser
     * methods throw.
     */
    private static Object invoke(final String className, final String methodName,
                                 final Class<?>[] parameterTypes, final Object target,
                                 final Object... args) throws XmlPullParserException, IOException {
        try {
            return Class.forName(className).getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (final Throwable t) {
            // rethrow what the invoked method threw instead of the reflection wrapper
            final Throwable cause = t.getCause();
            // For an InvocationTargetException the cause is the exception thrown by the called
            // method. Failures with no cause, such as a missing class or method, are rethrown as
            // they are.
            throw sneakyThrow(cause != null ? cause : t);
        }
    }

    /**
     * Throws any Throwable without wrapping: the cast to T is erased, so the compiler does not
     * enforce the checked status of thrown. It never returns; the RuntimeException return type
     * only lets callers write throw sneakyThrow(...) so the compiler treats that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
