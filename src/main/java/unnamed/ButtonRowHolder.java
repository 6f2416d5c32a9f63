/*
 * View binding that holds a LinearLayout root and one Button inside it; getRoot returns the
 * layout.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonRowHolder implements ViewBinding {
   public final LinearLayout layout;
   public final Button button;

   public ButtonRowHolder(LinearLayout layout, Button button) {
      this.layout = layout;
      this.button = button;
   }

   @Override
   public LinearLayout getRoot() {
      return this.layout;
   }
}
