package util.nativebuf;

import com.sun.jna.Pointer;

/**
 * Plain stand-in for NativeBufferIo's binding to the device's native library, which is not rebuilt here: the one
 * entry point NativeBufferIo calls, answered by an instance that throws UnsatisfiedLinkError, as a device without
 * the library would.
 */
interface NativeBindingS {
    NativeBindingS INSTANCE = (count, buffer, intPointer, dataAddress, intArrayAddress) -> {
        throw new UnsatisfiedLinkError("the device's native buffer library is not on this machine");
    };

    void _7jmDAo92iTygYrBKq1KKWV(Pointer count, Pointer buffer, Pointer intPointer, Pointer dataAddress,
            Pointer intArrayAddress);
}
