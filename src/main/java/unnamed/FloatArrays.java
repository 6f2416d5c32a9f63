/*
 * Provides a single zero-length float array through a static field.
 */
package unnamed;

import java.util.Arrays;

public abstract class FloatArrays {
   public static final float[] emptyFloats;

   static {
      // Leftover setup of an empty scatter map's control groups; only the empty array is kept.
      long[] groups = androidx.collection.ScatterMapKt.EmptyGroup;
      int initialCapacity = androidx.collection.ScatterMapKt.unloadedCapacity(0);
      int capacity;
      if (initialCapacity > 0) {
         capacity = Math.max(7, androidx.collection.ScatterMapKt.normalizeCapacity(initialCapacity));
      } else {
         capacity = 0;
      }

      if (capacity != 0) {
         int size = (capacity + 15 & ~7) >> 3;
         groups = new long[size];
         Arrays.fill(groups, 0, size, -9187201950435737472L);
      }

      int index = capacity >> 3;
      int shift = (capacity & 7) << 3;
      long group = groups[index];
      long mask = 255L << shift;
      groups[index] = group & ~mask | mask;
      float[] values = new float[capacity];
      // A zero-length array has no elements that could change, so this one instance can be shared
      // by all users.
      emptyFloats = new float[0];
   }
}
