package unnamed;

import androidx.compose.material.ripple.RippleAlpha;

/**
 * The ripple alphas ThemeDefaults picks from for its RippleConfiguration: HIGH for a light theme
 * whose content colour is light (luminance above 0.5), MEDIUM for a light theme with dark content,
 * LOW for the dark theme. The values (dragged, focused, hovered, pressed) are Material's own
 * LightThemeHighContrastRippleAlpha, LightThemeLowContrastRippleAlpha and DarkThemeRippleAlpha,
 * which the library keeps private.
 */
public final class ContrastLevels {
    public static final RippleAlpha HIGH = new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f);
    public static final RippleAlpha MEDIUM = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
    public static final RippleAlpha LOW = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.1f);

    private ContrastLevels() {
    }
}
