/*
 * Stages a byte payload, a single int, a second byte payload and an int array in native memory
 * through JNA, then passes their addresses to one native binding call whose int result is read
 * back. Each kind of data has its own group of fields: a payload block with the data at a fixed
 * offset, usually an eight-byte cell holding that data's address, and a holder block with that
 * address XOR-masked or byte-scrambled. readInt throws unless allocate or writeData, writeInt,
 * allocateBytes or writeBytes, and allocateInts or writeInts have each run first. Each allocation
 * disposes the previous block of the same role, and release, also run from finalize, frees every
 * group.
 */
package util.nativebuf;

import android.graphics.Color;
import android.view.KeyEvent;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import util.natives.text.DecodeState;

public final class NativeBuffer {
    /**
     * Payload size requested by the last allocate; dataBlock itself is larger by dataHeaderSize.
     */
    private int length = 0;
    //data native
    private MemoryBlock dataBlock = null;
    /**
     * Eight-byte cell holding the address dataBlock plus dataPointerOffset, the first payload
     * byte.
     */
    private MemoryBlock pointerBlock = null;
    /**
     * Address of pointerBlock XOR-masked by wrapPointerA; this, not dataBlock, is what the native
     * call receives.
     */
    private MemoryBlock addressBlock = null;
    //int native
    private MemoryBlock intBlock = null;
    /**
     * The int group has no intermediate cell: this holds the scrambled address of the int slot
     * itself.
     */
    private MemoryBlock intAddressBlock = null;
    //byte native
    private int byteCount = 0;
    private MemoryBlock byteBlock = null;
    private MemoryBlock byteAddressBlock = null;
    /**
     * The scrambled address of byteAddressBlock, which in turn holds the address of the byte
     * payload.
     */
    private MemoryBlock byteAddressHolder = null;
    //int array native
    private int intCount = 0;
    private MemoryBlock intArrayBlock = null;
    private MemoryBlock intArrayAddressBlock = null;
    /**
     * XOR-masked address of intArrayAddressBlock; the int array is reached through two levels of
     * indirection.
     */
    private MemoryBlock intArrayAddressHolder = null;
    //read int native
    private MemoryBlock intReadBlock = null;
    private MemoryBlock intReadAddress = null;
    /**
     * Scrambled address of intReadAddress, which points at the slot where readInt reads its
     * result.
     */
    private MemoryBlock intReadHolder = null;

    /**
     * Frees native memory when the buffer is collected without an explicit release; since release
     * nulls every field, a second run disposes nothing twice.
     */
    @Override
    protected final void finalize() {
        release();
    }

    /**
     * Each dispose sits in try/finally so the field is nulled even if dispose throws, keeping
     * later releases from freeing the same block again.
     */
    protected final void releaseData() {
        if (dataBlock != null) {
            try {
                dataBlock.dispose();
            } finally {
                dataBlock = null;
            }
        }
        if (pointerBlock != null) {
            try {
                pointerBlock.dispose();
            } finally {
                pointerBlock = null;
            }

        }
        if (addressBlock != null) {
            try {
                addressBlock.dispose();
            } finally {
                addressBlock = null;
            }

        }
    }

    /**
     * With length 10 the block is 10 + 149 = 159 bytes and the payload spans offsets 98 to 107, so
     * a payload of any length fits after the 98-byte lead.
     */
    public final void allocate(int length) {
        this.length = length;
        if (dataBlock != null) {
            try {
                dataBlock.dispose();
            } finally {
                dataBlock = null;
            }
        }
        dataBlock = new MemoryBlock(length * Native.getNativeSize(byte.class) + dataHeaderSize());
        if (pointerBlock != null) {
            try {
                pointerBlock.dispose();
            } finally {
                pointerBlock = null;
            }
        }
        // Sized by JNA's native long size, eight bytes, which holds the pointer written at offset
        // 0.
        pointerBlock = new MemoryBlock(1 * (Native.getNativeSize(long.class)));
        Pointer dataPointer = new Pointer(Pointer.nativeValue(dataBlock) + dataPointerOffset());
        pointerBlock.setPointer(0L, dataPointer);
        if (addressBlock != null) {
            try {
                addressBlock.dispose();
            } finally {
                addressBlock = null;
            }
        }
        // The old addressBlock is disposed before this, so its masked address must not be reused
        // once allocate runs again.
        addressBlock = wrapPointerA(Pointer.nativeValue(pointerBlock));
    }

