// Stand-in for org.jni_zero.GEN_JNI, the generated JNI entry points of the native WebRTC engine
// (libjingle_peerconnection_so), which can't be had here. Only the entries the app's sources call.
// A native frame encryptor/decryptor is represented by a handle into a Java-side table that keeps
// its key (org.webrtc.FrameCrypto).
package org.jni_zero;

import org.webrtc.FrameCrypto;

public final class GEN_JNI {
    private GEN_JNI() {}

    public static long org_webrtc_RTCFrameEncryptor_nativeFrameEncryptor(byte[] key) {
        return FrameCrypto.register(key, true);
    }

    public static long org_webrtc_RTCFrameDecryptor_nativeFrameDecryptor(byte[] key) {
        return FrameCrypto.register(key, false);
    }
}
