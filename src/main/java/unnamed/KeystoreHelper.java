/*
 * Manages AES keys in the Android Keystore: it checks whether an alias exists, generates a 256-bit
 * GCM key when it does not, and opens a cipher only after proving that it round-trips data. Key
 * names pass through KeyAliases.toAlias, so callers give a name rather than the alias.
 * createKeyIfAbsent runs the check and the generation under the shared LOCK, so two callers cannot
 * both generate the same key. The instance methods are synchronized on the helper itself.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public final class KeystoreHelper {
   public static final Object LOCK = new Object();
   public KeyStore keyStore;

   /**
    * Loads the AndroidKeyStore with null parameters; an IO or security failure is rethrown
    * unchanged through sneakyThrow, and the throw null after it keeps store definitely assigned
    * for the compiler.
    */
   public KeystoreHelper() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
      KeyStore store;
      try {
         store = KeyStore.getInstance("AndroidKeyStore");
         store.load(null);
      } catch (IOException | GeneralSecurityException e) {
         ThrowHelper.sneakyThrow(e);
         throw null;
      }

      this.keyStore = store;
   }

   /**
    * Returns true only when this call generated the key and false when the alias already existed;
    * any throwable, checked or not, leaves through rethrow without wrapping.
    */
   public static boolean createKeyIfAbsent(String key) throws GeneralSecurityException {
      try {
         KeystoreHelper helper = new KeystoreHelper();
         synchronized (LOCK) {
            if (helper.containsKey(key)) {
               return false;
            }
            generateKey(key);
         }
         return true;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public static void generateKey(String key) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
      String alias = KeyAliases.toAlias(key);
      KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
      // Purpose 3 combines the Keystore encrypt (1) and decrypt (2) flags, so the key serves both
      // directions of the GCM cipher.
      KeyGenParameterSpec spec = (new KeyGenParameterSpec.Builder(alias, 3)).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();
      generator.init(spec);
      generator.generateKey();
   }

   public final synchronized KeystoreCipher openCipher(String key) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
      KeystoreCipher cipher = new KeystoreCipher(KeyAliases.toAlias(key), this.keyStore);
      // Round-trip a random message to make sure the keystore key works
      byte[] message = RandomBytes.generate(10);
      // With an empty aad the round trip exercises plain GCM; a mismatch becomes a
      // KeyStoreException instead of returning the cipher.
      byte[] aad = new byte[0];
      byte[] decrypted = cipher.decrypt(cipher.encrypt(message, aad), aad);
      if (!Arrays.equals(message, decrypted)) {
         throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
      }
      return cipher;
   }

   public final synchronized boolean containsKey(String key) throws GeneralSecurityException {
      String alias = KeyAliases.toAlias(key);
      try {
         return this.keyStore.containsAlias(alias);
      } catch (NullPointerException e) {
         Log.w("y10", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
         // Retry once after a short random pause with a fresh keystore
         try {
            // The pause is 0 to 39 ms, because the cast truncates a value below 40; an interrupt
            // only cuts the wait short.
            long delay = (int)(Math.random() * 40.0);
            try {
               Thread.sleep(delay);
            } catch (InterruptedException ignored) {
            }
            // Replaces this helper's keystore field, so later calls on the same instance use the
            // reloaded store; a second NullPointerException on the retry propagates.
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            this.keyStore.load(null);
         } catch (IOException loadError) {
            throw new GeneralSecurityException(loadError);
         }

         return this.keyStore.containsAlias(alias);
      }
   }

   /**
    * The unchecked cast lets any Throwable leave without being declared; the RuntimeException
    * return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
