/*
 * Keeps the key and, on first request, asks the native layer through RTCFrameEncryptorJni for an
 * encryptor handle built from it, then reuses that handle.
 */
package org.webrtc;

/** Wrapper for the C++ class. */
public final class RTCFrameEncryptor implements FrameEncryptor {
    private final byte[] key;

    private long nativeFrameEncryptor;

    public RTCFrameEncryptor(byte[] key) {
        this.key = key;
    }

    @Override
    public long getNativeFrameEncryptor() {
        // Zero means no handle yet, so a zero native result is requested again on the next call.
        if (nativeFrameEncryptor == 0) {
            nativeFrameEncryptor = RTCFrameEncryptorJni.get().nativeFrameEncryptor(key);
        }
        return nativeFrameEncryptor;
    }

    interface Natives {
        long nativeFrameEncryptor(byte[] key);
    }
}
