/*
 * Wraps a CacheKey for use as a map key. equals delegates to the wrapped key, while hashCode comes
 * from that key's value field, so both must agree for lookups to find a holder.
 */
package unnamed;

import unnamed.caching.CacheKey;

public final class KeyHolder2 {
   public final CacheKey key;

   public KeyHolder2(CacheKey key) {
      this.key = key;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KeyHolder2)) {
         return false;
      } else {
         KeyHolder2 otherHolder = (KeyHolder2)other;
         return this.key.equals(otherHolder.key);
      }
   }

   @Override
   public int hashCode() {
      return this.key.value.hashCode();
   }
}
