/*
 * Cache key that combines a color state list, a configuration and the theme's hash code.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemedColorCacheKey {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    public final int themeHash;

    public ThemedColorCacheKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        // Only the hash is kept, never the theme itself; a null theme is stored as 0, the same
        // value as any theme whose hash is 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
