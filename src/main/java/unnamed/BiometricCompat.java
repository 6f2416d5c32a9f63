/*
 * Static helpers around the platform BiometricManager: getting it from a Context, asking whether
 * authentication is possible, and finding by reflection a canAuthenticate overload that takes a
 * CryptoObject.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import java.lang.reflect.Method;

public abstract class BiometricCompat {

    public static int authenticationStatus(BiometricManager manager) {
        return manager.canAuthenticate();
    }

    public static BiometricManager getBiometricManager (Context ctx) {
        return ctx.getSystemService(BiometricManager.class);
    }

    public static Method getCanAuthenticateMethod () {
        try {
            return BiometricManager.class.getMethod("canAuthenticate", BiometricPrompt.CryptoObject.class);
        } catch (NoSuchMethodException nme) {
            // Null means the running platform has no such overload, so callers must check before
            // invoking.
            return null;
        }
    }

}
