/*
 * Hands TrackProvider callers a fixed array of AppVersion tracks, keeping that array and a mode
 * byte given at construction.
 */
package unnamed;

public final class ArrayProvider implements TrackProvider {
   public final byte mode;
   public final AppVersion[] items;

   public ArrayProvider(AppVersion[] items, byte mode) {
      this.mode = mode;
      this.items = items;
   }

   @Override
   public final AppVersion[] getTracks() {
      byte mode = this.mode;
      AppVersion[] items = this.items;
      // Both branches return the stored array itself rather than a copy, so the mode does not
      // change the result and callers share the array with this provider.
      switch (mode) {
         case 0: {
            AppVersion[] defaultTracks = TrackDefaults.DEFAULT;
            return items;
         }
         default: {
            AppVersion[] nonNullTracks = TrackDefaults.DEFAULT;
            return items;
         }
      }
   }
}
