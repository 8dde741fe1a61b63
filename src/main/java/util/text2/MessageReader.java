/*
 * Reads a stream of tagged, length-prefixed fields and returns each one as a reader or value
 * object. readField takes a header byte, a tag and a length, then picks the result from bits 0x20,
 * 0x40 and 0x80 of that byte and from the tag. Nested contents are read by new MessageReader
 * instances: over a BufferedStream when the length is negative, or over a ByteSource built from
 * the decoded length otherwise. readMessage calls readField until it returns null and collects the
 * results, and readValue wraps that collection, or raw bytes, into a value. Exception messages are
 * built at run time by decode from cipherKey.
 */
package util.text2;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;

import util.y.a.FeistelState;

public final class MessageReader {
    // Opaque counters that only steer dummy branches.
    private static int counter;
    private static int shadowCounter = 1;
    /**
     * decode XORs entries 0 to 15 in its rounds and entries 16 and 17 after them. It always works
     * on a clone of this array.
     */
    public static int[] cipherKey = {};
    private final InputStream input;
    /**
     * Upper bound passed to ReaderUtil.readLength and to every BufferedStream and ByteSource this
     * reader creates.
     */
    private final int sizeLimit;
    /**
     * Scratch arrays owned by this reader and passed to ReaderUtil.createValue for each primitive
     * field. Each nested reader allocates its own.
     */
    private final byte[][] cache;

    // Decodes an obfuscated string of the given length and stores it in os[0].
    private static void decode(int[] is, int length, Object[] os) {
        String s;
        // Each pair of input ints is split into four 16-bit halves, forming a left and a right
        // word. These go through 16 rounds: XOR left with a key word, feed it to round, then swap.
        // A final swap follows, then XOR with key words 16 and 17, and the four halves become four
        // chars. n ints therefore give 2n chars before the result is cut to length. FeistelState
        // keeps the index and both words as shared statics, hence the lock.
        synchronized (FeistelState.lock) {
            char[] cs = new char[4];
            char[] cs1 = new char[is.length << 1];
            int[] is1 = (int[]) cipherKey.clone();
            FeistelState.index = 0;
            while (FeistelState.index < is.length) {
                cs[0] = (char) (is[FeistelState.index] >> 16);
                cs[1] = (char) is[FeistelState.index];
                cs[2] = (char) (is[FeistelState.index + 1] >> 16);
                cs[3] = (char) is[FeistelState.index + 1];
                FeistelState.left = (cs[0] << 16) + cs[1];
                FeistelState.right = (cs[2] << 16) + cs[3];
                FeistelState.prepare(is1);
                for (int i2 = 0; i2 < 16; i2++) {
                    FeistelState.right = FeistelState.round(FeistelState.left ^= is1[i2])
                            ^ FeistelState.right;
                    int left = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = left;
                }
                int left = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = left;
                FeistelState.right = left ^ is1[16];
                FeistelState.left ^= is1[17];
                int leftCopy = FeistelState.left;
                int i2 = FeistelState.right;
                cs[0] = (char) (FeistelState.left >>> 16);
                cs[1] = (char) FeistelState.left;
                cs[2] = (char) (FeistelState.right >>> 16);
                cs[3] = (char) FeistelState.right;
                FeistelState.prepare(is1);
                cs1[FeistelState.index << 1] = cs[0];
                cs1[(FeistelState.index << 1) + 1] = cs[1];
                cs1[(FeistelState.index << 1) + 2] = cs[2];
                cs1[(FeistelState.index << 1) + 3] = cs[3];
                FeistelState.index += 2;
            }
            s = new String(cs1, 0, length);
        }
        os[0] = s;
    }

    /**
     * Takes its limit from StreamGuard.findLimit. readField uses this form for readers over a
     * ByteSource, so their limit comes from the source, not from the parent reader.
     */
    public MessageReader(InputStream stream) {
        this(stream, StreamGuard.findLimit(stream));
    }

    public MessageReader(InputStream input, int sizeLimit) {
        this.input = input;
        this.sizeLimit = sizeLimit;
        cache = new byte[11][];
    }

