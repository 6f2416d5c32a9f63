/*
 * Sends the decryptor's native call to the generated JNI entry point, unless a test has installed
 * its own Natives instance through setInstanceForTesting.
 */
package org.webrtc;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

class RTCFrameDecryptorJni implements RTCFrameDecryptor.Natives {
	 private static JniTestInstanceHolder sOverride;

	 public RTCFrameDecryptorJni() {}

	 public static RTCFrameDecryptor.Natives get() {
		 // A holder that exists but holds null falls back to the real bridge, so setting null
		 // brings back native calls.
		 if (sOverride != null && sOverride.value != null) {
			 return (RTCFrameDecryptor.Natives) sOverride.value;
		 }
		 return new RTCFrameDecryptorJni();
	 }

	 public static void setInstanceForTesting(RTCFrameDecryptor.Natives instance) {
		 if (sOverride == null) {
			 sOverride = JniTestInstanceHolder.create();
		 }
		 sOverride.value = instance;
	 }

	 @Override
	 public long nativeFrameDecryptor(byte[] key) {
		 return GEN_JNI.org_webrtc_RTCFrameDecryptor_nativeFrameDecryptor(key);
	 }
}
