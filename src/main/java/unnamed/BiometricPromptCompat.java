/*
 * Static helpers over the platform BiometricPrompt API. Each one passes its arguments unchanged to
 * the matching BiometricPrompt or BiometricPrompt.Builder call and adds no checks of its own. A
 * caller creates a builder, sets its title, subtitle, description and negative button, builds the
 * prompt, and then calls one of the authenticate overloads.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public abstract class BiometricPromptCompat {
   /**
    * This overload binds the authentication to the given CryptoObject, and the callback runs on
    * the given executor.
    */
   public static void authenticate(BiometricPrompt biometricPrompt, BiometricPrompt.CryptoObject cryptoObject, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
      biometricPrompt.authenticate(cryptoObject, cancellationSignal, executor, callback);
   }

   /**
    * This overload has no CryptoObject, so the result is not tied to any cryptographic key.
    */
   public static void authenticate(BiometricPrompt biometricPrompt, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
      biometricPrompt.authenticate(cancellationSignal, executor, callback);
   }

   public static BiometricPrompt buildPrompt(BiometricPrompt.Builder builder) {
      return builder.build();
   }

   public static BiometricPrompt.Builder createBuilder(Context context) {
      return new BiometricPrompt.Builder(context);
   }

   public static void setDescription(BiometricPrompt.Builder builder, CharSequence value) {
      builder.setDescription(value);
   }

   /**
    * The click listener for the negative button runs on the given executor, not on the caller's
    * thread.
    */
   public static void setNegativeButton(BiometricPrompt.Builder builder, CharSequence value, Executor executor, DialogInterface.OnClickListener onClickListener) {
      builder.setNegativeButton(value, executor, onClickListener);
   }

   public static void setSubtitle(BiometricPrompt.Builder builder, CharSequence value) {
      builder.setSubtitle(value);
   }

   public static void setTitle(BiometricPrompt.Builder builder, CharSequence value) {
      builder.setTitle(value);
   }
}
