/*
 * Stages Java values in JNA-allocated native memory and passes them by address to one native
 * routine whose int result is then read back. Each input is a byte buffer, a single int, a second
 * byte buffer or an int array, and each sits at a fixed offset inside a block enlarged by a fixed
 * header. For most inputs, a one-word holder stores the data's address, and a last word stores the
 * holder's address XORed with a per-input constant; the single int's own address is instead
 * scrambled byte by byte. readCount builds the same chain for an output int, passes the five last
 * words to the native call and reads the int at its offset. Every setter frees and rebuilds its
 * own group, readCount needs all four inputs to have been set first, and the release methods and
 * finalize free the blocks.
 */
package util.nativebuf;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import util.cipher.tables.DecodeState;

public final class NativeBufferIo {
    /**
     * Source characters for buildMessage, which copies a slice of this table selected by its
     * params before transforming it.
     */
    private static char[] charTable = {};
    private int capacity = 0;
    /**
     * Group for the first byte input: the data block, a one-word holder with the address at
     * bufferOffset inside it, and a word with the holder's address XORed by newPointerBlock;
     * setCapacity rebuilds all three together.
     */
    private NativeBufferIo.NativeBlock buffer = null;
    private NativeBufferIo.NativeBlock bufferPointer = null;
    private NativeBufferIo.NativeBlock bufferPointerBlock = null;
    /**
     * The single int input and the word holding its address scrambled by newIntPointerBlock;
     * unlike the other groups there is no intermediate holder.
     */
    private NativeBufferIo.NativeBlock intBuffer = null;
    private NativeBufferIo.NativeBlock intPointerBlock = null;
    private int length = 0;
    /**
     * Group for the second byte input, with the same three-level layout as buffer, built by
     * setLength and read back by readBytes using length.
     */
    private NativeBufferIo.NativeBlock dataBuffer = null;
    private NativeBufferIo.NativeBlock dataPointerHolder = null;
    private NativeBufferIo.NativeBlock dataAddressBlock = null;
    private int intArrayLength = 0;
    /**
     * Group for the int array input, built by setIntArrayLength with intArrayOffset as the data
     * start.
     */
    private NativeBufferIo.NativeBlock intArray = null;
    private NativeBufferIo.NativeBlock intArrayPointerHolder = null;
    private NativeBufferIo.NativeBlock intArrayAddressBlock = null;
    /**
     * Output group for the int that readCount reads back; it is rebuilt on every readCount call.
     */
    private NativeBufferIo.NativeBlock countBuffer = null;
    private NativeBufferIo.NativeBlock countPointerHolder = null;
    private NativeBufferIo.NativeBlock countAddressBlock = null;

    /**
     * Extra bytes added to each byte-buffer allocation; 123 exceeds bufferOffset (98), so a
     * payload of capacity bytes written at that offset always fits, and a zero capacity still
     * allocates 123 bytes.
     */
    private int dataHeaderSize() {
        return 123;
    }

    private int bufferOffset() {
        return 98;
    }

    private int intOffset() {
        return 88;
    }

    private int intHeaderSize() {
        return 123;
    }

    private int intArrayOffset() {
        return 66;
    }

    private int intArrayHeaderSize() {
        return 101;
    }

    private int countHeaderSize() {
        return 135;
    }

    private int countOffset() {
        return 86;
    }

    /**
     * Frees the first byte group; the finally blocks null each field even if dispose throws, so a
     * later call never disposes the same block twice.
     */
    protected final void releaseBuffer() {
        if (this.buffer != null) {
            try {
                this.buffer.dispose();
            } finally {
                this.buffer = null;
            }
        }

        if (this.bufferPointer != null) {
            try {
                this.bufferPointer.dispose();
            } finally {
                this.bufferPointer = null;
            }
        }

        if (this.bufferPointerBlock != null) {
            try {
                this.bufferPointerBlock.dispose();
            } finally {
                this.bufferPointerBlock = null;
            }
        }
    }

    /**
     * Wraps an address in a fresh one-word block after XORing it with a fixed constant, so the
     * stored word is not the raw address of the holder.
     */
    private NativeBlock newPointerBlock(long value) {
        NativeBufferIo.NativeBlock block = new NativeBufferIo.NativeBlock(Native.getNativeSize(Long.TYPE) * 1);
        long encoded = value ^ 0x6791469aL;
        block.setLong(0L, encoded);
        return block;
    }

