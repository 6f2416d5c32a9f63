/*
 * Accumulates objects in a linked list of filled arrays so a collection can grow without
 * recopying, then flattens them. Callers fill the array returned by obtainScratch or addChunk
 * themselves and hand it back to addChunk when it is full. They finish with toArray, toTypedArray
 * or drainTo, passing the partly filled last array and its count. size counts only entries in
 * chunks already handed over. Each finishing call resets the chain and keeps the last chunk's
 * array as scratch for the next round.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class ChunkedArrayBuffer {
   private Chunk<Object[]> head;
   private Object[] scratch;
   private int size;
   private Chunk<Object[]> tail;

   // Copies all completed chunks followed by the first `count` entries of `last` into `target`.
   public final void copyChunksInto(int expected, int count, Object target, Object[] last) {
      Chunk chunk = this.head;
      Object[] data;
      int length;
      int offset;
      for(offset = 0; chunk != null; offset += length) {
         data = (Object[])chunk.data();
         length = data.length;
         System.arraycopy(data, 0, target, offset, length);
         chunk = chunk.next();
      }

      System.arraycopy(last, 0, target, offset, count);
      int copied = offset + count;
      // A mismatch means size and the chunk lengths disagree; the copy has already been done by
      // the time this is reported.
      if (copied != expected) {
         Logger3.fail(StringBuilders.concat(expected, "Should have gotten ", copied, " entries, got "));
      }
   }

   /**
    * Keeping the most recently added array as scratch lets the next round start with an array as
    * large as the last chunk instead of a fresh small one.
    */
   public final void reset() {
      Chunk<Object[]> last = this.tail;
      if (last != null) {
         this.scratch = last.data();
      }

      this.tail = null;
      this.head = null;
      this.size = 0;
   }

   public final Object[] addChunk(Object[] data) {
      Chunk<Object[]> chunk = new Chunk<>(data, null);
      if (this.head == null) {
         this.tail = chunk;
         this.head = chunk;
      } else {
         this.tail.setNext(chunk);
         this.tail = chunk;
      }

      int length = data.length;
      this.size += length;
      int nextLength = length;
      // Growth: below 16384 the next array doubles (16 gives 32), below 262144 it grows by a
      // quarter (20000 gives 25000), and from 262144 on it stays the same length.
      if (length < 16384) {
         nextLength = length << 1;
      } else if (length < 262144) {
         nextLength = length + (length >> 2);
      }

      return new Object[nextLength];
   }

   public final int size() {
      return this.size;
   }

   public final void drainTo(Object[] last, int count, ArrayList list) {
      Chunk chunk;
      for(chunk = this.head; chunk != null; chunk = chunk.next()) {
         Object[] data = (Object[])chunk.data();
         int length = data.length;

         for(int index = 0; index < length; ++index) {
            list.add(data[index]);
         }
      }

      for(int index = 0; index < count; ++index) {
         list.add(last[index]);
      }

      this.reset();
   }

   public final Object[] toArray(int count, Object[] last) {
      int total = this.size + count;
      Object[] result = new Object[total];
      this.copyChunksInto(total, count, result, last);
      this.reset();
      return result;
   }

   public final <T> T[] toTypedArray(Object[] last, int count, Class<T> type) {
      int total = this.size + count;
      Object[] result = (Object[])Array.newInstance(type, total);
      this.copyChunksInto(total, count, result, last);
      this.reset();
      return (T[])result;
   }

   public final int scratchCapacity() {
      Object[] current = this.scratch;
      if (current == null) {
         return 0;
      }

      return current.length;
   }

   public final Object[] obtainScratch() {
      this.reset();
      Object[] current = this.scratch;
      if (current == null) {
         current = new Object[12];
         this.scratch = current;
      }

      return current;
   }

   public final Object[] obtainScratchCopy(int count, Object[] source) {
      this.reset();
      Object[] current = this.scratch;
      // Reallocates only when the scratch array is absent or too short, and then with at least 12
      // slots.
      if (current == null || current.length < count) {
         current = new Object[Math.max(12, count)];
         this.scratch = current;
      }

      System.arraycopy(source, 0, current, 0, count);
      return this.scratch;
   }
}
