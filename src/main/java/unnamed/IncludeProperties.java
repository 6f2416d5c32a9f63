/*
 * Wraps an optional set of property names as a value object that is compared by its contents. The
 * shared EMPTY instance holds null rather than an empty set, and the set reference is kept as
 * passed in.
 */
package unnamed;

import java.io.Serializable;
import java.util.Set;

public final class IncludeProperties implements Serializable {
   protected static final IncludeProperties EMPTY = new IncludeProperties(null);
   protected final Set<String> included;

   public IncludeProperties(Set<String> set) {
      this.included = set;
   }

   public static IncludeProperties empty() {
      return EMPTY;
   }

   public final Set<String> getIncluded() {
      return this.included;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean result = false;
         if (other == null) {
            return false;
         } else {
            // Only an exact IncludeProperties matches. A null set equals only another null set;
            // otherwise the two sets are compared with Set.equals.
            if (other.getClass() == IncludeProperties.class) {
               Set<String> otherIncluded = ((IncludeProperties)other).included;
               Set<String> ownIncluded = this.included;
               if (ownIncluded == null) {
                  result = otherIncluded == null;
               } else {
                  result = ownIncluded.equals(otherIncluded);
               }
            }

            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      Set<String> set = this.included;
      int hash;
      if (set == null) {
         hash = 0;
      } else {
         // Uses only the set size, so equal sets always hash alike. For example, {"a","b"} gives 2
         // and a null set gives 0.
         hash = set.size();
      }

      return hash;
   }

   @Override
   public final String toString() {
      return String.format("JsonIncludeProperties.Value(included=%s)", this.included);
   }
}
