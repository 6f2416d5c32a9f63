/*
 * Wraps a platform WindowInsets and adds lazily cached gesture and tappable-element insets. Each
 * getter converts the platform value with Margins.of on first use and returns the cached object
 * afterwards. Both constructors start with all three caches empty.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatApi29 extends WindowInsetsCompatBase {
    public Margins mandatorySystemGestureInsets;
    public Margins systemGestureInsets;
    public Margins tappableElementInsets;

    public WindowInsetsCompatApi29(WindowInsets2 windowInsets2, WindowInsets windowInsets) {
        super(windowInsets2, windowInsets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    /**
     * Cached values of other are not copied; the caches start empty here too.
     */
    public WindowInsetsCompatApi29(WindowInsets2 windowInsets2, WindowInsetsCompatApi29 other) {
        super(windowInsets2, other);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override // unnamed.WindowInsetsCompatBase
    public Margins getMandatorySystemGestureInsets() {
        // null means not yet computed; the first call fills the cache, and later calls return the
        // same Margins object.
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = Margins.of(this.insets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override // unnamed.WindowInsetsCompatBase
    public Margins getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = Margins.of(this.insets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override // unnamed.WindowInsetsCompatBase
    public Margins getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = Margins.of(this.insets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override // unnamed.WindowInsetsCompatBase
    public WindowInsets2 inset(int left, int top, int right, int bottom) {
        // Returns a new wrapper around the platform's inset result, passing null as the second
        // argument to WindowInsets2.wrap.
        return WindowInsets2.wrap(this.insets.inset(left, top, right, bottom), null);
    }

    /**
     * Left empty, so stable insets passed here are discarded.
     */
    @Override // unnamed.WindowInsetsCompatBase
    public void setStableInsets(Margins margins) {
    }
}
