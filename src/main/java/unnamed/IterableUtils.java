/*
 * Static helpers on iterables. One returns a collection's size or the given default for other
 * iterables; the other concatenates an iterable of iterables into one list in iteration order, and
 * each element must itself be Iterable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class IterableUtils extends ListFactory {
   public IterableUtils() {
      super(0);
   }

   public static int sizeOrDefault(Iterable $receiver, int defaultSize) {
      return $receiver instanceof Collection ? ((Collection)$receiver).size() : defaultSize;
   }

   public static ArrayList flatten(Iterable $receiver) {
      ArrayList list = new ArrayList<>();
      for (Iterable element : (Iterable<Iterable>) $receiver) {
         kotlin.collections.CollectionsKt.addAll(list, element);
      }

      return list;
   }

   public IterableUtils(int ignored) {
      super(0);
   }
}
