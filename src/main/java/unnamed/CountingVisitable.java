/*
 * Visitable whose accept hands the visitor this instance; count is a public mutable int.
 */
package unnamed;

import unnamed.visiting.Visitable;

public final class CountingVisitable extends Visitable {
   public int count;

   @Override
   public final void accept(Visitor visitor) {
      visitor.visit(this);
   }
}
