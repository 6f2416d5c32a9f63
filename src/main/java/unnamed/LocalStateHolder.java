/*
 * Holds a Context, two HashMaps that start empty for each instance, and a separate lock object.
 * HashMap itself is not thread-safe.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class LocalStateHolder {
   public final Object lock;
   public final HashMap pending;
   public final HashMap cache;
   public final Context context;

   public LocalStateHolder(
           Context context) {
      this.lock = new Object();
      this.pending = new HashMap();
      this.cache = new HashMap();
      this.context = context;
   }
}
