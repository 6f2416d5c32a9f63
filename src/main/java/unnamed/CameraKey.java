/*
 * Value key that pairs a lifecycle-owner hash with a camera identifier. Two keys are equal exactly
 * when both parts match, and hashCode mixes the same two parts, so equal keys always hash alike.
 */
package unnamed;

import androidx.camera.core.CameraIdentifier;

public final class CameraKey {
   public final int lifecycleOwnerHash;
   public final CameraIdentifier cameraIdentifier;

   public CameraKey(int lifecycleOwnerHash, CameraIdentifier cameraIdentifier) {
      this.lifecycleOwnerHash = lifecycleOwnerHash;
      this.cameraIdentifier = cameraIdentifier;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof CameraKey) {
            CameraKey key = (CameraKey)other;
            if (this.lifecycleOwnerHash != key.lifecycleOwnerHash || !this.cameraIdentifier.equals(key.cameraIdentifier)) {
               return false;
            }

            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // XORs the owner hash with 1000003, multiplies the result by 1000003, then XORs in the
      // identifier's hash.
      return (this.lifecycleOwnerHash ^ 1000003) * 1000003 ^ this.cameraIdentifier.hashCode();
   }

   @Override
   public final String toString() {
      int hash = this.lifecycleOwnerHash;
      CameraIdentifier identifier = this.cameraIdentifier;
      return "Key{lifecycleOwnerHash=" + hash + ", cameraIdentifier=" + identifier + "}";
   }
}
