package unnamed;

import androidx.compose.runtime.Composer;

/** The app's palette of the composition (ThemeDefaults.defaultTheme), as compiled composables read it. */
public final class UiDefaults {
    private UiDefaults() {
    }

    public static ColorScheme2 colors(Composer composer) {
        return (ColorScheme2) composer.consume(ThemeDefaults.defaultTheme);
    }
}
