// Stand-in for org.jni_zero.JniTestInstanceHolder of Chromium's jni_zero library (bundled with the
// WebRTC engine, which can't be had here): a holder for a test override of a generated JNI binding.
package org.jni_zero;

public final class JniTestInstanceHolder {
    public Object value;

    public static JniTestInstanceHolder create() {
        return new JniTestInstanceHolder();
    }
}
