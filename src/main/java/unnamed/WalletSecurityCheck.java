/*
 * Validates the value held by an InputState with rules chosen first by the mode's ordinal and then
 * by the first matching flag, and returns the answer from invoke boxed as an Object. Every field
 * is fixed in the constructor, so each call only rereads the current value from valueSource.
 * Ordinals other than 3, 4 and 6 always yield false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.crypto.CryptoKeys;
import one.mixin.android.ui.wallet.WalletSecurityActivity;

// Tells whether the entered value has the form the selected mode expects.
public final class WalletSecurityCheck implements Function0 {
   public final WalletSecurityActivity.Mode mode;
   public final boolean isHexKey;
   public final boolean isPinMode;
   public final boolean isSeedPhrase;
   public final boolean isLegacy;
   public final boolean isRawHex;
   public final String passphrase;
   public final InputState valueSource;

   public WalletSecurityCheck(WalletSecurityActivity.Mode mode, boolean isHexKey, boolean isPinMode, boolean isSeedPhrase, boolean isLegacy, boolean isRawHex, String passphrase, InputState valueSource) {
      this.mode = mode;
      this.isHexKey = isHexKey;
      this.isPinMode = isPinMode;
      this.isSeedPhrase = isSeedPhrase;
      this.isLegacy = isLegacy;
      this.isRawHex = isRawHex;
      this.passphrase = passphrase;
      this.valueSource = valueSource;
   }

   @Override
   public final Object invoke() {
      boolean result = false;
      switch (this.mode.ordinal()) {
         case 3:
         case 6:
            // isHexKey is checked first, so it wins over every other flag; the value passes when
            // its normalized text is exactly 64 characters, and a failure in normalize counts as a
            // fail.
            if (this.isHexKey) {
               String value = (String) this.valueSource.getValue();
               try {
                  result = KeyText.normalize(value).length() == 64;
               } catch (Exception e) {
                  result = false;
               }
            } else if (!this.isPinMode && !this.isSeedPhrase) {
               if (this.isLegacy) {
                  Object decoded;
                  try {
                     // Any Throwable from decoding is wrapped in a FailureResult, so the value
                     // passes only when decodeKey returns normally.
                     decoded = CryptoKeys.decodeKey((String) this.valueSource.getValue());
                  } catch (Throwable e) {
                     decoded = new FailureResult(e);
                  }
                  result = !(decoded instanceof FailureResult);
               } else if (this.isRawHex) {
                  String value = (String) this.valueSource.getValue();
                  try {
                     // A decoded length of 64 passes; if decoding throws, the value gets a second
                     // chance through isValidEncodedKey. With neither isLegacy nor isRawHex set,
                     // result stays false.
                     result = KeyDecoder.decode(value).length == 64;
                  } catch (Exception e) {
                     result = KeyChecks.isValidEncodedKey(value);
                  }
               }
            } else {
               result = PhraseValidator.isValid((String) this.valueSource.getValue());
            }
            break;
         case 4:
            if (this.isHexKey) {
               result = KeyChecks.isValidKey((String) this.valueSource.getValue());
            } else if (!this.isPinMode && !this.isSeedPhrase && !this.isLegacy) {
               // Here the decoded length must be 32, half the 64 required for ordinals 3 and 6;
               // without isRawHex the result stays false.
               if (this.isRawHex) {
                  String value = (String) this.valueSource.getValue();
                  try {
                     result = KeyDecoder.decode(value).length == 32;
                  } catch (Exception e) {
                     result = false;
                  }
               }
            } else {
               // Reached for PIN, seed phrase or legacy input, which verifyKey checks together
               // with the passphrase.
               result = CryptoKeys.verifyKey((String) this.valueSource.getValue(), this.passphrase);
            }
            break;
         default:
            break;
      }

      return result;
   }
}
