/*
 * Concrete BaseContextView that passes its context and provider straight to the parent
 * constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextView extends BaseContextView {
   public ContextView(Context context, BaseContextProvider provider) {
      super(context, provider);
   }
}
