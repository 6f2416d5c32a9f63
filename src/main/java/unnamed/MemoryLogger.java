/*
 * Component callbacks that log configuration changes, low-memory events and trim levels as
 * warnings. Logging happens only in mode 1, which comes from the no-argument constructor. The
 * constructor taking a window recomposer policy sets mode 0, under which all three callbacks do
 * nothing.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryLogger implements ComponentCallbacks2 {
   public final byte mode;

   public MemoryLogger() {
      this.mode = 1;
   }

   public MemoryLogger(androidx.compose.ui.platform.WindowRecomposerPolicy policy) {
      this.mode = 0;
   }

   private final void applyConfiguration(Configuration configuration) {
   }

   private final void applyTrim(int level) {
   }

   private final void reset() {
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      switch(this.mode) {
      case 0:
         break;
      default:
         // Null-checks the configuration before logging it as text. Mode 0 skips the check
         // entirely.
         configuration.getClass();
         Logger4.treeRoot.warn(configuration.toString());
         break;
      }
   }

   @Override
   public final void onLowMemory() {
      switch(this.mode) {
      case 0:
         break;
      default:
         Logger4.treeRoot.warn("onLowMemory");
         break;
      }
   }

   @Override
   public final void onTrimMemory(int level) {
      switch(this.mode) {
      case 0:
         break;
      default:
         // Logs the trim level combined with a fixed prefix.
         Logger4.treeRoot.warn(HashCombiner.format(level, "onTrimMemory level: "));
         break;
      }
   }
}
