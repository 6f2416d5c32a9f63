package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

public final class ButtonRowHolder implements u2l {
   public final LinearLayout layout;
   public final Button button;

   public ButtonRowHolder(LinearLayout layout, Button button) {
      this.layout = layout;
      this.button = button;
   }
}