    /**
     * Reallocates to exactly data.length; an empty array still yields a 149-byte block with no
     * payload bytes.
     */
    public final void writeData(byte[] data) throws IOException {
        allocate(data.length);
        dataBlock.write(dataPointerOffset() + 0, data, 0, data.length);
    }

    /**
     * Each group's release touches only its own fields, so the order of these calls does not
     * matter.
     */
    public final void release() {
        releaseData();
        releaseInts();
        releaseBytes();
        releaseIntArray();
        releaseReadInts();
    }

    /**
     * The int goes at offset 84 of a 4 + 101 = 105 byte block, ending at 88, inside the block.
     */
    public final void writeInt(int integer) {
        if (intBlock != null) {
            try {
                intBlock.dispose();
            } finally {
                intBlock = null;
            }
        }
        intBlock = new MemoryBlock(1 * Native.getNativeSize(int.class) + intHeaderSize());
        intBlock.setInt(0 + intDataOffset(), integer);
        if (intAddressBlock != null) {
            try {
                intAddressBlock.dispose();
            } finally {
                intAddressBlock = null;
            }
        }
        // The scrambled value is the address of the int slot itself, so the native side must undo
        // the scramble to reach the int.
        intAddressBlock = scrambleLongA(Pointer.nativeValue(intBlock) + (long) intDataOffset());
    }

    protected final void releaseInts() {
        if (intBlock != null) {
            try {
                intBlock.dispose();
            } finally {
                intBlock = null;
            }

        }
        if (intAddressBlock != null) {
            try {
                intAddressBlock.dispose();
            } finally {
                intAddressBlock = null;
            }

        }
    }
    //BYTE METHODS

    protected final void releaseBytes() {
        if (byteBlock != null) {
            try {
                byteBlock.dispose();
            } finally {
                byteBlock = null;
            }

        }
        if (byteAddressBlock != null) {
            try {
                byteAddressBlock.dispose();
            } finally {
                byteAddressBlock = null;
            }

        }
        if (byteAddressHolder != null) {
            try {
                byteAddressHolder.dispose();
            } finally {
                byteAddressHolder = null;
            }

        }
    }

    /**
     * byteCount is kept so readBytes knows how many bytes to copy back; length 4 gives a 129-byte
     * block with the payload at offsets 96 to 99.
     */
    public final void allocateBytes(int length) {
        this.byteCount = length;
        if (byteBlock != null) {
            try {
                byteBlock.dispose();
            } finally {
                byteBlock = null;
            }

        }
        byteBlock = new MemoryBlock(length * Native.getNativeSize(byte.class) + byteHeaderSize());
        if (byteAddressBlock != null) {
            try {
                byteAddressBlock.dispose();
            } finally {
                byteAddressBlock = null;
            }

        }
        byteAddressBlock = new MemoryBlock(1 * (Native.getNativeSize(long.class)));
        Pointer memPointer = new Pointer(Pointer.nativeValue(byteBlock) + byteDataOffset());
        byteAddressBlock.setPointer(0L, memPointer);
        if (byteAddressHolder != null) {
            try {
                byteAddressHolder.dispose();
            } finally {
                byteAddressHolder = null;
            }

        }
        // Replacing the holder after the payload and cell are rebuilt means it always names the
        // current byteAddressBlock.
        byteAddressHolder = scrambleLongB(Pointer.nativeValue(byteAddressBlock));
    }

    /**
     * Copies byteCount bytes from byteDataOffset into a new array, so any change the native call
     * made to the payload shows up here.
     */
    public final byte[] readBytes() throws IOException {
        // Without a prior allocateBytes or writeBytes there is nothing to read, so an IOException
        // is thrown.
        if (byteBlock == null) {
            throw new IOException(decryptString(127 + Color.alpha(0), null, null, "").intern());
        }
        byte[] bb = new byte[this.byteCount];
        byteBlock.read(byteDataOffset() + 0, bb, 0, byteCount);
        return bb;
    }

    public final void writeBytes(byte[] buffer) throws IOException {
        allocateBytes(buffer.length);
        byteBlock.write(byteDataOffset() + 0, buffer, 0, buffer.length);
    }
    //INT ARRAY METHODS

    protected final void releaseIntArray() {
        if (intArrayBlock != null) {
            try {
                intArrayBlock.dispose();
            } finally {
                intArrayBlock = null;
            }

        }
        if (intArrayAddressBlock != null) {
            try {
                intArrayAddressBlock.dispose();
            } finally {
                intArrayAddressBlock = null;
            }

        }
        if (intArrayAddressHolder != null) {
            try {
                intArrayAddressHolder.dispose();
            } finally {
                intArrayAddressHolder = null;
            }

        }
    }

