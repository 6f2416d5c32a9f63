/*
 * Responds to platform memory callbacks by shrinking or clearing a cache reached through a weak
 * reference held by KeyboardActionCallback, resetting that callback once the referent has been
 * collected. Every path holds the callback's monitor, and cache edits additionally hold the cache
 * holder's lock.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class MemoryTrimCallbacks implements ComponentCallbacks2 {
   public final KeyboardActionCallback cache;

   public MemoryTrimCallbacks(KeyboardActionCallback cache) {
      this.cache = cache;
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      KeyboardActionCallback cache = this.cache;
      synchronized(cache) {
         // Configuration changes only reset once the referenced provider is gone.
         if (((WeakReference)cache.ref).get() == null) {
            cache.reset();
         }
      }
   }

   @Override
   public final void onLowMemory() {
      // Low memory is treated as trim level 80, which falls in the branch that clears the cache.
      this.onTrimMemory(80);
   }

   @Override
   public final void onTrimMemory(int level) {
      KeyboardActionCallback cache = this.cache;
      synchronized(cache) {
         ValueProvider provider = (ValueProvider)((WeakReference)cache.ref).get();
         if (provider != null) {
            ViewKeyHolder holder = provider.holder;
            LruCacheHolder cacheHolder;
            // 40 and above empties the cache: limit -1, count 0 and map cleared; 20 to 39 passes
            // the holder key to the trim handler; 10 to 19 halves the limit; below 10 nothing
            // happens.
            if (level >= 40) {
               cacheHolder = provider.getCacheHolder();
               if (cacheHolder != null) {
                  synchronized(cacheHolder.lock) {
                     ((Limiter)cacheHolder.timerHolder.timer).setLimit(-1L);
                     TypedStore typed = cacheHolder.typed;
                     typed.count = 0;
                     ((LinkedHashMap)typed.map).clear();
                  }
               }
            } else if (level >= 20) {
               ((TrimHandler)cache.handler).trim(holder.key);
            } else if (level >= 10) {
               cacheHolder = provider.getCacheHolder();
               if (cacheHolder != null) {
                  long limit;
                  synchronized(cacheHolder.lock) {
                     limit = ((Limiter)cacheHolder.timerHolder.timer).getLimit();
                  }

                  // Integer division, e.g. a limit of 101 becomes 50.
                  long halved = limit / (long)2;

                  synchronized(cacheHolder.lock) {
                     ((Limiter)cacheHolder.timerHolder.timer).setLimit(halved);
                  }
               }
            }
         } else {
            cache.reset();
         }
      }
   }
}
