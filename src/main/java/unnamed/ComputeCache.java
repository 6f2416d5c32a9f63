/*
 * Caches one object per key in a concurrent map shared by both lookup methods; the subclass
 * supplies the object through create(). Each lookup reads the map first and creates only on a
 * miss. putIfAbsent settles races, so every caller for a key receives the same stored object. The
 * thread whose new value was stored then walks the given key/value list and reads each entry whose
 * key is the grouping key.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ComputeCache {
   public final ConcurrentHashMap cache;

   /**
    * Both branches leave an empty ConcurrentHashMap in cache, so the flag does not change the
    * outcome.
    */
   public ComputeCache(final byte flag) {
      switch (flag) {
         case 1: {
            ConcurrentHashMap<Object, Object> tempCache = new ConcurrentHashMap<>();
            this.cache = tempCache;
            return;
         }
         default: {
            ConcurrentHashMap<Object, Object> tempCache = new ConcurrentHashMap<>();
            this.cache = tempCache;
         }
      }
   }

   public abstract Object create();

   public final Object getOrCreate(final SiteKey key, final AbstractKeyValueMap map) {
      final ConcurrentHashMap cache = this.cache;
      Object value = cache.get(key);
      if (value == null) {
         value = this.create();
         // If another thread stored first, putIfAbsent returns its value and the freshly created
         // one is dropped, so create() can run more than once for a key while only one result is
         // kept.
         Object current = cache.putIfAbsent(key, value);
         // Only the thread whose value was stored visits the grouping entries
         if (current == null) {
            int size = map.size();
            for (int i = 0; i < size; i++) {
               if (SiteKeys.GROUPING.equals(map.keyAt(i))) {
                  map.valueAt(i);
               }
            }
         } else {
            value = current;
         }
      }
      return value;
   }

   /**
    * Same check, create and publish sequence as getOrCreate, keyed by a log site source and
    * scanning the inverter's entries for the source grouping key.
    */
   public final Object getOrCreateFor(final LogSiteSource key, final FieldInverter inverter) {
      final ConcurrentHashMap cache = this.cache;
      Object value = cache.get(key);
      if (value == null) {
         value = this.create();
         Object current = cache.putIfAbsent(key, value);
         if (current == null) {
            int size = inverter.size();
            for (int i = 0; i < size; i++) {
               if (SourceKeys.GROUPING.equals(inverter.keyAt(i))) {
                  inverter.valueAt(i);
               }
            }
         } else {
            value = current;
         }
      }
      return value;
   }
}