    /**
     * Four bytes per element; three ints give 12 + 113 = 125 bytes with the array at offsets 74 to
     * 85.
     */
    public final void allocateInts(int length) {
        this.intCount = length;
        if (intArrayBlock != null) {
            try {
                intArrayBlock.dispose();
            } finally {
                intArrayBlock = null;
            }

        }
        intArrayBlock = new MemoryBlock(length * Native.getNativeSize(int.class) + intArrayHeaderSize());
        if (intArrayAddressBlock != null) {
            try {
                intArrayAddressBlock.dispose();
            } finally {
                intArrayAddressBlock = null;
            }

        }
        intArrayAddressBlock = new MemoryBlock(1 * (Native.getNativeSize(long.class)));
        Pointer memPointer = new Pointer(Pointer.nativeValue(intArrayBlock) + intArrayDataOffset());
        intArrayAddressBlock.setPointer(0L, memPointer);
        if (intArrayAddressHolder != null) {
            try {
                intArrayAddressHolder.dispose();
            } finally {
                intArrayAddressHolder = null;
            }

        }
        // Uses the XOR mask of wrapPointerB, not a byte scramble, unlike the byte group's holder.
        intArrayAddressHolder = wrapPointerB(Pointer.nativeValue(intArrayAddressBlock));
    }

    /**
     * Rebuilds the whole int-array group sized to ints.length before copying, so old contents
     * never remain past the new length.
     */
    public final void writeInts(int[] ints) throws IOException {
        allocateInts(ints.length);
        intArrayBlock.write(intArrayDataOffset() + 0, ints, 0, ints.length);
    }

    /**
     * Needs all four input groups; a missing one makes the native call impossible, so it fails
     * early with an IOException.
     */
    public final int readInt() throws IOException {
        if (addressBlock == null || intAddressBlock == null || byteAddressHolder == null || intArrayAddressHolder == null) {
            throw new IOException(decryptString(127 + KeyEvent.getDeadChar(0, 0), null, null, "").intern());
        }
        if (intReadBlock != null) {
            try {
                intReadBlock.dispose();
            } finally {
                intReadBlock = null;
            }
        }
        // A fresh 4 + 115 = 119 byte result block is made on every call, with the result slot at
        // offset 80.
        intReadBlock = new MemoryBlock(1 * Native.getNativeSize(int.class) + readIntHeaderSize());
        if (intReadAddress != null) {
            try {
                intReadAddress.dispose();
            } finally {
                intReadAddress = null;
            }

        }
        intReadAddress = new MemoryBlock(1 * (Native.getNativeSize(long.class)));
        Pointer memPointer = new Pointer(Pointer.nativeValue(intReadBlock) + readIntDataOffset());
        intReadAddress.setPointer(0L, memPointer);
        if (intReadHolder != null) {
            try {
                intReadHolder.dispose();
            } finally {
                intReadHolder = null;
            }

        }
        intReadHolder = scrambleLongC(Pointer.nativeValue(intReadAddress));
        // The result holder is passed first, followed by the data, int, byte and int-array
        // addresses in that order.
        NativeBinding.INSTANCE._LzawW7AHbNUz3Sznz9Sxmy3KkyryVfFmb(intReadHolder, addressBlock, intAddressBlock, byteAddressHolder, intArrayAddressHolder);
        int[] intRead = new int[1];
        // The result is whatever int sits at readIntDataOffset after the native call returns.
        intReadBlock.read(readIntDataOffset() + 0, intRead, 0, 1);
        return intRead[0];
    }

    protected final void releaseReadInts() {
        if (intReadBlock != null) {
            try {
                intReadBlock.dispose();
            } finally {
                intReadBlock = null;
            }

        }
        if (intReadAddress != null) {
            try {
                intReadAddress.dispose();
            } finally {
                intReadAddress = null;
            }

        }
        if (intReadHolder != null) {
            try {
                intReadHolder.dispose();
            } finally {
                intReadHolder = null;
            }

        }
    }

  /**
   * Each header size exceeds its data offset plus the fixed data size, for example 149 versus 98
   * here, so payloads stay inside their block.
   */
  private static int dataHeaderSize() {
    return 149;
  }

  private static int dataPointerOffset() {
    return 98;
  }

  /**
   * XOR with a 32-bit constant changes only the low 32 bits: 0x7F00001000 becomes 0x7F5A4F8477,
   * and XORing again with the same constant restores it.
   */
  private MemoryBlock wrapPointerA(long address) {
    MemoryBlock byteBlock = new MemoryBlock(1 * (Native.getNativeSize(long.class)));
    long pointerMixA = 0x5A4F9477L;
    byteBlock.setLong(0, address ^ pointerMixA);
    return byteBlock;
  }

