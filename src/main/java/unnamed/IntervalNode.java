/*
 * Node for the range start..end with a parent link, initially null, and an empty child map.
 */
package unnamed;

import java.util.HashMap;

public final class IntervalNode {
   public final int end;
   public IntervalNode parent;
   public final HashMap children = new HashMap(0);
   public int start;


   public IntervalNode(int start, int end) {
      // Rejects start greater than end through Checks.illegalArgument; equal bounds are allowed.
      if (start <= end) {
         this.start = start;
         this.end = end;
         this.parent = null;
      } else {
         Checks.illegalArgument("Failed requirement.");
         throw null;
      }
   }

   @Override
   public final String toString() {
      // Uses the identity hash, so two nodes with the same bounds print differently.
      return HashCombiner.describe(System.identityHashCode(this), "Node");
   }
}
