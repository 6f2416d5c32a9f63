/*
 * Fans each event out to every rgp in a list, in insertion order. The constructor seeds the list
 * with one ghp built from the context and settings.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeHandler implements rgp {
   public final ArrayList handlers;

   public CompositeHandler(Context context, pgp settings) {
      super();
      this.handlers = new ArrayList();
      this.handlers.add(new ghp(context, settings));
   }

   @Override
   public final void a(EventWrapper event) {
      Iterator iterator = handlers.iterator();

      while (iterator.hasNext()) {
         ((rgp)iterator.next()).a(event);
      }
   }
}
