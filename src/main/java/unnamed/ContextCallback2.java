/*
 * Abstract CursorUtil subclass adding an onInit hook that does nothing by default.
 */
package unnamed;

import android.content.Context;

public abstract class ContextCallback2 extends CursorUtil {
    public void onInit(Context context, SearchViewState state) {}
}