  private static int intHeaderSize() {
    return 101;
  }

  private static int intDataOffset() {
    return 84;
  }

  // Splits the address into bytes, XORs them with a rolling seed and packs them back.
  private MemoryBlock scrambleLongA(long address) {
    // Bytes are taken little-endian, byte 0 being the lowest eight bits of the address.
    MemoryBlock pointerBlock = new MemoryBlock(1 * (Native.getNativeSize(long.class)));
    byte[] pointerBlockHolder = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    for (int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i++) {
      long mask = (255L << (8 * i));
      // The arithmetic shift can sign-extend the top byte, but the byte cast keeps only the low
      // eight bits, so the result is unaffected.
      long result = ((address & mask) >> (8 * i));
      pointerBlockHolder[i] = (byte) result;
    }
    int inSeed = 753980482;
    for (int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i++) {
      byte curr = (byte) pointerBlockHolder[i];
      // The seed's low byte is 0x42 at first, since 753980482 mod 256 is 66, so an address whose
      // lowest byte is 0x10 becomes 0x52.
      int seedLow = (byte) (inSeed & 0xFF);
      byte mixed = (byte) (curr ^ seedLow);
      pointerBlockHolder[i] = mixed;
      // With i = 0, a is the seed and b is seed >>> 31, which is 0 for this positive seed, so the
      // next seed is 753980482 * ~0x10, that is times -17, wrapping in 32 bits.
      int a = (inSeed << (i % (Native.getNativeSize(int.class) * 8)));
      int b = inSeed >>> (8 * Native.getNativeSize(int.class) - 1
              - (i % (8 * Native.getNativeSize(int.class))));
      // The next seed depends on the unscrambled byte, so reversing this must go in the same
      // order, recovering each byte before updating the seed.
      inSeed = (b | a) * ~(curr & 0xFF);
    }
    // Masking with 0xFF before widening stops a negative byte from filling higher bytes with ones
    // during the OR.
    long scrambledAddress = 0;
    for (int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i++) {
      byte current = pointerBlockHolder[i];
      int byteValue = (int) current & 0xFF;
      scrambledAddress |= ((long) byteValue << (8 * i));
    }
    pointerBlock.setLong(0, scrambledAddress);
    return pointerBlock;
  }

  private static int byteHeaderSize() {
    return 125;
  }

  private static int byteDataOffset() {
    return 96;
  }

