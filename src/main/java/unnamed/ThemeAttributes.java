/*
 * Holds a shared array of two theme attribute ids: rounding params first, then fade duration.
 */
package unnamed;

import one.mixin.android.R;

public abstract class ThemeAttributes {
    public static final int[] themeAttrIds = {R.attr.roundingParams, R.attr.fadeDuration};
}
