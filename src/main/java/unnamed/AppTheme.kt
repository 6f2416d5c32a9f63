package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's Compose colors. Screens read them through AppTheme.colors (or LocalAppColors.current)
 * inside AppTheme { ... }; several names are kept for the same role as the screens use them.
 */
data class AppColors(
    val primary: Color,
    val accent: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textMinor: Color,
    val textAssist: Color,
    val textRemarks: Color,
    val textHint: Color,
    val red: Color,
    val green: Color,
    val error: Color,
    val disabled: Color,
    val icon: Color,
    val border: Color,
    val background: Color,
    val backgroundGray: Color,
    val backgroundHighlight: Color,
    val backgroundSecondary: Color,
    val backgroundWindow: Color,
    val surface: Color,
    val secondaryColor: Color,
    val walletRed: Color,
    val walletGreen: Color,
) {
    val borderColor: Color get() = border
    val backgroundColor: Color get() = background
}

/**
 * The app's colors read from its palette (ColorScheme2, which ThemeDefaults builds: buildColors for
 * light, ThemedContent's own for dark). Roles the palette has no slot for take the nearest one:
 * remarks and secondary text the minor text colour, hints the assist colour, highlighted
 * backgrounds the accent background, and the window background the trade sheets draw themselves,
 * their cards and texts on the surface colour (the palette's backgroundWindow is the grey behind
 * sheets, FF999999 in light, on which their assist text could not be read).
 */
fun appColorsOf(scheme: ColorScheme2): AppColors = AppColors(
    primary = Color(scheme.background.toULong()),
    accent = Color(scheme.accent.toULong()),
    textPrimary = Color(scheme.textPrimary.toULong()),
    textSecondary = Color(scheme.textSecondary.toULong()),
    textMinor = Color(scheme.textMinor.toULong()),
    textAssist = Color(scheme.textAssist.toULong()),
    textRemarks = Color(scheme.textMinor.toULong()),
    textHint = Color(scheme.textAssist.toULong()),
    red = Color(scheme.red.toULong()),
    green = Color(scheme.green.toULong()),
    error = Color(scheme.error.toULong()),
    disabled = Color(scheme.disabled.toULong()),
    icon = Color(scheme.iconPrimary.toULong()),
    border = Color(scheme.border.toULong()),
    background = Color(scheme.background.toULong()),
    backgroundGray = Color(scheme.backgroundGray.toULong()),
    backgroundHighlight = Color(scheme.accentBackground.toULong()),
    backgroundSecondary = Color(scheme.backgroundSecondary.toULong()),
    backgroundWindow = Color(scheme.surface.toULong()),
    surface = Color(scheme.surface.toULong()),
    secondaryColor = Color(scheme.textMinor.toULong()),
    walletRed = Color(scheme.walletRed.toULong()),
    walletGreen = Color(scheme.walletGreen.toULong()),
)

/** The colors of the enclosing AppTheme. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = AppTheme.localColors

object AppTheme {
    @JvmField
    val localColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { appColorsOf(ThemeDefaults.buildColors(false)) }

    val LocalColors: ProvidableCompositionLocal<AppColors> get() = localColors

    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = localColors.current

    /**
     * Runs content inside ThemeDefaults.ThemedContent (the app palette, Material colours, selection
     * and ripple colours; light or dark following the system unless told), with the AppColors
     * read from that palette.
     */
    @JvmStatic
    @Composable
    fun apply(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        val themed: @Composable () -> Unit = {
            val scheme = ThemeDefaults.defaultTheme.current as ColorScheme2
            val appColors = remember(scheme) { appColorsOf(scheme) }
            CompositionLocalProvider(localColors provides appColors, content = content)
        }
        ThemeDefaults.ThemedContent(darkTheme, ComposableLambdas.composableLambda(-1824740305, themed, currentComposer), currentComposer, 0, 0)
    }

    @Composable
    operator fun invoke(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        apply(darkTheme, content)
    }
}
