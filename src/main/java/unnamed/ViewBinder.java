/*
 * Holds one shared instance, INSTANCE. bindView as written always ends in throw null, which raises
 * NullPointerException.
 */
package unnamed;

import android.view.View;

public final class ViewBinder {

    public static final ViewBinder INSTANCE = new ViewBinder();
    public final boolean bindView(final View view, final BindingSource viewBinder, final BindingCallback callback) {
        throw null;
    }
}
