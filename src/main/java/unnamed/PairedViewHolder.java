/*
 * View binding holding a LinearLayout container and its TextView label. The three-argument
 * constructor takes a root layout but stores only container and label.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class PairedViewHolder implements ViewBinding {

    public final LinearLayout container;

    public final TextView label;

    public PairedViewHolder(LinearLayout root, LinearLayout container, TextView textView) {
        this.container = container;
        this.label = textView;
    }

    public PairedViewHolder(LinearLayout container, TextView label) {
        this.container = container;
        this.label = label;
    }
}
