/*
 * Stateless singleton that reports the size class of a context's current resource configuration.
 */
package unnamed;

import android.content.Context;

public final class ScreenSizeHelper {
   public static final ScreenSizeHelper INSTANCE = new ScreenSizeHelper();

   public final int getScreenSizeClass(Context context) {
      return KindedDispatcher.sizeClassOf(context.getResources().getConfiguration());
   }
}