    /**
     * Replaces the first byte group: frees the old data block, allocates capacity plus header
     * bytes, stores the address at offset 98 in a new holder, then stores the holder's encoded
     * address; the holder must exist before its address can be encoded, which fixes this order.
     */
    public final void setCapacity(int capacity) {
        this.capacity = capacity;
        if (this.buffer != null) {
            try {
                this.buffer.dispose();
            } finally {
                this.buffer = null;
            }
        }

        int requiredMemory = capacity * Native.getNativeSize(Byte.TYPE) + this.dataHeaderSize();
        this.buffer = new NativeBufferIo.NativeBlock(requiredMemory);
        if (this.bufferPointer != null) {
            try {
                this.bufferPointer.dispose();
            } finally {
                this.bufferPointer = null;
            }
        }

        this.bufferPointer = new NativeBufferIo.NativeBlock(Native.getNativeSize(Long.TYPE) * 1);
        // The holder points into the block rather than at its start; e.g. a block at address 1000
        // gives a stored pointer of 1098.
        long pointerAddress = Pointer.nativeValue(this.buffer) + (long) this.bufferOffset();
        Pointer bufferPointerValue = new Pointer(pointerAddress);
        this.bufferPointer.setPointer(0L, bufferPointerValue);
        if (this.bufferPointerBlock != null) {
            try {
                this.bufferPointerBlock.dispose();
            } finally {
                this.bufferPointerBlock = null;
            }
        }

        long pointerValue = Pointer.nativeValue(this.bufferPointer);
        this.bufferPointerBlock = this.newPointerBlock(pointerValue);
    }

    /**
     * Rebuilds the group sized to data.length, then copies the bytes to the same offset the holder
     * points at.
     */
    public final void writeBuffer(byte[] data) throws IOException {
        this.setCapacity(data.length);
        this.buffer.write((long) this.bufferOffset(), data, 0, data.length);
    }

    /**
     * Splits the value into little-endian bytes, XORs each with the low byte of a rolling key, and
     * repacks the result into one word.
     */
    private NativeBufferIo.NativeBlock newIntPointerBlock(long value) {
        NativeBufferIo.NativeBlock block = new NativeBufferIo.NativeBlock(Native.getNativeSize(Long.TYPE) * 1);
        byte[] bytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];
        for (int offset = 0; offset < bytes.length; ++offset) {
            int shiftAmount = offset * 8;
            // The shift binds before the mask, so this is value & (255 << shiftAmount); e.g. value
            // 0x0102 at offset 1 masks to 0x0100 and shifts down to 1.
            long masked = value & 255L << shiftAmount;
            bytes[offset] = (byte) ((int) (masked >> shiftAmount));
        }

        // Scramble the address bytes with a rolling key before storing them.
        int mixKey = 2031050461;
        for (int idx = 0; idx < bytes.length; ++idx) {
            byte original = bytes[idx];
            bytes[idx] = (byte) (original ^ (byte) (mixKey & 0xff));
            // The next key is the old key shifted right by 31 - idx%32, ORed with the key shifted
            // left by idx%32, then multiplied by the complement of the unscrambled byte, so each
            // output byte depends on all earlier input bytes.
            int shifted = mixKey << idx % (Native.getNativeSize(Integer.TYPE) * 8);
            mixKey = (mixKey >>> Native.getNativeSize(Integer.TYPE) * 8 - 1 - idx % (Native.getNativeSize(Integer.TYPE) * 8) | shifted)
                    * ~(original & 0xff);
        }

        // Reassembles the scrambled bytes little-endian; masking with 255 keeps sign extension of
        // negative bytes from filling the upper bits.
        long packedValue = 0L;
        for (int idx = 0; idx < bytes.length; ++idx) {
            packedValue |= ((long) bytes[idx] & 255L) << idx * 8;
        }

