// Part of the stand-in for the native WebRTC engine (which can't be had here): the frame
// encryptors/decryptors created through GEN_JNI, kept in NativeObjects, each with its key. No media
// flows through the stand-in, so no frame is sealed or opened with it.
package org.webrtc;

public final class FrameCrypto {
    public final byte[] key;
    public final boolean encryptor;

    private FrameCrypto(byte[] key, boolean encryptor) {
        this.key = key.clone();
        this.encryptor = encryptor;
    }

    /** Registers a key and returns its handle (never 0). */
    public static long register(byte[] key, boolean encryptor) {
        return NativeObjects.put(new FrameCrypto(key, encryptor));
    }
}
