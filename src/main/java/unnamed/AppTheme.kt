package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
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
) {
    val borderColor: Color get() = border
    val backgroundColor: Color get() = background
    val walletRed: Color get() = red
    val walletGreen: Color get() = green
}

val LightAppColors = AppColors(
    primary = Color(0xFFFFFFFF),
    accent = Color(0xFF3D75E3),
    textPrimary = Color(0xFF333333),
    textSecondary = Color(0xFF666666),
    textMinor = Color(0xFF999999),
    textAssist = Color(0xFFBBBEC3),
    textRemarks = Color(0xFF888888),
    textHint = Color(0xFFBBBBBB),
    red = Color(0xFFE57874),
    green = Color(0xFF50BD5C),
    error = Color(0xFFE55541),
    disabled = Color(0xFFD6D6D6),
    icon = Color(0xFF333333),
    border = Color(0xFFECECEC),
    background = Color(0xFFFFFFFF),
    backgroundGray = Color(0xFFF5F7FA),
    backgroundHighlight = Color(0xFFEBF0FB),
    backgroundSecondary = Color(0xFFF6F7FA),
    backgroundWindow = Color(0xFFF6F7FA),
    surface = Color(0xFFFFFFFF),
    secondaryColor = Color(0xFF999999),
)

val DarkAppColors = AppColors(
    primary = Color(0xFF2C3136),
    accent = Color(0xFF3D75E3),
    textPrimary = Color(0xFFFFFFFF),
    textSecondary = Color(0xFFB3B3B3),
    textMinor = Color(0xFF808691),
    textAssist = Color(0xFF6E7073),
    textRemarks = Color(0xFF8C8C8C),
    textHint = Color(0xFF6E7073),
    red = Color(0xFFE57874),
    green = Color(0xFF50BD5C),
    error = Color(0xFFE55541),
    disabled = Color(0xFF3B3F44),
    icon = Color(0xFFFFFFFF),
    border = Color(0xFF3B3F44),
    background = Color(0xFF2C3136),
    backgroundGray = Color(0xFF23272B),
    backgroundHighlight = Color(0xFF333A42),
    backgroundSecondary = Color(0xFF23272B),
    backgroundWindow = Color(0xFF1C2026),
    surface = Color(0xFF2C3136),
    secondaryColor = Color(0xFF808691),
)

/** The colors of the enclosing AppTheme. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = AppTheme.localColors

object AppTheme {
    @JvmField
    val localColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { LightAppColors }

    val LocalColors: ProvidableCompositionLocal<AppColors> get() = localColors

    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = localColors.current

    /** Provides the light or dark colors (following the system unless told) around content. */
    @JvmStatic
    @Composable
    fun apply(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        val appColors = if (darkTheme) DarkAppColors else LightAppColors
        CompositionLocalProvider(localColors provides appColors) {
            MaterialTheme(
                colors = if (darkTheme) {
                    darkColors(primary = appColors.accent, background = appColors.background, surface = appColors.surface)
                } else {
                    lightColors(primary = appColors.accent, background = appColors.background, surface = appColors.surface)
                },
                content = content,
            )
        }
    }

    @Composable
    operator fun invoke(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        apply(darkTheme, content)
    }
}
