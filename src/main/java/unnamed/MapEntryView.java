/*
 * Map entry bound to one key of an xj3, reading and writing through the map. When c() returns a
 * delegate map, get and put go straight to it; otherwise the entry caches the key's array index
 * and re-resolves it before each access.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class MapEntryView extends p4 {
   public final xj3 map;
   public final Object key;
   public int index;

   public MapEntryView(xj3 map, int index) {
      super((byte) 0, false);
      this.map = map;
      Object sentinel = xj3.b0;
      this.key = map.f(index);
      this.index = index;
   }

   // re-resolves the index when the map was changed since this entry was created
   public final void updateIndex() {
      int index = this.index;
      Object key = this.key;
      xj3 map = this.map;
      // The cached index is kept while it is in range and the key there still matches; otherwise
      // it is replaced by e(key), and callers treat -1 as absent.
      if (index != -1 && index < map.size() && xwm.c(key, map.f(this.index))) {
         return;
      }

      Object sentinel = xj3.b0;
      this.index = map.e(key);
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      xj3 map = this.map;
      Map delegate = map.c();
      if (delegate != null) {
         return delegate.get(this.key);
      } else {
         this.updateIndex();
         int index = this.index;
         if (index == -1) {
            return null;
         }

         return map.l(index);
      }
   }

   @Override
   public final Object setValue(Object value) {
      xj3 map = this.map;
      Map delegate = map.c();
      Object key = this.key;
      if (delegate != null) {
         return delegate.put(key, value);
      } else {
         this.updateIndex();
         int index = this.index;
         // An absent key is added again through put and setValue returns null; otherwise the value
         // array slot is overwritten in place.
         if (index == -1) {
            map.put(key, value);
            return null;
         } else {
            Object previous = map.l(index);
            int currentIndex = this.index;
            Object[] values = map.v;
            Objects.requireNonNull(values);
            values[currentIndex] = value;
            return previous;
         }
      }
   }
}
