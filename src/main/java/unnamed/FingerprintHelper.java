/*
 * Static helpers around the platform FingerprintManager. getFingerprintManager returns null on
 * devices without the fingerprint feature. The Object-typed helpers cast their argument back to
 * FingerprintManager, so they need a manager obtained that way. buildCryptoObject picks one crypto
 * primitive from a holder to pass into authenticate2.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public abstract class FingerprintHelper {

  public static FingerprintManager getFingerprintManager(Context context) {
    // The feature check comes first, so devices without fingerprint hardware support get null
    // instead of a service lookup.
    if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) return null;
    return context.getSystemService(FingerprintManager.class);
  }

  public static boolean isHardwareDetected2(Object fm) {
    return ((FingerprintManager) fm).isHardwareDetected();
  }

  public static boolean hasEnrolledFingerprints2(Object fm) {
    return ((FingerprintManager) fm).hasEnrolledFingerprints();
  }

  /**
   * Passes flags 0 and a null handler to the platform authenticate call; callback results arrive
   * on the given callback, and the cancellation signal can stop the request.
   */
  public static void authenticate2(Object fm, Object crypto, CancellationSignal cancel, FingerprintManager.AuthenticationCallback callback) {
    ((FingerprintManager) fm).authenticate(
            (FingerprintManager.CryptoObject) crypto, cancel,
            0, (FingerprintManager.AuthenticationCallback) callback, null);
  }

  public static FingerprintManager.CryptoObject buildCryptoObject(CryptoObjectHolder state) {
    if (state == null) return null;
    Mac mac = (Mac) state.mac;
    Signature signature = (Signature) state.signature;
    Cipher cipher = (Cipher) state.cipher;
    // Priority is cipher, then signature, then mac; a holder with both a cipher and a mac yields a
    // cipher-based object, and a holder with none yields null.
    if (cipher != null) return new FingerprintManager.CryptoObject(cipher);
    if (signature != null) return new FingerprintManager.CryptoObject(signature);
    if (mac != null) return new FingerprintManager.CryptoObject(mac);
    return null;
  }
}
