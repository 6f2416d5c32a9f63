package unnamed;

import androidx.core.view.WindowInsetsCompat;

import android.view.View;

/**
 * Listener interface for insets change events.
 */
public interface InsetsListener {

    /**
     * Returns the insets to use once this view has handled them.
     */
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
