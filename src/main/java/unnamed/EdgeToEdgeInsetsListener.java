/*
 * Recomputes a view's padding every time window insets are dispatched. It chooses which inset
 * types count by screen size and tablet layout, and optionally adds the keyboard height to the
 * bottom.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Sets padding on a view according to the window insets and applies a background color.
 */
public final class EdgeToEdgeInsetsListener implements InsetsListener {

    public final Window window;
    /**
     * When true, the top padding is forced to zero instead of taking the system-bar top inset.
     */
    public final boolean topInsetsConsumed;
    /**
     * When true, the IME inset height is added to the bottom padding.
     */
    public final boolean includeIme;
    public final int backgroundColor;

    public EdgeToEdgeInsetsListener(
            Window window,
            boolean topInsetsConsumed,
            boolean includeIme,
            int backgroundColor) {
        this.window = window;
        this.topInsetsConsumed = topInsetsConsumed;
        this.includeIme = includeIme;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
        Context context = window.getContext();
        boolean useTabletLayout = CompatHelper.shouldUseTabletLayout(context);
        context = window.getContext();
        boolean isSmallScreen = CompatHelper.isSmallScreen(context);

        boolean smallBottom = isSmallScreen && !useTabletLayout;
        // These are WindowInsetsCompat type masks. 1 is status bars, and 129 is status bars plus
        // display cutout (128). Later, 2 is navigation bars and 8 is the IME.
        int bottomInsetsType = smallBottom ? 1 : 129;

        androidx.core.view.WindowInsetsCompat impl = insets;
        androidx.core.graphics.Insets systemBars = impl.getInsets(bottomInsetsType);
        androidx.core.graphics.Insets navigationBarInsets = impl.getInsets(2);
        int imeHeight = impl.getInsets(8).bottom;
        // On small non-tablet screens the horizontal padding is zero. Otherwise each side takes
        // the larger of the system-bar and navigation-bar insets. The bottom is the navigation-bar
        // bottom plus the IME when included, for example 48 + 300 = 348.
        v.setPadding(
                smallBottom ? 0 : Math.max(systemBars.left, navigationBarInsets.left),
                topInsetsConsumed ? 0 : systemBars.top,
                smallBottom ? 0 : Math.max(systemBars.right, navigationBarInsets.right),
                navigationBarInsets.bottom + (includeIme ? imeHeight : 0)
        );
        v.setBackgroundColor(backgroundColor);

        if (useTabletLayout) {
            // On tablet layout, the horizontal amounts just applied as padding are consumed from
            // the returned insets. Otherwise the insets pass on unchanged.
            return impl.inset(v.getPaddingLeft(), 0, v.getPaddingRight(), 0);
        }

        return insets;
    }
}