    /**
     * Clears the end check only when the input is a BufferedStream; other inputs are untouched.
     * Both parity arms make the same instanceof test.
     */
    private void closeBuffered(boolean z) {
        int i1 = shadowCounter + 119;
        counter = i1 % 128;
        if (i1 % 2 != 0 ? (input instanceof BufferedStream ? 1 : 0) == 1
                : (input instanceof BufferedStream ? 58 : 20) == 58) {
            ((BufferedStream) input).setEndCheck(false);
        }
        int i2 = shadowCounter + 113;
        counter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Called only for constructed fields with a negative length. Tags 4, 8, 16 and 17 give
     * EmbeddedReader, LengthReader, FixedReader and ArrayReader over this buffered reader. Any
     * other tag raises ParseException2 naming the tag in hex.
     */
    private FieldReader readerForTag(int tag) throws IOException {
        int i2 = counter + 85;
        shadowCounter = i2 % 128;
        int i3 = i2 % 2;
        if (tag != 4) {
            if (tag != 8) {
                if (tag != 16) {
                    if (tag == 17) {
                        ArrayReader arrayReader = new ArrayReader(this);
                        int i4 = counter + 125;
                        shadowCounter = i4 % 128;
                        int i5 = i4 % 2;
                        return arrayReader;
                    }
                    StringBuilder builder = new StringBuilder();
                    int[] is = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int i4 = 34 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] os = new Object[1];
                    decode(is, i4, os);
                    String s = builder.append(((String) os[0]).intern()).append(Integer.toHexString(tag)).toString();
                    throw new ParseException2(s);
                }
                return new FixedReader(this);
            }
            LengthReader lengthReader = new LengthReader(this);
            int i4 = counter + 17;
            shadowCounter = i4 % 128;
            int i5 = i4 % 2;
            return lengthReader;
        }
        return new EmbeddedReader(this);
    }

    /**
     * Primitive data requires a ByteSource input, whose whole content becomes one byte array.
     * Constructed data is collected by readMessage: a BufferedStream input yields PackedValue, any
     * other yields VarintValue. A single element is passed through with true; zero or several
     * elements are combined with false.
     */
    final WireValue readValue(boolean constructed, int tag) throws IOException {
        int i2 = shadowCounter + 119;
        counter = i2 % 128;
        int i3 = i2 % 2;
        if (!constructed) {
            ByteSource source = (ByteSource) this.input;
            return new VarintValue(false, tag, new ByteArrayValue(source.toByteArray()));
        }
        MessageBuilder builder = readMessage();
        if ((this.input instanceof BufferedStream ? 32 : 97) != 97) {
            int i5 = shadowCounter + 125;
            counter = i5 % 128;
            int i6 = i5 % 2;
            if (builder.size() == 1) {
                return new PackedValue(true, tag, builder.get(0));
            }
            PackedValue packedValue = new PackedValue(false, tag, MessageSerializer.build(builder));
            int i7 = shadowCounter + 109;
            counter = i7 % 128;
            int i8 = i7 % 2;
            return packedValue;
        }
        if (builder.size() == 1) {
            return new VarintValue(true, tag, builder.get(0));
        }
        return new VarintValue(false, tag, MessageFactory.build(builder));
    }

