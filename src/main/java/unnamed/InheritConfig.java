/*
 * Keeps one boolean taken from a bit flag and compares instances on that value alone, with the
 * policy fixed at SecureFlagPolicy.Inherit.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class InheritConfig {
   public final boolean reportRecursive;

   public InheritConfig(int flags) {
      SecureFlagPolicy policy = SecureFlagPolicy.Inherit;
      boolean recursive;
      // Bit value 4 sets the flag, so flags 5 gives true and flags 3 gives false.
      if ((flags & 4) != 0) {
         recursive = true;
      } else {
         recursive = false;
      }

      this.reportRecursive = recursive;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         boolean same;
         if (other instanceof InheritConfig) {
            InheritConfig that = (InheritConfig)other;
            SecureFlagPolicy policy = SecureFlagPolicy.Inherit;
            if (this.reportRecursive == that.reportRecursive) {
               same = true;
            } else {
               same = false;
            }

            result = same;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Folds the fixed policy's hash and the flag's hash together with constants, so two
      // instances that are equal by the flag always hash the same.
      return ((((SecureFlagPolicy.Inherit.hashCode() + 1221152) * 31 + Boolean.hashCode(this.reportRecursive)) * 31 + 1231) * 31 + 2) * 31;
   }
}
