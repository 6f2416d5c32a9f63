/*
 * Growable last-in, first-out stack of iterators that allocates its array lazily.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

final class IteratorStack {
   private Iterator<?>[] stack;
   private int size;
   private int capacity;

   public IteratorStack() {
   }

   /**
    * Returns null on an empty stack instead of throwing, and otherwise returns the most recently
    * pushed iterator.
    */
   public final Iterator<?> pop() {
      int size = this.size;
      if (size == 0) {
         return null;
      } else {
         Iterator<?>[] stack = this.stack;
         --size;
         this.size = size;
         return stack[size];
      }
   }

   /**
    * The first push allocates 10 slots. Later pushes grow from 10 to 30, 50, 75 and 112, and a
    * stack of 10000 grows to 14000.
    */
   public final void push(Iterator<?> iterator) {
      int size = this.size;
      int capacity = this.capacity;
      Iterator<?>[] stack = this.stack;
      if (size < capacity) {
         this.size = size + 1;
         stack[size] = iterator;
      } else {
         Iterator<?>[] grown;
         if (stack == null) {
            this.capacity = 10;
            grown = new Iterator[10];
            this.stack = grown;
         } else {
            // Grow by half, at least 20 and at most 4000 slots
            this.capacity = capacity + Math.min(4000, Math.max(20, capacity >> 1));
            grown = Arrays.copyOf(this.stack, this.capacity);
            this.stack = grown;
         }

         grown[this.size++] = iterator;
      }

   }
}
