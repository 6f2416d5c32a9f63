/*
 * Sends the encryptor's native call to the generated JNI entry point, unless a test has installed
 * its own Natives instance through setInstanceForTesting.
 */
package org.webrtc;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

class RTCFrameEncryptorJni implements RTCFrameEncryptor.Natives {
	 private static JniTestInstanceHolder sOverride;

	 public RTCFrameEncryptorJni() {}

	 public static RTCFrameEncryptor.Natives get() {
		 // A holder that exists but holds null falls back to the real bridge, so setting null
		 // brings back native calls.
		 if (sOverride != null && sOverride.value != null) {
			 return (RTCFrameEncryptor.Natives) sOverride.value;
		 }
		 return new RTCFrameEncryptorJni();
	 }

	 public static void setInstanceForTesting(RTCFrameEncryptor.Natives instance) {
		 if (sOverride == null) {
			 sOverride = JniTestInstanceHolder.create();
		 }
		 sOverride.value = instance;
	 }

	 @Override
	 public long nativeFrameEncryptor(byte[] key) {
		 return GEN_JNI.org_webrtc_RTCFrameEncryptor_nativeFrameEncryptor(key);
	 }
}
