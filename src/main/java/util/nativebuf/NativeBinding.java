package util.nativebuf;

import com.sun.jna.Pointer;

/**
 * Plain stand-in for NativeBuffer's binding to the device's native library, which is not rebuilt here: the one
 * entry point NativeBuffer calls, answered by an instance that throws UnsatisfiedLinkError, as a device without
 * the library would.
 */
interface NativeBinding {
    NativeBinding INSTANCE = (holder, address, intAddress, byteAddress, intArrayAddress) -> {
        throw new UnsatisfiedLinkError("the device's native buffer library is not on this machine");
    };

    void _LzawW7AHbNUz3Sznz9Sxmy3KkyryVfFmb(Pointer holder, Pointer address, Pointer intAddress, Pointer byteAddress,
            Pointer intArrayAddress);
}
