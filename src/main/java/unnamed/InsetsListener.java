package unnamed;

import android.view.View;

/**
 * Listener interface for insets change events.
 */
public interface InsetsListener {

    /**
     * Returns the insets to use once this view has handled them.
     */
    public WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 insets);
}
