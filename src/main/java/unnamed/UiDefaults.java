package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * What compiled composables read at their start: the app's palette from the composition
 * (ThemeDefaults.defaultTheme) and Compose's standard alignments under the names they keep them in
 * (a Column's default horizontal alignment is Start, a Row's default vertical alignment is Top).
 */
public final class UiDefaults {
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal START = start;
    public static final Alignment.Horizontal startAlignment = start;
    public static final Alignment.Horizontal columnAlignment = start;
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = centerHorizontally;
    public static final Alignment.Horizontal centerAlignment = centerHorizontally;
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Vertical rowAlignment = top;
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical CENTER_VERTICALLY = centerVertically;
    public static final Alignment.Vertical bottom = Alignment.Companion.getBottom();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment topStart = Alignment.Companion.getTopStart();

    private UiDefaults() {
    }

    /** The app's palette of the composition (ThemeDefaults.defaultTheme). */
    public static ColorScheme2 colors(Composer composer) {
        return (ColorScheme2) composer.consume(ThemeDefaults.defaultTheme);
    }

    public static ColorScheme2 appColors(Composer composer) {
        return colors(composer);
    }

    public static ColorScheme2 theme(Composer composer) {
        return colors(composer);
    }
}