        block.setLong(0L, packedValue);
        return block;
    }

    /**
     * Allocates header plus one native int, writes the value at intOffset, and scrambles the
     * address of that exact int; no holder is involved, so the scrambled word refers to the value
     * itself.
     */
    public final void setIntValue(int value) {
        if (this.intBuffer != null) {
            try {
                this.intBuffer.dispose();
            } finally {
                this.intBuffer = null;
            }
        }

        int headerAndData = this.intHeaderSize() + Native.getNativeSize(Integer.TYPE) * 1;
        this.intBuffer = new NativeBufferIo.NativeBlock(headerAndData);
        int intOffset = this.intOffset();
        long base = 0L;
        long writePosition = base + (long) intOffset;
        this.intBuffer.setInt(writePosition, value);
        if (this.intPointerBlock != null) {
            try {
                this.intPointerBlock.dispose();
            } finally {
                this.intPointerBlock = null;
            }
        }

        long bufferAddr = Pointer.nativeValue(this.intBuffer);
        long addressWithOffset = bufferAddr + (long) this.intOffset();
        this.intPointerBlock = this.newIntPointerBlock(addressWithOffset);
    }

    /**
     * Frees any native blocks still held when the object is collected; explicit releaseAll is the
     * deterministic path.
     */
    @Override
    protected final void finalize() {
        this.releaseAll();
    }

    private int byteHeaderSize() {
        return 95;
    }

    private int dataOffset() {
        return 70;
    }

    /**
     * Frees the second byte group and nulls each field even if a dispose throws.
     */
    protected final void releaseDataBuffers() {
        if (this.dataBuffer != null) {
            try {
                this.dataBuffer.dispose();
            } finally {
                this.dataBuffer = null;
            }
        }

        if (this.dataPointerHolder != null) {
            try {
                this.dataPointerHolder.dispose();
            } finally {
                this.dataPointerHolder = null;
            }
        }

        if (this.dataAddressBlock != null) {
            try {
                this.dataAddressBlock.dispose();
            } finally {
                this.dataAddressBlock = null;
            }
        }

    }

    /**
     * Same as newPointerBlock but with this group's own XOR constant.
     */
    private NativeBufferIo.NativeBlock newDataPointerBlock(long value) {
        NativeBufferIo.NativeBlock block = new NativeBufferIo.NativeBlock(Native.getNativeSize(Long.TYPE) * 1);
        long encoded = value ^ 0x5f041798L;
        block.setLong(0L, encoded);
        return block;
    }

    /**
     * Rebuilds the second byte group: data block of length plus 95 bytes, holder pointing 70 bytes
     * into it, and the encoded holder address.
     */
    public final void setLength(int length) {
        this.length = length;
        if (this.dataBuffer != null) {
            try {
                this.dataBuffer.dispose();
            } finally {
                this.dataBuffer = null;
            }
        }

        // The 95-byte header exceeds dataOffset (70), so length bytes at that offset always fit.
        int requiredSize = length * Native.getNativeSize(Byte.TYPE) + this.byteHeaderSize();
        this.dataBuffer = new NativeBufferIo.NativeBlock(requiredSize);
        if (this.dataPointerHolder != null) {
            try {
                this.dataPointerHolder.dispose();
            } finally {
                this.dataPointerHolder = null;
            }
        }

        this.dataPointerHolder = new NativeBufferIo.NativeBlock(Native.getNativeSize(Long.TYPE) * 1);
        long baseAddr = Pointer.nativeValue(this.dataBuffer);
        int offset = this.dataOffset();
        long addr = baseAddr + (long) offset;
        Pointer dataPtr = new Pointer(addr);
        this.dataPointerHolder.setPointer(0L, dataPtr);
        if (this.dataAddressBlock != null) {
            try {
                this.dataAddressBlock.dispose();
            } finally {
                this.dataAddressBlock = null;
            }
        }

        long holderAddr = Pointer.nativeValue(this.dataPointerHolder);
        this.dataAddressBlock = this.newDataPointerBlock(holderAddr);
    }

    /**
     * Copies length bytes from dataOffset into a new array; without a prior setLength or
     * writeBytes it throws IOException whose text comes from buildMessage.
     */
    public final byte[] readBytes() throws IOException {
        if (this.dataBuffer == null) {
            String errorMsg = buildMessage(false, "", new int[0]).intern();
            throw new IOException(errorMsg);
        } else {
            byte[] result = new byte[this.length];
            long readOffset = (long) this.dataOffset();
            long readPos = 0L + readOffset;
            this.dataBuffer.read(readPos, result, 0, this.length);
            return result;
        }
    }

    /**
     * Sizes the group to data.length and writes the bytes where the holder points, so readBytes
     * returns the same bytes until the group is rebuilt.
     */
    public final void writeBytes(byte[] data) throws IOException {
        this.setLength(data.length);
        this.dataBuffer.write(0L + (long) this.dataOffset(), data, 0, data.length);
    }

    /**
     * Same scheme as newPointerBlock, with the int array group's constant.
     */
    private NativeBufferIo.NativeBlock newIntArrayPointerBlock(long value) {
        NativeBufferIo.NativeBlock block = new NativeBufferIo.NativeBlock(Native.getNativeSize(Long.TYPE) * 1);
        long mask = 0x37178eb5L;
        long encoded = value ^ mask;
        block.setLong(0L, encoded);
        return block;
    }

    /**
     * Rebuilds the int array group; data occupies length native ints after a 101-byte header, with
     * the holder pointing 66 bytes in.
     */
    public final void setIntArrayLength(int length) {
        this.intArrayLength = length;
        if (this.intArray != null) {
            try {
                this.intArray.dispose();
            } finally {
                this.intArray = null;
            }
        }

        int headerSize = this.intArrayHeaderSize();
        // With 4-byte ints, length 3 gives 12 data bytes plus 101 header bytes, for 113 in total.
        int dataSize = length * Native.getNativeSize(Integer.TYPE);
        int totalSize = dataSize + headerSize;
        this.intArray = new NativeBufferIo.NativeBlock(totalSize);
        if (this.intArrayPointerHolder != null) {
            try {
                this.intArrayPointerHolder.dispose();
            } finally {
                this.intArrayPointerHolder = null;
            }
        }

        this.intArrayPointerHolder = new NativeBufferIo.NativeBlock(Native.getNativeSize(Long.TYPE) * 1);
        long baseAddr = Pointer.nativeValue(this.intArray);
        long offsetBytes = this.intArrayOffset();
        long finalAddr = baseAddr + offsetBytes;
        Pointer arrayPointer = new Pointer(finalAddr);
        this.intArrayPointerHolder.setPointer(0L, arrayPointer);
        if (this.intArrayAddressBlock != null) {
            try {
                this.intArrayAddressBlock.dispose();
            } finally {
                this.intArrayAddressBlock = null;
            }
        }

        long holderValue = Pointer.nativeValue(this.intArrayPointerHolder);
        this.intArrayAddressBlock = this.newIntArrayPointerBlock(holderValue);
    }

    /**
     * Resizes to values.length ints and writes them starting at the offset the holder points at.
     */
    public final void writeInts(int[] values) throws IOException {
        this.setIntArrayLength(values.length);
        long baseOffset = this.intArrayOffset();
        long totalOffset = 0L + baseOffset;
        this.intArray.write(totalOffset, values, 0, values.length);
    }

    /**
     * Frees the single int and its scrambled address word.
     */
    protected final void releaseIntBuffers() {
        if (this.intBuffer != null) {
            try {
                this.intBuffer.dispose();
            } finally {
                this.intBuffer = null;
            }
        }

        if (this.intPointerBlock != null) {
            try {
                this.intPointerBlock.dispose();
            } finally {
                this.intPointerBlock = null;
            }
        }

    }

    /**
     * Frees every group; each release method is a no-op for fields already null, so repeated calls
     * are harmless.
     */
    public final void releaseAll() {
        this.releaseBuffer();
        this.releaseIntBuffers();
        this.releaseDataBuffers();
        this.releaseIntArrays();
        this.releaseCountBuffers();
    }

    /**
     * Frees the int array group and nulls each field even if a dispose throws.
     */
    protected final void releaseIntArrays() {
        if (this.intArray != null) {
            try {
                this.intArray.dispose();
            } finally {
                this.intArray = null;
            }
        }

        if (this.intArrayPointerHolder != null) {
            try {
                this.intArrayPointerHolder.dispose();
            } finally {
                this.intArrayPointerHolder = null;
            }
        }

        if (this.intArrayAddressBlock != null) {
            try {
                this.intArrayAddressBlock.dispose();
            } finally {
                this.intArrayAddressBlock = null;
            }
        }

    }

    /**
     * Frees the output group built by readCount.
     */
    protected final void releaseCountBuffers() {
        if (this.countBuffer != null) {
            try {
                this.countBuffer.dispose();
            } finally {
                this.countBuffer = null;
            }
        }

        if (this.countPointerHolder != null) {
            try {
                this.countPointerHolder.dispose();
            } finally {
                this.countPointerHolder = null;
            }
        }

        if (this.countAddressBlock != null) {
            try {
                this.countAddressBlock.dispose();
            } finally {
                this.countAddressBlock = null;
            }
        }

    }

    /**
     * Encodes the output holder's address with this group's XOR constant.
     */
    private NativeBufferIo.NativeBlock newCountPointerBlock(long value) {
        NativeBufferIo.NativeBlock block = new NativeBufferIo.NativeBlock(Native.getNativeSize(Long.TYPE) * 1);
        long encoded = value ^ 0x19c8de0L;
        block.setLong(0L, encoded);
        return block;
    }

    /**
     * Requires the four input groups to exist; otherwise throws IOException with a message from
     * buildMessage.
     */
    public final int readCount() throws IOException {
        if (this.bufferPointerBlock != null && this.intPointerBlock != null && this.dataAddressBlock != null && this.intArrayAddressBlock != null) {
            if (this.countBuffer != null) {
                try {
                    this.countBuffer.dispose();
                } finally {
                    this.countBuffer = null;
                }
            }

            // Rebuilds the output group with the same layout as the inputs: one int after a
            // 135-byte header, with its address at countOffset (86) stored in a holder and the
            // holder's address encoded.
            this.countBuffer = new NativeBufferIo.NativeBlock(Native.getNativeSize(Integer.TYPE) * 1 + this.countHeaderSize());
            if (this.countPointerHolder != null) {
                try {
                    this.countPointerHolder.dispose();
                } finally {
                    this.countPointerHolder = null;
                }
            }

            this.countPointerHolder = new NativeBufferIo.NativeBlock(Native.getNativeSize(Long.TYPE) * 1);
            long baseAddr = Pointer.nativeValue(this.countBuffer);
            long offsetAddr = (long) this.countOffset();
            long targetAddr = baseAddr + offsetAddr;
            Pointer countPtr = new Pointer(targetAddr);
            this.countPointerHolder.setPointer(0L, countPtr);
            if (this.countAddressBlock != null) {
                try {
                    this.countAddressBlock.dispose();
                } finally {
                    this.countAddressBlock = null;
                }
            }

            long ptrValue = Pointer.nativeValue(this.countPointerHolder);
            this.countAddressBlock = this.newCountPointerBlock(ptrValue);
            // The native call receives the output word first, then the four input words, in the
            // order they were built by setCapacity, setIntValue, setLength and setIntArrayLength.
            NativeBindingS.INSTANCE._7jmDAo92iTygYrBKq1KKWV(this.countAddressBlock, this.bufferPointerBlock,
                    this.intPointerBlock, this.dataAddressBlock, this.intArrayAddressBlock);
            // Reads back the int at countOffset, which is the address the output holder points at.
            int[] result = new int[1];
            long readPosition = (long) this.countOffset();
            long finalPosition = 0L + readPosition;
            this.countBuffer.read(finalPosition, result, 0, 1);
            return result[0];
        } else {
            String errorMsg = buildMessage(true, "", new int[0]).intern();
            throw new IOException(errorMsg);
        }
    }

    /**
     * Builds a string from charTable under DecodeState.lock, since DecodeState.index is a shared
     * static loop counter. params supplies start, count, shift and rotation in that order. Steps
     * run in fixed order: optional mask-driven difference step, left rotation, optional reversal,
     * then subtraction of shift from each char.
     */
    private static String buildMessage(boolean reverse, String mask, int[] params) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                int start = params[0];
                int count = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[count];
                System.arraycopy(table, start, chars, 0, count);
                // Each output char is twice the copied char minus the previous output char, plus
                // one where the mask byte is 1; e.g. char 3 with mask 1 and previous 0 gives 7,
                // then char 5 with mask 0 gives 10 - 7 = 3.
                if (maskBytes != null) {
                    char[] decoded = new char[count];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < count) {
                        if (maskBytes[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }

                // Rotates left by rotation places: with count 5 and rotation 2, abcde becomes
                // cdeab.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int tail = count - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }

                if (reverse) {
                    char[] reversed = new char[count];
                    DecodeState.index = 0;
                    while (DecodeState.index < count) {
                        reversed[DecodeState.index] = chars[count - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }

                // Subtracts params[2], the same value as shift, from each char.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < count) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }

                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to the inferred type T lets a checked exception propagate without being declared;
     * the RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
     * the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inner subclass of JNA Memory used for every allocation here; its address comes from
     * Pointer.nativeValue.
     */
    final class NativeBlock extends Memory {
        public NativeBlock(long size) {
            super(size);
        }

        /**
         * Exposes dispose as a public, final method that delegates to Memory's own release.
         */
        @Override
        public final void dispose() {
            super.dispose();
        }
    }
}
