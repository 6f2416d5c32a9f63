/*
 * Wraps raw key bytes as an AES key for GCM use and builds the cipher parameter spec for a given
 * IV. The constructor checks HashUtils.isAvailable(2) first and the key length second, so an
 * instance exists only after both checks pass. createParameterSpec is static and needs no key
 * instance.
 */
package unnamed;

import android.os.Build;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmKey {
	public static final BufferConfig DEFAULT_TAG = new BufferConfig((byte) 14);

	public final SecretKeySpec keySpec;

	public AesGcmKey(final byte[] key) {
		if (!HashUtils.isAvailable(2)) {
			Assertions.fail(
					"Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
			throw null;
		}
		KeyValidator.validateLength(key.length);
		keySpec = new SecretKeySpec(key, "AES");
	}

	public static AlgorithmParameterSpec createParameterSpec(byte[] iv) {
		int ivSize = iv.length;
		if ("The Android Project".equals(System.getProperty("java.vendor"))) {
			int legacy = AndroidVersions.LEGACY;
			Integer sdkVersion;
			if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
				sdkVersion = null;
			} else {
				sdkVersion = Build.VERSION.SDK_INT;
			}
			// On Android at SDK level 19 or below, a plain IvParameterSpec over the whole IV is
			// returned; everywhere else the spec is GCM with a fixed 128-bit tag.
			if ((sdkVersion != null ? sdkVersion.intValue() : -1) <= 19) {
				return new IvParameterSpec(iv, 0, ivSize);
			}
		}
		return new GCMParameterSpec(128, iv, 0, ivSize);
	}
}
