/*
 * Wraps one ComposeView as a ViewBinding, exposing it through a final field.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewHolder implements ViewBinding {
   public final ComposeView composeView;

   public ComposeViewHolder(final ComposeView composeView) {
      this.composeView = composeView;
   }
}