    /**
     * Returns null when the first read reports end of stream. Otherwise bit 0x20 of the header
     * marks constructed contents, and 0x40 is tested before 0x80, so a byte with both bits takes
     * the 0x40 path. For example, 0xA1 has 0x80 and 0x20 set and becomes a RepeatedReader with
     * constructed true.
     */
    public final FieldReader readField() throws IOException {
        int i1 = counter + 15;
        shadowCounter = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            this.input.read();
            ((MessageReader) null).superHashCode();
            throw null;
        }
        int read = this.input.read();
        if ((read == -1 ? 1 : 0) != 1) {
            closeBuffered(false);
            // The tag is parsed starting from the header byte already read, so that byte is not
            // read again.
            int tag = ReaderUtil.readTag(this.input, read);
            boolean constructed;
            if (((read & 0x20) != 0 ? 5 : 30) != 30) {
                int i2 = shadowCounter + 41;
                int i3 = counter = i2 % 128;
                int i4 = i2 % 2;
                int i5 = i3 + 31;
                shadowCounter = i5 % 128;
                int i6 = i5 % 2;
                constructed = true;
            } else {
                constructed = false;
            }
            InputStream input = this.input;
            int sizeLimit = this.sizeLimit;
            boolean parsing;
            // readLength's last argument is true for tags 4, 8 and 16, and for 17 or 10 depending
            // on counter parity. Every other tag passes false.
            if (tag != 4 && tag != 16) {
                int i2 = shadowCounter + 93;
                counter = i2 % 128;
                if (((i2 % 2 != 0 ? 1 : 0) != 1 ? tag != 17 : tag != 10) && (tag == 8 ? 34 : 84) != 34) {
                    parsing = false;
                } else {
                    parsing = true;
                }
            } else {
                parsing = true;
            }
            int length = ReaderUtil.readLength(input, sizeLimit, parsing);
            // A negative length is accepted only for constructed contents. These are read through
            // a BufferedStream over the same input, because no byte count bounds them.
            if (length < 0) {
                if (constructed) {
                    BufferedStream buffered = new BufferedStream(this.input, this.sizeLimit);
                    MessageReader reader = new MessageReader(buffered, this.sizeLimit);
                    if ((read & 0x40) != 0) {
                        return new MapReader(tag, reader);
                    }
                    if ((read & 0x80) != 0) {
                        return new RepeatedReader(true, tag, reader);
                    }
                    return reader.readerForTag(tag);
                }
                // Primitive contents with a negative length are rejected with an IOException.
                int[] is = {};
                int i3 = (ViewConfiguration.getTapTimeout() >> 16) + 48;
                Object[] os = new Object[1];
                decode(is, i3, os);
                String s = ((String) os[0]).intern();
                throw new IOException(s);
            }
            // Everything below reads this field through the source, built from the input, the
            // decoded length and the limit, rather than through the input directly.
            ByteSource source = new ByteSource(this.input, length, this.sizeLimit);
            if ((read & 0x40) != 0) {
                return new BytesValue(constructed, tag, source.toByteArray());
            }
            if ((read & 0x80) != 0) {
                MessageReader reader = new MessageReader(source);
                return new RepeatedReader(constructed, tag, reader);
            }
            // Tags 4, 8, 16 and 17 map to readers over a new MessageReader on the source. Other
            // tags raise an IOException whose message includes the tag in decimal.
            if (constructed) {
                if (tag != 4) {
                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag == 17) {
                                MessageReader reader = new MessageReader(source);
                                return new DefiniteArrayReader(reader);
                            }
                            StringBuilder builder = new StringBuilder();
                            int[] is = {};
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i3 = 13 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            Object[] os = new Object[1];
                            decode(is, i3, os);
                            StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(tag);
                            int[] is1 = {};
                            int i4 = TextUtils.indexOf("", '0', 0) + 13;
                            Object[] os1 = new Object[1];
                            decode(is1, i4, os1);
                            String s = builder1.append(((String) os1[0]).intern()).toString();
                            throw new IOException(s);
                        }
                        MessageReader reader = new MessageReader(source);
                        return new DefiniteFixedReader(reader);
                    }
                    MessageReader reader = new MessageReader(source);
                    LengthReader lengthReader = new LengthReader(reader);
                    int i3 = shadowCounter + 11;
                    counter = i3 % 128;
                    if (i3 % 2 != 0) {
                        ((MessageReader) null).superHashCode();
                        throw null;
                    }
                    return lengthReader;
                }
                MessageReader reader = new MessageReader(source);
                return new EmbeddedReader(reader);
            }
            // Primitive tag 4 becomes a ByteSourceReader over the source. Other tags go to
            // ReaderUtil.createValue with this reader's cache, and an IllegalArgumentException
            // from it becomes a ParseException2 that keeps it as the cause.
            if (tag != 4) {
                try {
                    return ReaderUtil.createValue(tag, source, cache);
                } catch (IllegalArgumentException e) {
                    int[] is = {};
                    int i3 = 25 - KeyEvent.getDeadChar(0, 0);
                    Object[] os = new Object[1];
                    decode(is, i3, os);
                    String s = ((String) os[0]).intern();
                    throw new ParseException2(s, e);
                }
            }
            return new ByteSourceReader(source);
        }
        return null;
    }

    /**
     * Adds one element per field: nextRecord() for a RecordSource, otherwise read(). If the first
     * readField already returns null, an empty MessageBuilder(0) is returned. Both parity arms
     * make the same call.
     */
    final MessageBuilder readMessage() throws IOException {
        int i1 = shadowCounter + 95;
        counter = i1 % 128;
        FieldReader field;
        found: {
            if (i1 % 2 != 0) {
                field = readField();
                if (field != null) {
                    break found;
                }
            } else {
                field = readField();
                if (field != null) {
                    break found;
                }
            }
            return new MessageBuilder(0);
        }
        MessageBuilder builder = new MessageBuilder();
        int i3 = shadowCounter + 101;
        counter = i3 % 128;
        int i4 = i3 % 2;
        do {
            int i5;
            if (field instanceof RecordSource) {
                int i6 = shadowCounter + 5;
                counter = i6 % 128;
                int i7 = i6 % 2;
                builder.add(((RecordSource) field).nextRecord());
                i5 = counter + 5;
                shadowCounter = i5 % 128;
            } else {
                builder.add(field.read());
                i5 = shadowCounter + 53;
                counter = i5 % 128;
            }
            int i6 = i5 % 2;
            field = readField();
        } while ((field == null ? 69 : 59) == 59);
        int i5 = counter + 57;
        shadowCounter = i5 % 128;
        int i6 = i5 % 2;
        return builder;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
