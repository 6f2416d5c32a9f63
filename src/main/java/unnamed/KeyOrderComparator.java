package unnamed;

import unnamed.lookup.Holder;
import java.util.Comparator;

/**
 * Orders cursors by the position of their key in source. Modes 0 and 1 sort ascending; every other
 * mode sorts descending.
 */
public final class KeyOrderComparator implements Comparator
{
   public final byte mode;
   public final Holder source;

   public KeyOrderComparator(Holder source, byte mode)
   {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final int compare(Object first, Object second)
   {
      byte mode = this.mode;
      Holder source = this.source;
      // Both arguments must be KeyIndexedCursor instances; anything else throws ClassCastException
      // at the cast.
      switch (mode)
      {
         // Case 0: forward order – compare key index of first entry vs second.
         case 0:
         {
            Object cursor1 = first;
            Object cursor2 = second;
            Integer index1 = Integer.valueOf(source.indexOf(((KeyIndexedCursor) cursor1).getKey()));
            Integer index2 = Integer.valueOf(source.indexOf(((KeyIndexedCursor) cursor2).getKey()));
            return index1.compareTo(index2);
         }

         // Case 1: forward order – compare key index of first entry vs second.
         case 1:
         {
            Object cursor1 = first;
            Object cursor2 = second;
            Integer index1 = Integer.valueOf(source.indexOf(((KeyIndexedCursor) cursor1).getKey()));
            Integer index2 = Integer.valueOf(source.indexOf(((KeyIndexedCursor) cursor2).getKey()));
            return index1.compareTo(index2);
         }

         // Case 2: reversed order – swapped parameters.
         case 2:
         {
            // Swapping the arguments reverses the order while reusing the same ascending
            // comparison.
            Object cursor1 = second;
            Object cursor2 = first;
            Integer index1 = Integer.valueOf(source.indexOf(((KeyIndexedCursor) cursor1).getKey()));
            Integer index2 = Integer.valueOf(source.indexOf(((KeyIndexedCursor) cursor2).getKey()));
            return index1.compareTo(index2);
         }

         // Any other mode: reversed order, same as case 2.
         default:
         {
            Object cursor1 = second;
            Object cursor2 = first;
            Integer index1 = Integer.valueOf(source.indexOf(((KeyIndexedCursor) cursor1).getKey()));
            Integer index2 = Integer.valueOf(source.indexOf(((KeyIndexedCursor) cursor2).getKey()));
            return index1.compareTo(index2);
         }
      }
   }
}
