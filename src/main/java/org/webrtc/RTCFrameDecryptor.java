/*
 * Keeps the key and, on first request, asks the native layer through RTCFrameDecryptorJni for a
 * decryptor handle built from it, then reuses that handle.
 */
package org.webrtc;

/** Wrapper for the C++ class. */
public final class RTCFrameDecryptor implements FrameDecryptor {
    private final byte[] key;

    private long nativeFrameDecryptor;

    public RTCFrameDecryptor(byte[] key) {
        this.key = key;
    }

    @Override
    public long getNativeFrameDecryptor() {
        // Zero means no handle yet, so a zero native result is requested again on the next call.
        if (nativeFrameDecryptor == 0) {
            nativeFrameDecryptor = RTCFrameDecryptorJni.get().nativeFrameDecryptor(key);
        }
        return nativeFrameDecryptor;
    }

    interface Natives {
        long nativeFrameDecryptor(byte[] key);
    }
}