  /**
   * Same byte scramble as scrambleLongA with a different starting seed, whose low byte is 0x0C
   * since 2140279820 mod 256 is 12.
   */
  private MemoryBlock scrambleLongB(long address) {
    MemoryBlock pointerBlock = new MemoryBlock(1 * (Native.getNativeSize(long.class)));
    byte[] pointerBlockHolder = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    int i = 0;
    while (i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))) {
      long mask = (255L << (8 * i));
      long result = ((address & mask) >> (8 * i));
      pointerBlockHolder[i] = (byte) result;
      i++;
    }
    int inSeed = 2140279820;
    int j = 0;
    while (j < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))) {
      byte curr = (byte) pointerBlockHolder[j];
      int seedLow = (byte) (inSeed & 0xFF);
      byte mixed = (byte) (curr ^ seedLow);
      pointerBlockHolder[j] = mixed;
      int a = (inSeed << (j % (Native.getNativeSize(int.class) * 8)));
      int b = inSeed >>> (8 * Native.getNativeSize(int.class) - 1
              - (j % (8 * Native.getNativeSize(int.class))));
      inSeed = (b | a) * ~(curr & 0xFF);
      j++;
    }
    long scrambledAddress = 0;
    for (int k = 0; k < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); k++) {
      byte current = pointerBlockHolder[k];
      int byteValue = (int) current & 0xFF;
      scrambledAddress |= ((long) byteValue << (8 * k));
    }
    pointerBlock.setLong(0, scrambledAddress);
    return pointerBlock;
  }

  private static int intArrayHeaderSize() {
    return 113;
  }

  private static int intArrayDataOffset() {
    return 74;
  }

  /**
   * Same masking as wrapPointerA with its own constant; only the low 32 bits of the address
   * change.
   */
  private MemoryBlock wrapPointerB(long address) {
    MemoryBlock byteBlock = new MemoryBlock(1 * (Native.getNativeSize(long.class)));
    long pointerMixA = 0x18C8B2B1L;
    byteBlock.setLong(0, address ^ pointerMixA);
    return byteBlock;
  }

  private static int readIntHeaderSize() {
    return 115;
  }

  private static int readIntDataOffset() {
    return 80;
  }

  /**
   * Same byte scramble again, for the result address; the first key byte is 0xAD since 128865453
   * mod 256 is 173, and the sign-extended seedLow still XORs as 0xAD after the byte cast.
   */
  private MemoryBlock scrambleLongC(long address) {
    MemoryBlock pointerBlock = new MemoryBlock(1 * (Native.getNativeSize(long.class)));
    byte[] pointerBlockHolder = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    for (int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i++) {
      long mask = (255L << (8 * i));
      long result = ((address & mask) >> (8 * i));
      pointerBlockHolder[i] = (byte) result;
    }
    int inSeed = 128865453;
    for (int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i++) {
      byte curr = (byte) pointerBlockHolder[i];
      int seedLow = (byte) (inSeed & 0xFF);
      byte mixed = (byte) (curr ^ seedLow);
      pointerBlockHolder[i] = mixed;
      int a = (inSeed << (i % (Native.getNativeSize(int.class) * 8)));
      int b = inSeed >>> (8 * Native.getNativeSize(int.class) - 1
              - (i % (8 * Native.getNativeSize(int.class))));
      inSeed = (b | a) * ~(curr & 0xFF);
    }
    long scrambledAddress = 0;
    for (int j = 0; j < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); j++) {
      byte current = pointerBlockHolder[j];
      int byteValue = (int) current & 0xFF;
      scrambledAddress |= ((long) byteValue << (8 * j));
    }
    pointerBlock.setLong(0, scrambledAddress);
    return pointerBlock;
  }

    /**
     * Native block whose dispose is callable by the owning buffer.
     */
    final class MemoryBlock extends Memory {

    /**
     * An inner class, so each block also keeps a reference to the NativeBuffer that created it.
     */
    public MemoryBlock(long bytes) {
      super(bytes);
    }

    /**
     * Once a block is disposed, any address of it still held in a cell or holder points at freed
     * memory, which is why each group frees and rebuilds its blocks together.
     */
    @Override
    public final void dispose() {
      super.dispose();
    }
  }

    /**
     * Builds the message text by reading the input from last to first, looking up each code in
     * table with rotor added or subtracted, and subtracting bias from each looked-up char.
     */
    private static String decryptString(int rotor, int[] codes, String chars, String encoded) throws UnsupportedEncodingException {
        byte[] bArr = encoded != null ? encoded.getBytes("") : null;
        char[] cArr = chars != null ? chars.toCharArray() : null;
        // The loop counters live in DecodeState's shared static fields, so the lock keeps
        // concurrent callers from overwriting each other's length and index mid-loop.
        synchronized (DecodeState.lock) {
            char[] charArray2 = table;
            int bias2 = bias;
            // useDirectBytes is a constant true, so this byte path always returns and the later
            // paths are not reached.
            if (useDirectBytes) {
                DecodeState.length = bArr.length;
                char[] cArr2 = new char[DecodeState.length];
                for (DecodeState.index = 0; DecodeState.index < DecodeState.length; ++DecodeState.index) {
                    // Reading index length - 1 - index reverses the order, so the first output
                    // char comes from the last input byte.
                    char b = charArray2[bArr[DecodeState.length - 1 - DecodeState.index] + rotor];
                    cArr2[DecodeState.index] = (char) (b - bias2);
                }
                return new String(cArr2);
            }
            if (useDirectChars) {
                DecodeState.length = cArr.length;
                char[] cArr2 = new char[DecodeState.length];
                for (DecodeState.index = 0; DecodeState.index < DecodeState.length; ++DecodeState.index) {
                    char b = charArray2[cArr[DecodeState.length - 1 - DecodeState.index] - rotor];
                    cArr2[DecodeState.index] = (char) (b - bias2);
                }
                return new String(cArr2);
            }
            DecodeState.length = codes.length;
            char[] cArr2 = new char[DecodeState.length];
            for (DecodeState.index = 0; DecodeState.index < DecodeState.length; ++DecodeState.index) {
                char b = charArray2[codes[DecodeState.length - 1 - DecodeState.index] - rotor];
                cArr2[DecodeState.index] = (char) (b - bias2);
            }
            return new String(cArr2);
        }
    }

    private static final char[] table = {};
    /**
     * Subtracted from every char looked up in table before it joins the result.
     */
    private static final int bias = 0x000000F1;
    private static final boolean useDirectBytes = true;
    private static final boolean useDirectChars = true;

}
